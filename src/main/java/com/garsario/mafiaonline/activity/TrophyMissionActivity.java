/*
 * Shows a two-page screen where a tab strip switches between a trophies page and a missions page.
 * onCreate lays the window out edge to edge, fills the pager through setupViewPager, and then
 * binds the tabs to the pager. The page order in setupViewPager must match the positions labelled
 * in the mediator callback. Swiping is turned off, so the page changes only when a tab is tapped.
 */
package com.garsario.mafiaonline.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.ViewPagerAdapter;
import com.garsario.mafiaonline.fragment.MissionsFragment;
import com.garsario.mafiaonline.fragment.TrophiesFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;

public class TrophyMissionActivity extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_trophy_mission);
        // Pads the root view by the system bar insets so content drawn edge to edge is not hidden
        // behind the status and navigation bars. Returning the insets leaves them available to
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.green_background));
        }
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // The adapter must be set before TabLayoutMediator.attach, which fails on a pager that has
        // no adapter.
        setupViewPager(viewPager);
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    // Position 0 is the first fragment added in setupViewPager (trophies) and
                    // position 1 is the second (missions). Any other position would get a tab with
                    // no text or icon.
                    switch (position) {
                        case 0:
                            tab.setText(getResources().getString(R.string.trophies));
                            tab.setIcon(R.drawable.ic_trophy);
                            break;
                        case 1:
                            tab.setText(getResources().getString(R.string.missions));
                            tab.setIcon(R.drawable.ic_mission);
                            break;
                    }
                }).attach();


        // switch pages without animation when a tab is selected
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page instead of smooth-scrolling across it.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void setupViewPager(ViewPager2 viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        adapter.addFragment(new TrophiesFragment());
        adapter.addFragment(new MissionsFragment());
        viewPager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the tab listener set up in onCreate.
        viewPager.setUserInputEnabled(false);
    }


    /**
     * This callback and onCancelClicked are required by the dialog listener interface; this screen
     * does nothing when either dialog button is pressed.
     */
    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String tag, int dialogType) {

    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String tag, int dialogType) {

    }
}
