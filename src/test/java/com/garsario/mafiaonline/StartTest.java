/*
 * Checks the app's launch under Robolectric: building SplashScreen starts MyApplication, whose
 * static font, sign-in client and notification channel the first test reads, along with the logo's
 * animation and the enter button. In both tests the splash's package check has already set it
 * finishing. The second test stores a user first and waits past the splash's delay to confirm that
 * nothing is started.
 */
package com.garsario.mafiaonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowChoreographer;

/** The launcher: MyApplication starts, the splash shows, and its button leads to PrivacyPolicy. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void framesFollowTheClock() {
        // The splash's animation repeats forever: frames run only as the test clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @Test(timeout = 60000)
    public void splashShowsAndItsButtonOpensPrivacyPolicy() {
        // setup() runs create, start and resume, so both the application's startup and the
        // splash's onCreate have run before any assertion.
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
        // The click must start PrivacyPolicy with a "login" extra of 0. The default of -1 makes a
        // missing extra fail the check instead of reading as 0.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("login", -1));
    }

    @Test(timeout = 60000)
    public void aSplashClosedByThePackageCheckOpensNothingForAStoredUser() throws InterruptedException {
        // Storing a user before the splash is built gives the logged-in case, where the splash is
        // still closed by the package check.
        MyApplication.getInstance().getPrefManager().storeUser(new User("7", "Sara", 0, "", 1));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.isFinishing());
        // past the splash's 5 s wait
        Thread.sleep(7000);
        // Null means no activity was started at all, even after the wait.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
