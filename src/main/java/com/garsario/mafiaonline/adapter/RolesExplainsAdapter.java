/*
 * RecyclerView adapter for role guide cards, whose look depends on the action string. With
 * "level", names are gold, the icon background and link are hidden, and the whole card is
 * clickable. With "last_move", the background and link are hidden and the icon is enlarged; any
 * other action colours the card by role type. Clicks on the explain and link buttons, and on the
 * card in level mode, go to the ClickListener with the bound position. ViewHolder is an inner
 * class and reads the adapter's action while being built.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Roles;

import java.util.ArrayList;

public class RolesExplainsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Roles> rolesArrayList = new ArrayList<>();
    ClickListener clickListener;
    private int resourceLayout;
    private Context mContext;
    int width;
    String action;


    /**
     * action must be non-null, since equals is called on it both when binding and when building
     * holders.
     */
    public RolesExplainsAdapter(Context mContext, int resource,String action, ArrayList<Roles> rolesArrayList, int width,ClickListener clickListener) {
        this.resourceLayout = resource;
        this.mContext = mContext;
        this.rolesArrayList = rolesArrayList;
        this.width = width;
        this.clickListener = clickListener;
        this.action = action;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates list_roles_guid with the parent but not attached, so the RecyclerView
        // can add the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_roles_guid, parent, false);

        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Roles roleGetter = rolesArrayList.get(position);

        // This cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder mholder = (ViewHolder) holder;

        mholder.iconOfRolesList.setImageResource(roleGetter.getsrcOfIcon());
        mholder.nameOfRolesList.setText(roleGetter.getName());

        mholder.nameOfRolesList.setTypeface(MyApplication.tf);
        mholder.explainOfRolesList.setTypeface(MyApplication.tf);
        mholder.linkOfRolesList.setTypeface(MyApplication.tf);

        // These defaults are dark grey for the icon and -1 for the name, which as an ARGB int is
        // opaque white.
        int iconColor = Color.parseColor("#444444");
        int nameColor = -1 ;

        // The card listener is only set in level mode. action is fixed for the adapter, so every
        // holder is bound in the same mode and none keeps a listener from another mode.
        if (action.equals("level")){
            //gold
            iconColor = Color.parseColor("#444444");
            nameColor = Color.parseColor("#FFD700");
            mholder.listRolesBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onClick(v, position);
                }
            });
        } else {
            // Role types other than 1, 2 and 3 keep the defaults, a grey icon and a white name.
            switch (roleGetter.getRole_type()){
                case 1:
                    iconColor = Color.parseColor("#B71C1C");
                    nameColor = Color.parseColor("#FFCDD2");
                    break;
                case 2:
                    iconColor = Color.parseColor("#2E7D32");
                    nameColor = Color.parseColor("#C8E6C9");
                    break;
                case 3:
                    iconColor = Color.parseColor("#1976D2");
                    nameColor = Color.parseColor("#BBDEFB");
                    break;
            }
        }

        // The layout may lack a background view, so it is null-checked here and in the holder.
        if (mholder.iconOfRolesListBack != null) {
            mholder.iconOfRolesListBack.setColorFilter(iconColor);
        }
        mholder.nameOfRolesList.setTextColor(nameColor);

        // This runs on every bind, so it decides the link visibility in every mode, including
        // those where the holder hid the link at creation.
        if ((roleGetter.getLink() != null) && (!roleGetter.getLink().isEmpty())){
            mholder.linkOfRolesList.setVisibility(View.VISIBLE);
        } else {
            mholder.linkOfRolesList.setVisibility(View.GONE);
        }

        // Both buttons report to the same listener, and the receiver tells them apart by the view
        // passed in.
        mholder.explainOfRolesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v, position);
            }
        });

        mholder.linkOfRolesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rolesArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconOfRolesList, iconOfRolesListBack;
        TextView nameOfRolesList;
        int w1 = 1080;
        Button explainOfRolesList, linkOfRolesList;
        CardView listRolesBack;

        public ViewHolder(View itemView) {
            super(itemView);

            iconOfRolesList = itemView.findViewById(R.id.iconOfRolesList);
            iconOfRolesListBack = itemView.findViewById(R.id.iconOfRolesListBack);

            nameOfRolesList = itemView.findViewById(R.id.nameOfRolesList);
            explainOfRolesList = itemView.findViewById(R.id.explainOfRolesList);
            linkOfRolesList = itemView.findViewById(R.id.linkOfRolesList);
            listRolesBack = itemView.findViewById(R.id.list_roles_back);

            // Default icon and background sizes of 80 and 90 are converted by densityToPixel; the
            // modes below only change the icon size.
            int iconImageDefaultSize = MyApplication.getInstance().densityToPixel(80,false);
            int iconBackImageDefaultSize = MyApplication.getInstance().densityToPixel(90,false);

            // "last_move" enlarges the icon to 120 and "level" shrinks it to 45. Both hide the
            // background and the link.
            if (action.equals("last_move")){

                if (iconOfRolesListBack != null) {
                    iconOfRolesListBack.setVisibility(View.INVISIBLE);
                }
                if (linkOfRolesList != null) {
                    linkOfRolesList.setVisibility(View.GONE);
                }

                iconImageDefaultSize = MyApplication.getInstance().densityToPixel(120,false);
            } else if (action.equals("level")){

                if (iconOfRolesListBack != null) {
                    iconOfRolesListBack.setVisibility(View.INVISIBLE);
                }
                if (linkOfRolesList != null) {
                    linkOfRolesList.setVisibility(View.GONE);
                }

                iconImageDefaultSize = MyApplication.getInstance().densityToPixel(45,false);
            }

            // The icon is made square at the chosen size.
            if (iconOfRolesList != null) {
                ViewGroup.LayoutParams layoutParams = iconOfRolesList.getLayoutParams();
                layoutParams.width = iconImageDefaultSize;
                layoutParams.height = iconImageDefaultSize;
                iconOfRolesList.setLayoutParams(layoutParams);
            }

            if (iconOfRolesListBack != null) {
                // The background is resized only in the default mode, since the other two modes
                // hide it.
                if (!action.equals("last_move") && !action.equals("level")) {
                    ViewGroup.LayoutParams layoutParamsBack = iconOfRolesListBack.getLayoutParams();
                    layoutParamsBack.width = iconBackImageDefaultSize;
                    layoutParamsBack.height = iconBackImageDefaultSize;
                    iconOfRolesListBack.setLayoutParams(layoutParamsBack);
                }
            }
        }
    }

    public interface OnItemLocationListener {
        void onItemClick(String address);
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * Reports single taps on any RecyclerView child to a ClickListener. It uses a GestureDetector
     * rather than per-view listeners.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // onSingleTapUp returning true makes onTouchEvent return true on the finger-up of a
            // tap, and that triggers the click below. Long presses are ignored.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The adapter position can be RecyclerView.NO_POSITION (-1) when the child's position
            // is not yet known. Returning false never claims the gesture, so the child views still
            // get the touch events.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
