/*
 * Builds a leaderboard screen in which a horizontal, snapping strip of tabs picks which list
 * fragment fills the content frame. onCreate fills tabList, hands it to LeaderTabsAdapter with a
 * click callback, marks and shows the first tab, then resizes the strip to the screen height. A
 * tab click plays a sound, swaps the fragment through switchFragment using the tab's type key, and
 * scrolls that tab toward the middle of the screen. The type keys written in initTabs must match
 * the cases in switchFragment.
 */
package com.garsario.mafiaonline.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.LeaderTabsAdapter;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.fragment.EkipsFragment;
import com.garsario.mafiaonline.fragment.GoodLeadersFragment;
import com.garsario.mafiaonline.fragment.LeaderMissionsFragment;
import com.garsario.mafiaonline.fragment.Leaders2WeekFragment;
import com.garsario.mafiaonline.fragment.LeadersDayFragment;
import com.garsario.mafiaonline.fragment.LeadersTotalFragment;
import com.garsario.mafiaonline.fragment.LeadersWeekFragment;
import com.garsario.mafiaonline.fragment.PopularDayFragment;
import com.garsario.mafiaonline.fragment.SpecialObserversFragment;
import com.garsario.mafiaonline.fragment.SpectatorChoiceFragment;
import com.garsario.mafiaonline.fragment.SponsorFragment;
import com.garsario.mafiaonline.fragment.WeeklySponsorFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.LeaderTab;

import java.util.ArrayList;
import java.util.List;

