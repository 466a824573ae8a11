/*
 * Shows one leaderboard row per Leader in a list. getView reuses or inflates a row and fills it
 * with the leader's name, avatar and a level or date label, a level badge or like icon, and a
 * medal for the first six positions. Sizes are scaled against a 1080 by 2160 pixel reference,
 * using the width and height passed to the constructor. Clicks on a row's follow and report
 * buttons are forwarded with the row position to the OnButtonListener set through
 * setOnButtonListener.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import com.garsario.mafiaonline.model.Leader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeadersAdapter extends ArrayAdapter<Leader> {

    /**
     * Stays null until setOnButtonListener is called; both click handlers check for null, so
     * clicks made before then are ignored.
     */
    OnButtonListener listener;
    /**
     * These view fields are reassigned on every getView call, so afterwards they point at the
     * views of the row bound last.
     */
    Button action ;
    ImageButton report ;
    LinearLayout back ;
    ImageView image_back ;
    ImageView blue_tick;
    CircleImageView image ;
    ImageView cup_img,level_img;
    TextView name,row_number,level ;
    ArrayList<Leader> LeadersList =new ArrayList<>();
    /**
     * Screen size in pixels, compared with the 1080 by 2160 reference to scale row elements.
     */
    int width,height;
    private Context mContext;
    private int resourceLayout;
    double num=1000;

    /**
     * items goes to the superclass, which getItem reads from, and is also kept in LeadersList.
     */
    public LeadersAdapter(Context context, int layoutResource, ArrayList<Leader> items,int width,int height) {
        super(context, layoutResource, items);
        resourceLayout = layoutResource;
        mContext = context;
        LeadersList = items;
        this.width=width;
        this.height=height;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A null convertView means there is no recycled row, so one is inflated; with a null root
        // the XML root's layout params are not applied.
        if (view == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(mContext);
            view = vi.inflate(resourceLayout, null);
        }
        // If the item is null, the row is returned without being bound.
        final Leader leader = getItem(position);
        if (leader != null) {

            name = view.findViewById(R.id.leaders_board_name);
            name.setTypeface(MyApplication.tf);

            level = view.findViewById(R.id.leaders_board_level);
            level.setTypeface(MyApplication.tf);

            image = view.findViewById(R.id.leaders_board_image);

            image_back = view.findViewById(R.id.leaders_board_image_back);

            level_img = view.findViewById(R.id.leaders_board_level_img);

            cup_img = view.findViewById(R.id.leaders_board_cup);

            action = view.findViewById(R.id.leaders_board_follow);
            action.setTypeface(MyApplication.tf);

            row_number=view.findViewById(R.id.leaders_board_number);
            row_number.setTypeface(MyApplication.tf);

            back=view.findViewById(R.id.leaders_board_back);


            report=view.findViewById(R.id.leaders_board_report);

            blue_tick = view.findViewById(R.id.leader_board_is_valid);
           // The literal text "null" counts as a missing name, just like a null reference, and
           // shows a fixed placeholder label instead.
           if (leader.getName() != null && !leader.getName().equals("null"))
                name.setText(leader.getName());
            else
                name.setText("بدون نام");

            // The avatar is a string that StringToBitMap decodes; a missing value or the text
            // "null" shows the exclamation icon.
            if (leader.getImage() != null && !leader.getImage().equals("null")) {
                image.setImageBitmap(MyApplication.getInstance().StringToBitMap(leader.getImage()));

            } else {
                image.setImageResource(R.drawable.ic_exclamation_mark);
            }
             // Each size is the reference value times the screen/reference ratio. On a 720 by 1440
             // screen the cup is 1440*120/2160 = 80 px high and 72000/1080 = 66 px wide after
             // integer division.
             action.setMaxHeight((int)(mContext.getResources().getDimension(R.dimen.height_of_setting_buttons) * height / 2160));
             LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cup_img.getLayoutParams();
             layoutParams.height=height * 120 / 2160;
             layoutParams.width=width * 100 /1080;
             cup_img.setLayoutParams(layoutParams);
             // Text sizes are worked out in pixels and then divided by density, because
             // setTextSize(float) takes sp. A width of 1080 at density 3 gives 30/3 = 10 sp for
             // the action text.
             action.setTextSize((width * 30 / 1080) / MyApplication.displayMetrics.density);
             name.setTextSize((width * 35 / 1080) / MyApplication.displayMetrics.density);
             level.setTextSize((width * 30 / 1080) / MyApplication.displayMetrics.density);
             row_number.setTextSize((width * 30 / 1080) / MyApplication.displayMetrics.density);
             // Row numbers start at 1: position 0 shows "1".
             row_number.setText(String.valueOf(position+1));
             // Both buttons call the same onBtnClick, so the receiver tells them apart by the View
             // it gets.
             action.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (listener != null)
                         listener.onBtnClick(position, v);
                 }
             });

             report.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (listener != null)
                         listener.onBtnClick(position, v);
                 }
             });

             // getIs_valid may be null, and null is treated like false, so the tick is hidden.
             if (leader.getIs_valid()!=null && leader.getIs_valid())
                 blue_tick.setVisibility(View.VISIBLE);
             else
                 blue_tick.setVisibility(View.GONE);

             // A level of -1 means no level. The date is used instead, and if it is also null the
             // label is made INVISIBLE, which keeps its space.
             level.setVisibility(View.VISIBLE);
             if(leader.getLevel()!=-1)
               level.setText(String.valueOf(leader.getLevel()));

             else if(leader.getDate()!=null){
                 // The date must have yyyy-MM-dd digits at offsets 0-9. A shorter string throws
                 // StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
                 // Anything after offset 10 is shown on a second line under the converted Jalali
                 // date.
                 String date=leader.getDate();
                 DateConverter dateConverter=new DateConverter();
                 int year = Integer.parseInt(date.substring(0, 4));
                 int month = Integer.parseInt(date.substring(5, 7));
                 int day = Integer.parseInt(date.substring(8, 10));
                 JalaliDate jalaliDate = dateConverter.gregorianToJalali(year, month, day);
                 String jalaliDateString = jalaliDate.getYear() + "-" + jalaliDate.getMonthPersian().getValue() + "-" + jalaliDate.getDay();
                 level.setText(jalaliDateString+"\n"+date.substring(10));

             }  else level.setVisibility(View.INVISIBLE);

        // When show_level is set, the label is overwritten with the level even if the branch above
        // wrote a date. Tiers then pick a badge by integer division.
        if(leader.getShow_level()) {
            level_img.setVisibility(View.VISIBLE);
            int lv=leader.getLevel();
            level.setText(String.valueOf(lv));
            // Below 100 the step is 10: 37/10 = 3 gives ic_level30, and 50-99 fall to the default
            // ic_level50. -1/10 = 0 gives ic_level0.
            if (lv < 100) {
                switch (lv / 10) {
                    case 1:
                        level_img.setImageResource(R.drawable.ic_level10);
                        break;
                    case 2:
                        level_img.setImageResource(R.drawable.ic_level20);
                        break;
                    case 3:
                        level_img.setImageResource(R.drawable.ic_level30);
                        break;
                    case 4:
                        level_img.setImageResource(R.drawable.ic_level40);
                        break;
                    case 0:
                        level_img.setImageResource(R.drawable.ic_level0);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level50);
                }
            } else if (lv < 400) {
                switch (lv / 50) {
                    case 2:
                        level_img.setImageResource(R.drawable.ic_level100);
                        break;
                    case 3:
                        level_img.setImageResource(R.drawable.ic_level150);
                        break;
                    case 4:
                        level_img.setImageResource(R.drawable.ic_level200);
                        break;
                    case 5:
                        level_img.setImageResource(R.drawable.ic_level250);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level300);
                }
            } else if (lv < 1500) {
                switch (lv / 200) {
                    case 2:
                        level_img.setImageResource(R.drawable.ic_level400);
                        break;
                    case 3:
                        level_img.setImageResource(R.drawable.ic_level600);
                        break;
                    case 4:
                        level_img.setImageResource(R.drawable.ic_level800);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level1000);
                }
            } else if (lv < 4000) {
                switch (lv / 500) {
                    case 3:
                        level_img.setImageResource(R.drawable.ic_level1500);
                        break;
                    case 4:
                        level_img.setImageResource(R.drawable.ic_level2000);
                        break;
                    case 5:
                        level_img.setImageResource(R.drawable.ic_level2500);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level3000);
                }
            } else if (lv < 12000) {
                switch (lv / 1000) {
                    case 4:
                        level_img.setImageResource(R.drawable.ic_level4000);
                        break;
                    case 5:
                        level_img.setImageResource(R.drawable.ic_level5000);
                        break;
                    case 6:
                        level_img.setImageResource(R.drawable.ic_level6000);
                        break;
                    case 7:
                        level_img.setImageResource(R.drawable.ic_level7000);
                        break;
                    case 8:
                        level_img.setImageResource(R.drawable.ic_level8000);
                        break;
                    case 9:
                        level_img.setImageResource(R.drawable.ic_level9000);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level10000);
                        break;

                }
            }else if (lv < 22000) {
                switch (lv / 1000) {
                    case 12:
                    case 13:
                        level_img.setImageResource(R.drawable.ic_level_12k);
                        break;
                    case 14:
                    case 15:
                        level_img.setImageResource(R.drawable.ic_level_14k);
                        break;
                    case 16:
                    case 17:
                        level_img.setImageResource(R.drawable.ic_level_16k);
                        break;
                    case 18:
                    case 19:
                        level_img.setImageResource(R.drawable.ic_level_18k);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level_20k);
                        break;
                }
            }else if (lv < 32000) {
                switch (lv / 1000) {
                    case 22:
                    case 23:
                        level_img.setImageResource(R.drawable.ic_level_22k);
                        break;
                    case 24:
                    case 25:
                        level_img.setImageResource(R.drawable.ic_level_24k);
                        break;
                    case 26:
                    case 27:
                        level_img.setImageResource(R.drawable.ic_level_26k);
                        break;
                    case 28:
                    case 29:
                        level_img.setImageResource(R.drawable.ic_level_28k);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level_30k);
                        break;
                }
            }else{
                switch (lv / 1000) {
                    case 32:
                    case 33:
                        level_img.setImageResource(R.drawable.ic_level_32k);
                        break;
                    case 34:
                    case 35:
                        level_img.setImageResource(R.drawable.ic_level_34k);
                        break;
                    case 36:
                    case 37:
                        level_img.setImageResource(R.drawable.ic_level_36k);
                        break;
                    case 38:
                    case 39:
                        level_img.setImageResource(R.drawable.ic_level_38k);
                        break;
                    default:
                        level_img.setImageResource(R.drawable.ic_level_40k);
                        break;
                }
            }
          }else{
             // Without show_level, a like icon can be shown instead; otherwise the image is GONE
             // and takes no space.
             if(leader.getShow_like()){
                 level_img.setImageResource(R.drawable.ic_like);
                 level_img.setVisibility(View.VISIBLE);
             }else {
                 level_img.setVisibility(View.GONE);
             }
            }
            // Visibility and padding are reset first, because a recycled row may still carry
            // INVISIBLE or the 2 or 4 px padding from positions 4 and 5.
            cup_img.setVisibility(View.VISIBLE);
            cup_img.setPadding(0,0,0,0);
            switch (position) {
                case 0:
                    cup_img.setImageResource(R.drawable.medal1);
                    break;

                case 1:
                    cup_img.setImageResource(R.drawable.medal2);
                    break;

                case 2:
                    cup_img.setImageResource(R.drawable.medal3);
                    break;

                case 3:
                    cup_img.setImageResource(R.drawable.medal_rest);
                    break;
                case 4:
                    cup_img.setImageResource(R.drawable.silver_medal);
                    cup_img.setPadding(2,2,2,2);
                    break;
                case 5:
                    cup_img.setImageResource(R.drawable.bronze_medal);
                    cup_img.setPadding(4,4,4,4);
                    break;
                // Positions 6 and beyond hide the medal with INVISIBLE, so it keeps its space in
                // the layout.
                default:
                    cup_img.setVisibility(View.INVISIBLE);

            }


        }

        return view;
    }

    public void setOnButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }

    /**
     * position is the row's adapter index; view is the button that was tapped, either follow or
     * report.
     */
    public interface OnButtonListener {
        void onBtnClick(int position , View view);
    }
}
