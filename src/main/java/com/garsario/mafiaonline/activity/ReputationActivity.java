/*
 * Shows the signed-in user's reputation history and explains each entry on demand. On create it
 * wires the header buttons, builds the list adapter over the shared reputationList, requests every
 * reputation from the server and scales the header to the screen. The list response refills
 * reputationList in place and tells the adapter to redraw. Tapping a row plays a sound and posts
 * that row's id to a second endpoint. Its reply either sends the user back to login on an expired
 * session or shows the returned text in a one-button dialog. Network and parse failures surface
 * through one shared styled snackbar.
 */
package com.garsario.mafiaonline.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.ReputationAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Reputation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReputationActivity extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {

    private ListView listView;

    private ProgressBar progressBar;

    /**
     * This same list instance is passed to the adapter in initUI, and the response handler mutates
     * it in place before calling notifyDataSetChanged, so it must not be reassigned or the adapter
     * would keep drawing the old list.
     */
    private ArrayList<Reputation> reputationList = new ArrayList<>();
    private ReputationAdapter adapter;


    LinearLayout reputation_title_layout;
    ImageView back_btn, guid_reputation;
    private String userId;

    GeneralDialogFragment generalDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reputation);

        // Forces left-to-right layout whatever the device locale, so the header icons keep their
        // positions.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Navigation bar colouring is only attempted from API 26 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getWindow().setNavigationBarColor(getResources().getColor(R.color.green_background));


        reputation_title_layout = findViewById(R.id.reputation_title_layout);
        back_btn = findViewById(R.id.reputation_back_btn);
        guid_reputation = findViewById(R.id.guid_reputation);

        guid_reputation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                generalDialogFragment = GeneralDialogFragment.newInstance(
                        53,getResources().getString(R.string.reputations_list_exp) ,
                        getResources().getString(R.string.reputations),
                        R.layout.dialog_one_button_long);
                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // initUI must run before getAllReputations, because the response callback calls
        // adapter.notifyDataSetChanged and would hit a null adapter otherwise; setIconSize relies
        // on back_btn and reputation_title_layout found above.
        initUI();

        getAllReputations();

        setIconSize();
    }

    /**
     * Scales the back icon width against a 1080-pixel-wide reference and the header height against
     * a 2094-pixel-tall one, using the screen metrics stored in MyApplication.displayMetrics; for
     * example a 60 px back_icon_size on a 1440 px wide screen gives 60 * 1440 / 1080 = 80 px.
     */
    private void setIconSize() {

        // The casts assume back_btn sits in a LinearLayout and the title layout in a
        // ConstraintLayout; a layout change to other parents would throw ClassCastException here.
        LinearLayout.LayoutParams back_params = (LinearLayout.LayoutParams) back_btn.getLayoutParams();

        float back_height = getResources().getDimension(R.dimen.back_icon_size) ;
        back_params.width = (int) (back_height  * MyApplication.displayMetrics.widthPixels / 1080);
        back_btn.setLayoutParams(back_params);


        ConstraintLayout.LayoutParams header_params = (ConstraintLayout.LayoutParams) reputation_title_layout.getLayoutParams();

        float titleHeight = getResources().getDimension(R.dimen.title_page_height);
        header_params.height = (int) (titleHeight * MyApplication.displayMetrics.heightPixels / 2094);
        reputation_title_layout.setLayoutParams(header_params);

    }

    private void initUI() {
        listView = findViewById(R.id.reputation_list_view);

        progressBar = findViewById(R.id.reputation_progress_bar);
        adapter = new ReputationAdapter(ReputationActivity.this, R.layout.list_reputation, reputationList);
        listView.setAdapter(adapter);

        ImageView back_btn = findViewById(R.id.reputation_back_btn);
        TextView txtTitle = findViewById(R.id.reputation_title_txt);

        txtTitle.setTypeface(MyApplication.tf);
        // This replaces the listener set in onCreate on the same view, so tapping the back icon
        // calls finish() rather than onBackPressed().
        back_btn.setOnClickListener(view -> finish());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position,
                                    long id) {

                Reputation reputation = reputationList.get(position);

                playSound(46);

                // Rows without an id still play the tap sound but request no details.
                if (reputation.getId() != null) {
                    getReputationDetails(String.valueOf(reputation.getId()));
                }
            }
        });
    }

    /**
     * Posts the user token and the chosen reputation id to the details endpoint and shows the
     * returned message in a dialog. Without a connection it returns silently, unlike
     * getAllReputations, which shows a snackbar. A reply with error set to true, or one missing
     * the expected keys, shows nothing; the parse case is only logged.
     */
    private void getReputationDetails(String reputation_id) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            return;
        }

        // The endpoint template carries an _ID_ placeholder that is filled with the stored user's
        // id; the reputation id itself travels in the POST body built by getParams.
        String url = EndPoints.GET_REPUTATION_DETAILS.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "get reputation details response: " + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // The expire flag is read first, so an expired session closes this screen and
                    // opens login even if error is also set.
                    if (obj.getBoolean("expire")) {
                        ReputationActivity.this.finish();
                        MyApplication.getInstance().launchLoginActivity(ReputationActivity.this);
                    } else if (!obj.getBoolean("error")) {
                        GeneralDialogFragment dialog = GeneralDialogFragment.newInstance(
                                53, obj.getString("message") ,
                                getResources().getString(R.string.reputation_title) ,
                                R.layout.dialog_one_button_long);

                        dialog.show(ReputationActivity.this.getSupportFragmentManager(), "dialog");
                    }

                } catch (JSONException e) {
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error initial: " + error.getMessage() + ", code: " + networkResponse);

                showSnackbar(getResources().getString(R.string.problem_connecting_server));

            }
        }) {

            /**
             * Passing the request body parameters
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("reputation_id", reputation_id);
                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Passes a loop count of 0 to SoundPoolManager.playSound for the given sound id.
     */
    private void playSound(int soundID){
        int loop = 0 ;
        SoundPoolManager.playSound(soundID, loop);
    }

    /**
     * Both dialog callbacks are left empty, so the explanation and detail dialogs need no
     * follow-up action here.
     */
    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String tag, int code) {

    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String tag, int code) {

    }

    /**
     * Fetches the full reputation list with a GET request and refills reputationList. Without a
     * connection it shows a snackbar and sends nothing. A reply with error set to true leaves the
     * current list as it is, with no message.
     */
    private void getAllReputations() {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String url = EndPoints.GET_ALL_REPUTATIONS.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "get all reputations: " + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    if (!obj.getBoolean("error")) {
                        // Clearing before the loop means a repeated load replaces the rows instead
                        // of appending duplicates.
                        reputationList.clear();

                        JSONArray repsObj = obj.getJSONArray("reputations");
                        for (int i = 0; i < repsObj.length(); i++) {
                            JSONObject repObj = (JSONObject) repsObj.get(i);
                            // Every field is required. A missing one jumps to the catch below, which
                            // notifies the adapter of the rows read so far.
                            String details = repObj.getString("name");
                            String finish_date = repObj.getString("create_at");
                            int diff = repObj.getInt("reputation");
                            Reputation reputation = new Reputation();
                            reputation.setId(repObj.getInt("id"));
                            reputation.setFinish_date(finish_date);
                            reputation.setDiff(diff);
                            reputation.setDetails(details);

                            reputationList.add(reputation);
                        }

                        // One notify after the whole loop redraws the list once rather than once
                        // per row.
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                    // Notifying here lets the rows parsed before the failure show even though the
                    // snackbar reports a problem.
                    adapter.notifyDataSetChanged();
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void showSnackbar(String message) {
        // The snackbar is anchored on the view with id refresh, which therefore has to exist in
        // activity_reputation.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackBarView = snackbar.getView();

        // The bar background and text colour are replaced and the app typeface applied so the
        // message matches the screen styling.
        snackBarView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = (TextView) snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));

        snackbar.show();
    }
}
