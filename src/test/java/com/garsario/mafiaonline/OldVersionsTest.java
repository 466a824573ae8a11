package com.garsario.mafiaonline;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.garsario.mafiaonline.activity.GuideActivity;
import com.garsario.mafiaonline.activity.Setting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The old guide and settings screens, which nothing opens: their layouts (no binding class checks
 * them) hold every view that their onCreate looks up, with the type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test(timeout = 60000)
    public void oldScreensFindTheirViews() {
        rule.logIn("Old");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ListView roles = guide.findViewById(R.id.listOfRoles);
        assertEquals(2, roles.getHeaderViewsCount() + roles.getFooterViewsCount());
        assertEquals(22, roles.getCount() - 2);
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        rule.settle();
        assertEquals(View.GONE, setting.findViewById(R.id.hide_vip_layout).getVisibility());
    }
}
