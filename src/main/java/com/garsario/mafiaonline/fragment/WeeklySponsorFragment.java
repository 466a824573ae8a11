/*
 * Lists the week's top sponsors, loaded from boardUrl each time the view is created. Each row has
 * two buttons. The follow button first asks the server to record the follow, then opens the
 * sponsor's Instagram profile. The report button opens a report dialog. The guide button fetches a
 * hint from the server and shows it in a dialog, or shows a built-in text when there is no
 * connection. The screen sizes in MyApplication.displayMetrics scale the header panel and the
 * list's top margin.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.garsario.mafiaonline.adapter.SponsorsAdapter;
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

public class WeeklySponsorFragment extends Fragment {
    private ListView listView;
    private SponsorsAdapter adapter;
    LinearLayout top_score_layout;

    /**
     * The adapter holds this same list, so getData clears and refills it in place and then
     * notifies the adapter.
     */
    private ArrayList<Leader> leadersList = new ArrayList<>();
    private ProgressDialog pDialog;
    private String TAG = "Iran_Mafia";
    private TextView banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sponsor, container, false);

        // Created before getData runs, because getData shows it at once.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        // The guide panel, sized in setIconsSize.
        top_score_layout = v.findViewById(R.id.guid_sponsors_layout);
        banner = v.findViewById(R.id.sponsors_banner);
        banner.setTypeface(MyApplication.tf);
        banner.setText("حامیان برتر هفته");
        // When online, the dialog waits for the hint request; if that request fails, only a
        // snackbar appears.
        v.findViewById(R.id.guid_sponsors).setOnClickListener(v1 -> {
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                // No internet connection, show the built-in description instead of the server hint
                GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, "کاربرانی که در این هفته بیشترین حمایت را از بازی ایران مافیا داشته\u200cاند.", "حامی هفته", R.layout.dialog_one_button_long);
                // The early return keeps the offline path from also sending the hint request.
                generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");

                return;
            }

            getHints();

        });

        listView = v.findViewById(R.id.sponsor_list);
        // The adapter is given the screen width first and then the height.
        adapter = new SponsorsAdapter(getContext(), R.layout.list_sponsor, leadersList, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listView.setAdapter(adapter);
        adapter.setOnButtonListener(new SponsorsAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View v) {
                if (v.getId() == R.id.sponsor_board_follow) {
                    SoundPoolManager.playSound(46, 0);
                    Leader sponsor = leadersList.get(position);
                    // The Date field holds the sponsor's instagram_id, set in getData. A null
                    // value or "0" means no id was given, so no follow request is sent.
                    if (sponsor.getDate() == null  || (sponsor.getDate().equals("0")))
                        showSnackbar(getResources().getString(R.string.id_not_set));
                    else
                        setAsFollower(sponsor.getId(), sponsor.getDate());

                } else if (v.getId() == R.id.sponsor_board_report) {
                    SoundPoolManager.playSound(46, 0);

                    // The report dialog receives the sponsor's user id, not its position.
                    String selected_leader = leadersList.get(position).getId();
                    showReportDialog(selected_leader);
                }
            }
        });

        // Must run after listView is assigned, because it changes listView's layout params.
        setIconsSize();

        getData();

        return v;
    }

    /**
     * Sizes are scaled against a 1080 x 2160 reference screen. For example, a dimension of 300 px
     * on a 1440 px tall screen gives a height of 300*1440/2160 = 200 px.
     */
    private void setIconsSize() {
        int screen_height = MyApplication.displayMetrics.heightPixels;
        int screen_width = MyApplication.displayMetrics.widthPixels;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) top_score_layout.getLayoutParams();
        // The scaling is done in float and then truncated by the int cast.
        params.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * MyApplication.displayMetrics.heightPixels / 2160);
        params.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * MyApplication.displayMetrics.widthPixels / 1080);
        top_score_layout.setLayoutParams(params);


        ConstraintLayout.LayoutParams listview_params = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
        // Only the top margin is scaled; the left, right and bottom margins are set to 0.
        listview_params.setMargins(0, (int) (getResources().getDimension(R.dimen.leader_day_frame_margin_top) * screen_height / 2160), 0, 0);
        listView.setLayoutParams(listview_params);

    }

    private void getHints() {
        // A fixed value fills the _ID_ slot of the hints endpoint.
        String url = EndPoints.GET_HINTS.replace("_ID_", String.valueOf(8));
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "get hints response: " + response);
                // Stops before parsing if the view is gone, since a dialog and a snackbar need a
                // live fragment.
                if (getView() == null) return;

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        // A message is shown only when error is false; an error answer shows
                        // nothing.
                        String message = jObj.getString("message");

                        GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, message, "حامی هفته", R.layout.dialog_one_button_long);
                        generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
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
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * The board this tab reads; SponsorFragment reads another.
     */
    protected String boardUrl() {
        // getData calls this on each load, so a subclass that overrides it changes the source
        // while the JSON parsing stays the same.
        return EndPoints.LEADERS_BOARD_SPONSOR.replace("_ID_", "week");
    }

    private void getData() {
        // The dialog is dismissed on both the success path and the error path.
        pDialog.show();
        String url = boardUrl();
        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                response -> {

                    pDialog.dismiss();
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");

                        // Check for error node in json
                        if (!error) {
                            // The list is cleared only after an answer without an error, so a
                            // failed load keeps the earlier rows.
                            leadersList.clear();
                            JSONArray jsonArray = jObj.getJSONArray("sponsor_leaders");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Leader leader = new Leader();
                                leader.setId(jsonObject.getString("user_id"));
                                leader.setName(jsonObject.getString("name"));
                                // A literal "null" string becomes a null image.
                                leader.setImage((jsonObject.getString("image").equals("null")) ? null : jsonObject.getString("image"));
                                // instagram_id is stored in the Date field, which the follow
                                // button checks.
                                leader.setDate(jsonObject.getString("instagram_id"));
                                // Only blue_tick equal to 1 marks the leader as valid.
                                boolean is_valid = jsonObject.getInt("blue_tick") == 1;
                                leader.setIs_valid(is_valid);

                                leadersList.add(leader);
                            }

                            adapter.notifyDataSetChanged();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The adapter is notified even after a failure, so rows added before the
                        // exception still appear.
                        adapter.notifyDataSetChanged();
                    }

                },
                error -> pDialog.dismiss());
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);


    }

    private void setAsFollower(String follow_user_id, String instagram_id) {
        // Offline: a snackbar is shown and no follow request is sent.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // The _ID_ slot is filled with the logged-in user's id.
        String url = EndPoints.FOLLOW_ON_INSTAGRAM.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Stops if the view is gone, so no activity is started for a screen that
                        // has left.
                        if (getView() == null) return;
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");

                            // Check for error node in json
                            if (!error) {
                                // The _u/ form is opened in the Instagram app; the plain profile
                                // link is the fallback when that app is not installed.
                                Uri uri = Uri.parse("https://instagram.com/_u/" + instagram_id);
                                Uri likeIng = Uri.parse("https://instagram.com/" + instagram_id);

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.setPackage("com.instagram.android");

                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // Thrown when no installed activity handles the app-specific
                                    // intent; the same profile then opens through any viewer of
                                    // the plain link.
                                    startActivity(new Intent(Intent.ACTION_VIEW, likeIng));

                                }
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
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error set user present: " + error.getMessage() + ", code: " + response);
                if (getView() == null) return;
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The POST body carries the followed user's id, their Instagram id and the stored
                // user token.
                params.put("follow_user_id", follow_user_id);
                params.put("instagram_id", instagram_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    private void showReportDialog(String user_id) {
        // The user id is passed in the message argument of the report dialog.
        GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT, user_id, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders);
        generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar
                .make(getView().findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        // Changing message text color
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }
}
