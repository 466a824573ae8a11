/*
 * Binds Viewer items to list rows. getView reuses or inflates the row layout, looks up its views,
 * and fills in a hat icon from the special type, the user name, and a level number with a badge
 * chosen by level band. Taps on the row's action button go, with the row position, to the
 * OnButtonListener passed to setOnButtonListener. The view fields are shared by all rows and
 * rebound on every getView call, so they only point at the row bound most recently. Text uses the
 * typefaces that MyApplication loads in onCreate, so that must run before rows are drawn.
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
import com.garsario.mafiaonline.model.Viewer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewerAdapter extends ArrayAdapter<Viewer> {

    private Context mContext;
    private int resourceLayout;
    /**
     * Holds the items list passed to the constructor; getView reads rows through getItem rather
     * than through this field.
     */
    ArrayList<Viewer> ViewersList;
    /**
     * Row views looked up in getView; as adapter fields they are overwritten on each call and
     * refer to the last row bound.
     */
    TextView name, level, row_number;
    CircleImageView image;
    ImageView cup_img, level_img, especial_type;
    LinearLayout back;
    ImageButton report;
    Button action;
    /**
     * Read when a tap happens, not when the row is bound, so a listener set after rows appear
     * still gets clicks; while it is null, taps are ignored.
     */
    OnButtonListener listener;
    int width, height;
    double num = 1000;

    /**
     * resource is the row layout id that getView inflates for rows with no view to reuse.
     */
    public ViewerAdapter(Context context, int resource, ArrayList<Viewer> items) {
        super(context, resource, items);
        this.resourceLayout = resource;
        this.mContext = context;
        ViewersList = items;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View view = v;
        // A recycled row view is reused as is; only when none is offered is the layout inflated,
        // and the setters below then refill its contents.
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(mContext);
            view = vi.inflate(resourceLayout, null);
        }
        Viewer p = getItem(position);

        // A null item leaves the view unbound and returns it as it came in.
        if (p != null) {
            name = view.findViewById(R.id.viewers_name);
            name.setTypeface(MyApplication.tf);
            level = view.findViewById(R.id.viewers_level);
            level.setTypeface(MyApplication.tf);
            level_img = view.findViewById(R.id.viewers_level_img);
            back = view.findViewById(R.id.viewers_back);
            especial_type = view.findViewById(R.id.viewers_especial_type);
            action = view.findViewById(R.id.viewers_follow);

            action.setTypeface(MyApplication.tf);
            // Fixes the hat icon width at 50 dp converted to pixels, e.g. 100 px at density 2.0;
            // false skips the tablet enlargement in densityToPixel.
            int width = MyApplication.getInstance().densityToPixel(50, false);
            especial_type.getLayoutParams().width = width;
            // The handler captures this row's position, so the listener learns which item's button
            // was tapped; the view it receives is the button itself.
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onBtnClick(position, view);
                }
            });

            // Types 1 to 3 each pick a hat; a positive type outside that range sets no image and
            // leaves what the view showed before, while zero or below shows the default hat.
            if(p.getEspecialType() > 0)
            {
                switch (p.getEspecialType())
                {
                    case 1:
                        especial_type.setImageResource(R.drawable.vip_hat);
                        break;
                    case 2:
                        especial_type.setImageResource(R.drawable.cip_hat);
                        break;
                    case 3:
                        especial_type.setImageResource(R.drawable.premium_hat);
                        break;
                }
            }
            else
            {
                especial_type.setImageResource(R.drawable.main_hat);
            }

            // The literal text "null" is treated like a missing name, and both show a fixed
            // placeholder.
            if (p.getUserName() != null && !p.getUserName().equals("null")) {
                name.setText(p.getUserName());
            } else
                name.setText("بدون نام");

            // A level of zero or below hides both number and badge; INVISIBLE keeps their space in
            // the layout.
            if (p.getLevel() > 0) {
                level_img.setVisibility(View.VISIBLE);
                level.setVisibility(View.VISIBLE);
                int l = p.getLevel();
                level.setText(String.valueOf(l));
                // Below 100 the badge steps every 10 levels: 37 / 10 = 3 picks ic_level30, and 50
                // through 99 all fall to the default ic_level50.
                if (l < 100) {
                    switch (l / 10) {
                        case 0:
                            level_img.setImageResource(R.drawable.ic_level0);
                            break;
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
                        default:
                            level_img.setImageResource(R.drawable.ic_level50);
                            break;
                    }
                } else if (l < 400) {
                    // Here l is 100 to 399, so l / 50 runs from 2 to 7; 250 gives 5 and
                    // ic_level250, while 300 to 399 (6 and 7) take the default.
                    switch (l / 50) {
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
                } else if (l < 1500) {
                    // l is 400 to 1499, so l / 200 is 2 to 7; 650 gives 3 and ic_level600, and
                    // 1000 upward (5 to 7) take the default.
                    switch (l / 200) {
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
                } else if (l < 4000) {
                    // l is 1500 to 3999, so l / 500 is 3 to 7; 2600 gives 5 and ic_level2500, and
                    // 3000 upward take the default.
                    switch (l / 500) {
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
                } else if (l < 12000) {
                    // l is 4000 to 11999, so l / 1000 is 4 to 11; 10 and 11 take the default
                    // ic_level10000.
                    switch (l / 1000) {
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
                } else if (l < 22000) {
                    // From here badges step every 2000 levels by pairing thousands: 13500 / 1000 =
                    // 13 shares ic_level_12k with 12, and 20 to 21 take the default.
                    switch (l / 1000) {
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
                } else if (l < 32000) {
                    // Same pairing for 22000 to 31999; 30 and 31 take the default.
                    switch (l / 1000){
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
                } else {
                    // Open-ended top band: 35000 gives 35 and ic_level_34k, and every level from
                    // 40000 up takes ic_level_40k.
                    switch (l / 1000){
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

            } else {
                level_img.setVisibility(View.INVISIBLE);
                level.setVisibility(View.INVISIBLE);
            }

        }

        // Returned whether or not an item was bound.
        return view;
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnButtonListener(final OnButtonListener listener1) {
        this.listener = listener1;
    }

    /**
     * Callback for the row action button; position is the adapter index of the tapped row and v is
     * the tapped button.
     */
    public interface OnButtonListener {
        void onBtnClick(final int position, View v);
    }

}
