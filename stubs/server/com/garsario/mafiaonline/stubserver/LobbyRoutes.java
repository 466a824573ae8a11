// Stand-in game server for tests and tries: the lobby's routes, answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.garsario.mafiaonline.stubserver.GameServer.json;
import static com.garsario.mafiaonline.stubserver.GameServer.expired;
import static com.garsario.mafiaonline.stubserver.GameServer.parse;

/**
 * What MainActivity loads and does: the initial data (balances, badges, prices, the room table,
 * the active room), the players in each public room, whether a user is busy in a game, the entry
 * check, private rooms and the live rooms of followed users, the chance wheel, the Instagram
 * follow reward, converting coins to bucks and watching a running game as audience.
 */
public class LobbyRoutes {

    /** One public room as the lobby's table shows it. */
    public static class RoomInfo {
        public final int code;
        public int classifier, dayTime, level, point, civilianCoins, mafiaCoins, independentCoins,
                supervisorPoint, upLevel;
        public String roles;
        public int numVoice;
        public boolean showRoles;
        /** Entry needs the player's location. */
        public boolean needsLocation;
        /** When set, entry is refused with this message. */
        public String closedMessage;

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

    /** A ban from the rooms: why (reason_id, reason_text for 11), until when, and since when. */
    public static class Block {
        public int reasonId;
        public String reasonText = "";
        public long until;
        public long since = System.currentTimeMillis();
    }

    /**
     * A room its owner set up (set_custom_setting): text (room code 7) or voice (10). It is played
     * at the owner's private table (GameRoutes.privateTables) and its game.
     */
    public static class PrivateRoom {
        public final int owner;
        public String roles, banner;
        public boolean voice, showRoles;

        public PrivateRoom(int owner) {
            this.owner = owner;
        }

        int code() {
            return voice ? 10 : 7;
        }
    }

    /** One sector of the chance wheel and what it gives. */
    public static class WheelItem {
        public final String id, desc;
        public final int degree, points, bucks, tip;

        public WheelItem(String id, String desc, int degree, int points, int bucks, int tip) {
            this.id = id;
            this.desc = desc;
            this.degree = degree;
            this.points = points;
            this.bucks = bucks;
            this.tip = tip;
        }
    }

    private static final DateTimeFormatter VIP_END = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final GameServer server;
    private final SecureRandom random = new SecureRandom();
    /** The public rooms by code. */
    public final Map<Integer, RoomInfo> rooms = new LinkedHashMap<>();
    /** Prices by the key get_initial_data gives them under: "five_thousand", and "five_thousand_off" the offered one. */
    public final Map<String, Integer> prices = new LinkedHashMap<>();
    /** The banner over the room table; "empty" hides it. */
    public String message = "empty";
    /** The lowest app version the server serves (get_is_available). */
    public double appMinVersion = 1;
    public boolean available = true;
    /** Followers a user needs before making a private room. */
    public int privateRoomFollowers = 0;
    public final Map<Integer, Block> blocks = new HashMap<>();
    public final Map<Integer, PrivateRoom> privateRooms = new LinkedHashMap<>();
    public final List<WheelItem> wheel = new ArrayList<>();
    /** The sector each user's last spin landed on, until its gift is taken. */
    private final Map<Integer, WheelItem> spun = new HashMap<>();
    /** Coins for following the game's Instagram page, and who has had them. */
    public int instagramReward = 500;
    private final Set<Integer> instagramPaid = new LinkedHashSet<>();

