/*
 * Shows a searchable, paged list of ekips fetched from the server and lets the user follow or
 * report an entry. onCreateView sizes the search bar and help panel from the screen metrics and
 * wires the listeners. A search click or the keyboard search action clears ekips_list and calls
 * getEkipsList, which posts the typed name with the current list size as offset. The reply is
 * appended to the same list the LeadersAdapter renders. Scrolling to the end requests the next
 * page, with is_loading keeping a second page request from starting while the flag is set. Row
 * buttons route to setAsFollower or showReportDialog by view id.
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

/**
 * Hosts the list and also registers as the dialog click listener and a generic click listener.
 * Both sets of dialog callbacks are empty here.
 */
public class EkipsFragment extends Fragment implements GeneralDialogFragment.OnDialogFragmentClickListener, View.OnClickListener {
    TextView banner;
    ImageView guid_search;
    LeadersAdapter ekipsAdapter;
    ListView listOfEkips;
    ProgressDialog pDialog;
    /**
     * Backing list passed by reference to LeadersAdapter, so every add or clear here must be
     * followed by notifyDataSetChanged for the list view to match. Its size doubles as the paging
     * offset sent to the server.
     */
    ArrayList<Leader> ekips_list = new ArrayList<Leader>();
    /**
     * Set by the scroll listener before a page request and cleared by the response and error
     * paths. While true, further end-of-list scroll events send nothing.
     */
    boolean is_loading = false;
    ImageView search;
    EditText search_box;
    LinearLayout search_bar_back;
    LinearLayout guid_search_layout;

    public EkipsFragment() {
        // Required empty public constructor
    }

    /**
     * The isShowing checks let show and hide be called repeatedly from overlapping requests
     * without stacking or double-dismissing the dialog.
     */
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ekips, container, false);
        // Created per view and non-cancelable, so it stays up until a list response or error calls
        // hideDialog.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));
        //<-------------------------------- help ---------------------------------------->
        banner = view.findViewById(R.id.banner_search);
        banner.setTypeface(MyApplication.tf);
        banner.setText(getResources().getString(R.string.hot_ekips));
        guid_search = view.findViewById(R.id.guid_search);
        guid_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help text as a one-button dialog. The click result comes back through
                // onOkClicked or onCancelClicked, which do nothing.
                GeneralDialogFragment dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.search_banner_ekips_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                dialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });

    /*
    <------------------------ search --------------------------------------->
     */
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        // The adapter gets the screen size from the metrics filled in just above, so getMetrics
        // must run before this line.
        ekipsAdapter = new LeadersAdapter(getContext(), R.layout.list_leaders_board, ekips_list, MyApplication.displayMetrics.widthPixels, MyApplication.displayMetrics.heightPixels);
        listOfEkips = view.findViewById(R.id.ekips_list);
        listOfEkips.setAdapter(ekipsAdapter);
        search = view.findViewById(R.id.people_search);
        search_box = view.findViewById(R.id.people_name);
        search_bar_back = view.findViewById(R.id.search_bar_back);

