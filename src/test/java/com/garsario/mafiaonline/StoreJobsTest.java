/*
 * Drives the lobby's coin store through its purchase flows against the rule's GameServer. Each
 * test logs "Sara" in with 1000 points, and most open the store from the lobby, tap a pack, and
 * check both the server's records (points, grants, checkouts, tips, blocks) and what the app
 * shows. Purchases exist only through IabHelper.addTestPurchase and are cleared after every test.
 * Views are found through the fragment tags "storeDialog" and "dialog", and each step that depends
 * on the app's asynchronous work goes through await or rule.settle.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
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

import java.lang.reflect.Field;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.Purchase;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sun.misc.Unsafe;

/**
 * The store's jobs (StoreDialogFragment and its pages, the purchases and their grants) against the
 * stand-in server. The billing stand-in answers unpaid; a purchase exists only where a test adds
 * one.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();
    /**
     * The server's record of the logged-in user; tests set and read its points, tier, tips and id
     * on it directly.
     */
    private GameServer.User user;

    @After
    public void noPurchaseOutlivesItsTest() {
        // Test purchases are held statically on IabHelper, so clearing them after each test keeps
        // an unused one from being bought in the next test.
        IabHelper.clearTestPurchases();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Before
    public void logIn() {
        // With frames paused, the lobby's animations advance only as the test clock moves.
        ShadowChoreographer.setPaused(true);
        user = rule.server.user(rule.logIn("Sara"));
        // 1000 is the base that later balances are checked against; for example, a five_thousand
        // pack grants 5500 and leaves 6500.
        user.points = 1000;
    }

    /** Opens the lobby and taps its coin shop. */
    private MainActivity lobbyWithStore() {
        MainActivity main = rule.lobby();
        openStore(main);
        return main;
    }

    private static void openStore(MainActivity main) {
        main.findViewById(R.id.main_shopping_coin).performClick();
        // The store opens as a dialog fragment, so its views may not exist yet when the tap
        // returns. Waiting for the blue pack's button confirms the dialog is showing.
        await(() -> storeView(main, R.id.coin_blue_Buy));
    }

    private static View storeView(MainActivity main, int id) {
        // Returns null when the store fragment is absent or its Dialog is not yet created, so
        // await can poll this until the store is up.
        DialogFragment store = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("storeDialog");
        return store == null || store.getDialog() == null ? null : store.getDialog().findViewById(id);
    }

    /** Taps a tab of the store and waits for a view of its page. */
    private static View storeTab(MainActivity main, int tab, int id) {
        TabLayout tabs = (TabLayout) storeView(main, R.id.tabLayout);
        // The tab's own view is clicked, as a user's tap would be, so the TabLayout's listener
        // switches the page.
        tabs.getTabAt(tab).view.performClick();
        return await(() -> storeView(main, id));
    }

    /** The last dialog the lobby opened, or null. */
    private static View dialogView(MainActivity main, int id) {
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("dialog");
        // Only a GeneralDialogFragment with a live Dialog counts; any other fragment under the
        // tag, or one not yet shown, gives null.
        if (!(dialog instanceof GeneralDialogFragment) || ((DialogFragment) dialog).getDialog() == null)
            return null;
        return ((DialogFragment) dialog).getDialog().findViewById(id);
    }

    /** Config.store is final, one value per store's build: the build for store 4 is had by writing the field. */
    private static void setStore(Integer store) throws Exception {
        // Field.set refuses a static final field even after setAccessible, so the value is written
        // through Unsafe at the field's static base and offset. The caller must restore the old
        // value itself, as the store-four test does in finally.
        Field field = Config.class.getField("store");
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), store);
    }

    private void buy(MainActivity main, int button) {
        // Settling after the tap lets the billing result and the server's answer arrive before the
        // caller checks balances.
        storeView(main, button).performClick();
        rule.settle();
    }

    @Test(timeout = 60000)
    public void thePacksShowTheServersPricesAndAnUnpaidPurchaseEndsCancelled() {
        // The regular and the _off product get the same 25000, so the button text checked below
        // holds whichever of the two the store shows.
        rule.server.lobby.prices.put("five_thousand", 25000);
        rule.server.lobby.prices.put("five_thousand_off", 25000);
        MainActivity main = lobbyWithStore();
        // The server's 25000 reaches the blue pack's button as the formatted text below, not as
        // the raw number.
        assertEquals("۲۵ هزار تومان", ((TextView) storeView(main, R.id.coin_blue_Buy)).getText().toString());

        buy(main, R.id.coin_blue_Buy);
        await(() -> shows(main, string(R.string.unsuccessfully_buying)));
        // With no test purchase the billing answer is unpaid: the balance stays at 1000 and the
        // server records no grant.
        assertEquals(1000, user.points);
        assertTrue(rule.server.store.granted.isEmpty());
    }

    @Test(timeout = 60000)
    public void aPurchaseSetByTheTestIsGrantedOnceAndTheLobbyShowsTheNewBalance() {
        MainActivity main = lobbyWithStore();
        IabHelper.addTestPurchase(new Purchase("five_thousand", "paid-1"));
        buy(main, R.id.coin_blue_Buy);
        // Worked number: 1000 points plus the pack's 5500 makes 6500, both on the server and on
        // the lobby's balance. The win dialog shows the 5500 granted.
        assertEquals(6500, user.points);
        assertEquals("6500", ((TextView) main.findViewById(R.id.main_user_point)).getText().toString());
        assertEquals("5500", ((TextView) await(() -> dialogView(main, R.id.win_coin_num_coin))).getText().toString());

        // The same purchase token again is refused, and the code says so.
        IabHelper.addTestPurchase(new Purchase("five_thousand", "paid-1"));
        openStore(main);
        buy(main, R.id.coin_blue_Buy);
        // Still 6500, because the token "paid-1" was already granted once.
        assertEquals(6500, user.points);
        await(() -> shows(main, string(R.string.problem_in_buying)));
    }


    @Test(timeout = 60000)
    public void anActiveTierWarnsFirstAndTheBoughtTierIsLoaded() {
        // A user whose especialType is already 1 buys cip_user; the warning must come first, with
        // the tier still at 1.
        user.especialType = 1;
        MainActivity main = lobbyWithStore();
        IabHelper.addTestPurchase(new Purchase("cip_user", "paid-2"));
        buy(main, R.id.coin_cip_Buy);
        TextView warning = await(() -> (TextView) dialogView(main, R.id.two_button_txt_message));
        // The warning is the subscribe_active_alert string with its "*" replaced by "VIP".
        assertEquals(string(R.string.subscribe_active_alert).replace("*", "VIP"), warning.getText().toString());
        assertEquals(1, user.especialType);

        // Only the yes grants the purchase: the server's tier becomes 2, and the app's stored
        // preference follows it.
        dialogView(main, R.id.two_button_btn_yes).performClick();
        rule.settle();
        assertEquals(2, user.especialType);
        await(() -> shows(main, string(R.string.you_are_especially_user)));
        assertEquals(2, (int) MyApplication.getInstance().getPrefManager().getUserEspecialType());
    }

    @Test(timeout = 60000)
    public void storeFourAsksForACheckoutTokenAndEndsUnpaid() throws Exception {
        // Config.store is saved first and written back in finally, so later tests in the same JVM
        // see its old value even if an assertion fails.
        Integer store = Config.store;
        setStore(4);
        try {
            MainActivity main = lobbyWithStore();
            buy(main, R.id.coin_gray_Buy);
            // The server's checkout keyed "checkout-<id>-1" must name the gray pack's product,
            // fifty_thousand, which shows that the app asked for a checkout token.
            assertEquals("fifty_thousand", await(() -> rule.server.store.checkouts.get("checkout-" + user.id + "-1")));
            // The payment never completes, so the app reports the problem and the points stay at
            // 1000.
            await(() -> shows(main, string(R.string.problem_in_buying_back_mony)));
            assertEquals(1000, user.points);
        } finally {
            setStore(store);
        }
    }

    @Test(timeout = 60000)
    @org.robolectric.annotation.Config(shadows = LoginJobsTest.PostingWebView.class)
    public void boughtTipsShowOnTheTipPage() throws Exception {
        MainActivity main = lobbyWithStore();
        IabHelper.addTestPurchase(new Purchase("tip", "paid-3"));
        buy(main, R.id.coin_tip_Buy);
        // The tip pack adds 500 to the server's tip count, and the win dialog shows that 500.
        assertEquals(500, user.tip);
        assertEquals("500", ((TextView) await(() -> dialogView(main, R.id.win_coin_num_coin))).getText().toString());
        // Closing the win dialog first lets the store be opened again from the lobby.
        dialogView(main, R.id.win_coin_ok).performClick();

        openStore(main);
        View web = storeTab(main, 1, R.id.tip_store_web_view);
        // The shadow keeps the URL and form body that the tip page's WebView posted, so the test
        // can send the same request itself.
        LoginJobsTest.PostingWebView posted = Shadow.extract(web);
        assertEquals(Config.SUPPORT_HOST + "/tip_store/store.php", posted.postedUrl);
        // The recorded form post is replayed with OkHttp, and the page that comes back must name
        // this user and the 500 tips, which shows the post carried the right user.
        Request page = new Request.Builder().url(posted.postedUrl)
                .post(okhttp3.RequestBody.create(posted.postedData, okhttp3.MediaType.get("application/x-www-form-urlencoded")))
                .build();
        try (Response answer = new OkHttpClient().newCall(page).execute()) {
            assertTrue(answer.body().string().contains("User " + user.id + " has 500 tips."));
        }
    }

    @Test(timeout = 60000)
    public void aGiftGoesToTheUserOfAValidCodeOnly() {
        // A second account whose id makes the valid gift code below.
        int other = rule.server.addUser("09350000002", null);
        MainActivity main = lobbyWithStore();
        EditText code = (EditText) storeTab(main, 2, R.id.buy_coin_enter_code);
        // A code built from her own id plus 1132 is answered at once in the page's own text with
        // the alert that the coins are hers.
        code.setText(String.valueOf(user.id + 1132));
        storeView(main, R.id.coin1Buy).performClick();
        assertEquals(string(R.string.buy_coin_for_yours_alert),
                ((TextView) storeView(main, R.id.buy_coin_enter_code_text)).getText().toString());

        // A code that matches no user ends in user_is_not_valid.
        code.setText("99999");
        storeView(main, R.id.coin1Buy).performClick();
        rule.settle();
        await(() -> shows(main, string(R.string.user_is_not_valid)));
        GameServerRule.snackbarsGo();

        // The reopened store has new views, so the code field is looked up again on tab 2.
        openStore(main);
        code = (EditText) storeTab(main, 2, R.id.buy_coin_enter_code);
        code.setText(String.valueOf(other + 1132));
        storeView(main, R.id.coin1Buy).performClick();
        rule.settle();
        TextView question = await(() -> (TextView) dialogView(main, R.id.two_button_txt_message));
        assertEquals(string(R.string.buy_for_another_validation).replace("*", String.valueOf(other + 1132)),
                question.getText().toString());
        // The purchase is added only after the question appears. The yes then buys five_thousand
        // for the other user: 5500 goes to his account while hers stays at 1000.
        IabHelper.addTestPurchase(new Purchase("five_thousand", "paid-4"));
        dialogView(main, R.id.two_button_btn_yes).performClick();
        rule.settle();
        assertEquals(5500, rule.server.user(other).points);
        assertEquals(1000, user.points);
        await(() -> shows(main, string(R.string.coin_added_to_another)));
    }

    @Test(timeout = 60000)
    public void aBlockIsLiftedByPaymentUpToTheLimit() {
        // A lobby block on her makes the entry check for room 2's tile refuse her.
        rule.server.lobby.block(user.id, 1, null, 30);
        MainActivity main = rule.lobby();
        // The entry check refuses the blocked user with dialog 24.
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        // The fix_block purchase is added before the block dialog's ok is tapped, so the payment
        // started by that tap finds it.
        IabHelper.addTestPurchase(new Purchase("fix_block", "paid-5"));
        await(() -> dialogView(main, R.id.block_info_ok_btn)).performClick();
        rule.settle();
        // A paid fix removes her block from the server.
        assertFalse(rule.server.lobby.blocks.containsKey(user.id));
        await(() -> shows(main, string(R.string.your_reques_added_successfully)));
        GameServerRule.snackbarsGo();

        // Her fix count is set to the server's limit and she is blocked again. No purchase is
        // added this time, and the same tap must end in num_of_obligation_has_reached.
        rule.server.store.blockFixes.put(user.id, rule.server.store.blockFixLimit);
        rule.server.lobby.block(user.id, 1, null, 30);
        // A fresh lobby is built so the new block is read from the server.
        MainActivity again = rule.lobby();
        GameServerRule.tapTile(again, 2, R.id.list_room_img);
        await(() -> dialogView(again, R.id.block_info_ok_btn)).performClick();
        rule.settle();
        await(() -> shows(again, string(R.string.num_of_obligation_has_reached)));
    }
}
