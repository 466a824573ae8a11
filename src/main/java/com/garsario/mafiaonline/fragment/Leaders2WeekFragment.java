/*
 * Shows a two-week leaderboard split across two lists, filled by one GET request made once the
 * view exists. The first leader in the server's array goes into the "last two weeks" list and
 * every later entry goes into the main list. A successful load then sends a second request whose
 * result fills the current user's score text. Follow and report buttons in either list look up the
 * tapped row's user id and then post a follow request or open a report dialog. One non-cancelable
 * ProgressDialog is shown before the leaderboard request and dismissed in its callbacks and in
 * onDestroyView.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Leaders2WeekFragment extends Fragment implements View.OnClickListener{

    /**
     * Log tag used by every Log call in this fragment.
     */
    private String TAG = "Iran_Mafia";

    /**
     * Each adapter is built on one of the two ArrayLists below, so changing a list and then
     * calling notifyDataSetChanged redraws its ListView.
     */
    LeadersAdapter leadersAdapter, leadersAdapterLast2Week;

    ListView listOfLeaders, listOfLeadersLast2Week;

    TextView banner, score_two_week_txt, score_two_week, banner_last_two_week;

    /**
     * Both lists are owned here and handed to the adapters; each successful leaderboard response
     * clears and refills them, with array index 0 going to leadersListLast2Week.
     */
    ArrayList<Leader> leadersList = new ArrayList<>();
    ArrayList<Leader> leadersListLast2Week = new ArrayList<>();

    /**
     * Created in onCreateView; showDialog and hideDialog dereference it, so calling them before
     * onCreateView would throw a NullPointerException.
     */
    ProgressDialog pDialog;

    LinearLayout your_score_back, leader_two_week_frame;
    ImageView guid_leaders_two_week;

    /**
     * Passed as leader_type: substituted into the leaderboard URL and then sent as the "type"
     * field of the score request, so both requests use the same value.
     */
    private static int SCORE_MONTH = 6;

    public Leaders2WeekFragment() {
        // Required empty public constructor
    }

    /**
     * The isShowing guard keeps a second show() call from running while the dialog is already up.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The guard makes this a no-op when nothing is showing, so callbacks can call it whether or
     * not showDialog ran first.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * A leaderboard request may still be pending when the view goes away, so the dialog is
     * dismissed here rather than being left attached to a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        hideDialog();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_leaders_2week, container, false);

        // Refreshes the shared MyApplication.displayMetrics before the adapters take its width and
        // height; setIconsSize later reads the same object.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        leadersAdapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersList,
                MyApplication.displayMetrics.widthPixels,MyApplication.displayMetrics.heightPixels);
        listOfLeaders = (ListView) v.findViewById(R.id.leaders_two_week_list);
        listOfLeaders.setAdapter(leadersAdapter);

        leadersAdapterLast2Week = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersListLast2Week,
                MyApplication.displayMetrics.widthPixels,MyApplication.displayMetrics.heightPixels);
        listOfLeadersLast2Week = (ListView) v.findViewById(R.id.leaders_last_two_week_list);
        listOfLeadersLast2Week.setAdapter(leadersAdapterLast2Week);

        pDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user can't close it while loading; only hideDialog dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        banner = (TextView) v.findViewById(R.id.banner_leaders);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.leaders_two_week_));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        // Scales against a 1080-pixel-wide reference and divides by density because setTextSize
        // takes sp. widthPixels*35/1080 is integer division. For example, 720 px wide gives
        // 25200/1080 = 23 (truncated), and density 2 then gives 11.5.
        banner.setTextSize(MyApplication.displayMetrics.widthPixels * 35 /1080 / MyApplication.displayMetrics.density);

        score_two_week = (TextView) v.findViewById(R.id.your_score);
        score_two_week.setTypeface(MyApplication.tf);
        score_two_week_txt = (TextView) v.findViewById(R.id.your_score_txt);
        score_two_week_txt.setTypeface(MyApplication.tf);

        banner_last_two_week = (TextView) v.findViewById(R.id.banner_leaders_last_two_week);
        banner_last_two_week.setTypeface(MyApplication.tf);
        banner_last_two_week.setText(getResources().getString(R.string.leaders_last_two_week_exp));

        guid_leaders_two_week = (ImageView) v.findViewById(R.id.guid_leaders_two_week);
        // The guide icon shows the local explanation string when offline. When online it asks the
        // server for hint text through getHints.
        guid_leaders_two_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MyApplication.getInstance().CheckForInternetConnection())
                    GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.leaders_two_week_exp),getResources().getString(R.string.leaders_two_week), R.layout.dialog_one_button_long).show(getActivity().getSupportFragmentManager(), "dialog");
                else
                    getHints();
            }
        });

        your_score_back = (LinearLayout) v.findViewById(R.id.your_score_two_week_back);

        leader_two_week_frame = (LinearLayout) v.findViewById(R.id.leader_two_week_frame);

        setIconsSize();

        listOfLeaders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Leader leaderItem = leadersList.get(i);
                JSONObject paramUserInfo = new JSONObject();
            }
        });

        // position indexes leadersList, the list behind this adapter. Both buttons play sound 46
        // before acting; any other view id does nothing.
        leadersAdapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                String user_id;
                if(v.getId() == R.id.leaders_board_follow) {
                    playSound(46);

                    user_id = leadersList.get(position).getId();
                    setAsFollower(user_id, position);
                }else if(v.getId() == R.id.leaders_board_report) {
                    playSound(46);
                    user_id = leadersList.get(position).getId();
                    showReportDialog(user_id);
                }
            }
        });

        listOfLeadersLast2Week.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Leader leaderItem = leadersListLast2Week.get(i);
                JSONObject paramUserInfo = new JSONObject();
            }
        });

        // Same handling as the main list, except position indexes leadersListLast2Week, the list
        // behind this adapter.
        leadersAdapterLast2Week.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                String user_id;
                if(v.getId() == R.id.leaders_board_follow) {
                    playSound(46);

                    user_id = leadersListLast2Week.get(position).getId();
                    setAsFollower(user_id, position);
                }else if(v.getId() == R.id.leaders_board_report) {
                    playSound(46);
                    user_id = leadersListLast2Week.get(position).getId();
                    showReportDialog(user_id);
                }
            }
        });

        return v;
    }

    /**
     * The load starts here rather than in onCreateView's body, so the adapters, dialog and text
     * views are all assigned before any callback uses them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getLeadersBoard2Week(SCORE_MONTH);
    }

    private void playSound(int selected_sound){
        SoundPoolManager.playSound(selected_sound, 0);
    }


    /**
     * Sends a GET with 3 substituted for _ID_. When "error" is false, the response's "message" is
     * shown in a one-button dialog; a network failure shows a snackbar instead. The response is
     * dropped if the view has been destroyed.
     */
    private void getHints() {

        String endPoint = EndPoints.GET_HINTS.replace("_ID_", String.valueOf(3));

        StringRequest strReq = new StringRequest(Request.Method.GET,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "get hints response: " + response);

                // No dialog is shown for this request, but hideDialog is a no-op when nothing is
                // showing.
                hideDialog();
                if (getView() == null) return;

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, jObj.getString("message"), getResources().getString(R.string.leaders_two_week), R.layout.dialog_one_button_long).show(getActivity().getSupportFragmentManager(), "dialog");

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
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));

            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Scales two dimension resources by the ratio of the real screen to a 1080x2094 reference. For
     * example, a 200 px panel height on a 2560-pixel-tall screen gives 200*2560/2094 ≈ 244.5,
     * which is cast to 244. A 300 px width on a 1440-pixel-wide screen gives 400.
     */
    private void setIconsSize() {
        int height = MyApplication.displayMetrics.heightPixels;
        int width = MyApplication.displayMetrics.widthPixels;

        //yourscore board
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) your_score_back.getLayoutParams();
        float newHeight = getResources().getDimension(R.dimen.score_panel_height);
        newHeight = (float) newHeight*(float) height / 2094;
        layoutParams.height = (int)newHeight;
        float newWidth = getResources().getDimension(R.dimen.score_panel_width);
        newWidth = newWidth*width / 1080;
        layoutParams.width = (int) newWidth;
        your_score_back.setLayoutParams(layoutParams);

        //leaderslist
        ConstraintLayout.LayoutParams layoutParams5 = (ConstraintLayout.LayoutParams) leader_two_week_frame.getLayoutParams();
        float newMarginTop = getResources().getDimension(R.dimen.leader_day_frame_margin_top);
        newMarginTop = (float) newMarginTop*(float) height / 2094;
        float newMarginBottom = 0;

        // ( left, top, right, bottom )
        layoutParams5.setMargins(0, (int) newMarginTop, 0, (int) newMarginBottom);

        leader_two_week_frame.setLayoutParams(layoutParams5);

    }
    /**
     * Returns with a snackbar when offline. Otherwise it POSTs to a URL built from the current
     * user's id, with the target id and the stored user token in the body, and reports the outcome
     * in a snackbar.
     */
    private void setAsFollower(final String follow_user_id, int position) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String endPoint = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (getView() == null) return;
                try {

                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        // The server's "repeatitive_req" flag chooses between the
                        // already-submitted message and the done message. If the key is missing,
                        // getBoolean throws, and the catch below only logs it.
                        boolean repeat_reserve = jObj.getBoolean("repeatitive_req");

                        if (repeat_reserve) {
                            showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                        } else {
                            showSnackbar(getResources().getString(R.string.your_request_done));
                        }

                    } else {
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

            // Volley calls this when building the POST body; follow_user_id is captured as a final
            // parameter of the enclosing method.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put("follow_user_id", follow_user_id);

                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Loads the leaderboard for leader_type and splits the leaders between the two lists. If the
     * load succeeds, it chains getUserScore with the same type.
     */
    private void getLeadersBoard2Week(int leader_type) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        // The dialog is shown only after the connectivity check passes, so the offline path never
        // leaves it on screen.
        showDialog();

        String endPoint = EndPoints.LEADERS_BOARD_ALL.replace("_ID_", String.valueOf(leader_type));

        StringRequest strReq = new StringRequest(Request.Method.GET,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs) Log.e(TAG, "get leaders of two_week informations response: " + response);

                hideDialog();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // The score request is sent only after a successful response, so the score
                    // refreshes together with each good leaderboard load.
                    if (!error) {

                        //get score
                        getUserScore(leader_type);

                        // Clearing both lists before the loop keeps repeated loads from stacking
                        // duplicate rows.
                        leadersList.clear();
                        leadersListLast2Week.clear();

                        //check leader information
                        JSONArray jsonarray = jObj.getJSONArray("leaders");

                        // Splits the array by index. With 4 entries, entry 0 goes to
                        // leadersListLast2Week and entries 1–3 go to leadersList. An empty array
                        // leaves both lists empty.
                        for(int i=0; i< jsonarray.length(); i++){
                            if(i == 0) {    //best leader of the last two weeks
                                JSONObject jsonobject =  (JSONObject) jsonarray.get(i);
                                String user_id = jsonobject.getString("user_id");
                                String name = jsonobject.getString("name");
                                int level = jsonobject.getInt("point");
                                String image = null;
                                // org.json returns the text "null" for a JSON null, so a missing
                                // picture keeps image as a Java null instead of the string.
                                if(!jsonobject.getString("image").equals("null")){
                                    image= jsonobject.getString("image");
                                }
                                // blue_tick must be an integer; 1 sets true and any other number
                                // sets false.
                                Boolean isValid = (jsonobject.getInt("blue_tick") == 1 ? true : false);


                                Leader leader = new Leader();
                                leader.setId(user_id);
                                leader.setName(name);
                                leader.setLevel(level);
                                leader.setImage(image);
                                leader.setShow_like(false);
                                leader.setShow_level(false);
                                leader.setDate(null);
                                leader.setIs_valid(isValid);


                                leadersListLast2Week.add(leader);

                                // Notifies as soon as the single top entry is added; both adapters
                                // are notified again after the loop.
                                leadersAdapterLast2Week.notifyDataSetChanged();

                            }else {
                                JSONObject jsonobject =  (JSONObject) jsonarray.get(i);
                                String user_id = jsonobject.getString("user_id");
                                String name = jsonobject.getString("name");
                                int level = jsonobject.getInt("point");
                                String image = null;
                                if(!jsonobject.getString("image").equals("null")){
                                    image= jsonobject.getString("image");
                                }
                                Boolean isValid = (jsonobject.getInt("blue_tick") == 1 ? true : false);



                                Leader leader = new Leader();
                                leader.setId(user_id);
                                leader.setName(name);
                                leader.setLevel(level);
                                leader.setImage(image);
                                leader.setShow_level(false);
                                leader.setDate(null);
                                leader.setShow_like(false);
                                leader.setIs_valid(isValid);

                                leadersList.add(leader);
                            }

                        }

                        leadersAdapter.notifyDataSetChanged();
                        leadersAdapterLast2Week.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    // JSON error
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                    // An exception can occur after the lists were cleared or partly filled.
                    // Notifying both adapters makes the views redraw whatever the lists now hold.
                    leadersAdapter.notifyDataSetChanged();
                    leadersAdapterLast2Week.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                // The dialog was already dismissed above; only the snackbar needs a live view.
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));

            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * POSTs to a URL built from the current user's id, sending the leader type and user token.
     * When "error" is false, it writes the returned "score" string into score_two_week. Failures
     * are logged, and network errors also show a snackbar when the view still exists.
     */
    private void getUserScore(int leader_type) {

        String endPoint = EndPoints.USERS_SCORE.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "get user score response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {

                        score_two_week.setText(jObj.getString("score"));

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
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(leader_type));

                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Anchors the snackbar to R.id.refresh in this fragment's view, so getView() must be non-null;
     * the network error callbacks check that before calling it.
     */
    private void showSnackbar(String message){

        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View snackbarView = snackbar.getView();
        // Sets the snackbar background and text colors from app resources, and the text font to
        // MyApplication.tf.
        snackbarView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    @Override
    public void onClick(View view) {
        // The tag must be a numeric string; a null or non-numeric tag makes Integer.parseInt throw
        // NumberFormatException.
        String tag = (String) view.getTag();
        int item_selected = Integer.parseInt(tag);
        switch (item_selected) {

            default:
                break;
        }
    }

    /**
     * Passes the reported user's id as the dialog's message argument, together with the report
     * dialog type and layout.
     */
    private void showReportDialog(String user_id) {
        GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT,user_id, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders).show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
