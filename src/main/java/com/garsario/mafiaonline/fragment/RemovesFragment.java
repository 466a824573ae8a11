/*
 * Shows a paged, searchable list of users the current player has removed, and lets the player
 * restore or delete each one through a server call. onCreateView builds the views, wires the
 * search button, the keyboard search action, the scroll listener and the row buttons, then loads
 * the first page with whatever text the search box holds. getRemovesList posts to the list
 * endpoint and appends parsed rows to remove_list, which the FollowAdapter renders. handleRequest
 * posts an action for one row and removes that row when the server reports success. The flags
 * is_loading, is_last_page and is_searching, plus list_filter, are shared by these callbacks to
 * prevent overlapping page loads and to decide when a "not found" message appears.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.garsario.mafiaonline.adapter.FollowAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Follow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the dialog click listener with empty bodies, so dialog results cause no action here.
 */
public class RemovesFragment extends Fragment implements GeneralDialogFragment.OnDialogFragmentClickListener, View.OnClickListener {
    ListView listOfRemoves;
    /**
     * Backing list shared with removesAdapter; each change below is followed by
     * notifyDataSetChanged so the ListView stays in step. Row order matters because the last
     * element's row id is the paging cursor.
     */
    ArrayList<Follow> remove_list = new ArrayList<>();
    FollowAdapter removesAdapter;
    /**
     * One non-cancelable progress dialog shared by both network calls; showDialog and hideDialog
     * check isShowing so overlapping calls neither show it twice nor dismiss it twice.
     */
    ProgressDialog pDialog;
    /**
     * Set by the scroll listener before a page request and cleared on every response path, so
     * reaching the bottom of the list sends at most one page request at a time.
     */
    boolean is_loading = false;
    TextView banner;
    ImageView guid_removes;
    ImageView search;
    EditText search_box;
    /**
     * True from a search of three or more characters until the first parsed response, so an empty
     * result shows "not found" only for that search and not for ordinary paging.
     */
    Boolean is_searching = false;
    LinearLayout search_bar_back;
    /**
     * Set once a page comes back empty; a new search resets it to false so paging starts again.
     */
    boolean is_last_page = false;
    LinearLayout guid_removes_layout;
    /**
     * Filter of the last refresh that succeeded; it is set only inside a successful refresh
     * response, so text typed into the box but never searched does not change later pages.
     */
    String list_filter = "";

