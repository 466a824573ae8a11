/*
 * Shows a weekly leaderboard screen with two lists: the current week's ranking and a single
 * last-week leader. Both lists are filled from one server response. onCreateView builds the views,
 * the adapters, a non-cancelable progress dialog and the click handlers. onViewCreated then calls
 * getLeadersBoardWeek, which shows the dialog, fetches the ranking, splits it between the two
 * lists and fires getUserScore to fill in the signed-in user's score. Row buttons either send a
 * follow request or open a report dialog, and the guide icon shows explanatory text. Every request
 * goes through the app's shared Volley queue, and callbacks that may show a snackbar first check
 * that the fragment still has a view.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeadersWeekFragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the tag for every Log.e call; raw responses are logged only when
     * MyApplication.show_logs is set, while parse and Volley errors are always logged.
     */
    private String TAG = "Iran_Mafia";
    ListView listOfLeaders;
    ListView listOfLeadersLastWeek;

    LeadersAdapter leadersAdapter;
    LeadersAdapter leadersAdapterLastWeek;

    ProgressDialog pDialog;
    TextView banner;
    TextView score_week;
    TextView score_week_txt;
    ImageView guid_leaders_week;

    /**
     * Backing list for leadersAdapter; holds every ranking entry after the first one and is
     * cleared and refilled on each successful load. Row positions reported by leadersAdapter index
     * into this list.
     */
    ArrayList<Leader> leadersList = new ArrayList<>();
    /**
     * Backing list for leadersAdapterLastWeek; after a successful load it holds at most one entry,
     * the first element of the "leaders" array.
     */
    ArrayList<Leader> leadersListLastWeek = new ArrayList<>();

    LinearLayout your_score_back;
    LinearLayout leader_week_frame;

    TextView banner_last_week;

    /**
     * Passed unchanged both as the "_ID_" path value of the leaderboard URL and as the "type" form
     * field of the score request, so both requests name the same board.
     */
    private static int SCORE_WEEK = 3;

    /**
     * The isShowing guard keeps repeated calls from calling show() twice; pDialog must already
     * have been built in onCreateView.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only when the dialog is showing, so response callbacks and onDestroyView can all
     * call it without checking its state first.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The dialog was built with the activity as context and cannot be cancelled, so it is
        // dismissed here rather than left for a callback that may come after the view is gone.
        hideDialog();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View mView = inflater.inflate(R.layout.fragment_leaders_week, container, false);

        // Fills the shared MyApplication.displayMetrics before the adapters read widthPixels and
        // heightPixels; setIconsSize later reads the same object.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        // The adapter is given the list object itself, and later loads update the screen by
        // changing that list and calling notifyDataSetChanged instead of building a new adapter.
        leadersAdapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersList,
                MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listOfLeaders = (ListView) mView.findViewById(R.id.leaders_week_list);
        listOfLeaders.setAdapter(leadersAdapter);

        leadersAdapterLastWeek = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersListLastWeek,
                MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);

        listOfLeadersLastWeek = (ListView) mView.findViewById(R.id.leaders_last_week_list);
        listOfLeadersLastWeek.setAdapter(leadersAdapterLastWeek);

        // Made non-cancelable, so it stays up until hideDialog runs from a response callback, an
        // error callback or onDestroyView.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        banner = (TextView) mView.findViewById(R.id.banner_leaders);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.leaders_week_));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        // The integer division happens before the division by density. Width 720 gives 720*35/1080
        // = 23 (truncated from 23.33), and density 2.0 turns that into 11.5. Width 1080 gives 35
        // before dividing by density.
        banner.setTextSize((MyApplication.displayMetrics.widthPixels * 35 / 1080) / MyApplication.displayMetrics.density);

        score_week = (TextView) mView.findViewById(R.id.your_score);
        score_week.setTypeface(MyApplication.tf);
        score_week_txt = (TextView) mView.findViewById(R.id.your_score_txt);
        score_week_txt.setTypeface(MyApplication.tf);

        banner_last_week = (TextView) mView.findViewById(R.id.banner_leaders_last_week);
        banner_last_week.setTypeface(MyApplication.tf);
        banner_last_week.setText(getResources().getString(R.string.leaders_last_week_exp));

        guid_leaders_week = (ImageView) mView.findViewById(R.id.guid_leaders_week);
        // Offline, the guide shows the bundled R.string.leaders_week_exp text. Online, it asks the
        // server through getHints and shows the returned message in the same long one-button
        // dialog.
        guid_leaders_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MyApplication.getInstance().CheckForInternetConnection())
                {
                    //Load Dialog View
                    GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.leaders_week_exp),
                            getResources().getString(R.string.leaders_week), R.layout.dialog_one_button_long)
                            .show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else
                {
                    getHints();
                }
            }
        });

        your_score_back = (LinearLayout) mView.findViewById(R.id.your_score_week_back);
        leader_week_frame = (LinearLayout) mView.findViewById(R.id.leader_week_frame);

        // Must run after your_score_back and leader_week_frame have been found, because it
        // rewrites their layout params.
        setIconsSize();

        listOfLeaders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Leader selected_leader = leadersList.get(position);
                JSONObject user_report_params_json = new JSONObject();
            }
        });

        // Follow and report buttons on current-week rows. The position is used as an index into
        // leadersList, so it must still match the list as it was when the row was drawn.
        leadersAdapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                if (v.getId() == R.id.leaders_board_follow) {
                    playSound(46);
                    String user_id_for_present = leadersList.get(position).getId();
                    setAsFollower(user_id_for_present, position);
                } else if (v.getId() == R.id.leaders_board_report) {
                    playSound(46);
                    String user_id_for_report = leadersList.get(position).getId();
                    //create dialog for report user
                    showReportDialog(user_id_for_report);
                }
            }
        });

        listOfLeadersLastWeek.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Leader selected_leader = leadersListLastWeek.get(position);
                JSONObject user_report_params_json = new JSONObject();
            }
        });

        // Same handling for the last-week list. Here the position indexes leadersListLastWeek,
        // which holds at most one entry.
        leadersAdapterLastWeek.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                if (v.getId() == R.id.leaders_board_follow) {
                    playSound(46);
                    String user_id_for_present = leadersListLastWeek.get(position).getId();
                    setAsFollower(user_id_for_present, position);
                } else if (v.getId() == R.id.leaders_board_report) {
                    playSound(46);
                    String user_id_for_report = leadersListLastWeek.get(position).getId();
                    //create dialog for report user
                    showReportDialog(user_id_for_report);
                }
            }
        });

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreateView because the offline path calls
        // showSnackbar, which needs getView() to be non-null, and getView() only returns the view
        // after onCreateView has returned.
        getLeadersBoardWeek(SCORE_WEEK);
    }

    /**
     * Forwards the id to SoundPoolManager with a fixed second argument of 0.
     */
    private void playSound(int sound_id) {
        SoundPoolManager.playSound(sound_id, 0);
    }

    private void getHints() {
        // The hint id is fixed at 2 and substituted into the "_ID_" placeholder of
        // EndPoints.GET_HINTS; the GET request sends no form parameters.
        String url = EndPoints.GET_HINTS.replace("_ID_", String.valueOf(2));

        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs)
                    Log.e(TAG, "get hints response: " + response);
                // Dismissal comes before the view check, so it happens even when the fragment's
                // view is already gone.
                hideDialog();
                if (getView() == null) return;

                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is missing, which lands in the
                    // catch and shows nothing; when error is true the response is dropped without
                    // any message.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        //Load Dialog View
                        GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, jObj.getString("message"),
                                getResources().getString(R.string.leaders_week), R.layout.dialog_one_button_long)
                                .show(getActivity().getSupportFragmentManager(), "dialog");
                    }
                } catch (JSONException e) {
                    // JSON error
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();

                // networkResponse is null when no HTTP response arrived, for example on a timeout
                // or with no connection, and the log then reads "code: null".
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                // After the view is destroyed a late error is only logged, because showSnackbar
                // needs a view to anchor to.
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void setIconsSize() {

        // Both values come from the displayMetrics that onCreateView filled.
        int _height = MyApplication.displayMetrics.heightPixels;
        int _width = MyApplication.displayMetrics.widthPixels;

        // Both casts need the two views to sit directly inside a ConstraintLayout; any other
        // parent type would throw ClassCastException.
        ConstraintLayout.LayoutParams constraint_Parameters = (ConstraintLayout.LayoutParams) your_score_back
                .getLayoutParams();
        // getDimension returns pixels as a float, so scaling stays in floating point until the int
        // cast: a 300px dimension on a 1047-pixel-tall screen gives 300*1047/2094 = 150.
        constraint_Parameters.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * _height / 2094);
        // Width is scaled against 1080 the same way: a 400px dimension on a 720-pixel-wide screen
        // gives 400*720/1080 = 266.67, cast down to 266.
        constraint_Parameters.width = (int)(getResources().getDimension(R.dimen.score_panel_width) * _width / 1080);
        your_score_back.setLayoutParams(constraint_Parameters);

        ConstraintLayout.LayoutParams params_frame = (ConstraintLayout.LayoutParams)leader_week_frame.getLayoutParams();
        // Only the top margin is scaled; the left, right and bottom margins are set to 0.
        params_frame.setMargins(0, (int)(getResources().getDimension(R.dimen.leader_day_frame_margin_top) * _height / 2094), 0, 0);
        leader_week_frame.setLayoutParams(params_frame);
    }

    /**
     * Offline, it shows a snackbar and sends nothing. Otherwise it POSTs a follow request and
     * reports the outcome only through a snackbar; neither list is changed.
     */
    private void setAsFollower(final String follow_user_id, final int position) {
        // checking for internet connectivity
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            String message = getResources().getString(R.string.please_check_internet_connection);
            showSnackbar(message);

            return;
        }

        // The signed-in user's id goes into the URL path, while the user being followed travels in
        // the form body built by getParams.
        String url = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (getView() == null) return;
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        // When error is false, "repeatitive_req" must be present. Without it, a
                        // JSONException is logged and no snackbar is shown.
                        boolean repeatitive_req = jObj.getBoolean("repeatitive_req");
                        // True means the server already had this follow request; the only
                        // difference between the two outcomes is the snackbar text.
                        if(repeatitive_req)
                        {
                            String message = getResources().getString(R.string.your_request_submited_earlier);
                            showSnackbar(message);

                            return;
                        }
                        else
                        {
                            String message = getResources().getString(R.string.your_request_done);
                            showSnackbar(message);
                        }
                    }
                    else
                    {
                        // A server-side error flag gets the same snackbar text as a network
                        // failure.
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                } catch (JSONException e) {
                    // JSON error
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
                // Volley calls getParams when it builds the request body, so the token is read
                // from preferences at send time.
                Map<String, String> params = new HashMap<String, String>();
                params.put("follow_user_id", follow_user_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Fetches the board selected by type and refills both lists from the response. The progress
     * dialog covers only this request, not the score request it starts.
     */
    private void getLeadersBoardWeek(final int type) {
        // checking for internet connectivity
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            String message = getResources().getString(R.string.please_check_internet_connection);
            showSnackbar(message);

            return;
        }

        // Shown only after the connectivity check passes, so the offline path never leaves a
        // dialog on screen.
        showDialog();
        String url = EndPoints.LEADERS_BOARD_ALL.replace("_ID_", String.valueOf(type));

        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                hideDialog();
                // When the view is gone the lists are left untouched and keep their previous
                // contents.
                if (getView() == null) return;

                try {
                    JSONObject jObj = new JSONObject(response);
                    // The score is fetched and the lists are replaced only when error is false.
                    // getUserScore sends its own request, so the score may arrive before or after
                    // the rows are drawn. When error is true nothing on screen changes.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        //Set score
                        getUserScore(type);

                        //upload ranking board users to list
                        leadersList.clear();
                        // Both lists are cleared before "leaders" is read, so a missing array
                        // leaves them empty, and the catch block then notifies the adapters so the
                        // screen matches.
                        leadersListLastWeek.clear();

                        // Example: an array of four entries puts element 0 into
                        // leadersListLastWeek and elements 1 to 3, in order, into leadersList.
                        JSONArray leaders = jObj.getJSONArray("leaders");
                        for (int i = 0 ; i < leaders.length(); i++) {
                            // the first entry is last week's leader
                            if(i == 0)
                            {
                                JSONObject leader_select =  (JSONObject) leaders.get(i);
                                String user_id_leader = leader_select.getString("user_id");
                                String user_name_leader = leader_select.getString("name");
                                int user_point_leader = leader_select.getInt("point");

                                String user_image;
                                // The text "null", which Android's getString also returns for a
                                // JSON null, is turned into a real null image; any other string is
                                // kept.
                                if(leader_select.getString("image").equals("null"))
                                    user_image = null;
                                else
                                    user_image = leader_select.getString("image");

                                boolean is_blue_tick;
                                int blue_tick_number = leader_select.getInt("blue_tick");
                                // Only exactly 1 sets the tick flag; 0, 2 or any other number
                                // gives false, and a missing key throws JSONException.
                                if(blue_tick_number == 1)
                                    is_blue_tick = true;
                                else
                                    is_blue_tick = false;

                                Leader selected_user_leader = new Leader();
                                selected_user_leader.setId(user_id_leader);
                                selected_user_leader.setName(user_name_leader);
                                // The entry's points are stored through setLevel.
                                selected_user_leader.setLevel(user_point_leader);
                                selected_user_leader.setImage(user_image);
                                selected_user_leader.setShow_level(false);
                                selected_user_leader.setShow_like(false);
                                selected_user_leader.setDate(null);
                                selected_user_leader.setIs_valid(is_blue_tick);

                                leadersListLastWeek.add(selected_user_leader);
                                // Element 0 is announced to its adapter inside the loop; the
                                // notify calls after the loop cover both lists again.
                                leadersAdapterLastWeek.notifyDataSetChanged();
                            }
                            else {
                                JSONObject leader_select = (JSONObject) leaders.get(i);
                                String user_id_leader = leader_select.getString("user_id");
                                String user_name_leader = leader_select.getString("name");
                                int user_point_leader = leader_select.getInt("point");

                                String user_image;
                                if (leader_select.getString("image").equals("null"))
                                    user_image = null;
                                else
                                    user_image = leader_select.getString("image");

                                boolean is_blue_tick;
                                int blue_tick_number = leader_select.getInt("blue_tick");
                                if (blue_tick_number == 1)
                                    is_blue_tick = true;
                                else
                                    is_blue_tick = false;

                                Leader selected_user_leader = new Leader();
                                selected_user_leader.setId(user_id_leader);
                                selected_user_leader.setName(user_name_leader);
                                selected_user_leader.setLevel(user_point_leader);
                                selected_user_leader.setImage(user_image);
                                selected_user_leader.setShow_level(false);
                                selected_user_leader.setDate(null);
                                selected_user_leader.setShow_like(false);
                                selected_user_leader.setIs_valid(is_blue_tick);

                                leadersList.add(selected_user_leader);
                            }
                        }

                        // Both adapters are notified after the loop, so an empty array also clears
                        // the last-week list on screen.
                        leadersAdapter.notifyDataSetChanged();
                        leadersAdapterLastWeek.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // JSON error
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                    // A parse failure part-way through leaves the entries read so far in the
                    // lists, and these calls make the screen show those partial lists.
                    leadersAdapter.notifyDataSetChanged();
                    leadersAdapterLastWeek.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();

                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() == null) return;
                String message = getResources().getString(R.string.problem_connecting_server);
                showSnackbar(message);
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void getUserScore(final int type) {
        // Sends the signed-in user's id in the path and user_token plus type in the form body,
        // using the same type the leaderboard request used.
        String url = EndPoints.USERS_SCORE.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs)
                    Log.e(TAG, "get user score response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    // The score is shown exactly as the server sent it, with no number formatting;
                    // when error is true the previous text stays.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        //display score
                        score_week.setText(jObj.getString("score"));

                    }
                } catch (JSONException e) {
                    // JSON error
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                // As with the other error callbacks, the failure is only logged once the view is
                // gone.
                if (getView() == null) return;
                String message = getResources().getString(R.string.problem_connecting_server);
                showSnackbar(message);
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("type", String.valueOf(type));

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * The snackbar is anchored to the view with id refresh inside this fragment's view, so
     * getView() must be non-null; this is why the network callbacks check it first.
     */
    private void showSnackbar(String message) {
        View snackView;

        Snackbar snackbar = Snackbar.make(getView()
                .findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        snackView = snackbar.getView();
        snackView.setBackgroundColor(getResources().getColor(R.color.no_color));
        // Uses the Material library's own snackbar text view id to apply the app typeface and a
        // black text color.
        TextView textView = (TextView) snackView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        Integer.parseInt(tag);
        Objects.requireNonNull(tag);
    }

    /**
     * Passes the reported user's id in the argument slot where getHints passes message text,
     * together with the report layout; how the dialog uses that id is up to GeneralDialogFragment.
     */
    private void showReportDialog(String user_id_report) {
        //Load Dialog View
        GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT, user_id_report, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders)
                .show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
