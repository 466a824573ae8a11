/*
 * Binds Live items into a RecyclerView of list_live rows. Each row shows a decoded avatar, a frame
 * image loaded by Glide from a URL built from the item's special type, voice and active-room
 * icons, a shortened name, and a bio that slides sideways forever. Taps on the avatar, bio and
 * active-room icon, and long presses on the avatar, go to the ClickListener given to the
 * constructor. ViewHolder scales its icons from the screen width against a 1080 px reference.
 * RecyclerTouchListener is a separate helper that can be attached to a RecyclerView to report taps
 * and long presses on whole rows.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Live;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LiveFollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

     private Context mContext;
     private int resourceLayout;
     /**
      * Overwritten with widthOfScreen in the constructor; w1 is the 1080 px reference width.
      */
     int maxWidth =400;
     int w1=1080;
     int widthOfScreen;

     Animation animation,animationl2r;
     ArrayList<Live> LiveList = new ArrayList<>();
     private ClickListener clickListener;

    public LiveFollowingAdapter(Context context, int layoutResource, ArrayList<Live> items, int widthOfScreen, ClickListener clickListener) {

        resourceLayout = layoutResource;
        mContext = context;
        LiveList = items;
        this.widthOfScreen=widthOfScreen;
        this.clickListener = clickListener;
        animation= AnimationUtils.loadAnimation(context, R.anim.liva_following_animation);
        maxWidth=widthOfScreen;
        // The bio shift is ±(width*100/1080) px: a 1080 px screen moves it from -100 to 100 px
        // over 12 s, restarting forever. A single instance is shared by every bio view, so they
        // all move in step.
        animationl2r=new TranslateAnimation(-1 * (maxWidth*100/w1), (maxWidth*100/w1), 0, 0);
        animationl2r.setDuration(12000);
        animationl2r.setRepeatMode(Animation.RESTART);
        animationl2r.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

          // The inflated view is not attached (false), because the RecyclerView attaches rows
          // itself.
          View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_live, parent, false);
          return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Live live = LiveList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (live.getImg_src() != null && !live.getImg_src().equals("null")) {
            Bitmap bitmap= MyApplication.getInstance().StringToBitMap(live.getImg_src());
            viewHolder.img.setImageBitmap(bitmap);

        } else {
            viewHolder.img.setImageResource(R.drawable.ic_exclamation_mark);
        }
        // Asking the parent chain not to intercept keeps a scrolling ancestor from taking over
        // this gesture. Returning false still lets the view's own click handling run.
        viewHolder.img.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        viewHolder.active_room.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        viewHolder.bio.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // frame id: special types 4..99 share frame 4, types 2 and 3 share frame 2
        String url = String.valueOf(live.getEspecial_type());
        // Other values, such as 0, 1 or 100 and above, are used as they are: 57 becomes "4", 3
        // becomes "2", 120 stays "120".
        int especial_type = live.getEspecial_type();
        if (especial_type>=4 && especial_type<100)
            url = "4";
        else if (especial_type==2 || especial_type==3)
            url = "2";


        // The "_id" token in BASE_FRAMES_IP is replaced by the frame id; stories_frame shows while
        // loading and when loading fails.
        loadImage(viewHolder.img2,Config.BASE_FRAMES_IP.replace("_id", url),R.drawable.stories_frame);

        if(live.getIs_voice() ){
            viewHolder.room_type.setVisibility(View.VISIBLE);

        }else {
            viewHolder.room_type.setVisibility(View.GONE);
        }




        // The position is the one captured when the row was bound.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position);
            }
        });

        // Returning true consumes the long press, so no normal click follows it.
        viewHolder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onLongClick(view, position);
                return true;
            }
        });


        viewHolder.bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position);
            }
        });

        // The active-room icon shows only when the item is not live.
        if (!live.getIs_live())
            viewHolder.active_room.setVisibility(View.VISIBLE);
        else
            viewHolder.active_room.setVisibility(View.GONE);

        viewHolder.active_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, position);
            }
        });



        // Names longer than 10 characters are cut to 8 plus "..": a 12-character name shows as 10
        // characters. A name of exactly 10 is shown whole.
        if (live.getName() != null && !live.getName().equals("null")) {
            if(live.getName().length()>10)
                viewHolder.name.setText(String.valueOf(live.getName().substring(0,8)+".."));
            else
                viewHolder.name.setText(String.valueOf(live.getName()));
        }
        else
            viewHolder.name.setText(R.string.withoutName);
        // A bio equal to the text "empty" counts as absent; INVISIBLE keeps the row height steady.
        if (live.getBio() != null && !live.getBio().equals("empty")) {
            viewHolder.bio.setText(live.getBio());
            viewHolder.bio.setAnimation(animationl2r);
            viewHolder.bio.setVisibility(View.VISIBLE);
        }
        else
            viewHolder.bio.setVisibility(View.INVISIBLE);

    }
    /**
     * DiskCacheStrategy.ALL caches both the downloaded data and the transformed result, so frames
     * reused across rows are not fetched again.
     */
    private void loadImage(ImageView into, Object avatarUrl, int placeholder){
        Glide.with(into.getContext())
                .load(avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(into);
    }
    @Override
    public int getItemCount() {
        return LiveList.size();
    }

    /**
     * This is an inner class rather than a static one because it reads mContext, maxWidth and
     * widthOfScreen from the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView img;
        ImageView img2, active_room,room_type;
        LinearLayout live_frame;
        TextView name, bio ;
        HorizontalScrollView bio_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.live_followers_image);
            img2 = itemView.findViewById(R.id.live_followers_image_back);
            name = itemView.findViewById(R.id.live_followers_name);
            bio = itemView.findViewById(R.id.live_followers_bio);
            active_room = itemView.findViewById(R.id.private_active_room);
            live_frame=itemView.findViewById(R.id.live_followers_back);

            room_type=itemView.findViewById(R.id.private_room_type);
            bio_layout=itemView.findViewById(R.id.private_bio_layout);

            name.setTypeface(MyApplication.tf);
            bio.setTypeface(MyApplication.tf);
            // Below API 26 the name size is set from width; for example 1080*32/1080 = 32 px at
            // density 3 gives about 10.7 sp.
            if(Build.VERSION.SDK_INT<26)
                name.setTextSize((maxWidth*32/w1)/MyApplication.displayMetrics.density);
            // size the avatar to the frame once the frame has been measured
            img2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the resize run once per holder, making the
                    // avatar a square as tall as the measured frame; later frame size changes are
                    // not followed.
                    img2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int finalheight = img2.getHeight();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    layoutParams.height = finalheight;
                    layoutParams.width = finalheight;
                    img.setLayoutParams(layoutParams);

                }
            });

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) room_type.getLayoutParams();
            float page_gift_width_resolution=mContext.getResources().getDimension(R.dimen.room_type_width);
            // The room_type_width dimension is scaled by screen width/1080: a 60 px dimension on a
            // 720 px screen gives 40. The same size is used for both icons.
            int p1=(int)(page_gift_width_resolution * widthOfScreen/w1);
            layoutParams.height=p1;
            layoutParams.width=p1;
            room_type.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) active_room.getLayoutParams();
            layoutParams1.height=p1;
            layoutParams1.width=p1;
            active_room.setLayoutParams(layoutParams1);
            // The bio area is 150 px at the 1080 reference: 100 px on a 720 px screen.
            int k=(150 * widthOfScreen)/w1;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) bio_layout.getLayoutParams();
            layoutParams2.width=k;
            bio_layout.setLayoutParams(layoutParams2);
        }

    }
/**
 * Caps the longer side at 150 and keeps the aspect ratio: 300x200 becomes 150 x (200*150/300) =
 * 150x100, while images already within 150 keep their size.
 */
private Bitmap resizeImage(Bitmap bm) {
    int width = bm.getWidth();
    int height = bm.getHeight();

    int maxSize = 150;

    if (width > maxSize || height > maxSize) {
        if (width > height) {
            height = (height * maxSize) / width;
            width = maxSize;
        } else {
            width = (width * maxSize) / height;
            height = maxSize;
        }
    }

    return Bitmap.createScaledBitmap(bm, width, height, true);
}

    public interface OnItemLocationListener {
        void onItemClick(String location);
    }

    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }


    /**
     * Once added with addOnItemTouchListener, reports a tap or long press on a child row together
     * with that row's adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {

            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is found from the press coordinates. getChildAdapterPosition can
                    // give RecyclerView.NO_POSITION (-1) for a row that is not bound.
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

            // Because of short-circuiting, only events over a child are fed to the gesture
            // detector, and only when a listener exists.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // It never intercepts, so children still receive every event and onTouchEvent below is
            // never called.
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