public class LeadersBaseActivity extends AppCompatActivity
        implements GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Index 0 is the tab shown on launch, so the list must be filled before onCreate reads it.
     */
    private List<LeaderTab> tabList = new ArrayList<>();
    private LeaderTabsAdapter adapter;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaders_base);

        // Forcing left-to-right keeps the horizontal strip and the left-measured offsets in
        // scrollToCenter consistent, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        recyclerView = findViewById(R.id.leaders_tabs_recycler);

        initTabs();
        // The callback gets the tapped tab and its adapter position. The position is used only for
        // scrolling, while the fragment is chosen from tab.type.
        adapter = new LeaderTabsAdapter(tabList, (tab, position) -> {
            SoundPoolManager.playSound(46, 0);
            switchFragment(tab.type);
            scrollToCenter(position); // 🔹 اسکرول به مرکز با offset
        });


        // The navigation bar colour is set only on API 26 and above, so older devices keep the
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.green_background));
        }

        // تنظیم RecyclerView افقی
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The 15 is raw pixels, not dp, so the gap looks narrower on denser screens.
        recyclerView.addItemDecoration(new HorizantalSpaceItemDecoration(15));
        recyclerView.setAdapter(adapter);

        // نصب SnapHelper برای همترازی آیتم‌ها
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // After a fling the snap helper settles the nearest item at the centre. Taps get similar
        // centring from scrollToCenter instead.
        snapHelper.attachToRecyclerView(recyclerView);

        // انتخاب اولین تب
        tabList.get(0).isSelected = true;
        switchFragment(tabList.get(0).type);

        setIconsSize();
    }
    private void scrollToCenter(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // Example: with a width of 1080 px and a density of 2.75, the item is 233 px (233.75
        // truncated), so the offset is 540 − 116 = 424. The tab's left edge lands 424 px from the
        // left, which centres it only if the real item is about 85dp wide.
        int screenCenter = getResources().getDisplayMetrics().widthPixels / 2;
        int itemWidth = (int) (85 * getResources().getDisplayMetrics().density); // تقریباً عرض آیتم
        int offset = screenCenter - (itemWidth / 2);

        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    private void setIconsSize(){

        // The height comes from the application-wide metrics, while scrollToCenter reads this
        // activity's resources.
        int screenHeight = MyApplication.displayMetrics.heightPixels;

        // The cast holds only while the RecyclerView's parent in the layout is a ConstraintLayout.
        // Any other parent throws ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        // getDimension returns pixels as a float, so the product is scaled by screenHeight/2116
        // and then truncated. A 2116 px tall screen keeps the dimension unchanged, and a 1058 px
        // screen halves it.
        params.height = (int) (getResources().getDimension(R.dimen.leaders_panel_height)*screenHeight/2116);

        recyclerView.setLayoutParams(params);

    }

    // افزودن تب‌ها
    private void initTabs() {
        // The insertion order is the order shown in the strip. The first string is the type key
        // that switchFragment matches.
        tabList.add(new LeaderTab("cup", "حامیان", R.drawable.sponsors, R.drawable.sponsor2));
        tabList.add(new LeaderTab("day", "روز", R.drawable.day_winner2,R.drawable.day_winner));
        tabList.add(new LeaderTab("week", "هفته", R.drawable.week_winner2,R.drawable.week_winner));
        tabList.add(new LeaderTab("2week", "دو هفته", R.drawable.month_winner2, R.drawable.month_winner));
        tabList.add(new LeaderTab("ekips", "اکیپ‌ها", R.drawable.ekips2, R.drawable.ekips));
        tabList.add(new LeaderTab("total", "برترین کل", R.drawable.total_winner2, R.drawable.total_winners));
        tabList.add(new LeaderTab("popular", "محبوب‌ هفته", R.drawable.ic_like_navigation2, R.drawable.ic_like_navigation));
        tabList.add(new LeaderTab("special_obs", "ناظرین ویژه", R.drawable.red_start_icon, R.drawable.yellow_star_icon));
        tabList.add(new LeaderTab("missions", "ماموریت‌ها", R.drawable.red_mission_icon,R.drawable.yellow_mission_icon));

        tabList.add(new LeaderTab("spectator", "نگاه تماشاچی", R.drawable.red_viewer_icon, R.drawable.t_viewr_icon));
        tabList.add(new LeaderTab("popular_day", "محبوب روز", R.drawable.ic_like_navigation2, R.drawable.ic_like_navigation));
        tabList.add(new LeaderTab("week_sponsor", "حامی هفته", R.drawable.sponsors, R.drawable.sponsor2));
    }

    // سوئیچ بین فرگمنت‌ها
    private void switchFragment(String type) {
        androidx.fragment.app.Fragment fragment;

        // Each call creates a fresh fragment, so the tab's state is rebuilt every time it is
        // selected.
        switch (type) {
            case "cup":
                fragment = new SponsorFragment();
                break;
            case "day":
                fragment = new LeadersDayFragment();
                break;
            case "week":
                fragment = new LeadersWeekFragment();
                break;
            case "2week":
                fragment = new Leaders2WeekFragment();
                break;
            case "ekips":
                fragment = new EkipsFragment();
                break;
            case "total":
                fragment = new LeadersTotalFragment();
                break;
            case "popular":
                fragment = new GoodLeadersFragment();
                break;
            case "special_obs":
                fragment = new SpecialObserversFragment();
                break;
            case "missions":
                fragment = new LeaderMissionsFragment();
                break;
            case "spectator":
                fragment = new SpectatorChoiceFragment();
                break;
            case "popular_day":
                fragment = new PopularDayFragment();
                break;
            case "week_sponsor":
                fragment = new WeeklySponsorFragment();
                break;
            // An unknown key falls back to the same fragment as "cup", so a typo in a key fails
            // silently rather than crashing.
            default:
                fragment = new SponsorFragment();
        }

        // replace removes whatever is in leader_frame. With no back stack entry, Back leaves the
        // activity instead of stepping through tabs. commit runs asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.leader_frame, fragment)
                .commit();
    }

    // فاصله بین آیتم‌های RecyclerView
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * This holds the gap in pixels, added after every item, including the last one.
         */
        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the right side is set, so the first item gets no leading gap.
            outRect.right = horizantalSpaceWidth;
        }
    }

    // متدهای Dialog
    @Override
    public void onOkClicked(GeneralDialogFragment dialogFragment, String typeName, int itemPosition) { }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialogFragment, String typeName, int itemPosition) { }
}
