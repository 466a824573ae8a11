package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.stubserver.GameServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.Purchase;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The store's jobs (StoreDialogFragment and its pages, the purchases and their grants) against the
 * stand-in server. The billing stand-in answers unpaid; a purchase exists only where a test adds
 * one.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer.User user;

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void noPurchaseOutlivesItsTest() {
        IabHelper.clearTestPurchases();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logs a user with coins in, opens the lobby and taps its coin shop. */
    private MainActivity lobbyWithStore() {
        user = rule.server.user(rule.logIn("Sara"));
        user.points = 1000;
        MainActivity main = rule.lobby();
        main.findViewById(R.id.main_shopping_coin).performClick();
        await(() -> storeView(main, R.id.coin_blue_Buy));
        return main;
    }

    private static View storeView(MainActivity main, int id) {
        DialogFragment store = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("storeDialog");
        return store == null || store.getDialog() == null ? null : store.getDialog().findViewById(id);
    }

    /** Taps a tab of the store and waits for a view of its page. */
    private static View storeTab(MainActivity main, int tab, int id) {
        TabLayout tabs = (TabLayout) storeView(main, R.id.tabLayout);
        tabs.getTabAt(tab).view.performClick();
        return await(() -> storeView(main, id));
    }

    /** The last dialog the lobby opened, or null. */
    private static View dialogView(MainActivity main, int id) {
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("dialog");
        if (!(dialog instanceof GeneralDialogFragment) || ((DialogFragment) dialog).getDialog() == null)
            return null;
        return ((DialogFragment) dialog).getDialog().findViewById(id);
    }

    private void buy(MainActivity main, int button) {
        storeView(main, button).performClick();
        rule.settle();
    }

    @Test(timeout = 60000)
    public void thePacksShowTheServersPricesAndAnUnpaidPurchaseEndsCancelled() {
        rule.server.lobby.prices.put("five_thousand", 25000);
        rule.server.lobby.prices.put("five_thousand_off", 25000);
        MainActivity main = lobbyWithStore();
        assertEquals("۲۵ هزار تومان", ((TextView) storeView(main, R.id.coin_blue_Buy)).getText().toString());

        buy(main, R.id.coin_blue_Buy);
        assertTrue(shows(main, string(R.string.unsuccessfully_buying)));
        assertEquals(1000, user.points);
        assertTrue(rule.server.store.granted.isEmpty());
    }

    @Test(timeout = 60000)
    public void aPurchaseSetByTheTestIsGrantedOnceAndTheLobbyShowsTheNewBalance() {
        MainActivity main = lobbyWithStore();
        IabHelper.addTestPurchase(new Purchase("five_thousand", "paid-1"));
        buy(main, R.id.coin_blue_Buy);
        assertEquals(6500, user.points);
        assertEquals("6500", ((TextView) main.findViewById(R.id.main_user_point)).getText().toString());
        assertEquals("5500", ((TextView) await(() -> dialogView(main, R.id.win_coin_num_coin))).getText().toString());

        // The same purchase token again is refused, and the code says so.
        IabHelper.addTestPurchase(new Purchase("five_thousand", "paid-1"));
        main.findViewById(R.id.main_shopping_coin).performClick();
        await(() -> storeView(main, R.id.coin_blue_Buy));
        buy(main, R.id.coin_blue_Buy);
        assertEquals(6500, user.points);
        assertTrue(shows(main, string(R.string.problem_in_buying)));
    }
}
