package com.garsario.mafiaonline.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.farsitel.bazaar.ILoginCheckService;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.RoomAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Room;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {

    String TAG = "Iran_Mafia";

    ArrayList<Room> RoomsList = new ArrayList<>();
    RoomAdapter roomAdapter;

    ILoginCheckService service;
    /**
     * Static and boxed, so it stays null until a login-check service connects and its isLoggedIn()
     * call succeeds.
     */
    public static Boolean isLoggedInBazar;

    /**
     * Returns the installed versionCode, or Config.APP_VERSION cast to int if the package lookup
     * fails.
     */
    private int getCodeVersion() {
        int v = (int) Config.APP_VERSION;
        try {
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getApplicationContext().getPackageName(), 0);
            v = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    private void getAllPlayersInRoom() {
        // Unlike ifUserIsActive, this refresh shows nothing when offline and leaves the current
        // counts as they are.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            return;
        }
        StringRequest strReq = new StringRequest(Request.Method.GET,
                EndPoints.GET_ALL_PLAYERS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "get all players response: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {
                        JSONArray rooms = obj.getJSONArray("rooms");
                        // An empty "rooms" array and a non-empty one are handled differently. When
                        // the array is empty, every room's count is reset to 0. When it isn't,
                        // only rooms named in it are updated, and the others keep their previous
                        // count.
                        if (rooms.length() > 0) {
                            for (int i = 0; i < rooms.length(); i++) {
                                JSONObject room = rooms.getJSONObject(i);
                                // Entries are matched by room_code against Room.getCode(). A code
                                // with no local room is ignored, and the break means only the
                                // first room with that code is updated.
                                for (int n = 0; n < RoomsList.size(); n++) {
                                    Room tmp = RoomsList.get(n);
                                    if (room.getInt("room_code") == tmp.getCode()) {
                                        tmp.setNum_players(room.getInt("room_count"));
                                        RoomsList.set(n, tmp);
                                        break;
                                    }
                                }
                            }
                            // The adapter is notified once after all counts are applied, not once
                            // per room.
                            roomAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < RoomsList.size(); i++) {
                                Room tmp = RoomsList.get(i);
                                tmp.setNum_players(0);
                                RoomsList.set(i, tmp);
                            }
                            roomAdapter.notifyDataSetChanged();
                        }

                    } else {
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));

            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * fragment_code picks the screen to open: 1 Follow, 2 Messenger list, 3 Trophy/Mission, 4
     * Reputation. Any other value opens nothing. No screen opens while the server reports the user
     * as active; an info dialog is shown instead.
     */
    private void ifUserIsActive(final int fragment_code){
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String strTmp;
        try {
            String id = MyApplication.getInstance().getPrefManager().getUser().getId();
            // The endpoint carries an "_ID_" placeholder, which is replaced here with the stored
            // user's id.
            strTmp = EndPoints.IS_USER_ACTIVE.replace("_ID_", id);
            final StringRequest strReq = new StringRequest(Request.Method.GET,
                    strTmp, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (MyApplication.show_logs)
                        Log.e(TAG, "get is user active response: " + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // "is_active" must be present in the response; if it is missing, a
                        // JSONException is logged and neither the dialog nor a screen is shown.
                        if (obj.getBoolean("is_active")) {
                            GeneralDialogFragment.newInstance(0, getResources().getString(R.string.alert_active_enterance), "info", R.layout.dialog_alert).show(getSupportFragmentManager(), "dialog");
                        } else {
                            switch (fragment_code){
                                case 1:
                                    Intent intent = new Intent(MainActivity.this, FollowActivity.class);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent1 = new Intent(MainActivity.this, MessengerListActivity.class);
                                    startActivity(intent1);
                                    break;
                                case 3:
                                    Intent intent2 = new Intent(MainActivity.this, TrophyMissionActivity.class);
                                    startActivity(intent2);
                                    break;
                                case 4:
                                    Intent intent3 = new Intent(MainActivity.this, ReputationActivity.class);
                                    startActivity(intent3);
                                    break;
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
                    NetworkResponse response = error.networkResponse;
                    Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                }
            });
            MyApplication.getInstance().addToRequestQueue(strReq, 0);
        } catch (Exception e) {

        }
    }

    private void registerGCM() {
    }

    private void requestAd(Activity activity, String zoneId) {
    }

    private void showAdsTapsellPlus(Activity activity, String zoneId, String responseId) {
    }

    private void subscribeToGlobalTopic() {
    }

    private void watchVideo() {
    }

    private void watchVideoAdivery() {
    }

    public class LoginCheckServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The binder is only treated as an ILoginCheckService when Config.store is 1. For any
            // other value the connection is just logged, and service and isLoggedInBazar are left
            // unchanged.
            if (Config.store == 1) {
                service = ILoginCheckService.Stub.asInterface(iBinder);
                try {
                    isLoggedInBazar = service.isLoggedIn();
                    Log.i(TAG, "onServiceConnected: is loggedInBazar: " + isLoggedInBazar);
                    if (!isLoggedInBazar) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.e(TAG, "onServiceConnected(): Connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so later code cannot call into a binder whose service is gone.
            service = null;
            Log.e(TAG, "onServiceDisconnected(): Disconnected");
        }
    }

    /**
     * Sets only the right offset, so every item gets trailing space, including the last, and none
     * gets leading space.
     */
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.right = horizantalSpaceWidth;
        }
    }

    /**
     * Sets only the bottom offset, so every item, including the last, gets space below it and none
     * above.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
