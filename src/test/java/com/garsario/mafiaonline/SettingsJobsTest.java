package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.SettingActivity;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.MyPreferenceManager;
import com.garsario.mafiaonline.stubserver.GameServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The settings jobs (SettingActivity and its dialogs, from the lobby) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();

    @Before
    public void framesFollowTheClock() {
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
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        rule.settle();
        return settings;
    }

    /** The dialog of this code that shows now, once its view is up. */
    private static GeneralDialogFragment dialog(SettingActivity settings, int code) {
        return await(() -> {
            GeneralDialogFragment last = null;
            for (Fragment f : settings.getSupportFragmentManager().getFragments())
                if (f instanceof GeneralDialogFragment && f.getView() != null && f.getArguments().getInt("code") == code)
                    last = (GeneralDialogFragment) f;
            return last;
        });
    }

    private static String notice(SettingActivity settings, int code) {
        return dialog(settings, code).getArguments().getString("text");
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** Types into a dialog and presses its button, then waits for the answer. */
    private void answer(SettingActivity settings, int code, int field, String value, int button) {
        View view = dialog(settings, code).requireView();
        type(view, field, value);
        view.findViewById(button).performClick();
        rule.settle();
    }

    @Test(timeout = 60000)
    public void nameAndBioChange() {
        int id = rule.logIn("Sara");
        rule.server.user(id).aliasChangeNumber = 1;
        SettingActivity settings = openSettings(id);
        settings.findViewById(R.id.setting_change_name).performClick();
        answer(settings, 2, R.id.chooseNameEditBox, "Sara Night", R.id.choose_name_ok_btn);
        assertTrue(shows(settings, text(R.string.user_name_updated_successfully)));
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
}
