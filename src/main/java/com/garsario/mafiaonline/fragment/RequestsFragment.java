/*
 * Shows a list of incoming requests from other users, loaded page by page from a server, with a
 * name search and accept, reject and tip buttons on each row. onCreateView builds the views,
 * scales layouts to the screen, wires the listeners and loads the first page. getRequestsList
 * posts the current list size as the offset with a filter and appends the parsed rows to
 * request_list, which FollowAdapter displays; reaching the bottom of the list loads the next page
 * with list_filter. handleRequest posts an accept or reject and removes that row on success. The
 * is_loading and is_searching flags are shared between listeners and server responses and decide
 * when paging runs and when a not-found message shows.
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
 * The dialog callbacks have empty bodies; the working logic lives in the listeners set up in
 * onCreateView and in the two request methods.
 */
public class RequestsFragment extends Fragment implements GeneralDialogFragment.OnDialogFragmentClickListener,View.OnClickListener{
    ImageView guid_requests,search;
    EditText search_box;
    TextView banner;
    LinearLayout search_bar_back,guid_requests_layout;
    /**
     * Shared by reference with requestAdapter, so each change must be followed by
     * notifyDataSetChanged; its size is also the paging offset sent to the server.
     */
    ArrayList<Follow> request_list = new ArrayList<>();
    FollowAdapter requestAdapter;
    ListView listOfRequests;
    ProgressDialog pDialog;
    /**
     * Set before a scroll-triggered page load and cleared when that load ends, so repeated scroll
     * callbacks at the bottom send one request at a time.
     */
    boolean is_loading = false;
    /**
     * True only between a search submit and its response; it decides whether an empty result shows
     * the not-found message.
     */
    Boolean is_searching = false;
    /**
     * Filter of the last accepted search, reused for every later page; it stays empty until a
     * search of three or more characters runs.
     */
    String list_filter = "";
    public RequestsFragment(){
    }

