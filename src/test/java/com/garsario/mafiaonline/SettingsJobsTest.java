/*
 * Drives the settings screen, opened from the lobby, through its dialogs, pickers and switches
 * under Robolectric against the rule's game server. openSettings puts coins on the user, opens the
 * lobby and builds SettingActivity from the intent the settings button starts. dialog finds the
 * newest GeneralDialogFragment of a given code whose view exists; answer types into such a dialog
 * and presses its button; snackbar waits for a message; pick opens a picker dialog and taps one
 * item; flip toggles a switch row. Each test then checks up to three places: the screen, the
 * preferences read through prefs(), and the server's records.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;

import com.garsario.mafiaonline.activity.BackUpActivity;
import com.garsario.mafiaonline.activity.LoginActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.SettingActivity;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.MyPreferenceManager;
import com.garsario.mafiaonline.stubserver.GameServer;
import com.garsario.mafiaonline.stubserver.SettingsRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

/** The settings jobs (SettingActivity and its dialogs, from the lobby) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Each test gets its own rule, server and logged-in users.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();

    @Before
    public void framesFollowTheClock() {
        // Frames run only as the main looper's clock advances, so dialogs and lists appear as the
        // rule's waits move time on.
        ShadowChoreographer.setPaused(true);
    }

    private static MyPreferenceManager prefs() {
        return MyApplication.getInstance().getPrefManager();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Opens the settings as a person does: the lobby, then its settings button. */
    private SettingActivity openSettings(int userId) {
        rule.server.user(userId).points = 1000;
        MainActivity main = rule.lobby();
        main.findViewById(R.id.main_setting).performClick();
        // Read at once after the click without waiting; the test expects the settings button to
        // start the screen directly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        rule.settle();
        return settings;
    }

    /** The dialog of this code that shows now, once its view is up. */
    private static GeneralDialogFragment dialog(SettingActivity settings, int code) {
        // The loop keeps the last match in the manager's order, so when several dialogs share a
        // code, such as a refusal notice shown after an earlier one, the newest wins. Requiring a
        // view means await holds until the dialog has created it, so requireView in the callers
        // finds one.
        return await(() -> {
            GeneralDialogFragment last = null;
            for (Fragment f : settings.getSupportFragmentManager().getFragments())
                if (f instanceof GeneralDialogFragment && f.getView() != null && f.getArguments().getInt("code") == code)
                    last = (GeneralDialogFragment) f;
            return last;
        });
    }

    /**
     * Every dialog here carries its message in the "text" argument.
     */
    private static String notice(SettingActivity settings, int code) {
        return dialog(settings, code).getArguments().getString("text");
    }

    private static void snackbar(SettingActivity settings, int text) {
        snackbar(settings, text(text));
    }

    private static void snackbar(SettingActivity settings, String text) {
        // Waits until the text shows on the screen, then calls the rule's snackbarsGo before the
        // next check.
        await(() -> shows(settings, text));
        GameServerRule.snackbarsGo();
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** Types into a dialog and presses its button, then waits for the answer. */
    private void answer(SettingActivity settings, int code, int field, String value, int button) {
        // dialog has already waited for the view, so requireView finds one.
        View view = dialog(settings, code).requireView();
        type(view, field, value);
        view.findViewById(button).performClick();
        rule.settle();
    }

    @Test(timeout = 60000)
    public void nameAndBioChange() {
        int id = rule.logIn("Sara");
        // One alias change left; a successful change uses it and the server's count drops to 0.
        rule.server.user(id).aliasChangeNumber = 1;
        SettingActivity settings = openSettings(id);
        settings.findViewById(R.id.setting_change_name).performClick();
        // Code 2 is the name dialog; code 58, below, is the bio dialog.
        answer(settings, 2, R.id.chooseNameEditBox, "Sara Night", R.id.choose_name_ok_btn);
        snackbar(settings, R.string.user_name_updated_successfully);
        // The label is the ChangeName string, then " :" and the new name.
        assertEquals(text(R.string.ChangeName) + " :Sara Night",
                ((TextView) settings.findViewById(R.id.setting_change_name_txt)).getText().toString());
        assertEquals("Sara Night", prefs().getUser().getName());
        assertEquals("Sara Night", rule.server.user(id).name);
        assertEquals(0, rule.server.user(id).aliasChangeNumber);

        settings.findViewById(R.id.setting_change_bio).performClick();
        answer(settings, 58, R.id.chooseBioEditBox, "I play at night", R.id.choose_bio_ok_btn);
        assertEquals("Your bio is saved", notice(settings, 0));
        assertEquals("I play at night", prefs().getKeyUserBio());
        assertEquals("I play at night", rule.server.user(id).bio);
    }

    private int logInAsGuest() {
        // LoginActivity is built directly with "checked" set to true; the guest button then logs
        // in and starts the next screen, and the guest's id is parsed from the saved user, which
        // keeps it as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("checked", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.btn_enter_guest).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
        return Integer.parseInt(prefs().getUser().getId());
    }

    @Test(timeout = 60000)
    public void aGuestBecomesAnAccountWithThePhonesCodeThenSetsAPassword() {
        int id = logInAsGuest();
        String guestToken = prefs().getKeyUserToken();
        SettingActivity settings = openSettings(id);
        // A guest has no password to change, so that row stays hidden until the account exists.
        assertEquals(View.GONE, settings.findViewById(R.id.setting_change_password).getVisibility());
        settings.findViewById(R.id.setting_create_account).performClick();
        // Code 41 asks for the phone; code 42, which then opens, shows the phone number entered as
        // its text.
        answer(settings, 41, R.id.input_phone, "09127654321", R.id.btn_enter);
        assertEquals("09127654321", notice(settings, 42));
        // The code the server issued for this user is typed, so verification passes and a code-37
        // notice confirms the account.
        answer(settings, 42, R.id.input_code, rule.server.settings.of(id).phoneCode, R.id.btn_verification);
        assertEquals(text(R.string.create_account_successfully), notice(settings, 37));
        assertEquals("personal", prefs().getAccountType());
        // Turning the guest into an account replaces the session token.
        assertNotEquals(guestToken, prefs().getKeyUserToken());
        assertFalse(rule.server.user(id).guest);
        assertEquals("09127654321", rule.server.user(id).phone);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_create_account).getVisibility());

        settings.findViewById(R.id.setting_change_password).performClick();
        // Code 23 is the password dialog; both fields carry the same password.
        View view = dialog(settings, 23).requireView();
        type(view, R.id.choosePassword, "night0wl");
        type(view, R.id.choosePasswordRepeat, "night0wl");
        view.findViewById(R.id.choose_password_ok_btn).performClick();
        rule.settle();
        snackbar(settings, R.string.password_successfully_changed);
        // The server keys passwords by phone number.
        assertTrue(rule.server.hasPassword("09127654321"));
    }

    private void confirmLogout(SettingActivity settings) {
        settings.findViewById(R.id.setting_logout).performClick();
        // The logout confirmation is a code-0 dialog whose yes button sends the request.
        dialog(settings, 0).requireView().findViewById(R.id.btn_yes).performClick();
        rule.settle();
    }

    @Test(timeout = 60000)
    public void logOutIsRefusedDuringAGameAndThenLeavesForLogin() {
        int id = rule.logIn("Sara");
        SettingActivity settings = openSettings(id);
        // Set after the screen is open, so only the logout request sees the user in a game.
        rule.server.user(id).inGame = true;
        confirmLogout(settings);
        assertEquals(text(R.string.you_can_not_logout), notice(settings, 0));
        assertEquals("Sara", prefs().getUser().getName());

        rule.server.user(id).inGame = false;
        // Closes the refusal notice, which also has code 0, before the second confirmation.
        dialog(settings, 0).requireView().findViewById(R.id.btn_yes).performClick();
        confirmLogout(settings);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A completed logout clears the saved user.
        assertNull(prefs().getUser());
    }

    @Test(timeout = 60000)
    public void aCroppedPictureIsScaledDownAndSent() throws Exception {
        int id = rule.logIn("Sara");
        SettingActivity settings = openSettings(id);
        settings.findViewById(R.id.change_profile_img).performClick();
        // The picture button starts the cropper for a result; the recorded intent is needed to
        // send the result back.
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper's picture, 300 x 200 as Robolectric's MediaStore decodes it.
        Uri picture = Uri.fromFile(new File(settings.getCacheDir(), "cropped.jpg"));
        // The hints make the decoded picture 300 x 200 without a real file behind the URI.
        ShadowBitmapFactory.provideWidthAndHeightHints(picture, 300, 200);
        CropImage.ActivityResult result = new CropImage.ActivityResult(picture, picture, null, new float[8], new Rect(), 0, new Rect(), 1);
        // The result comes back as if the cropper had finished, carried in the cropper's extra.
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        rule.settle();
        snackbar(settings, R.string.user_image_updated_successfully);
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(rule.server.user(id).image)));
        // Both sides are halved, 300 x 200 to 150 x 100, so the aspect ratio is kept.
        assertEquals(150, sent.getWidth());
        assertEquals(100, sent.getHeight());
        // The saved copy may differ only in whitespace such as line breaks, so whitespace is
        // stripped before comparing.
        assertEquals(rule.server.user(id).image, prefs().getProfileImage().replaceAll("\\s", ""));
    }

    @Test(timeout = 60000)
    public void aCropThatEndsInAnErrorSendsNothing() {
        int id = rule.logIn("Sara");
        SettingActivity settings = openSettings(id);
        settings.findViewById(R.id.change_profile_img).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        // A result with no URI and an error.
        CropImage.ActivityResult result = new CropImage.ActivityResult(null, null, new Exception("crop failed"), new float[8], new Rect(), 0, new Rect(), 1);
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        rule.settle();
        // No picture reaches the server.
        assertNull(rule.server.user(id).image);
    }

    /** Opens a picker from its button and picks the item at this position. */
    private void pick(SettingActivity settings, int button, int list, int position) {
        settings.findViewById(button).performClick();
        rule.settle();
        // The picker shows as a Dialog, so its list is found through the latest dialog and not
        // through the activity.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(list);
        // await waits until the item at this position has been bound.
        View item = await(() -> {
            RecyclerView.ViewHolder holder = items.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
        item.performClick();
        rule.settle();
    }

    @Test(timeout = 60000)
    public void theFrameTombstoneGunAndStarArePickedAmongTheOwnedOnes() {
        int id = rule.logIn("Sara");
        SettingsRoutes.Settings owned = rule.server.settings.of(id);
        // Owned ids are listed in the order given, so position 1 picks "7" here, "5" for
        // tombstones and "9" for stars, and position 0 picks gun "4".
        owned.own("frame", "3", "7");
        owned.own("tombstone", "2", "5");
        owned.own("gun", "4");
        owned.own("star", "1", "9");
        SettingActivity settings = openSettings(id);
        pick(settings, R.id.change_frame_img, R.id.frames_recycler_view, 1);
        snackbar(settings, R.string.change_by_successfully);
        assertEquals("7", prefs().getActiveFrameId());
        assertEquals("7", owned.frameId);
        pick(settings, R.id.setting_change_tombstone, R.id.rv_tombstones, 1);
        assertEquals("5", prefs().getActiveTombstone());
        assertEquals("5", rule.server.user(id).tombstoneId);
        pick(settings, R.id.setting_change_gun, R.id.rv_guns, 0);
        assertEquals("4", prefs().getActiveGunId());
        assertEquals("4", rule.server.user(id).gunId);
        pick(settings, R.id.setting_change_star, R.id.rv_stars, 1);
        assertEquals("9", prefs().getActiveStarId());
        assertEquals("9", rule.server.user(id).starId);
    }

    @Test(timeout = 60000)
    public void inviteCodeGiftCodeBirthdayAndInstagramIdAreSent() {
        // The inviter is a second user, found by the server through the code the test types.
        int inviter = rule.server.addUser("09350000009", null);
        rule.server.user(inviter).name = "Nima";
        int id = rule.logIn("Sara");
        rule.server.settings.giftCodes.put("NOWRUZ", 500);
        SettingActivity settings = openSettings(id);
        SettingsRoutes.Settings saved = rule.server.settings.of(id);

        EditText inviteCode = settings.findViewById(R.id.setting_inviter_code);
        // The field accepts digits only.
        assertEquals(InputType.TYPE_CLASS_NUMBER, inviteCode.getInputType() & InputType.TYPE_MASK_CLASS);
        // eleven digits are cut to the nine that the code can read as an int
        inviteCode.setText(String.format("%09d", inviter + MainActivity.adding_number) + "99");
        // The nine digits kept are the padded code, and the server maps them back to the inviter's
        // id.
        assertEquals(9, inviteCode.length());
        settings.findViewById(R.id.setting_set_code).performClick();
        rule.settle();
        assertEquals("You were invited by Nima", notice(settings, 37));
        assertEquals(inviter, (int) saved.inviter);

        // type needs a root view; the decor view holds every field of the screen.
        type(settings.getWindow().getDecorView(), R.id.setting_gift_code, "NOWRUZ");
        settings.findViewById(R.id.setting_set_gift_code).performClick();
        rule.settle();
        assertEquals("500 coins were added to your account", notice(settings, 37));
        // 1000 coins from openSettings plus the code's 500.
        assertEquals(1500, rule.server.user(id).points);

        type(settings.getWindow().getDecorView(), R.id.setting_birthdate_year, "75");
        type(settings.getWindow().getDecorView(), R.id.setting_birthdate_month, "1");
        type(settings.getWindow().getDecorView(), R.id.setting_birthdate_day, "1");
        settings.findViewById(R.id.setting_set_birthday).performClick();
        rule.settle();
        snackbar(settings, R.string.birthday_added_successfully);
        // Year 75, month 1, day 1 is 1375/1/1 in the Solar Hijri calendar, sent as 1996-03-20; the
        // preferences keep the typed "75-1-1".
        assertEquals("1996-03-20", saved.birthday);
        assertEquals("75-1-1", prefs().getKeyUserBirthday());

        type(settings.getWindow().getDecorView(), R.id.setting_insta_id, "@sara.plays");
        settings.findViewById(R.id.setting_set_insta_id).performClick();
        rule.settle();
        snackbar(settings, R.string.id_added_successfully);
        // The leading @ is removed before the id is sent.
        assertEquals("sara.plays", saved.instagramId);
    }

    private void flip(SettingActivity settings, int row) {
        settings.findViewById(row).findViewById(R.id.row_switch).performClick();
        rule.settle();
    }

    @Test(timeout = 60000)
    public void theSwitchesAreKeptLocallyOrOnTheServer() {
        int id = rule.logIn("Sara");
        GameServer.User user = rule.server.user(id);
        // A special user with reputation 300; at 300 the supervisor row shows, while at 200
        // another test finds it hidden.
        user.especialType = 1;
        user.reputation = 300;
        SettingActivity settings = openSettings(id);
        SettingsRoutes.Settings saved = rule.server.settings.of(id);
        // Voice and monitor are checked only in the preferences.
        flip(settings, R.id.row_voice_);
        assertFalse(prefs().getSpeakerFlag());
        flip(settings, R.id.row_monitor_);
        assertFalse(prefs().getMonitorFlag());
        flip(settings, R.id.row_level_hide);
        assertTrue(prefs().getUserHideLevel());
        // The server keeps the hidden level as 1.
        assertEquals(1, user.hideLevel);
        flip(settings, R.id.row_online_hide);
        assertTrue(prefs().getUserHideOnline());
        assertTrue(saved.hideLastSeen);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_off_supervisor_layout).getVisibility());
        flip(settings, R.id.row_supervisor);
        // Turning off supervising shows a code-0 notice and saves the choice both locally and on
        // the server.
        assertEquals("You will not be chosen as a supervisor", notice(settings, 0));
        assertTrue(prefs().getOffSupervisor());
        assertTrue(saved.offSupervisor);
        // Turning it back on needs no reputation.
        user.reputation = 150;
        flip(settings, R.id.row_supervisor);
        assertFalse(prefs().getOffSupervisor());
        assertFalse(saved.offSupervisor);
        flip(settings, R.id.row_create_room);
        assertFalse(prefs().getCreateRoomAlert());
        assertFalse(saved.roomAlert);
        flip(settings, R.id.row_private_msg);
        assertFalse(prefs().getPrivateMessageAlert());
        assertFalse(saved.privateMessageAlert);
        // The user alert is checked only in the preferences.
        flip(settings, R.id.row_user_alert);
        assertFalse(prefs().getUserAlert());
    }

    @Test(timeout = 60000)
    public void aSwitchFlippedAfterAPickerOpenedOfflineIsSent() {
        int id = rule.logIn("Sara");
        GameServer.User user = rule.server.user(id);
        user.especialType = 1;
        SettingActivity settings = openSettings(id);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is down only while the frame picker opens; it is back before the switch, so
        // the hide-level request reaches the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        settings.findViewById(R.id.change_frame_img).performClick();
        rule.settle();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        flip(settings, R.id.row_level_hide);
        assertEquals(1, user.hideLevel);
        assertTrue(prefs().getUserHideLevel());
    }

    @Test(timeout = 60000)
    public void sevenTapsOnTheVersionOpenTheRepairCodes() {
        int id = rule.logIn("Sara");
        SettingActivity settings = openSettings(id);
        View version = settings.findViewById(R.id.setting_version_name);
        for (int i = 0; i < 7; i++)
            version.performClick();
        // showedToast matches any toast shown so far, so this finds the countdown toast from one
        // of the seven taps, not necessarily the last one.
        assertTrue(ShadowToast.showedToast("4 " + text(R.string.remain_steps_for_repair)));
        // Code 18 takes a repair code: "rp" turns the repair flag on and "rp_cancel" turns it off.
        answer(settings, 18, R.id.set_code, "rp", R.id.set_code_ok_btn);
        assertTrue(prefs().getRepairPic());
        snackbar(settings, R.string.setting_of_profile_changed);
        for (int i = 0; i < 7; i++)
            version.performClick();
        answer(settings, 18, R.id.set_code, "rp_cancel", R.id.set_code_ok_btn);
        assertFalse(prefs().getRepairPic());
    }

    @Test(timeout = 60000)
    public void theSocialLinkShowsAsTheServerSaysAndSiteAndContactOpenSupport() {
        int id = rule.logIn("Sara");
        SettingActivity settings = openSettings(id);
        // The social icon follows the server's showSocialMedia, read when the screen opens.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.instagram_icon).getVisibility());
        for (int button : new int[]{R.id.site_icon, R.id.contact_us}) {
            // The help flag is set again before each button, so each click must clear it and hide
            // the alert.
            prefs().setShowHelpFlag(true);
            settings.findViewById(button).performClick();
            Intent support = shadowOf(settings).getNextStartedActivity();
            assertEquals(BackUpActivity.class.getName(), support.getComponent().getClassName());
            // Both buttons open BackUpActivity with type 2.
            assertEquals(2, support.getIntExtra("type", 0));
            assertFalse(prefs().getShowHelpFlag());
            assertEquals(View.GONE, settings.findViewById(R.id.alertHelp).getVisibility());
        }
        rule.server.settings.showSocialMedia = false;
        // A new settings screen picks up the changed flag and hides the icon.
        assertEquals(View.GONE, openSettings(id).findViewById(R.id.instagram_icon).getVisibility());
    }

    @Test(timeout = 60000)
    public void nameAndBioRefusalsShowTheServersReasonAndADeadSessionGoesToLogin() {
        // Reza, a special user, makes "reza" a reserved name; Nima's existing name makes "NIMA" a
        // clash despite its case.
        int vip = rule.server.addUser("09350000001", null);
        rule.server.user(vip).name = "Reza";
        rule.server.user(vip).especialType = 1;
        rule.server.user(rule.server.addUser("09350000002", null)).name = "Nima";
        int id = rule.logIn("Sara");
        SettingActivity settings = openSettings(id);
        settings.findViewById(R.id.setting_change_name).performClick();
        answer(settings, 2, R.id.chooseNameEditBox, "Sara Night", R.id.choose_name_ok_btn);
        // The user has no alias changes left, so the first try is refused with a code-0 notice.
        assertEquals(text(R.string.you_can_not_change_name), notice(settings, 0));

        rule.server.user(id).aliasChangeNumber = 5;
        // Each row holds the typed name, the code of the dialog that shows the reason, and the
        // expected reason.
        String[][] refusals = {{"Sara!", "37", text(R.string.invalid_character_name)},
                {"Sara", "37", text(R.string.equal_name_alert)},
                {"reza", "37", text(R.string.reserverd_name_vip)},
                {"NIMA", "0", text(R.string.name_alias_message)}};
        for (String[] refusal : refusals) {
            settings.findViewById(R.id.setting_change_name).performClick();
            answer(settings, 2, R.id.chooseNameEditBox, refusal[0], R.id.choose_name_ok_btn);
            // The typed name is the failure message, so a failing row names itself.
            assertEquals(refusal[0], refusal[2], notice(settings, Integer.parseInt(refusal[1])));
        }
        // No refusal changed the name or used up a change.
        assertEquals("Sara", rule.server.user(id).name);
        assertEquals(5, rule.server.user(id).aliasChangeNumber);

        rule.server.settings.of(id).bioLocked = true;
        settings.findViewById(R.id.setting_change_bio).performClick();
        answer(settings, 58, R.id.chooseBioEditBox, "I play at night", R.id.choose_bio_ok_btn);
        assertEquals(text(R.string.you_can_not_change_bio), notice(settings, 0));

        // With the session ended, a name change sends the user to login and clears the saved user.
        rule.server.setSessionLifetime(0);
        settings.findViewById(R.id.setting_change_name).performClick();
        answer(settings, 2, R.id.chooseNameEditBox, "Sara Night", R.id.choose_name_ok_btn);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getUser());
    }

    @Test(timeout = 60000)
    public void aTakenPhoneAndAWrongCodeAreRefused() {
        // This phone already belongs to a user, so creating an account with it gets a code-37
        // notice.
        rule.server.addUser("09121111111", null);
        int id = logInAsGuest();
        SettingActivity settings = openSettings(id);
        settings.findViewById(R.id.setting_create_account).performClick();
        answer(settings, 41, R.id.input_phone, "09121111111", R.id.btn_enter);
        assertEquals("This phone already has an account", notice(settings, 37));
        settings.findViewById(R.id.setting_create_account).performClick();
        answer(settings, 41, R.id.input_phone, "09122222222", R.id.btn_enter);
        // Picks any code other than the one issued: "0000", or "1111" when the issued code is
        // "0000".
        answer(settings, 42, R.id.input_code, "0000".equals(rule.server.settings.of(id).phoneCode) ? "1111" : "0000",
                R.id.btn_verification);
        snackbar(settings, R.string.create_account_faild);
        assertEquals("guest", prefs().getAccountType());
        // A failed verification leaves the user a guest, both locally and on the server.
        assertTrue(rule.server.user(id).guest);
    }

    @Test(timeout = 60000)
    public void aGuestLogsOutAtOnceAndAnAccountWithoutPasswordIsAskedForOne() {
        int guest = logInAsGuest();
        SettingActivity settings = openSettings(guest);
        // A guest's logout goes to login without asking for a password.
        confirmLogout(settings);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(prefs().getUser());

        int id = rule.logIn("Sara");
        settings = openSettings(id);
        // Cleared after the screen opened; the logout then opens the password dialog, code 23, and
        // the user stays logged in.
        rule.server.user(id).password = null;
        confirmLogout(settings);
        dialog(settings, 23);
        assertEquals("Sara", prefs().getUser().getName());
    }

    @Test(timeout = 60000)
    public void switchesTheServerRefusesGoBackAndTheSupervisorRowNeedsReputation() {
        int id = rule.logIn("Sara");
        // At reputation 200 the supervisor row is hidden.
        rule.server.user(id).reputation = 200;
        SettingActivity settings = openSettings(id);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_off_supervisor_layout).getVisibility());
        flip(settings, R.id.row_level_hide);
        // Without the special type the server refuses: a code-0 notice shows, and the switch and
        // preference go back to off.
        assertEquals(text(R.string.alert_change_visibility_of_level), notice(settings, 0));
        assertFalse(((SwitchCompat) settings.findViewById(R.id.row_level_hide).findViewById(R.id.row_switch)).isChecked());
        assertFalse(prefs().getUserHideLevel());
        flip(settings, R.id.row_online_hide);
        // The hide-online refusal comes as a snackbar with the server's own message, and the
        // server's flag stays off.
        snackbar(settings, "Only special users can hide their last seen");
        assertFalse(((SwitchCompat) settings.findViewById(R.id.row_online_hide).findViewById(R.id.row_switch)).isChecked());
        assertFalse(rule.server.settings.of(id).hideLastSeen);
    }

    @Test(timeout = 60000)
    public void aHideLevelRequestThatFailsPutsTheSwitchBack() throws Exception {
        int id = rule.logIn("Sara");
        rule.server.user(id).especialType = 1;
        SettingActivity settings = openSettings(id);
        // With the server closed the request fails, and await waits until the switch has been set
        // back to off.
        rule.server.close();
        flip(settings, R.id.row_level_hide);
        SwitchCompat level = settings.findViewById(R.id.row_level_hide).findViewById(R.id.row_switch);
        await(() -> !level.isChecked());
        assertFalse(prefs().getUserHideLevel());
    }

    @Test(timeout = 60000)
    public void badDatesARepeatedBirthdayAndAUsedGiftCodeAreRefused() {
        int id = rule.logIn("Sara");
        rule.server.settings.giftCodes.put("NOWRUZ", 500);
        SettingActivity settings = openSettings(id);
        View screen = settings.getWindow().getDecorView();
        // The same code is sent twice; only the first adds coins, so points stay at 1500 and the
        // second gets the not-correct message.
        for (int i = 0; i < 2; i++) {
            type(screen, R.id.setting_gift_code, "NOWRUZ");
            settings.findViewById(R.id.setting_set_gift_code).performClick();
            rule.settle();
        }
        snackbar(settings, R.string.code_is_not_correct);
        assertEquals(1500, rule.server.user(id).points);

        // Each row holds year, month, day and the expected message: a one-digit year, month 13,
        // day 31 in month 7, a non-numeric year, then a valid date and a second birthday that is
        // refused.
        String[][] dates = {{"5", "1", "1", text(R.string.year_is_not_valid)},
                {"75", "13", "1", text(R.string.month_is_not_valid)},
                {"75", "7", "31", text(R.string.day_is_not_valid)},
                {"7a", "1", "1", text(R.string.birth_date_inserting_problem)},
                {"75", "6", "31", text(R.string.birthday_added_successfully)},
                {"76", "1", "1", text(R.string.your_birthday_inserted_before)}};
        for (String[] date : dates) {
            type(screen, R.id.setting_birthdate_year, date[0]);
            type(screen, R.id.setting_birthdate_month, date[1]);
            type(screen, R.id.setting_birthdate_day, date[2]);
            settings.findViewById(R.id.setting_set_birthday).performClick();
            rule.settle();
            snackbar(settings, date[3]);
            // read, and gone, before the next try
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        }
        // 1375/6/31 in the Solar Hijri calendar is 1996-09-21.
        assertEquals("1996-09-21", rule.server.settings.of(id).birthday);
        // A new screen with no intent reads the saved birthday: the month field shows 6 and the
        // button is disabled.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("6", ((TextView) again.findViewById(R.id.setting_birthdate_month)).getText().toString());
        assertFalse(again.findViewById(R.id.setting_set_birthday).isEnabled());
    }
}
