/*
 * Shows the accounts the current user follows as a paged, searchable list backed by POST requests
 * to the server. onCreateView wires the views and listeners, then loads the first page;
 * getFollowingList either replaces the list (refresh) or appends the batch after the last row's
 * row_id (scroll paging). The fields following_list, is_loading, is_last_page, is_searching and
 * list_filter are shared between the scroll listener, the search handlers and the response
 * callbacks. Row buttons confirm and send an unfollow, open a tip dialog, or open a message room
 * when the user is allowed to message.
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
import com.garsario.mafiaonline.app.Config;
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

/**
 * The GeneralDialogFragment callbacks are implemented with empty bodies, so dialogs shown here
 * report nothing back to the fragment.
 */
public class FollowingFragment extends Fragment implements GeneralDialogFragment.OnDialogFragmentClickListener, View.OnClickListener{

    TextView banner;
    ListView listOfFollowing;
    /**
     * Backing list handed to FollowingAdapter; it is changed in place and followed by
     * notifyDataSetChanged so the adapter sees each change without a new adapter.
     */
    ArrayList<Follow> following_list = new ArrayList<>(); // arrayList of follow object
    FollowAdapter followingAdapter;

    ImageView guid_following;
    LinearLayout guid_following_layout;
    LinearLayout search_bar_back;
    /**
     * Created in onCreateView; showDialog and hideDialog dereference it, so neither may run before
     * the view is built.
     */
    ProgressDialog pDialog;

    //for paging refresh by scrolling list
    boolean is_loading = false;
    /**
     * Set when a search starts and cleared after any response, so an empty result only shows the
     * not-found message for a user search, not for scroll paging.
     */
    Boolean is_searching = false;
    /**
     * Set when a page comes back empty; blocks further scroll loads until a new search or onResume
     * clears it.
     */
    boolean is_last_page = false;
    /**
     * Filter of the last successful refresh, reused by scroll paging so later pages match the rows
     * already shown.
     */
    String list_filter = "";

    ImageView search;
    EditText search_box;