    /**
     * The guard keeps an overlapping list load and accept or reject from showing the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismissing only when shown lets every success and error path call this without tracking
     * which call opened it.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_requests, container, false);
        // Not cancelable, so the user cannot dismiss it while a request is in flight; only
        // hideDialog closes it.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));
        // Fills the shared display metrics first, because the adapter and all the scaling below
        // read width and height from them.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        requestAdapter = new FollowAdapter(getContext(), R.layout.list_follow, request_list, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listOfRequests = (ListView) rootView.findViewById(R.id.requests_list);
        listOfRequests.setAdapter(requestAdapter);
        banner = (TextView) rootView.findViewById(R.id.banner_requests);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.requests));

        guid_requests = (ImageView) rootView.findViewById(R.id.guid_requests);
        guid_requests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON,getResources().getString(R.string.requests_list_exp), getResources().getString(R.string.requests),R.layout.dialog_alert_on_button).show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });
        guid_requests_layout = (LinearLayout)rootView.findViewById(R.id.guid_requests_layout);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) guid_requests_layout.getLayoutParams();
        // Scales the dimension against a 2160 px tall reference screen, e.g. a 200 px dimension on
        // a 1080 px high display gives 200 * 1080 / 2160 = 100 px; the width uses a 1080 px
        // reference the same way.
        params.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * MyApplication.displayMetrics.heightPixels / 2160);
        params.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * MyApplication.displayMetrics.widthPixels / 1080);
        guid_requests_layout.setLayoutParams(params);

        search = (ImageView)rootView.findViewById(R.id.people_search);
        search_box = (EditText) rootView.findViewById(R.id.people_name);
        search_bar_back = (LinearLayout)rootView.findViewById(R.id.search_bar_back);

        LinearLayout.LayoutParams parameters = (LinearLayout.LayoutParams) search_bar_back.getLayoutParams();
        // Height and side margins scale against a 2094 px reference height; the top margin is 20
        // px at that height, so a 1047 px screen gives 1047 * 20 / 2094 = 10 px.
        parameters.height = (int) (getResources().getDimension(R.dimen.search_bar_height) * MyApplication.displayMetrics.heightPixels / 2094);
        parameters.setMargins((int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094),MyApplication.displayMetrics.heightPixels*20/2094,(int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094),0);
        search_bar_back.setLayoutParams(parameters);

        // The integer part runs before dividing by density, and setTextSize takes sp: a 1080 px
        // wide screen at density 3.0 gives 1080 * 45 / 1080 = 45, then 15 sp.
        search_box.setTextSize( MyApplication.displayMetrics.widthPixels*45/1080 /MyApplication.displayMetrics.density);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(46);
                String username = search_box.getText().toString().trim();
                // A search needs at least three characters; the list is cleared first so results
                // start at offset 0 and do not mix with earlier rows.
                if(username.length()>=3) {
                    if(MyApplication.getInstance().CheckForInternetConnection()){
                        request_list.clear();
                        requestAdapter.notifyDataSetChanged();
                        list_filter = username;
                        is_searching = true;
                        getRequestsList(username);
                    }else{
                        showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                    }
                }
                else{
                    // One or two characters only warn; an empty box clears the list without
                    // fetching, and with no rows the scroll listener sends nothing more.
                    is_searching = false;
                    if(username.length()>=1){
                        showSnackbar(getResources().getString(R.string.text_is_short));
                    }else{
                        request_list.clear();
                        requestAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same rules as the search icon for the keyboard search action, except that with
                // no connection nothing happens and no message shows; returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    playSound(46);
                    String username = search_box.getText().toString().trim();
                    if(username.length()>=3) {
                        if(MyApplication.getInstance().CheckForInternetConnection()){
                            request_list.clear();
                            requestAdapter.notifyDataSetChanged();
                            list_filter = username;
                            is_searching = true;
                            getRequestsList(username);
                        }
                    }
                    else{
                        is_searching = false;
                        if(username.length()>=1){
                            showSnackbar(getResources().getString(R.string.text_is_short));
                        }else{
                            request_list.clear();
                            requestAdapter.notifyDataSetChanged();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        listOfRequests.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        listOfRequests.setOnScrollListener(new AbsListView.OnScrollListener() {
            // ListView can call this on layout with zero items, where 0 + 0 >= 0 would hold, so
            // the item count check stops that from loading.
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(!is_loading){
                    if (listOfRequests.getAdapter().getCount() != 0) {
                        // True once the last row is visible: first 15, visible 5 and total 20 give
                        // 20 >= 20 and request the next page.
                        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                            // End has been reached
                            if(!is_loading) {
                                is_loading = true;
                                // Uses the filter of the search that filled the list, so further
                                // pages keep it even after the box is edited.
                                getRequestsList(list_filter);
                            }
                        }
                    }
                }
            }

            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }
        });

        // The caller id tells which row control was pressed; position indexes request_list for the
        // row the button belongs to.
        requestAdapter.setOnButtonListener(new FollowAdapter.OnButtonListener(){
            @Override
            public void onBtnClick(final int position, View caller) {
                // Reject asks for confirmation first and then sends type 3; accept below sends
                // type 2 straight away.
                if(caller.getId() ==  R.id.follow_layout_deny){
                    new AlertDialog.Builder(getContext(),R.style.AlertDialogCustom)
                            .setTitle(getResources().getString(R.string.warning))
                            .setMessage(getResources().getString(R.string.delete_alert_message))
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    playSound(46);
                                    Follow follow = request_list.get(position);
                                    String user_request_id = follow.getId();
                                    handleRequest(follow.getRow_id(),user_request_id,position,3);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .show();
                }
                if(caller.getId() ==  R.id.follow_layout_btn){
                    playSound(46);
                    Follow follow = request_list.get(position);
                    String user_request_id = follow.getId();
                    handleRequest(follow.getRow_id(),user_request_id,position,2);
                }
                // Opens the tip dialog with that user's id and name; no request is sent from here.
                if(caller.getId() == R.id.follow_layout_tip){
                    playSound(46);
                    Follow follow = request_list.get(position);
                    GeneralDialogFragment.newInstance(Config.DIALOG_ADD_TIPS,follow.getId(),follow.getName(),R.layout.dialog_add_tip).show(getActivity().getSupportFragmentManager(), "dialog");
                }
            }
        });

        // The first page loads with whatever is in the box, but list_filter is left as it is, so
        // later pages use list_filter rather than this text.
        getRequestsList(search_box.getText().toString().trim());
        return rootView;
    }

    private void playSound(int resId) {
        SoundPoolManager.playSound(resId, 0);
    }

    /**
     * Posts the accept or reject for one row; the position is captured now and that row leaves
     * request_list only when the server reports no error.
     */
    private void handleRequest(final String request_id,final String user_request_id, final int position, final int type) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        // The endpoint path carries the signed-in user's id in place of _ID_.
        String url = EndPoints.HANDLE_REQUEST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs) Log.e("Iran_Mafia", "handle request response " + response);
                try {

                    hideDialog();
                    // showSnackbar needs getView(), so handling stops when the view is gone by the
                    // time the response arrives.
                    if (getView() == null)
                        return;
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Removes by the captured position; a true error flag leaves the row in
                        // place and shows no message.
                        request_list.remove(position);
                        requestAdapter.notifyDataSetChanged();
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
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Form fields are built when Volley sends the request; type is 2 for accept or 3
                // for reject.
                Map<String, String> params = new HashMap<String, String>();
                params.put("request_id", request_id);
                params.put("user_request_id", user_request_id);
                params.put("type", String.valueOf(type));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Anchors on the refresh view inside getView(), so it needs the fragment view to exist; the
     * response paths check getView() before reaching it.
     */
    private void showSnackbar(String text) {
        Snackbar snackbar = Snackbar
                .make(getView().findViewById(R.id.refresh), text, Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String input_result ,int action_type) {

    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog,String tag,int action_type) {

    }

    /**
     * Fetches one page and appends it to request_list; the offset is the list size when the
     * request is sent, e.g. 20 after one page of 20 rows, or 0 right after a search cleared the
     * list.
     */
    private void getRequestsList(final String filter) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            is_loading = false;
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        String url = EndPoints.REQUEST_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    hideDialog();
                    if (getView() == null)
                        return;
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        JSONArray requests = jObj.getJSONArray("requests");
                        // An empty page shows not-found only for a search; is_loading is not
                        // cleared on this branch, so scrolling sends no more pages until onResume
                        // or another load clears it.
                        if(requests.length() > 0){
                            for(int i = 0 ; i < requests.length() ; i++){
                                JSONObject request = (JSONObject) requests.get(i);
                                String row_id = request.getString("id");
                                String user_id = request.getString("user_id");
                                String user_name = request.getString("name");
                                String bio = request.getString("bio");
                                Integer level = request.getInt("level");
                                String image = null;
                                // org.json returns the text null for a JSON null, and that text
                                // becomes a null image here.
                                if(!request.getString("image").equals("null")) image = request.getString("image");
                                // A blue_tick of 1 sets is_valid; any other value gives false.
                                Boolean is_valid = request.getInt("blue_tick") == 1;


                                Follow follow = new Follow();
                                follow.setRow_id(row_id);
                                follow.setId(user_id);
                                follow.setName(user_name);
                                follow.setBio(bio);
                                follow.setImage(image);
                                follow.setLevel(level);
                                follow.setBtn_text(getResources().getString(R.string.accept));
                                follow.setDeny_text(getResources().getString(R.string.reject));
                                follow.setSend_message(false);
                                follow.setIs_valid(is_valid);
                                request_list.add(follow);
                            }
                            requestAdapter.notifyDataSetChanged();
                            is_loading = false;
                        }
                        else{
                            if(is_searching) showSnackbar(getResources().getString(R.string.not_found_name));
                        }
                    } else {
                        is_loading = false;
                    }
                    // Cleared on every parsed response, so a later page load cannot show the
                    // not-found message.
                    is_searching = false;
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
                // A network failure resets both flags so the next scroll or search can try again.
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
                params.put("offset", String.valueOf(request_list.size()));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                // Uses the filter passed in at call time, not the box's current text.
                params.put("filter",filter);
                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Clears flags left set by a load that did not reset them, such as an empty page, so
        // paging works again after returning to the fragment.
        is_loading = false;
        is_searching = false;
    }

    @Override
    public void onClick(View view) {
        // View tags must be numeric strings; any other tag makes parseInt throw
        // NumberFormatException.
        String btn_tag = (String) view.getTag();
        Integer.parseInt(btn_tag);
    }
}
