/*
 * Shows a leaderboard of players, each ranked entry carrying its num_like_day count, loaded from
 * the server with Volley string requests, plus the current user's own score for the same category.
 * onCreateView wires the views, scales the score panel and list margin to the screen, and then
 * calls getData. A successful list response triggers getUserScore and refills leadersList in
 * place, which the adapter shares by reference. Row buttons route through the adapter listener to
 * either setAsFollower or showReportDialog. The help icon shows a local hint offline or fetches
 * one with getHints.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class PopularDayFragment extends Fragment {

    /**
     * Used both as the _ID_ in the leaderboard URL and as the "type" form field of the score
     * request, so the list and the user's score refer to the same category.
     */
    private static final int SCORE_TYPE = 7;

    /**
     * The adapter holds this same list object, so it is cleared and refilled rather than replaced,
     * and click positions from the adapter index straight into it.
     */
    private ArrayList<Leader> leadersList = new ArrayList<>();
    private LeadersAdapter adapter;
    /**
     * Built once in onCreateView and not cancelable by the user, so every path that shows it must
     * also dismiss it.
     */
    private ProgressDialog pDialog;
    private String TAG = "Iran_Mafia";
    private ListView listView;
    private TextView scoreValue, scoreLabel;
    LinearLayout top_score_layout;
    private ImageView  guid_help;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_common_leader, container, false);

        // progress dialog
        pDialog = new ProgressDialog(this.getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        top_score_layout = (LinearLayout) rootView.findViewById(R.id.top_score_layout);

        scoreValue = (TextView) rootView.findViewById(R.id.user_score_value);
        scoreLabel = (TextView) rootView.findViewById(R.id.user_score_label);
        scoreValue.setTypeface(MyApplication.tf);
        scoreLabel.setTypeface(MyApplication.tf);

        // Set in code, so it overrides whatever label text the shared layout carries.
        scoreLabel.setText("لایک امروز شما:");

        guid_help = (ImageView) rootView.findViewById(R.id.guid_help);
        guid_help.setOnClickListener(v -> {

            // without a connection the built-in hint text is shown instead of the server one
            if(! MyApplication.getInstance().CheckForInternetConnection()){

                GeneralDialogFragment customDialog;
                customDialog = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, "لیست محبوب‌ترین بازیکنان بر اساس تعداد لایک‌های دریافت شده در روز جاری.", "محبوب روز", R.layout.dialog_one_button_long);
                customDialog.show(getActivity().getSupportFragmentManager(), "dialog");

                return;

            }

            getHints();

        });
        listView = (ListView) rootView.findViewById(R.id.common_list);
        // The adapter receives the screen width and height in pixels along with the shared
        // leadersList.
        adapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board,
                leadersList, MyApplication.displayMetrics.widthPixels,MyApplication.displayMetrics.heightPixels);
        listView.setAdapter(adapter);
        // Dispatches on the id of the tapped child view; both handled buttons play the same sound
        // first, and taps on any other id do nothing.
        adapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                if(v.getId() == R.id.leaders_board_follow)
                {
                    SoundPoolManager.playSound(46, 0);
                    String follow_user_id = leadersList.get(position).getId();
                    setAsFollower(follow_user_id, position);
                }
                else if(v.getId() == R.id.leaders_board_report)
                {
                    SoundPoolManager.playSound(46, 0);
                    String user_id = leadersList.get(position).getId();
                    showReportDialog(user_id);
                }

            }
        });
        // Must run after top_score_layout and listView are found, and both casts assume their
        // parent is a ConstraintLayout, otherwise it throws ClassCastException.
        setIconsSize();

        getData();

        return rootView;
    }

    /**
     * Scales dimension values by the real screen size, e.g. a 1920 px tall screen with
     * score_panel_height resolving to 200 px gives 1920 * 200 / 2160 = 177 px after the int cast.
     */
    private void setIconsSize() {
        int height = MyApplication.displayMetrics.heightPixels;
        int width = MyApplication.displayMetrics.widthPixels;

        ConstraintLayout.LayoutParams ll_Param4 = (ConstraintLayout.LayoutParams) top_score_layout.getLayoutParams();
        ll_Param4.height = (int) ((MyApplication.displayMetrics.heightPixels * this.getResources().getDimension(R.dimen.score_panel_height)) / 2160);
        ll_Param4.width = (int) ((MyApplication.displayMetrics.widthPixels * this.getResources().getDimension(R.dimen.score_panel_width)) / 1080);
        top_score_layout.setLayoutParams(ll_Param4);

        ConstraintLayout.LayoutParams ll_Param5 = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
        // Only the top margin is scaled, with the same height ratio as the panel; left, right and
        // bottom margins are forced to zero.
        ll_Param5.setMargins(0,(int) ((height * this.getResources().getDimension(R.dimen.leader_day_frame_margin_top))/2160),0,0);
        listView.setLayoutParams(ll_Param5);

    }

    /**
     * Asks for hint 4 with a GET; a response with error false opens the long one-button dialog,
     * while error true shows nothing at all.
     */
    private void getHints() {

        String url = EndPoints.GET_HINTS.replace("_ID_", String.valueOf(4));
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){ Log.e(TAG, "get hints response: " + response); }
                // The response can arrive after the fragment's view is gone; returning here avoids
                // touching getActivity() and the dialog manager on a detached fragment.
                if (getView() == null) return;

                try {
                    JSONObject obj = new JSONObject(response);

                    if (!obj.getBoolean("error")) {

                        GeneralDialogFragment customDialog;
                        customDialog = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, obj.getString("message"), "محبوب روز" , R.layout.dialog_one_button_long);
                        customDialog.show(getActivity().getSupportFragmentManager(), "dialog");

                        return;
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                // For timeouts or no connection Volley leaves networkResponse null, so the log
                // then reads "code: null".
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });

        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Offline it returns silently, without a message, and the list keeps whatever it showed
     * before.
     */
    private void getData() {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            return;
        }

        // Shown before the request is queued; both the success and the error listener dismiss it,
        // so it cannot stay on screen.
        pDialog.show();

        String url = EndPoints.LEADERS_BOARD_ALL.replace("_ID_", String.valueOf(SCORE_TYPE));

        StringRequest strReq = new StringRequest(Request.Method.GET, url, response -> {
            pDialog.dismiss();
            try {
                JSONObject jObj = new JSONObject(response);

                boolean error = jObj.getBoolean("error");

                if (!error) {
                    // Queued as soon as the list response reports no error, before the entries are
                    // parsed, so the score arrives independently of the list.
                    getUserScore();

                    // Clearing first makes a reload replace the entries instead of appending a
                    // second copy.
                    leadersList.clear();
                    JSONArray friendList = jObj.getJSONArray("popular_leaders");
                    for (int i = 0; i < friendList.length(); i++) {

                        JSONObject follower = (JSONObject) friendList.get(i);
                        Leader leader = new Leader();

                        leader.setId(follower.getString("user_id"));
                        leader.setName(follower.getString("name"));
                        // The like count goes into the level field, so anything reading getLevel
                        // for these rows gets likes rather than a level.
                        leader.setLevel(follower.getInt("num_like_day"));
                        // A JSON null comes back from getString as the text "null", which is
                        // turned into a real null here; "a.jpg" stays "a.jpg".
                        String image = follower.getString("image").equals("null") ? null : follower.getString("image");
                        leader.setImage(image);
                        leader.setShow_like(true);
                        leader.setShow_level(false);
                        // Only the value 1 marks the entry valid; 0 or any other number gives
                        // false, and a missing key throws.
                        leader.setIs_valid(follower.getInt("blue_tick") == 1);

                        leadersList.add(leader);
                    }

                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any missing field aborts the whole loop.
                e.printStackTrace();
                // leadersList may already be cleared and partly refilled when the exception hits,
                // so notifying keeps the ListView consistent with it.
                adapter.notifyDataSetChanged();
            }

        }, error -> {
            // Failures only hide the dialog; no message is shown and the previous list remains.
            pDialog.dismiss();
        });
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void getUserScore() {

        // The user id travels in the URL while the token goes in the POST body built by getParams.
        String url = EndPoints.USERS_SCORE.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, url, response -> {

            try{
                if(MyApplication.show_logs){ Log.e(TAG, "get user score response: " + response);}

                JSONObject obj = new JSONObject(response);

                // The score is shown exactly as the server sends it; on error true, a parse
                // failure or a network error (the empty listener) the old text stays.
                if (!obj.getBoolean("error")) {
                    scoreValue.setText(obj.getString("score"));
                }

            }catch (Exception e) {
                e.printStackTrace();
            }

        }, error -> {
        }) {

            // Volley sends this map as a form-encoded POST body when the request is executed.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(SCORE_TYPE));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Posts a follow request for the tapped player; offline it reports the missing connection at
     * once instead of queuing anything.
     */
    private void setAsFollower(final String follow_user_id, final int position) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String url = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (getView() == null) return;
                try {
                    JSONObject obj = new JSONObject(response);

                    // check for error
                    if (!obj.getBoolean("error")) {
                        // Both outcomes count as success. The flag only tells a repeated follow
                        // request apart from a new one.
                        if (obj.getBoolean("repeatitive_req")) showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                        else showSnackbar(getResources().getString(R.string.your_request_done));

                        return;
                    }
                    // A reply with error true gets the same message as a network failure.
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error set user present: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to follow url
                Map<String, String> params = new HashMap<>();

                params.put("follow_user_id", follow_user_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    @Override
    public void onDestroyView() {
        // pDialog is always created in onCreateView, so it exists here; dismissing before the view
        // is torn down keeps the dialog from outliving its window.
        pDialog.dismiss();
        super.onDestroyView();
    }

    private void showSnackbar(String message) {
        Snackbar snackbar;
        View sbView;
        TextView textView;
        // Anchors on R.id.refresh inside the fragment view, so it needs getView() to be non-null;
        // callers reach it from click handlers or after checking getView().
        snackbar = Snackbar.make(getView().findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        // The material library's snackbar_text id gives access to the inner TextView so its font
        // and color can be changed.
        textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    private void showReportDialog(String user_id) {

        GeneralDialogFragment customDialog;
        // The reported user's id is passed where the other dialogs pass their message text, with
        // the report dialog type and layout.
        customDialog = GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT, user_id, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders);
        customDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