    MySQLiteHelper sqLiteHelper;
    GeneralDialogFragment generalDialogFragment;
    /**
     * The isShowing check keeps overlapping requests from showing the same dialog twice.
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
     * Builds the view, scales the search bar and guide panel to the screen, attaches the
     * listeners, then starts the first load as a refresh using whatever text the search box holds.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_following, container, false);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));


        // Fills the shared MyApplication.displayMetrics that the adapter and every size
        // calculation below read, so it must run before them.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        followingAdapter = new FollowAdapter(getContext(), R.layout.list_follow, following_list, MyApplication.displayMetrics.widthPixels,MyApplication.displayMetrics.heightPixels);
        listOfFollowing = rootView.findViewById(R.id.following_list);
        listOfFollowing.setAdapter(followingAdapter);

        sqLiteHelper = new MySQLiteHelper(getActivity());

        banner = rootView.findViewById(R.id.banner_following);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.following));

        guid_following = rootView.findViewById(R.id.guid_following);
        guid_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, getResources().getString(R.string.following_list_exp), getResources().getString(R.string.following), R.layout.dialog_alert_on_button);
                generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });

        search = rootView.findViewById(R.id.people_search);
        search_box = rootView.findViewById(R.id.people_name);
        search_bar_back = rootView.findViewById(R.id.search_bar_back);

        LinearLayout.LayoutParams s_params = (LinearLayout.LayoutParams) search_bar_back.getLayoutParams();
        // Sizes are scaled against a reference height of 2094 px; for example a 100 px dimension
        // on a 1047 px tall screen becomes 50 px, and the top margin becomes 20 * 1047 / 2094 = 10
        // px with integer division.
        s_params.height = (int) (getResources().getDimension(R.dimen.search_bar_height) * MyApplication.displayMetrics.heightPixels / 2094f);
        s_params.setMargins((int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094f), MyApplication.displayMetrics.heightPixels * 20 / 2094, (int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094f), 0);
        search_bar_back.setLayoutParams(s_params);

        // The pixel size is width * 45 / 1080 (integer math) divided by density, giving the unit
        // setTextSize expects; a 1080 px wide screen at density 3 gives 45 / 3 = 15.
        search_box.setTextSize((MyApplication.displayMetrics.widthPixels * 45 / 1080) / MyApplication.displayMetrics.density);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                String account_name = search_box.getText().toString().trim();
                // Three or more characters start a search; one or two only show a hint; an empty
                // box clears the list without requesting anything.
                if (account_name.length() >= 3) {
                    if (MyApplication.getInstance().CheckForInternetConnection()) {
                        is_searching = true;
                        // Clearing is_last_page lets scroll paging continue for the new filter
                        // even if the previous filter had run out.
                        is_last_page = false;
                        // Passing true makes the response replace the list and record this text as
                        // list_filter.
                        getFollowingList(account_name, true);
                    } else {
                        showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                    }
                } else {
                    is_searching = false;
                    if (account_name.length() >= 1)
                        showSnackbar(getResources().getString(R.string.text_is_short));
                    else{
                        following_list.clear();
                        followingAdapter.notifyDataSetChanged();
                    }

                }
            }
        });

        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    playSound(46);
                    String account_name = search_box.getText().toString().trim();
                    if (account_name.length() >= 3) {
                        if (MyApplication.getInstance().CheckForInternetConnection()) {
                            is_searching = true;
                            is_last_page = false;
                            getFollowingList(account_name, true);
                        }
                    } else {
                        is_searching = false;
                        if (account_name.length() >= 1)
                            showSnackbar(getResources().getString(R.string.text_is_short));
                        else{
                            following_list.clear();
                            followingAdapter.notifyDataSetChanged();
                        }

                    }
                    return true;
                }
                return false;
            }
        });

        guid_following_layout = rootView.findViewById(R.id.guid_following_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) guid_following_layout.getLayoutParams();
        // The guide panel scales against a 2160 px reference height and a 1080 px reference width,
        // unlike the 2094 used for the search bar.
        layoutParams.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * MyApplication.displayMetrics.heightPixels / 2160f);
        layoutParams.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * MyApplication.displayMetrics.widthPixels / 1080f);
        guid_following_layout.setLayoutParams(layoutParams);

        // Tapping a row does nothing; row actions come only through the adapter's button listener.
        listOfFollowing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {


            }
        });

        listOfFollowing.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //check if at the end of list create more items
                if (listOfFollowing.getAdapter() != null && listOfFollowing.getAdapter().getCount() != 0 && !is_loading && !is_last_page) {
                    // Fires when the last row is visible; for example first visible 10 and 8
                    // visible rows in a list of 18 gives 18 >= 18.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        // End has been reached
                        is_loading = true;
                        // Follow-up pages reuse the filter of the search that filled the list, so
                        // paging stays within the same search results.
                        getFollowingList(list_filter, false);
                    }
                }
            }
        });


        // One listener serves every row; the clicked view's id picks the action and position
        // indexes following_list.
        followingAdapter.setOnButtonListener(new FollowAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(final int position, View clickedView) {
                if (clickedView.getId() == R.id.follow_layout_btn) {
                    // Unfollow is only sent after the user confirms; the negative button just
                    // closes the dialog.
                    new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom)
                            .setTitle(getResources().getString(R.string.warning))
                            .setMessage(getResources().getString(R.string.unfollow_alert_message))
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    playSound(46);
                                    // The position is the one captured when the row button was
                                    // clicked and is also used to remove the row on success.
                                    final String following_id = following_list.get(position).getId();
                                    unfollowFollowing(following_id, position);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }
                if (clickedView.getId() == R.id.follow_layout_tip) {
                    playSound(46);
                    Follow currentFollow = following_list.get(position);
                    String id_user = currentFollow.getId();
                    // The tip dialog receives the followed user's id and name as its data and
                    // title.
                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ADD_TIPS, id_user, currentFollow.getName(), R.layout.dialog_add_tip);
                    generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                if (clickedView.getId() == R.id.follow_layout_messege) {
                    playSound(46);
                    // A last special user date other than "0" lets the user message anyone;
                    // otherwise messaging is allowed only when the local SQLite helper holds a
                    // date for that user's numeric id, and an information dialog is shown instead.
                    if (!MyApplication.getInstance().getPrefManager().getLastEspecialUserDate().equals("0")) {
                        Intent intent = new Intent(getActivity(), MessageRoomActivity.class);
                        intent.putExtra("user_id", following_list.get(position).getId());
                        intent.putExtra("user_name", following_list.get(position).getName());
                        intent.putExtra("user_image", following_list.get(position).getImage());
                        startActivity(intent);
                    } else {
                        if (sqLiteHelper.getDate(Integer.parseInt(following_list.get(position).getId())) != null) {
                            Intent intent = new Intent(getActivity(), MessageRoomActivity.class);
                            intent.putExtra("user_id", following_list.get(position).getId());
                            intent.putExtra("user_name", following_list.get(position).getName());
                            intent.putExtra("user_image", following_list.get(position).getImage());
                            startActivity(intent);
                        } else {
                            generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, getResources().getString(R.string.especial_user_text), getResources().getString(R.string.information), R.layout.dialog_alert_on_button);
                            generalDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");

                        }
                    }
                }

            }
        });


        // First load, as a refresh, so last_id is sent as "0" and the list is replaced.
        getFollowingList(search_box.getText().toString().trim(), true);
        return rootView;
    }

    private void playSound(int sound_id) {
        SoundPoolManager.playSound(sound_id, 0);
    }

    /**
     * Anchors the snackbar to the R.id.refresh view, so getView() must be non-null; the response
     * handlers check this before calling it.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.refresh), msg, Snackbar.LENGTH_LONG).setAction("Action", null);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialogFragment, String additionalData, int DialogID) {

    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialogFragment, String additionalData, int DialogID) {

    }

    /**
     * Sends the unfollow for one followed user and, when the server reports no error, removes that
     * row from the list.
     */
    private void unfollowFollowing(final String following_id, final int position) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        // The current user's id is substituted for the _ID_ placeholder in the endpoint template.
        final String url = EndPoints.UNFOLLOW_FOLLOWING.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    hideDialog();
                    // The fragment's view may be gone by the time the response arrives; the
                    // callback then stops before touching the list or views.
                    if (getView() == null)
                        return;
                    JSONObject obj = new JSONObject(response);
                    boolean error = obj.getBoolean("error");
                    if (!error) {
                        // Nothing is removed when the server reports an error, and no message is
                        // shown for that case.
                        following_list.remove(position);
                        followingAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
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
                // networkResponse is null when no HTTP response was received, so the log then
                // shows "null" as the code.
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sent as form fields of the POST body, together with the stored user token.
                params.put("user_unfollow_id", following_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Requests one page of followed users; a refresh starts from last_id "0" and replaces the
     * list, otherwise the batch after the last shown row is appended.
     */
    private void getFollowingList(final String filter, final boolean isRefresh) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            // Resetting is_loading lets the next scroll retry once the connection is back.
            is_loading = false;
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();
        String last_id = "0";
        // The last row's row_id is the paging cursor; for example if the list ends with row_id
        // "57", the request asks for rows after 57. An empty list falls back to "0", like a
        // refresh.
        if (!isRefresh && !following_list.isEmpty()) {
            last_id = following_list.get(following_list.size() - 1).getRow_id();

        }
        // Copied into a final local so the anonymous request class can read it in getParams.
        final String finalLast_id = last_id;
        final String url = EndPoints.FOLLOWING_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    hideDialog();
                    if (getView() == null)
                        return;
                    JSONObject obj = new JSONObject(response);

                    boolean error = obj.getBoolean("error");
                    if (!error) {
                        // The list is cleared and list_filter updated only after a successful
                        // response, so a failed search keeps the previous rows and filter.
                        if (isRefresh) {
                            list_filter = filter;
                            following_list.clear();
                            followingAdapter.notifyDataSetChanged();
                        }
                        JSONArray jArray = obj.getJSONArray("following");
                        if (jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                // get jsonObject from jsonArray
                                JSONObject jsonObject = (JSONObject) jArray.get(i);
                                String user_id = jsonObject.getString("user_id");
                                String row_id = jsonObject.getString("id");
                                String name = jsonObject.getString("name");
                                String bio = jsonObject.getString("bio");
                                String image = jsonObject.getString("image");
                                // The server sends a missing image as the text "null", which is
                                // turned into a Java null here.
                                if (image.equals("null"))
                                    image = null;
                                Integer level = jsonObject.getInt("level");
                                // blue_tick equal to 1 marks the account as valid; any other
                                // number gives false.
                                Boolean is_valid = jsonObject.getInt("blue_tick")==1;


                                Follow follow = new Follow();
                                follow.setRow_id(row_id);
                                follow.setId(user_id);
                                follow.setName(name);
                                follow.setBio(bio);
                                follow.setImage(image);
                                follow.setLevel(level);
                                // Every row here gets the unfollow button text, no deny text and
                                // messaging enabled, since these are all followed accounts.
                                follow.setBtn_text(getResources().getString(R.string.unfollow));
                                follow.setDeny_text(null);
                                follow.setSend_message(true);
                                follow.setIs_valid(is_valid);

                                following_list.add(follow);
                            }
                            followingAdapter.notifyDataSetChanged();
                            // Clearing is_loading after the batch is added lets the next scroll to
                            // the end request the following page.
                            is_loading = false;
                        } else {
                            is_loading = false;
                            // An empty batch is taken as the end of the list; the not-found
                            // message appears only when the request came from a search.
                            is_last_page = true;
                            if (is_searching)
                                showSnackbar(getResources().getString(R.string.not_found_name));
                        }
                    }
                    // Both flags are cleared after any parsed response, including one with error
                    // true, so a server error does not block later loads.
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
                hideDialog();
                is_loading = false;
                is_searching = false;
                NetworkResponse networkResponse = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("last_id", finalLast_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                // The filter is sent on every page, including the empty string used when no search
                // is active.
                params.put("filter", filter);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Returning to the fragment clears all paging flags, so scrolling can fetch again even after
     * an empty page was seen earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        is_loading = false;
        is_searching = false;
        is_last_page = false;

    }



    /**
     * Parses the clicked view's tag as an integer, which needs every view routed here to carry a
     * numeric string tag; the switch has only a default branch, so no action follows.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        int tag_value = Integer.parseInt(tag);
        switch (tag) {

            default:
                break;
        }
    }
}
