/*
 * Searches for other players by name and shows the matches in a list that grows page by page,
 * where each row can send a follow request or open a tip dialog. onCreateView builds and sizes the
 * views and wires the search button and the keyboard search action. Both require at least three
 * trimmed characters, clear the list, store the query in list_filter and call getPeopleList.
 * getPeopleList posts the current list size as the offset, so each reply appends the next page to
 * people_list, which backs the adapter. The scroll listener asks for more with list_filter when
 * the last row shows, and is_loading keeps a second page request from starting while one is
 * pending. setAsFollower posts a follow request and reports the reply through showSnackbar.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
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

public class SearchFragment extends Fragment implements GeneralDialogFragment.OnDialogFragmentClickListener, View.OnClickListener {
    /**
     * Backing list for peopleAdapter; its size is also sent as the paging offset, so it must only
     * grow between searches and be cleared when a new search starts.
     */
    ArrayList<Follow> people_list = new ArrayList<>();
    ListView listOfPeople;
    FollowAdapter peopleAdapter;
    TextView banner;
    ImageView search, guid_search;
    EditText search_box;
    LinearLayout search_bar_back, guid_search_layout;

    /**
     * Set when a scroll-triggered page request starts and cleared when a reply with rows, a server
     * error flag, a parse failure, a network error or onResume arrives.
     */
    boolean is_loading = false;
    /**
     * Query of the last accepted search; the scroll listener reuses it so later pages match the
     * same name.
     */
    String list_filter = "";

    ProgressDialog pDialog;

    /**
     * Checks isShowing first so overlapping requests do not show the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only when showing, so a reply handler can call this even if nothing is on screen.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        pDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user waits until a reply handler hides it.
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        banner = rootView.findViewById(R.id.banner_search);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.search));

        guid_search = rootView.findViewById(R.id.guid_search);
        guid_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, getResources().getString(R.string.search_banner_exp),
                        getResources().getString(R.string.search), R.layout.dialog_alert_on_button).show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });

        // Fills the shared display metrics before the adapter and the size calculations below read
        // widthPixels and heightPixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);

        peopleAdapter = new FollowAdapter(getContext(), R.layout.list_follow, people_list, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);

        listOfPeople = rootView.findViewById(R.id.people_list);
        listOfPeople.setAdapter(peopleAdapter);

        search = rootView.findViewById(R.id.people_search);
        search_box = rootView.findViewById(R.id.people_name);

        // Sizes are scaled from a reference screen of 1080 x 2094 (2160 for the guide panel)
        LinearLayout.LayoutParams params;
        search_bar_back = rootView.findViewById(R.id.search_bar_back);
        params = (LinearLayout.LayoutParams) search_bar_back.getLayoutParams();
        // Scales the dimension by screen height: a 120 px dimension gives 120 on a 2094 px tall
        // screen and 60 on a 1047 px one.
        params.height = (int) (getResources().getDimension(R.dimen.search_bar_height) * MyApplication.displayMetrics.heightPixels / 2094.0F);
        params.setMargins(
                (int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094.0F),
                20 * MyApplication.displayMetrics.heightPixels / 2094,
                (int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094.0F),
                0);
        search_bar_back.setLayoutParams(params);

        guid_search_layout = rootView.findViewById(R.id.guid_search_layout);
        params = (LinearLayout.LayoutParams) guid_search_layout.getLayoutParams();
        params.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * MyApplication.displayMetrics.heightPixels / 2160.0F);
        params.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * MyApplication.displayMetrics.widthPixels / 1080.0F);
        guid_search_layout.setLayoutParams(params);

        // 45 * width / 1080 is integer division, then the result is divided by density to get sp;
        // for example, 720 px width and density 2.0 give 30 / 2.0 = 15.
        search_box.setTextSize(45 * MyApplication.displayMetrics.widthPixels / 1080 / MyApplication.displayMetrics.density);

        search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playSound(46);
                String input_name = search_box.getText().toString().trim();
                // Compares the trimmed text, so " ab " becomes "ab" with length 2 and only shows
                // the too-short message. When the connection check fails, this handler does
                // nothing further.
                if ((input_name).length() >= 3) {
                    if (MyApplication.getInstance().CheckForInternetConnection()) {
                        // The list is cleared before the request so the offset sent by
                        // getPeopleList starts at 0 for the new query.
                        people_list.clear();
                        peopleAdapter.notifyDataSetChanged();
                        list_filter = input_name;
                        getPeopleList(input_name);
                    }
                } else {
                    showSnackbar(getResources().getString(R.string.text_is_short));
                }
            }
        });
        // Rows react only through the adapter's button listener below; a tap on the row itself
        // does nothing.
        listOfPeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            }
        });

        listOfPeople.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
                // Load the next page when the end of the list is reached
                if (listOfPeople.getAdapter() != null && listOfPeople.getAdapter().getCount() != 0 && list_filter.length() >= 3)
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount && !is_loading) {
                        // Set before the request so the many onScroll calls that follow during the
                        // same scroll do not send duplicates.
                        is_loading = true;
                        getPeopleList(list_filter);
                    }
            }
        });

        peopleAdapter.setOnButtonListener(new FollowAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View view) {
                // The adapter passes the clicked child view, and its id picks the action; a view
                // with neither id is ignored.
                if (view.getId() == R.id.follow_layout_btn) {
                    playSound(46);
                    String pos_id = people_list.get(position).getId();
                    setAsFollower(pos_id, position);
                }
                if (view.getId() == R.id.follow_layout_tip) {
                    playSound(46);
                    Follow follow = people_list.get(position);
                    // The dialog receives the row's user id and name; what it does with them is
                    // handled in GeneralDialogFragment.
                    GeneralDialogFragment.newInstance(Config.DIALOG_ADD_TIPS, follow.getId(), follow.getName(), R.layout.dialog_add_tip).show(getActivity().getSupportFragmentManager(), "dialog");
                }
            }
        });

        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false so the
                // default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    playSound(46);
                    String input_name = search_box.getText().toString().trim();
                    // Same checks and steps as the search button handler.
                    if ((input_name).length() >= 3) {
                        if (MyApplication.getInstance().CheckForInternetConnection()) {
                            people_list.clear();
                            peopleAdapter.notifyDataSetChanged();
                            list_filter = input_name;
                            getPeopleList(input_name);
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.text_is_short));
                    }
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    private void playSound(int itemSoundId) {
        SoundPoolManager.playSound(itemSoundId, 0);
    }

    /**
     * Stops with a snackbar when offline; otherwise it posts to the follow endpoint and answers
     * with one of two messages depending on the repeatitive_req flag.
     */
    private void setAsFollower(final String follow_user_id, final int position) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // "_ID_" in the endpoint template is replaced with the logged-in user's id.
        String endPoint = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the view is destroyed, and showSnackbar needs
                // getView, so it returns early.
                if (getView() == null)
                    return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // When the error flag is true, no message is shown.
                    if (!obj.getBoolean("error")) {
                        boolean repeatitive_req = obj.getBoolean("repeatitive_req");
                        if (repeatitive_req) {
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
                // The same null check as in onResponse, so the error message is shown only while
                // the view exists.
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as the POST form body: the target user's id and the stored
                // user token.
                Map<String, String> params = new HashMap<>();
                params.put("follow_user_id", follow_user_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Needs a live view containing R.id.refresh as the anchor, so callers check getView first when
     * the view may already be gone.
     */
    private void showSnackbar(String exp) {
        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.refresh), exp, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    /**
     * The dialog is shown on every call and hidden in every reply path, while is_loading is only
     * set by the scroll listener.
     */
    private void getPeopleList(final String input_name) {
        showDialog();
        String endPoint = EndPoints.PEOPLE_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        // Making a request to url and getting response
        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // The dialog is hidden before the view check, so it is dismissed even if the
                    // fragment's view is already gone.
                    hideDialog();
                    if (getView() == null)
                        return;

                    JSONObject obj = new JSONObject(response);

                    // check for error flag
                    if (!obj.getBoolean("error")) {

                        JSONArray people_array = obj.getJSONArray("people");
                        // An empty people array adds no rows and skips the adapter refresh.
                        if (people_array.length() > 0) {
                            for (int i = 0; i < people_array.length(); ++i) {
                                JSONObject jObj = (JSONObject) people_array.get(i);
                                String user_id = jObj.getString("user_id");
                                String name = jObj.getString("name");
                                String bio = jObj.getString("bio");

                                String image = null;
                                // A JSON null comes back from getString as the text "null", so
                                // this comparison leaves image as a real null for such rows.
                                if (!jObj.getString("image").equals("null"))
                                    image = jObj.getString("image");

                                Integer level = jObj.getInt("level");

                                // Only the value 1 marks a user as valid; any other integer gives
                                // false.
                                Boolean is_valid = jObj.getInt("blue_tick") == 1;

                                Follow follow = new Follow();
                                follow.setId(user_id);
                                // Every search row gets the same fixed row id, follow button
                                // label, no deny text and messaging off. Only the id, name, bio,
                                // image, level and blue-tick flag come from the server.
                                follow.setRow_id("1");
                                follow.setName(name);
                                follow.setBio(bio);
                                follow.setImage(image);
                                follow.setLevel(level);
                                follow.setBtn_text(getResources().getString(R.string.follow));
                                follow.setDeny_text(null);
                                follow.setSend_message(false);
                                follow.setIs_valid(is_valid);
                                people_list.add(follow);
                            }
                            // A single refresh after the loop, rather than one per added row.
                            peopleAdapter.notifyDataSetChanged();
                            is_loading = false;
                        }
                    } else {
                        is_loading = false;
                    }
                } catch (JSONException e) {
                    // A reply that does not parse hides the dialog, clears is_loading and shows
                    // the connection error, just as a network failure does.
                    hideDialog();
                    is_loading = false;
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
                NetworkResponse networkResponse = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to search url
                Map<String, String> params = new HashMap<>();
                // Volley reads this size when it builds the body, so after a first page of 20 rows
                // the next request sends offset 20.
                params.put("offset", String.valueOf(people_list.size()));
                params.put("name", input_name);
                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Both dialog callbacks are empty, so OK or cancel in a dialog opened here changes no state in
     * this fragment.
     */
    @Override
    public void onCancelClicked(GeneralDialogFragment dialogFragment, String user_id, int position) {

    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialogFragment, String user_id, int dialog_id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on return so that a scroll can start a page load again after the fragment
        // resumes.
        is_loading = false;
    }

    @Override
    public void onClick(View view) {
        Integer.parseInt((String) view.getTag());
    }
}
