/*
 * Shows a list of leaders with like counts, loaded from the server, along with the signed-in
 * user's own score, and lets the user follow or report anyone in the list. Once onCreateView has
 * built the views, the adapter and the progress dialog, onViewCreated starts the leaderboard GET
 * request. A successful reply first sends a POST for the user's score and then refills the list
 * shared with the adapter. The follow and report buttons in each row call back with the row's
 * position, which looks up the user in that same list. Follow sends a POST and reports the outcome
 * in a Snackbar, and report opens a dialog.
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

public class GoodLeadersFragment extends Fragment implements View.OnClickListener{

    /**
     * Tag used by every Log.e call in this fragment.
     */
    private String TAG = "Iran_Mafia";
    /**
     * Passed to getGoodLeaders when the view is created. It fills the "_ID_" placeholder of the
     * leaderboard endpoint and is later sent as the "type" parameter of the score request, so with
     * 5 the placeholder becomes "5".
     */
    private static int SCORE_LIKE = 5;
    TextView score, score_txt;
    ListView listOfLeaders;
    /**
     * Row positions from the adapter's button callbacks index into this list, so it must always
     * hold exactly the rows the adapter shows.
     */
    ArrayList<Leader> leadersList = new ArrayList<>();
    LeadersAdapter leadersAdapter;
    /**
     * Created in onCreateView, so showDialog and hideDialog may only run after that.
     */
    ProgressDialog pDialog;
    ImageView guid_good;
    LinearLayout guid_good_layout;

    /**
     * Checking isShowing first means repeated calls never stack a second show.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Called from the success path, the error path and onDestroyView, so the guard makes any extra
     * dismissal do nothing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // A leaderboard request may still be pending when the view goes away. Dismissing here
        // keeps the non-cancelable dialog from staying on screen after its view is destroyed.
        hideDialog();
        super.onDestroyView();
    }

    public GoodLeadersFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_good_leaders, container, false);

        // Fills the shared display metrics before anything reads them. Both the adapter
        // constructor below and setIconsSize use widthPixels and heightPixels, so this call must
        // come first.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);

        leadersAdapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board, leadersList, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listOfLeaders = (ListView) rootView.findViewById(R.id.leaders_good_list);
        listOfLeaders.setAdapter(leadersAdapter);

        pDialog = new ProgressDialog(getActivity());
        // Back presses cannot close it, so it goes away only through hideDialog.
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        score = (TextView)rootView.findViewById(R.id.your_number);
        score.setTypeface(MyApplication.tf);

        score_txt = (TextView)rootView.findViewById(R.id.your_number_txt);
        score_txt.setTypeface(MyApplication.tf);

        guid_good = (ImageView)rootView.findViewById(R.id.guid_good);
        // The guide icon opens a one-button dialog that holds the explanation text and title for
        // this board.
        guid_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralDialogFragment newFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.leaders_good_exp), getResources().getString(R.string.leaders_good), R.layout.dialog_one_button_long);
                newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });

        guid_good_layout = (LinearLayout)rootView.findViewById(R.id.guid_good_layout);

        listOfLeaders.setFastScrollEnabled(true);

        listOfLeaders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Leader lo = leadersList.get(position);
                JSONObject o = new JSONObject();
            }
        });

        // Both row buttons come through this one listener with the row position. The id of the
        // clicked view decides which action runs.
        leadersAdapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {

                if(v.getId() == R.id.leaders_board_follow){

                    playSound(46);

                    // Looked up by position in leadersList, which stays aligned with the adapter
                    // because the list is refilled in place.
                    String follow_user_id = leadersList.get(position).getId();
                    setAsFollower(follow_user_id, position);

                }else if(v.getId() == R.id.leaders_board_report){

                    playSound(46);

                    String report_user_id = leadersList.get(position).getId();
                    showReportDialog(report_user_id);

                }

            }
        });

        // Must run after guid_good_layout and listOfLeaders are found. Both views' layout params
        // are cast to ConstraintLayout params, so their parent in the layout has to be a
        // ConstraintLayout.
        setIconsSize();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only after onCreateView has returned, so pDialog, score and the adapter
        // already exist when its callbacks run.
        getGoodLeaders(SCORE_LIKE);
    }

    /**
     * Scales the guide panel and the list's top margin by screen size. The height is heightPixels
     * times the dimension divided by 2160; for example, a 1080-pixel-high screen and a 200px
     * dimension give 1080*200/2160 = 100px. The width is widthPixels times its dimension divided
     * by 1080, so 720 and 300 give 200px.
     */
    private void setIconsSize() {

        // Only the margin calculation below uses these locals; the panel size reads the metrics
        // directly.
        int heightPixels = MyApplication.displayMetrics.heightPixels;
        int widthPixels = MyApplication.displayMetrics.widthPixels;

        ConstraintLayout.LayoutParams paramsScore = (ConstraintLayout.LayoutParams) guid_good_layout.getLayoutParams();
        paramsScore.height = (int)(((float)MyApplication.displayMetrics.heightPixels * getResources().getDimension(R.dimen.score_panel_height)) / (float)2160);
        paramsScore.width = (int)(((float)MyApplication.displayMetrics.widthPixels * getResources().getDimension(R.dimen.score_panel_width)) / (float)1080);
        guid_good_layout.setLayoutParams(paramsScore);

        ConstraintLayout.LayoutParams paramsList = (ConstraintLayout.LayoutParams) listOfLeaders.getLayoutParams();
        paramsList.setMargins(0, (int)((heightPixels * getResources().getDimension(R.dimen.leader_day_frame_margin_top)) / (float)2160), 0, 0);
        listOfLeaders.setLayoutParams(paramsList);

    }

    private void playSound(int s) {
        SoundPoolManager.playSound(s, 0);
    }

    /**
     * Checks connectivity, then posts the target user's id together with the signed-in user's
     * token. Every outcome is shown to the user in a Snackbar, and nothing in the list changes.
     */
    private void setAsFollower(final String follow_user_id, final int position) {

        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // The signed-in user's id goes into the URL, while the user being followed goes into the
        // request body.
        String endPoint = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // showSnackbar needs a live view, so a response that arrives after the view is
                // destroyed is dropped.
                if(getView() == null) return;

                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing "error" or "repeatitive_req" key throws JSONException, which is
                    // logged and reported to the user.
                    boolean error = obj.getBoolean("error");

                    // When error is true, the user is told the request failed.
                    if(!error){

                        // True means the same follow was already submitted, and false means it has
                        // just been recorded. Both cases show a message and return.
                        boolean repeatitive = obj.getBoolean("repeatitive_req");

                        if(repeatitive){

                            showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                            return;

                        }else{

                            showSnackbar(getResources().getString(R.string.your_request_done));
                            return;

                        }

                    }else{
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError _err) {
                NetworkResponse response = _err.networkResponse;
                // networkResponse can be null when no response arrived at all; string
                // concatenation then logs null rather than throwing.
                Log.e(TAG, "Volley error set user present: " + _err.getMessage() + ", code: " + response);
                // Logging happens before this check, so errors are recorded even when there is no
                // view left to show them in.
                if(getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }){
            // Volley sends these form fields as the POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("follow_user_id", follow_user_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Shows the progress dialog, then GETs the leaderboard. On success it requests the user's
     * score and replaces the rows. A server error flag or a parse failure leaves the rows as they
     * were.
     */
    private void getGoodLeaders(final int num_like) {

        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // Shown only after the connectivity check passes, so the early return above never leaves a
        // dialog open.
        showDialog();

        String endPoint = EndPoints.LEADERS_BOARD_ALL.replace("_ID_", String.valueOf(num_like));

        StringRequest strReq = new StringRequest(Request.Method.GET, endPoint, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Raw responses are logged only when show_logs is set.
                if(MyApplication.show_logs) Log.e(TAG, "get good leaders response: " + response);

                // Dismissed before parsing, so the dialog closes whether the error flag is set,
                // parsing fails or the rows load.
                hideDialog();

                try {
                    JSONObject obj = new JSONObject(response);
                    boolean error = obj.getBoolean("error");

                    // When error is true, nothing happens: no Snackbar appears, and the rows and
                    // score are unchanged.
                    if(!error){

                        // Sent before the array is parsed, so the score still updates even if a
                        // later entry fails to parse.
                        getUserScore(num_like);

                        // Entries are parsed into a separate list first; the adapter's list is
                        // replaced only once every entry has parsed.
                        ArrayList<Leader> parsedLeaders = new ArrayList<>();

                        JSONArray goodLeaders = obj.getJSONArray("good_leaders");

                        for(int i = 0; i < goodLeaders.length(); i++){

                            JSONObject objL = (JSONObject) goodLeaders.get(i);

                            String user_id = objL.getString("user_id");
                            String user_name = objL.getString("name");
                            int user_like = objL.getInt("num_like");

                            String user_image;
                            // Both a JSON null and the literal text "null" come back from
                            // getString as "null", and both are stored as a real null image.
                            if(objL.getString("image").equals("null")){ user_image = null; }
                            else { user_image = objL.getString("image"); }

                            // A blue_tick of 1 gives true, and any other integer gives false.
                            Boolean user_blue = objL.getInt("blue_tick") == 1;

                            Leader l = new Leader();
                            l.setId(user_id);
                            l.setName(user_name);
                            // The like count is stored through setLevel, with show_level false and
                            // show_like true, and the date is left null.
                            l.setLevel(user_like);
                            l.setImage(user_image);
                            l.setDate(null);
                            l.setShow_level(false);
                            l.setShow_like(true);
                            l.setIs_valid(user_blue);

                            parsedLeaders.add(l);

                        }

                        // Rows change only after the whole array parses; if any entry throws, the
                        // current rows stay as they were. The adapter was built on this same list
                        // object, so it is cleared and refilled in place.
                        leadersList.clear();
                        leadersList.addAll(parsedLeaders);
                        leadersAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    // Parse failures here are only logged, with no Snackbar, unlike setAsFollower.
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError _err) {
                // Dismissed before the view check, so the dialog closes even after the view is
                // gone.
                hideDialog();
                NetworkResponse response = _err.networkResponse;
                Log.e(TAG, "Volley error: " + _err.getMessage() + ", code: " + response);
                if(getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Has no connectivity check of its own; it is called only from the leaderboard success path,
     * which already made that check. On success the score label shows the server's "score" string
     * as it is.
     */
    private void getUserScore(final int type) {

        String endPoint = EndPoints.USERS_SCORE.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs) Log.e(TAG, "get user score response: " + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    boolean error = obj.getBoolean("error");

                    if(!error){

                        score.setText(obj.getString("score"));

                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError _err) {
                NetworkResponse response = _err.networkResponse;
                Log.e(TAG, "Volley error: " + _err.getMessage() + ", code: " + response);
                if(getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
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
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * The reported user's id goes in the same argument where the guide dialog passes its
     * explanation text, and the report layout is used.
     */
    private void showReportDialog(String user_id_report) {

        GeneralDialogFragment newFragment = GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT, user_id_report, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders);
        newFragment.show(getActivity().getSupportFragmentManager(), "dialog");

    }

    /**
     * Anchors to the R.id.refresh view inside this fragment's view, which is why callers return
     * early when getView() is null.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View sbView = snackbar.getView();
        // The background, typeface and text colour are set on the Snackbar's own views after it is
        // built and before it is shown.
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {

        // The view's tag must be a String holding an integer. Any other tag type throws
        // ClassCastException, and text that is not a number throws NumberFormatException.
        Integer ID = Integer.parseInt((String) v.getTag());

        switch (ID){



        }

    }
}
