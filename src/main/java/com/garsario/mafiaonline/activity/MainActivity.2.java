package com.garsario.mafiaonline.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.LiveFollowingAdapter;
import com.garsario.mafiaonline.adapter.RoomAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.BazarPay;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.SocketListener;
import com.garsario.mafiaonline.model.Live;
import com.garsario.mafiaonline.model.Room;

import ir.myket.billingclient.IabHelper;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Main lobby screen. It shows the room grid and the live-following list, and handles store setup,
 * purchase broadcasts and the double-press exit.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {

    String TAG = "Iran_Mafia";
    /**
     * Static so the room choice made before the options dialog is still available after it closes.
     */
    public static int current_room_code;
    public static int current_num_voice;
    /**
     * Click guard state shared by all room clicks: a busy flag and the time of the last accepted
     * click.
     */
    private boolean isClickInProgress = false;
    private long lastClickTime = 0;
    ImageView btnToggleLive;
    ImageView refresh, show_leaders, show_followers, mail, chance_wheel, coin_icon, show_reputations, setting;
    ImageView help_icon, buck_icon, trophy_icon, anim_trophy, plus_buck, plus_coin;
    TextView point;
    TextView num_buck, num_requests, num_reputation;
    ImageView taking_free_point, shopping_coin, show_profile, guid, history;
    RelativeLayout requests_layout, mail_layout, reputation_alert_layout;
    ConstraintLayout main, liveFollowingContainer;
    ProgressDialog pDialog;
    DisplayMetrics displayMetrics;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    RoomAdapter roomAdapter;
    RecyclerView liveRecyclerView;
    LinearLayoutManager linearLayoutManager;
    ArrayList<Live> LiveList = new ArrayList<>();
    LiveFollowingAdapter liveAdapter;
    LinearLayout main_bottom_bar, main_coin_cup_bar;
    CountDownTimer Timer;
    int exitFlag = 0;
    JustifiedTextView server_message;
    IabHelper mHelper;
    Typeface tf;
    private OnBackPressedCallback callback;
    Location current_location = null;
    BazarPay bazarPay;
    ArrayList<String> additionalSkuList = new ArrayList<>();
    private BroadcastReceiver messageBroadcastReceiver;

    LocationManager locationManager;
    LocationListener locationListener;

    ArrayList<Room> RoomsList = new ArrayList<>();
    GeneralDialogFragment generalDialogFragment, generalDialogFragment_set_name;
    TextView tvNoLiveFollowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        // Forces left-to-right layout whatever the device locale, so the screen keeps the same
        // arrangement.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        int point_holder = 0;
        int buck_holder = 0;

        // With no stored user or token, the login screen is launched.
        if (MyApplication.getInstance().getPrefManager().getUser() == null || MyApplication.getInstance().getPrefManager().getKeyUserToken() ==null ) {
            MyApplication.getInstance().launchLoginActivity(MainActivity.this);
        }
        // Stored balances may be null, in which case 0 is shown.
        if (MyApplication.getInstance().getPrefManager().getPoint() != null) {
            point_holder = MyApplication.getInstance().getPrefManager().getPoint();
        }
        if (MyApplication.getInstance().getPrefManager().getBuck() != null) {
            buck_holder = MyApplication.getInstance().getPrefManager().getBuck();
        }
        // A user without a name gets the set-name dialog right away.
        if (MyApplication.getInstance().getPrefManager().getUser().getName() == null) {
            generalDialogFragment_set_name = GeneralDialogFragment.newInstance(2, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
            generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
        }
        // The navigation bar colour is applied only on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.red_navigation));
        }
        // The font file name comes from MyApplication.fonts under the assets font/ folder.
        tf = Typeface.createFromAsset(getAssets(), "font/" + MyApplication.fonts);
        main = findViewById(R.id.main_constraint_layout);
        taking_free_point = findViewById(R.id.main_free_point);
        shopping_coin = findViewById(R.id.main_shopping_coin);
        show_profile = findViewById(R.id.main_show_profile);
        show_leaders = findViewById(R.id.main_show_leaders);
        guid = findViewById(R.id.main_guid);
        setting = findViewById(R.id.main_setting);
        history = findViewById(R.id.main_history);
        point = findViewById(R.id.main_user_point);
        refresh = findViewById(R.id.main_refresh);
        point.setTypeface(tf);
        server_message = findViewById(R.id.main_server_message);
        server_message.setTypeface(tf);
        num_requests = findViewById(R.id.main_alert_requests);
        num_reputation = findViewById(R.id.main_alert_reputations);
        num_reputation.setTypeface(MyApplication.tf_number);
        show_followers = findViewById(R.id.main_social_network);
        num_requests.setTypeface(tf);
        requests_layout = findViewById(R.id.main_request_layout);
        reputation_alert_layout = findViewById(R.id.main_reputation_layout);
        main_coin_cup_bar = findViewById(R.id.main_cup_coin_bar);
        coin_icon = findViewById(R.id.coin_main);
        trophy_icon = findViewById(R.id.main_show_trophies);
        buck_icon = findViewById(R.id.main_buck_icon);
        num_buck = findViewById(R.id.main_user_buck);
        num_buck.setTypeface(tf);
        mail = findViewById(R.id.main_social_mail);
        mail_layout = findViewById(R.id.main_mail_layout);
        chance_wheel = findViewById(R.id.main_chance_wheel);
        anim_trophy = findViewById(R.id.main_anim_trophy);
        plus_buck = findViewById(R.id.main_plus_buck);
        plus_coin = findViewById(R.id.main_plus_coin);
        show_reputations = findViewById(R.id.main_show_reputation);
        help_icon = findViewById(R.id.backup_icon);
        main_bottom_bar = findViewById(R.id.main_bottom_bar);
        btnToggleLive = findViewById(R.id.btn_toggle_live);
        tvNoLiveFollowing = findViewById(R.id.tv_no_live_following);
        liveFollowingContainer = findViewById(R.id.live_following_container);

        // The help icon is made visible here only when the stored flag asks for it.
        if (MyApplication.getInstance().getPrefManager().getShowHelpFlag()) {
            help_icon.setVisibility(View.VISIBLE);
        }
        taking_free_point.setOnClickListener(this);
        shopping_coin.setOnClickListener(this);
        show_profile.setOnClickListener(this);
        guid.setOnClickListener(this);
        setting.setOnClickListener(this);
        history.setOnClickListener(this);
        refresh.setOnClickListener(this);
        mail.setOnClickListener(this);
        chance_wheel.setOnClickListener(this);
        show_leaders.setOnClickListener(this);
        show_followers.setOnClickListener(this);
        trophy_icon.setOnClickListener(this);
        anim_trophy.setOnClickListener(this);
        buck_icon.setOnClickListener(this);
        num_buck.setOnClickListener(this);
        plus_coin.setOnClickListener(this);
        plus_buck.setOnClickListener(this);
        point.setText(String.valueOf(point_holder));
        show_reputations.setOnClickListener(this);
        help_icon.setOnClickListener(this);
        num_buck.setText(String.valueOf(buck_holder));


        // The progress dialog cannot be dismissed by the user, only from code.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        btnToggleLive.setOnClickListener(this);

        SoundPoolManager.instantiate(this);
        MyApplication.isInBackground = false;
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size is passed to both adapters for item sizing.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;


        recyclerView = findViewById(R.id.main_room_list);
        liveRecyclerView = findViewById(R.id.main_room_live_following);
        // The room list is fixed and built here. Click handlers look rooms up by adapter position,
        // so the order in this list is the order on screen. Role names are joined with the Arabic
        // comma U+060C.
        RoomsList.add(new Room(R.drawable.yellow_hall, 2, false, 100, 200, 200, 100, 30000, 10, 180, true, false, 5, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss), R.drawable.yellow_hat, 6));
        RoomsList.add(new Room(R.drawable.black_hall, 6, false, 2000, 3200, 2800, 100, SocketListener.level4, 10, 240, true, false, 10, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.black_hat, 4));
        RoomsList.add(new Room(R.drawable.green_hall, 3, false, 500, 700, 500, 100, SocketListener.level1, 10, 240, true, false, 7, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.green_hat, 5));
        RoomsList.add(new Room(R.drawable.red_hall, 5, false, 10000, 20000, 20000, 100, SocketListener.level3, 10, 360, false, false, -1, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.red_hat, 3));
        RoomsList.add(new Room(R.drawable.blue_hall, 4, false, 1000, 1600, 1400, 100, SocketListener.level2, 10, 240, false, false, 7, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.blue_hat, 4));
        RoomsList.add(new Room(R.drawable.purple_hall, 7, false, 400, 700, 600, 100, 30000, 10, 240, true, false, 7, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss), R.drawable.violet_hat, 5));


        roomAdapter = new RoomAdapter(this, R.layout.list_room, RoomsList, height, width, new RoomAdapter.ClickListener() {

            @Override
            public void onClick(View view, int position) {

                long currentTime = System.currentTimeMillis();
                int id= view.getId();
                // Two guards share one listener. A click within 500 ms of the last accepted one is
                // dropped, and that drop also clears isClickInProgress, so a quick second tap can
                // release a click that is still marked busy.
                if (currentTime - lastClickTime < 500) {
                    // Ignore click if it's within 500 ms of the last click
                    Log.e(TAG, "onClick: is lower than 500ms");
                    isClickInProgress = false;
                    return;
                }
                // lastClickTime moves only for clicks past the 500 ms window. A click that is then
                // refused as busy still restarts the window.
                lastClickTime = currentTime;
                if (isClickInProgress) {
                    Log.e(TAG, "onClick: is click in process");

                    // A click action is already in progress, ignore this click
                    return;
                }
                // Every branch that returns must clear this flag, or all later room clicks are
                // ignored. The enterRoom and getAudienceOption paths leave it set.
                isClickInProgress = true;

                if(id==R.id.list_room_img) {
                    // Room entry is blocked until the user has a name, matching the set-name
                    // dialog shown in onCreate.
                    if(MyApplication.getInstance().getPrefManager().getUser().getName()==null){
                        showSnackbar(getResources().getString(R.string.select_name_first));
                        isClickInProgress = false;
                        return;
                    }

                    Room room = RoomsList.get(position);
                    // A room that is neither clickable nor user-active is locked. The message says
                    // whether the user's level or the balance is short.
                    if (!room.getIs_clickable() && !room.getIs_user_active()) {
                        int level=room.getLevel();

                        if (MyApplication.getInstance().getPrefManager().getUser().getLevel() < level) {

                            // A required level above 30000 is treated as needing a newer app
                            // version rather than more play. The message names the store chosen by
                            // Config.store, and any other value gets the generic text.
                            if(level>30000) {
                                switch (Config.store) {
                                    case 1:
                                        showSnackbar(getResources().getString(R.string.please_update_app_from_bazar));
                                        break;
                                    case 2:
                                        showSnackbar(getResources().getString(R.string.please_update_app_from_myket));
                                        break;
                                    case 3:
                                        showSnackbar(getResources().getString(R.string.please_update_app_from_charkhone));
                                        break;
                                    default:
                                        showSnackbar(getResources().getString(R.string.please_update_app));
                                        break;
                                }
                            }else {
                                showSnackbar(getResources().getString(R.string.your_level_is_not_enough));
                            }
                        } else {
                            // Rooms with code 5 or 6 are paid in bucks, all others in points.
                            if (room.getCode()==6 || room.getCode()==5 ) {
                                showSnackbar(getResources().getString(R.string.you_have_not_enough_bucks));
                            } else {
                                showSnackbar(getResources().getString(R.string.you_have_not_enough_points));
                            }
                        }
                        isClickInProgress = false;
                        return;
                    }


                    // enterRoom takes its arguments as strings, so the numeric room fields are
                    // converted here.
                    String code = String.valueOf(room.getCode());
                    String level = String.valueOf(room.getLevel());
                    String num_voice = String.valueOf(room.getNum_voice());
                    // Check if the code is "5" or "6"
                    if (code.equals("5") || code.equals("6")) {
                        current_room_code = Integer.parseInt(code);
                        current_num_voice=Integer.parseInt(num_voice);
                        SoundPoolManager.playSound(46, 0);
                        GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(64, String.valueOf(room.getEnter_coin()), String.valueOf(room.getSupervisor_point()), R.layout.dialog_enter_options);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        isClickInProgress = false;
                        return;

                    } else {
                        // Continue with room opening logic
                        SoundPoolManager.playSound(2, 0);
                        enterRoom(code, num_voice, "1");

                    }
                }

                else if (id == R.id.list_room_info) {
                    playSound(46);
                    Room room = RoomsList.get(position);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("code", room.getCode());
                        json.put("enter_coin", room.getEnter_coin());
                        json.put("mafia_coin", room.getMafia_coin());
                        json.put("independent_coin", room.getIndependent_coin());
                        json.put("civilian_coin", room.getCivilian_coin());
                        json.put("level", room.getLevel());
                        json.put("num_people", room.getNum_people());
                        json.put("roles", room.getRoles());
                        json.put("add_bot", room.getAdd_bot());
                        json.put("show_roles", room.getShow_roles());
                        json.put("day_time", room.getDay_time());
                        json.put("num_voice", room.getNum_voice());
                        json.put("up_level", room.getUp_level());
                        json.put("classifier", room.getClassifier());
                        // The room details travel to dialog type 9 as one JSON string. If building
                        // it throws, no dialog appears and the flag is still cleared below.
                        generalDialogFragment = GeneralDialogFragment.newInstance(9, json.toString(), room.getCode().toString(), R.layout.dialog_room_informaition);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    } catch (Exception ignored) {
                    }
                    isClickInProgress = false;


                }

                else if(id==R.id.list_room_icon ){
                    Log.e(TAG, "onClick: clicked here" );

                    Room room = RoomsList.get(position);
                // The icon acts only for rooms 5 and 6 while the user is not active there. Every
                // other case just releases the click guard.
                if(!room.getIs_user_active() && (room.getCode()==5 || room.getCode()==6)) {
                    String code=String.valueOf(room.getCode());
                    SoundPoolManager.playSound(46, 0);
                    current_room_code=room.getCode();
                    current_num_voice=room.getNum_voice();
                    getAudienceOption(code);
                }
                else {
                    isClickInProgress = false;
                }
                }

            }


            @Override
            public void onLongClick(View view, int position) {
            }
    }
        );

        recyclerView.setAdapter(roomAdapter);

        // Rooms are shown in a two-column grid.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager); //layoutManager
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //item animator


        liveAdapter = new LiveFollowingAdapter(
                MainActivity.this,
                R.layout.list_live,
                LiveList,
                width,
                new LiveFollowingAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        int id = view.getId();

                        if (id == R.id.live_followers_image || id == R.id.private_active_room) {
                            Live live = LiveList.get(position);
                            // Entries without a user id are ignored, since the server check needs
                            // one.
                            if(live.getUser_id() != null) {

                                SoundPoolManager.playSound(2, 0);
                                checkServerAvailable(false, true, live.getUser_id());
                            }
                        }
                        else if (id == R.id.live_followers_bio) {

                            // The literal "empty" is stored as a no-bio marker, so it is treated
                            // like null and no dialog opens.
                            if(LiveList.get(position).getBio() != null && !LiveList.get(position).getBio().equals("empty")) {
                                GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(37, LiveList.get(position).getBio(), getResources().getString(R.string.private_hall_title), R.layout.dialog_alert_on_button);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                            }
                        }

                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    // A long press only does something on a user who is currently live.
                    if(view.getId()==R.id.live_followers_image &&  LiveList.get(position).getIs_live()) {
                        String user_id = LiveList.get(position).getUser_id();
                        getAllRolesPrivate(user_id);
                    }

                    }
                }
        );
        liveRecyclerView.setAdapter(liveAdapter);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        liveRecyclerView.setLayoutManager(linearLayoutManager);
        liveRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a 20 px gap to the right of every live item, including the last one.
        liveRecyclerView.addItemDecoration(new HorizantalSpaceItemDecoration(20));

        // Room clickability is set from the balances read from prefs at the top of onCreate.
        setClickableForRooms(point_holder, buck_holder);


        // Config.store picks the billing path. Stores 1 to 3 use IabHelper with their own key, and
        // 3 also runs isBazarInstalled. Store 4 uses BazarPay instead. Any other value leaves both
        // mHelper and bazarPay null.
        switch (Config.store){
            case 1:

                String base64EncodedPublicKey = "BAZAAR_PUBLIC_KEY_PLACEHOLDER";
                mHelper = new IabHelper(this, base64EncodedPublicKey)
                        .enableDebugLogging(true);

                break;
            case 2:
                String x = "MYKET_PUBLIC_KEY_PLACEHOLDER";
                mHelper = new IabHelper(this, x).enableDebugLogging(true);
                break;
            case 3:
                String base64EncodedPublicKey2 = "CHARKHONEH_PUBLIC_KEY_PLACEHOLDER";
                mHelper = new IabHelper(this, base64EncodedPublicKey2).enableDebugLogging(true);
                isBazarInstalled();
                break;
            case 4:
                bazarPay = new BazarPay(this, this);
                break;
        }

        // Product ids for the store items. Their spelling has to match the ids defined in the
        // store.
        additionalSkuList.add("five_thousand");
        additionalSkuList.add("twenty_thousand");
        additionalSkuList.add("one_hundred_thousand");
        additionalSkuList.add("change_name");
        additionalSkuList.add("fix_block");
        additionalSkuList.add("especially_user");
        additionalSkuList.add("especial_offer");
        additionalSkuList.add("amazing_offer");
        additionalSkuList.add("fifty_thousand");
        additionalSkuList.add("chance_wheel");
        additionalSkuList.add("cip_user");
        additionalSkuList.add("premium_user");
        additionalSkuList.add("tip");


        messageBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without an action are ignored.
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {

                        case "pushBuySuccessNotification":
                            Log.i(TAG, "room: text message success buy received");
                            handleBuySuccessNotification(intent);
                            break;
                        case "pushBuyFailNotification":
                            Log.i(TAG, "room: text message failed buy received");
                            handleBuyFaildNotification(intent);
                            break;
                        case "pushMessageRoomNotification":
                            handleMessageRoomNotification(intent);
                            break;
                    }

                }
            }
        };

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // current_location stays null until the listener receives its first fix. It only keeps the
        // latest location.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                current_location = location;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {

            }
            @Override
            public void onProviderDisabled(String provider) {
            }
        };

        callback = new OnBackPressedCallback(true ) {

            @Override
            public void handleOnBackPressed() {
                exitFlag++;
                if (exitFlag == 1) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.do_you_want_to_exit_click_twoice), Toast.LENGTH_SHORT).show();
                }
                // Each back press starts its own 2.1 s timer that ticks once a second, and
                // CountDownTimer ticks once right at start. Example: press at 0 s sets exitFlag to
                // 1 and shows the toast. Press at 1.5 s sets it to 2, and that new timer's first
                // tick calls finish.
                Timer = new CountDownTimer(2100, 1000) {
                    public void onTick(long millisUntilFinished) {
                        if (exitFlag > 1) {
                            Timer.cancel();
                            SoundPoolManager.cleanUp();
                            hideDialog();
                            finish();
                        }
                    }

                    // If no second press arrives within 2.1 s, the count goes back to 0. A press
                    // at 2.5 s then counts as a first press again and shows the toast.
                    public void onFinish() {
                        exitFlag = 0;
                    }
                }.start();

            }

        };
        getOnBackPressedDispatcher().addCallback(MainActivity.this, callback);


        // The guide hint is shown only if it has not been shown yet, the user has a name and the
        // level is below 50.
        if (!MyApplication.getInstance().getPrefManager().getShowGuidAttention() && MyApplication.getInstance().getPrefManager().getUser().getName() !=null && MyApplication.getInstance().getPrefManager().getUser().getLevel() < 50) {
            showGuid(getResources().getString(R.string.play_guidness), getResources().getString(R.string.play_guidness_exp), R.id.main_guid);

        }
        setIconsSize();
        // When offline, the server message area is reused to ask the user to check the connection
        // and refresh.
        if(!MyApplication.getInstance().CheckForInternetConnection()) {
            server_message.setVisibility(View.VISIBLE);
            server_message.setText(getResources().getString(R.string.check_internet_and_refresh));
        }

        // The receiver also handles pushMessageRoomNotification, but only the two buy actions are
        // registered here.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver, new IntentFilter("pushBuySuccessNotification"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver, new IntentFilter("pushBuyFailNotification"));
    }

    /**
     * Item decoration that adds a fixed right offset to each item in the horizontal live list.
     */
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            outRect.right = horizantalSpaceWidth;
        }
    }



}