    LobbyRoutes(GameServer server) {
        this.server = server;
        String basic = "1,2,3,4,5,12,14", full = basic + ",16,18,20";
        room(new RoomInfo(2, 1, 100, 200, 200, 100, 180, basic), 5, true);
        room(new RoomInfo(3, 5, 500, 700, 500, 100, 240, full), 7, true);
        room(new RoomInfo(4, 10, 1000, 1600, 1400, 100, 240, full), 7, false);
        room(new RoomInfo(6, 20, 20, 32, 28, 10, 240, full), 10, true);
        room(new RoomInfo(5, 30, 50, 100, 100, 10, 360, full), -1, false);
        room(new RoomInfo(7, 1, 400, 700, 600, 100, 240, basic), 7, true);
        wheel.add(new WheelItem("1", "500 coin", 45, 500, 0, 0));
        wheel.add(new WheelItem("2", "2 bucks", 135, 0, 2, 0));
        wheel.add(new WheelItem("3", "1 tip", 225, 0, 0, 1));
        wheel.add(new WheelItem("4", "100 coin", 315, 100, 0, 0));
        String[] keys = {"five_thousand", "twenty_thousand", "fifty_thousand", "one_hundred_thousand",
                "especially_user", "cip_user", "premium_user", "tip", "amazing_offer", "especial_offer", "change_name"};
        int[] values = {20000, 70000, 150000, 250000, 90000, 180000, 350000, 30000, 120000, 200000, 50000};
        for (int i = 0; i < keys.length; i++) {
            prices.put(keys[i], values[i]);
            // the offered price; the same as the price while there is no offer
            prices.put(keys[i] + "_off", values[i]);
        }
        server.route("get_initial_data_ver3/_ID_", this::initialData);
        server.route("get_all_players", this::allPlayers);
        server.route("is_user_active/_ID_", this::isUserActive);
        server.route("user/enter_condition/_ID_", this::enterCondition);
        server.route("get_is_available", this::isAvailable);
        server.route("check_num_followers/_ID_", this::checkNumFollowers);
        server.route("set_custom_setting/_ID_", this::setCustomSetting);
        server.route("user/live_following/_ID_", this::liveFollowing);
        server.route("check_private_room/_ID_", this::checkPrivateRoom);
        server.route("get_roles_private/_ID_", this::rolesPrivate);
        server.route("follow_instagram/_ID_", this::followInstagram);
        server.route("roulette_wheel/_ID_", this::rouletteWheel);
        server.route("set_wheel_gift/_ID_", this::setWheelGift);
        server.route("convert_coin/_ID_", this::convertCoin);
        server.route("get_audience_option/_ID_", this::audienceOption);
        server.route("add_remove_audience/_ID_", this::addRemoveAudience);
    }

    private void room(RoomInfo room, int numVoice, boolean showRoles) {
        room.numVoice = numVoice;
        room.showRoles = showRoles;
        rooms.put(room.code, room);
    }

    /** Rooms 5, 6 and 10 cost bucks, the others coins. */
    static boolean paidInBucks(int code) {
        return code == 5 || code == 6 || code == 10;
    }

    // ---------------------------------------------------------------- state for tests and tries

    /** Bans a user from the rooms for this many hours, for reason_id (11: with this text). */
    public synchronized void block(int userId, int reasonId, String reasonText, int hours) {
        Block block = new Block();
        block.reasonId = reasonId;
        block.reasonText = reasonText == null ? "" : reasonText;
        block.until = System.currentTimeMillis() + hours * 3600_000L;
        blocks.put(userId, block);
    }

    /** Puts a user in a running game of a room (public code, or 7/10 with the owner's private room). */
    public synchronized void putInGame(int userId, int roomCode, String chatRoomId) {
        User u = server.user(userId);
        u.inGame = true;
        u.roomCode = roomCode;
        u.chatRoomId = chatRoomId;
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
                "hide_last_seen", server.settings.of(u.id).hideLastSeen ? 1 : 0, "active_location", u.activeLocation ? 1 : 0,
                "especial_ex", vipEnd(u), "alias_change_number", u.aliasChangeNumber,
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

    /** The VIP end as the app keeps it: "0" when the user has no tier or its end has passed. */
    private static String vipEnd(User u) {
        try {
            if (u.especialType > 0 && LocalDateTime.parse(u.especialEx, VIP_END).isAfter(LocalDateTime.now()))
                return u.especialEx;
        } catch (DateTimeParseException e) {
            // no end date: no VIP
        }
        return "0";
    }

    /** get_all_players: how many users are in a game of each public room, 0 where none is. */
    private JSONObject allPlayers(Call c) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (int code : rooms.keySet())
            counts.put(code, 0);
        for (User u : server.users.values())
            if (u.inGame && rooms.containsKey(u.roomCode))
                counts.merge(u.roomCode, 1, Integer::sum);
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> e : counts.entrySet())
            list.put(json("room_code", e.getKey(), "room_count", e.getValue()));
        return json("error", false, "rooms", list);
    }

