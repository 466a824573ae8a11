/*
 * Binds a list of Room objects to fixed-height RecyclerView rows. Each row shows a room image, a
 * colour icon, an alert marker, a player count, an entry-price label and a name picked from the
 * room code. The constructor prepares the typefaces, the screen width and the row height that the
 * inner ViewHolder and onBindViewHolder rely on, so these must be ready before any holder is
 * created. Taps on the image, icon and info button go to the ClickListener with the holder's
 * position. The nested RecyclerTouchListener can also turn taps and long presses on whole rows
 * into ClickListener calls.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Room;

import java.util.ArrayList;

public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference to the caller's list, so getItemCount and binding always read its current
     * contents; changing that list still needs a notify call before the rows redraw.
     */
    ArrayList<Room> RoomList = new ArrayList<>();
    private Context mContext;
    private int resourceLayout;
    Animation animation;
    Typeface tf, tf_number;
    int widthOfScreen , minimumHeight;
    private ClickListener clickListener;
    /**
     * Row height in pixels, worked out once from 95 through densityToPixel and applied to every
     * bound row so all rows have the same height.
     */
    private int calculatedItemHeight = 0;

    /**
     * minimum scales the room image's max height and width scales the point text size and the icon
     * width. cListener receives the per-view taps wired up in onBindViewHolder.
     */
    public RoomAdapter(Context mContext, int resourceLayout, ArrayList<Room> list, int minimum, int width, ClickListener cListener) {
        this.resourceLayout = resourceLayout;
        this.mContext = mContext;
        this.RoomList = list;
        minimumHeight = minimum;
        clickListener = cListener;
        widthOfScreen = width;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.myco_calling_anim);
        // Both typefaces are loaded here rather than per row because every ViewHolder constructor
        // applies them, and creating them from assets on each bind would repeat the same work.
        tf = Typeface.createFromAsset(mContext.getAssets(), "font/" + MyApplication.fonts);
        tf_number = Typeface.createFromAsset(mContext.getAssets(), "font/" + MyApplication.fonts_number);
        calculatedItemHeight =MyApplication.getInstance().densityToPixel(95,false);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizing that does not depend on the Room (margins, icon width, typefaces) is done in the
        // holder constructor, so it runs once per created view and not on every rebind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_room, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final ViewHolder myHolder = (ViewHolder) holder;
        // The Room is looked up by the holder's adapter position at bind time rather than through
        // the position argument.
        Room room = RoomList.get(holder.getAdapterPosition());
        // Get the layout parameters of the item view
        ViewGroup.LayoutParams layoutParams = myHolder.list_room.getLayoutParams();
        // Set the calculated height for the item view
        layoutParams.height = calculatedItemHeight;
        // Apply the updated layout parameters to the item view
        myHolder.list_room.setLayoutParams(layoutParams);
        myHolder.img.setImageResource(room.getImg_src());
        myHolder.color_icon.setImageResource(room.getColor_icon());
        myHolder.color_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, so the
                // listener gets the row's current index even if items have moved since binding.
                clickListener.onClick(view, holder.getBindingAdapterPosition());
            }
        });
        myHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getAdapterPosition());
            }
        });

        // Visibility is set on both branches because holders are recycled; otherwise a reused row
        // could keep the marker from a previously active room.
        if (room.getIs_user_active()) {
            myHolder.alert_img.setVisibility(View.VISIBLE);
            myHolder.alert_img.setAlpha(0.9f);
        } else {
            myHolder.alert_img.setVisibility(View.GONE);
        }
        
        // Max height is scaled in proportion to minimumHeight. For example, a minimumHeight of
        // 1058 gives half of the main_private_room_height dimension in pixels.
        myHolder.img.setMaxHeight((int) (minimumHeight * mContext.getResources().getDimension(R.dimen.main_private_room_height) / 2116));
        // Clickable or active rooms draw at 0.6 alpha and all others fade to 0.1, so locked rooms
        // look dimmed.
        if (room.getIs_clickable() || room.getIs_user_active()) {
            myHolder.img.setAlpha(0.6f);
        } else {
            myHolder.img.setAlpha(0.1f);
        }
        myHolder.num_players.setText(String.valueOf(room.getNum_players()));
        // Read from preferences on every bind and used only by the code 8 rule below.
        int cup_count = MyApplication.getInstance().getPrefManager().getUserCupCount();

            // Code 7 shows the coin price and a B value equal to the coins divided by 100. For
            // example, 500 gives "500/5B", 3000 gives "3K\n30B" and 2500 gives "2.5K\n25.0B".
            if (room.getCode() == 7) {
                if (room.getEnter_coin() <= 1000)
                    myHolder.point.setText(room.getEnter_coin() + "/" + String.valueOf(room.getEnter_coin() / 100) + "B");
                else {
                    // Whole thousands print as integers, and other values use one decimal through
                    // String.format. That call uses the default locale, so the decimal separator
                    // follows the device settings.
                    if (room.getEnter_coin() % 1000 == 0)
                        myHolder.point.setText(room.getEnter_coin() / 1000 + "K\n" + room.getEnter_coin() / 100 + "B");
                    else
                        myHolder.point.setText(String.format("%.1f", (double) room.getEnter_coin() / 1000) + "K\n" + String.format("%.1f", (double) room.getEnter_coin() / 100) + "B");
                }
            } else if (room.getCode() == 6 || room.getCode() == 5) {
                // Codes 5 and 6 print the raw price followed by B with no K shortening, so 2500
                // shows as "2500B".
                myHolder.point.setText(room.getEnter_coin() + "B");
            } else {
                // Every other code shortens prices above 1000 to K. For example, 800 stays "800",
                // 4000 becomes "4K" and 1500 becomes "1.5K".
                if (room.getEnter_coin() <= 1000)
                    myHolder.point.setText(String.valueOf(room.getEnter_coin()));
                else {
                    if (room.getEnter_coin() % 1000 == 0)
                        myHolder.point.setText( room.getEnter_coin() / 1000 + "K");
                    else
                        myHolder.point.setText(String.format("%.1f", (double) room.getEnter_coin() / 1000) + "K");
                }
            }
            // Overrides the price set above: for code 8 the label reads free_for_you whenever the
            // user's cup count is not a multiple of 7. For example, 10 cups gives "free", while 14
            // keeps the price.
            if (room.getCode() == 8)
            {
                if (cup_count % 7 > 0) {
                    myHolder.point.setText(mContext.getResources().getString(R.string.free_for_you));
                }
            }

        myHolder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, holder.getBindingAdapterPosition());
            }
        });

        // Codes 8 and 9 share one name. Codes not listed here do not set the name at all.
        switch (room.getCode()) {
            case 2:
                myHolder.name.setText(mContext.getResources().getString(R.string.yellow_room));
                break;
            case 3:
                myHolder.name.setText(mContext.getResources().getString(R.string.green_room));
                break;
            case 4:
                myHolder.name.setText(mContext.getResources().getString(R.string.blue_room2));
                break;
            case 7:
                myHolder.name.setText(mContext.getResources().getString(R.string.follower_room2));
                break;
            case 8:
            case 9:
                myHolder.name.setText(mContext.getResources().getString(R.string.cup_room));
                break;
            case 6:
                myHolder.name.setText(mContext.getResources().getString(R.string.voice_room));
                break;
            case 5:
                myHolder.name.setText(mContext.getResources().getString(R.string.prof_voice_room));
                break;
        }
        // The integer part runs first and is then divided by density to get sp. For example, a
        // width of 1080 at density 3.0 gives 1080*30/1080 = 30, then 10 sp.
        myHolder.point.setTextSize(widthOfScreen * 30 / 1080 / MyApplication.displayMetrics.density);
    }

    @Override
    public int getItemCount() {
        return RoomList.size();
    }

    /**
     * Non-static so the constructor can read the adapter's typefaces, context and screen width.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView point;
        ImageView img, color_icon, alert_img;
        ImageButton info;
        TextView name, num_players;
        RelativeLayout list_room;
        LinearLayout num_live_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.list_room_img);
            alert_img = itemView.findViewById(R.id.list_room_alert_img);
            info = itemView.findViewById(R.id.list_room_info);
            num_players = itemView.findViewById(R.id.list_room_players_num);
            num_players.setTypeface(tf);
            color_icon = itemView.findViewById(R.id.list_room_icon);
            point = itemView.findViewById(R.id.list_room_point);
            point.setTypeface(tf_number);
            name = itemView.findViewById(R.id.list_room_name);
            name.setTypeface(tf);
            list_room = itemView.findViewById(R.id.list_room);
            num_live_layout = itemView.findViewById(R.id.num_live_layout);
            // The layout params are cast to RelativeLayout.LayoutParams, so num_live_layout must
            // sit directly inside a RelativeLayout or this cast throws.
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) num_live_layout.getLayoutParams();
            lParams.setMargins(MyApplication.getInstance().densityToPixel(8,false), 0, 0, MyApplication.getInstance().densityToPixel(4,false));
            num_live_layout.setLayoutParams(lParams);
            RelativeLayout.LayoutParams liveParams = (RelativeLayout.LayoutParams) color_icon.getLayoutParams();
            // Icon width scales the main_room_hat_width dimension by screen width over 1080. For
            // example, a dimension of 100 px on a 540 px wide screen gives 50 px.
            liveParams.width = (int) (mContext.getResources().getDimension(R.dimen.main_room_hat_width) * widthOfScreen / 1080);
            liveParams.setMargins(0, 0, MyApplication.getInstance().densityToPixel(5,false), MyApplication.getInstance().densityToPixel(5,false));
            color_icon.setLayoutParams(liveParams);
        }
    }
    public interface OnItemLocationListener {
        void onItemClick(String location);
    }

    /**
     * Per-view taps in the adapter call onClick; onLongClick is only called by
     * RecyclerTouchListener.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Row-level gesture hook added to a RecyclerView. It observes touches but never consumes them,
     * so child buttons still get their own clicks.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;

            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true on the
                    // finger-up of a single tap, which is what onInterceptTouchEvent checks before
                    // calling onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is found from the press coordinates at the moment the long press
                    // fires. Presses over empty space yield null and are ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The gesture detector is fed only when a row lies under the touch and a listener
            // exists, so touches over empty space never reach it.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Always false, so the RecyclerView keeps dispatching events to its children and
            // scrolling is unaffected.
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
