/*
 * Fills one list row per GameHall for an ArrayAdapter-backed list, reusing a recycled row view
 * when one is offered and inflating resourceLayout otherwise. getView looks up every child view,
 * applies the shared MyApplication.tf typeface, sets fixed heights on the icons and the row
 * background, then writes the hall's supervisor, audience count, room id, cost and owner name.
 * Optional values are written as empty text when missing, so a reused row does not keep the
 * previous row's data. The hall code picks the audience icon, and getLevelAvg picks a level badge
 * from a ladder of numeric ranges.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.GameHall;

import java.util.ArrayList;

public class GameHallAdapter extends ArrayAdapter<GameHall> {


    private Context mContext;
    ArrayList<GameHall> GameList = new ArrayList<GameHall>();
    /**
     * Layout resource id inflated for each new row. The same id is also passed to the ArrayAdapter
     * constructor.
     */
    private int resourceLayout;

    /**
     * These view fields are reassigned on every getView call. After a call returns they point at
     * the views of the row that was bound last, not at any particular position.
     */
    TextView level_text, supervisor_text, cost_text, owner_name, num_audience, active_rooms_number, active_rooms_number_txt;
    ImageView cost_img, audience_img, level_img, supervisor_img;

    int num = 1000;

    LinearLayout back;

    /**
     * The list goes to super, so getItem(position) in getView reads from this same gameList.
     */
    public GameHallAdapter(Context context, int resource, ArrayList<GameHall> gameList) {
        super(context, resource, gameList);
        this.resourceLayout = resource;
        mContext = context;
        GameList = gameList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = convertView;
        // A non-null convertView is a recycled row of the same layout. It is filled again below
        // instead of being inflated.
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(resourceLayout, null);
        }

        // The item is looked up only after a view exists, because the null branch below still has
        // to return a view.
        GameHall p = getItem(position); //getting the item in a particular position

        // When the item is null the view is returned untouched, so a recycled row keeps whatever
        // content it last showed.
        if (p != null) {
            level_text = v.findViewById(R.id.active_rooms_level_text);
            level_text.setTypeface(MyApplication.tf);
            supervisor_text = v.findViewById(R.id.active_rooms_supervisor_text);
            supervisor_text.setTypeface(MyApplication.tf);
            cost_text = v.findViewById(R.id.active_rooms_cost_text);
            cost_text.setTypeface(MyApplication.tf);
            owner_name = v.findViewById(R.id.active_rooms_owner_text);
            owner_name.setTypeface(MyApplication.tf);
            active_rooms_number = v.findViewById(R.id.active_rooms_number);
            active_rooms_number.setTypeface(MyApplication.tf);
            active_rooms_number_txt = v.findViewById(R.id.active_rooms_number_text);
            active_rooms_number_txt.setTypeface(MyApplication.tf);
            num_audience = v.findViewById(R.id.active_rooms_audience_text);
            num_audience.setTypeface(MyApplication.tf);
            audience_img = v.findViewById(R.id.active_rooms_audience_img);
            // The heights are written into each view's existing LayoutParams object, so they
            // affect that view's next layout pass. The values are 32 for the audience icon, 30 for
            // the other three icons and 75 for the row background, each converted through
            // densityToPixel.
            ViewGroup.LayoutParams para = audience_img.getLayoutParams();
            para.height = MyApplication.getInstance().densityToPixel(32, false);
            level_img = v.findViewById(R.id.active_rooms_level_img);
            ViewGroup.LayoutParams para1 = level_img.getLayoutParams();
            para1.height = MyApplication.getInstance().densityToPixel(30, false);
            cost_img = v.findViewById(R.id.active_rooms_cost_img);
            ViewGroup.LayoutParams para2 = cost_img.getLayoutParams();
            para2.height = MyApplication.getInstance().densityToPixel(30, false);
            supervisor_img = v.findViewById(R.id.active_rooms_supervisor_img);
            ViewGroup.LayoutParams para3 = supervisor_img.getLayoutParams();
            para3.height = MyApplication.getInstance().densityToPixel(30, false);
            back = v.findViewById(R.id.active_room_back);
            ViewGroup.LayoutParams para4 = back.getLayoutParams();
            para4.height = MyApplication.getInstance().densityToPixel(75, false);

            // Missing text is written as "" rather than skipped, so a recycled row does not show
            // the previous hall's supervisor. The cost and owner fields below follow the same
            // rule.
            if (p.getSupervisor() != null)
                supervisor_text.setText(p.getSupervisor());
            else
                supervisor_text.setText("");

            // A count of zero or less leaves the view empty.
            if (p.getNum_audience() > 0)
                num_audience.setText(String.valueOf(p.getNum_audience()));
            else
                num_audience.setText("");

            // The room id goes into active_rooms_number_txt, not active_rooms_number, and is
            // shown only when it is positive.
            if (p.getChatRoomId() > 0) {
                active_rooms_number_txt.setText(String.valueOf(p.getChatRoomId()));
            } else {
                active_rooms_number_txt.setText("");
            }


            // Hall codes are matched as strings, so "07" or " 7" match nothing. Codes "7" and "10"
            // share the violet icon. Any other code leaves audience_img empty.
            audience_img.setImageDrawable(null);
            if (p.getHallCode() != null) {
                switch (p.getHallCode()) {
                    case "2":
                        audience_img.setImageResource(R.drawable.yellow_hat);
                        break;
                    case "3":
                        audience_img.setImageResource(R.drawable.green_hat);
                        break;
                    case "4":
                        audience_img.setImageResource(R.drawable.blue_hat);
                        break;
                    case "5":
                        audience_img.setImageResource(R.mipmap.viewer_red);
                        break;
                    case "6":
                        audience_img.setImageResource(R.mipmap.black_viewer);
                        break;
                    case "7":
                        audience_img.setImageResource(R.drawable.violet_hat);
                        break;
                    case "10":
                        audience_img.setImageResource(R.drawable.violet_hat);
                        break;
                }
            }
            if (p.getViewCost() != null) {
                cost_text.setText(p.getViewCost());
            } else {
                cost_text.setText("");
            }

            if (p.getOwner_name() != null) {
                owner_name.setText(p.getOwner_name());
            } else {
                owner_name.setText("");
            }

            int level = p.getLevelAvg();

            // The raw average is always displayed, including negative values, while only the badge
            // below depends on its range.
            level_text.setText(String.valueOf(p.getLevelAvg()));

            // The badge is chosen in two steps. The first check picks a range, then integer
            // division picks a step inside that range. Any negative average falls through to
            // ic_level0.
            if (level >= 0) {
                if (level < 100)
                    switch (level / 10) {
                        // In the below-100 range, level / 10 is always 0 to 9 and every value has
                        // a case. For example 57 / 10 = 5, which gives ic_level50, the badge
                        // shared by every level from 50 to 99.
                        case (1):
                            level_img.setImageResource(R.drawable.ic_level10);
                            break;
                        case (2):
                            level_img.setImageResource(R.drawable.ic_level20);
                            break;
                        case (3):
                            level_img.setImageResource(R.drawable.ic_level30);
                            break;
                        case (4):
                            level_img.setImageResource(R.drawable.ic_level40);
                            break;
                        case (0) :
                            level_img.setImageResource(R.drawable.ic_level0);
                            break;
                        case (5) :
                        case (6) :
                        case (7) :
                        case (8) :
                        case (9) :
                            level_img.setImageResource(R.drawable.ic_level50);
                            break;
                    }
                else if (level < 400)
                  switch (level / 50) {
                        // Levels 100 to 399 give level / 50 of 2 to 7. Values 6 and 7 (300 to 399)
                        // reach default. For example 320 / 50 = 6 gives ic_level300.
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
                            break;
                    }

                else if (level < 1500)
                   switch (level / 200) {

                        // Levels 400 to 1499 give level / 200 of 2 to 7. For example 1250 / 200 =
                        // 6 reaches default and gives ic_level1000, as does every level from 1000
                        // to 1499.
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
                            break;
                    }

                else if (level < 4000)
                  switch (level / 500) {

                        // Levels 1500 to 3999 give level / 500 of 3 to 7. For example 3200 / 500 =
                        // 6 reaches default and gives ic_level3000.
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
                            break;
                    }
                else if (level < 12000)
                   switch (level / 1000) {

                        // Levels 4000 to 11999 give level / 1000 of 4 to 11. The values 10 and 11
                        // reach default and give ic_level10000.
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

                else if (level < 22000)
                    switch (level / 1000) {

                        // Thousands 12 to 21 pair up onto one badge per two thousand. For example
                        // 15400 gives 15 and ic_level_14k. The values 20 and 21 reach default and
                        // give ic_level_20k.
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

                else if (level < 32000)
                    switch (level / 1000) {

                        // Same pairing for 22000 to 31999. The values 30 and 31 reach default and
                        // give ic_level_30k.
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
                else

                    switch (level / 1000) {

                        // This range has no upper bound. Every level of 40000 or more, up to the
                        // int maximum, reaches default and gives ic_level_40k.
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
            else
                level_img.setImageResource(R.drawable.ic_level0);

        }
        // The same view is returned whether or not an item was bound, as getView must never return
        // null.
        return v;
    }
}
