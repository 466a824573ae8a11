/*
 * Fills a list of trophy cells from a list of Trophy objects, one cell per entry, and reports taps
 * and long presses on each trophy image through the ClickListener passed in. Each bind decodes the
 * trophy image and shows an "X" count badge for multiple trophies. It scales several child views
 * by the ratio of the given width to a 1080 reference and marks new trophies with a badge and a
 * rotating shine. Items whose visible flag is false are drawn faded and gray, using one of two
 * color filters built once in the constructor. RecyclerTouchListener is a separate item-touch
 * listener that turns taps and long presses anywhere on a row into the same ClickListener
 * callbacks.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Trophy;

import java.util.ArrayList;

public class TrophyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private int resourceLayout;
    ArrayList<Trophy> TrophyList = new ArrayList<>();
    private ClickListener clickListener;
    Animation animation;
    int minimumHeight;
    ColorMatrix matrix ;
    ColorMatrixColorFilter gray_filter ;
    ColorMatrixColorFilter rgb_filter ;
    /**
     * Width the caller passes in; onBindViewHolder uses it as the numerator of the ratio against
     * 1080, so on a 1080-wide screen the dimens are used unchanged.
     */
    int widthOfScreen;

    public TrophyAdapter(Context mContext, int resourceLayout, ArrayList<Trophy> TrophyList, int minimumHeight , int widthOfScreen, ClickListener clickListener) {
        this.resourceLayout = resourceLayout;
        this.mContext = mContext;
        this.TrophyList = TrophyList;
        this.minimumHeight = minimumHeight;
        this.clickListener = clickListener;
        this.widthOfScreen =widthOfScreen;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.myco_calling_anim);


        matrix = new ColorMatrix();
        // Saturation 0 removes all color, giving the gray filter, while saturation 1 leaves colors
        // unchanged. The gray filter is built before the matrix is reset to 1, so each filter is
        // made from its own setting.
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(0f);
        gray_filter = new ColorMatrixColorFilter(saturation);
        saturation.setSaturation(1f);
        rgb_filter = new ColorMatrixColorFilter(saturation);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_trophy, viewGroup, false);

        return new ViewHolder(mView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // Runs again each time a recycled holder is reused, so every branch below sets both the
        // shown and the hidden state of each view it touches.
        final Trophy currentItem = TrophyList.get(i);


        // Both a null reference and the literal text "null" mean no image, and either one shows
        // the exclamation icon instead of decoding.
        if (currentItem.getImage() != null && !currentItem.getImage().equals("null")) {
            Bitmap decodedByte = MyApplication.getInstance().StringToBitMap(currentItem.getImage());
            ((ViewHolder) viewHolder).img.setImageBitmap(decodedByte);
        } else {
            ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_exclamation_mark);
        }



        // The count badge needs is_multiple equal to 1 and a non-null number; for number 3 it
        // reads "X3". Any other case hides it with GONE, so it takes no space.
        if (currentItem.getNumber() != null && currentItem.getIs_multiple()!= null && currentItem.getIs_multiple()==1) {
            ((ViewHolder) viewHolder).num.setText("X"+currentItem.getNumber());
            ((ViewHolder) viewHolder).num.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) viewHolder).num.setVisibility(View.GONE);
        }

        // Sizes are scaled relative to a 1080px-wide reference screen
        LinearLayout.LayoutParams trophy_back_param = (LinearLayout.LayoutParams) ((ViewHolder) viewHolder).trophy_image_back.getLayoutParams();
        // The cast applies to the product before the integer division. For a 90px dimen on a
        // 720-wide screen, (int)(90 × 720) = 64800, and 64800 / 1080 = 60.
        trophy_back_param.height = (int) (mContext.getResources().getDimension(R.dimen.trophy_panel_back) * (widthOfScreen))/1080;
        trophy_back_param.width = (int) (mContext.getResources().getDimension(R.dimen.trophy_panel_back) * (widthOfScreen))/1080;
        ((ViewHolder) viewHolder).trophy_image_back.setLayoutParams(trophy_back_param);

        // Only the badge's height is scaled here; its max width is set in the new-trophy branch
        // below.
        RelativeLayout.LayoutParams new_trophy_param =  (RelativeLayout.LayoutParams) ((ViewHolder) viewHolder).new_trophy.getLayoutParams();
        new_trophy_param.height = (int) (mContext.getResources().getDimension(R.dimen.trophy_new_width) * widthOfScreen)/1080;
        ((ViewHolder) viewHolder).new_trophy.setLayoutParams(new_trophy_param);

        RelativeLayout.LayoutParams num_param =  (RelativeLayout.LayoutParams) ((ViewHolder) viewHolder).num.getLayoutParams();
        num_param.width = (int) (mContext.getResources().getDimension(R.dimen.trophy_num_width) * widthOfScreen)/1080;
        ((ViewHolder) viewHolder).num.setLayoutParams(num_param);

        ((ViewHolder) viewHolder).img.setMaxWidth((int) (mContext.getResources().getDimension(R.dimen.trophy_panel_width) * widthOfScreen)/1080);


        // New trophies show the badge and turn the shine to an absolute rotation of 200 degrees
        // over 15000 ms. Otherwise the shine is INVISIBLE, keeping its space, while the badge is
        // GONE.
        if (currentItem.getIs_new()) {

            ((ViewHolder) viewHolder).new_trophy.setMaxWidth((int) (mContext.getResources().getDimension(R.dimen.trophy_new_width) * widthOfScreen)/1080);
            ((ViewHolder) viewHolder).new_trophy.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).shining.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).shining.animate().rotation(200).setDuration(15000).start();


        }else {
            ((ViewHolder) viewHolder).new_trophy.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).shining.setVisibility(View.INVISIBLE);
        }

        // Items with the visible flag get full opacity, the unchanged-color filter and accent
        // text. Others are faded to 70% alpha, grayed, and given the no_color text color.
        if (currentItem.getIs_visible()) {
            ((ViewHolder) viewHolder).img.setAlpha(1f);
            ((ViewHolder) viewHolder).img.setColorFilter(rgb_filter);
            ((ViewHolder) viewHolder).name.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }else {
            ((ViewHolder) viewHolder).img.setAlpha(0.7f);
            ((ViewHolder) viewHolder).img.setColorFilter(gray_filter);
            ((ViewHolder) viewHolder).name.setTextColor(mContext.getResources().getColor(R.color.no_color));

        }

        ((ViewHolder) viewHolder).img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this holder was bound with, captured from the bind call.
                clickListener.onClick(v, i);
            }
        });

        ((ViewHolder) viewHolder).img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onLongClick(v, i);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        ((ViewHolder) viewHolder).name.setText(currentItem.getName());

    }

    @Override
    public int getItemCount() {
        // Reads the list the caller passed in, not a copy, so the count follows the caller's
        // changes to it.
        return TrophyList.size();
    }

    /**
     * Looks up each child view once per holder and sets the two typefaces here, so binding only
     * changes content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView num;
        TextView name;
        ImageView img;
        ImageView new_trophy;
        ImageView shining;
        LinearLayout back;
        RelativeLayout trophy_image_back;


        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameOfTrophyList);
            name.setTypeface(MyApplication.tf);
            img = itemView.findViewById(R.id.iconOfTrophyList);
            back = itemView.findViewById(R.id.backTrophyList);
            trophy_image_back = itemView.findViewById(R.id.trophy_image_back);
            new_trophy = itemView.findViewById(R.id.new_trophy);
            shining = itemView.findViewById(R.id.shining_trophy);
            num = itemView.findViewById(R.id.numOfTrophyList);
            num.setTypeface(MyApplication.tf_number);
        }
    }
    /**
     * Watches touches on the whole RecyclerView and maps them to the row under the finger,
     * separately from the image listeners set in onBindViewHolder.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true on the lifting
                    // event of a plain tap, and onInterceptTouchEvent takes that as the signal to
                    // fire onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The long press comes from the detector's own timer, so the row is found from
                    // the press coordinates. getChildAdapterPosition can give
                    // RecyclerView.NO_POSITION (-1) for a row being removed.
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
            // Because && stops at the first false operand, only events over a row with a listener
            // present reach the detector.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never takes the gesture from RecyclerView, so scrolling and the
            // rows' own listeners keep working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callbacks with the touched view and its adapter position. onLongClick can come from both the
     * image listener and the touch listener.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public interface OnItemLocationListener {
        void onItemClick(String item);
    }
}