//<------------------------------ search bar ->  frame---------------------------------------------->

        LinearLayout.LayoutParams layoutParams_bar = (LinearLayout.LayoutParams) search_bar_back.getLayoutParams();
        // Scales the dimension by heightPixels over 2094. For example, a 100 px dimension on a
        // 1047 px tall screen gives a 50 px bar height.
        layoutParams_bar.height = (int) (getResources().getDimension(R.dimen.search_bar_height) * MyApplication.displayMetrics.heightPixels / 2094.0F);
        // Left and right margins use the same height ratio as the bar. The top margin is integer
        // math, heightPixels * 20 / 2094, which gives 20 at a height of 2094 and 10 at 1047.
        layoutParams_bar.setMargins((int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094.0F), MyApplication.displayMetrics.heightPixels * 20 / 2094, (int) (getResources().getDimension(R.dimen.margin_frame_login) * MyApplication.displayMetrics.heightPixels / 2094.0F), 0);
        search_bar_back.setLayoutParams(layoutParams_bar);
        //<------------------------------ guid ->  frame---------------------------------------------->

        guid_search_layout = view.findViewById(R.id.guid_search_layout);
        LinearLayout.LayoutParams layoutParams_guid_layout = (LinearLayout.LayoutParams) guid_search_layout.getLayoutParams();
        // Height scales against 2160 and width against 1080. A 1080 x 2160 screen therefore keeps
        // both dimension values unchanged.
        layoutParams_guid_layout.height = (int) (getResources().getDimension(R.dimen.score_panel_height) * MyApplication.displayMetrics.heightPixels / 2160.0F);
        layoutParams_guid_layout.width = (int) (getResources().getDimension(R.dimen.score_panel_width) * MyApplication.displayMetrics.widthPixels / 1080.0F);
        guid_search_layout.setLayoutParams(layoutParams_guid_layout);

        // The integer part is computed first and then divided by density, giving a size in sp. A
        // 1080 px wide screen at density 3 gives 45 / 3 = 15.
        search_box.setTextSize(MyApplication.displayMetrics.widthPixels * 45 / 1080 / MyApplication.displayMetrics.density);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                String input = search_box.getText().toString().trim();
                // Input shorter than three characters after trimming only shows a snackbar. No
                // request is sent and the list is kept.
                if (input.length() >= 3) {
                    if (MyApplication.getInstance().CheckForInternetConnection()) {
                        // Clearing before the request makes getParams send offset 0, so the new
                        // search starts from its first page. Without an internet connection
                        // nothing is cleared or sent.
                        ekips_list.clear();
                        ekipsAdapter.notifyDataSetChanged();
                        getEkipsList(input);
                    }
                } else {
                    showSnackbar(getResources().getString(R.string.text_is_short));
                }

            }
        });
        listOfEkips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        listOfEkips.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Paging only runs once the list has items and the box still holds at least three
                // characters. This stops the initial empty layout or a shortened query from firing
                // requests.
                if (listOfEkips.getAdapter() != null && listOfEkips.getAdapter().getCount() != 0 && search_box.getText().toString().trim().length() >= 3) {
                    // True once the last row is on screen. For example, first 15 + visible 5 >=
                    // total 20 triggers one request with offset 20.
                    if ((firstVisibleItem + visibleItemCount >= totalItemCount) && !is_loading) {
                        is_loading = true;
                        // Uses the box's current text, so editing the box without searching makes
                        // the next page come from the new name appended to the old results.
                        getEkipsList(search_box.getText().toString().trim());
                    }
                }
            }
        });

        ekipsAdapter.setOnButtonListener(new LeadersAdapter.OnButtonListener() {
            @Override
            public void onBtnClick(int position, View view) {
                // Both buttons read the row from ekips_list by position, which relies on the
                // adapter showing that same list in the same order.
                if (view.getId() == R.id.leaders_board_follow) {
                    playSound(46);
                    String follow_user_id = ekips_list.get(position).getId();
                    setAsFollower(follow_user_id, position);
                } else if (view.getId() == R.id.leaders_board_report) {
                    playSound(46);
                    String reported_id = ekips_list.get(position).getId();
                    showReportDialog(reported_id);
                }
            }
        });
        search_box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed and returns true. Other editor actions
                // return false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    playSound(46);
                    String input = search_box.getText().toString().trim();
                    if (input.length() >= 3) {
                        if (MyApplication.getInstance().CheckForInternetConnection()) {
                            ekips_list.clear();
                            ekipsAdapter.notifyDataSetChanged();
                            getEkipsList(input);
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.text_is_short));
                    }
                    return true;
                }
                return false;
            }
        });
        // Loads once on view creation with whatever text the box holds. This call bypasses the
        // three-character and connectivity checks used by the search triggers.
        getEkipsList(search_box.getText().toString().trim());
        return view;

    }

    private void playSound(int rid) {
        SoundPoolManager.playSound(rid, 0);
    }

    /**
     * Posts a follow request for the given entry and reports the outcome in a snackbar. The
     * position argument is not used in the body.
     */
    private void setAsFollower(final String follow_user_id, final int position) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        // The current user's id fills the endpoint placeholder, while the id of the target goes in
        // the POST body.
        String endPoint = EndPoints.SET_AS_FOLLOWER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest getMessageRequest = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // If the view is gone, the reply is dropped, because showSnackbar needs
                    // getView.
                    if (getView() == null)
                        return;
                    try {
                        JSONObject response_object = new JSONObject(response);
                        boolean error = response_object.getBoolean("error");

                        String message;
                        if (!error) {
                            // Read only when error is false. A missing key throws JSONException
                            // and falls into the catch, which shows the server-problem message.
                            boolean repeatitive = response_object.getBoolean("repeatitive_req");
                            if (repeatitive) {
                                message = getResources().getString(R.string.your_request_submited_earlier);
                            } else {
                                message = getResources().getString(R.string.your_request_done);
                            }
                            showSnackbar(message);
                        } else {
                            showSnackbar(getResources().getString(R.string.problem_connecting_server));
                        }

                    } catch (JSONException e) {
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                        Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                        e.printStackTrace();
                    }

                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetworkResponse networkResponse = error.networkResponse;
                    // networkResponse is null when no HTTP response arrived, for example on a
                    // timeout, so the log then prints null as the code.
                    Log.e("Iran_Mafia", "Volley error set user present: " + error.getMessage() + ", code: " + networkResponse);
                    if (getView() != null)
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls this when it builds the request body, so the token is read at
                    // send time.
                    Map<String, String> params;
                    params = new HashMap<String, String>();
                    params.put("follow_user_id", follow_user_id);
                    params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                    return params;
                }
            };
            MyApplication.getInstance().addToRequestQueue(getMessageRequest, 0);

    }

    private void showSnackbar(String msg) {
        // Anchors on the view with id refresh in this fragment's layout. Callers check that
        // getView is non-null first when running from a network callback.
        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.refresh), msg, Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    /**
     * Shows the progress dialog, then posts the name and an offset equal to the current list size.
     * The parsed entries are appended to ekips_list. The search handlers clear the list first to
     * get a fresh first page, while the scroll handler keeps it to fetch the next page.
     */
    private void getEkipsList(final String input_name) {
        showDialog();
        String endPoint = EndPoints.EKIPS_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest getMessageRequest = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "getEkipsList response " + response);
                // A late reply after the view is destroyed returns before hideDialog.
                // onDestroyView has already dismissed the dialog.
                if (getView() == null)
                    return;
                try {
                    hideDialog();
                    JSONObject response_object = new JSONObject(response);
                    boolean error = response_object.getBoolean("error");
                    if (!error) {
                        JSONArray ekips_obj = response_object.getJSONArray("ekips");
                        // An empty array adds nothing and leaves is_loading as it was. onResume
                        // resets the flag.
                        if (ekips_obj.length() > 0) {
                            for (int i = 0; i < ekips_obj.length(); i++) {
                                JSONObject ekip_list_obj = (JSONObject) ekips_obj.get(i);
                                String id = ekip_list_obj.getString("ekip_id");
                                String name = ekip_list_obj.getString("ekip_name");
                                String image = ekip_list_obj.getString("image");
                                // org.json returns a JSON null through getString as the text
                                // "null", so this turns it back into a real null for the adapter.
                                if (image.equals("null")) {
                                    image = null;
                                }
                                Integer ekip_point = ekip_list_obj.getInt("ekip_point");
                                int blue_tick = ekip_list_obj.getInt("blue_tick");
                                // Only a blue_tick of exactly 1 marks the entry as valid. Any
                                // other integer gives false.
                                Boolean is_valid = blue_tick == 1;
                                Leader ekip = new Leader();
                                ekip.setId(id);
                                ekip.setName(name);
                                ekip.setLevel(ekip_point);
                                ekip.setImage(image);
                                // Rows built from ekips hide the level, date and like parts. The
                                // ekip point is still stored through setLevel.
                                ekip.setShow_level(false);
                                ekip.setDate(null);
                                ekip.setShow_like(false);
                                ekip.setIs_valid(is_valid);
                                ekips_list.add(ekip);
                            }
                            ekipsAdapter.notifyDataSetChanged();
                            is_loading = false;
                        }
                    } else {
                        is_loading = false;
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                } catch (JSONException e) {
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
                Map<String, String> params;
                params = new HashMap<String, String>();
                // Evaluated when Volley builds the body, not when the request is queued. Entries
                // appended before then would change the offset.
                params.put("offset", String.valueOf(ekips_list.size()));
                params.put("name", input_name);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(getMessageRequest, 0);

    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive the view it was
        // shown for.
        hideDialog();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means a request that ended without clearing the flag does not block
        // paging after the fragment resumes.
        is_loading = false;
    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialogFragment, String tag, int tagInt) {

    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialogFragment, String tag, int tagInt) {
    }

    @Override
    public void onClick(View v) {
        // Expects a numeric string tag on the clicked view. The parsed value is discarded.
        String tag_ = (String) v.getTag();
        Integer.parseInt(tag_);
    }

    private void showReportDialog(String id) {
        // The reported entry's id is passed as the dialog's message argument, so the report layout
        // receives it through GeneralDialogFragment.
        GeneralDialogFragment dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_LEADER_REPORT, id, getResources().getString(R.string.reprt_user), R.layout.dialog_report_leaders);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }
}
