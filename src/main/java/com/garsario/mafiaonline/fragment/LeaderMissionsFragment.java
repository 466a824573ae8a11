/*
 * Shows a leaderboard of players ranked by mission count, with the current user's own count shown
 * above the list. onCreateView inflates the layout, wires a help button, binds leadersList to a
 * LeadersAdapter, sizes the panels from screen metrics and starts getData. getData fetches the
 * board through Volley and refills the shared list in place, so the adapter sees the new rows.
 * Each row's buttons either POST a follow request through setAsFollower or open a report dialog.
 * The hint and follow callbacks check getView() before touching the UI, because they can arrive
 * after the view has been destroyed.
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
import com.android.volley.Request;
import com.android.volley.Response;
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

public class LeaderMissionsFragment extends Fragment {

    private String TAG = "Iran_Mafia";
    /**
     * Created once per view and reused; getData shows it, and both of getData's callbacks dismiss
     * it.
     */
    private ProgressDialog pDialog;
    private TextView scoreValue, scoreLabel;
    /**
     * Passed by reference to the adapter, so getData clears and refills this same list instead of
     * replacing it; a new list would leave the adapter rendering the old one.
     */
    private ArrayList<Leader> leadersList = new ArrayList<>();
    private ListView listView;
    private LeadersAdapter adapter;
    /**
     * Substituted for the _ID_ placeholder in the leaders-board URL.
     */
    private static final int SCORE_TYPE = 9;

    LinearLayout top_score_layout;

    public LeaderMissionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_common_leader, container, false);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        top_score_layout = rootView.findViewById(R.id.top_score_layout);
        scoreValue = rootView.findViewById(R.id.user_score_value);
        scoreLabel = rootView.findViewById(R.id.user_score_label);

        scoreValue.setTypeface(MyApplication.tf);
        scoreLabel.setTypeface(MyApplication.tf);

        // Set in code, so it overrides any label text given in the layout.
        scoreLabel.setText("\u0645\u0627\u0645\u0648\u0631\u06cc\u062a\u200c\u0647\u0627\u06cc \u0634\u0645\u0627:");

        //guid button
        final View buttonHelp = rootView.findViewById(R.id.guid_help);
        // With no connection, a fixed local text is shown in a one-button dialog; with a
        // connection, the text comes from the server through getHints.
        buttonHelp.setOnClickListener(view -> {
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                String message = "\u0644\u06cc\u0633\u062a \u0628\u0627\u0632\u06cc\u06a9\u0646\u0627\u0646\u06cc \u06a9\u0647 \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0627\u0645\u0648\u0631\u06cc\u062a\u200c\u0647\u0627\u06cc \u062f\u0627\u0633\u062a\u0627\u0646\u06cc \u0648 \u0631\u0648\u0632\u0627\u0646\u0647 \u0631\u0627 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u0627\u0646\u062f\u0647\u200c\u0627\u0646\u062f.";
                GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, message, "\u0645\u0627\u0645\u0648\u0631\u06cc\u062a\u200c\u0647\u0627", R.layout.dialog_one_button_long).show(getActivity().getSupportFragmentManager(), "dialog");
            } else {
                getHints();
            }
        });

        listView = rootView.findViewById(R.id.common_list);

        adapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersList, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listView.setAdapter(adapter);

        // position indexes leadersList, the same list the adapter renders, so the id taken here
        // belongs to the tapped row.
        adapter.setOnButtonListener((position, view) -> {
            if (view.getId() == R.id.leaders_board_follow) {
                SoundPoolManager.playSound(46, 0);
                String id = leadersList.get(position).getId();
                setAsFollower(id, position);

            } else if (view.getId() == R.id.leaders_board_report) {
                SoundPoolManager.playSound(46, 0);
                String id = leadersList.get(position).getId();
                showReportDialog(id);
            }
        });

        // setIconsSize reads the layout params of views looked up above, so it must run after
        // those findViewById calls.
        setIconsSize();
        getData();
        return rootView;
    }

    private void setIconsSize() {

        int heightPixels = MyApplication.displayMetrics.heightPixels, widthPixels = MyApplication.displayMetrics.widthPixels;

        // Scales a dimension by screen height over 2160 (and width over 1080 on the next line);
        // e.g. a 1080px-high screen with score_panel_height of 400px gives 1080 * 400 / 2160 =
        // 200px.
        int height = (int) (MyApplication.displayMetrics.heightPixels * getResources().getDimension(R.dimen.score_panel_height) / 2160);
        int width = (int) (MyApplication.displayMetrics.widthPixels * getResources().getDimension(R.dimen.score_panel_width) / 1080);

        // set score section layout
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) top_score_layout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        top_score_layout.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
        // The list's top margin uses the same height scaling, so it stays proportional to the
        // resized score panel.
        params2.setMargins(0, (int) (getResources().getDimension(R.dimen.leader_day_frame_margin_top) * heightPixels / 2160), 0, 0);
        listView.setLayoutParams(params2);

    }

    private void getHints() {
        int id = 6;
        // The hint id 6 replaces _ID_ in the GET_HINTS URL.
        String strReq = EndPoints.GET_HINTS.replace("_ID_", String.valueOf(id));

        StringRequest strReq2 = new StringRequest(Request.Method.GET, strReq,
                response -> {
                    if (MyApplication.show_logs) Log.e(TAG, "get hints response: " + response);
                    // If the view is gone, nothing is shown, since the dialog below needs the
                    // activity's fragment manager.
                    if (getView() == null) return;

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");

                        // Only a response whose error flag is false opens the dialog; when the
                        // flag is true, nothing is shown.
                        if (!error) {
                            GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, jObj.getString("message"), "\u0645\u0627\u0645\u0648\u0631\u06cc\u062a\u200c\u0647\u0627",
                                    R.layout.dialog_one_button_long).show(getActivity().getSupportFragmentManager(), "dialog");

                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing key is only logged; the user gets no
                        // feedback.
                        Log.e(TAG, "json parsing error: " + e.getMessage());
                        e.printStackTrace();
                    }
                },
                error -> {
                    // networkResponse is null when no HTTP response arrived, such as on a timeout,
                    // so the log then prints "null" as the code.
                    NetworkResponse networkResponse = error.networkResponse;
                    Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                    if (getView() == null) return;
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                });

        //Set request queue
        MyApplication.getInstance().addToRequestQueue(strReq2, 0);
    }

    private void getData() {
        pDialog.show();

        String url = EndPoints.LEADERS_BOARD_ALL.replace("_ID_", String.valueOf(SCORE_TYPE));

        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Dismissed before parsing, so the dialog closes even if parsing throws below.
                    pDialog.dismiss();

                    try {
                        JSONObject obj = new JSONObject(response);

                        // check for error flag
                        if (!obj.getBoolean("error")) {

                            // The user's own count comes from stored preferences, not from this
                            // response, and is refreshed only when the error flag is false.
                            getUserScore();

                            // Clearing first means a successful response fully replaces the
                            // previous rows; a response with the error flag set leaves the old
                            // rows in place.
                            leadersList.clear();
                            JSONArray array = obj.getJSONArray("mission_leaders");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);

                                Leader data = new Leader();
                                data.setId(o.getString("user_id"));
                                data.setName(o.getString("name"));
                                // The mission count is stored through setLevel.
                                data.setLevel(o.getInt("num_mission"));
                                // org.json's getString returns the text "null" for a JSON null, so
                                // that text is turned into a real null here.
                                data.setImage(o.getString("image").equals("null") ? null : o.getString("image"));
                                data.setShow_level(false);
                                data.setShow_like(false);
                                // Only a blue_tick of exactly 1 gives true; any other integer
                                // gives false.
                                data.setIs_valid(o.getInt("blue_tick") == 1);
                                leadersList.add(data);
                            }

                            adapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                    }
                }, error -> pDialog.dismiss());

        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void getUserScore() {
        int score = MyApplication.getInstance().getPrefManager().getUserNumMission();

        // A stored count of zero leaves the text view with whatever text the layout gave it.
        if (score == 0) return;
        scoreValue.setText(String.valueOf(score));
    }

    private void setAsFollower(final String follow_user_id, final int position) {
        // The connection is checked before anything is queued, so an offline tap only shows a
        // snackbar.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // The current user's id goes into the URL path, while the target's id travels in the POST
        // body built by getParams.
        String url_md5_email = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        final StringRequest strReq = new StringRequest(Request.Method.POST, url_md5_email,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getView() == null) return;
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");

                            // Check for error node in json
                            if (!error) {
                                // When repeatitive_req is true, the server reports that the follow
                                // was already requested, and a different message is shown.
                                if (jObj.getBoolean("repeatitive_req"))
                                    showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                                else showSnackbar(getResources().getString(R.string.your_request_done));
                            } else {
                                // An error flag from the server reuses the connection-problem
                                // message.
                                showSnackbar(getResources().getString(R.string.problem_connecting_server));
                            }
                        } catch (JSONException e) {
                            // JSON error
                            Log.e(TAG, "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // Like the hint request, this logs the error before the getView() check,
                        // so the log is written even after the view is gone.
                        Log.e(TAG, "Volley error set user present: " + error.getMessage() + ", code: " + networkResponse);
                        if (getView() == null) return;
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                }) {

            // Volley calls getParams while building the POST body and sends these pairs
            // form-encoded.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("follow_user_id", follow_user_id);
                // The stored user token is sent with each follow request.
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };

        //Set request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void showSnackbar(String text) {
        // Requires the view to be present and to hold a view with id refresh; every caller checks
        // getView() for null before calling.
        final View coordinatorLayoutView = getView().findViewById(R.id.refresh);

        Snackbar snackbar = Snackbar
                .make(coordinatorLayoutView, text, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View sbView = snackbar.getView();
        // The background comes from the no_color resource, and the text is set to black below.
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));

        // Looks up the snackbar's own text view by the material library's id, so the app typeface
        // and color can be applied to it.
        TextView tv = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTypeface(MyApplication.tf);
        tv.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    private void showReportDialog(String userId) {
        String caption = getResources().getString(R.string.reprt_user);
        // The reported user's id is passed in newInstance's message argument, together with the
        // DIALOG_LEADER_REPORT type and the report layout.
        GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT, userId, caption, R.layout.dialog_report_leaders).show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
