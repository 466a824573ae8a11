/*
 * Drives FollowActivity under Robolectric against the GameServer that GameServerRule runs. Each
 * test logs in Sara, creates other users with user(), and writes follows, requests and removals
 * straight into the server's records. It then opens the screen from the lobby with openFollow and
 * works the tabs and rows through views and dialogs. Both the list contents and the server's sets
 * are checked afterwards. rule.settle() follows each click so that answers reach the screen before
 * any assertion. names and click read Follow items from a ListView's adapter, and click also waits
 * for the row's view to be laid out.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garsario.mafiaonline.activity.FollowActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.MessageRoomActivity;
import com.garsario.mafiaonline.model.Follow;
import com.garsario.mafiaonline.stubserver.GameServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

/** FollowActivity's jobs (followers, following, requests, removed, search, tips, private chat) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FollowJobsTest {

    /**
     * A fresh rule for each test gives the server, the login and the settle and await helpers used
     * throughout.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();

    /**
     * Counter behind unique phone numbers. user() increments it first, so the third user gets
     * "09350000003" from the seven-digit zero-padded format.
     */
    private int phones;

    @Before
    public void framesFollowTheClock() {
        // With the choreographer paused, frame callbacks run only as the main looper's clock
        // advances rather than at once, so list rows appear only during settle or await.
        ShadowChoreographer.setPaused(true);
    }

    /** Another user with this name, who never logs in here. */
    private int user(String name) {
        // The second argument to addUser is null; the display name is set afterwards on the
        // server's user record.
        int id = rule.server.addUser(String.format("0935%07d", ++phones), null);
        rule.server.user(id).name = name;
        return id;
    }

    /** Opens the lobby and, through main_social_network, FollowActivity with its followers tab loaded. */
    private FollowActivity openFollow(int me) {
        // Written to the server record before the lobby loads, so the lobby reads this value.
        rule.server.user(me).points = 1500;
        MainActivity main = rule.lobby();
        main.findViewById(R.id.main_social_network).performClick();
        // getNextStartedActivity returns null until the lobby has started something, so await
        // keeps polling until the click's intent exists.
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(FollowActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch a started activity by itself, so FollowActivity is built
        // from the captured intent and taken through setup (create, start, resume).
        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        // Lets the followers tab's first page answer arrive before the caller reads the list.
        rule.settle();
        return follow;
    }

    private void tab(FollowActivity follow, int tabId) {
        follow.findViewById(tabId).performClick();
        rule.settle();
    }

    /** The names in the list, in order. */
    private static String names(FollowActivity follow, int listId) {
        ListView list = follow.findViewById(listId);
        StringBuilder names = new StringBuilder();
        // Iterates the adapter count rather than the child views, so rows that are not laid out
        // are included too. Three items give "A,B,C", and an empty list gives "".
        for (int i = 0; i < list.getCount(); i++)
            names.append(i == 0 ? "" : ",").append(((Follow) list.getItemAtPosition(i)).getName());
        return names.toString();
    }

    /** Clicks a control of the list's row that shows this name. */
    private void click(FollowActivity follow, int listId, String name, int controlId) {
        ListView list = follow.findViewById(listId);
        // Selecting every row that matches the name leaves the last match selected, which scrolls
        // it into view so that its row view gets created.
        for (int i = 0; i < list.getCount(); i++)
            if (name.equals(((Follow) list.getItemAtPosition(i)).getName()))
                list.setSelection(i);
        // Returning null while no bound child shows the name makes await poll again until the row
        // is laid out.
        View row = await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (name.contentEquals(((TextView) child.findViewById(R.id.follow_layout_name)).getText()))
                    return child;
            }
            return null;
        });
        // controlId picks the row's button: follow_layout_btn, follow_layout_deny,
        // follow_layout_tip or follow_layout_messege.
        row.findViewById(controlId).performClick();
        rule.settle();
    }

    /**
     * Presses the positive button of the latest dialog, which is the confirmation that deny,
     * unfollow and let-follow-again ask for.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rule.settle();
    }

    private Set<Integer> removedBy(int id) {
        // Keyed by the user who removed others. computeIfAbsent stores the new empty set in the
        // map, so adding to the returned set seeds the server directly.
        return rule.server.follow.removed.computeIfAbsent(id, k -> new HashSet<>());
    }

    @Test(timeout = 60000)
    public void followersPageByPageAndByName() {
        int me = rule.logIn("Sara");
        // Fan01 to Fan20 come from the %02d format; Bobby is added last as the 21st follower,
        // which is one more than the first page holds.
        for (int i = 1; i <= 20; i++)
            rule.server.follow.follow(user(String.format("Fan%02d", i)), me);
        rule.server.follow.follow(user("Bobby"), me);
        FollowActivity follow = openFollow(me);
        ListView list = follow.findViewById(R.id.followers_list);
        // The first page holds 20 rows, so Bobby is not loaded yet.
        assertEquals(20, list.getCount());
        assertTrue(names(follow, R.id.followers_list).startsWith("Fan01,Fan02"));

        // Selecting index 19, the last loaded row, makes the list ask for the next page; await
        // then waits until its single row arrives.
        list.setSelection(19);
        await(() -> list.getCount() == 21);
        rule.settle();
        assertTrue(names(follow, R.id.followers_list).endsWith("Fan20,Bobby"));

        ((EditText) follow.findViewById(R.id.people_name)).setText("bob");
        follow.findViewById(R.id.people_search).performClick();
        rule.settle();
        assertEquals("Bobby", names(follow, R.id.followers_list));
    }

    @Test(timeout = 60000)
    public void aFollowerIsFollowedBackOrRemoved() {
        int me = rule.logIn("Sara");
        int ali = user("Ali"), reza = user("Reza");
        rule.server.follow.follow(ali, me);
        rule.server.follow.follow(reza, me);
        FollowActivity follow = openFollow(me);

        // Following back is not immediate: Sara's id goes into Ali's requests set and a done
        // message shows.
        click(follow, R.id.followers_list, "Ali", R.id.follow_layout_btn);
        assertTrue(await(() -> shows(follow, follow.getString(R.string.your_request_done))));
        // The first snackbar is dismissed so that the next shows check concerns the second click's
        // message.
        GameServerRule.snackbarsGo();
        assertTrue(rule.server.user(ali).requests.contains(me));
        // Sara is already in Ali's requests, so the same click now gets the submitted-earlier
        // answer.
        click(follow, R.id.followers_list, "Ali", R.id.follow_layout_btn);
        assertTrue(await(() -> shows(follow, follow.getString(R.string.your_request_submited_earlier))));

        // Denying a follower takes a confirmation. It then removes the edge on both sides and
        // records Reza in Sara's removed set.
        click(follow, R.id.followers_list, "Reza", R.id.follow_layout_deny);
        confirm();
        assertEquals("Ali", names(follow, R.id.followers_list));
        assertFalse(rule.server.user(me).followers.contains(reza));
        assertFalse(rule.server.user(reza).following.contains(me));
        assertTrue(removedBy(me).contains(reza));
    }

    @Test(timeout = 60000)
    public void followingListsWhomTheUserFollowsAndUnfollows() {
        int me = rule.logIn("Sara");
        int ali = user("Ali"), reza = user("Reza");
        // follow(a, b) makes a follow b, as the checks on followers and following in
        // aFollowerIsFollowedBackOrRemoved show.
        rule.server.follow.follow(me, ali);
        rule.server.follow.follow(me, reza);
        // Ali also follows Sara, so the test can check that unfollowing Ali leaves this reverse
        // edge in place.
        rule.server.follow.follow(ali, me);
        FollowActivity follow = openFollow(me);
        tab(follow, R.id.following_layout);
        assertEquals("Ali,Reza", names(follow, R.id.following_list));

        // On the following tab the row's main button unfollows after confirmation.
        click(follow, R.id.following_list, "Ali", R.id.follow_layout_btn);
        confirm();
        assertEquals("Reza", names(follow, R.id.following_list));
        assertFalse(rule.server.user(ali).followers.contains(me));
        assertTrue(rule.server.user(me).followers.contains(ali));
    }

    @Test(timeout = 60000)
    public void requestsAreAcceptedOrDenied() {
        int me = rule.logIn("Sara");
        int ali = user("Ali"), reza = user("Reza");
        // Follow requests made to Sara by others, added without the server's follow call.
        rule.server.user(me).requests.add(ali);
        rule.server.user(me).requests.add(reza);
        FollowActivity follow = openFollow(me);
        tab(follow, R.id.requests_layout);
        assertEquals("Ali,Reza", names(follow, R.id.requests_list));

        // Accepting takes no confirmation. The row leaves the list and Ali becomes Sara's
        // follower.
        click(follow, R.id.requests_list, "Ali", R.id.follow_layout_btn);
        assertEquals("Reza", names(follow, R.id.requests_list));
        assertTrue(rule.server.user(ali).following.contains(me));
        assertTrue(rule.server.user(me).followers.contains(ali));

        click(follow, R.id.requests_list, "Reza", R.id.follow_layout_deny);
        confirm();
        assertEquals("", names(follow, R.id.requests_list));
        assertTrue(rule.server.user(me).requests.isEmpty());
        assertFalse(rule.server.user(me).followers.contains(reza));
        assertTrue(removedBy(me).contains(reza));
    }

    @Test(timeout = 60000)
    public void answersThatArriveAfterTheirTabWasLeftAreDropped() {
        int me = rule.logIn("Sara");
        int ali = user("Ali");
        rule.server.follow.follow(ali, me);
        rule.server.follow.follow(me, ali);
        rule.server.user(me).requests.add(user("Reza"));
        FollowActivity follow = openFollow(me);
        // Waits for the first followers row (Ali), whose follow button is pressed while the server
        // is held.
        View row = await(() -> ((ListView) follow.findViewById(R.id.followers_list)).getChildAt(0));
        // Holding the stand-in keeps each answer back until its tab is gone: a follow from the
        // followers tab, then the following and requests tabs' first pages.
        synchronized (rule.server) {
            row.findViewById(R.id.follow_layout_btn).performClick();
            // Each tab switch runs executePendingTransactions so that the fragment is replaced at
            // once, still inside the lock. The removes tab ends up showing.
            for (int tab : new int[] {R.id.following_layout, R.id.requests_layout, R.id.removes_layout}) {
                follow.findViewById(tab).performClick();
                follow.getSupportFragmentManager().executePendingTransactions();
            }
        }
        // Once the lock is released, settle lets every held answer arrive after its tab has
        // already been replaced.
        rule.settle();
        assertFalse(follow.isFinishing());
        // No removed users were seeded, so the removes tab stays empty.
        assertEquals(0, ((ListView) follow.findViewById(R.id.removes_list)).getCount());
    }

    @Test(timeout = 60000)
    public void removedUsersAreLetFollowAgainOrDropped() {
        int me = rule.logIn("Sara");
        int ali = user("Ali"), reza = user("Reza");
        removedBy(me).add(ali);
        removedBy(me).add(reza);
        FollowActivity follow = openFollow(me);
        tab(follow, R.id.removes_layout);
        assertEquals("Ali,Reza", names(follow, R.id.removes_list));

        // Letting Ali follow again takes a confirmation, removes Ali from the list and adds Ali as
        // Sara's follower.
        click(follow, R.id.removes_list, "Ali", R.id.follow_layout_btn);
        confirm();
        assertEquals("Reza", names(follow, R.id.removes_list));
        assertTrue(rule.server.user(me).followers.contains(ali));

        // A filter's match stays without "not found" once the pages run out.
        ((EditText) follow.findViewById(R.id.people_name)).setText("rez");
        follow.findViewById(R.id.people_search).performClick();
        rule.settle();
        ((ListView) follow.findViewById(R.id.removes_list)).setSelection(0);
        rule.settle();
        assertEquals("Reza", names(follow, R.id.removes_list));
        assertFalse(shows(follow, follow.getString(R.string.not_found_name)));
        // A filter that matches nothing empties the list.
        ((EditText) follow.findViewById(R.id.people_name)).setText("zzz");
        follow.findViewById(R.id.people_search).performClick();
        rule.settle();
        assertEquals(0, ((ListView) follow.findViewById(R.id.removes_list)).getCount());
        ((EditText) follow.findViewById(R.id.people_name)).setText("rez");
        follow.findViewById(R.id.people_search).performClick();
        rule.settle();

        // Dropping Reza empties the removed set without making Reza a follower.
        click(follow, R.id.removes_list, "Reza", R.id.follow_layout_deny);
        confirm();
        assertEquals("", names(follow, R.id.removes_list));
        assertTrue(removedBy(me).isEmpty());
        assertFalse(rule.server.user(me).followers.contains(reza));
    }

    @Test(timeout = 60000)
    public void removedUsersPageUnderTheSearchThatFilledTheList() {
        int me = rule.logIn("Sara");
        // 22 removed users: Fan01 to Fan20 fill the first page of 20, and Bob and Cat fall onto
        // the second.
        for (int i = 1; i <= 20; i++)
            removedBy(me).add(user(String.format("Fan%02d", i)));
        removedBy(me).add(user("Bob"));
        removedBy(me).add(user("Cat"));
        FollowActivity follow = openFollow(me);
        tab(follow, R.id.removes_layout);
        ListView list = follow.findViewById(R.id.removes_list);
        // Typed but not searched: the next page still belongs to the unfiltered list.
        ((EditText) follow.findViewById(R.id.people_name)).setText("cat");
        // Scrolling to index 19 loads page two; both Bob and Cat are expected in it despite "cat"
        // in the box.
        list.setSelection(19);
        await(() -> list.getCount() > 20);
        rule.settle();
        assertTrue(names(follow, R.id.removes_list).endsWith("Fan20,Bob,Cat"));
    }

    @Test(timeout = 60000)
    public void peopleAreFoundByNameAndAskedToFollow() {
        int me = rule.logIn("Sara");
        // Alireza matches "ali" and Reza does not, so the search must return exactly one row.
        int ali = user("Alireza");
        user("Reza");
        FollowActivity follow = openFollow(me);
        tab(follow, R.id.search_layout);
        ((EditText) follow.findViewById(R.id.people_name)).setText("ali");
        follow.findViewById(R.id.people_search).performClick();
        rule.settle();
        assertEquals("Alireza", names(follow, R.id.people_list));

        click(follow, R.id.people_list, "Alireza", R.id.follow_layout_btn);
        assertTrue(await(() -> shows(follow, follow.getString(R.string.your_request_done))));
        assertTrue(rule.server.user(ali).requests.contains(me));

        // A follow answered after the tab was left is dropped quietly. Holding the stand-in keeps
        // the answer back until the tab has changed.
        View row = ((ListView) follow.findViewById(R.id.people_list)).getChildAt(0);
        synchronized (rule.server) {
            row.findViewById(R.id.follow_layout_btn).performClick();
            follow.findViewById(R.id.following_layout).performClick();
        }
        rule.settle();
        assertFalse(follow.isFinishing());
    }

    @Test(timeout = 60000)
    public void tipsGoToAnotherUserWithinTheUsersOwn() {
        int me = rule.logIn("Sara");
        int ali = user("Ali");
        // Sara holds 5 tips. Asking to give 6 must be refused with the server value unchanged, and
        // giving 3 leaves her 2 and gives Ali 3.
        rule.server.user(me).tip = 5;
        rule.server.follow.follow(ali, me);
        FollowActivity follow = openFollow(me);

        click(follow, R.id.followers_list, "Ali", R.id.follow_layout_tip);
        // The tip dialog is a DialogFragment added under the tag "dialog".
        DialogFragment dialog = (DialogFragment) follow.getSupportFragmentManager().findFragmentByTag("dialog");
        View view = dialog.requireView();
        ((EditText) view.findViewById(R.id.input_num_tip)).setText("6");
        view.findViewById(R.id.btn_add_tip).performClick();
        rule.settle();
        assertEquals(follow.getString(R.string.tip_not_enought), ((TextView) view.findViewById(R.id.alert_add_tips)).getText().toString());
        assertEquals(5, rule.server.user(me).tip);

        ((EditText) view.findViewById(R.id.input_num_tip)).setText("3");
        view.findViewById(R.id.btn_add_tip).performClick();
        rule.settle();
        assertTrue(await(() -> shows(follow, follow.getString(R.string.operation_done))));
        assertEquals(2, rule.server.user(me).tip);
        assertEquals(3, rule.server.user(ali).tip);
    }

    private static String inDays(int days) {
        // A timestamp the given number of days from now in "yyyy-MM-dd HH:mm:ss": inDays(30) is a
        // month ahead and inDays(-1) is yesterday, used as the VIP expiry.
        return LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @Test(timeout = 60000)
    public void aVipUserStartsAPrivateChat() {
        int me = rule.logIn("Sara");
        int ali = user("Ali");
        GameServer.User user = rule.server.user(me);
        // especialType 1 with an expiry 30 days ahead is what lets the message button open a
        // private chat.
        user.especialType = 1;
        user.especialEx = inDays(30);
        rule.server.follow.follow(ali, me);
        FollowActivity follow = openFollow(me);

        click(follow, R.id.followers_list, "Ali", R.id.follow_layout_messege);
        // The room receives the other user's id as a string extra and the name as user_name.
        Intent intent = shadowOf(follow).getNextStartedActivity();
        assertEquals(MessageRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(ali), intent.getStringExtra("user_id"));
        assertEquals("Ali", intent.getStringExtra("user_name"));
        // Building the chat room from the intent checks that it opens without finishing.
        MessageRoomActivity room = Robolectric.buildActivity(MessageRoomActivity.class, intent).setup().get();
        rule.settle();
        assertFalse(room.isFinishing());
    }

    @Test(timeout = 60000)
    public void aUserWhoseVipEndedIsToldItIsForVipsOnly() {
        int me = rule.logIn("Sara");
        int ali = user("Ali");
        GameServer.User user = rule.server.user(me);
        user.especialType = 1;
        // An expiry of yesterday: the message button starts no activity and shows the VIP-only
        // text instead.
        user.especialEx = inDays(-1);
        rule.server.follow.follow(me, ali);
        FollowActivity follow = openFollow(me);
        tab(follow, R.id.following_layout);

        click(follow, R.id.following_list, "Ali", R.id.follow_layout_messege);
        assertNull(shadowOf(follow).getNextStartedActivity());
        View dialog = ((DialogFragment) follow.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertEquals(follow.getString(R.string.especial_user_text),
                ((TextView) dialog.findViewById(R.id.dialog_alert_text)).getText().toString());
    }
}
