/*
 * Binds a list of Card objects to image tiles in a RecyclerView. Enabled cards show a shared
 * default picture in full color with no label. Disabled cards are grayed out and show their name
 * and a picture chosen by card id. The two color filters are built once in the constructor and
 * reused on every bind. Taps on enabled tiles go to the supplied ClickListener with the bound
 * position, while the nested RecyclerTouchListener can report taps and long presses for a whole
 * list by finding the child view under the touch.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Card;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int resourceLayout;
    private Context mContext;
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list by position on
     * each bind and getItemCount follows its current size.
     */
    ArrayList<Card> CardList = new ArrayList<>();
    private ClickListener clickListener;
    ColorMatrix matrix;
    ColorMatrixColorFilter rgb_filter;
    ColorMatrixColorFilter gray_filter;
    int widthOfScreen, minimumHeight;
    Animation animation;

    /**
     * The filters are created here rather than per bind, so every tile shares the same two filter
     * objects.
     */
    public CardAdapter(Context mContext, int resourceLayout, ArrayList<Card> CardList, ClickListener clickListener) {
        this.resourceLayout = resourceLayout;
        this.mContext = mContext;
        this.CardList = CardList;
        this.clickListener = clickListener;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.myco_calling_anim);

        matrix = new ColorMatrix();
        ColorMatrix tempMatrix = new ColorMatrix();
        // Saturation 0 removes all color, giving the grayscale look used for disabled cards.
        tempMatrix.setSaturation(0f);
        gray_filter = new ColorMatrixColorFilter(tempMatrix);
        // Saturation 1 leaves colors unchanged, so applying this filter undoes a gray filter left
        // on a recycled tile.
        tempMatrix.setSaturation(1f);
        rgb_filter = new ColorMatrixColorFilter(tempMatrix);

    }


    /**
     * Every holder is inflated from list_card whatever the viewType, so the adapter has a single
     * row type and the cast to ViewHolder in onBindViewHolder always matches.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_card, parent, false);


        return new ViewHolder(view);

    }

    /**
     * Caches the tile's image and number views so binding does not search the layout again; the
     * number typeface is set once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.list_card_image);
            num = itemView.findViewById(R.id.list_card_number);
            num.setTypeface(MyApplication.tf_number);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Card card = CardList.get(position);

        // Each branch resets alpha, filter and text together because a recycled holder may still
        // carry the other state, for example a 0.6 alpha gray tile reused for an enabled card.
        if (card.getIs_enable()) {
            ((ViewHolder) holder).img.setAlpha(1f);
            ((ViewHolder) holder).img.setColorFilter(rgb_filter);
            ((ViewHolder) holder).num.setText("");
            ((ViewHolder) holder).img.setImageResource(R.drawable.lm_default);
        } else {
            ((ViewHolder) holder).img.setAlpha(0.6f);
            ((ViewHolder) holder).img.setColorFilter(gray_filter);
            ((ViewHolder) holder).num.setTextColor(mContext.getResources().getColor(R.color.black));
            ((ViewHolder) holder).num.setText(card.getName());
            // Only disabled cards get an id-specific picture; ids with no case, such as 4 or
            // anything above 14, leave the image view as it already was.
            switch (card.getId()) {
                case 1:

                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_disclosure_identity);
                    break;
                case 2:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_giving_gun);
                    break;
                case 3:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_inquery);
                    break;
                case 5:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_death_guess);
                    break;
                case 6:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_census);
                    break;
                case 7:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_dynamite);
                    break;
                case 8:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_poison);
                    break;
                case 9:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_bye);
                    break;
                case 10:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_reveal_alive);
                    break;
                case 11:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_digging_grave);
                    break;
                case 12:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_citize_protected);
                    break;
                case 13:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_beautiful_mind);
                    break;
                case 14:
                    ((ViewHolder) holder).img.setImageResource(R.drawable.lm_antidote);
                    break;
                default:
                    break;

            }
        }
        // The listener captures the position passed to this bind and sends it to clickListener
        // together with the tapped image view.
        if (card.getIs_enable())
            ((ViewHolder) holder).img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, position);
                }
            });
        else {
            ((ViewHolder) holder).img.setOnClickListener(null);
            ((ViewHolder) holder).img.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return CardList.size();
    }


    public interface OnItemLocationListener {
        void onItemClick(String gecisNo);
    }


    /**
     * onClick is called both by enabled tiles and by RecyclerTouchListener; onLongClick is called
     * only by RecyclerTouchListener.
     */
    public static interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Watches touches on a RecyclerView without consuming them and turns single taps and long
     * presses into ClickListener calls for the child under the finger.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true on the up
                    // event of a single tap, which is what onInterceptTouchEvent checks before
                    // calling onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The child is looked up again at long-press time from the event coordinates;
                    // the position passed on is its adapter position.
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
            // Because of short-circuit evaluation, the detector is only fed events that land on a
            // child while a listener is set.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false means this listener never takes over the gesture, so scrolling and
            // the children's own click handling go on as normal.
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
