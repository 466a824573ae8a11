/*
 * Drives the lobby's records screens under Robolectric against the rule's game server: trophies
 * and missions, reputation, the guide and game history. Each test seeds the server's records for a
 * logged-in user, opens the lobby, clicks a control and then builds the started screen from the
 * captured intent, because Robolectric records the start instead of launching it. The helpers
 * share one flow: lobbyOf puts coins on the user and opens the lobby, open checks and builds the
 * target screen, and dialog reads the arguments of the fragment tagged "dialog". Assertions then
 * read list rows, dialog arguments, saved preferences or the server's records.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.activity.AllGamesActivity;
import com.garsario.mafiaonline.activity.GuidanceActivity;
import com.garsario.mafiaonline.activity.LoginActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.ReputationActivity;
import com.garsario.mafiaonline.activity.TrophyMissionActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ItemGuidanceCardBinding;
import com.garsario.mafiaonline.stubserver.ProfileRoutes.Game;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Trophies and missions, reputation history, the game guide and game history, from the lobby. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {

    /**
     * A new rule for each test; logging in, seeding the server and opening the lobby all go
     * through it.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();

    @Before
    public void framesFollowTheClock() {
        // With the choreographer paused, frame callbacks run only as the main looper's clock
        // moves, so layout and animation advance together with the rule's waits.
        ShadowChoreographer.setPaused(true);
    }

    /** Logs a user in with enough coins that the lobby asks for none, and opens the lobby. */
    private MainActivity lobbyOf(int id) {
        // Set on the server's user record before rule.lobby() builds the lobby.
        rule.server.user(id).points = 1000;
        return rule.lobby();
    }

    /** Clicks a lobby control and opens the screen it starts, as the system would. */
    private <T extends Activity> T open(MainActivity main, int control, Class<T> type) {
        main.findViewById(control).performClick();
        // getNextStartedActivity hands each recorded intent out once and then returns null, so
        // await keeps asking until the click's start has been recorded.
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the screen through create, start and resume; settle then lets its first
        // requests answer before the test reads any view.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        rule.settle();
        return screen;
    }

    /** The arguments of the dialog the screen shows now. */
    private static Bundle dialog(FragmentActivity screen) {
        // Only a fragment added under the tag "dialog" is found, and await holds until one is
        // attached; its arguments carry the "code", "title" and "text" the screen passed.
        Fragment dialog = await(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog"));
        return dialog.getArguments();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * PostingWebView records the URL and body a WebView posts, so the missions page's request can
     * be checked and replayed.
     */
    @Test(timeout = 60000)
    @org.robolectric.annotation.Config(shadows = LoginJobsTest.PostingWebView.class)
    public void trophiesShowWhatTheUserWonWithTheirTextAndMissionsShowTheProgress() throws Exception {
        int id = rule.logIn("Sara");
        // Trophy 3 is awarded twice and trophy 1 once: two distinct trophies, three awards.
        rule.server.records.awardTrophy(id, 3);
        rule.server.records.awardTrophy(id, 3);
        rule.server.records.awardTrophy(id, 1);
        rule.server.records.progress.put(id, Map.of("Play 3 games", 2));
        MainActivity main = lobbyOf(id);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_anim_trophy).getVisibility());

        TrophyMissionActivity screen = open(main, R.id.main_anim_trophy, TrophyMissionActivity.class);
        RecyclerView grid = screen.findViewById(R.id.trophy_list);
        // Waiting for position 3 means the grid has bound rows past the two won trophies.
        await(() -> grid.findViewHolderForAdapterPosition(3));
        // The won trophies come first, in the catalog's order; a trophy won again shows its count.
        View sharpEye = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("First win", text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.nameOfTrophyList));
        assertEquals("Sharp eye", text(sharpEye, R.id.nameOfTrophyList));
        assertEquals("X2", text(sharpEye, R.id.numOfTrophyList));
        assertEquals("Veteran", text(grid.findViewHolderForAdapterPosition(2).itemView, R.id.nameOfTrophyList));
        // The icon must be a decoded bitmap, and its top-left pixel must hold exactly the asserted
        // ARGB value.
        BitmapDrawable art = (BitmapDrawable) ((ImageView) sharpEye.findViewById(R.id.iconOfTrophyList)).getDrawable();
        assertEquals(0xFF1E88E5, art.getBitmap().getPixel(0, 0));
        // The saved count is 2, the distinct trophies won (1 and 3), not the three awards.
        assertEquals(2, (int) MyApplication.getInstance().getPrefManager().getUserNumTrophy());

        // Tapping a trophy's icon opens a one-button alert with that trophy's explain text from
        // the server's catalog.
        sharpEye.findViewById(R.id.iconOfTrophyList).performClick();
        Bundle shown = dialog(screen);
        assertEquals(Config.DIALOG_ALERT_ONE_BUTTON, shown.getInt("code"));
        assertEquals(rule.server.records.trophies.get(3).explain, shown.getString("text"));

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        LoginJobsTest.PostingWebView page = Shadow.extract(await(() -> screen.findViewById(R.id.mission_web_view)));
        await(() -> page.postedUrl);
        String token = MyApplication.getInstance().getPrefManager().getKeyUserToken();
        // The body is form-encoded from the user's id and the token kept in preferences.
        assertEquals("userID=" + id + "&token=" + token, new String(page.postedData));
        // The same post is replayed with OkHttp to read the page the server answers with; the
        // "Play 3 games" progress of 2 shows as "2/3".
        FormBody form = new FormBody.Builder().add("userID", String.valueOf(id)).add("token", token).build();
        try (Response missions = new OkHttpClient().newCall(
                new Request.Builder().url(page.postedUrl).post(form).build()).execute()) {
            assertTrue(missions.body().string().contains("Play 3 games: 2/3"));
        }
    }

    @Test(timeout = 60000)
    public void trophiesOpenedOfflineSaySo() {
        int id = rule.logIn("Sara");
        rule.server.records.awardTrophy(id, 1);
        MainActivity main = lobbyOf(id);
        main.findViewById(R.id.main_anim_trophy).performClick();
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        // The network is cut after the lobby's click has been captured but before the trophy
        // screen is built, so only the trophy screen sees no active network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TrophyMissionActivity screen = Robolectric.buildActivity(TrophyMissionActivity.class, intent).setup().get();
        assertTrue(await(() -> shows(screen, string(R.string.please_check_internet_connection))));
    }

    @Test(timeout = 60000)
    public void whileTheUserIsInAGameTrophiesAndReputationStayShut() {
        int id = rule.logIn("Sara");
        // A user marked in a game with a room code gets a code-0 dialog with the active-entrance
        // alert from the reputation button, and no screen is started.
        rule.server.user(id).inGame = true;
        rule.server.user(id).roomCode = 2;
        MainActivity main = lobbyOf(id);
        main.findViewById(R.id.main_show_reputation).performClick();
        rule.settle();
        Bundle shown = dialog(main);
        assertEquals(0, shown.getInt("code"));
        assertEquals(string(R.string.alert_active_enterance), shown.getString("text"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test(timeout = 60000)
    public void reputationListsTheChangesNewestFirstAndATapShowsItsDetails() {
        int id = rule.logIn("Sara");
        // "Left a game" is added second and is listed at position 0, newest first.
        rule.server.records.addReputation(id, "Good game", 5, "Three players liked your play.");
        rule.server.records.addReputation(id, "Left a game", -3, "You left a game before its end.");
        ReputationActivity screen = open(lobbyOf(id), R.id.main_show_reputation, ReputationActivity.class);

        ListView list = screen.findViewById(R.id.reputation_list_view);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Left a game", text(newest, R.id.more_details_reputation));
        // A negative change shows its minus sign; a positive one gets a plus, as in "+5".
        assertEquals("-3", text(newest, R.id.reputation_diff));
        assertEquals("+5", text(list.getAdapter().getView(1, null, list), R.id.reputation_diff));

        // Position 0 with id 0 goes through the list's item click listener, as a tap on the newest
        // row would.
        list.performItemClick(newest, 0, 0);
        rule.settle();
        Bundle shown = dialog(screen);
        // The details come in a long one-button dialog whose text is the description stored with
        // the change.
        assertEquals(Config.DIALOG_ONE_BUTTON_LONG, shown.getInt("code"));
        assertEquals("You left a game before its end.", shown.getString("text"));
    }

    @Test(timeout = 60000)
    public void reputationDetailsOfAnEndedSessionGoBackToLogin() {
        int id = rule.logIn("Sara");
        rule.server.records.addReputation(id, "Good game", 5, "Three players liked your play.");
        ReputationActivity screen = open(lobbyOf(id), R.id.main_show_reputation, ReputationActivity.class);
        // The session is ended only after the list has loaded, so only the details request meets
        // the dead session; the screen then finishes and sends the user to login.
        rule.server.setSessionLifetime(0);
        ListView list = screen.findViewById(R.id.reputation_list_view);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        rule.settle();
        assertTrue(screen.isFinishing());
        // That start is read from the application's shadow, not from the screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test(timeout = 60000)
    public void theGuideOpensAndClosesItsCardsAndARoleShowsItsTextOrItsVideo() {
        int id = rule.logIn("Sara");
        String video = rule.server.baseUrl() + "/videos/mafia";
        // Only role 1, the mafia at position 0, gets a link, and it points at the server's own
        // URL.
        rule.server.records.videoLinks.put(1, video);
        GuidanceActivity guide = open(lobbyOf(id), R.id.main_guid, GuidanceActivity.class);

        // Binding the included card gives its header, content and text views; the content starts
        // hidden and each header tap toggles it.
        ItemGuidanceCardBinding rules = ItemGuidanceCardBinding.bind(guide.findViewById(R.id.card_rules));
        assertEquals(View.GONE, rules.contentLayout.getVisibility());
        rules.headerLayout.performClick();
        assertEquals(View.VISIBLE, rules.contentLayout.getVisibility());
        assertEquals(string(R.string.game_rule1), rules.contentText.getText().toString());
        rules.headerLayout.performClick();
        assertEquals(View.GONE, rules.contentLayout.getVisibility());

        ItemGuidanceCardBinding roles = ItemGuidanceCardBinding.bind(guide.findViewById(R.id.card_roles));
        roles.headerLayout.performClick();
        // The roles list is filled only once its card is open, so await waits for position 0 to be
        // bound.
        View mafia = await(() -> roles.recyclerView.findViewHolderForAdapterPosition(0)).itemView;
        View boss = roles.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // Only a role that the server gave a link offers its video.
        assertEquals(View.GONE, boss.findViewById(R.id.linkOfRolesList).getVisibility());
        mafia.findViewById(R.id.linkOfRolesList).performClick();
        // The video opens as an ACTION_VIEW intent carrying the server's URL.
        Intent watch = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals(video, watch.getDataString());

        // A role's explain button opens a dialog whose title and text come from the app's string
        // resources.
        boss.findViewById(R.id.explainOfRolesList).performClick();
        Bundle shown = dialog(guide);
        assertEquals(string(R.string.mafia_boss), shown.getString("title"));
        assertEquals(string(R.string.ExpOfMafiaBoss), shown.getString("text"));
    }

    @Test(timeout = 60000)
    public void historyListsTheGamesNewestFirstWithResultsAndJalaliDates() {
        int id = rule.logIn("Sara");
        Game lost = new Game("2025-03-20 21:05:00", "Doctor", 2, 0, 1);
        lost.point = 500;
        Game running = new Game("2025-03-21 18:45:00", "Police", 4, 1, 0);
        // A game with no finish date, added first, so it is listed last, at position 4.
        rule.server.records.addGame(id, new Game(null, "Civilian", 1, 0, 0));
        rule.server.records.addGame(id, new Game("2025-03-19 10:00:00", "Civilian", 1, -1, 0));
        rule.server.records.addGame(id, lost);
        rule.server.records.addGame(id, running);
        // a game in the green room played to its end, won as the mafia's killer
        rule.server.games.join(rule.server.user(id), 3);
        rule.server.games.end(rule.server.games.start(3, "MafiaKiller"), 1);
        AllGamesActivity history = open(lobbyOf(id), R.id.main_history, AllGamesActivity.class);

        ListView list = history.findViewById(R.id.all_game_list_view);
        // Four seeded games plus the one played to its end.
        assertEquals(5, list.getAdapter().getCount());
        // the cut-off game shows the details marker; its row, recycled for a game without details, drops it
        View cut = list.getAdapter().getView(3, null, list);
        assertEquals(View.VISIBLE, cut.findViewById(R.id.details_icon).getVisibility());
        // Passing the cut-off row as the convertView checks that the adapter hides the details
        // icon on a recycled row.
        View played = list.getAdapter().getView(0, cut, list);
        assertEquals(string(R.string.mafia_killer), text(played, R.id.your_role_in_game));
        assertEquals("+700", text(played, R.id.point_of_game));
        assertEquals(string(R.string.green_room), text(played, R.id.room_name_in_all_game));
        assertEquals(View.GONE, played.findViewById(R.id.details_icon).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(string(R.string.running), text(second, R.id.point_of_game));
        // 2025-03-21 is 1404/1/1 in the Solar Hijri calendar; 2025-03-20 is the year before's last
        // day, 1403/12/30.
        assertEquals("1404/1/1", text(second, R.id.date_of_game));
        assertEquals("18:45", text(second, R.id.clock_of_game));
        // a game with no finish date, bound in that row, shows no clock
        assertEquals("", text(list.getAdapter().getView(4, second, list), R.id.clock_of_game));
        View third = list.getAdapter().getView(2, null, list);
        assertEquals(string(R.string.doctor), text(third, R.id.your_role_in_game));
        // The stored point of 500 shows as "-500" for this game.
        assertEquals("-500", text(third, R.id.point_of_game));
        assertEquals("1403/12/30", text(third, R.id.date_of_game));
    }
}
