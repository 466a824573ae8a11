// Stand-in game server for tests and tries: the lobby's routes, answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.garsario.mafiaonline.stubserver.GameServer.json;

/**
 * What MainActivity loads and does: the initial data (balances, badges, prices, the room table,
 * the active room), the players in each public room and whether a user is busy in a game.
 */
public class LobbyRoutes {

    /** One public room as the lobby's table shows it. */
    public static class RoomInfo {
        public final int code;
        public int classifier, dayTime, level, point, civilianCoins, mafiaCoins, independentCoins,
                supervisorPoint, upLevel;
        public String roles;

        RoomInfo(int code, int level, int point, int mafiaCoins, int civilianCoins, int independentCoins,
                 int dayTime, String roles) {
            this.code = code;
            this.level = level;
            this.point = point;
            this.mafiaCoins = mafiaCoins;
            this.civilianCoins = civilianCoins;
            this.independentCoins = independentCoins;
            this.dayTime = dayTime;
            this.roles = roles;
            this.supervisorPoint = point / 2;
        }
    }

    private final GameServer server;
    /** The public rooms by code. */
    public final Map<Integer, RoomInfo> rooms = new LinkedHashMap<>();
    /** Prices by the key get_initial_data gives them under ("five_thousand", "tip_off", ...). */
    public final Map<String, Integer> prices = new LinkedHashMap<>();
    /** The banner over the room table; "empty" hides it. */
    public String message = "empty";

    LobbyRoutes(GameServer server) {
        this.server = server;
        String basic = "1,2,3,4,5,6,7", full = basic + ",8,9,10";
        room(new RoomInfo(2, 1, 100, 200, 200, 100, 180, basic));
        room(new RoomInfo(3, 5, 500, 700, 500, 100, 240, full));
        room(new RoomInfo(4, 10, 1000, 1600, 1400, 100, 240, full));
        room(new RoomInfo(6, 20, 2000, 3200, 2800, 100, 240, full));
        room(new RoomInfo(5, 30, 10000, 20000, 20000, 100, 360, full));
        room(new RoomInfo(7, 1, 400, 700, 600, 100, 240, basic));
        String[] keys = {"five_thousand", "twenty_thousand", "fifty_thousand", "one_hundred_thousand",
                "especially_user", "cip_user", "premium_user", "tip", "amazing_offer", "especial_offer", "change_name"};
        int[] values = {20000, 70000, 150000, 250000, 90000, 180000, 350000, 30000, 120000, 200000, 50000};
        for (int i = 0; i < keys.length; i++) {
            prices.put(keys[i], values[i]);
            prices.put(keys[i] + "_off", values[i] * 2);
        }
        server.route("get_initial_data_ver3/_ID_", this::initialData);
        server.route("get_all_players", this::allPlayers);
        server.route("is_user_active/_ID_", this::isUserActive);
    }

    private void room(RoomInfo room) {
        rooms.put(room.code, room);
    }

    /** get_initial_data_ver3/{uid} {user_token,store,host_name,version_code}. */
    private JSONObject initialData(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null || !String.valueOf(u.id).equals(c.pathId))
            return json("expire", true, "error", true);
        JSONObject answer = json("expire", false, "error", false, "name", GameServer.orNull(u.name),
                "level", u.level, "num_like", u.numLike, "num_game", u.numGame, "num_mission", u.numMission,
                "num_followers", u.followers.size(), "num_following", u.following.size(), "level_raw", u.level,
                "hide_level", u.hideLevel, "hide_vip", 0,
                "hide_last_seen", server.settings.of(u.id).hideLastSeen ? 1 : 0, "active_location", 0,
                "especial_ex", u.especialEx, "alias_change_number", u.aliasChangeNumber,
                "image_id", u.image == null ? "0" : u.image, "lock_supervision", server.settings.of(u.id).offSupervisor,
                "tombstone_id", u.tombstoneId, "gun_id", u.gunId, "blue_tick", u.blueTick,
                "ws_address", server.wsUrl(), "message", message, "has_buy", u.hasBuy ? 1 : 0,
                "especial_type", u.especialType, "is_pv", u.unreadMessages > 0 ? 1 : 0, "has_trophy", u.hasTrophy,
                "points", u.points, "bucks", u.bucks, "user_tip", u.tip, "num", u.requests.size(),
                "show_help", u.showHelp, "num_wheel", u.numWheel, "reputation", u.reputation,
                "reputation_diff", u.reputationDiff, "time_wheel", 86400, "buffer_size", 1, "age_status", 0,
                "active_star", u.starId, "active_frame", server.settings.of(u.id).frameId, "host_name", c.get("host_name"), "support_host_name", server.baseUrl(),
                "active_room_code", u.inGame ? u.roomCode : 0);
        for (Map.Entry<String, Integer> price : prices.entrySet())
            GameServer.put(answer, price.getKey(), price.getValue());
        JSONArray table = new JSONArray();
        for (RoomInfo r : rooms.values())
            table.put(json("code", r.code, "classifier", r.classifier, "day_time", r.dayTime, "level", r.level,
                    "point", r.point, "civilian_coins", r.civilianCoins, "mafia_coins", r.mafiaCoins,
                    "independent_coins", r.independentCoins, "supervisor_point", r.supervisorPoint,
                    "roles", r.roles, "up_level", r.upLevel));
        GameServer.put(answer, "room_info", table);
        return answer;
    }

    /** get_all_players: how many users are in a game of each public room. */
    private JSONObject allPlayers(Call c) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (User u : server.users.values())
            if (u.inGame && rooms.containsKey(u.roomCode))
                counts.merge(u.roomCode, 1, Integer::sum);
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> e : counts.entrySet())
            list.put(json("room_code", e.getKey(), "room_count", e.getValue()));
        return json("error", false, "rooms", list);
    }

    /** is_user_active/{uid}: whether the user is in a game, which keeps the social screens shut. */
    private JSONObject isUserActive(Call c) {
        User u = server.byId(c.pathId);
        return json("is_active", u != null && u.inGame);
    }
}
