package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.stubserver.GameServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The lobby's jobs (MainActivity and its dialogs) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test(timeout = 60000)
    public void theLobbyLoadsBalancesBadgesPricesAndRoomsAndRefreshes() {
        int id = rule.logIn("Sara");
        GameServer.User user = rule.server.user(id);
        user.points = 1500;
        user.bucks = 12;
        user.requests.add(rule.server.addUser("09350000001", null));
        rule.server.lobby.message = "Tonight: double coins";
        rule.server.lobby.prices.put("tip", 12345);
        MainActivity main = rule.lobby();
        assertEquals("1500", text(main, R.id.main_user_point));
        assertEquals("12", text(main, R.id.main_user_buck));
        assertEquals("1", text(main, R.id.main_alert_requests));
        assertEquals("Tonight: double coins", text(main, R.id.main_server_message));
        assertEquals(12345, Config.PRICE_TIP);
        assertEquals(1500, (int) MyApplication.getInstance().getPrefManager().getPoint());

        user.points = 1700;
        user.requests.clear();
        rule.server.lobby.message = "empty";
        main.findViewById(R.id.main_refresh).performClick();
        rule.settle();
        assertEquals("1700", text(main, R.id.main_user_point));
        assertEquals(View.GONE, main.findViewById(R.id.main_request_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_server_message).getVisibility());
    }
}
