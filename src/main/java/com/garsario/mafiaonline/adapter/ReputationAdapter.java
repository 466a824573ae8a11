/*
 * Fills a reputation-history row with a details text, the score change, the time and the finish
 * date. The change is styled green or red by its sign. The date is converted from Gregorian to
 * Jalali, and the raw Gregorian date is shown if that conversion throws.
 */
package com.garsario.mafiaonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import com.garsario.mafiaonline.model.Reputation;

import java.util.ArrayList;

public class ReputationAdapter extends ArrayAdapter<Reputation> {


    private int resourceLayout;
    private Context mContext;


    public ReputationAdapter(Context mContext, int resource, ArrayList<Reputation> reputations) {
        super(mContext, resource, reputations);
        this.mContext = mContext;
        this.resourceLayout = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the root's layout parameters
            // without adding the view, since the ListView adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(resourceLayout, parent, false);
        }
        // There is no null check, so every item must be non-null and have a finish date.
        Reputation ReputationList = getItem(position);


        CardView all_reputation_back = (CardView) convertView.findViewById(R.id.all_reputation_back);


        TextView more_details_reputation = (TextView) convertView.findViewById(R.id.more_details_reputation);
        TextView reputation_diff = (TextView) convertView.findViewById(R.id.reputation_diff);
        TextView date_of_reputation = (TextView) convertView.findViewById(R.id.date_of_reputation);
        TextView clock_of_reputation = (TextView) convertView.findViewById(R.id.clock_of_reputation);


        //typeFace
        more_details_reputation.setTypeface(MyApplication.tf);
        reputation_diff.setTypeface(MyApplication.tf_number);
        date_of_reputation.setTypeface(MyApplication.tf_number);
        clock_of_reputation.setTypeface(MyApplication.tf_number);



        //set the texts
        more_details_reputation.setText(ReputationList.getDetails());


        // Characters 11-16 hold HH:mm, so "2021-03-21 14:05:30" shows "14:05". This runs outside
        // the try below, so a null or short date throws out of getView.
        clock_of_reputation.setText((ReputationList.getFinish_date()).substring(11, 16));


        String date;
        // Any failure in parsing or converting falls through to the catch. There the first ten
        // characters are shown as written, e.g. "2021-03-21".
        try {
            DateConverter dateConverter = new DateConverter();
            String gregorianDate = ReputationList.getFinish_date();
            int year = Integer.parseInt(gregorianDate.substring(0, 4));
            int month = Integer.parseInt(gregorianDate.substring(5, 7));
            int day = Integer.parseInt(gregorianDate.substring(8, 10));
            JalaliDate jalaliDate = dateConverter.gregorianToJalali(year, month, day);
            date = jalaliDate.getYear() + "/" + jalaliDate.getMonthPersian().getValue() + "/" + jalaliDate.getDay();
            date_of_reputation.setText(date);

        } catch (Exception e) {
            date = (ReputationList.getFinish_date()).substring(0, 10);
            date_of_reputation.setText(date);
        }


        //changing background color
        int diff = ReputationList.getDiff();

        // Zero is not positive, so it shows as "0" with the red style. Positive values get an
        // explicit plus: 5 becomes "+5". Negatives already carry their sign: -3 shows "-3".
        if (diff > 0){
            reputation_diff.setText("+" + diff);
            reputation_diff.setTextColor(mContext.getResources().getColor(R.color.green_light2));
            reputation_diff.setBackgroundResource(R.drawable.chatroomshape_new_message_green);
        } else {
            reputation_diff.setText("" + diff);
            reputation_diff.setTextColor(mContext.getResources().getColor(R.color.red_light2));
            reputation_diff.setBackgroundResource(R.drawable.chatroomshape_mafia_speeched);
        }



        return convertView;
    }
}
