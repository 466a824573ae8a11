/*
 * Shows a leaderboard fetched from the server, with the current user's own score in a panel above
 * it, and lets the user follow or report a listed player. onCreateView inflates the layout, fills
 * the shared display metrics, wires the list to an adapter over leadersList and sizes the score
 * panel. onViewCreated then calls getLeadersBoard with SCORE_LEVEL; a successful reply starts
 * getUserScore with the same level and rebuilds leadersList in place before notifying the adapter.
 * Row buttons go through the adapter's button listener to setAsFollower or showReportDialog. A
 * non-cancelable progress dialog covers the board load and is closed on response, on error or when
 * the view is destroyed.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

public class LeadersTotalFragment extends Fragment implements View.OnClickListener {
    private String TAG = "Iran_Mafia";
    LeadersAdapter leadersAdapter;
    /**
     * Rows shown in the list. getLeadersBoard clears and refills it, and the click handlers index
     * it by position, so those positions are assumed to match this list.
     */
    ArrayList<Leader> leadersList = new ArrayList<>();
    LinearLayout your_score_back;
    ProgressDialog pDialog;
    ListView listOfLeaders;
    /**
     * Passed unchanged to getLeadersBoard, where it replaces _ID_ in the board URL and is
     * forwarded to getUserScore as the type parameter.
     */
    private static int SCORE_LEVEL = 4;

    TextView score, score_txt;

    public LeadersTotalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaders_total, container,
                false);

        // Must run before the adapter is built and before setIconsSize, because both read width
        // and height from the MyApplication.displayMetrics filled here.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);

        leadersAdapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersList, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);

        listOfLeaders = (ListView) view.findViewById(R.id.leaders_total_list);
        listOfLeaders.setAdapter(leadersAdapter);

        pDialog = new ProgressDialog(getActivity());
        // Not cancelable, so it stays up until hideDialog runs from a board response, a board
        // error or onDestroyView.
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        score = (TextView) view.findViewById(R.id.your_number);
        score.setTypeface(MyApplication.tf);

        score_txt = (TextView)view.findViewById(R.id.your_number_txt);
        score_txt.setTypeface(MyApplication.tf);

        your_score_back = (LinearLayout)view.findViewById(R.id.leader_total_your_level);

        // Called only after your_score_back and listOfLeaders are assigned, because it reads and
        // rewrites their layout params. Both views must have ConstraintLayout params or the casts
        // inside throw.
        setIconsSize();

        listOfLeaders.setFastScrollEnabled(true);

        listOfLeaders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Leader leader = leadersList.get(position);
                JSONObject object = new JSONObject();
            }
        });


        // Both buttons play the same sound and look up the row's user id by the position the
        // adapter reports. Any other view id is ignored.
        leadersAdapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View view) {
                if (view.getId() == R.id.leaders_board_follow) {
                    playSound(46);
                    String followUserId = leadersList.get(position).getId();
                    setAsFollower(followUserId, position);
                } else if (view.getId() == R.id.leaders_board_report) {
                    playSound(46);
                    String reportedUserId = leadersList.get(position).getId();
                    showReportDialog(reportedUserId);
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the view already exists if the offline path needs
        // showSnackbar, which finds its anchor through getView().
        getLeadersBoard(SCORE_LEVEL);
    }

    private void playSound(int _sound) {
        SoundPoolManager.playSound(_sound, 0);
    }

    /**
     * Scales the score panel's size and the list's top margin from dimension values in proportion
     * to the screen. For example, a score_panel_height of 300 px on a 1047 px tall screen gives
     * 300 * 1047 / 2094 = 150.0, cast to 150. The float math keeps fractions until the int cast
     * truncates them.
     */
    private void setIconsSize() {
        int widthPixel = MyApplication.displayMetrics.widthPixels;
        int heightPixel = MyApplication.displayMetrics.heightPixels;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) your_score_back.getLayoutParams();

        // sizes are designed for a 1080 x 2094 screen and scaled to the current one
        float heightGeneral = getResources().getDimension(R.dimen.score_panel_height) * heightPixel / 2094;
        layoutParams.height = (int) heightGeneral;
        float widthGeneral = getResources().getDimension(R.dimen.score_panel_width) * widthPixel / 1080;
        layoutParams.width = (int) widthGeneral;


        your_score_back.setLayoutParams(layoutParams);

        // Only the top margin is scaled. Left, right and bottom margins are forced to zero,
        // replacing any set in the layout.
        layoutParams = (ConstraintLayout.LayoutParams) listOfLeaders.getLayoutParams();
        heightGeneral = getResources().getDimension(R.dimen.leader_day_frame_margin_top) * heightPixel / 2094;
        layoutParams.setMargins(0, (int) heightGeneral, 0, 0);
        listOfLeaders.setLayoutParams(layoutParams);



    }

    /**
     * Posts a follow request. The URL carries the current user's id, and the form body carries the
     * target's id and the stored user token.
     */
    private void setAsFollower(final String follow_user_id, final int position) {
            // When offline it shows a message and returns without queuing any request.
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                return;
            }

            String end_point = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
            final StringRequest request = new StringRequest(Request.Method.POST, end_point,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String json) {
                            // The reply can arrive after the view is gone. Returning here keeps
                            // showSnackbar from calling getView() on a destroyed view.
                            if (getView() == null) return;
                            try {
                                JSONObject resObj = new JSONObject(json);
                                boolean error = resObj.getBoolean("error");
                                if (!error) {
                                    // With error false, the server also sends repeatitive_req.
                                    // True picks the "submitted earlier" message and false the
                                    // "done" message. A missing key throws JSONException, which is
                                    // only logged, so no message appears.
                                    boolean repetitive_req = resObj.getBoolean("repeatitive_req");
                                    if (repetitive_req) {
                                        showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                                    } else {
                                        showSnackbar(getResources().getString(R.string.your_request_done));
                                    }
                                } else {
                                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "json parsing error: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // networkResponse can be null when no reply was received, and the log
                            // then shows null as the code.
                            NetworkResponse response = error.networkResponse;
                            Log.e(TAG, "Volley error set user present: " + error.getMessage()
                                    + ", code: " + response);
                            if (getView() == null) return;
                            showSnackbar(getResources().getString(R.string.problem_connecting_server));
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("follow_user_id", follow_user_id);
                    params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                    return params;
                }

            };


            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(request, 0);
        }

    /**
     * Loads the board for the given level with a GET and replaces leadersList with the returned
     * entries. On success it also triggers getUserScore for the same level.
     */
    private void getLeadersBoard(final int level) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // Shown only after the connectivity check passes, so the offline path never leaves the
        // dialog up.
        showDialog();
        String end_point = EndPoints.LEADERS_BOARD_ALL.replace("_ID_", String.valueOf(level));

        final StringRequest request = new StringRequest(Request.Method.GET, end_point,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        // Hidden before parsing, so a malformed reply cannot leave the dialog
                        // showing.
                        hideDialog();
                        try {
                            JSONObject resObj = new JSONObject(json);
                            boolean error = resObj.getBoolean("error");
                            if (!error) {
                                // Fires the score request alongside building the list. Its result
                                // arrives on its own callback and touches only the score text
                                // view.
                                getUserScore(level);
                                // Cleared before refilling, so a repeated load replaces rows
                                // instead of appending them. An empty leaders array leaves an
                                // empty list.
                                leadersList.clear();
                                JSONArray leader_array = resObj.getJSONArray("leaders");
                                for (int i = 0; i < leader_array.length(); i++) {
                                    JSONObject leader_data = (JSONObject) leader_array.get(i);

                                    String user_id = leader_data.getString("user_id");
                                    String user_name = leader_data.getString("name");
                                    int level = leader_data.getInt("level");
                                    String image = leader_data.getString("image");
                                    // The literal text "null" returned by getString is stored as a
                                    // real null instead of being kept as an image value.
                                    if (image.equals("null")) {
                                        image = null;
                                    }
                                    int is_blue_tick = leader_data.getInt("blue_tick");
                                    // Only a blue_tick of exactly 1 counts as valid. A value of 0
                                    // or any other number gives false.
                                    Boolean is_valid = is_blue_tick == 1;

                                    Leader leader = new Leader();
                                    leader.setId(user_id);
                                    leader.setName(user_name);
                                    leader.setLevel(level);
                                    leader.setImage(image);
                                    // These three flags are fixed for this board and do not depend
                                    // on the response: show_level true, date null, show_like
                                    // false.
                                    leader.setShow_level(true);
                                    leader.setDate(null);
                                    leader.setShow_like(false);
                                    leader.setIs_valid(is_valid);

                                    leadersList.add(leader);
                                }

                                // One notification after the whole loop.
                                leadersAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                            // When parsing fails the list may already be cleared or half refilled.
                            // The adapter is told of the change so it stays in step with
                            // leadersList.
                            leadersAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideDialog();
                        NetworkResponse response = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage()
                                + ", code: " + response);
                        // hideDialog runs before this check, so the dialog closes even when the
                        // view is already gone.
                        if (getView() == null) return;
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(request, 0);
    }

    /**
     * Posts the user token and the level, sent as type, to the score endpoint for the current
     * user's id. It writes the returned score string into the score text view and is called only
     * from a successful getLeadersBoard response.
     */
    private void getUserScore(final int level) {

        String end_point = EndPoints.USERS_SCORE.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        final StringRequest request = new StringRequest(Request.Method.POST, end_point,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        // The raw reply is logged only when MyApplication.show_logs is set.
                        if (MyApplication.show_logs)
                            Log.e(TAG, "get user score response: " + json);
                        try {
                            JSONObject resObj = new JSONObject(json);
                            boolean error = resObj.getBoolean("error");
                            if (!error) {
                                // The score is read as a string and shown as received, with no
                                // number formatting.
                                String user_score = resObj.getString("score");
                                score.setText(user_score);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse response = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage()
                                + ", code: " + response);
                        if (getView() == null) return;
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("type", String.valueOf(level));

                return params;
            }

        };


        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(request, 0);
    }


    /**
     * method to show a snackbar
     *
     * @param toast_message contains the message text
     */
    private void showSnackbar(String toast_message) {
        // Needs getView() to be non-null and to contain R.id.refresh. The network error callbacks
        // check getView() before calling here.
        Snackbar snackbar = Snackbar
                .make(getView().findViewById(R.id.refresh), toast_message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View sbView = snackbar.getView();

        // The snackbar's default background is replaced with the app's no_color resource.
        int background_color = getResources().getColor(R.color.no_color);
        sbView.setBackgroundColor(background_color);

        // The Material library's own snackbar_text id reaches the message view, so it can take the
        // app typeface and black text.
        TextView main = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        main.setTypeface(MyApplication.tf);
        main.setTextColor(getResources().getColor(R.color.black));

        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        String btn_pos = (String) v.getTag();
        int pos = Integer.parseInt(btn_pos);
        switch (btn_pos) {

        }
    }

    /**
     * Builds a GeneralDialogFragment from the code 33, the reported user's id, the localized title
     * and the report layout. This method sends no request itself.
     */
    private void showReportDialog(String reportUserId) {
        GeneralDialogFragment newFragment = GeneralDialogFragment.newInstance(
                33, reportUserId, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders);
        newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void showDialog() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Closed here so a board request still in flight when the view is destroyed does not leave
        // the dialog showing.
        hideDialog();
        super.onDestroyView();
    }
}
