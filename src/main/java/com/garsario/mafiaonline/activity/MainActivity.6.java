package com.garsario.mafiaonline.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.TransitionManager;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.LiveFollowingAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.NotificationUtils;
import com.garsario.mafiaonline.model.Live;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements View.OnClickListener,
        GeneralDialogFragment.OnDialogFragmentClickListener,
        StoreDialogFragment.StoreDialogListener{
    /**
     * Static, so it is shared by every instance of this activity. It is null until the first
     * onResume. onResume sets it false; onPause and onSaveInstanceState set it true.
     */
    private static Boolean savedInstanceStateDone;
    String TAG = "Iran_Mafia";
    
    private BroadcastReceiver messageBroadcastReceiver;


    private boolean isOpenInstagram = false;
    private boolean isClickInProgress = false;
    /**
     * Boxed and static; it stays null until something assigns it.
     */
    public static Boolean roulette_timer_is_running;


    ImageView chance_wheel;
    ImageView btnToggleLive;

    ImageView history;
    ImageView setting;
    ImageView buck_icon;
    ImageView coin_icon;
    ImageView plus_coin;
    ImageView plus_buck;
    ImageView refresh;
    TextView point;

    ImageView show_followers;


    ImageView mail;
    RelativeLayout requests_layout;
    RelativeLayout mail_layout;
    RelativeLayout reputation_alert_layout;

    /*lamp*/
    ImageView guid;


    LinearLayout main_bottom_bar;
    LinearLayout main_coin_cup_bar;
    ConstraintLayout liveFollowingContainer;

    DisplayMetrics displayMetrics;
    LiveFollowingAdapter liveAdapter;
    boolean isLiveListOpen = false;
    ArrayList<Live> LiveList = new ArrayList<>();
    

    /**
     * Returns true only when Play Services reports SUCCESS. A user-resolvable error shows the
     * system dialog with request code 9000. Any other error finishes the activity. Both failure
     * paths return false.
     */
    private boolean checkPlayServices() {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int googlePlayServicesCheck = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (googlePlayServicesCheck != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(googlePlayServicesCheck)) {
                googleApiAvailability.getErrorDialog(this, googlePlayServicesCheck,
                        9000).show();
            } else {
                Log.i(TAG, "This device is not supported. Google Play Services not installed!");
                showSnackbar(getResources().getString(R.string.This_device_is_not_supported_Google_Play_Servic));
                finish();
            }
            return false;
        }
        return true;
    }
    

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop Main: on onStop");
        super.onStop();
    }


    @Override
    protected void onRestart() {
        Log.i(TAG, "onRestart Main: on Restart");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume Main: on resume");
        // Marks the activity as in the foreground again until the next onPause or
        // onSaveInstanceState.
        savedInstanceStateDone = false;
        point.setText(String.valueOf(MyApplication.getInstance().getPrefManager().getPoint()));

        MyApplication.isInBackground = false;
        // Only local broadcasts with exactly this action string reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver,
                new IntentFilter("pushMessageRoomNotification"));


        if(isOpenInstagram){
            checkFollowInstagram();
        }

        NotificationUtils.clearNotifications();

        initService();
        isBazarInstalled();

        getAllPlayersInRoom();
        getAllInitialData();

        // A live panel left open when the activity paused is closed on return. It hides both the
        // list and the empty text and re-centers the toggle button.
        if(isLiveListOpen){
            toggleLiveListUi(false, false);
        }
    }

    /**
     * Sizes views against a 1080x2116 reference screen. Widths scale by screen width / 1080 and
     * heights by screen height / 2116, so proportions change on screens with another aspect ratio.
     * Example: a 300px width dimension on a 720-wide screen gives 300 * 720 / 1080 = 200.
     */
    private void setIconsSize(){
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        int mainHeight = 2116;
        int mainWidth = 1080;

        ConstraintLayout.LayoutParams coinCupLP = (ConstraintLayout.LayoutParams)main_coin_cup_bar.getLayoutParams();
        coinCupLP.height = (int) (getResources().getDimension(R.dimen.main_coin_cup_bar_height)*screenHeight/mainHeight);
        coinCupLP.width = (int) (getResources().getDimension(R.dimen.main_coin_cup_bar_width)*screenWidth/mainWidth);
        coinCupLP.rightToRight = R.id.main_constraint_layout;
        coinCupLP.topToTop = R.id.main_constraint_layout;
        // Margins are (left, top, right, bottom), so only top and right are set. The literals 2116
        // and 1080 must stay equal to mainHeight and mainWidth. Multiplying before the integer
        // division keeps precision: 25 * 1411 / 2116 = 16.
        coinCupLP.setMargins(0, 25*screenHeight/2116, 25*screenWidth/1080, 0);
        main_coin_cup_bar.setLayoutParams(coinCupLP);


        ConstraintLayout.LayoutParams hatLP = (ConstraintLayout.LayoutParams)show_followers.getLayoutParams();
        hatLP.width = (int) (getResources().getDimension(R.dimen.main_hat_width)*screenWidth/mainWidth);
        hatLP.setMargins(0, 0, 0, 30*screenWidth/1080);
        show_followers.setLayoutParams(hatLP);

        RelativeLayout.LayoutParams mailLP = (RelativeLayout.LayoutParams) mail.getLayoutParams();
        mailLP.height = (int) (getResources().getDimension(R.dimen.main_mail_height)*screenHeight/mainHeight);
        mail.setLayoutParams(mailLP);

        ConstraintLayout.LayoutParams reputationLP = (ConstraintLayout.LayoutParams) reputation_alert_layout.getLayoutParams();
        reputationLP.width = (int) (getResources().getDimension(R.dimen.main_reputation_width)*screenWidth/mainWidth);
        // Height is derived from the width dimension and the width ratio, so the view stays
        // square.
        reputationLP.height = (int) (getResources().getDimension(R.dimen.main_reputation_width)*screenWidth/mainWidth);
        reputationLP.setMargins(0, 0, 40*screenWidth/1080, 40*screenWidth/1080);
        reputation_alert_layout.setLayoutParams(reputationLP);

        ConstraintLayout.LayoutParams requestRelativeLayoutLP = (ConstraintLayout.LayoutParams) requests_layout.getLayoutParams();
        // These sizes are fixed density-independent values and are not scaled to the reference
        // screen.
        requestRelativeLayoutLP.width = MyApplication.getInstance().densityToPixel(40, false);
        requestRelativeLayoutLP.height = MyApplication.getInstance().densityToPixel(30, false);
        requests_layout.setLayoutParams(requestRelativeLayoutLP);

        ConstraintLayout.LayoutParams btnToggleLiveParams = (ConstraintLayout.LayoutParams) btnToggleLive.getLayoutParams();
        btnToggleLiveParams.height = MyApplication.getInstance().densityToPixel(60, false);
        btnToggleLive.setLayoutParams(btnToggleLiveParams);

        ConstraintLayout.LayoutParams relativeLayoutLP = (ConstraintLayout.LayoutParams) mail_layout.getLayoutParams();
        relativeLayoutLP.setMargins(40*screenWidth/1080, 0, 0, 30*screenWidth/1080);
        mail_layout.setLayoutParams(relativeLayoutLP);

        ConstraintLayout.LayoutParams lampLP = (ConstraintLayout.LayoutParams) guid.getLayoutParams();
        lampLP.height = (int) (getResources().getDimension(R.dimen.main_lamp_height)*screenHeight/mainHeight);
        guid.setLayoutParams(lampLP);

        // One size shared by the four bottom buttons keeps them square and equal.
        int buttonSize = (int) (getResources().getDimension(R.dimen.height_Of_button_main)*screenWidth/mainWidth);
        android.widget.LinearLayout.LayoutParams settingLP = (LinearLayout.LayoutParams) setting.getLayoutParams();
        settingLP.height = buttonSize;
        settingLP.width = buttonSize;
        setting.setLayoutParams(settingLP);

        android.widget.LinearLayout.LayoutParams refreshLP = (LinearLayout.LayoutParams) refresh.getLayoutParams();
        refreshLP.height = buttonSize;
        refreshLP.width = buttonSize;
        refresh.setLayoutParams(refreshLP);

        android.widget.LinearLayout.LayoutParams historyLP = (LinearLayout.LayoutParams) history.getLayoutParams();
        historyLP.height = buttonSize;
        historyLP.width = buttonSize;
        history.setLayoutParams(historyLP);

        android.widget.LinearLayout.LayoutParams chanceWheelLP = (LinearLayout.LayoutParams) chance_wheel.getLayoutParams();
        chanceWheelLP.height = buttonSize;
        chanceWheelLP.width = buttonSize;
        chance_wheel.setLayoutParams(chanceWheelLP);

        LinearLayout.LayoutParams coinLP = (LinearLayout.LayoutParams) coin_icon.getLayoutParams();
        coinLP.width = (int) (getResources().getDimension(R.dimen.main_coin)*screenWidth/mainWidth);
        coin_icon.setLayoutParams(coinLP);

        LinearLayout.LayoutParams plusBuckLP = (LinearLayout.LayoutParams) plus_buck.getLayoutParams();
        plusBuckLP.width = (int) (getResources().getDimension(R.dimen.main_plus)*screenWidth/mainWidth);
        plus_buck.setLayoutParams(plusBuckLP);

        LinearLayout.LayoutParams plusCoinLP = (LinearLayout.LayoutParams) plus_coin.getLayoutParams();
        plusCoinLP.width = (int) (getResources().getDimension(R.dimen.main_plus)*screenWidth/mainWidth);
        plus_coin.setLayoutParams(plusCoinLP);

        LinearLayout.LayoutParams buckIconLP = (LinearLayout.LayoutParams) buck_icon.getLayoutParams();
        buckIconLP.width = (int) (getResources().getDimension(R.dimen.main_buck)*screenWidth/mainWidth);
        buck_icon.setLayoutParams(buckIconLP);

        ConstraintLayout.LayoutParams mainBottomBarLP = (ConstraintLayout.LayoutParams) main_bottom_bar.getLayoutParams();
        mainBottomBarLP.height = MyApplication.getInstance().densityToPixel(90, false);
        main_bottom_bar.setLayoutParams(mainBottomBarLP);
    }
    

    /**
     * Alternative sizing that uses a single width-based scale for both axes, so views keep their
     * aspect ratio. Example: on a 720-wide screen scale = 0.667, so 110 becomes 73 and 316x170
     * becomes 210x113.
     */
    private void setIconsSize2(){
        int screenWidth = displayMetrics.widthPixels;
        float scale = ((float)screenWidth/(float)1080);

        autoScaleView(main_coin_cup_bar, 316, 170, scale);
        autoScaleView(show_followers, 160, -1, scale);
        autoScaleView(reputation_alert_layout, 130, 130, scale);

        autoScaleView(setting, 110, 110, scale);
        autoScaleView(refresh, 110, 110, scale);
        autoScaleView(history, 110, 110, scale);
        autoScaleView(chance_wheel, 110, 110, scale);

        // Only the left and bottom margins change; the other layout params already on the view are
        // kept.
        ConstraintLayout.LayoutParams mailLP = (ConstraintLayout.LayoutParams) mail_layout.getLayoutParams();
        mailLP.leftMargin = (int)(40f * scale);
        mailLP.bottomMargin = (int)(30f * scale);
        mail_layout.setLayoutParams(mailLP);
    }


    /**
     * Scales a design size given in pixels at 1080 wide. A size of 0 or less leaves that dimension
     * as it is, so -1 means "keep the layout's value". Any scaled size is floored at 50px: at
     * scale 0.4, 110 * 0.4 = 44 becomes 50. A null view is ignored.
     */
    private void autoScaleView(View view, int width, int height, float scale){
        if(view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(width > 0){
            params.width = Math.max((int)((float)width * scale), 50);
        }
        if(height > 0){
            params.height = Math.max((int)((float)height * scale), 50);
        }
        view.setLayoutParams(params);
    }



    /**
     * Requires a connection; when offline it shows a snackbar and never shows the progress dialog.
     * The dialog is hidden again on success, on a Volley error, and when building the request
     * throws.
     */
    private void getAllLiveFollowing(){
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        try {
            // The _ID_ placeholder in the endpoint is replaced with the stored user's id.
            String url = EndPoints.USER_LIVE_FOLLOWING.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

            StringRequest strReq = new StringRequest(Request.Method.GET, url,
                    response -> {
                        if (MyApplication.show_logs)
                            Log.e(TAG, "get live following response: " + response);
                        hideDialog();

                        try {
                            JSONObject obj = new JSONObject(response);

                            // check for error
                            if (!obj.getBoolean("error")) {
                                JSONArray users = obj.getJSONArray("users");
                                // Entries are replaced, not appended. The list is cleared only
                                // when the server reports no error, so an error reply keeps the
                                // previous entries.
                                LiveList.clear();
                                if(users.length() > 0){
                                    for (int i = 0; i < users.length(); i++) {
                                        JSONObject user = users.getJSONObject(i);
                                        Live live = new Live();

                                        live.setUser_id(user.getString("user_id"));
                                        live.setName(user.getString("name"));
                                        live.setBio(user.getString("banner"));
                                        // The server's literal string "null" is stored as a Java
                                        // null image source.
                                        live.setImg_src(user.getString("image").equals("null")?null:user.getString("image"));
                                        live.setIs_live(user.getBoolean("is_live"));
                                        live.setEspecial_type(user.getInt("especial_type"));
                                        live.setIs_voice(user.getBoolean("is_voice"));

                                        LiveList.add(live);
                                    }
                                }
                                liveAdapter.notifyDataSetChanged();
                                // Opens the panel. An empty array shows the no-live text instead
                                // of the list.
                                toggleLiveListUi(true, users.length() > 0);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                hideDialog();
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            });
            MyApplication.getInstance().addToRequestQueue(strReq, 0);
        }
        catch (Exception e){
            hideDialog();
        }
    }

    /**
     * beginDelayedTransition must come before applyTo so the constraint changes animate. A
     * horizontal bias of 0 moves the toggle button to the start; 0.5 centers it. isLiveListOpen
     * mirrors the state that was applied.
     */
    private void toggleLiveListUi(boolean isOpen, boolean hasData){
        TransitionManager.beginDelayedTransition(liveFollowingContainer);
        ConstraintSet set = new ConstraintSet();
        set.clone(liveFollowingContainer);

        if(isOpen) {
            set.setHorizontalBias(R.id.btn_toggle_live, 0f);
            if (hasData) {
                set.setVisibility(R.id.main_room_live_following, View.VISIBLE);
                set.setVisibility(R.id.tv_no_live_following, View.GONE);
            }
            else{
                set.setVisibility(R.id.main_room_live_following, View.GONE);
                set.setVisibility(R.id.tv_no_live_following, View.VISIBLE);
            }
            isLiveListOpen = true;
        }
        else{
            set.setVisibility(R.id.main_room_live_following, View.GONE);
            set.setVisibility(R.id.tv_no_live_following, View.GONE);
            set.setHorizontalBias(R.id.btn_toggle_live, 0.5f);
            isLiveListOpen = false;
        }
        set.applyTo(liveFollowingContainer);
    }


    /**
     * Silent refresh of the same data. It does nothing offline, shows no progress dialog and does
     * not open or close the panel; it only updates the adapter.
     */
    private void getLiveFollowingList(){
        if (MyApplication.getInstance().CheckForInternetConnection()) {
            try {
                String url = EndPoints.USER_LIVE_FOLLOWING.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

                StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (MyApplication.show_logs)
                            Log.e(TAG, "get live following response: " + response);

                        try {
                            JSONObject obj = new JSONObject(response);

                            // check for error
                            if (!obj.getBoolean("error")) {
                                JSONArray users = obj.getJSONArray("users");
                                LiveList.clear();
                                if(users.length() > 0){
                                    for(int i=0; i< users.length(); i++){
                                        JSONObject user = users.getJSONObject(i);

                                        String user_id = user.getString("user_id");
                                        String name = user.getString("name");
                                        String bio = user.getString("banner");
                                        String img_src = user.getString("image").equals("null")?null:user.getString("image");
                                        Boolean is_live = user.getBoolean("is_live");
                                        Boolean is_voice_room = user.getBoolean("is_voice");
                                        int especial_type = user.getInt("especial_type");

                                        Live live = new Live();

                                        live.setUser_id(user_id);
                                        live.setName(name);
                                        live.setBio(bio);
                                        live.setImg_src(img_src);
                                        live.setIs_live(is_live);
                                        live.setEspecial_type(especial_type);
                                        live.setIs_voice(is_voice_room);

                                        LiveList.add(live);
                                    }
                                }
                                liveAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley leaves networkResponse null when no response arrived, such as on
                        // a timeout. The log line then reads "code: null".
                        NetworkResponse networkResponse = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                });
                // Adding request to request queue
                MyApplication.getInstance().addToRequestQueue(strReq, 0);
            } catch (Exception e) {
            }
        }
    }
    
    @Override
    protected void onPause() {
        Log.i(TAG, "onPause Main: onpause");
        savedInstanceStateDone = true;
        releaseService();
        MyApplication.isInBackground = true;
        // Clears the click guard so a click can be handled after the activity resumes.
        isClickInProgress = false;

        try {
            // When the flag is null, unboxing throws inside the try. The catch then lets onPause
            // still reach super.onPause().
            if (roulette_timer_is_running) {
                if(GeneralDialogFragment.roulette_timer != null){
                    GeneralDialogFragment.roulette_timer.cancel();
                }
            }
            roulette_timer_is_running= false;

        }catch (Exception e){
            Log.i(TAG, "onPause Main: roulette timer catch ");


        }

        // super.onPause() runs after the activity's own pause work.
        super.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        savedInstanceStateDone = true;
    }

}
