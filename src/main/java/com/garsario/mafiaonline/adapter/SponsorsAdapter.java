/*
 * Builds ranked list rows for Leader entries, each showing a name, an avatar, a verified tick, a
 * 1-based rank and a medal chosen by position. getView reuses the convertView it is given and
 * looks up the child views into adapter fields on each call. It then fills them from the Leader at
 * that position and scales the medal, action icon and text from the width and height passed in.
 * Taps on the action and report buttons go to the OnButtonListener set through
 * setOnButtonListener, together with the row position.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.Leader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SponsorsAdapter extends ArrayAdapter<Leader> {
    ArrayList<Leader> LeadersList = new ArrayList<>();
    private Context mContext;
    private int resourceLayout;
    /**
     * These view fields are overwritten on every getView call, so they only point at the row bound
     * most recently; click handlers rely on the captured position instead.
     */
    TextView name;
    ImageView action, image_back, cup_img, blue_tick;
    CircleImageView image;
    ImageButton report;
    LinearLayout back;
    TextView row_number;
    int width, height;
    OnButtonListener listener;
    /**
     * Not read anywhere in this class.
     */
    double num = 1000d;

    /**
     * The list is passed to ArrayAdapter as well, so getItem and the count come from the same list
     * object.
     */
    public SponsorsAdapter(Context mContext, int resourceLayout, ArrayList<Leader> list, int width, int height) {
        super(mContext, resourceLayout, list);
        this.resourceLayout = resourceLayout;
        this.mContext = mContext;
        this.LeadersList = list;
        this.width = width;
        this.height = height;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Inflated without a parent when no view is available to reuse; otherwise the recycled
            // view is refilled.
            v = LayoutInflater.from(mContext).inflate(resourceLayout, null);
        }
        Leader leader = getItem(position);
        // A null entry returns the view unchanged, so a recycled row would keep its previous
        // contents.
        if (leader != null) {
            name = (TextView) v.findViewById(R.id.sponsor_board_name);
            name.setTypeface(MyApplication.tf);
            image = (CircleImageView) v.findViewById(R.id.sponsor_board_image);
            image_back = (ImageView) v.findViewById(R.id.sponsor_board_image_back);
            action = (ImageView) v.findViewById(R.id.sponsor_board_follow);
            row_number = (TextView) v.findViewById(R.id.sponsor_board_number);
            row_number.setTypeface(MyApplication.tf);
            back = (LinearLayout) v.findViewById(R.id.sponsor_board_back);
            report = (ImageButton) v.findViewById(R.id.sponsor_board_report);
            cup_img = (ImageView) v.findViewById(R.id.sponsor_board_cup);
            blue_tick = (ImageView) v.findViewById(R.id.sponsor_is_valid);
            /* Set Texts-------------------------*/
            if (leader.getName() != null && !leader.getName().equals("null"))
                name.setText(leader.getName());
            else
                name.setText("بدون نام");
            /*  Set Images------------------------*/
            if (leader.getImage() != null && !leader.getImage().equals("null")) {
                // Image strings other than null or "null" are turned into a bitmap by
                // StringToBitMap; anything else shows the exclamation icon.
                image.setImageBitmap(MyApplication.getInstance().StringToBitMap(leader.getImage()));
            } else
                image.setImageResource(R.drawable.ic_exclamation_mark);
            // Action icon height scales the height_of_setting_buttons dimension by height over
            // 2094. For example, a height of 1047 gives half of that dimension.
            action.setMaxHeight((int) (height * mContext.getResources().getDimension(R.dimen.height_of_setting_buttons) / 2094));
            cup_img.setMaxHeight((int) (width * mContext.getResources().getDimension(R.dimen.circle_image_leader) / 1080));
            cup_img.setMaxWidth((int) (width * mContext.getResources().getDimension(R.dimen.circle_image_leader) / 1080));
            // Integer math runs before the density division. For example, a width of 1080 at
            // density 3.0 gives 40 then 13.33 sp for the name, and 30 then 10 sp for the rank.
            name.setTextSize(width * 40 / 1080 / MyApplication.displayMetrics.density);
            row_number.setTextSize(width * 30 / 1080 / MyApplication.displayMetrics.density);
            // The rank shown is 1-based, so position 0 reads "1".
            row_number.setText(String.valueOf(position + 1));
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons report to the same callback, so the receiver must tell them
                    // apart by the View passed in. Taps before setOnButtonListener are dropped.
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
            String date = "";
            if (leader.getDate() != null) {
                date = leader.getDate();
            }
            // A null validity flag is treated as false and hides the tick.
            if (leader.getIs_valid() != null) {
                if (leader.getIs_valid())
                    blue_tick.setVisibility(View.VISIBLE);
                else
                    blue_tick.setVisibility(View.GONE);
            } else {
                blue_tick.setVisibility(View.GONE);
            }
            // Positions 0 to 2 get the first three medal images, and every later row gets
            // medal_rest.
            if (position == 0) {
                cup_img.setImageResource(R.drawable.medal1);
            } else if (position == 1) {
                cup_img.setImageResource(R.drawable.medal2);
            } else if (position == 2) {
                cup_img.setImageResource(R.drawable.medal3);
            } else
                cup_img.setImageResource(R.drawable.medal_rest);
        }

        return v;
    }

    public void setOnButtonListener(OnButtonListener l) {
        listener = l;
    }

    public interface OnButtonListener {
        void onBtnClick(int pos, View v);
    }
}