    public RemovesFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_removes, container, false);
        // Created once per view; setCancelable(false) keeps the back button from dismissing it
        // while a request runs.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));
        // Fills the shared display metrics from the current display; the adapter and all size
        // calculations below read them.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        removesAdapter = new FollowAdapter(getContext(), R.layout.list_follow, remove_list, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listOfRemoves = rootView.findViewById(R.id.removes_list);
        listOfRemoves.setAdapter(removesAdapter);
        banner = rootView.findViewById(R.id.banner_removes);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.removes));
        guid_removes = rootView.findViewById(R.id.guid_removes);
        guid_removes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, getResources().getString(R.string.removes_list_exp), getResources().getString(R.string.removes), R.layout.dialog_alert_on_button).show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });
        guid_removes_layout = rootView.findViewById(R.id.guid_removes_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) guid_removes_layout.getLayoutParams();
        // Scales each resource dimension by the screen's ratio to 2160 pixels high and 1080 wide;
        // for example a 1080x1920 screen keeps the full width value and uses 1920/2160 of the
        // height value.
        params.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * MyApplication.displayMetrics.heightPixels / 2160.0F);
        params.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * MyApplication.displayMetrics.widthPixels / 1080.0F);
        guid_removes_layout.setLayoutParams(params);
        search = rootView.findViewById(R.id.people_search);
        search_box = rootView.findViewById(R.id.people_name);
        search_bar_back = rootView.findViewById(R.id.search_bar_back);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) search_bar_back.getLayoutParams();
        // Height and side margins scale with the screen height over 2094; the top margin is 20
        // pixels at 2094 high and 10 pixels at 1047 high, using integer division.
        layoutParams.height = (int) (getResources().getDimension(R.dimen.search_bar_height) * MyApplication.displayMetrics.heightPixels / 2094.0F);
        layoutParams.setMargins((int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094.0F), (MyApplication.displayMetrics.heightPixels * 20) / 2094, (int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094.0F), 0);
        search_bar_back.setLayoutParams(layoutParams);
        // Target size is 45 pixels at 1080 wide, scaled to the actual width and divided by density
        // because setTextSize takes scaled pixels; for example 720 wide at density 2 gives 30
        // pixels, so 15.
        search_box.setTextSize(((MyApplication.displayMetrics.widthPixels * 45) / 1080) / MyApplication.displayMetrics.density);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(46);
                String search_name = search_box.getText().toString().trim();
                // A search needs at least three trimmed characters; one or two show a "too short"
                // snackbar, and an empty box clears the list without sending a request.
                if (search_name.length() >= 3) {
                    if (MyApplication.getInstance().CheckForInternetConnection()) {
                        // A new search resets is_last_page so the scroll listener can page through
                        // the new results, and sets is_searching so an empty answer shows "not
                        // found".
                        is_searching = true;
                        is_last_page = false;
                        getRemovesList(search_name, true);
                    } else {
                        RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.please_check_internet_connection));
                    }
                } else {
                    is_searching = false;
                    if (search_name.length() >= 1) {
                        RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.text_is_short));
                    } else {
                        // With the list empty, the scroll listener returns early, so nothing pages
                        // until another load fills the list.
                        remove_list.clear();
                        removesAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, with the same three-character rule
                // as the search button; returning true consumes it, and other actions return false
                // to keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    playSound(46);
                    String search_name = search_box.getText().toString().trim();
                    if (search_name.length() >= 3) {
                        if (MyApplication.getInstance().CheckForInternetConnection()) {
                            is_searching = true;
                            is_last_page = false;
                            getRemovesList(search_name, true);
                        }
                    } else {
                        is_searching = false;
                        if (search_name.length() >= 1) {
                            RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.text_is_short));
                        } else {
                            remove_list.clear();
                            removesAdapter.notifyDataSetChanged();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        listOfRemoves.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        listOfRemoves.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // An empty adapter would also pass the bottom check (0 + 0 >= 0), so without this
                // return an empty list would request a page on every scroll callback.
                if (listOfRemoves.getAdapter() == null || listOfRemoves.getAdapter().getCount() == 0) {
                    return;
                }

                // Reached the bottom: load the next page
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // With 20 rows, first visible 12 and 8 visible, 12 + 8 = 20 >= 20 triggers a
                    // load; is_loading then blocks further calls until a response clears it, and
                    // is_last_page stops them after an empty page.
                    if (!is_loading && !is_last_page) {
                        is_loading = true;
                        // Paging keeps the filter of the search that filled the list, so later pages match
                        // the search that filled the list.
                        getRemovesList(list_filter, false);
                    }
                }
            }
        });
        removesAdapter.setOnButtonListener(new FollowAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(final int position, View v) {
                // The three button ids are checked one after another; the tapped view's id picks
                // the action, and position indexes remove_list.
                if (v.getId() == R.id.follow_layout_btn) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
                    alertDialog.setTitle(getResources().getString(R.string.warning))
                            .setMessage(getResources().getString(R.string.allow_follow_alert_message))
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int which) {
                                    playSound(46);
                                    // The row is looked up when Yes is tapped, using the position
                                    // captured when the row button was pressed.
                                    final Follow move_to_follow = remove_list.get(position);
                                    final String user_request_id = move_to_follow.getId();
                                    // Sends the row's row id as request_id, its user id as
                                    // user_request_id, and type 2 for this button.
                                    handleRequest(move_to_follow.getRow_id(), user_request_id, position, 2);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {

                                }
                            })
                            .show();
                }
                if (v.getId() == R.id.follow_layout_tip) {
                    playSound(46);
                    Follow selected = remove_list.get(position);
                    // Opens the tip dialog for the row's user, passing their id and name, with no
                    // confirmation step.
                    GeneralDialogFragment.newInstance(Config.DIALOG_ADD_TIPS, selected.getId(), selected.getName(), R.layout.dialog_add_tip).show(getActivity().getSupportFragmentManager(), "dialog");
                }
                if (v.getId() == R.id.follow_layout_deny) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
                    alertDialog.setTitle(getResources().getString(R.string.warning))
                            .setMessage(getResources().getString(R.string.delete_alert_message))
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int which) {
                                    playSound(46);
                                    final Follow delete_follow = remove_list.get(position);
                                    final String user_request_id = delete_follow.getId();
                                    // Same request as the button above, but with type -1.
                                    handleRequest(delete_follow.getRow_id(), user_request_id, position, -1);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {

                                }
                            })
                            .show();
                }
            }
        });
        final String filter = search_box.getText().toString().trim();
        // The first load uses the box's text at creation and, as a refresh, starts from last_id
        // "0" and sets list_filter when it succeeds.
        getRemovesList(filter, true);
        return rootView;
    }

    private void playSound(int sound_id) {
        SoundPoolManager.playSound(sound_id, 0);
    }

    /**
     * Posts one action for a row and, when the server reports no error, drops that row from
     * remove_list by position. The position is the one captured at tap time, so the row removed is
     * the one at that index when the response arrives.
     */
    private void handleRequest(final String request_id, final String user_request_id, final int position, final int type) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        // The endpoint template's _ID_ placeholder is replaced with the signed-in user's id.
        String endPoint = EndPoints.HANDLE_REQUEST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs) {
                    Log.e("Iran_Mafia", "handle request response " + response);
                }
                try {
                    // The dialog is hidden before the isAdded check, so it is dismissed even when
                    // the response arrives after the fragment has left its activity; in that case
                    // the list and resources are left untouched.
                    RemovesFragment.this.hideDialog();
                    if (!RemovesFragment.this.isAdded()) {
                        return;
                    }
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // When the server reports an error, the row stays in the list and no message
                    // is shown.
                    if (!error) {
                        remove_list.remove(position);
                        removesAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks a boolean "error", lands here.
                    RemovesFragment.this.hideDialog();
                    RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.problem_connecting_server));
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                RemovesFragment.this.hideDialog();
                NetworkResponse networkResponse = error.networkResponse;
                // networkResponse is null when no HTTP response was received, for example on a
                // timeout, and the concatenation then prints "null".
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (RemovesFragment.this.isAdded())
                    RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley reads these params when it builds the POST body, so the user token is the
                // one current at send time.
                Map<String, String> params = new HashMap<>();
                params.put("request_id", request_id);
                params.put("user_request_id", user_request_id);
                params.put("type", String.valueOf(type));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void showSnackbar(String text) {
        // Anchors to the view with id refresh inside this fragment's view, so the fragment's view
        // must exist when this is called.
        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.refresh), text, Snackbar.LENGTH_LONG).setAction("Action", null);
        View sbView = snackbar.getView();
        // The background and text colors come from resources, and the text uses the app's shared
        // typeface, so every snackbar here looks the same.
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    /**
     * Left empty: OK on a dialog opened from this screen needs no follow-up here.
     */
    @Override
    public void onOkClicked(GeneralDialogFragment dialogFragment, String data, int type) {

    }

    /**
     * Left empty as well: cancelling a dialog needs no follow-up here.
     */
    @Override
    public void onCancelClicked(GeneralDialogFragment dialogFragment, String data, int type) {

    }

    /**
     * Loads one page of removed users into remove_list. A refresh asks from the start with last_id
     * "0"; otherwise the request continues after the last loaded row. Offline it only shows a
     * snackbar and frees is_loading, so scrolling can retry.
     */
    private void getRemovesList(final String filter, final boolean is_refresh) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            is_loading = false;
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        // Paging cursor: a refresh, or an empty list, sends "0"; otherwise it sends the row id of
        // the last loaded row, so rows arrive in order and each page continues where the last
        // ended.
        String row_id = "0";
        if (!is_refresh && remove_list.size() >= 1) {
            Follow last_row = remove_list.get(remove_list.size() - 1);
            row_id = last_row.getRow_id();
        }

        // Copied to a final local so the anonymous request class can read it in getParams.
        final String lastID = row_id;
        String endPoint = EndPoints.REMOVE_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    RemovesFragment.this.hideDialog();
                    if (!RemovesFragment.this.isAdded()) {
                        return;
                    }
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // A refresh clears the old rows only after a successful response, so a
                        // failed search leaves the previous rows and the previous list_filter in
                        // place.
                        if (is_refresh) {
                            list_filter = filter;
                            remove_list.clear();
                            removesAdapter.notifyDataSetChanged();
                        }
                        // Each element becomes one Follow; a missing key or a wrong type throws
                        // JSONException, which the catch below handles.
                        JSONArray livesObject = jObj.getJSONArray("removes");
                        if (livesObject.length() > 0) {
                            for (int i = 0; i < livesObject.length(); i++) {
                                JSONObject removeObj = (JSONObject) livesObject.get(i);
                                String row_id = removeObj.getString("id");
                                String user_id = removeObj.getString("user_id");
                                String name = removeObj.getString("name");
                                String bio = removeObj.getString("bio");
                                // The literal string "null" from the server becomes a Java null
                                // image.
                                String image = removeObj.getString("image").equals("null") ? null : removeObj.getString("image");
                                Integer level = removeObj.getInt("level");
                                int is_blue_tick = removeObj.getInt("blue_tick");
                                Boolean _is_valid = false;
                                // blue_tick equal to 1 marks the user valid; any other value
                                // leaves it false.
                                if (is_blue_tick == 1) {
                                    _is_valid = true;
                                }

                                Follow new_removes = new Follow();
                                new_removes.setId(user_id);
                                new_removes.setRow_id(row_id);
                                new_removes.setName(name);
                                new_removes.setBio(bio);
                                new_removes.setImage(image);
                                new_removes.setLevel(level);
                                // Both button labels are set on each row from resources, and
                                // messaging is turned off for rows in this list.
                                new_removes.setBtn_text(getResources().getString(R.string.accept_again));
                                new_removes.setSend_message(false);
                                new_removes.setDeny_text(getResources().getString(R.string.remove));
                                new_removes.setIs_valid(_is_valid);
                                remove_list.add(new_removes);
                            }
                            removesAdapter.notifyDataSetChanged();
                            is_loading = false;
                        } else {
                            is_loading = false;
                            is_last_page = true;
                            if (is_searching) {
                                RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.not_found_name));
                            }
                        }
                    }
                    // Cleared after the first parsed response, as in FollowersFragment, so "not
                    // found" shows only when a fresh search returns nothing.
                    is_searching = false;
                    // Also cleared when the response has error true, which skips both branches
                    // above, so scrolling can try again.
                    is_loading = false;
                } catch (JSONException e) {
                    RemovesFragment.this.hideDialog();
                    is_loading = false;
                    is_searching = false;
                    RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.problem_connecting_server));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each failure path clears both flags, so the next scroll or search can try again.
                RemovesFragment.this.hideDialog();
                is_loading = false;
                is_searching = false;
                if (RemovesFragment.this.isAdded())
                    RemovesFragment.this.showSnackbar(RemovesFragment.this.getResources().getString(R.string.problem_connecting_server));
            }

        }) {

            //to pass params
            @Override
            protected Map<String, String> getParams() {
                // filter is the value this call received, so a paging call sends list_filter and a
                // refresh sends the new search text.
                Map<String, String> params = new HashMap<>();
                params.put("last_id", lastID);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("filter", filter);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting both flags on resume lets paging start again if a request was in flight when
        // the fragment paused; a response that arrives later clears them again.
        is_loading = false;
        is_searching = false;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        switch (Integer.parseInt(tag)) {

        }
    }
}
