/*
 * Shows the user's trophies in a three-column grid that is reloaded from the server every time the
 * view is created. onCreateView builds the progress dialog, the SQLite helper and the adapter over
 * the shared TrophyList, then posts getAllTrophies. The response handler turns each JSON trophy
 * into a Trophy. Trophies that come with an image are stored or updated in SQLite; the others take
 * their image from the stored row. All of them are appended to TrophyList and the adapter is told
 * once. Tapping a trophy icon opens a dialog with its explanation, and offline or failed loads end
 * in a snackbar.
 */
package com.garsario.mafiaonline.fragment;

import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.TrophyAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.MySQLiteHelper;
import com.garsario.mafiaonline.model.Trophy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrophiesFragment extends Fragment implements GeneralDialogFragment.OnDialogFragmentClickListener, View.OnClickListener {

    RecyclerView recyclerView;
    /**
     * The adapter is built over this same list, so it is only cleared and appended to, never
     * reassigned; a new list object would leave the grid showing the old one.
     */
    ArrayList<Trophy> TrophyList = new ArrayList<>();
    /**
     * Created in onCreateView, so showDialog and hideDialog must only run after the view has been
     * built.
     */
    ProgressDialog pDialog;
    GridLayoutManager gridLayoutManager;
    TrophyAdapter trophyAdapter;
    TextView trophy_banner;
    boolean is_loading = false;
    MySQLiteHelper sqLiteHelper;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    GeneralDialogFragment generalDialogFragment;

    private String mParam1;
    private String mParam2;

    /**
     * The isShowing checks make repeated calls harmless: a second show or dismiss does nothing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    public TrophiesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TrophiesFragment.
     */
    public static TrophiesFragment newInstance(String param1, String param2) {
        // Both strings go into the arguments Bundle under the ARG keys, so onCreate can read them
        // back after the fragment is recreated.
        TrophiesFragment fragment = new TrophiesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trophies, container, false);
        recyclerView = rootView.findViewById(R.id.trophy_list);
        trophy_banner = rootView.findViewById(R.id.trophy_banner);
        trophy_banner.setTypeface(MyApplication.tf);

        trophy_banner.setText(getResources().getString(R.string.trophy_banner_text));

        // The metrics are written into the shared MyApplication.displayMetrics object, which
        // WeeklySponsorFragment also reads. Here they size the adapter's cells and scale the grid
        // spacing.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(MyApplication.displayMetrics);

        int screen_height = MyApplication.displayMetrics.heightPixels;
        int screen_width = MyApplication.displayMetrics.widthPixels;

        // Because it is not cancelable, the back button cannot dismiss it; only hideDialog in the
        // response or error handler closes it.
        pDialog = new ProgressDialog(requireContext());
        // Showing progress dialog before making http request
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        sqLiteHelper = new MySQLiteHelper(requireContext());

        // The click position is used as an index into TrophyList, which the adapter shows in the
        // same order.
        trophyAdapter = new TrophyAdapter(requireContext(), R.layout.list_trophy, TrophyList, screen_height, screen_width,
                new TrophyAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        if (view.getId() == R.id.iconOfTrophyList) {
                            // The dialog message is that trophy's explain text from the server,
                            // and its title is the trophy_details string.
                            GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, TrophyList.get(position).getExplain(), getResources().getString(R.string.trophy_details), R.layout.dialog_alert_on_button)
                                    .show(getActivity().getSupportFragmentManager(), "dialog");
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                });
        recyclerView.setAdapter(trophyAdapter);

        // Fixed at three columns whatever the screen width; only the spacing scales.
        gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager); // set LayoutManager to RecyclerView
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The right-hand gap is 20 px at a 1080 px wide screen and scales with width using integer
        // division: on a 720 px screen, 20*720/1080 = 14400/1080 = 13.33, which truncates to 13
        // px.
        recyclerView.addItemDecoration(new HorizantalSpaceItemDecoration(((20 * screen_width) / 1080)));

        // A view made again for this same fragment loads the whole list again, so the rows of the
        // earlier view go first.
        TrophyList.clear();
        // The last trophy id stored locally is sent as the last_trophy_id request parameter. The
        // load waits until the pager has put this view in its page, where the offline snackbar
        // finds its parent.
        rootView.post(() -> getAllTrophies(sqLiteHelper.getLastTrophyId()));

        return rootView;
    }

    /**
     * The dialog and click callbacks from the implemented interfaces take no action in this
     * fragment.
     */
    @Override
    public void onOkClicked(GeneralDialogFragment dialogFragment, String tag, int Position) {
    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialogFragment, String tag, int Position) {

    }

    @Override
    public void onClick(View v) {

    }

    private void getAllTrophies(int last_trophy_id) {
        // When offline, only the snackbar is shown: the progress dialog never opens and no request
        // is queued.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        final String TAG = "Iran_Mafia";
        // The _ID_ slot in the endpoint is filled with the logged-in user's id.
        String url = EndPoints.TROPHY_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "getTrophyList response " + response);
                try {
                    // The dialog is hidden before the view check, so it is closed even if the view
                    // was destroyed while the request was pending.
                    hideDialog();
                    // Once the view is gone, the list, the adapter and the SQLite rows are left
                    // untouched.
                    if (getView() == null)
                        return;
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        JSONArray my_trophies = jObj.getJSONArray("trophies");
                        JSONArray visible_trophies = jObj.getJSONArray("visible_trophies");
                        // When both arrays are empty nothing is changed: the list stays as cleared
                        // in onCreateView and the adapter is not notified.
                        if (visible_trophies.length() > 0 || my_trophies.length() > 0) {
                            // The stored trophy count is the length of visible_trophies only;
                            // my_trophies is not counted.
                            MyApplication.getInstance().getPrefManager().setKeyUserNumTrophy(visible_trophies.length());

                            //my trophies
                            for (int i = 0; i < visible_trophies.length(); i++) {
                                // The visible_trophies loop runs before the my_trophies loop, so
                                // its entries come first in the grid.
                                JSONObject tempObject = (JSONObject) visible_trophies.get(i);
                                Integer image_id = tempObject.getInt("id");
                                String trophy_name = tempObject.getString("name");
                                int number = tempObject.getInt("number");
                                int is_multiple = tempObject.getInt("is_multiple");
                                String explain = tempObject.getString("explain");
                                String image;
                                // A literal "null" string from the server is treated as having no
                                // image.
                                if (tempObject.getString("image").equals("null"))
                                    image = null;
                                else
                                    image = tempObject.getString("image");
                                // Only the value 1 counts as true; any other integer gives false.
                                Boolean is_visible = tempObject.getInt("is_visible") == 1;
                                Boolean is_new = tempObject.getInt("is_new") == 1;

                                Trophy trophy = new Trophy();
                                trophy.setImage_id(image_id);
                                trophy.setName(trophy_name);
                                trophy.setNumber(number);
                                trophy.setIs_multiple(is_multiple);
                                trophy.setExplain(explain);
                                trophy.setIs_visible(is_visible);
                                trophy.setIs_new(is_new);
                                if (image != null) {
                                    trophy.setImage(image);
                                    // getTrophyId returning 0 means there is no local row. For
                                    // example, a trophy with id 5 that is not yet stored is
                                    // inserted, and on a later load it is updated instead.
                                    if (sqLiteHelper.getTrophyId(image_id) != 0)
                                        sqLiteHelper.updateTrophy(trophy);
                                    else
                                        sqLiteHelper.insertTrophy(trophy);
                                } else {
                                    // With no image in the response, the image stored locally for
                                    // this id is used; a trophy never stored before gets a null
                                    // image.
                                    Trophy tempTrophy = sqLiteHelper.getTrophy(image_id);
                                    if (tempTrophy != null)
                                        trophy.setImage(tempTrophy.getImage());
                                    else
                                        trophy.setImage(null);
                                }

                                // Each trophy is appended to TrophyList, after the entries already
                                // added in this loop.
                                TrophyList.add(trophy);
                            }

                            // other trophies
                            for (int i = 0; i < my_trophies.length(); i++) {
                                JSONObject tempObject = (JSONObject) my_trophies.get(i);
                                Integer image_id = tempObject.getInt("id");
                                String trophy_name = tempObject.getString("name");
                                int number = tempObject.getInt("number");
                                int is_multiple = tempObject.getInt("is_multiple");
                                String explain = tempObject.getString("explain");
                                String image;
                                if (tempObject.getString("image").equals("null"))
                                    image = null;
                                else
                                    image = tempObject.getString("image");
                                Boolean is_visible = tempObject.getInt("is_visible") == 1;
                                Boolean is_new = tempObject.getInt("is_new") == 1;

                                Trophy trophy = new Trophy();
                                trophy.setImage_id(image_id);
                                trophy.setName(trophy_name);
                                trophy.setNumber(number);
                                trophy.setIs_multiple(is_multiple);
                                trophy.setExplain(explain);
                                trophy.setIs_visible(is_visible);
                                trophy.setIs_new(is_new);
                                if (image != null) {
                                    trophy.setImage(image);
                                    if (sqLiteHelper.getTrophyId(image_id) != 0)
                                        sqLiteHelper.updateTrophy(trophy);
                                    else
                                        sqLiteHelper.insertTrophy(trophy);
                                } else {
                                    Trophy tempTrophy = sqLiteHelper.getTrophy(image_id);
                                    if (tempTrophy != null)
                                        trophy.setImage(tempTrophy.getImage());
                                    else
                                        trophy.setImage(null);
                                }

                                TrophyList.add(trophy);
                            }

                            // The adapter is notified once, after both arrays have been appended,
                            // rather than once per item.
                            trophyAdapter.notifyDataSetChanged();
                            is_loading = false;
                        }
                    } else {
                        is_loading = false;
                        // The server answered with error set to true; the list is left as it was.
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }

                } catch (JSONException e) {
                    // The dialog is hidden here too, because the parse can fail before the
                    // hideDialog call in the try block.
                    hideDialog();
                    is_loading = false;
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    // JSON error
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                is_loading = false;
                // networkResponse can be null, for example on a timeout, and the log line prints
                // it as it is.
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                // showSnackbar calls getView(), so it is only reached while a view exists.
                if (getView() != null)
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to trophy list url
                Map<String, String> params = new HashMap<>();
                // Sent as the POST form body: the stored user token, and the local last trophy id
                // converted to a decimal string.
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("last_trophy_id", String.valueOf(last_trophy_id));
                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Adds a fixed gap on the right side of each grid cell and no gap elsewhere.
     */
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int size) {
            this.horizantalSpaceWidth = size;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = horizantalSpaceWidth;
        }
    }

    /**
     * Anchors on trophy_main_view inside the current view, so it needs getView() to be non-null
     * when called.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar
                .make(getView().findViewById(R.id.trophy_main_view), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        // Changing message text color
        View sbView = snackbar.getView();
        // The background is set to the no_color resource and the text is drawn black in the app
        // typeface.
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }
}
