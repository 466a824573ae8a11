package com.garsario.mafiaonline.activity;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.RoomAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.SocketListener;
import com.garsario.mafiaonline.model.Room;
import com.garsario.mafiaonline.model.User;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener,
        StoreDialogFragment.StoreDialogListener
{
    /**
     * These statics are shared by every instance and outlive this activity. multipy_buffer_size
     * stays 8 until a response sets buffer_size. 86400 is 24 × 60 × 60 seconds.
     */
    public static int multipy_buffer_size=8;
    public static int num_wheel;
    public static long secondsToNextRoulette=86400;
    public static Boolean is_showing_roulette;
    private static Boolean savedInstanceStateDone;

    ArrayList<Room> RoomsList = new ArrayList<Room>();
    RoomAdapter roomAdapter;

    GeneralDialogFragment generalDialogFragment;

    ImageView mail, shopping_coin, trophy_icon, show_followers, anim_trophy, help_icon;
    TextView num_buck, point, num_requests, num_reputation;
    String TAG = "Iran_Mafia";
    JustifiedTextView server_message;
    RelativeLayout requests_layout;
    Animation animation ;

    /**
     * Loads the user's state in one POST. It writes it to preferences, to static Config,
     * MyApplication and SocketListener fields, and to RoomsList, then refreshes the views that
     * depend on it.
     */
    private void getAllInitialData(){
        // Without a connection, neither the progress dialog nor the request is started.
        if(!MyApplication.getInstance().CheckForInternetConnection())
            return;
        showDialog();

        // "_ID_" in the endpoint template is replaced by the current user's id.
        String URL = EndPoints.GET_ALL_INITIAL_DATA.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId()); // id of current user

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response_str) {
                if(MyApplication.show_logs)
                    Log.e(TAG, "all initial data response: " + response_str);
                // The dialog is hidden before parsing, so it is dismissed even if the JSON is
                // malformed.
                hideDialog();
                // Parsing json
                try {
                    JSONObject response = new JSONObject(response_str);
                    // "expire" is read before "error", so an expired session leaves for login even
                    // when error is also set. finish() runs first, and nothing after it touches
                    // the views.
                    if (response.getBoolean("expire")) {
                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }
                    if (!response.getBoolean("error")) {
                        // These values are captured before any setter runs, because the blocks
                        // below compare them with the response. They decide both what to store and
                        // how much was added. prev_level is read before setLevel changes the
                        // stored user.
                        int prev_point = MyApplication.getInstance().getPrefManager().getPoint(),
                                prev_buck = MyApplication.getInstance().getPrefManager().getBuck(),
                                prev_tip = MyApplication.getInstance().getPrefManager().getTip();;
                        int prev_level=MyApplication.getInstance().getPrefManager().getUser().getLevel();
                        User user = MyApplication.getInstance().getPrefManager().getUser();
                        user.setVote(0); user.setRole(null);
                        String usename = response.getString("name");
                        // A JSON null comes back from getString as the text "null", and this turns
                        // it into a Java null for the user's name.
                        usename = usename.equals("null") ? null : response.getString("name");
                        user.setName(usename);
                        user.setLevel( response.getInt("level") );

                        MyApplication.getInstance().getPrefManager().storeUser(user);
                        MyApplication.getInstance().getPrefManager().setKeyUserNumLike( response.getInt("num_like") );
                        MyApplication.getInstance().getPrefManager().setUserNumGame( response.getInt("num_game") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumMission( response.getInt("num_mission") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumFollowers( response.getInt("num_followers") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumFollowing( response.getInt("num_following") );
                        MyApplication.getInstance().getPrefManager().setKeyUserLevelRaw( response.getInt("level_raw") );
                        // hide_level, hide_vip, hide_last_seen and blue_tick count any nonzero
                        // value as true, while active_location is true only for exactly 1. A value
                        // of 2 therefore sets the hide flags but clears active location.
                        MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(
                                response.getInt("hide_level")==0? false: true );
                        MyApplication.getInstance().getPrefManager().setKeyUserHideVip(
                                response.getInt("hide_vip")==0? false: true );
                        MyApplication.getInstance().getPrefManager().setKeyUserHideOnline(
                                response.getInt("hide_last_seen")==0 ? false: true );
                        MyApplication.getInstance().getPrefManager().setKeyUserActiveLocation(
                                response.getInt("active_location")==1 ? true: false );
                        MyApplication.getInstance().getPrefManager().setLastEspecialUserDate(
                                response.getString("especial_ex") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumName(
                                response.getInt("alias_change_number") );
                        MyApplication.getInstance().getPrefManager().setKeyUserImageId(
                                response.getString("image_id") );
                        MyApplication.getInstance().getPrefManager().setOffSupervisor(
                                response.getBoolean("lock_supervision") );
                        MyApplication.getInstance().getPrefManager().setActiveTombstoneId( response.getString("tombstone_id") );
                        MyApplication.getInstance().getPrefManager().setActiveGunId( response.getString("gun_id") );
                        MyApplication.getInstance().getPrefManager().setIsVerified( response.getInt("blue_tick")==0 ? false: true );

                        String ws_adress_str= response.getString("ws_address");
                        // The socket request is rebuilt only when the address actually changes. If
                        // the stored success server was 0, both the preference and the static
                        // index are reset to -1 so they no longer point at the old address.
                        if( !ws_adress_str.equals(MyApplication.WS_ADDRESS) ) {
                            // build a new socket request for the new address
                            MyApplication.WS_ADDRESS=ws_adress_str;
                            MyApplication.request = new Request.Builder().url(MyApplication.WS_ADDRESS).build();
                            if(MyApplication.getInstance().getPrefManager().getSuccessServer()==0) {
                                MyApplication.getInstance().getPrefManager().setSuccessServer(-1);
                                MyApplication.success_server_idx = -1;
                            }
                        }

                        //---show server messages---//
                        String message = response.getString("message");
                        // The server sends the literal "empty" when there is no message, and that
                        // hides the view.
                        if(!message.equals("empty")) {
                            server_message.setVisibility(View.VISIBLE);
                            server_message.setText(message);
                        }
                        else
                            server_message.setVisibility(View.GONE);
                        //------//

                        if(response.getInt("has_buy") != 0) {
                            shopping_coin.setImageResource(R.drawable.shop_icon);
                            MyApplication.getInstance().getPrefManager().setUserHasOffer(0);
                        }
                        else {
                            // A user with no purchase gets offer flag 1 below level 10 and 2 from
                            // level 10 up. Any purchase sets it to 0, whatever the level.
                            if(response.getInt("level") < 10) {
                                MyApplication.getInstance().getPrefManager().setUserHasOffer(1);
                            } else {
                                MyApplication.getInstance().getPrefManager().setUserHasOffer(2);
                            }
                            shopping_coin.setImageResource(R.drawable.shop_icon_off);
                        }

                        //---EspecialType---//
                        int especial_type= response.getInt("especial_type");
                        MyApplication.getInstance().getPrefManager().setKeyUserEspecialType(especial_type);
                        // The ">= 4" check must stay first, since every value from 4 up gets the
                        // premium hat. Zero, negatives and anything else fall through to the main
                        // hat.
                        if(especial_type>=4)
                            show_followers.setImageResource(R.drawable.premium_hat);
                        else if(especial_type==1)
                            show_followers.setImageResource(R.drawable.vip_hat);
                        else if(especial_type==2 || especial_type==3)
                            show_followers.setImageResource(R.drawable.cip_hat);
                        else
                            show_followers.setImageResource(R.drawable.main_hat);

                        //---Mail Status---//
                        if(response.getInt("is_pv") != 0) {
                            playSound(47);
                            Glide.with(MainActivity.this).load(R.raw.message).into(mail);
                        }
                        else
                            mail.setImageResource(R.drawable.mail_box);
                        
                        if(response.getBoolean("has_trophy")) { // has Trophy
                            anim_trophy.setVisibility(View.VISIBLE);
                            trophy_icon.setVisibility(View.INVISIBLE);
                            playSound(47);
                            Glide.with(MainActivity.this).load(R.raw.have_trophy).into(anim_trophy);
                        }
                        else {
                            anim_trophy.setVisibility(View.GONE);
                            trophy_icon.setVisibility(View.VISIBLE);
                            trophy_icon.setImageResource(R.drawable.trophy_icon);
                        }

                        //---UPDATE POINT, BUCK---//
                        if(prev_point != response.getInt("points")) { // has different coins
                            MyApplication.getInstance().getPrefManager().setPoint( response.getInt("points") );
                            point.setText(String.valueOf(response.getInt("points")));
                            int addedPointNum = response.getInt("points") - prev_point;
                            if(addedPointNum>0)
                                showUserCoinDialog(addedPointNum, "coin");
                        }

                        if(prev_buck != response.getInt("bucks")) {
                            MyApplication.getInstance().getPrefManager().setBuck( response.getInt("bucks") );
                            num_buck.setText(String.valueOf(response.getInt("bucks")));
                            int addedBuckNum = response.getInt("bucks") - prev_buck;
                            if(addedBuckNum>0)
                                showUserCoinDialog(addedBuckNum, "buck");
                        }

                        // Tip has no label on this screen. It is only stored, and an increase is
                        // announced.
                        if(prev_tip != response.getInt("user_tip")) {
                            MyApplication.getInstance().getPrefManager().setTip( response.getInt("user_tip") );
                            int addedTipNum = response.getInt("user_tip") - prev_tip;
                            if(addedTipNum>0)
                                showUserCoinDialog(addedTipNum, "tip");
                        }

                        // Clickability is recomputed only if points, bucks or level changed.
                        // room_info below triggers it again regardless.
                        if(prev_point != response.getInt("points") || prev_buck != response.getInt("bucks") || prev_level != response.getInt("level")) // Set clickable to which rooms are active for the user
                            setClickableForRooms( response.getInt("points"), response.getInt("bucks") );

                        //---SHOW MONEY DIALOG---//
                        if(response.getInt("points") < 100) {
                            generalDialogFragment = GeneralDialogFragment.newInstance(53,
                                    getResources().getString(R.string.you_can_add_your_point), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                            generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        }

                        //---SHOW NUMBER OF REQUESTS---//
                        int requests_num = response.getInt("num");
                        // The count is shown as is up to 10, and 11 or more shows "+10". Zero or
                        // negative hides the badge, and the hat animation is only set when there
                        // are requests.
                        if(requests_num > 0) {
                            requests_layout.setVisibility(View.VISIBLE);

                            animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.main_hat_animation);
                            show_followers.setAnimation(animation);
                            if(requests_num <= 10)
                                num_requests.setText(String.valueOf(requests_num));
                            else {
                                num_requests.setText("+" + String.valueOf(10));
                            }
                        }
                        else
                            requests_layout.setVisibility(View.GONE);

                        //---SHOW HELP NOTIFICATION---//
                        if(response.getBoolean("show_help")) {
                            help_icon.setVisibility(View.VISIBLE);
                            MyApplication.getInstance().getPrefManager().setShowHelpFlag(true);
                        }
                        else {
                            help_icon.setVisibility(View.GONE);
                            MyApplication.getInstance().getPrefManager().setShowHelpFlag(false);
                        }

                        //--- NUMBER OF AVAILABLE WHEELS---//
                        num_wheel=response.getInt("num_wheel");
                        // The dialog gets secondsToNextRoulette as it stood before this response,
                        // because time_wheel is only stored further down. On the first load it
                        // therefore gets 86400. is_showing_roulette stops a second wheel dialog
                        // when a later load also reports wheels.
                        if(response.getInt("num_wheel") > 0 && !is_showing_roulette && !savedInstanceStateDone) {
                            GeneralDialogFragment wheelDialog = GeneralDialogFragment.newInstance(40,
                                    String.valueOf(secondsToNextRoulette), String.valueOf(num_wheel), R.layout.dialog_chance_circle);
                            wheelDialog.show(getSupportFragmentManager(), "dialog");// spin the wheel
                            is_showing_roulette = true;
                        }


                        //---SHOW AND STORE REPUTATION---//
                        MyApplication.getInstance().getPrefManager().setKeyUserReputation(response.getInt("reputation"));
                        int plus_reputation = response.getInt("reputation_diff");
                        num_reputation.setVisibility(View.VISIBLE);
                        // A positive diff is shown with "+", a negative one with its own minus
                        // sign. Zero hides the badge, even though reputation is still stored.
                        if(plus_reputation > 0) {
                            num_reputation.setText("+" + String.valueOf(plus_reputation));
                            num_reputation.setBackgroundResource(R.drawable.reputation_plus_back);
                        }
                        else if(plus_reputation < 0) {
                            num_reputation.setText(String.valueOf(plus_reputation));
                            num_reputation.setBackgroundResource(R.drawable.chatroom_number_back);
                        }
                        else {
                            num_reputation.setVisibility(View.GONE);
                        }


                        //---STORE SECONDS TO NEXT FREE ROULETTE---//
                        secondsToNextRoulette= response.getLong("time_wheel");

                        //---STORE MULTIPY BUFFER SIZE---//
                        multipy_buffer_size = response.getInt("buffer_size");


                        //---STORE AGE STATUS---//
                        int age_status = response.getInt("age_status");
                        // Only a positive age status is stored. Zero or negative keeps the
                        // previous value.
                        if(age_status>0)
                            MyApplication.getInstance().getPrefManager().setKeyUserAgeStatus(age_status);


                        // active_frame and active_star are optional. When absent, the stored ids
                        // are left as they were.
                        if(response.has("active_frame") ) {
                            String new_active_frame_id = response.getString("active_frame");

                            // keep the stored frame id in sync with the server
                            if(!MyApplication.getInstance().getPrefManager().getActiveFrameId().equals(new_active_frame_id) ) {
                                MyApplication.getInstance().getPrefManager().setActiveFrameId(new_active_frame_id);
                            }
                        }

                        if(response.has("active_star") ) {
                            String new_active_star_id = response.getString("active_star");

                            // keep the stored star id in sync with the server
                            if(!MyApplication.getInstance().getPrefManager().getActiveStarId().equals(new_active_star_id) ) {
                                MyApplication.getInstance().getPrefManager().setActiveStarId(new_active_star_id);
                            }
                        }


                        // These prices overwrite static Config values for the whole process. Each
                        // key is required, and a missing one ends parsing here.
                        Config.PRICE_FIVE_THOUSAND = response.getInt("five_thousand");
                        Config.PRICE_FIVE_THOUSAND_OFF = response.getInt("five_thousand_off");

                        Config.PRICE_TWENTY_THOUSAND = response.getInt("twenty_thousand");
                        Config.PRICE_TWENTY_THOUSAND_OFF = response.getInt("twenty_thousand_off");

                        Config.PRICE_hundred_THOUSAND = response.getInt("one_hundred_thousand");
                        Config.PRICE_hundred_THOUSAND_OFF = response.getInt("one_hundred_thousand_off");

                        Config.PRICE_ESPECIAL_USER = response.getInt("especially_user");
                        Config.PRICE_ESPECIAL_USER_OFF = response.getInt("especially_user_off");

                        Config.PRICE_CIP_USER = response.getInt("cip_user");
                        Config.PRICE_CIP_USER_OFF = response.getInt("cip_user_off");

                        Config.PRICE_PREMIUM_USER = response.getInt("premium_user");
                        Config.PRICE_PREMIUM_USER_OFF = response.getInt("premium_user_off");

                        Config.PRICE_TIP = response.getInt("tip");
                        Config.PRICE_TIP_OFF = response.getInt("tip_off");

                        Config.PRICE_AMAZING_OFFER = response.getInt("amazing_offer");
                        Config.PRICE_AMAZING_OFFER_OFF = response.getInt("amazing_offer_off");

                        Config.PRICE_ESPECIAL_OFFER = response.getInt("especial_offer");
                        Config.PRICE_ESPECIAL_OFFER_OFF = response.getInt("especial_offer_off");

                        Config.PRICE_CHANGE_NAME = response.getInt("change_name");
                        Config.PRICE_CHANGE_NAME_OFF = response.getInt("change_name_off");

                        Config.PRICE_FIFTY_THOUSAND = response.getInt("fifty_thousand");
                        Config.PRICE_FIFTY_THOUSAND_OFF = response.getInt("fifty_thousand_off");


                        // update in case of need to update host name
                        if( !response.getString("host_name").equals( Config.BASE_IP ) ) {
                            Config.BASE_IP = response.getString("host_name");
                            EndPoints.reInitEndPoint();
                        }
                        // update in case of need to update support host name
                        if( !response.getString("support_host_name").equals( Config.SUPPORT_HOST ) ) {
                            Config.SUPPORT_HOST = response.getString("support_host_name");
                        }

                        //---UPDATE ROOM INFO AND DAY TIMES---//
                        if(response.has("room_info")) {
                            // Each entry updates only the first room with the same code. Codes not
                            // in RoomsList are skipped, so their day times and SocketListener
                            // levels are left unchanged. Code 10 is the exception: its classifier
                            // is stored before the match, whether or not a room 10 exists.
                            JSONArray datas = response.getJSONArray("room_info");
                            for(int i=0; i<datas.length(); i++) {
                                JSONObject levelObject = datas.getJSONObject(i);
                                int current_roomCode = levelObject.getInt("code");

                                if(current_roomCode == 10) { // pv classifier
                                    MyApplication.getInstance().getPrefManager().setPvUpperLevel( levelObject.getInt("classifier") );
                                }

                                for(int j=0; j<RoomsList.size(); j++) {
                                    if(RoomsList.get(j).getCode() == current_roomCode) {
                                        //SIDE EFFECT: storing static levels and day times
                                        switch (current_roomCode) {
                                            case 2:
                                                Config.DAY_TIME_YELLOW = levelObject.getInt("day_time");
                                                break;
                                            case 3:
                                                SocketListener.level1  =levelObject.getInt("level");
                                                Config.DAY_TIME_GREEN = levelObject.getInt("day_time");
                                                break;
                                            case 4:
                                                SocketListener.level2  =levelObject.getInt("level");
                                                Config.DAY_TIME_BLUE = levelObject.getInt("day_time");
                                                break;
                                            case 5:
                                                SocketListener.level3  =levelObject.getInt("level");
                                                Config.DAY_TIME_RED = levelObject.getInt("day_time");
                                                break;
                                            case 6:
                                                SocketListener.level4  =levelObject.getInt("level");
                                                Config.DAY_TIME_BLACK =levelObject.getInt("day_time");
                                                break;
                                            case 7:
                                                Config.DAY_TIME_PURPLE = levelObject.getInt("day_time");
                                                break;
                                            case 8:
                                                Config.DAY_TIME_CUP = levelObject.getInt("day_time");
                                                break;
                                        }

                                        RoomsList.get(j).setEnter_coin(levelObject.getInt("point"));
                                        RoomsList.get(j).setCivilian_coin(levelObject.getInt("civilian_coins"));
                                        RoomsList.get(j).setMafia_coin(levelObject.getInt("mafia_coins"));
                                        RoomsList.get(j).setIndependent_coin(levelObject.getInt("independent_coins"));
                                        RoomsList.get(j).setSupervisor_point(levelObject.getInt("supervisor_point"));
                                        RoomsList.get(j).setLevel(levelObject.getInt("level"));
                                        RoomsList.get(j).setRoles(levelObject.getString("roles"));
                                        RoomsList.get(j).setDay_time(levelObject.getInt("day_time"));
                                        RoomsList.get(j).setUp_level(levelObject.getInt("up_level"));
                                        RoomsList.get(j).setClassifier(levelObject.getInt("classifier"));

                                        break;
                                    }
                                }
                            }
                            roomAdapter.notifyDataSetChanged();

                            // check if user is able to enter the rooms or not
                            setClickableForRooms(
                                    MyApplication.getInstance().getPrefManager().getPoint(),
                                    MyApplication.getInstance().getPrefManager().getBuck()
                            );

                            // Set which room user is in
                            if(response.has("active_room_code") && response.getInt("active_room_code") != 0) {
                                int active_room = response.getInt("active_room_code");
                                // rooms 7 and 10 are never marked as active
                                for(int j=0; j<RoomsList.size(); j++) {
                                    Room current_room= RoomsList.get(j);
                                    if(current_room.getCode() == active_room && active_room != 7 && active_room != 10) {
                                        current_room.setIs_user_active(true);
                                        current_room.setIs_clickable(true);
                                        RoomsList.set(j, current_room);
                                    }
                                    else {
                                        current_room.setIs_user_active(false);
                                        RoomsList.set(j, current_room);
                                    }
                                }
                                roomAdapter.notifyDataSetChanged();
                            }
                            else {
                                for (int j = 0; j < RoomsList.size(); j++) {
                                    Room current_room = RoomsList.get(j);
                                    current_room.setIs_user_active(false);
                                    RoomsList.set(j, current_room);
                                }
                                roomAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse may be null, for example when no response arrived, and it is
                // logged as "null" in that case.
                NetworkResponse response = error.networkResponse;
                hideDialog();
                if(!MyApplication.show_logs)
                    checker.checkConnectivityWithDomains(MyApplication.domains);
                Log.e(TAG, "Volley error initial: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            //after posting parameters, we need to send it to server by the following method
            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                // The current host name and version code are sent with the token. The response's
                // host_name is compared with BASE_IP below.
                params.put("user_token",  MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("store", String.valueOf(Config.store));
                params.put("host_name", Config.BASE_IP);
                params.put("version_code", String.valueOf(getCodeVersion()));
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq,0);
    }

}
