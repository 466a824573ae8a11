/*
 * Drives the login screens under Robolectric against the HTTP server that GameServerRule starts
 * for each test, and checks which activity each step starts and what ends up in
 * MyPreferenceManager. A test opens a screen with open(), acts on its views, then uses next() to
 * take and check the intent the screen started; that intent can be passed back to open() to carry
 * the flow on to the next screen. Server state such as users, passwords, SMS codes, session
 * lifetime and guest refusals is set through rule.server before the screens act. Frame callbacks
 * are paused before every test so they move only with the looper clock.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.activity.BackUpActivity;
import com.garsario.mafiaonline.activity.LoginActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.PrivacyPolicy;
import com.garsario.mafiaonline.activity.VerificationCode;
import com.garsario.mafiaonline.activity.VerificationPassword;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.MyPreferenceManager;
import com.garsario.mafiaonline.model.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The login jobs (privacy policy, phone, SMS code, password, guest, support) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * A new rule for each test supplies rule.server and settle(); the statically imported await()
     * and shows() come from the same class.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();
    /**
     * Eleven digits starting with 09; the refusal test types the same number without its leading
     * 0.
     */
    private static final String PHONE = "09121234567";

    @Before
    public void framesFollowTheClock() {
        // With the Choreographer shadow paused, frame callbacks run only when the looper clock is
        // advanced, so view animations do not move on by themselves between the steps of a test.
        ShadowChoreographer.setPaused(true);
    }

    private static MyPreferenceManager prefs() {
        // The screens store the logged-in user, the token and the account type here, so the
        // assertions read them back from this manager.
        return MyApplication.getInstance().getPrefManager();
    }

    private static String text(int id) {
        // Resolves the app's own string resource, so the text checks match whatever the screens
        // actually show.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist and its resume-time work has started before the test touches it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static Intent next(Activity from, Class<?> expected) {
        // The start can come only after a server reply, so it is looked up through await rather
        // than read once; getNextStartedActivity also takes the intent off the shadow's queue, so
        // each started intent is seen once.
        Intent next = await(() -> shadowOf(from).getNextStartedActivity());
        // Only the target class name is compared, so the intent's extras and flags are left for
        // the caller to check.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * The terms box is ticked first because with it unticked the screen shows the privacy message
     * and goes no further; the caller reads where the login led with next().
     */
    private static LoginActivity loginWithPhone(Intent intent, String phone) {
        LoginActivity login = open(LoginActivity.class, intent);
        ((CheckBox) login.findViewById(R.id.conditions_check_box)).setChecked(true);
        type(login, R.id.input_phone, phone);
        login.findViewById(R.id.btn_enter).performClick();
        return login;
    }

    @Test(timeout = 60000)
    public void acceptingThePolicyOpensLoginWithTheTermsTicked() {
        PrivacyPolicy policy = open(PrivacyPolicy.class, intent(PrivacyPolicy.class));
        policy.findViewById(R.id.privacy_btn).performClick();
        Intent next = next(policy, LoginActivity.class);
        // The "checked" extra is what carries acceptance to the login screen, which then starts
        // with its terms box ticked.
        assertTrue(next.getBooleanExtra("checked", false));
        // The policy screen finishes itself, so going back from login does not return to it.
        assertTrue(policy.isFinishing());
        LoginActivity login = open(LoginActivity.class, next);
        assertTrue(((CheckBox) login.findViewById(R.id.conditions_check_box)).isChecked());
        // With the terms ticked, the guest button is drawn fully opaque and Google sign-in stays
        // hidden.
        assertEquals(1f, login.findViewById(R.id.btn_enter_guest).getAlpha(), 0f);
        assertEquals(View.GONE, login.findViewById(R.id.btn_sign_in_google).getVisibility());
    }

    @Test(timeout = 60000)
    public void aPhoneWithAPasswordAsksForItAndANewPhoneForACode() {
        // addUser returns the new id; a phone that has a password goes to the password screen,
        // which receives the id as a string extra.
        int id = rule.server.addUser(PHONE, "secret");
        Intent next = next(loginWithPhone(intent(LoginActivity.class), PHONE), VerificationPassword.class);
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertEquals(String.valueOf(id), next.getStringExtra("user_id"));
        // A number the server does not know goes to the SMS code screen instead, carrying only the
        // phone.
        next = next(loginWithPhone(intent(LoginActivity.class), "09350000000"), VerificationCode.class);
        assertEquals("09350000000", next.getStringExtra("phone"));
    }

    @Test(timeout = 60000)
    public void untickedTermsAndAMalformedPhoneAreRefusedOnTheSpot() {
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        // Tapping guest with the terms unticked is refused with the privacy-policy text.
        login.findViewById(R.id.btn_enter_guest).performClick();
        assertTrue(await(() -> shows(login, text(R.string.set_privacy_policy))));
        ((CheckBox) login.findViewById(R.id.conditions_check_box)).setChecked(true);
        // Ten digits with no leading 0, so the phone is refused even though the terms are now
        // ticked.
        type(login, R.id.input_phone, "9121234567");
        login.findViewById(R.id.btn_enter).performClick();
        // Queued work is run before the message is checked once, and the null next activity shows
        // that nothing was started.
        rule.settle();
        assertTrue(shows(login, text(R.string.phone_is_not_true)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test(timeout = 60000)
    public void theSmsCodeLogsInAndClearsThePassword() {
        int id = rule.server.addUser(PHONE, "forgotten");
        VerificationCode screen = open(VerificationCode.class, intent(VerificationCode.class).putExtra("phone", PHONE));
        // Runs the screen's opening work before a code is typed.
        rule.settle();
        // A wrong code keeps the user on the screen with the incorrect-code message.
        type(screen, R.id.input_code, "0000");
        screen.findViewById(R.id.btn_verification).performClick();
        assertTrue(await(() -> shows(screen, text(R.string.code_is_not_correct))));
        // smsCode reads the code the server holds for the phone, so the second try always matches.
        type(screen, R.id.input_code, rule.server.smsCode(PHONE));
        screen.findViewById(R.id.btn_verification).performClick();
        next(screen, MainActivity.class);
        assertEquals(String.valueOf(id), prefs().getUser().getId());
        assertNotNull(prefs().getKeyUserToken());
        assertEquals("personal", prefs().getAccountType());
        // Logging in by SMS code leaves the account without a password, so it stores a personal
        // account with its id and token.
        assertFalse(rule.server.hasPassword(PHONE));
    }

    @Test(timeout = 60000)
    public void anExpiredSessionGoesBackToLoginWithThePreferencesCleared() {
        // A lifetime of 0 makes the session lapse as soon as it is issued, so the login that
        // follows is sent back.
        rule.server.setSessionLifetime(0);
        VerificationCode screen = open(VerificationCode.class, intent(VerificationCode.class).putExtra("phone", PHONE));
        rule.settle();
        type(screen, R.id.input_code, rule.server.smsCode(PHONE));
        screen.findViewById(R.id.btn_verification).performClick();
        Intent next = next(screen, LoginActivity.class);
        // assertEquals requires exactly these two flags, so login starts in a fresh task and the
        // old screens are cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertNull(prefs().getUser());
        assertNull(prefs().getKeyUserToken());
    }

    @Test(timeout = 60000)
    public void thePasswordLogsInAfterAWrongTry() {
        int id = rule.server.addUser(PHONE, "secret");
        VerificationPassword screen = open(VerificationPassword.class, intent(VerificationPassword.class)
                .putExtra("phone", PHONE).putExtra("user_id", String.valueOf(id)));
        // A wrong password shows its message and reveals the forgotten-password link checked
        // below.
        type(screen, R.id.input_password, "guess");
        screen.findViewById(R.id.btn_verification_password).performClick();
        assertTrue(await(() -> shows(screen, text(R.string.password_is_not_correct))));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.forget_password).getVisibility());
        type(screen, R.id.input_password, "secret");
        screen.findViewById(R.id.btn_verification_password).performClick();
        next(screen, MainActivity.class);
        assertEquals(String.valueOf(id), prefs().getUser().getId());
        assertEquals("personal", prefs().getAccountType());
    }

    @Test(timeout = 60000)
    public void aForgottenPasswordLeadsToTheSmsCode() {
        int id = rule.server.addUser(PHONE, "secret");
        VerificationPassword screen = open(VerificationPassword.class, intent(VerificationPassword.class)
                .putExtra("phone", PHONE).putExtra("user_id", String.valueOf(id)));
        screen.findViewById(R.id.forget_password).performClick();
        // The link leads back to login with "forget_password" set.
        Intent login = next(screen, LoginActivity.class);
        assertTrue(login.getBooleanExtra("forget_password", false));
        // With that extra set, a phone that has a password goes to the SMS code screen instead of
        // the password screen.
        next(loginWithPhone(login, PHONE), VerificationCode.class);
    }

    @Test(timeout = 60000)
    public void aGuestEntersTheLobby() {
        // The "checked" extra ticks the terms, so the guest tap is not refused for the policy.
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class).putExtra("checked", true));
        login.findViewById(R.id.btn_enter_guest).performClick();
        next(login, MainActivity.class);
        assertNotNull(prefs().getUser());
        assertNotNull(prefs().getKeyUserToken());
        // A guest login stores a user and a token just like a personal one; only the account type
        // differs.
        assertEquals("guest", prefs().getAccountType());
    }

    @Test(timeout = 60000)
    public void aRefusedGuestSeesTheServersMessage() {
        // Guest logins are closed with this text before the screen is opened.
        rule.server.closeGuestLogins("Guest entry is closed today");
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class).putExtra("checked", true));
        login.findViewById(R.id.btn_enter_guest).performClick();
        // The refusal appears as a fragment tagged "dialog"; await covers the wait for the
        // server's reply.
        Fragment dialog = await(() -> login.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Its arguments carry code 37 and the server's text unchanged, and no user is stored.
        assertEquals(37, dialog.getArguments().getInt("code"));
        assertEquals("Guest entry is closed today", dialog.getArguments().getString("text"));
        assertNull(prefs().getUser());
    }

    /** Robolectric's WebView keeps no record of postUrl; this one does. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Each holds the arguments of the latest postUrl call and is null until a call is made.
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            postedData = data;
        }
    }

    @Test(timeout = 60000)
    @org.robolectric.annotation.Config(shadows = PostingWebView.class)
    public void supportShowsTheStandInPageFromLoginAndFromSettings() throws Exception {
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        // From login the support page opens with type 1.
        login.findViewById(R.id.need_support).performClick();
        Intent support = next(login, BackUpActivity.class);
        assertEquals(1, support.getIntExtra("type", 0));
        WebView web = open(BackUpActivity.class, support).findViewById(R.id.backup_web_view);
        // Type 1 loads the support host with a plain URL load; OkHttp then fetches the same URL to
        // check that the host answers 200 with a page that mentions Support.
        assertEquals(Config.SUPPORT_HOST, shadowOf(web).getLastLoadedUrl());
        OkHttpClient http = new OkHttpClient();
        try (Response page = http.newCall(new Request.Builder().url(Config.SUPPORT_HOST).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("Support"));
        }

        // A stored user with id 7 and a token give the settings variant (type 2) something to
        // send.
        prefs().storeUser(new User("7", "Sara", 0, "", 1));
        prefs().setKeyUserToken("t0k");
        web = open(BackUpActivity.class, intent(BackUpActivity.class).putExtra("type", 2)).findViewById(R.id.backup_web_view);
        // Type 2 posts instead of loading, so the registered shadow is pulled out to read what was
        // posted.
        PostingWebView posted = Shadow.extract(web);
        assertEquals(Config.SUPPORT_HOST, posted.postedUrl);
        // The body is form-encoded as exactly userID=7&token=t0k.
        assertEquals("userID=7&token=t0k", new String(posted.postedData));
        // The same form is posted through OkHttp to check that the host accepts that request with
        // 200.
        FormBody form = new FormBody.Builder().add("userID", "7").add("token", "t0k").build();
        try (Response page = http.newCall(new Request.Builder().url(posted.postedUrl).post(form).build()).execute()) {
            assertEquals(200, page.code());
        }
    }

    @Test(timeout = 60000)
    public void supportRefreshesWhenBackOnlineAndItsBackButtonLeaves() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the null network makes the
        // device look offline.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BackUpActivity support = open(BackUpActivity.class, intent(BackUpActivity.class).putExtra("type", 1));
        WebView web = support.findViewById(R.id.backup_web_view);
        // Opened offline, the web view is hidden and nothing is loaded.
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // After the network is restored, refresh shows the web view, hides the refresh icon and
        // loads the host; the back button then finishes the screen.
        support.findViewById(R.id.refresh_icon).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, support.findViewById(R.id.refresh_icon).getVisibility());
        assertEquals(Config.SUPPORT_HOST, shadowOf(web).getLastLoadedUrl());
        support.findViewById(R.id.backup_back_btn).performClick();
        assertTrue(support.isFinishing());
    }
}
