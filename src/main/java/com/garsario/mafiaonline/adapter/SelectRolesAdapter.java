/*
 * Shows game roles from a list of Hacker objects as checkbox rows. Enabled rows are coloured by
 * the numeric value in the user id field, and disabled rows get a lock background and a disabled
 * checkbox. onBindViewHolder also shows a tier label driven by the type field, restores the
 * checked state and name, and routes checkbox taps to the ClickListener with the bound position.
 * The nested RecyclerTouchListener can turn taps on whole rows into ClickListener calls; long
 * presses do nothing.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Hacker;

import java.util.ArrayList;

public class SelectRolesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Hacker> HackerList = new ArrayList<>();
    private Context mContext;
    private int resourceLayout;
    int maxWidth = 43;
    private ClickListener clickListener;

    public SelectRolesAdapter(Context mContext, int resourceLayout, ArrayList<Hacker> list, ClickListener cListener) {
        this.resourceLayout = resourceLayout;
        this.mContext = mContext;
        // Kept by reference, so toggles the caller makes to is_checked show up on the next bind.
        this.HackerList = list;
        this.clickListener = cListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_select_roles, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Uses the position argument captured at bind time, unlike reading the holder position at
        // click time.
        final Hacker hacker = HackerList.get(position);
        final ViewHolder hackerHolder = (ViewHolder) holder;
        // A null image leaves whatever image the recycled holder last showed.
        if (hacker.getImg_src() != null)
            hackerHolder.image.setImageResource(hacker.getImg_src());
        if (hacker.getEnable_checked()) {
            hackerHolder.checkBox.setEnabled(true);
            // Sets the default enabled background first; the switch below only replaces it for ids
            // it lists.
            hackerHolder.back.setBackgroundResource(R.drawable.chatroomshape_speeched);
            if (hacker.getUser_id() != null) {
                // user_id must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException otherwise. Ids not listed keep the default enabled
                // background.
                switch (Integer.parseInt(hacker.getUser_id())) {
                    // mafia-side roles
                    case 1:
                    case 14:
                    case 26:
                    case 28:
                    case 30:
                    case 32:
                    case 34:
                    case 36:
                    case 38:
                    case 40:
                    case 42:
                    case 44:
                    case 46:
                    case 48:
                    case 16:
                    case 114:
                        hackerHolder.back.setBackgroundResource(R.drawable.chatroomshape_mafia_speeched);
                        break;
                    // independent roles
                    case 64:
                    case 66:
                    case 90:
                    case 92:
                    case 94:
                        hackerHolder.back.setBackgroundResource(R.drawable.chatroomshape_independent);
                        break;
                }
            }
        } else {
            hackerHolder.checkBox.setEnabled(false);
            hackerHolder.back.setBackgroundResource(R.drawable.select_roles_lock);
        }
        // Type 0 hides the lock, and 1 to 3 show a lock with a shrinking list of tiers. A null
        // type or any other value leaves the lock layout as the recycled row had it.
        if (hacker.getType() != null) {
            switch (hacker.getType()) {
                case 0:
                    hackerHolder.lock_layout.setVisibility(View.GONE);
                    break;
                case 1:
                    hackerHolder.lock_layout.setVisibility(View.VISIBLE);
                    hackerHolder.lock_type.setText("VIP\nCIP\nPRM");
                    break;
                case 2:
                    hackerHolder.lock_layout.setVisibility(View.VISIBLE);
                    hackerHolder.lock_type.setText("CIP\nPRM");
                    break;
                case 3:
                    hackerHolder.lock_layout.setVisibility(View.VISIBLE);
                    hackerHolder.lock_type.setText("PRM");
                    break;
            }

        }
        // A new listener is set on each bind so the captured position matches this row. It is only
        // accurate until items shift without a rebind.
        hackerHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position);
            }
        });
        // Both branches are set explicitly because a recycled checkbox keeps its previous checked
        // state.
        if (hacker.getIs_checked()) {
            hackerHolder.checkBox.setChecked(true);

        } else {
            hackerHolder.checkBox.setChecked(false);

        }
        // The literal text "null" is treated the same as a missing name and falls back to the
        // withoutName string.
        if (hacker.getName() != null && !hacker.getName().equals("null"))
            hackerHolder.name.setText(String.valueOf(hacker.getName()));
        else
            hackerHolder.name.setText(R.string.withoutName);

    }

    @Override
    public int getItemCount() {
        return HackerList.size();
    }

    public interface OnItemLocationListener {
        void onItemClick(String location);
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, lock_type;
        CheckBox checkBox;
        ImageView image;
        LinearLayout back, lock_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.select_roles_name);
            // Uses the application-wide typeface rather than loading one per adapter.
            name.setTypeface(MyApplication.tf);
            checkBox = (CheckBox) itemView.findViewById(R.id.select_roles_check_box);
            image = (ImageView) itemView.findViewById(R.id.select_roles_image);
            back = (LinearLayout) itemView.findViewById(R.id.select_roles_list_back);
            lock_layout = (LinearLayout) itemView.findViewById(R.id.select_roles_lock_layout);
            lock_type = (TextView) itemView.findViewById(R.id.select_roles_lock_text);
        }
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;

            // Only single taps matter here; the empty onLongPress means long presses produce no
            // callback.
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
            // onClick fires on the finger-up of a tap over a row, using the row's current adapter
            // position. The method then returns false so children still receive the event.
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
