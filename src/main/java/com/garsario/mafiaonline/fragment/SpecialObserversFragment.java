/*
 * Shows a leaderboard of users fetched from the server for score type 8. Each row's number comes
 * from the "num_repute" field, and the stored user's own value is read from local preferences into
 * the top panel. onCreateView inflates the layout and wires the help button and the follow and
 * report buttons on each row. It then scales the top panel and the list margin to the screen and
 * starts the list download. Rows live in leadersList, which the adapter reads directly, so the
 * list must be changed before notifyDataSetChanged is called. All requests go through the
 * application's Volley queue and answer with snackbars or dialogs.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.LeadersAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Leader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialObserversFragment extends Fragment {
    /**
     * Substituted for "_ID_" in the leaderboard endpoint to choose which board the server returns.
     */
    private static final int SCORE_TYPE = 8;
    private ListView listView;
    /**
     * The adapter is built with this same list instance, so edits here become visible once
     * notifyDataSetChanged runs.
     */
    private ArrayList<Leader> leadersList = new ArrayList<>();
    private LeadersAdapter adapter;
    private TextView scoreValue;
    private TextView scoreLabel;
    /**
     * Created in onCreateView; getData shows it and both of that request's callbacks dismiss it.
     */
    private ProgressDialog pDialog;

    private String TAG = "Iran_Mafia";

    LinearLayout top_score_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // SpectatorChoiceFragment inflates the same layout; only the label text, the board key and
        // the score source differ.
        View view = inflater.inflate(R.layout.fragment_common_leader, container, false);
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        scoreValue = view.findViewById(R.id.user_score_value);
        scoreLabel = view.findViewById(R.id.user_score_label);
        scoreValue.setTypeface(MyApplication.tf);
        scoreLabel.setTypeface(MyApplication.tf);
        scoreLabel.setText("ریپیوت شما:");
        // Online, the help text comes from the server through getHints; offline, a fixed text is
        // shown in the same one-button dialog type.
        view.findViewById(R.id.guid_help).setOnClickListener(view1 -> {
            // without a connection show the built-in help text instead of fetching it
            if(!MyApplication.getInstance().CheckForInternetConnection()){
                GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, "لیست ناظرین برتر که بر اساس گزارش‌های صحیح و فعالیت مستمر انتخاب شده‌اند.", "ناظرین ویژه", R.layout.dialog_one_button_long).show(getActivity().getSupportFragmentManager(), "dialog");
                return;
            }
            getHints();
        });

        listView = view.findViewById(R.id.common_list);
        adapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersList,
                MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listView.setAdapter(adapter);
        // The adapter reports which child view was tapped. The position indexes leadersList, so it
        // only matches a user while the list agrees with what the adapter displays.
        adapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View view) {
                if (view.getId() == R.id.leaders_board_follow) {
                    SoundPoolManager.playSound(46,0);
                    String to_follow_user_id = leadersList.get(position).getId();
                    setAsFollower(to_follow_user_id, position);
                } else if (view.getId() == R.id.leaders_board_report) {
                    SoundPoolManager.playSound(46,0);
                    String user_id = leadersList.get(position).getId();
                    showReportDialog(user_id);
                }
            }
        });

        // Must be assigned before setIconsSize, which reads its layout params.
        top_score_layout = view.findViewById(R.id.top_score_layout);

        // setIconsSize needs both top_score_layout and listView assigned, so it has to come after
        // the lookups above.
        setIconsSize();
        getData();
        return view;
    }

    /**
     * Scales the score panel and the list's top margin from dimension resources in proportion to
     * the screen, with 2160 px height and 1080 px width as the base. Example: a 600 px panel
     * height on a 1440 px tall screen gives 600 * 1440 / 2160 = 400 px.
     */
    private void setIconsSize() {
        final int screenHeight = MyApplication.displayMetrics.heightPixels;
        final int screenWidth = MyApplication.displayMetrics.widthPixels;


        ConstraintLayout.LayoutParams parms = (ConstraintLayout.LayoutParams) top_score_layout.getLayoutParams();
        // The product is cast to int, so any fraction of a pixel is dropped rather than rounded.
        parms.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * (float) MyApplication.displayMetrics.heightPixels/2160);
        parms.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * (float) MyApplication.displayMetrics.widthPixels/1080);
        top_score_layout.setLayoutParams(parms);

        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
        // Only the top margin is scaled; left, right and bottom are set to zero.
        params1.setMargins(0,(int)(getResources().getDimension(R.dimen.leader_day_frame_margin_top) * (float)screenHeight / 2160),0,0);
        listView.setLayoutParams(params1);
    }

    /**
     * Fetches the help text and shows it in a dialog. A response with "error" true shows nothing,
     * and a network failure shows a snackbar.
     */
    private void getHints() {
        // The hint id is filled into the endpoint's "_ID_" placeholder. The reply must hold a
        // boolean "error" and, on success, a "message" string.
        String endPoint = EndPoints.GET_HINTS.replace("_ID_", String.valueOf(5));
        StringRequest postReq = new StringRequest(com.android.volley.Request.Method.GET, endPoint,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (MyApplication.show_logs)
                            Log.e(TAG, "get hints response: " + response);
                        // Volley calls back after the request finishes, possibly after the view is
                        // gone; returning here avoids using getActivity() or the view of a
                        // detached fragment.
                        if (getView() == null) return;

                        try {
                            JSONObject mainObj = new JSONObject(response);
                            boolean error = mainObj.getBoolean("error");

                            if (!error) {
                                String hint = mainObj.getString("message");
                                GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG,hint, "ناظرین ویژه", R.layout.dialog_one_button_long).show(getActivity().getSupportFragmentManager(), "dialog");
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                // The failure is logged first, so it is recorded even when there is no view to put
                // a snackbar on.
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });
        MyApplication.getInstance().addToRequestQueue(postReq,0);
    }

    /**
     * Downloads the board rows, rebuilds leadersList and refreshes the adapter. The user's score
     * is filled in only when the server reports no error.
     */
    private void getData() {
        pDialog.show();
        String endPoint = EndPoints.LEADERS_BOARD_ALL.replace("_ID_", String.valueOf(SCORE_TYPE));


        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.GET, endPoint,
                response -> {
                    // Dismissed before parsing, so a parse failure cannot leave the dialog on
                    // screen.
                    pDialog.dismiss();
                    try {

                        JSONObject responseObject = new JSONObject(response);
                        boolean error = responseObject.getBoolean("error");

                        if(!error){
                            getUserScore();
                            // Cleared so that a repeated load replaces the rows rather than
                            // appending to them.
                            leadersList.clear();
                            JSONArray jsonArray = responseObject.getJSONArray("supervisor_leaders");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject leaderObject = jsonArray.getJSONObject(i);

                                Leader leader = new Leader();
                                leader.setId(leaderObject.getString("user_id"));
                                leader.setName(leaderObject.getString("name"));
                                leader.setLevel(leaderObject.getInt("num_repute"));
                                String sub_image = leaderObject.getString("image");
                                // An image sent as the literal text "null" is stored as a Java
                                // null instead.
                                sub_image = sub_image.equals("null") ? null : leaderObject.getString("image");
                                leader.setImage(sub_image);
                                leader.setShow_level(false);
                                leader.setShow_like(false);
                                // Only a value of exactly 1 sets the flag; any other number clears
                                // it.
                                leader.setIs_valid(leaderObject.getInt("blue_tick") == 1);
                                leadersList.add(leader);
                            }

                            adapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();

                    }
                }, error -> pDialog.dismiss()
        );
        MyApplication.getInstance().addToRequestQueue(strReq,0);


    }

    /**
     * Reads the reputation from preferences, not the network. A stored 0 leaves the text view as
     * the layout set it.
     */
    private void getUserScore() {
        int score = MyApplication.getInstance().getPrefManager().getUserReputation();

        if (score != 0)
            scoreValue.setText(String.valueOf(score));
    }

    /**
     * Sends a follow request for the given user on behalf of the stored user. Without a connection
     * only a snackbar is shown and nothing is sent.
     */
    private void setAsFollower(final String follow_user_id, final int position) {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        // The stored user's id goes into the URL, and the target id goes into the POST body built
        // by getParams.
        String endPoint = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST, endPoint,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Skips all handling once the fragment has no view, because showSnackbar
                        // needs one.
                        if (getView() == null) return;
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");

                            // checking for error node in json
                            if (!error) {
                                // On success the server flags whether the same follow was already
                                // sent. Both cases show a snackbar; only the text differs.
                                boolean repeatitive_req = jObj.getBoolean("repeatitive_req");
                                if (repeatitive_req)
                                    showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                                else
                                    showSnackbar(getResources().getString(R.string.your_request_done));

                            } else {
                                showSnackbar(getResources().getString(R.string.problem_connecting_server));
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "json parsing error: " + e.getMessage());
                            e.printStackTrace();

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error set user present: " + error.getMessage() + ", code: " + response);
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("follow_user_id", follow_user_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        MyApplication.getInstance().addToRequestQueue(strReq,0);
    }

    /**
     * Anchored to the view with id refresh, so getView() must be non-null. Each network callback
     * that calls this method checks that first.
     */
    private void showSnackbar(String text) {
        Snackbar mySnackbar = Snackbar.make(getView().findViewById(R.id.refresh), text, Snackbar.LENGTH_LONG).setAction("Action", null);
        View sbView = mySnackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView mainTextView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        mainTextView.setTypeface(MyApplication.tf);
        mainTextView.setTextColor(getResources().getColor(R.color.black));
        mySnackbar.show();
    }

    /**
     * Passes the reported user's id as the dialog's second argument, where the other dialogs here
     * pass their message text.
     */
    private void showReportDialog(String user_id) {
        GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT, user_id, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders).show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
