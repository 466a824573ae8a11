/*
 * Shows the current user's followers in a scrolling list that is filled page by page from a server
 * endpoint, with a name search, and lets the user follow back, remove, tip or message each
 * follower. onCreateView sizes the views against the screen metrics, wires the listeners and makes
 * the first list request. getFollowersList is the one loader for both fresh searches and further
 * pages, and it uses the row id of the last loaded entry as the paging cursor. The flags
 * is_loading, is_searching and is_last_page, the list_filter string and followers_list are shared
 * by the scroll listener, the search handlers and the network callbacks. Every change to
 * followers_list is followed by notifyDataSetChanged on the adapter that was given that same list
 * object.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.MessageRoomActivity;
import com.garsario.mafiaonline.adapter.FollowAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.MySQLiteHelper;
import com.garsario.mafiaonline.model.Follow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowersFragment extends Fragment implements GeneralDialogFragment.OnDialogFragmentClickListener, View.OnClickListener {

    ListView listOfFollowers;
    TextView banner;
    ImageView search, guid_follower;
    LinearLayout guid_followers_layout, search_bar_back;
    EditText search_box;
    /**
     * Used only by the message button, to look up a stored date for a follower's numeric id and
     * decide whether messaging may open.
     */
    MySQLiteHelper sqLiteHelper;

    /**
     * Made non-cancelable below, so back cannot dismiss it while a list load or a removal request
     * is running.
     */
    ProgressDialog pDialog;
    FollowAdapter followAdapter;
    /**
     * The same list object is handed to the adapter. Entries are appended in server order, so the
     * last entry's row id is where the next page starts.
     */
    ArrayList<Follow> followers_list = new ArrayList<>();
    /**
     * True while a page request started by the scroll listener is in flight. It blocks further
     * page requests until getFollowersList clears it on a response, an error or a missing
     * connection.
     */
    boolean is_loading = false;
    /**
     * Set by a search of three or more characters so that an empty result shows a not-found
     * message. It is cleared after each reply.
     */
    Boolean is_searching = false;
    /**
     * Set when a response returns no entries. It stops the scroll listener from requesting more
     * until a new search or onResume clears it.
     */
    boolean is_last_page = false;
    /**
     * Updated only when a refreshing load succeeds, so a failed search leaves paging on the
     * previous filter.
     */
    String list_filter = "";
    GeneralDialogFragment generalDialogFragment;


    /**
     * The guards mean repeated calls from overlapping requests only act when the dialog's state
     * actually differs.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Builds the view tree and all listeners, then starts a refreshing load with the trimmed
     * search box text as the filter.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_followers, container, false);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        banner = (TextView) rootView.findViewById(R.id.banner_follower);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.followers));

        guid_follower = (ImageView) rootView.findViewById(R.id.guid_follower);
        guid_follower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared dialog fragment with the followers explanation text and title,
                // using the dialog type code and layout as passed.
                generalDialogFragment = GeneralDialogFragment.newInstance(
                        37,
                        getResources().getString(R.string.followers_list_exp),
                        getResources().getString(R.string.followers),
                        R.layout.dialog_alert_on_button);
                generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });

        // Sizes are scaled relative to a 1080x2160 reference screen
        guid_followers_layout = (LinearLayout) rootView.findViewById(R.id.guid_followers_layout);
        LinearLayout.LayoutParams dialog_guide_layout_params = (LinearLayout.LayoutParams) guid_followers_layout.getLayoutParams();
        // getDimension returns pixels, which are scaled by heightPixels/2160 and truncated by the
        // cast. For example, a 300px dimension on a 1080-pixel-high screen gives 300*1080/2160 =
        // 150.
        dialog_guide_layout_params.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * MyApplication.displayMetrics.heightPixels / 2160);
        dialog_guide_layout_params.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * MyApplication.displayMetrics.widthPixels / 1080);
        guid_followers_layout.setLayoutParams(dialog_guide_layout_params);

        // Refreshes the shared metrics from the current display. The adapter and the search bar
        // sizing below read these values.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        // The adapter receives followers_list itself plus the screen size, so rows added or
        // removed here appear after notifyDataSetChanged.
        followAdapter = new FollowAdapter(getContext(), R.layout.list_follow, followers_list,
                MyApplication.displayMetrics.widthPixels,
                MyApplication.displayMetrics.heightPixels);
        listOfFollowers = (ListView) rootView.findViewById(R.id.followers_list);
        listOfFollowers.setAdapter(followAdapter);

        sqLiteHelper = new MySQLiteHelper(getActivity());
        search = (ImageView) rootView.findViewById(R.id.people_search);
        search_box = (EditText) rootView.findViewById(R.id.people_name);

        search_bar_back = (LinearLayout) rootView.findViewById(R.id.search_bar_back);
        LinearLayout.LayoutParams frame_params = (LinearLayout.LayoutParams) search_bar_back.getLayoutParams();
        // The search bar uses 2094 as its reference height for its height and margins. On a
        // 2094-pixel screen the dimension is used as is, and on a 1047-pixel screen it is halved.
        // The top margin is 20 pixels at the reference height, so it becomes 20*1047/2094 = 10 on
        // that smaller screen.
        frame_params.height = (int) (getResources().getDimension(R.dimen.search_bar_height) * MyApplication.displayMetrics.heightPixels / 2094);
        frame_params.setMargins((int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094),
                MyApplication.displayMetrics.heightPixels * 20 / 2094, (int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094), 0);
        search_bar_back.setLayoutParams(frame_params);

        // The first part uses integer division and only the division by density is in float. For
        // example, a 1080-wide screen at density 3 gives 1080*45/1080 = 45, then 45/3 = 15; a
        // 720-wide screen at density 2 gives 30/2 = 15.
        search_box.setTextSize(MyApplication.displayMetrics.widthPixels * 45 / 1080 / MyApplication.displayMetrics.density);

        // Searches need at least three trimmed characters. A longer text starts a refreshing load
        // and clears is_last_page so paging resumes for the new results. One or two characters
        // only show a hint. An empty box clears the list without a request, and since the scroll
        // listener ignores an empty list, paging stays idle.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                String search_txt = search_box.getText().toString().trim();
                if (search_txt.length() >= 3) {
                    if (MyApplication.getInstance().CheckForInternetConnection()) {
                        is_searching = true;
                        is_last_page = false;
                        getFollowersList(search_txt, true);
                    } else {
                        showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                    }
                } else {
                    is_searching = false;
                    if (search_txt.length() >= 1) {
                        showSnackbar(getResources().getString(R.string.text_is_short));
                    } else {
                        followers_list.clear();
                        followAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Applies the same checks as the search icon, but to the keyboard's search action. Without
        // a connection it starts nothing and shows no message. Only the search action is consumed;
        // other actions return false.
        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    playSound(46);
                    String search_txt = search_box.getText().toString().trim();
                    if (search_txt.length() >= 3) {
                        if (MyApplication.getInstance().CheckForInternetConnection()) {
                            is_searching = true;
                            is_last_page = false;
                            getFollowersList(search_txt, true);
                        }
                    } else {
                        is_searching = false;
                        if (search_txt.length() >= 1) {
                            showSnackbar(getResources().getString(R.string.text_is_short));
                        } else {
                            followers_list.clear();
                            followAdapter.notifyDataSetChanged();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        listOfFollowers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        listOfFollowers.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Load the next page once the end of the list is reached
                if (listOfFollowers.getAdapter() != null && !followers_list.isEmpty()) {
                    if (listOfFollowers.getAdapter().getCount() != 0) {
                        if (!is_loading && !is_last_page) {
                            // The last row is visible when the first visible index plus the
                            // visible count reaches the total. For example, first 15, visible 5
                            // and total 20 gives 20 >= 20, so the next page is requested.
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                                // Set before the request so that the many onScroll calls arriving
                                // while it runs don't queue duplicate pages.
                                is_loading = true;
                                // Paging reuses the filter of the search that filled the list,
                                // so later pages stay within the same search.
                                getFollowersList(list_filter, false);
                            }
                        }
                    }
                }
            }
        });

        // Each row button reports its row position and the clicked view. The bounds check drops
        // positions outside the current list, such as after a refresh has shrunk it.
        followAdapter.setOnButtonListener(new FollowAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(final int position, View view) {
                if (position >= 0 && position < followers_list.size()) {
                    // Follows the row's user back. The list itself is not changed; only a snackbar
                    // reports the outcome.
                    if (view.getId() == R.id.follow_layout_btn) {
                        playSound(46);
                        String follow_user_id = followers_list.get(position).getId();
                        setAsFollower(follow_user_id, position);
                    }
                    if (view.getId() == R.id.follow_layout_deny) {
                        // Removal asks first. The Yes handler reads the row again when it is
                        // pressed and passes the same position on, so removeFollower deletes that
                        // index once the server agrees.
                        new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom)
                                .setTitle(getResources().getString(R.string.warning))
                                .setMessage(getResources().getString(R.string.delete_alert_message))
                                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        playSound(46);
                                        String follower_id = followers_list.get(position).getId();
                                        removeFollower(follower_id, position);
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    }
                    if (view.getId() == R.id.follow_layout_tip) {
                        playSound(46);
                        Follow follow = followers_list.get(position);
                        String user_id = follow.getId();
                        // Opens the tip dialog for this follower, passing the user id and name.
                        generalDialogFragment = GeneralDialogFragment.newInstance(
                                59,
                                user_id,
                                follow.getName(),
                                R.layout.dialog_add_tip);
                        generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                    }
                    if (view.getId() == R.id.follow_layout_messege) {
                        playSound(46);
                        // Messaging opens directly when getLastEspecialUserDate returns anything
                        // other than "0". Otherwise it opens only when the local database holds a
                        // date for this follower's id, and if it doesn't, an information dialog is
                        // shown. The id must be numeric text or parseInt throws.
                        if (!MyApplication.getInstance().getPrefManager().getLastEspecialUserDate().equals("0")) {
                            Intent intent = new Intent(getActivity(), MessageRoomActivity.class);
                            intent.putExtra("user_id", followers_list.get(position).getId());
                            intent.putExtra("user_name", followers_list.get(position).getName());
                            intent.putExtra("user_image", followers_list.get(position).getImage());
                            startActivity(intent);
                        } else {
                            if (sqLiteHelper.getDate(Integer.parseInt(followers_list.get(position).getId())) != null) {
                                Intent intent = new Intent(getActivity(), MessageRoomActivity.class);
                                intent.putExtra("user_id", followers_list.get(position).getId());
                                intent.putExtra("user_name", followers_list.get(position).getName());
                                intent.putExtra("user_image", followers_list.get(position).getImage());
                                startActivity(intent);

                            } else {
                                generalDialogFragment = GeneralDialogFragment.newInstance(
                                        37,
                                        getResources().getString(R.string.especial_user_text),
                                        getResources().getString(R.string.information),
                                        R.layout.dialog_alert_on_button);
                                generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                            }
                        }
                    }
                }
            }
        });
        // The first load of the fragment is a refresh, so last_id is 0, and on success the search
        // box text becomes list_filter.
        getFollowersList(search_box.getText().toString().trim(), true);
        return rootView;
    }

    private void playSound(int soundID) {
        SoundPoolManager.playSound(soundID, 0);
    }

    /**
     * Posts a follow request carrying the target id and the stored token. A reply without error
     * shows whether the server saw it as new or repeated, and a reply with error true shows
     * nothing. The view check drops replies that arrive after the view is gone, since showSnackbar
     * needs it.
     */
    private void setAsFollower(final String follow_user_id, final int position) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        // _ID_ in the endpoint template is replaced with the current user's id; the other requests
        // build their endpoints the same way.
        String endPoint = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getView() == null)
                    return;
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {
                        if(obj.getBoolean("repeatitive_req")) {
                            showSnackbar(getResources().getString(R.string.your_request_submited_earlier));
                        } else {
                            showSnackbar(getResources().getString(R.string.your_request_done));
                        }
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
                Log.e("Iran_Mafia", "Volley error set user present: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() != null)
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
     * Shows the blocking dialog, posts the removal and, on a reply without error, removes the row
     * at the given position and refreshes the adapter.
     */
    private void removeFollower(final String follower_id, final int position) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();

        String endPoint = EndPoints.REMOVE_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // hideDialog runs before the view check, so the dialog is dismissed even when
                    // the reply arrives after the view is gone.
                    hideDialog();
                    if (getView() == null)
                        return;
                    JSONObject obj = new JSONObject(response);
                    // A reply with error true leaves the list unchanged and shows no message.
                    if (!obj.getBoolean("error")) {
                        followers_list.remove(position);
                        followAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    // An unparsable reply is reported as a server problem, and the row stays in
                    // the list.
                    hideDialog();
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse networkResponse = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("follower_id", follower_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq,0);
    }

    /**
     * Anchors the snackbar on the view with id refresh inside this fragment's view, so getView()
     * must be non-null. It then restyles the background, font and text colour.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.refresh), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.setAction("Action", null).getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView txv = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        txv.setTypeface(MyApplication.tf);
        txv.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    /**
     * Loads one page of followers. A true is_refresh sends last_id 0 and replaces the list on
     * success; a false one continues after the last loaded row. The list is cleared only when a
     * successful reply arrives, so a failed refresh keeps the old rows on screen.
     */
    private void getFollowersList(final String filter, boolean is_refresh) {

        // No callback will run in this case, so is_loading is cleared here to let the scroll
        // listener try again later.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            is_loading = false;
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();

        // Paging continues after the row id of the last loaded entry
        final String last_id;
        // For example, if the last loaded entry has row id 57, the next page sends last_id 57. An
        // empty list sends 0 even when not refreshing.
        if (is_refresh || followers_list.isEmpty()) {
            last_id = "0";
        } else {
            last_id = followers_list.get(followers_list.size() - 1).getRow_id();
        }

        String endPoint = EndPoints.FOLLOWER_LIST.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs) {
                    Log.e("Iran_Mafia", "getFollowersList response " + response);
                }
                try {
                    // Dismissing before the view check means a late reply never leaves the
                    // blocking dialog up.
                    hideDialog();
                    if (getView() == null)
                        return;
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {
                        // Clearing happens here rather than before the request, and list_filter
                        // changes only here, so a failed search leaves both the rows and the
                        // paging filter as they were.
                        if(is_refresh) {
                            list_filter = filter;
                            followers_list.clear();
                            followAdapter.notifyDataSetChanged();
                        }
                        JSONArray followers = obj.getJSONArray("followers");
                        if (followers.length() > 0) {
                            for (int i = 0; i < followers.length(); i++) {
                                JSONObject followers_obj = (JSONObject) followers.get(i);
                                String row_id = followers_obj.getString("id");
                                String user_id = followers_obj.getString("user_id");
                                String name = followers_obj.getString("name");
                                String bio = followers_obj.getString("bio");
                                // The image field is read as a string, and the literal text "null"
                                // becomes a Java null.
                                String image = followers_obj.getString("image").equals("null") ? null : followers_obj.getString("image");
                                Integer level = followers_obj.getInt("level");
                                // A blue_tick of 1 sets is_valid to true, and any other integer
                                // sets it to false.
                                Boolean is_valid = followers_obj.getInt("blue_tick") == 1;

                                Follow follow = new Follow();
                                follow.setRow_id(row_id);
                                follow.setId(user_id);
                                follow.setName(name);
                                follow.setBio(bio);
                                follow.setImage(image);
                                follow.setLevel(level);
                                // Every entry gets the same follow and remove labels from
                                // resources and is marked as messageable.
                                follow.setBtn_text(getResources().getString(R.string.follow));
                                follow.setDeny_text(getResources().getString(R.string.remove));
                                follow.setSend_message(true);
                                follow.setIs_valid(is_valid);

                                followers_list.add(follow);
                            }
                            // The adapter is notified once after the loop rather than once per
                            // row.
                            followAdapter.notifyDataSetChanged();
                            is_loading = false;
                        } else {
                            // An empty page marks the end of the list. After a refresh it also
                            // leaves the list empty, and the not-found message appears only when
                            // the load came from a search.
                            is_loading = false;
                            is_last_page = true;
                            if (is_searching) {
                                showSnackbar(getResources().getString(R.string.not_found_name));
                            }
                        }
                    }
                    // Reached for every parsed reply, including one with error true, so neither
                    // flag stays set after the server answers.
                    is_searching = false;
                    is_loading = false;

                } catch (JSONException e) {
                    hideDialog();
                    is_loading = false;
                    is_searching = false;
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error both flags are cleared, so the next scroll to the end can
                // retry the same page.
                hideDialog();
                is_loading = false;
                is_searching = false;
                NetworkResponse networkResponse = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            // The filter is sent with every page, so later pages stay within the search that
            // list_filter recorded.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("last_id", last_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("filter", filter);
                return params;
            }

        };
        MyApplication.getInstance().addToRequestQueue(strReq,0);
    }

    /**
     * Clears all three flags on each resume, so after returning, reaching the end of the list
     * requests the next page again even if an earlier page came back empty. The loaded rows are
     * kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        is_loading = false;
        is_searching = false;
        is_last_page = false;
    }

    /**
     * Both dialog callbacks from the listener interface ignore the result.
     */
    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String user_id, int dialog_type) {

    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String user_id, int dialog_type) {

    }

    /**
     * Reads the clicked view's tag as a decimal integer. A tag that is not a String of digits
     * makes the cast or parseInt throw.
     */
    @Override
    public void onClick(View v) {
        String get = (String) v.getTag();
        switch (Integer.parseInt(get)) {

        }
    }
}
