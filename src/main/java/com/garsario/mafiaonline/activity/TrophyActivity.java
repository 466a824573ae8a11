/*
 * Shows the signed-in user's trophies in a three-column grid. On creation it posts the user token
 * and the last trophy id from the local SQLite helper to the server. It then merges the reply with
 * that local store: trophies that come with an image are saved or updated, and those without one
 * take the image cached earlier. Visible trophies are listed before the rest, and tapping a
 * trophy's info icon opens a dialog with its explanation. A progress dialog covers the request,
 * and failures are reported in a snackbar.
 */
package com.garsario.mafiaonline.activity;

import android.app.ProgressDialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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

public class TrophyActivity extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {

    TextView trophy_title;
    TextView trophy_banner;
    Typeface tf;


    TrophyAdapter trophyAdapter;
    RecyclerView recyclerView;
    ProgressDialog pDialog;
    /**
     * Backing list, held by the adapter itself. The shown code only appends to it, on the UI
     * thread, after a successful response.
     */
    ArrayList<Trophy> TrophyList = new ArrayList<Trophy>();
    GeneralDialogFragment generalDialogFragment;
    GridLayoutManager gridLayoutManager;

    boolean is_loading = false;
    MySQLiteHelper sqLiteHelper;

    /**
     * Shows the progress dialog.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Hides the progress dialog.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trophy);

        // Forces a left-to-right layout for the whole window, whatever the device language.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // The navigation bar color is applied only from Android O (API 26) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setupActionBar();

        // The typeface file name comes from the app-wide fonts setting and is loaded from the
        // assets font folder.
        tf = Typeface.createFromAsset(getAssets(), "font/" + MyApplication.fonts);

        recyclerView = (RecyclerView) findViewById(R.id.trophy_list);

        trophy_title = (TextView) findViewById(R.id.title_trophy_activity);
        trophy_title.setTypeface(tf);
        trophy_banner = (TextView) findViewById(R.id.trophy_banner);
        trophy_banner.setTypeface(tf);
        trophy_banner.setText(getResources().getString(R.string.trophy_banner_text));

        // Fills the shared MyApplication.displayMetrics object with this display's size. The
        // height and width are then passed to the adapter.
        getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        int height = MyApplication.displayMetrics.heightPixels;
        int width = MyApplication.displayMetrics.widthPixels;

        pDialog = new ProgressDialog(this);
        // Because the dialog is not cancelable, the user cannot dismiss it while the request runs.
        // Only hideDialog closes it.
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        sqLiteHelper = new MySQLiteHelper(TrophyActivity.this);

        // The adapter holds TrophyList directly, so items appended later appear once
        // notifyDataSetChanged is called.
        trophyAdapter = new TrophyAdapter(this, R.layout.list_trophy, TrophyList, height, width,
                new TrophyAdapter.ClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        switch (v.getId()) {
                            // Only the info icon reacts; other views and long presses do nothing.
                            // The dialog gets the tapped trophy's explain text under the
                            // trophy-details title.
                            case R.id.iconOfTrophyList:
                                // click on info icon of trophy
                                GeneralDialogFragment.newInstance(
                                        37, TrophyList.get(position).getExplain(),
                                        getResources().getString(R.string.trophy_details), R.layout.dialog_alert_on_button)
                                        .show(getSupportFragmentManager(), "dialog");
                                break;
                        }

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                });

        recyclerView.setAdapter(trophyAdapter);

        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Spacing scales with screen width from 20 px at 1080 px. On a 720 px screen, 20*720/1080
        // = 13 after integer division. Multiplying before dividing keeps the value from becoming
        // 20/1080 = 0.
        recyclerView.addItemDecoration(new HorizantalSpaceItemDecoration(20*width/1080));

        // The list is loaded once per creation, using the id the local store holds at this moment.
        getAllTrophies(sqLiteHelper.getLastTrophyId());

    }
    /**
     * Posts the request through the app's Volley queue, and the reply is handled on the main
     * thread. With no connection it only shows a snackbar, and the progress dialog never appears.
     */
    private void getAllTrophies(final int last_id) {

        // if internet connection is off show dialog
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        // The user's id replaces the _ID_ placeholder in the endpoint.
        String url = EndPoints.TROPHY_LIST.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs) Log.e("Iran_Mafia", "getTrophyList response " + response);
                try {
                    // The dialog is hidden before parsing, so it closes even when the reply is not
                    // valid JSON. The catch hides it again, which does nothing extra.
                    hideDialog();
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

	                // if no error in response
	                if (!error) {

                        JSONArray trophies = jObj.getJSONArray("trophies");
                        JSONArray visible_trophies = jObj.getJSONArray("visible_trophies");

                        // When both arrays are empty nothing changes: the stored trophy count, the
                        // list and is_loading all stay as they were.
                        if (visible_trophies.length() > 0 || trophies.length() > 0) {

                            // Only visible trophies are counted into the stored number. The second
                            // array is shown but not counted.
                            MyApplication.getInstance().getPrefManager().setKeyUserNumTrophy(visible_trophies.length());
                            for (int i = 0; i < visible_trophies.length(); i++) {
                                JSONObject obj = (JSONObject) visible_trophies.get(i);
                                Integer image_id = obj.getInt("id");
                                String name = obj.getString("name");
                                int number = obj.getInt("number");
                                int is_multiple = obj.getInt("is_multiple");
                                String explain = obj.getString("explain");
                                String image = null;
                                // getString returns a JSON null as the text "null", so both a JSON
                                // null and the literal string "null" count as no image.
                                if (obj.getString("image").equals("null"))
                                    image = null;
                                else
                                    image = obj.getString("image");

                                // Flags arrive as integers, and only 1 counts as true.
                                Boolean is_visible = obj.getInt("is_visible") == 1;
                                Boolean is_new = obj.getInt("is_new") == 1;
                                Trophy trophy = new Trophy();
                                trophy.setImage_id(image_id);
                                trophy.setName(name);
                                trophy.setNumber(number);
                                trophy.setIs_multiple(is_multiple);
                                trophy.setExplain(explain);
                                trophy.setIs_visible(is_visible);
                                trophy.setIs_new(is_new);

                                if (image != null) {
                                    trophy.setImage(image);

                                    // A getTrophyId result of 0 is taken to mean not yet stored,
                                    // so the trophy is inserted. Any other value updates the
                                    // stored row.
                                    if (sqLiteHelper.getTrophyId(image_id) != 0)
                                        sqLiteHelper.updateTrophy(trophy);
                                    else
                                        sqLiteHelper.insertTrophy(trophy);

                                } else {

                                    // Without a new image, the image cached for the same id is
                                    // reused. An id unknown to the store leaves the image null.
                                    Trophy trophy1 = sqLiteHelper.getTrophy(image_id);

                                    if (trophy1 != null)
                                        trophy.setImage(trophy1.getImage());
                                    else
                                        trophy.setImage(null);
                                }
                                TrophyList.add(trophy);
                            }

                            // Same steps for the second array. These trophies are appended after
                            // the visible ones, so the grid lists visible trophies first.
                            for (int i = 0; i < trophies.length(); i++) {
                                JSONObject obj = (JSONObject) trophies.get(i);
                                Integer image_id = obj.getInt("id");
                                String name = obj.getString("name");
                                int number = obj.getInt("number");
                                int is_multiple = obj.getInt("is_multiple");
                                String explain = obj.getString("explain");
                                String image = null;
                                if (obj.getString("image").equals("null"))
                                    image = null;
                                else
                                    image = obj.getString("image");
                                Boolean is_visible = obj.getInt("is_visible") == 1;
                                Boolean is_new = obj.getInt("is_new") == 1;
                                Trophy trophy = new Trophy();
                                trophy.setImage_id(image_id);
                                trophy.setName(name);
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

                                    Trophy trophy1 = sqLiteHelper.getTrophy(image_id);

                                    if (trophy1 != null)
                                        trophy.setImage(trophy1.getImage());
                                    else
                                        trophy.setImage(null);
                                }

                                TrophyList.add(trophy);
                            }

                            // One notification covers the whole batch after both loops.
                            trophyAdapter.notifyDataSetChanged();
                            is_loading = false;
                        }
                    } else {
                        is_loading = false;
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                } catch (JSONException e) {
                    // JSON error
                    hideDialog();
                    // A missing key in any trophy aborts the rest of the batch. Trophies added
                    // before the failure stay in TrophyList, but the adapter is not notified here.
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
                // networkResponse is null when no HTTP reply arrived, as on a timeout, so the log
                // then shows null as the code.
                NetworkResponse response = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to url
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                // last_id is final so this anonymous class can read it when Volley builds the
                // body.
                params.put("last_trophy_id", String.valueOf(last_id));

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }


    private void showSnackbar(String message) {

        // Anchored to the trophy_main_view layout. Passing a null listener to setAction hides the
        // action button.
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.trophy_main_view), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        // The text view is found by the Material library's snackbar_text id so it can take the app
        // typeface and black text.
        TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }
    /**
     * Set up the {@link ActionBar}, if it is available.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * A {@link RecyclerView.ItemDecoration} that adds space to the right of each item.
     */
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Every item, including those in the last column, gets the same right margin. No other
            // side is changed.
            outRect.right = horizantalSpaceWidth;

        }
    }
    /**
     * A {@link RecyclerView.ItemDecoration} that adds space below each item.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Only the bottom offset is set.
            outRect.bottom = verticalSpaceHeight;

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in setupActionBar arrives as android.R.id.home and simply finishes
        // this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String result, int for_result) {

    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String result, int for_result) {

    }
}
