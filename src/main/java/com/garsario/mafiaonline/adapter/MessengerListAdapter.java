/*
 * Binds each MessengerList entry into a row of a conversation list. The row shows the name or a
 * fallback label, an avatar loaded with Glide from a server URL, the creation date converted from
 * Gregorian to Jalali, an unread marker and a badge icon. The row widgets are held in adapter
 * fields rather than in a per-row holder, and getView reassigns them on every call, so they only
 * ever refer to the row being bound. The name's text size is scaled from the width passed to the
 * constructor.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import com.garsario.mafiaonline.model.MessengerList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MessengerListAdapter extends ArrayAdapter<MessengerList> {

    OnButtonListener listener;
    private int resourceLayout;
    private Context mContext;
    ArrayList<MessengerList> messengersList = new ArrayList<>();

    /**
     * Each getView call overwrites these with the widgets of the row it is binding, so after a
     * call they point at the last row bound.
     */
    TextView name;
    CircleImageView image;
    ImageView image_back;
    LinearLayout back;
    ImageView has_message;
    TextView date;
    ImageView is_admin;
    int width;
    int height;

    /**
     * Cubing this gives 1,000,000,000 as a double, which the cast below turns into an exact long.
     */
    double num = 1000;
    // ids at or above this value belong to groups
    long groupIdLimit = (long)(num*num*num);

    /**
     * Only width feeds getView, where it scales the name text size.
     */
    public MessengerListAdapter(Context mContext, int resource, ArrayList<MessengerList> messengersList , int width , int height) {
        super(mContext, resource, messengersList);

        this.resourceLayout = resource;
        this.mContext = mContext;
        this.messengersList = messengersList;
        this.width = width;
        this.height = height;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(resourceLayout, null);
        }

        MessengerList messengerList = getItem(position);

        if (messengerList != null) {

            name = (TextView) convertView.findViewById(R.id.messenger_list_name);
            name.setTypeface(MyApplication.tf);

            image = (CircleImageView) convertView.findViewById(R.id.messenger_list_image);
            image_back = (ImageView) convertView.findViewById(R.id.messenger_list_image_back);
            back = (LinearLayout) convertView.findViewById(R.id.messenger_list_back);
            has_message = (ImageView) convertView.findViewById(R.id.messenger_list_has_message);
            date = (TextView) convertView.findViewById(R.id.messenger_list_date);
            date.setTypeface(MyApplication.tf);
            is_admin = (ImageView) convertView.findViewById(R.id.messenger_list_is_admin);

            // A name equal to the text "null" is treated the same as a missing name.
            if (messengerList.getName() == null || messengerList.getName().equals("null")){
                name.setText("بدون نام");
            } else {
                name.setText(messengerList.getName());
            }

            // An image value of null, "0" or "null" means there is no avatar, so the local
            // exclamation icon is shown and no request is made.
            if (messengerList.getImage() == null || messengerList.getImage().equals("0") || messengerList.getImage().equals("null")){
                image.setImageResource(R.drawable.ic_exclamation_mark);
            } else {
                // The _ID_ placeholder in the base URL is replaced with "<id>_<image>.jpeg", so id
                // 42 with image 7 gives 42_7.jpeg. The same icon serves as placeholder and error
                // image.
                Glide.with(mContext)
                        .load(EndPoints.BASE_PV_IMAGE_URL.replace("_ID_", messengerList.getId() +"_"+ messengerList.getImage()+".jpeg"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_exclamation_mark)
                        .error(R.drawable.ic_exclamation_mark)
                        .into(image);
            }

            String gregorianDate = messengerList.getCreatedAt();

            // createdAt must have fixed positions: year at 0-4, month at 5-7, day at 8-10, and the
            // time from index 11. For "2021-03-21 14:05:00", 2021/3/21 is converted and "
            // 14:05:00" is appended. A shorter or non-numeric string throws. When createdAt is
            // null, the date text is left as it was.
            if (messengerList.getCreatedAt() != null){
                DateConverter dateConverter = new DateConverter();
                JalaliDate jalaliDate = dateConverter.gregorianToJalali(Integer.parseInt(gregorianDate.substring(0,4))
                        , Integer.parseInt(gregorianDate.substring(5,7))
                        , Integer.parseInt(gregorianDate.substring(8,10)));

                date.setText(jalaliDate.getYear() + "-" + jalaliDate.getMonthPersian().getValue() + "-" + jalaliDate.getDay() + " " + gregorianDate.substring(11));
            }

            // INVISIBLE keeps the marker's space, so the row layout does not shift between read
            // and unread rows.
            if (messengerList.getHas_unread_message()){
                has_message.setVisibility(View.VISIBLE);
            } else {
                has_message.setVisibility(View.INVISIBLE);
            }

            // If the id is not numeric, the parse error is only printed and tmp stays 0. Since 0
            // is below the group limit, that row is judged as a non-group id.
            long tmp = 0;

            try {
                 tmp = Long.parseLong(messengerList.getId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Ids "1" and "9" always get the badge. Any other id needs a blue tick and must be
            // below the group limit, so id 2000000000 never shows it even with a blue tick.
            if (messengerList.getId().equals("1") || messengerList.getId().equals("9") || (tmp < groupIdLimit && messengerList.isHasBlueTick())){
                is_admin.setVisibility(View.VISIBLE);
            } else {
                is_admin.setVisibility(View.INVISIBLE);
            }

            // width*35/1080 is integer arithmetic and truncates before the float division: width
            // 720 gives 23 rather than 23.33, and density 2.0 then gives 11.5.
            name.setTextSize(width * 35 / 1080 / MyApplication.displayMetrics.density);

        }

        return convertView;
    }

    public void setOnButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a row button, reporting the row position and the clicked view.
     */
    public interface OnButtonListener {
        void onBtnClick(int position, View view);
    }
}