    /**
     * user/enter_condition/{uid} {owner_id,room_code,lat,lng,user_token,enter_option}: error_reason
     * 0 may enter (a user at another waiting table leaves it), 1 already in a game that has started
     * (with it), 3 blocked, 4 short of coins or bucks (with the
     * balance as point), 5 no location, 7 the room's message.
     */
    private JSONObject enterCondition(Call c) {
        User u = server.caller(c);
        if (u == null)
            return expired();
        int code;
        try {
            code = Integer.parseInt(c.get("room_code"));
        } catch (NumberFormatException e) {
            return json("expire", false, "error_reason", 6);
        }
        if (u.inGame && !"0".equals(u.chatRoomId)) {
            PrivateRoom own = privateRooms.get(u.roomCode == 7 || u.roomCode == 10 ? ownerOf(u.chatRoomId) : -1);
            RoomInfo room = rooms.get(u.roomCode);
            return json("expire", false, "error_reason", 1, "chat_room_id", u.chatRoomId, "room_code", u.roomCode,
                    "owner_id", own == null ? 1 : own.owner, "num_voice", room == null ? 7 : room.numVoice,
                    "show_roles", own != null ? own.showRoles : room != null && room.showRoles, "enter_option", 1);
        }
        Block block = blocks.get(u.id);
        if (block != null && block.until > System.currentTimeMillis()) {
            int hours = (int) Math.max(1, (block.until - System.currentTimeMillis() + 3599_999L) / 3600_000L);
            return json("expire", false, "error_reason", 3, "reason_id", block.reasonId, "reason_text", block.reasonText,
                    "remain_block_hour", hours,
                    "last_block_t", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(block.since)));
        }
        String owner = c.get("owner_id");
        int numVoice;
        boolean showRoles;
        int price;
        PrivateRoom own = null;
        if (code == 7 || code == 10) {
            own = privateRooms.get(server.byId(owner) == null ? -1 : Integer.parseInt(owner.trim()));
            // the owner entering its room opens it again
            if (own == null || own.code() != code || own.owner != u.id && closed(own))
                return json("expire", false, "error_reason", 7, "message", "This room is closed.");
            numVoice = 7;
            showRoles = own.showRoles;
            price = 0;
        } else {
            RoomInfo room = rooms.get(code);
            if (room == null)
                return json("expire", false, "error_reason", 7, "message", "No such room.");
            if (room.closedMessage != null)
                return json("expire", false, "error_reason", 7, "message", room.closedMessage);
            if (room.needsLocation && (c.get("lat").equals("null") || c.get("lat").isEmpty()))
                return json("expire", false, "error_reason", 5);
            numVoice = room.numVoice;
            showRoles = room.showRoles;
            price = "2".equals(c.get("enter_option")) ? room.supervisorPoint : room.point;
            owner = "1";
        }
        int balance = paidInBucks(code) ? u.bucks : u.points;
        if (balance < price || u.level < (rooms.containsKey(code) ? rooms.get(code).level : 0))
            return json("expire", false, "error_reason", 4, "point", balance);
        // A text room seats the user at its table, a private room (7, 10) at its owner's; the public
        // voice rooms are joined from their screens, as player or supervisor.
        String chatRoomId = code == 5 || code == 6 ? "0" : server.games.join(u, code, own);
        return json("expire", false, "error_reason", 0, "room_code", String.valueOf(code),
                "num_voice", String.valueOf(numVoice), "owner_id", owner, "show_roles", showRoles,
                "enter_option", c.get("enter_option"), "chat_room_id", chatRoomId);
    }

    private int ownerOf(String chatRoomId) {
        GameRoutes.Game g = server.games.games.get(chatRoomId);
        return g == null ? -1 : g.owner;
    }

    /** The owner's waiting table, else its last game; null before the owner first enters. */
    private GameRoutes.Game table(PrivateRoom room) {
        GameRoutes.Game last = null;
        for (GameRoutes.Game g : server.games.games.values())
            if (g.owner == room.owner)
                last = g;
        return server.games.privateTables.getOrDefault(room.owner, last);
    }

    /** Closed once its game has ended or the owner has left its table or game. */
    private boolean closed(PrivateRoom room) {
        GameRoutes.Game g = table(room);
        GameRoutes.Seat owner = g == null ? null : g.seats.get(room.owner);
        return g != null && (owner == null || owner.left || g.winner != 0);
    }

    /** get_is_available: whether the game server takes new games, and the lowest app version it serves. */
    private JSONObject isAvailable(Call c) {
        return json("error", !available, "app_min_version", appMinVersion);
    }

    /** check_num_followers/{uid}: error_num when the user has too few followers for a private room. */
    private JSONObject checkNumFollowers(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error", true);
        return json("error", false, "error_num", u.followers.size() < privateRoomFollowers);
    }

    /** set_custom_setting/{uid} {user_token,roles,is_voice,show_roles,banner_text}: opens the user's private room. */
    private JSONObject setCustomSetting(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true, "is_voice", 0);
        String roles = c.get("roles");
        if (roles.isEmpty() || c.get("banner_text").length() > 50)
            return json("expire", false, "error", true, "is_voice", 0);
        PrivateRoom room = new PrivateRoom(u.id);
        room.roles = roles;
        room.voice = "1".equals(c.get("is_voice"));
        room.showRoles = !"0".equals(c.get("show_roles"));
        room.banner = c.get("banner_text").isEmpty() ? "empty" : c.get("banner_text");
        privateRooms.put(u.id, room);
        return json("expire", false, "error", false, "is_voice", room.voice ? 1 : 0);
    }

    /** user/live_following/{uid}: the followed users who have a private room, open ones first. */
    private JSONObject liveFollowing(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error", true);
        JSONArray live = new JSONArray(), ended = new JSONArray();
        for (int id : u.following) {
            PrivateRoom room = privateRooms.get(id);
            User owner = server.user(id);
            if (room == null || owner == null)
                continue;
            boolean closed = closed(room);
            (closed ? ended : live).put(json("user_id", String.valueOf(id), "name", GameServer.orNull(owner.name),
                    "banner", room.banner, "image", owner.image == null ? "null" : owner.image, "is_live", !closed,
                    "especial_type", owner.especialType, "is_voice", room.voice));
        }
        for (int i = 0; i < ended.length(); i++)
            live.put(ended.opt(i));
        return json("error", false, "users", live);
    }

    /**
     * check_private_room/{owner} {user_id}: result 1 may join, 2 is seated at the table or in the
     * game (open it), 3 is out of it, 4 the game has started without the user, 5 the room is closed.
     */
    private JSONObject checkPrivateRoom(Call c) {
        User owner = server.byId(c.pathId);
        PrivateRoom room = owner == null ? null : privateRooms.get(owner.id);
        if (room == null || closed(room))
            return json("error", false, "result", 5, "room_code", "0", "chat_room_id", "0", "show_roles", false);
        GameRoutes.Game g = table(room);
        User u = server.byId(c.get("user_id"));
        GameRoutes.Seat seat = g == null || u == null ? null : g.seats.get(u.id);
        int result = seat != null ? (seat.alive && !seat.left ? 2 : 3) : g != null && !g.chatRoomId.equals("0") ? 4 : 1;
        return json("error", false, "result", result, "room_code", String.valueOf(room.code()),
                "chat_room_id", g == null ? "0" : g.chatRoomId, "show_roles", room.showRoles);
    }

    /** get_roles_private/{owner} {user_token}: the roles the owner picked for the private room. */
    private JSONObject rolesPrivate(Call c) {
        if (server.session(c.get("user_token")) == null)
            return expired();
        User owner = server.byId(c.pathId);
        PrivateRoom room = owner == null ? null : privateRooms.get(owner.id);
        return json("expire", false, "error", room == null, "roles", room == null ? "" : room.roles);
    }

    /** follow_instagram/{uid} {user_token}: the follow reward, once a user. */
    private JSONObject followInstagram(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("error", true, "message", "");
        if (!instagramPaid.add(u.id))
            return json("error", false, "message", "You have had your reward for following us.");
        u.points += instagramReward;
        return json("error", false, "message", instagramReward + " coins for following us!");
    }

    /** roulette_wheel/{uid} {user_token,version_code}: spends a spin and picks a sector (result 1), or result 0. */
    private JSONObject rouletteWheel(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("error", true);
        if (u.numWheel <= 0 || wheel.isEmpty())
            return json("error", false, "result", 0);
        u.numWheel--;
        WheelItem item = wheel.get(random.nextInt(wheel.size()));
        spun.put(u.id, item);
        return json("error", false, "result", 1, "degree", 360 * 5 + item.degree, "item_id", item.id, "item_desc", item.desc);
    }

    /** set_wheel_gift/{uid} {user_token,item_id}: gives what the last spin landed on. */
    private JSONObject setWheelGift(Call c) {
        User u = server.caller(c);
        WheelItem item = u == null ? null : spun.get(u.id);
        if (item == null || !item.id.equals(c.get("item_id")))
            return json("error", true);
        spun.remove(u.id);
        u.points += item.points;
        u.bucks += item.bucks;
        u.tip += item.tip;
        return json("error", false);
    }

    /** convert_coin/{uid} {user_token,bucks}: a buck for each 100 coins, leaving some coins. */
    private JSONObject convertCoin(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true, "bucks", 0, "points", 0);
        int bucks = parse(c.get("bucks"));
        if (bucks <= 0 || u.points - bucks * 100 <= 0)
            return json("expire", false, "error", true, "bucks", u.bucks, "points", u.points);
        u.points -= bucks * 100;
        u.bucks += bucks;
        return json("expire", false, "error", false, "bucks", u.bucks, "points", u.points);
    }

    /** What watching a game of a room costs, in the room's money. */
    private int viewCost(int roomCode) {
        RoomInfo room = rooms.get(roomCode);
        return room == null ? 0 : Math.max(1, room.point / 10);
    }

    /** get_audience_option/{uid} {room_code,user_token}: the room's running games one may watch. */
    private JSONObject audienceOption(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "games", new JSONArray());
        JSONArray list = new JSONArray();
        for (GameRoutes.Game g : server.games.games.values()) {
            if (!String.valueOf(g.roomCode).equals(c.get("room_code")) || g.winner != 0)
                continue;
            int levels = 0, players = 0;
            for (GameRoutes.Seat seat : g.seats.values()) {
                User p = server.user(seat.userId);
                levels += p == null ? 1 : p.level;
                players++;
            }
            // the supervisor (left out while there is none) and the owner of a private room, else "1"
            VoiceRoutes.Voice voice = server.voice.rooms.get(g);
            User supervisor = voice == null ? null : server.user(voice.supervisor), owner = server.user(ownerOf(g.chatRoomId));
            list.put(json("chat_room_id", Integer.parseInt(g.chatRoomId), "room_code", String.valueOf(g.roomCode),
                    "level_avg", players == 0 ? 0 : levels / players, "supervisor", supervisor == null ? null : supervisor.name,
                    "view_cost", String.valueOf(viewCost(g.roomCode)), "owner_id", owner == null ? "1" : String.valueOf(owner.id),
                    "owner_name", owner == null ? "" : owner.name,
                    "show_roles", g.showRoles ? 1 : 0, "num_audience", g.audience.size()));
        }
        return json("expire", false, "games", list);
    }

    /**
     * add_remove_audience/{uid} {chat_room_id,in_or_out (0 in, 1 out),user_token}: result false
     * when done; a player of the game, a finished game or too little money gives result true. The
     * game hears the new count of viewers (36).
     */
    private JSONObject addRemoveAudience(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("error", true);
        GameRoutes.Game g = server.games.games.get(c.get("chat_room_id"));
        if (g == null || g.winner != 0)
            return json("error", false, "result", true, "message", "This game has ended.", "num_audience", "0");
        if ("1".equals(c.get("in_or_out"))) {
            g.audience.remove(u.id);
            server.push(g.chatRoomId, json("flag", 36, "chat_room_id", g.chatRoomId, "num_audience", g.audience.size()));
            return json("error", false, "result", false, "message", "You left the audience.",
                    "num_audience", String.valueOf(g.audience.size()));
        }
        if (g.seats.containsKey(u.id))
            return json("error", false, "result", true, "message", "You are playing in this game.",
                    "num_audience", String.valueOf(g.audience.size()));
        int cost = g.audience.contains(u.id) ? 0 : viewCost(g.roomCode);
        if ((paidInBucks(g.roomCode) ? u.bucks : u.points) < cost)
            return json("error", false, "result", true, "message", "You do not have enough to watch this game.",
                    "num_audience", String.valueOf(g.audience.size()));
        if (paidInBucks(g.roomCode))
            u.bucks -= cost;
        else
            u.points -= cost;
        g.audience.add(u.id);
        server.push(g.chatRoomId, json("flag", 36, "chat_room_id", g.chatRoomId, "num_audience", g.audience.size()));
        return json("error", false, "result", false, "message", "Enjoy the game!",
                "num_audience", String.valueOf(g.audience.size()));
    }

    /** is_user_active/{uid}: whether the user is in a game, which keeps the social screens shut. */
    private JSONObject isUserActive(Call c) {
        User u = server.byId(c.pathId);
        return json("is_active", u != null && u.inGame);
    }
}
