/*
 * Shows a daily leaderboard screen with two lists: the entry at index zero of the server's
 * "leaders" array goes into the yesterday list, and every later entry goes into the today list.
 * onCreateView wires both ListViews to LeadersAdapter instances, scales text and panels to the
 * screen, and hooks the follow and report buttons; onViewCreated then starts the board download. A
 * successful board response fires a second request for the signed-in user's score, which fills the
 * score label on its own. Follow, hint and score requests are separate Volley calls queued through
 * MyApplication, and each callback that touches the UI first checks getView() so late responses
 * after the view is gone are dropped.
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

public class LeadersDayFragment extends Fragment implements View.OnClickListener{

    /**
     * Log tag shared by every Log.e call in this fragment.
     */
    private String TAG ="Iran_Mafia";
    ImageView guid_leaders_day;
    TextView banner,banner_yesterday,score,score_txt;
    /**
     * Sent as the "type" value, both in the board endpoint path and in the user score POST body,
     * so both requests ask about the same board.
     */
    private static int DAY_SCORE=2;
    /**
     * Blocking spinner shown only around the board request; showDialog and hideDialog guard on
     * isShowing, so repeated calls are harmless.
     */
    ProgressDialog pDialog;

    ListView listOfLeaders,listOfLeadersYesterday;
    LeadersAdapter leadersAdapter,leadersAdapterYesterday;
    /**
     * Backing lists handed to the two adapters; getLeadersBoardDay clears and refills these same
     * objects and then notifies the adapters, and the button listeners index into them by row
     * position.
     */
    ArrayList<Leader> leadersList=new ArrayList<Leader>();
    ArrayList<Leader> leadersListYesterday=new ArrayList<Leader>();

    LinearLayout leader_day_frame,your_score_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_leaders_day, container, false);
        // Fills the shared MyApplication.displayMetrics before it is read, because the adapters
        // below take its width and height and setIconsSize uses it later.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        leadersAdapter=new LeadersAdapter(getContext(), R.layout.list_leaders_board,leadersList, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listOfLeaders=rootView.findViewById(R.id.leaders_day_list);
        listOfLeaders.setAdapter(leadersAdapter);

        leadersAdapterYesterday=new LeadersAdapter(getContext(), R.layout.list_leaders_board,leadersListYesterday,MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listOfLeadersYesterday=rootView.findViewById(R.id.leaders_yesterday_list);
        listOfLeadersYesterday.setAdapter(leadersAdapterYesterday);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        banner=rootView.findViewById(R.id.banner_leaders);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.leaders_day_));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        // Scales a 35-unit size from a 1080 px wide reference, then divides by density. The first
        // division is integer, so a 720 px screen gives 720*35/1080 = 23 (not 23.33), and at
        // density 2.0 the size is 11.5.
        banner.setTextSize(MyApplication.displayMetrics.widthPixels*35/1080/MyApplication.displayMetrics.density);
        guid_leaders_day=rootView.findViewById(R.id.guid_leaders_day);
        guid_leaders_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline: show the bundled explanation instead of fetching hints
                if(!MyApplication.getInstance().CheckForInternetConnection()){
                    GeneralDialogFragment newFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG,getResources().getString(R.string.leaders_day_exp),getResources().getString(R.string.leaders_day),R.layout.dialog_one_button_long);
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                    return;
                }
                // Online path; getHints shows the server's message in the same dialog layout
                // instead of the bundled string.
                getHints();


            }
        });

        score=rootView.findViewById(R.id.your_score);
        score.setTypeface(MyApplication.tf);
        score_txt=rootView.findViewById(R.id.your_score_txt);
        score_txt.setTypeface(MyApplication.tf);
        your_score_back=rootView.findViewById(R.id.your_score_back);
        leader_day_frame=rootView.findViewById(R.id.leader_day_frame);
        banner_yesterday=rootView.findViewById(R.id.banner_leaders_yesterday);
        banner_yesterday.setTypeface(MyApplication.tf);
        banner_yesterday.setText(getResources().getString(R.string.leaders_yesterday_exp));
        // Must run after your_score_back and leader_day_frame are looked up, since it rewrites
        // their layout params.
        setIconsSize();

        listOfLeaders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Leader leader=leadersList.get(position);
                JSONObject jo=new JSONObject();
            }
        });
        // Both buttons play the same sound first; the position is used against leadersList, the
        // same list this adapter was built on, so it matches the row the user tapped.
        leadersAdapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                if(v.getId()==R.id.leaders_board_follow){
                    playSound(46);
                    String user_name=leadersList.get(position).getId();
                    setAsFollower(user_name,position);
                }else if(v.getId()==R.id.leaders_board_report){
                    playSound(46);
                    // user_name actually holds the leader's id from getId(), which is what the
                    // report dialog receives.
                    String user_name=leadersList.get(position).getId();
                    showReportDialog(user_name);
                }
            }
        });

        listOfLeadersYesterday.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Leader leader=leadersListYesterday.get(position);
                JSONObject jo=new JSONObject();
            }
        });
        // Same handling as the today list, except positions are looked up in leadersListYesterday,
        // which after a load holds at most the one entry taken from index zero.
        leadersAdapterYesterday.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                if(v.getId()==R.id.leaders_board_follow){
                    playSound(46);
                    String user_name=leadersListYesterday.get(position).getId();
                    setAsFollower(user_name,position);
                }else if(v.getId()==R.id.leaders_board_report){
                    playSound(46);
                    String user_name=leadersListYesterday.get(position).getId();
                    showReportDialog(user_name);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every onViewCreated, so returning to this fragment refetches and rebuilds
        // both lists.
        getLeadersBoardDay(DAY_SCORE);
    }

    private void getHints(){
        // Fills the endpoint's _ID_ placeholder with 1; no progress dialog is shown for this
        // request, so the hideDialog calls below only close one left open by a board load.
        String endPoint = EndPoints.GET_HINTS.replace("_ID_",String.valueOf(1));

        StringRequest strReq = new StringRequest(Request.Method.GET,
                endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){
                    Log.e(TAG, "get hints response: " + response);
                }
                hideDialog();
                // The response can arrive after the view is destroyed; resources and the
                // activity's fragment manager are only used while the view still exists.
                if(getView()==null) return;

                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws if "error" is missing, which lands in the catch and is
                    // only logged. When error is true nothing is shown to the user.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        String s=jObj.getString("message");
                        GeneralDialogFragment newFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG,s,getResources().getString(R.string.leaders_day),R.layout.dialog_one_button_long);
                        newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();

                NetworkResponse response=error.networkResponse;

                // networkResponse is null when no HTTP response came back, such as on a timeout,
                // so the log then shows "code: null".
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                if(getView()==null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Plays through the static SoundPoolManager; the second argument is always 0 here.
     */
    private void playSound(int sound_id){
        SoundPoolManager.playSound(sound_id,0);
    }

    // Scales panel sizes from a 1080x2094 reference screen
    private void setIconsSize(){
        int h=MyApplication.displayMetrics.heightPixels;
        int w=MyApplication.displayMetrics.widthPixels;
        ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams) your_score_back.getLayoutParams();
        // getDimension returns pixels, which are scaled by the ratio of the real screen to the
        // reference. With a dimension of 300 px, a 2094 px tall screen keeps 300 and a 1047 px
        // screen gets 150.
        params.height=(int)(h*getResources().getDimension(R.dimen.score_panel_height)/2094);
        params.width=(int)(w*getResources().getDimension(R.dimen.score_panel_width)/1080);
        your_score_back.setLayoutParams(params);
        params=(ConstraintLayout.LayoutParams) leader_day_frame.getLayoutParams();
        // Only the top margin is scaled; left, right and bottom margins are reset to 0.
        params.setMargins(0,(int)(h*getResources().getDimension(R.dimen.leader_day_frame_margin_top)/2094),0,0);
        leader_day_frame.setLayoutParams(params);

    }

    /**
     * Asks the server to make the signed-in user follow follow_user_id. Offline it shows a
     * snackbar and sends nothing; the position argument is not read.
     */
    private void setAsFollower(final String follow_user_id, int position){
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // The path carries the signed-in user's own id, while the followed user's id and the token
        // go in the POST body built by getParams.
        String endPoint = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(getView()==null) return;
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        // Read only when error is false; if the key is absent the JSONException is
                        // logged and no snackbar appears. true means the server already had this
                        // follow request.
                        boolean repeatitive_req=jObj.getBoolean("repeatitive_req");
                        if(repeatitive_req){
                            showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                        }else {
                            showSnackbar(getResources().getString(R.string.your_request_done));
                        }

                    }else{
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
                NetworkResponse response=error.networkResponse;
                Log.e(TAG, "Volley error set user present: " + error.getMessage() + ", code: " + response);
                if(getView()==null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body; the token is read from
                // preferences when the request is sent, not when it is built.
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
     * Loads one board and splits it into the two lists. Offline it shows a snackbar and returns
     * before the spinner, so both lists keep whatever they held before.
     */
    private void getLeadersBoardDay(int type){
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();

        // type fills the _ID_ placeholder; the callbacks below also read type, so it has to stay
        // effectively final.
        String endPoint = EndPoints.LEADERS_BOARD_ALL.replace("_ID_",String.valueOf(type));
        StringRequest strReq = new StringRequest(Request.Method.GET,
                endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is dismissed before the view check so it closes even when the
                // response comes back late; onDestroyView also closes it.
                hideDialog();
                if(getView()==null) return;

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        // Fired on every successful board response, before the lists are rebuilt.
                        // It runs on its own, so the score label can update before or after the
                        // lists, and a score failure does not touch them.
                        getUserScore(type);
                        // Both lists are emptied before parsing. An empty "leaders" array
                        // therefore leaves both lists empty, and a parse failure partway through
                        // leaves only the entries added before it.
                        leadersList.clear();
                        leadersListYesterday.clear();
                        JSONArray ja=jObj.getJSONArray("leaders");
                        for(int i=0;i<ja.length();i++){
                            // The first entry is yesterday's leader, the rest are today's
                            if(i==0){
                                JSONObject o=(JSONObject) ja.get(i);
                                String u_id=o.getString("user_id");
                                String name=o.getString("name");
                                int score=o.getInt("point");
                                String imageBase64=null;
                                // org.json returns the text "null" for a JSON null, so this keeps
                                // imageBase64 as a real null for both a JSON null and a literal
                                // "null" string; a missing "image" key throws instead.
                                if(!o.getString("image").equals("null")){
                                    imageBase64=o.getString("image");
                                }

                                Boolean isValid=false;
                                // Only a value of exactly 1 sets the flag; any other integer
                                // leaves it false, and a missing key throws JSONException.
                                if(o.getInt("blue_tick")==1){
                                    isValid=true;
                                }
                                Leader leader=new Leader();
                                leader.setId(u_id);
                                leader.setName(name);
                                // The "point" value is stored through setLevel, while show_level
                                // and show_like are switched off for every leaderboard row.
                                leader.setLevel(score);
                                leader.setImage(imageBase64);
                                String date=null;
                                leader.setDate(date);
                                leader.setShow_level(false);
                                leader.setShow_like(false);
                                leader.setIs_valid(isValid);
                                leadersListYesterday.add(leader);
                                leadersAdapterYesterday.notifyDataSetChanged();

                            }else{
                                // Built the same way as the index-zero entry; only the target list
                                // differs.
                                JSONObject o=(JSONObject) ja.get(i);
                                String u_id=o.getString("user_id");
                                String name=o.getString("name");
                                int score=o.getInt("point");
                                String imageBase64=null;
                                if(!o.getString("image").equals("null")){
                                    imageBase64=o.getString("image");
                                }

                                Boolean isValid=false;
                                if(o.getInt("blue_tick")==1){
                                    isValid=true;
                                }

                                Leader leader=new Leader();
                                leader.setId(u_id);
                                leader.setName(name);
                                leader.setLevel(score);
                                leader.setImage(imageBase64);
                                String date=null;
                                leader.setDate(date);
                                leader.setShow_level(false);
                                leader.setShow_like(false);
                                leader.setIs_valid(isValid);
                                leadersList.add(leader);

                            }

                        }
                        // Both adapters are notified once after the loop, so they redraw from the
                        // cleared and refilled lists together.
                        leadersAdapter.notifyDataSetChanged();
                        leadersAdapterYesterday.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    // Parse errors still notify both adapters so the lists show whatever was
                    // parsed, then report a server problem to the user.
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    leadersAdapter.notifyDataSetChanged();
                    leadersAdapterYesterday.notifyDataSetChanged();
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();

                NetworkResponse response=error.networkResponse;

                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                // The spinner is closed first even when the view is gone; the snackbar needs the
                // view, so it is skipped then.
                if(getView()==null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Posts the user token and board type to an endpoint keyed by the user's own id. On success
     * the "score" field is written to the score label as text; no spinner is involved.
     */
    private void getUserScore(int type){
        String endPoint = EndPoints.USERS_SCORE.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){
                    Log.e(TAG, "get user score response: " + response);
                }

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        // getString also accepts a numeric JSON value and returns its text form,
                        // so the label shows the number as sent.
                        String user_score=jObj.getString("score");
                        score.setText(user_score);
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response=error.networkResponse;

                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                if(getView()==null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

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
     * Needs getView() to be non-null, since the snackbar is anchored to the view with id refresh
     * inside this fragment's layout. Callbacks check getView() before calling it; the offline
     * paths call it from click handlers and onViewCreated, where the view exists.
     */
    private void showSnackbar(String message){
        Snackbar snackbar= Snackbar
                .make(getView().findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        // Looks up the Material library's own text view inside the snackbar so the app typeface
        // and black text color can be applied.
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so a board request still running does not leave
        // the dialog showing over a fragment with no view.
        hideDialog();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        String tag=(String)view.getTag();
        int tag_id=Integer.parseInt(tag);
        switch (tag){
        }
    }

    private void showReportDialog(String user_name){
        // DIALOG_LEADER_REPORT selects the report variant; the reported user's id is passed as the
        // second argument along with the report title and layout.
        GeneralDialogFragment newFragment = GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT,user_name,getResources().getString(R.string.reprt_user),R.layout.dialog_report_leaders);
        newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
