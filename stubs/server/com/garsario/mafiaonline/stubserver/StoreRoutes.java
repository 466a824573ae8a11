// Stand-in game server for tests and tries: what the store grants, answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import static com.garsario.mafiaonline.stubserver.GameServer.json;

/**
 * What the store gives once the app reports a purchase: coins, tips, a VIP, CIP or Premium tier,
 * a name change, a chance-wheel spin, a lifted block. Nothing is sold here: the app's billing
 * stand-ins make no purchase unless a test sets one, and each purchase token is granted once.
 * Also the lobby's hourly free box, the check of a gift code, BazaarPay checkout tokens and the
 * tip store page.
 */
public class StoreRoutes {

    private static final long HOUR = 60 * 60 * 1000L;

    private final GameServer server;
    /** Coins of the hourly free box, given once an hour (the app shows Config.TAKING_POINT_FREE). */
    public int hourlyBox = 110;
    /** Tips of the "tip" pack. */
    public int tipPack = 500;
    /** Days that a bought tier lasts. */
    public int tierDays = 30;
    /** How many times a user may pay to lift a block. */
    public int blockFixLimit = 3;
    /** Purchase tokens already granted. */
    public final Set<String> granted = new HashSet<>();
    /** BazaarPay checkouts waiting for their payment: checkout token to sku. */
    public final Map<String, String> checkouts = new HashMap<>();
    /** Blocks each user has paid to lift. */
    public final Map<Integer, Integer> blockFixes = new HashMap<>();
    /** When each user last took the free box (System.currentTimeMillis()). */
    public final Map<Integer, Long> lastFreeBox = new HashMap<>();
    private int nextCheckout = 1;

    StoreRoutes(GameServer server) {
        this.server = server;
        server.route("add_coin_user/_ID_", this::addCoins);
        server.route("add_tip_user/_ID_", c -> grant(c, to -> to.tip += tipPack));
        server.route("set_especial_user/_ID_", c -> grant(c, to -> tier(to, 1)));
        server.route("set_cip_user/_ID_", c -> grant(c, to -> tier(to, 2)));
        server.route("set_premium_user/_ID_", c -> grant(c, to -> tier(to, 4)));
        server.route("buy_name/_ID_", c -> grant(c, to -> to.aliasChangeNumber++));
        server.route("set_chance_roulette/_ID_", c -> grant(c, to -> to.numWheel++));
        server.route("fix_user_block/_ID_", c -> grant(c, to -> {
            server.lobby.blocks.remove(to.id);
            blockFixes.merge(to.id, 1, Integer::sum);
        }));
        server.route("fix_block_request/_ID_", this::fixBlockRequest);
        server.route("user_code_validation/_ID_", this::codeValidation);
        server.route("get_checkout_token/_ID_", this::checkoutToken);
        server.page("/tip_store/store.php", this::tipStorePage);
    }

    /**
     * add_coin_user/{uid} {point,is_free,token,sku,store,user_token} to {error,user_point}: with
     * is_free "true" the hourly box, else the coins of a purchase. user_point is the caller's.
     */
    private JSONObject addCoins(Call c) {
        if (!"true".equals(c.get("is_free")))
            return grant(c, to -> to.points += Integer.parseInt(c.get("point")));
        User u = server.session(c.get("user_token"));
        if (u == null)
            return json("expire", true, "error", true);
        long now = System.currentTimeMillis();
        Long last = lastFreeBox.get(u.id);
        if (!String.valueOf(u.id).equals(c.pathId) || (last != null && now - last < HOUR))
            return json("expire", false, "error", true);
        lastFreeBox.put(u.id, now);
        u.points += hourlyBox;
        return json("expire", false, "error", false, "user_point", u.points);
    }

    /**
     * A grant {token,sku,store,user_token} to the user of the path, once per purchase token; the
     * token of a purchase for another user is "purchaseToken,buyerId". Answers {error} with the
     * caller's balances user_point and user_tip.
     */
    private JSONObject grant(Call c, Consumer<User> give) {
        User buyer = server.session(c.get("user_token"));
        if (buyer == null)
            return json("expire", true, "error", true);
        User to = server.byId(c.pathId);
        String token = c.get("token").split(",")[0];
        try {
            if (to == null || token.isEmpty() || granted.contains(token))
                return json("expire", false, "error", true);
            give.accept(to);
        } catch (NumberFormatException e) {
            return json("expire", false, "error", true);
        }
        granted.add(token);
        buyer.hasBuy = true;
        return json("expire", false, "error", false, "user_point", buyer.points, "user_tip", buyer.tip);
    }

    private void tier(User u, int type) {
        u.especialType = type;
        u.especialEx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + tierDays * 24 * HOUR));
    }

    /** fix_block_request/{uid} (GET): whether the user may still pay to lift a block. */
    private JSONObject fixBlockRequest(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error", true);
        return json("error", false, "error_num", blockFixes.getOrDefault(u.id, 0) >= blockFixLimit);
    }

    /** user_code_validation/{uid} {user_token,user_buy_code}: whether the code names another user (id = code - 1132). */
    private JSONObject codeValidation(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return json("expire", true, "error", true);
        User other = null;
        try {
            other = server.user(Integer.parseInt(c.get("user_buy_code").trim()) - 1132);
        } catch (NumberFormatException ignored) {
        }
        return json("expire", false, "error", false, "is_valid", other != null && other != u);
    }

    /** get_checkout_token/{uid} {sku_name,sku,user_token}: a checkout token and the page to pay it on. */
    private JSONObject checkoutToken(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null || c.get("sku").isEmpty() || "null".equals(c.get("sku")))
            return json("expire", u == null, "error", true);
        String token = "checkout-" + u.id + "-" + nextCheckout++;
        checkouts.put(token, c.get("sku"));
        return json("expire", false, "error", false, "checkout_token", token,
                "payment_url", server.baseUrl() + "/pay/" + token);
    }

    /** The tip store page (POST userID, token): the user's tips and the tip pack. */
    String tipStorePage(Map<String, String> form) {
        User u = server.session(form.get("token"));
        String body = u == null || !String.valueOf(u.id).equals(form.get("userID"))
                ? "<p>Log in to see your tips.</p>"
                : "<p>User " + u.id + " has " + u.tip + " tips.</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Tip store</title></head><body>"
                + "<h1>Tip store</h1>" + body
                + "<p>A pack of " + tipPack + " tips is bought in the app's store.</p></body></html>";
    }
}
