/*
 * Shows the signed-in user's conversation list, keeps it current while the screen is visible, and
 * opens a chat room when a row is tapped. Each onResume fetches the list over HTTP, registers a
 * local broadcast receiver and opens a WebSocket; onPause undoes the last two. The network
 * response and incoming pushes both rewrite messenger_array_list, the list the adapter draws, so
 * the rows always show its order. The floating button offers a personal chat or a new group, and
 * the group flow comes back through the activity result launcher. Sounds are muted by a static
 * flag once the screen is paused or its state is saved.
 */
package com.garsario.mafiaonline.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.MessengerListAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.MySQLiteHelper;
import com.garsario.mafiaonline.helper.NotificationUtils;
import com.garsario.mafiaonline.helper.SocketListener;
import com.garsario.mafiaonline.model.MessengerList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessengerListActivity extends AppCompatActivity {

    ListView messengerList;
    MessengerListAdapter messengerListAdapter;
    /**
     * Backing list handed to the adapter by reference: every change here must be followed by
     * notifyDataSetChanged, and a list position is used directly as an index into it when a row is
     * tapped.
     */
    ArrayList<MessengerList> messenger_array_list = new ArrayList<>();
    ProgressDialog pDialog;
    MySQLiteHelper sqLiteHelper;
    boolean is_loading = false ;
    int heightOfScreen, widthOfScreen;

    FloatingActionButton add_btn;
    LinearLayout messenger_title_layout;
    ImageView back_btn;
    TextView banner ;

    /**
     * Registered in onResume and unregistered in onPause, so pushes reach this screen only while
     * it is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    // Brings the pushes of new messages while the list is in the foreground.
    private WebSocket webSocket;

    /**
     * Both dialog helpers check isShowing first, so repeated show or hide calls from overlapping
     * paths are harmless.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; results are routed to onActivityResult below.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger_list);

        // Forces left-to-right layout whatever the device language, so the layout does not mirror.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // With no stored user or token, the login screen is launched and this screen closes.
        if (MyApplication.getInstance().getPrefManager().getUser() == null || MyApplication.getInstance().getPrefManager().getKeyUserToken() == null) {
            MyApplication.getInstance().launchLoginActivity(MessengerListActivity.this);
            finish();
            return;
        }

        //Create Progress dialog
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        // Fills the shared static MyApplication.displayMetrics before the adapter is built,
        // because the adapter receives its width and height pixels at construction.
        getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);

        messengerListAdapter = new MessengerListAdapter(MessengerListActivity.this, R.layout.list_messenger, messenger_array_list, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        messengerList = findViewById(R.id.messenger_list);
        add_btn = findViewById(R.id.messenger_add_button);
        messengerList.setAdapter(messengerListAdapter);

        // Read again to cache the screen size in fields used by setIconSize.
        getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        heightOfScreen = MyApplication.displayMetrics.heightPixels;
        widthOfScreen = MyApplication.displayMetrics.widthPixels;

        sqLiteHelper = new MySQLiteHelper(MessengerListActivity.this);

        messenger_title_layout = findViewById(R.id.messenger_title_layout);
        back_btn = findViewById(R.id.messenger_back_btn);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Passes the tapped row's identity and read-status fields to the chat room; position
        // indexes messenger_array_list, which is the adapter's own list.
        messengerList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MessengerListActivity.this, MessageRoomActivity.class);
            intent.putExtra("user_id", messenger_array_list.get(position).getId());
            intent.putExtra("user_name", messenger_array_list.get(position).getName());
            intent.putExtra("user_image", messenger_array_list.get(position).getImage());

            intent.putExtra("my_last_seen_id", messenger_array_list.get(position).getLastSeenMessageId());

            intent.putExtra("target_last_seen_id", messenger_array_list.get(position).getTargetLastSeenMessageId());
            intent.putExtra("has_blue_tick", messenger_array_list.get(position).isHasBlueTick());

            startActivity(intent);
        });

        // Only the "pushMessageRoomNotification" action is handled; other actions and intents
        // without an action are ignored.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null){
                    switch (intent.getAction()) {
                        case "pushMessageRoomNotification":
                            handlePushNotification(intent);
                            break;
                    }
                }
            }
        };

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseActionDialog();
            }
        });

        setIconSize();
    }

    /**
     * Offers two choices: index 0 plays sound 46 and opens FollowActivity; index 1 opens
     * ChooseContactsActivity through the launcher with ekip_id 0 and the literal string "null" for
     * name and image, so its result comes back to onActivityResult.
     */
    private void chooseActionDialog() {
        String[] items = {
                getResources().getString(R.string.personal_chat),
                getResources().getString(R.string.create_group),
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(MessengerListActivity.this);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0){
                    playSound(46);
                    Intent intent = new Intent(MessengerListActivity.this, FollowActivity.class);
                    startActivity(intent);
                } else if (which == 1){
                    Intent intent = new Intent(MessengerListActivity.this, ChooseContactsActivity.class);
                    intent.putExtra("ekip_id", 0);
                    intent.putExtra("ekip_name", "null");
                    intent.putExtra("ekip_image", "null");
                    launcher.launch(intent);
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Scales dimensions by the screen size: margins by width/1080 and height/2094, the back icon
     * by width/1080 and the title bar by height/2094. For example, a 40 px margin on a 540 px wide
     * screen becomes 40 * 540 / 1080 = 20 px.
     */
    private void setIconSize() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) add_btn.getLayoutParams();
        params.setMargins(0, 0,
                (int) ((getResources().getDimension(R.dimen.messenger_floating_margin) * widthOfScreen) / 1080),
                (int) ((getResources().getDimension(R.dimen.messenger_floating_margin) * heightOfScreen) / 2094));
        add_btn.setLayoutParams(params);

        LinearLayout.LayoutParams params_back = (LinearLayout.LayoutParams) back_btn.getLayoutParams();
        params_back.width = (int) ((getResources().getDimension(R.dimen.back_icon_size) * MyApplication.displayMetrics.widthPixels) / 1080);
        back_btn.setLayoutParams(params_back);

        ConstraintLayout.LayoutParams params_title = (ConstraintLayout.LayoutParams) messenger_title_layout.getLayoutParams();
        params_title.height = (int) ((getResources().getDimension(R.dimen.title_page_height) * MyApplication.displayMetrics.heightPixels) / 2094);
        messenger_title_layout.setLayoutParams(params_title);
    }

    /**
     * Only a CREATE_GROUP_RESULT carrying data opens a room; the group's "ekid", "name" and
     * "image" extras are passed as user_id, user_name and user_image, and any other result code is
     * ignored.
     */
    private void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == CREATE_GROUP_RESULT) {
            if (result.getData() != null) {
                Intent intent = new Intent(MessengerListActivity.this, MessageRoomActivity.class);
                intent.putExtra("user_id", result.getData().getStringExtra("ekid"));
                intent.putExtra("user_name", result.getData().getStringExtra("name"));
                intent.putExtra("user_image", result.getData().getStringExtra("image"));
                startActivity(intent);
            }
        }
    }

    /**
     * Always posts a system notification first, then updates the list: an existing row for user_id
     * is marked unread, stamped with the current local time and moved to the top, so [A, B, C]
     * becomes [C, A, B] for a push from C. A sender with no row gets a new top row with only id,
     * name, unread flag and time set. Either way sound 10 is played.
     */
    private void handlePushNotification(Intent intent) {
        String user_id = intent.getStringExtra("user_id");
        String user_id_m = intent.getStringExtra("user_id_m");
        String name = intent.getStringExtra("user_name");
        String message = intent.getStringExtra("message");

        Boolean isExist = false;
        Intent resultIntent = new Intent();
        // The timestamp is empty and the result intent carries no target or extras.
        showNotificationMessage(getApplicationContext(), name, name + ": " + message, "", resultIntent);

        for (MessengerList messengerList : messenger_array_list) {
            if (messengerList.getId().equals(user_id)) {
                isExist = true;
                messengerList.setHas_unread_message(true);
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                messengerList.setCreatedAt(date + " " + time);
                // The loop breaks right after this reorder, so the for-each iterator is never
                // advanced past the removal.
                messenger_array_list.remove(messenger_array_list.indexOf(messengerList));
                messenger_array_list.add(0, messengerList);
                messengerListAdapter.notifyDataSetChanged();
                playSound(10);
                break;
            }
        }

        if (isExist == false) {

            MessengerList messengerList = new MessengerList();
            messengerList.setId(user_id);
            messengerList.setName(name);
            messengerList.setHas_unread_message(true);
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
            messengerList.setCreatedAt(date + " " + time);
            messenger_array_list.add(0, messengerList);
            messengerListAdapter.notifyDataSetChanged();
            playSound(10);

        }
    }

    /**
     * On Android 13 and later the notification is shown only when POST_NOTIFICATIONS is already
     * granted; otherwise the permission is requested and this message is not shown. Earlier
     * versions show it directly.
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 300);
            } else {
                NotificationUtils notificationUtils = new NotificationUtils(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
            }
        } else {
            NotificationUtils notificationUtils = new NotificationUtils(context);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
        }
    }

    /**
     * Plays only while the screen is active; the flag below turns true in onPause or
     * onSaveInstanceState.
     */
    private void playSound(int sound_id) {
        if (!savedInstanceStateDone)
            SoundPoolManager.playSound(sound_id, 0);
    }

    /**
     * Static, so the muted state is shared by every instance of this activity and survives
     * recreation until the next onResume clears it.
     */
    private static Boolean savedInstanceStateDone = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so the sounds triggered by pushes and the refresh below can play.
        savedInstanceStateDone = false;

        // Existing notifications are cleared because the list is about to be refreshed and is now
        // visible.
        NotificationUtils.clearNotifications();

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushMessageRoomNotification"));
        // A new socket is opened on every resume and closed in onPause; this relies on a stored
        // user, which onCreate has already required.
        webSocket = SocketListener.openForMessages(this, MyApplication.getInstance().getPrefManager().getUser().getId());

        // The list is fetched on every resume, so returning from a chat room shows fresh read
        // states.
        getMessengerListOfUser();

    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        // Code 1000 is the WebSocket normal-closure status.
        webSocket.close(1000, null);
        savedInstanceStateDone = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        savedInstanceStateDone = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Result code compared in onActivityResult to recognize a finished group creation.
     */
    public static final int CREATE_GROUP_RESULT = 1002;

    /**
     * Without a connection this shows a snackbar and returns before the progress dialog appears.
     * Otherwise it POSTs to the messenger endpoint with "_ID_" replaced by the user id, and the
     * response listener rebuilds messenger_array_list.
     */
    private void getMessengerListOfUser() {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        StringRequest strReqUpdate = new StringRequest(Request.Method.POST,
                EndPoints.MESSENGER_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId()), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "get messenger list response " + response);

                try {
                    // Hidden before parsing so the dialog closes on the error, success and
                    // exception paths alike.
                    hideDialog();
                    JSONObject obj = new JSONObject(response);

                    Boolean is_first = false ;

                    // A server-side error leaves the current list untouched.
                    if (obj.getBoolean("error")) {
                        is_loading = false;
                        return;
                    }

                    JSONArray jsonArray = obj.getJSONArray("messenger");
                    // An empty array also leaves the old rows in place and does not notify the
                    // adapter.
                    if (jsonArray.length() > 0) {
                        // A non-empty response replaces the whole list rather than appending to
                        // it.
                        messenger_array_list.clear();

                        // One shared holder for the row whose id is "9"; if several such rows
                        // arrive, each overwrites the same object, so only the last one is kept.
                        MessengerList messengerListtemp = new MessengerList();
                        // Built without a locale; a last_date that does not match this pattern
                        // throws ParseException, which jumps to the catch below with the list
                        // already cleared and partly filled.
                        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Long mlong;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj_new = (JSONObject) jsonArray.get(i);
                            String id = obj_new.getString("user_id");
                            String name = obj_new.getString("name");

                            String image;

                            // The server may send the literal string "null", which is stored as
                            // image "0".
                            if (obj_new.getString("image_id").equals("null")) {
                                image = "0";
                            } else {
                                image = obj_new.getString("image_id");
                            }

                            String date_create = obj_new.getString("last_date");

                            mlong = simpleFormat.parse(date_create).getTime() / 1000;

                            // Missing read-status fields default to "0", "0" and 0, so older
                            // responses still parse.
                            String last_seen_message_id = obj_new.optString("last_seen_message_id", "0");
                            String target_last_seen_id = obj_new.optString("target_last_seen_id", "0");
                            boolean has_blue_tick = obj_new.optInt("has_blue_tick", 0) == 1;

                            // This row is set aside and inserted at index 0 after the loop, so it
                            // always appears first whatever its position in the response. It
                            // carries no read-status fields and is never marked unread.
                            if (id.equals("9")) {
                                is_first = true;
                                messengerListtemp.setId(id);
                                messengerListtemp.setName(name);
                                messengerListtemp.setImage(image);
                                messengerListtemp.setCreatedAt(date_create);
                                messengerListtemp.setHas_unread_message(false);

                            } else {

                                MessengerList messengerList = new MessengerList();
                                messengerList.setId(id);
                                messengerList.setName(name);
                                messengerList.setImage(image);

                                messengerList.setCreatedAt(date_create);

                                // Set the new statuses
                                messengerList.setLastSeenMessageId(last_seen_message_id);
                                messengerList.setTargetLastSeenMessageId(target_last_seen_id);
                                messengerList.setHasBlueTick(has_blue_tick);

                                // Any last_seen_message_id other than "0" marks the conversation
                                // unread.
                                if (!last_seen_message_id.equals("0")) {
                                    messengerList.setHas_unread_message(true);
                                    Log.e("Iran_Mafia", "onResponse:_name :" + name + " last_seen_message_id:" + last_seen_message_id);
                                } else {
                                    messengerList.setHas_unread_message(false);
                                }

                                messenger_array_list.add(messengerList);

                            }

                        }

                        if (is_first){
                            messenger_array_list.add(0 ,   messengerListtemp);
                        }

                        messengerListAdapter.notifyDataSetChanged();
                        is_loading = false;
                        return;
                    }

                } catch (JSONException | ParseException e) {
                    hideDialog();
                    messengerListAdapter.notifyDataSetChanged();
                    is_loading = false;
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                is_loading = false;
                NetworkResponse networkResponse = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            // Volley calls this when building the body, so the offset is the list size at that
            // moment, not necessarily when the request was created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("offset", String.valueOf(messenger_array_list.size()));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        MyApplication.getInstance().addToRequestQueue(strReqUpdate, 0);

    }

    /**
     * The snackbar is anchored to the list layout and restyled with the app typeface and fixed
     * colors.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.messenger_list_layout), msg, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

}
