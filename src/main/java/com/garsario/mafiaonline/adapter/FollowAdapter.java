/*
 * Fills ListView rows from Follow items through an ArrayAdapter, showing name, bio, profile image,
 * verified tick, level number and a level icon chosen from the numeric level. The main button,
 * deny, message and tip icons in a row all report to the one OnButtonListener set through
 * setOnButtonListener, passing the row position and the tapped view so the receiver can tell them
 * apart. getCount and getItem read the adapter's own ActionList reference, and getItem returns
 * null for positions outside it. Row views are reused through convertView, and the view fields are
 * reassigned on every getView call.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Follow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FollowAdapter extends ArrayAdapter<Follow> {

    /**
     * These view references are instance fields reassigned in each getView, so between calls they
     * point at the views of the most recently bound row.
     */
    ImageView ic_level;
    TextView name, bio, level;
    Button action;
    ImageView deny, blue_tick, back_image, message, add_tip;
    CircleImageView image;
    /**
     * Screen dimensions passed in by the caller; width scales the name text size in getView.
     */
    int width, height;
    LinearLayout back;
    double num = 1000.0;
    private int resourceLayout;
    private Context mContext;
    public static Boolean reachedEndOfList;
    /**
     * Stays null until setOnButtonListener is called; until then all row taps are ignored.
     */
    OnButtonListener listener;
    ArrayList<Follow> ActionList = new ArrayList<>();

    public FollowAdapter(Context mContext, int resourceLayout, ArrayList<Follow> ActionList, int width, int height) {
        super(mContext, resourceLayout, ActionList);
        this.resourceLayout = resourceLayout;
        this.mContext = mContext;
        // A null list becomes an empty one, so getCount returns 0 and getItem returns null instead
        // of failing.
        this.ActionList = ActionList == null ? new ArrayList<>() : ActionList;
        this.width = width;
        this.height = height;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // A layout is inflated only when no recycled view is offered; otherwise the old row's
        // views are rebound below.
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(mContext);
            v = vi.inflate(resourceLayout, null);
        }
        // getItem returns null outside ActionList, in which case the view is returned without
        // being bound.
        final Follow p = getItem(position);

        if (p != null) {

            name = v.findViewById(R.id.follow_layout_name);
            name.setTypeface(MyApplication.tf);
            bio = v.findViewById(R.id.follow_layout_bio);
            bio.setTypeface(MyApplication.tf);
            image = v.findViewById(R.id.follow_layout_image);
            action = v.findViewById(R.id.follow_layout_btn);
            action.setTypeface(MyApplication.tf);
            deny = v.findViewById(R.id.follow_layout_deny);
            ic_level = v.findViewById(R.id.follow_layout_level_img);
            back_image = v.findViewById(R.id.follow_layout_image_back);
            level = v.findViewById(R.id.follow_layout_level);
            back = v.findViewById(R.id.follow_list_back);
            message = v.findViewById(R.id.follow_layout_messege);
            add_tip = v.findViewById(R.id.follow_layout_tip);
            blue_tick = v.findViewById(R.id.follow_is_valid);
            // The literal string "null" counts as a missing name, and the row shows a fixed
            // placeholder text instead.
            if (p.getName() == null || p.getName().equals("null")) {
                name.setText("\u0628\u062f\u0648\u0646 \u0646\u0627\u0645");
            } else {
                name.setText(p.getName());
            }
            // Bios that are null, "null" or "empty" are hidden with GONE, so the row collapses
            // that line.
            if (p.getBio() == null || p.getBio().equals("null") || p.getBio().equals("empty")) {
                bio.setText("\u0628\u062f\u0648\u0646 \u0646\u0627\u0645");
                bio.setVisibility(View.GONE);
            } else {
                bio.setText(p.getBio());
                bio.setVisibility(View.VISIBLE);
            }
            if (p.getIs_valid()) {
                blue_tick.setVisibility(View.VISIBLE);
            } else {
                blue_tick.setVisibility(View.GONE);
            }
            // A non-missing image string is converted to a Bitmap by MyApplication.StringToBitMap;
            // a missing one shows the exclamation icon.
            if (p.getImage() == null || p.getImage().equals("null")) {
                image.setImageResource(R.drawable.ic_exclamation_mark);
            } else {
                Bitmap b = MyApplication.getInstance().StringToBitMap(p.getImage());
                image.setImageBitmap(b);
            }
            // The handler stores the position from this call and reads listener when tapped, so a
            // listener set later still receives taps; the range check drops taps whose position is
            // no longer inside ActionList.
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (position >= 0 && position < ActionList.size())
                            listener.onBtnClick(position, v);
                    }
                }
            });
            // The deny icon is shown only when the item has deny text, but its click handler is
            // attached either way.
            if (p.getDeny_text() != null)
                deny.setVisibility(View.VISIBLE);
            else
                deny.setVisibility(View.GONE);
            deny.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (position >= 0 && position < ActionList.size())
                            listener.onBtnClick(position, v);
                    }
                }
            });

            // The message icon is shown only when getSend_message is true; the handler below is
            // attached either way.
            if (p.getSend_message())
                message.setVisibility(View.VISIBLE);
            else
                message.setVisibility(View.GONE);

            message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (position >= 0 && position < ActionList.size())
                            listener.onBtnClick(position, v);
                    }
                }
            });
            // The tip icon's visibility is not changed here; it only gets the shared click
            // handler.
            add_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (position >= 0 && position < ActionList.size())
                            listener.onBtnClick(position, v);
                    }
                }
            });
            // Integer arithmetic runs first and the float density last: with width 720 and density
            // 2.0, 720*35 = 25200, /1080 = 23, /2.0 = 11.5 passed to setTextSize.
            name.setTextSize(width * 35 / 1080 / MyApplication.displayMetrics.density);

            // When the item has no button text, the button keeps whatever text it already had.
            if (p.getBtn_text() != null)
                action.setText(p.getBtn_text());
            // A level of -1 means no level; INVISIBLE hides the number and icon but keeps their
            // space in the layout.
            int level_number = p.getLevel();
            if (level_number != -1) {
                level.setText(String.valueOf(level_number));
                level.setVisibility(View.VISIBLE);
                ic_level.setVisibility(View.VISIBLE);
            } else {
                level.setVisibility(View.INVISIBLE);
                ic_level.setVisibility(View.INVISIBLE);
            }
            // Each range divides the level by a step size and maps the quotient to an icon, with
            // the default case covering the top of the range; Java division truncates toward zero,
            // so a level of -5 gives 0 and the level0 icon.
            if (level_number != -1) {
                if (level_number < 100) {
                    // Levels 0 to 99 go by tens: 37/10 = 3 gives level30, and 50 to 99 give
                    // quotients 5 to 9, which all fall to level50.
                    switch (level_number / 10) {
                        case 0:
                            ic_level.setImageResource(R.drawable.ic_level0);
                            break;
                        case 1:
                            ic_level.setImageResource(R.drawable.ic_level10);
                            break;
                        case 2:
                            ic_level.setImageResource(R.drawable.ic_level20);
                            break;
                        case 3:
                            ic_level.setImageResource(R.drawable.ic_level30);
                            break;
                        case 4:
                            ic_level.setImageResource(R.drawable.ic_level40);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level50);
                            break;
                    }
                } else if (level_number < 400) {
                    // Levels 100 to 399 give quotients 2 to 7: 275/50 = 5 gives level250, and 300
                    // to 399 give 6 or 7, which fall to level300.
                    switch (level_number / 50) {
                        case 2:
                            ic_level.setImageResource(R.drawable.ic_level100);
                            break;
                        case 3:
                            ic_level.setImageResource(R.drawable.ic_level150);
                            break;
                        case 4:
                            ic_level.setImageResource(R.drawable.ic_level200);
                            break;
                        case 5:
                            ic_level.setImageResource(R.drawable.ic_level250);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level300);
                            break;

                    }
                } else if (level_number < 1500) {
                    // Levels 400 to 1499 give quotients 2 to 7: 650/200 = 3 gives level600, and
                    // 1000 to 1499 give 5 to 7, all level1000.
                    switch (level_number / 200) {
                        case 2:
                            ic_level.setImageResource(R.drawable.ic_level400);
                            break;
                        case 3:
                            ic_level.setImageResource(R.drawable.ic_level600);
                            break;
                        case 4:
                            ic_level.setImageResource(R.drawable.ic_level800);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level1000);
                            break;
                    }
                } else if (level_number < 4000) {
                    // Levels 1500 to 3999 give quotients 3 to 7: 2600/500 = 5 gives level2500, and
                    // 3000 to 3999 give 6 or 7, both level3000.
                    switch (level_number / 500) {
                        case 3:
                            ic_level.setImageResource(R.drawable.ic_level1500);
                            break;
                        case 4:
                            ic_level.setImageResource(R.drawable.ic_level2000);
                            break;
                        case 5:
                            ic_level.setImageResource(R.drawable.ic_level2500);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level3000);
                            break;
                    }
                } else if (level_number < 12000) {
                    // Levels 4000 to 11999 give quotients 4 to 11: 7300/1000 = 7 gives level7000,
                    // and 10000 to 11999 give 10 or 11, both level10000.
                    switch (level_number / 1000) {
                        case 4:
                            ic_level.setImageResource(R.drawable.ic_level4000);
                            break;
                        case 5:
                            ic_level.setImageResource(R.drawable.ic_level5000);
                            break;
                        case 6:
                            ic_level.setImageResource(R.drawable.ic_level6000);
                            break;
                        case 7:
                            ic_level.setImageResource(R.drawable.ic_level7000);
                            break;
                        case 8:
                            ic_level.setImageResource(R.drawable.ic_level8000);
                            break;
                        case 9:
                            ic_level.setImageResource(R.drawable.ic_level9000);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level10000);
                            break;
                    }
                } else if (level_number < 22000) {
                    // From 12000 up, icons step every 2000: 15999/1000 = 15 shares the 14k icon
                    // with 14, and 20000 to 21999 fall to 20k.
                    switch (level_number / 1000) {
                        case 12:
                        case 13:
                            ic_level.setImageResource(R.drawable.ic_level_12k);
                            break;
                        case 14:
                        case 15:
                            ic_level.setImageResource(R.drawable.ic_level_14k);
                            break;
                        case 16:
                        case 17:
                            ic_level.setImageResource(R.drawable.ic_level_16k);
                            break;
                        case 18:
                        case 19:
                            ic_level.setImageResource(R.drawable.ic_level_18k);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level_20k);
                            break;
                    }
                } else if (level_number < 32000) {
                    // Same two-thousand steps: 29500/1000 = 29 gives 28k, and 30000 to 31999 fall
                    // to 30k.
                    switch (level_number / 1000) {
                        case 22:
                        case 23:
                            ic_level.setImageResource(R.drawable.ic_level_22k);
                            break;
                        case 24:
                        case 25:
                            ic_level.setImageResource(R.drawable.ic_level_24k);
                            break;
                        case 26:
                        case 27:
                            ic_level.setImageResource(R.drawable.ic_level_26k);
                            break;
                        case 28:
                        case 29:
                            ic_level.setImageResource(R.drawable.ic_level_28k);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level_30k);
                            break;
                    }
                } else {
                    // Everything from 32000 up lands here; 40000 and above give quotients 40 or
                    // more, all shown with the 40k icon.
                    switch (level_number / 1000) {
                        case 32:
                        case 33:
                            ic_level.setImageResource(R.drawable.ic_level_32k);
                            break;
                        case 34:
                        case 35:
                            ic_level.setImageResource(R.drawable.ic_level_34k);
                            break;
                        case 36:
                        case 37:
                            ic_level.setImageResource(R.drawable.ic_level_36k);
                            break;
                        case 38:
                        case 39:
                            ic_level.setImageResource(R.drawable.ic_level_38k);
                            break;
                        default:
                            ic_level.setImageResource(R.drawable.ic_level_40k);
                            break;
                    }
                }
            }
        }

        return v;
    }

    @Override
    public int getCount() {
        return ActionList.size();
    }


    private boolean reachedEndOfList(int position) {
        boolean reached = position == ActionList.size() - 1;
        return reached;
    }

    /**
     * Bounds-checked so out-of-range positions give null instead of throwing; getView relies on
     * that null to skip binding.
     */
    @Override
    public Follow getItem(int position) {
        if (position >= 0 && position < ActionList.size())
            return ActionList.get(position);
        return null;
    }

    /**
     * Replaces the single shared listener; handlers already attached read this field at tap time,
     * so they switch to the new listener too.
     */
    public void setOnButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }

    /**
     * The view argument is the tapped button or icon, which is how the receiver tells the main,
     * deny, message and tip actions apart.
     */
    public interface OnButtonListener {
        void onBtnClick(int position, View view);
    }


}
