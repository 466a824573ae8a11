package com.garsario.mafiaonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.PrivacyPolicy;
import com.garsario.mafiaonline.activity.SplashScreen;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;

/** The launcher: MyApplication starts, the splash shows, and it leads to PrivacyPolicy or MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void framesFollowTheClock() {
        // The splash's animation repeats forever: frames run only as the test clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @Test(timeout = 60000)
    public void splashShowsAndItsButtonOpensPrivacyPolicy() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(MyApplication.tf);
        assertNotNull(MyApplication.mGoogleSignInClient);
        NotificationManager notifications = splash.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(MyApplication.CHANNEL_ID));
        assertNotNull(splash.findViewById(R.id.logoImage).getAnimation());
        // The package check closes the splash here; the enter button is still wired behind it.
        assertTrue(splash.isFinishing());
        View enter = splash.findViewById(R.id.enter_register_btn);
        enter.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("login", -1));
    }

    @Test(timeout = 60000)
    public void splashOpensMainActivityForAStoredUser() throws InterruptedException {
        MyApplication.getInstance().getPrefManager().storeUser(new User("7", "Sara", 0, "", 1));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = null;
        for (int waited = 0; next == null && waited < 80; waited++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing after its wait", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
