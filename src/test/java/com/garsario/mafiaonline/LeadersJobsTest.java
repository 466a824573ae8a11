/*
 * Drives the leaderboard screen against the rule's game server. Each test seeds users and the
 * LeadersRoutes state (boards with current and last-period scores, sponsors, hints, Instagram ids,
 * ekips), opens the lobby and from it LeadersBaseActivity, and switches tabs by tapping the tab
 * strip. The shown lists are read back as text rows, one string per row, and the server's
 * follower, request and report records are checked after each tap. The Choreographer is paused
 * before each test so frames follow the looper's clock, and each tap is followed by settle so
 * Volley's answers have been delivered before anything is compared.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.activity.LeadersBaseActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.stubserver.LeadersRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The leaderboards' jobs (LeadersBaseActivity and its tabs) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LeadersJobsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();

    // Tab positions in LeadersBaseActivity.initTabs.
    private static final int DAY = 1, EKIPS = 4, TOTAL = 5, POPULAR = 6;

    @Before
    public void framesFollowTheClock() {
        // With the Choreographer paused, a frame is drawn only when the main looper idles, so
        // layout keeps step with await and settle and never runs on real time.
        ShadowChoreographer.setPaused(true);
    }

    private int user(String name) {
        // Has no phone and no password, so this user never logs in; it only fills boards and
        // sponsor lists under its name.
        int id = rule.server.addUser(null, null);
        rule.server.user(id).name = name;
        return id;
    }

    /** Opens the lobby (with enough coins to skip its "add coins" dialog) and from it the leaderboards. */
    private LeadersBaseActivity openLeaders(int me) {
        // The balance is set on the server before the lobby opens, because the lobby only reads it
        // during its first load.
        rule.server.user(me).points = 1000;
        MainActivity main = rule.lobby();
        main.findViewById(R.id.main_show_leaders).performClick();
        // The lobby only records the intent it started, and Robolectric does not launch it, so the
        // leaderboard activity is built from that intent here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        LeadersBaseActivity leaders = Robolectric.buildActivity(LeadersBaseActivity.class, intent).setup().get();
        // Waits for the first tab's requests, so the caller sees its rows already filled in.
        rule.settle();
        return leaders;
    }

    private void openTab(LeadersBaseActivity leaders, int position) {
        RecyclerView tabs = leaders.findViewById(R.id.leaders_tabs_recycler);
        // The strip only has view holders for positions on screen, so it scrolls first; await then
        // draws frames until the holder for this position exists.
        tabs.scrollToPosition(position);
        await(() -> tabs.findViewHolderForAdapterPosition(position)).itemView.performClick();
        rule.settle();
    }

    /** The rows of the lists in the open tab, each as its shown texts joined by spaces. */
    private static List<String> rows(LeadersBaseActivity leaders) {
        List<String> rows = new ArrayList<>();
        collect(leaders.findViewById(R.id.leader_frame), rows);
        return rows;
    }

    private static void collect(View view, List<String> rows) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            // Each row view is asked from the adapter rather than read from the list's children,
            // so rows outside the visible window are counted too.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getAdapter().getView(i, null, list), row);
                // Every text is followed by a space, so trim drops the trailing one; a row with no
                // visible text becomes an empty string.
                rows.add(row.toString().trim());
            }
        } else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), rows);
    }

    private static void texts(View view, StringBuilder out) {
        // Buttons are skipped so their follow and report labels stay out of the row text, and
        // texts that aren't VISIBLE are skipped so hidden fields don't appear in the expected
        // strings.
        if (view instanceof TextView && !(view instanceof Button) && view.getVisibility() == View.VISIBLE)
            out.append(((TextView) view).getText()).append(' ');
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** Taps a control of a row as the list shows it. */
    private void tapInRow(LeadersBaseActivity leaders, int listId, int row, int control) {
        ListView list = leaders.findViewById(listId);
        // Children of a ListView are indexed from the first visible position, so a row of 0 with
        // nothing scrolled is child 0; await draws frames until that child exists.
        View shown = await(() -> list.getChildAt(row - list.getFirstVisiblePosition()));
        shown.findViewById(control).performClick();
        rule.settle();
    }

    private static View dialog(LeadersBaseActivity leaders) {
        // The fragment is added before its view is made, so the view is awaited separately after
        // the fragment tagged "dialog" is found.
        DialogFragment dialog = await(() -> (DialogFragment) leaders.getSupportFragmentManager().findFragmentByTag("dialog"));
        return await(dialog::getView);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test(timeout = 60000)
    public void eachTabShowsItsBoardAndTheDayTabTheUsersScoreAndHelp() {
        int me = rule.logIn("Sara");
        int ali = user("Ali"), reza = user("Reza");
        LeadersRoutes server = rule.server.leaders;
        // Every board gets Ali as its current entry and Reza as its last-period entry, so each tab
        // has something to list whichever board it shows.
        for (LeadersRoutes.Board board : server.boards.values()) {
            board.scores.put(ali, 40);
            board.lastScores.put(reza, 90);
        }
        // Only board 2 holds Sara's score, and the day tab both lists it at rank 2 and shows 12 in
        // its own score field.
        server.boards.get(2).scores.put(me, 12);
        server.hints.put(1, "Points won today");
        server.sponsors.put("total", new HashMap<>(Map.of(ali, 500)));
        server.sponsors.put("week", new HashMap<>(Map.of(reza, 300)));
        LeadersBaseActivity leaders = openLeaders(me);
        // the first tab: the sponsors of all time
        assertEquals(List.of("Ali 1"), rows(leaders));

        openTab(leaders, DAY);
        // Today's list ranks Ali (40) above Sara (12), then the last-period list follows with its
        // own ranking, which puts Reza first with 90.
        assertEquals(List.of("40 Ali 1", "12 Sara 2", "90 Reza 1"), rows(leaders));
        assertEquals("12", ((TextView) leaders.findViewById(R.id.your_score)).getText().toString());
        leaders.findViewById(R.id.guid_leaders_day).performClick();
        rule.settle();
        // The help button asks the server for hint 1 and shows its text in the alert dialog.
        assertEquals("Points won today", ((TextView) dialog(leaders).findViewById(R.id.dialog_alert_text)).getText().toString());

        // week and two weeks put last period's leader below (an unnamed empty entry when two weeks have
        // none); the others list the board alone
        server.boards.get(6).lastScores.clear();
        // The index is the tab position, and positions 0 and 1 are never read because the loop
        // starts at 2. Tab 3 ends with the app's placeholder entry, since board 6's last scores
        // were cleared. Tab 4 is empty because no ekips were added, and the last tab lists the
        // weekly sponsors, so only Reza.
        String[] expected = {null, null, "40 Ali 1 | 90 Reza 1", "40 Ali 1 | 0 بدون نام 1", "", "40 Ali 1", "40 Ali 1",
                "40 Ali 1", "40 Ali 1", "40 Ali 1", "40 Ali 1", "Reza 1"};
        for (int tab = 2; tab < expected.length; tab++) {
            openTab(leaders, tab);
            // The rows of all lists in the tab are joined with " | ", so a single string holds the
            // whole tab.
            assertEquals("tab " + tab, expected[tab], String.join(" | ", rows(leaders)));
        }
    }

    @Test(timeout = 60000)
    public void followAListedPlayerAndASponsorOnInstagram() {
        int me = rule.logIn("Sara");
        int ali = user("Ali"), reza = user("Reza");
        LeadersRoutes server = rule.server.leaders;
        // Of the two sponsors only Ali has an Instagram id, so row 0 (Ali, 500) can be followed
        // there and row 1 (Reza, 200) cannot.
        server.sponsors.put("total", new HashMap<>(Map.of(ali, 500, reza, 200)));
        server.instagramIds.put(ali, "ali.sponsor");
        server.boards.get(2).lastScores.put(reza, 90);
        server.boards.get(2).scores.put(ali, 40);
        LeadersBaseActivity leaders = openLeaders(me);

        tapInRow(leaders, R.id.sponsor_list, 0, R.id.sponsor_board_follow);
        // The follow is recorded on the server, with Sara as Ali's follower, before the profile
        // link is opened.
        assertEquals(Map.of(ali, Set.of(me)), server.instagramFollowers);
        Intent instagram = shadowOf(leaders).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals("https://instagram.com/_u/ali.sponsor", instagram.getDataString());
        // a sponsor with no Instagram id can't be followed there
        tapInRow(leaders, R.id.sponsor_list, 1, R.id.sponsor_board_follow);
        // The sponsor without an id only gets a snackbar.
        await(() -> shows(leaders, text(R.string.id_not_set)));
        // Running the snackbar out lets the next one show at once, and it can't cover a later
        // check.
        GameServerRule.snackbarsGo();
        // Nothing was started for the sponsor without an id: the only started intent was the one
        // already taken.
        assertNull(shadowOf(leaders).getNextStartedActivity());

        openTab(leaders, DAY);
        tapInRow(leaders, R.id.leaders_day_list, 0, R.id.leaders_board_follow);
        // On the day tab, follow sends a friend request to the listed player, which the server
        // keeps in that user's requests.
        assertTrue(rule.server.user(ali).requests.contains(me));
        await(() -> shows(leaders, text(R.string.your_request_done)));
        GameServerRule.snackbarsGo();
        tapInRow(leaders, R.id.leaders_yesterday_list, 0, R.id.leaders_board_follow);
        // The last-period list's follow reaches Reza, its leader.
        assertTrue(rule.server.user(reza).requests.contains(me));
        GameServerRule.snackbarsGo();
        // A second request to Ali is answered as already sent, and his request set keeps a single
        // entry.
        tapInRow(leaders, R.id.leaders_day_list, 0, R.id.leaders_board_follow);
        await(() -> shows(leaders, text(R.string.your_request_submited_earlier)));
        assertEquals(1, rule.server.user(ali).requests.size());
    }

    @Test(timeout = 60000)
    public void aFollowTheServerDoesNotAnswerSaysSo() throws Exception {
        int me = rule.logIn("Sara");
        // Seeding board 5 gives the popular tab a single row to tap.
        rule.server.leaders.boards.get(5).scores.put(user("Ali"), 7);
        LeadersBaseActivity leaders = openLeaders(me);
        openTab(leaders, POPULAR);
        // The server closes only after the tab has loaded, so the follow is the request that fails
        // and the connection message comes from it.
        rule.server.close();
        tapInRow(leaders, R.id.leaders_good_list, 0, R.id.leaders_board_follow);
        await(() -> shows(leaders, text(R.string.problem_connecting_server)));
    }

    @Test(timeout = 60000)
    public void thePopularTabOpenedOfflineSaysSo() {
        LeadersBaseActivity leaders = openLeaders(rule.logIn("Sara"));
        // Connectivity now reports no active network; the popular tab shows the internet message
        // when it opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openTab(leaders, POPULAR);
        await(() -> shows(leaders, text(R.string.please_check_internet_connection)));
    }

    @Test(timeout = 60000)
    public void leavingTheDayTabWhileItsHelpFailsKeepsTheAppAlive() throws Exception {
        LeadersBaseActivity leaders = openLeaders(rule.logIn("Sara"));
        openTab(leaders, DAY);
        RecyclerView tabs = leaders.findViewById(R.id.leaders_tabs_recycler);
        tabs.scrollToPosition(EKIPS);
        View ekips = await(() -> tabs.findViewHolderForAdapterPosition(EKIPS)).itemView;
        // the help request fails while the tab is left: no looper turn in between
        rule.server.close();
        // The help request and the tab change run in the same looper turn with the server closed,
        // so the help's failure arrives after the day tab has been replaced.
        leaders.findViewById(R.id.guid_leaders_day).performClick();
        ekips.performClick();
        // Runs the tab change's fragment transaction now, before settle delivers the failed help
        // answer.
        leaders.getSupportFragmentManager().executePendingTransactions();
        rule.settle();
        // The ekips list is there, so the activity outlived the late failure.
        assertNotNull(leaders.findViewById(R.id.ekips_list));
    }

    @Test(timeout = 60000)
    public void reportAListedPlayerOnceWithAReason() {
        int me = rule.logIn("Sara");
        int ali = user("Ali");
        // Board 4 fills the total tab, so Ali is its row 0.
        rule.server.leaders.boards.get(4).scores.put(ali, 30);
        LeadersBaseActivity leaders = openLeaders(me);
        openTab(leaders, TOTAL);

        tapInRow(leaders, R.id.leaders_total_list, 0, R.id.leaders_board_report);
        View report = dialog(leaders);
        // no reason chosen: nothing is sent
        report.findViewById(R.id.leader_report_ok_btn).performClick();
        rule.settle();
        assertEquals(text(R.string.please_choose_one_option), ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.leaders.reports.isEmpty());
        ((RadioButton) report.findViewById(R.id.report1_leader)).setChecked(true);
        report.findViewById(R.id.leader_report_ok_btn).performClick();
        rule.settle();
        assertEquals(1, rule.server.leaders.reports.size());
        LeadersRoutes.Report sent = rule.server.leaders.reports.get(0);
        // The sent report names the reporter, the reported player and the type that belongs to the
        // first reason.
        assertEquals(List.of(me, ali, Config.REPORT_INAPPROPRIATE_NAME),
                List.of(sent.reporter, sent.reported, sent.type));
        assertEquals(text(R.string.your_reques_added_successfully), ShadowToast.getTextOfLatestToast());

        // Reporting the same player again, even with another reason, is refused by the server and
        // the count stays at one.
        tapInRow(leaders, R.id.leaders_total_list, 0, R.id.leaders_board_report);
        View again = dialog(leaders);
        ((RadioButton) again.findViewById(R.id.report2_leader)).setChecked(true);
        again.findViewById(R.id.leader_report_ok_btn).performClick();
        rule.settle();
        assertEquals(text(R.string.your_request_submited_earlier), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rule.server.leaders.reports.size());
    }

    @Test(timeout = 60000)
    public void searchTeamsPageByPage() {
        int me = rule.logIn("Sara");
        // Twelve Wolves with 100 to 1200 points and three Owls with 5013 to 5015: the first page
        // of ten starts with Owls 15.
        for (int i = 1; i <= 12; i++)
            rule.server.leaders.ekips.add(new LeadersRoutes.Ekip(i, "Wolves " + i, 100 * i));
        for (int i = 13; i <= 15; i++)
            rule.server.leaders.ekips.add(new LeadersRoutes.Ekip(i, "Owls " + i, 5000 + i));
        LeadersBaseActivity leaders = openLeaders(me);
        openTab(leaders, EKIPS);
        ListView list = leaders.findViewById(R.id.ekips_list);
        // the hot ekips: the first page of all, by points
        assertEquals(10, list.getAdapter().getCount());
        // Row text is points, name and rank, so "5015 Owls 15 1" is Owls 15 at rank 1.
        assertEquals("5015 Owls 15 1", rows(leaders).get(0));

        EditText name = leaders.findViewById(R.id.people_name);
        name.setText("wo");
        leaders.findViewById(R.id.people_search).performClick();
        // Two letters are refused on the phone as too short.
        await(() -> shows(leaders, text(R.string.text_is_short)));
        name.setText("wolves");
        leaders.findViewById(R.id.people_search).performClick();
        rule.settle();
        // The search lists only the Wolves teams, best first: Wolves 12 with 1200.
        assertEquals("1200 Wolves 12 1", rows(leaders).get(0));
        // scrolling to the end asks for the next page, until a page comes back empty
        for (int i = 0; i < 3; i++) {
            list.setSelection(list.getAdapter().getCount() - 1);
            rule.settle();
        }
        // Twelve rows: ten from the first page and two from the second, with nothing from the
        // empty one.
        assertEquals(12, list.getAdapter().getCount());
        // The twelfth row is the weakest team, Wolves 1 with 100 points, at rank 12.
        assertEquals("100 Wolves 1 12", rows(leaders).get(11));
    }
}
