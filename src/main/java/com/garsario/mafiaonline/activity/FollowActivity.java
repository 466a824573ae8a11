/*
 * Runs a screen with a five-tab bottom bar (followers, following, requests, removes, search) that
 * swaps a fragment into a content frame. The string top_panel records which tab is currently
 * raised. Each tab's click handler lowers the tab it names, raises its own, then loads a fresh
 * fragment. onCreate binds the views and wires the handlers, scales the bar to the screen through
 * setIconsSize, and starts on the followers tab. As a dialog click listener, the activity also
 * turns a "user,count" OK message with request code 59 into a Volley POST that adds tips, and
 * reports the outcome in a snackbar.
 */
package com.garsario.mafiaonline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.fragment.FollowersFragment;
import com.garsario.mafiaonline.fragment.FollowingFragment;
import com.garsario.mafiaonline.fragment.RemovesFragment;
import com.garsario.mafiaonline.fragment.RequestsFragment;
import com.garsario.mafiaonline.fragment.SearchFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the dialog click interface so that OK presses on a GeneralDialogFragment reach
 * onOkClicked, which may start a tip request. Cancel presses are received but do nothing.
 */
public class FollowActivity extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Container that each tab's fragment is swapped into. setIconsSize gives it a bottom margin
     * equal to the tab bar's scaled height.
     */
    FrameLayout frameLayout;
    BottomNavigationView navigation;
    /**
     * Foreground icons of the five tabs. A raised tab shows the drawable variant ending in 2, and
     * a lowered tab shows the plain one.
     */
    ImageView followers_image;
    ImageView following_image;
    ImageView requests_image;
    ImageView removes_image;
    ImageView search_image;
    /**
     * Panel backgrounds behind each icon. They switch between drawer_panel for a lowered tab and
     * drawer_panel_large for the raised one.
     */
    ImageView followers_image_back;
    ImageView following_image_back;
    ImageView requests_image_back;
    ImageView removes_image_back;
    ImageView search_image_back;
    /**
     * Clickable tab containers. Their translationY is what lifts a tab, and setIconsSize chains
     * them left to right across the bottom of the screen.
     */
    RelativeLayout followers_layout;
    RelativeLayout following_layout;
    RelativeLayout requests_layout;
    RelativeLayout removes_layout;
    RelativeLayout search_layout;
    /**
     * Holds the fragment most recently created by a tab click. Each handler overwrites it before
     * passing it to loadFragment.
     */
    Fragment fragment = null;
    /**
     * Its onReceive body is empty. onPause passes it to LocalBroadcastManager.unregisterReceiver.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Log tag shared by every Log call in this activity.
     */
    private static final String TAG = "Iran_Mafia";
    /**
     * Holds one of "follower", "following", "request", "remove" or "search" and names the tab that
     * is raised now. Every click handler switches on it to lower exactly that tab. A value outside
     * these five matches no case, so no tab would be lowered.
     */
    String top_panel = "follower";
    /**
     * Vertical offsets in pixels. setTranslationY sets them as absolute values, not added to the
     * current one: -10 lifts the selected tab and 0 returns a deselected one to its resting place.
     */
    float animate_up = -10;
    float animate_down = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        // Forces left-to-right layout so that the left/right constraint chain built in
        // setIconsSize keeps the same tab order whatever the device's text direction.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // The navigation bar is recolored only on API 26 and above. Older devices keep their
        // default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.green_background));
        }
        frameLayout = findViewById(R.id.content_frame);

        // These lookups must find views in activity_follow. A missing id leaves a field null, and
        // the later listener and layout calls would then throw.
        followers_image = findViewById(R.id.followers_image);
        following_image = findViewById(R.id.following_image);
        requests_image = findViewById(R.id.requests_image);
        removes_image = findViewById(R.id.removes_image);
        search_image = findViewById(R.id.search_image);

        followers_image_back =findViewById(R.id.followers_back);
        following_image_back =findViewById(R.id.following_back);
        requests_image_back =findViewById(R.id.requests_back);
        removes_image_back =findViewById(R.id.removes_back);
        search_image_back =findViewById(R.id.search_back);

        followers_layout =findViewById(R.id.followers_layout);
        following_layout =findViewById(R.id.following_layout);
        requests_layout =findViewById(R.id.requests_layout);
        removes_layout =findViewById(R.id.removes_layout);
        search_layout =findViewById(R.id.search_layout);


        // An anonymous receiver that ignores every broadcast it gets.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }

        };

        // Followers tab. It plays sound 46, creates a fresh FollowersFragment, restores the
        // previously raised tab to offset 0 with its small background and plain icon, then raises
        // this tab. Tapping the tab that is already raised takes the "follower" case, lowers it,
        // raises it again and replaces the shown fragment with a new instance, so a repeat tap
        // reloads the list.
        followers_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                fragment = new FollowersFragment();
                // Dispatches on the old value of top_panel. Only the tab that was raised is reset,
                // and the other four are left as they are.
                switch (top_panel){
                    case "follower":
                        followers_layout.setTranslationY(animate_down);
                        followers_image_back.setImageResource(R.drawable.drawer_panel);
                        followers_image.setImageResource(R.drawable.followers);
                        break;
                    case "following":
                        following_layout.setTranslationY(animate_down);
                        following_image_back.setImageResource(R.drawable.drawer_panel);
                        following_image.setImageResource(R.drawable.following);
                        break;
                    case "request":
                        requests_layout.setTranslationY(animate_down);
                        requests_image_back.setImageResource(R.drawable.drawer_panel);
                        requests_image.setImageResource(R.drawable.new_request);
                        break;
                    case "remove":
                        removes_layout.setTranslationY(animate_down);
                        removes_image_back.setImageResource(R.drawable.drawer_panel);
                        removes_image.setImageResource(R.drawable.deleted_people);
                        break;
                    case "search":
                        search_layout.setTranslationY(animate_down);
                        search_image_back.setImageResource(R.drawable.drawer_panel);
                        search_image.setImageResource(R.drawable.search_people);
                        break;
                }
                // Must come after the switch. Assigning it earlier would make the switch reset the
                // tab about to be raised instead of the old one.
                top_panel = "follower";
                followers_image_back.setImageResource(R.drawable.drawer_panel_large);
                followers_image.setImageResource(R.drawable.followers2);
                // Sets an absolute offset of -10, so repeated taps never lift the tab further than
                // -10.
                followers_layout.setTranslationY(animate_up);

                // The fragment goes in last, after the bar already shows the new selection.
                loadFragment(fragment);
            }
        });

        // Following tab. It runs the same reset-then-raise sequence as the followers handler but
        // loads a FollowingFragment. The five switch blocks are identical, so a new tab needs a
        // case added to every one of them and a matching top_panel string.
        following_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                fragment = new FollowingFragment();
                switch (top_panel){
                    case "follower":
                        followers_layout.setTranslationY(animate_down);
                        followers_image_back.setImageResource(R.drawable.drawer_panel);
                        followers_image.setImageResource(R.drawable.followers);
                        break;
                    case "following":
                        following_layout.setTranslationY(animate_down);
                        following_image_back.setImageResource(R.drawable.drawer_panel);
                        following_image.setImageResource(R.drawable.following);
                        break;
                    case "request":
                        requests_layout.setTranslationY(animate_down);
                        requests_image_back.setImageResource(R.drawable.drawer_panel);
                        requests_image.setImageResource(R.drawable.new_request);
                        break;
                    case "remove":
                        removes_layout.setTranslationY(animate_down);
                        removes_image_back.setImageResource(R.drawable.drawer_panel);
                        removes_image.setImageResource(R.drawable.deleted_people);
                        break;
                    case "search":
                        search_layout.setTranslationY(animate_down);
                        search_image_back.setImageResource(R.drawable.drawer_panel);
                        search_image.setImageResource(R.drawable.search_people);
                        break;
                }
                // Marks following as raised so the next click lowers this tab.
                top_panel = "following";
                following_image_back.setImageResource(R.drawable.drawer_panel_large);
                following_image.setImageResource(R.drawable.following2);
                following_layout.setTranslationY(animate_up);

                loadFragment(fragment);
            }
        });

        // Requests tab. It uses the same sequence, records "request" and loads a RequestsFragment.
        requests_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                fragment = new RequestsFragment();
                switch (top_panel){
                    case "follower":
                        followers_layout.setTranslationY(animate_down);
                        followers_image_back.setImageResource(R.drawable.drawer_panel);
                        followers_image.setImageResource(R.drawable.followers);
                        break;
                    case "following":
                        following_layout.setTranslationY(animate_down);
                        following_image_back.setImageResource(R.drawable.drawer_panel);
                        following_image.setImageResource(R.drawable.following);
                        break;
                    case "request":
                        requests_layout.setTranslationY(animate_down);
                        requests_image_back.setImageResource(R.drawable.drawer_panel);
                        requests_image.setImageResource(R.drawable.new_request);
                        break;
                    case "remove":
                        removes_layout.setTranslationY(animate_down);
                        removes_image_back.setImageResource(R.drawable.drawer_panel);
                        removes_image.setImageResource(R.drawable.deleted_people);
                        break;
                    case "search":
                        search_layout.setTranslationY(animate_down);
                        search_image_back.setImageResource(R.drawable.drawer_panel);
                        search_image.setImageResource(R.drawable.search_people);
                        break;
                }
                top_panel = "request";
                requests_image_back.setImageResource(R.drawable.drawer_panel_large);
                requests_image.setImageResource(R.drawable.new_request2);
                requests_layout.setTranslationY(animate_up);

                loadFragment(fragment);
            }
        });

        // Removes tab. It uses the same sequence, records "remove" and loads a RemovesFragment.
        removes_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                fragment = new RemovesFragment();
                switch (top_panel){
                    case "follower":
                        followers_layout.setTranslationY(animate_down);
                        followers_image_back.setImageResource(R.drawable.drawer_panel);
                        followers_image.setImageResource(R.drawable.followers);
                        break;
                    case "following":
                        following_layout.setTranslationY(animate_down);
                        following_image_back.setImageResource(R.drawable.drawer_panel);
                        following_image.setImageResource(R.drawable.following);
                        break;
                    case "request":
                        requests_layout.setTranslationY(animate_down);
                        requests_image_back.setImageResource(R.drawable.drawer_panel);
                        requests_image.setImageResource(R.drawable.new_request);
                        break;
                    case "remove":
                        removes_layout.setTranslationY(animate_down);
                        removes_image_back.setImageResource(R.drawable.drawer_panel);
                        removes_image.setImageResource(R.drawable.deleted_people);
                        break;
                    case "search":
                        search_layout.setTranslationY(animate_down);
                        search_image_back.setImageResource(R.drawable.drawer_panel);
                        search_image.setImageResource(R.drawable.search_people);
                        break;
                }
                top_panel = "remove";
                removes_image_back.setImageResource(R.drawable.drawer_panel_large);
                removes_image.setImageResource(R.drawable.deleted_people2);
                removes_layout.setTranslationY(animate_up);

                loadFragment(fragment);
            }
        });

        // Search tab. It uses the same sequence, records "search" and loads a SearchFragment.
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(46);
                fragment = new SearchFragment();
                switch (top_panel){
                    case "follower":
                        followers_layout.setTranslationY(animate_down);
                        followers_image_back.setImageResource(R.drawable.drawer_panel);
                        followers_image.setImageResource(R.drawable.followers);
                        break;
                    case "following":
                        following_layout.setTranslationY(animate_down);
                        following_image_back.setImageResource(R.drawable.drawer_panel);
                        following_image.setImageResource(R.drawable.following);
                        break;
                    case "request":
                        requests_layout.setTranslationY(animate_down);
                        requests_image_back.setImageResource(R.drawable.drawer_panel);
                        requests_image.setImageResource(R.drawable.new_request);
                        break;
                    case "remove":
                        removes_layout.setTranslationY(animate_down);
                        removes_image_back.setImageResource(R.drawable.drawer_panel);
                        removes_image.setImageResource(R.drawable.deleted_people);
                        break;
                    case "search":
                        search_layout.setTranslationY(animate_down);
                        search_image_back.setImageResource(R.drawable.drawer_panel);
                        search_image.setImageResource(R.drawable.search_people);
                        break;
                }
                top_panel = "search";
                search_image_back.setImageResource(R.drawable.drawer_panel_large);
                search_image.setImageResource(R.drawable.search_people2);
                search_layout.setTranslationY(animate_up);

                loadFragment(fragment);
            }
        });


        // Fills the shared MyApplication.displayMetrics with the default display's pixel size.
        // This must happen before setIconsSize, which reads heightPixels and widthPixels from it.
        getWindowManager().getDefaultDisplay().getMetrics(MyApplication.displayMetrics);
        setIconsSize();
        // The initial lift is animated and relative (translationYBy), whereas the handlers set an
        // absolute offset. Starting from 0, it ends at -10, the same place a click would put it.
        followers_layout.animate().translationYBy(animate_up);
        followers_image.setImageResource(R.drawable.followers2);
        followers_image_back.setImageResource(R.drawable.drawer_panel_large);
        // Sets the start state to match the followers tab just raised, so the first click on
        // another tab lowers followers.
        top_panel = "follower";
        loadFragment(new FollowersFragment());

    }

    /**
     * Thin wrapper that passes the sound id to SoundPoolManager with a second argument of 0.
     */
    private void playSound(int sound_id){
        SoundPoolManager.playSound(sound_id, 0);
    }
    /**
     * Scales the bar from a reference screen of 1080 x 2094 pixels. Icon sizes scale by width
     * alone. Panel and tab heights scale by screen height and their widths by screen width.
     * Example: an icon dimension of 90 px on a 720-wide screen becomes 90*720/1080 = 60 px.
     * getDimension already returns pixels for the current density, and the int casts truncate any
     * fraction.
     */
    private void setIconsSize(){
        int height = MyApplication.displayMetrics.heightPixels;
        int width = MyApplication.displayMetrics.widthPixels;

        //followers_icon
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) followers_image.getLayoutParams();
        // Width and height both use the width ratio, so the icon stays square on any aspect ratio.
        params.height = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        params.width = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        followers_image.setLayoutParams(params);

        //followers back
        RelativeLayout.LayoutParams params2 =
                (RelativeLayout.LayoutParams) followers_image_back.getLayoutParams();
        // The height scales by the height ratio and the width by the width ratio, so the panel's
        // proportions follow the screen. On a 1440x2560 screen the height is multiplied by
        // 2560/2094.
        params2.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params2.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        followers_image_back.setLayoutParams(params2);

        //followers Layout
        ConstraintLayout.LayoutParams params3 =
                (ConstraintLayout.LayoutParams) followers_layout.getLayoutParams();
        // The container gets the same size as its background image, so the image fills the
        // clickable area.
        params3.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params3.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        // Anchors the first link of the horizontal chain: bottom and left edges to the parent,
        // right edge to the following tab.
        params3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params3.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params3.rightToLeft = R.id.following_layout;
        // Margins use integer arithmetic. On a 720-wide screen the outer left margin is
        // 30*720/1080 = 20 and the gap is 10*720/1080 = 7200/1080, truncated to 6.
        params3.setMargins((30)* width/1080,0,10* width/1080,0);
        followers_layout.setLayoutParams(params3);

        //following_icon
        RelativeLayout.LayoutParams params_following =
                (RelativeLayout.LayoutParams) following_image.getLayoutParams();
        params_following.height = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        params_following.width = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        following_image.setLayoutParams(params_following);

        //following back
        RelativeLayout.LayoutParams params_following2 =
                (RelativeLayout.LayoutParams) following_image_back.getLayoutParams();
        params_following2.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_following2.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        following_image_back.setLayoutParams(params_following2);

        //following Layout
        ConstraintLayout.LayoutParams params_following3 =
                (ConstraintLayout.LayoutParams) following_layout.getLayoutParams();
        params_following3.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_following3.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        params_following3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // The middle tabs link to both neighbours (followers, following, requests, removes, search
        // in order). Changing one tab's ids without its neighbours breaks the chain.
        params_following3.leftToRight = R.id.followers_layout;
        params_following3.rightToLeft = R.id.requests_layout;
        params_following3.setMargins(0,0,10* width/1080,0);
        following_layout.setLayoutParams(params_following3);

        //requests_icon
        RelativeLayout.LayoutParams params_requests =
                (RelativeLayout.LayoutParams) requests_image.getLayoutParams();
        params_requests.height = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        params_requests.width = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        requests_image.setLayoutParams(params_requests);

        //requests back
        RelativeLayout.LayoutParams params_requests2 =
                (RelativeLayout.LayoutParams) requests_image_back.getLayoutParams();
        params_requests2.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_requests2.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        requests_image_back.setLayoutParams(params_requests2);

        //requests Layout
        ConstraintLayout.LayoutParams params_requests3 =
                (ConstraintLayout.LayoutParams) requests_layout.getLayoutParams();
        params_requests3.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_requests3.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        params_requests3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params_requests3.leftToRight = R.id.following_layout;
        params_requests3.rightToLeft = R.id.removes_layout;
        params_requests3.setMargins(0,0,10* width/1080,0);
        requests_layout.setLayoutParams(params_requests3);

        //removes_icon
        RelativeLayout.LayoutParams params_removes =
                (RelativeLayout.LayoutParams) removes_image.getLayoutParams();
        params_removes.height = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        params_removes.width = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        removes_image.setLayoutParams(params_removes);

        //removes back
        RelativeLayout.LayoutParams params_removes2 =
                (RelativeLayout.LayoutParams) removes_image_back.getLayoutParams();
        params_removes2.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_removes2.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        removes_image_back.setLayoutParams(params_removes2);

        //removes Layout
        ConstraintLayout.LayoutParams params_removes3 =
                (ConstraintLayout.LayoutParams) removes_layout.getLayoutParams();
        params_removes3.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_removes3.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        params_removes3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params_removes3.leftToRight = R.id.requests_layout;
        params_removes3.rightToLeft = R.id.search_layout;
        params_removes3.setMargins(0,0,10* width/1080,0);
        removes_layout.setLayoutParams(params_removes3);

        //search_icon
        RelativeLayout.LayoutParams params_search =
                (RelativeLayout.LayoutParams) search_image.getLayoutParams();
        params_search.height = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        params_search.width = (int)((getResources().getDimension(R.dimen.navigation_icon_size)) * ((float)width)/1080);
        search_image.setLayoutParams(params_search);

        //search back
        RelativeLayout.LayoutParams params_search2 =
                (RelativeLayout.LayoutParams) search_image_back.getLayoutParams();
        params_search2.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_search2.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        search_image_back.setLayoutParams(params_search2);

        //search Layout
        ConstraintLayout.LayoutParams params_search3 =
                (ConstraintLayout.LayoutParams) search_layout.getLayoutParams();
        params_search3.height = (int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094);
        params_search3.width = (int)((getResources().getDimension(R.dimen.followers_panel_width)) * ((float)width)/1080);
        params_search3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params_search3.leftToRight = R.id.removes_layout;
        // The last tab closes the chain on the parent's right edge. Its 30-unit right margin
        // mirrors the followers tab's left margin.
        params_search3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params_search3.setMargins(0,0,30* width/1080,0);
        search_layout.setLayoutParams(params_search3);

        //Frame Layout
        ConstraintLayout.LayoutParams params_frame3 =
                (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        // The bottom margin equals the scaled tab height, so fragment content ends where the bar
        // begins instead of running under it.
        params_frame3.setMargins(0,0,0,(int)((getResources().getDimension(R.dimen.followers_panel_height)) * ((float)height)/2094));
        frameLayout.setLayoutParams(params_frame3);

        // Logs the raw pixel size used for all the scaling above.
        Log.i(TAG, "setIconsSize: height:"+ String.valueOf(height));
        Log.i(TAG, "setIconsSize: width :"+ String.valueOf(width));
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        // Unregisters the receiver before the superclass pause runs.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * replace removes any fragment in content_frame and adds the new one. The transaction is not
     * put on the back stack, so Back leaves the activity instead of returning to the previous tab.
     * commit is applied asynchronously. A null fragment is ignored.
     */
    private void loadFragment(Fragment fragment) {
        // load frgame page
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
        }
    }

    @Override
    public void onOkClicked(GeneralDialogFragment fragment, String msg, int request_code) {
        Log.e(TAG, "onOkClicked: in folowers fragment "+msg);
        // msg is "user_id_to,num_tips"
        if (request_code == 59) {
            if (msg != null) {
                String[] parts = msg.split(",");
                if(Integer.parseInt(parts[1]) > 0) {
                    addTips(parts[0], parts[1]);
                }
            }
        }
    }

    @Override
    public void onCancelClicked(GeneralDialogFragment fragment, String msg, int request_code) {
    }

    /**
     * Posts a tip transfer for the logged-in user. The "_ID_" placeholder in EndPoints.ADD_TIP is
     * replaced with the stored user's id. Both arguments are sent as the strings they arrived as.
     */
    private void addTips(final String user_id_to, final String num_tips) {

        String endPoint = EndPoints.ADD_TIP.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Logs the raw response only when the app-wide show_logs flag is on.
                if (MyApplication.show_logs) {
                    Log.e(TAG, "addTips response: " + response);
                }

                try {
                    JSONObject obj = new JSONObject(response);
                    // A false "error" field means success and true gives the insufficient-tips
                    // message. A missing or non-boolean field throws JSONException, which is only
                    // logged, so the user then sees no snackbar.
                    if (!obj.getBoolean("error")) {
                        showSnackbar(getResources().getString(R.string.operation_done));
                    } else {
                        showSnackbar(getResources().getString(R.string.tip_not_enought));
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null for failures with no HTTP reply, such as a timeout. The
                // log line then prints "null" for the code.
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error add like: " + error.getMessage() + ", code: " + networkResponse);
                // Every Volley failure shows the same connection-problem message, whatever the
                // status code.
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            // Volley calls this while building the request body, so the token is read from
            // preferences at send time, not when addTips is called. The three fields are sent
            // form-encoded.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to post url
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id_to", user_id_to);
                params.put("num_tips", num_tips);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Shows a long snackbar on the view follow_activity_main. A null listener given to setAction
     * keeps the action button hidden, so only the message appears.
     */
    private void showSnackbar(String msg){
        Snackbar snackbar = Snackbar.make(findViewById(R.id.follow_activity_main), msg, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View snackBarView = snackbar.getView();
        // The background takes the color resource no_color, and the text color is set to black.
        snackBarView.setBackgroundColor(getResources().getColor(R.color.no_color));

        // Reaches the library's own message TextView by its resource id so the app typeface from
        // MyApplication.tf can be applied.
        TextView textView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));
        snackbar.show();

    }
}
