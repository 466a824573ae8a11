/*
 * Shows a list of user statistics, one row per UserInfo, each with an icon, a name text and a
 * number text. The row's type picks how these are derived. Type 3 maps the score to a level icon
 * and, from 16000 up, to a fixed title. Type 4 loads the active star image through Glide from a
 * URL built from preferences, type 6 shows the last special-user date from preferences with a hat
 * icon by tier, and type 8 shows an age status. Rows missing a name or number stop early with both
 * texts set to not_certain, and RecyclerTouchListener reports taps on rows to a ClickListener.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import com.garsario.mafiaonline.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private int resourceLayout;
    ArrayList<UserInfo> usersInfoList = new ArrayList<>();
    ClickListener clickListener;

    public UserInfoAdapter(Context mContext, int resourceLayout, ArrayList<UserInfo> usersInfoList) {
        this.resourceLayout = resourceLayout;
        this.mContext = mContext;
        this.usersInfoList = usersInfoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_user_info, viewGroup, false);

        return new ViewHolder(mView);

    }
    int maxWidth =43;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        // Called again whenever a holder is reused, so anything left by an earlier row's type
        // (icon, texts, a pending Glide load) must be reset or overwritten here.
        final UserInfo currentItem = usersInfoList.get(i);

        // Clearing cancels any Glide request still attached to this recycled ImageView, so a star
        // image started for an earlier type-4 row cannot land on this row after the icon below is
        // set.
        Glide.with(((ViewHolder) viewHolder).img.getContext()).clear(((ViewHolder) viewHolder).img);
        // Sets the row's own drawable first. The type branches below may replace it, and rows
        // whose branch sets no icon keep it.
        if (currentItem.getImage_id() != null) {
            ((ViewHolder) viewHolder).img.setImageResource(currentItem.getImage_id());
        }

        // The number text is the score as a string, or not_certain when the number is missing.
        if (currentItem.getNumber_ability() != null) {

            ((ViewHolder) viewHolder).number_ability.setText(String.valueOf(currentItem.getNumber_ability()));

        }else {
            ((ViewHolder) viewHolder).number_ability.setText(R.string.not_certain);
        }


        // Both name and number are required. The type branches read the number as an int, and the
        // early return skips them entirely, leaving both texts as not_certain.
        if (currentItem.getName_ability() != null && currentItem.getNumber_ability() != null) {
            ((ViewHolder) viewHolder).name_ability.setText(currentItem.getName_ability());
        }else {
            ((ViewHolder) viewHolder).number_ability.setText(R.string.not_certain);
            ((ViewHolder) viewHolder).name_ability.setText(R.string.not_certain);
            return;
        }

        // Type codes not listed here go to default, which only shows the name.
        switch (currentItem.getType()) {
            // Each score range divides the score by its own step and picks the icon from the
            // quotient, and the default of each inner switch covers the top of its range. For
            // 2750: not below 1500, below 4000, and 2750 / 500 = 5, so ic_level2500. A negative
            // score shows ic_level0 and replaces the number text with the hiden string.
            case 3: {
                // Level icon chosen by score range; negative scores are hidden
                if (currentItem.getNumber_ability() >= 0) {
                    // Quotients 0 to 4 cover 0–49 in steps of 10; 50–99 gives 5 to 9 and falls to
                    // ic_level50.
                    if (currentItem.getNumber_ability() < 100 ) {
                        switch (currentItem.getNumber_ability() / 10) {
                            case 0:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level0);
                                break;
                            case 1:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level10);
                                break;
                            case 2:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level20);
                                break;
                            case 3:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level30);
                                break;
                            case 4:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level40);
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level50);
                                break;
                        }

                    }
                    else if (currentItem.getNumber_ability() < 400 ) {
                        // Scores 100–399 give quotients 2 to 7. Quotients 2 to 5 map to 100, 150,
                        // 200 and 250, while 300–399 gives 6 or 7 and uses ic_level300.
                        switch (currentItem.getNumber_ability() / 50) {
                            case 2:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level100);
                                break;
                            case 3:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level150);
                                break;
                            case 4:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level200);
                                break;
                            case 5:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level250);
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level300);
                                break;
                        }

                    }

                    else if (currentItem.getNumber_ability() < 1500 ) {
                        // Scores 400–1499 give quotients 2 to 7. The 400, 600 and 800 icons each
                        // span 200 points, and 1000–1499 falls to ic_level1000.
                        switch (currentItem.getNumber_ability() / 200) {
                            case 2:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level400);
                                break;
                            case 3:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level600);
                                break;
                            case 4:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level800);
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level1000);
                                break;
                        }
                    }

                    else if (currentItem.getNumber_ability() < 4000 ) {
                        // Scores 1500–3999 give quotients 3 to 7, and 3000–3999 (quotients 6 and
                        // 7) shares ic_level3000.
                        switch (currentItem.getNumber_ability() / 500) {
                            case 3:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level1500);
                                break;
                            case 4:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level2000);
                                break;
                            case 5:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level2500);
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level3000);
                                break;
                        }

                    }else if (currentItem.getNumber_ability() < 12000) {
                        // Scores 4000–11999 give quotients 4 to 11. Each thousand from 4 to 9 has
                        // its own icon, and 10000–11999 uses ic_level10000.
                        switch (currentItem.getNumber_ability() / 1000) {
                            case 4:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level4000);
                                break;
                            case 5:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level5000);
                                break;
                            case 6:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level6000);
                                break;
                            case 7:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level7000);
                                break;
                            case 8:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level8000);
                                break;
                            case 9:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level9000);
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level10000);
                                break;
                        }

                    }
                    else if (currentItem.getNumber_ability() < 22000 ) {

                        // From here the icon changes every 2000 points by pairing case labels; for
                        // 17300 the quotient is 17, giving ic_level_16k. From 16000 upward the
                        // branch also overwrites the name text set earlier with a fixed title.
                        switch (currentItem.getNumber_ability() / 1000) {
                            case 12:
                            case 13:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_12k);
                                break;
                            case 14:
                            case 15:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_14k);
                                break;
                            case 16:
                            case 17:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_16k);
                                ((ViewHolder) viewHolder).name_ability.setText("تاج زمرد");

                                break;
                            case 18:
                            case 19:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_18k);
                                ((ViewHolder) viewHolder).name_ability.setText("تاج الماس");
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_20k);
                                ((ViewHolder) viewHolder).name_ability.setText("تاج یاقوت");
                                break;
                        }

                    }else if (currentItem.getNumber_ability() < 32000 ) {

                        // The same pairing covers 22000–31999, with 30000–31999 taking the default
                        // icon and title.
                        switch (currentItem.getNumber_ability() / 1000) {
                            case 22:
                            case 23:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_22k);
                                ((ViewHolder) viewHolder).name_ability.setText("تخت پادشاه");
                                break;
                            case 24:
                            case 25:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_24k);
                                ((ViewHolder) viewHolder).name_ability.setText("حلقه قدرت");
                                break;
                            case 26:
                            case 27:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_26k);
                                ((ViewHolder) viewHolder).name_ability.setText("ردای طلایی");
                                break;
                            case 28:
                            case 29:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_28k);
                                ((ViewHolder) viewHolder).name_ability.setText("شوالیه شب");
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_30k);
                                ((ViewHolder) viewHolder).name_ability.setText("لرد سایه‌ها");
                                break;
                        }

                    }

                    else  {
                        // This top range is open-ended. Pairs from 32000 to 39999 each get an
                        // icon, and any score of 40000 or more takes the default icon and title.
                        switch (currentItem.getNumber_ability() / 1000) {
                            case 32:
                            case 33:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_32k);
                                ((ViewHolder) viewHolder).name_ability.setText("جغد شب");
                                break;
                            case 34:
                            case 35:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_34k);
                                ((ViewHolder) viewHolder).name_ability.setText("افعی سیاه");
                                break;
                            case 36:
                            case 37:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_36k);
                                ((ViewHolder) viewHolder).name_ability.setText("عقاب تیزبین");
                                break;
                            case 38:
                            case 39:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_38k);
                                ((ViewHolder) viewHolder).name_ability.setText("آلفای تاریکی");
                                break;
                            default:
                                ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level_40k);
                                ((ViewHolder) viewHolder).name_ability.setText("سلطان");
                                break;
                        }

                    }
                }else {
                    ((ViewHolder) viewHolder).img.setImageResource(R.drawable.ic_level0);
                    ((ViewHolder) viewHolder).number_ability.setText(R.string.hiden);
                }
                break;
            }
            case 4: {

                String image_id = MyApplication.getInstance().getPrefManager().getActiveStarId();

                // "0" in the preference means no active star, and then the icon from getImage_id
                // stays.
                if (!image_id.equals("0")) {
                    // The URL is Config.BASE_STAR_IP with its "_id" token replaced by the stored
                    // id. star_icon shows while loading and also if the load fails.
                    loadImage(((ViewHolder) viewHolder).img, Config.BASE_STAR_IP.replace("_id", image_id), R.drawable.star_icon);
                }

                break;
            }
            case 6: {
                // The number text starts as dont_have, which stays when the stored value is "0".
                // The branch below overwrites it otherwise.
                String dateLastSend = MyApplication.getInstance().getPrefManager().getLastEspecialUserDate();
                ((ViewHolder) viewHolder).number_ability.setText(mContext.getResources().getString(R.string.dont_have));

                // Any other stored value must follow "yyyy-MM-dd HH:mm:ss". The date is taken from
                // characters 0–9, the time from 11 on, and year, month and day are parsed from
                // 0–3, 5–6 and 8–9, so a shorter or non-numeric value throws.
                if (!dateLastSend.equals("0")) {
                    // Same day: show the time only; otherwise show the Jalali date
                    long millis = System.currentTimeMillis();
                    Date date = new Date(millis);
                    // Locale.US keeps the formatted digits in ASCII, so they can match the stored
                    // string character for character.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    String datetime = dateFormat.format(date);
                    // The calendar-day test compares the first 10 characters of the current time
                    // and the stored value.
                    if (datetime.substring(0, 10).equals(dateLastSend.substring(0, 10))) {
                        ((ViewHolder) viewHolder).number_ability.setText(dateLastSend.substring(11));

                    } else {
                        // Shown as the JalaliDate's year, the value of getMonthPersian(), and the
                        // day, joined by hyphens.
                        DateConverter dc = new DateConverter();
                        JalaliDate jalaliDate = dc.gregorianToJalali(Integer.parseInt(dateLastSend.substring(0, 4)), Integer.parseInt(dateLastSend.substring(5, 7)), Integer.parseInt(dateLastSend.substring(8, 10)));
                        ((ViewHolder) viewHolder).number_ability.setText(jalaliDate.getYear() + "-" + jalaliDate.getMonthPersian().getValue() + "-" + jalaliDate.getDay());

                    }
                }
                // Hat tiers by number: 4 or more gives premium_hat, 1 gives vip_hat, 2 or 3 gives
                // cip_hat, and 0 or any negative value gives main_hat.
                if (currentItem.getNumber_ability() >= 4 ) {
                    ((ViewHolder) viewHolder).img.setImageResource(R.drawable.premium_hat);
                } else {
                    switch (currentItem.getNumber_ability()){
                        case 1:
                            ((ViewHolder) viewHolder).img.setImageResource(R.drawable.vip_hat);
                            break;
                        case 2:
                        case 3:
                            ((ViewHolder) viewHolder).img.setImageResource(R.drawable.cip_hat);
                            break;
                        default:
                            ((ViewHolder) viewHolder).img.setImageResource(R.drawable.main_hat);

                    }
                }


                break;
            }
            case 8: {
                // Values 1 and 2 set both an icon and a label. Any other value sets only the
                // not_certain label, so the icon from getImage_id stays.
                switch (currentItem.getNumber_ability()){
                    case 1:
                        ((ViewHolder) viewHolder).img.setImageResource(R.drawable.age_status1);
                        ((ViewHolder) viewHolder).name_ability.setText(mContext.getResources().getString(R.string.adult));
                        break;
                    case 2:
                        ((ViewHolder) viewHolder).img.setImageResource(R.drawable.age_status2);
                        ((ViewHolder) viewHolder).name_ability.setText(mContext.getResources().getString(R.string.teenager));
                        break;
                    default:
                        ((ViewHolder) viewHolder).name_ability.setText(mContext.getResources().getString(R.string.not_certain));
                }

                break;
            }
            // Other types keep the getImage_id icon and the number text; only the name is set
            // again, through String.valueOf.
            default: {
                ((ViewHolder) viewHolder).name_ability.setText(String.valueOf(currentItem.getName_ability()));
            }
        }

    }

    @Override
    public int getItemCount() {
        return usersInfoList.size();
    }

    private void loadImage(ImageView imageView, Object image_id, int errId) {

        // DiskCacheStrategy.ALL stores both the fetched data and the decoded result on disk, so a
        // star shown again can be served from the disk cache. errId serves as both the placeholder
        // and the error image.
        Glide.with(imageView.getContext())
                .load(image_id)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(errId)
                .error(errId)
                .into(imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_ability;
        TextView number_ability;
        ImageView img;


        public ViewHolder(View itemView) {
            super(itemView);
            name_ability = itemView.findViewById(R.id.nameOfAbility);
            name_ability.setTypeface(MyApplication.tf);
            number_ability = itemView.findViewById(R.id.numberOfAbility);
            number_ability.setTypeface(MyApplication.tf_number);
            img = itemView.findViewById(R.id.iconOfAbility);

            // Fixes the icon height once per holder to the pixel value densityToPixel gives for
            // 35, so every row's icon has the same height whatever image it shows.
            img.getLayoutParams().height = MyApplication.getInstance().densityToPixel(35, false);

        }
    }

    /**
     * Reports taps on any row to the ClickListener through a GestureDetector, without intercepting
     * the touch stream.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true marks a completed single tap, which onInterceptTouchEvent
                    // treats as the click.
                    return true;
                }

                // Long presses produce no callback here.
                @Override
                public void onLongPress(MotionEvent e) {

                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The position can be RecyclerView.NO_POSITION (-1) if the row under the finger is
            // being removed.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepts, so scrolling and the child views still receive the events.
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
     * Only taps are reported; there is no long-click callback in this interface.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemLocationListener {
        void onItemClick(String item);
    }
}
