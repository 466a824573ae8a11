// Stand-in game server for tests and tries: the game rooms' routes, answered from in-memory state. It plays no game.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import static com.garsario.mafiaonline.stubserver.GameServer.json;
import static com.garsario.mafiaonline.stubserver.GameServer.parse;
import static com.garsario.mafiaonline.stubserver.GameServer.orNull;

/**
 * The text rooms' tables and games. A user is seated at the waiting table of a public room (join,
 * which the lobby's entry check calls); a test or a person trying the app starts the game
 * (start), gives the roles (role), moves the phases (phase, nextPhase), takes players out (kill)
 * and ends it (end). Each of these pushes its frame to the room's sockets; the routes answer from
 * this state. A waiting table has chat_room_id "0", so its sockets are kept under "table/{code}".
 * A private room (7, 10) has a waiting table of its own for each owner (privateTables), whose
 * sockets are kept under "table/{code}/{owner}".
 * The calls for tests and tries take the GameServer's lock, under which the routes and the socket
 * relay run, so that a game moved while a room request is answered can't block either.
 */
public class GameRoutes {

    /** One seat of a table or game. Bots have ids from BOT_IDS on. */
    public static class Seat {
        public final int userId;
        public final String name;
        public final boolean bot;
        public int number;
        /** The role's name as the app draws it ("Mafia", "Doctor", ...); "" before the roles are given. */
        public String role = "";
        public boolean alive = true, endRequest, left;
        public int onOff = 1;
        /** The last chat line, voice note (Base64 Ogg) and sticker id the seat sent; its last line to the mafia, for the mafia. */
        public String message, voice, mafiaMessage;
        public Integer sticker;
        /** The will the player wrote (read when the player is out). */
        public String will;
        /** The gun the gunman gave (0 none, 1 real, 2 fake); made a mason; a bribe offered (briber, coins); role actions used. */
        public int gun;
        public boolean mason;
        public int bribeFrom, bribeAmount, uses;
        /** The side a Nostradamus chose to play for: 0 none yet, 1 the mafia, 2 the citizens. */
        public int nostraSide;

        Seat(int userId, String name, boolean bot) {
            this.userId = userId;
            this.name = name;
            this.bot = bot;
        }

        public boolean mafia() {
            return role.toLowerCase().contains("mafia");
        }

        /** 1 mafia, 2 citizens, 3 independent (Config.java's winner codes); a Nostradamus plays for the side it chose. */
        public int side() {
            String r = role.toLowerCase();
            return mafia() || nostraSide == 1 ? 1 : r.contains("jack") || r.contains("zodiac") || r.contains("professor") ? 3 : 2;
        }
    }

    /** A waiting table (chatRoomId "0") or a running or ended game. */
    public static class Game {
        public String chatRoomId = "0";
        public final int roomCode;
        public final int capacity;
        public final Map<Integer, Seat> seats = new LinkedHashMap<>();
        /** The private room's owner (0 for a public room). */
        public int owner;
        /** day * 10 + step: step 1 talking, 2 voting, 3 night; 0 at the table. */
        public int status, subStatus;
        public boolean voting, lockVoting, showRoles;
        long phaseStart = System.currentTimeMillis();
        /** voter id to the id voted for, in the current vote. */
        public final Map<Integer, Integer> votes = new LinkedHashMap<>();
        /** Who reported the end of which status (END_STATUS), by user id. */
        public final Map<Integer, Integer> endStatusReports = new HashMap<>();
        public final List<String> history = new ArrayList<>();
        /** 0 while the game runs, then 1 mafia, 2 citizens, 3 independent. */
        public int winner;
        public final Map<Integer, Integer> coins = new HashMap<>();
        /** Users watching the game (voice rooms' audience). */
        public final Set<Integer> audience = new LinkedHashSet<>();
        /** Each role's choice in this night ("ids" or "ids;choices"), by role; emptied when a night begins. */
        public final Map<String, String> night = new HashMap<>();
        /** Who holds the dynamite and its right wire (1 red, 2 blue), and who is poisoned; 0 for none. */
        public int dynamite, wire, poison;
        /** The last-move cards in the order dealt, and the card each player voted out played. */
        public final List<Integer> deck = new ArrayList<>();
        public final Map<Integer, Integer> lastMoves = new LinkedHashMap<>();
        /** Who asked for the inquiry since it was first asked for (inquiryStart); emptied when it is answered or its time is up. */
        public final Set<Integer> inquiry = new LinkedHashSet<>();
        public long inquiryStart;

        Game(int roomCode, int capacity) {
            this.roomCode = roomCode;
            this.capacity = capacity;
        }

        int votesFor(int id) {
            int n = 0;
            for (int target : votes.values())
                if (target == id) n++;
            return n;
        }
    }

    /** Role ids the app's dialogs know a role by (GeneralDialogFragment's role helpers). */
    public static final Map<String, Integer> ROLE_IDS = new HashMap<>();
    static final int BOT_IDS = 100000;

    static {
        String[] names = {"Mafia", "Civilian", "Police", "Doctor", "Armored", "Sniper", "MafiaBoss", "MafiaKiller",
                "Hacker", "Genius", "Gunman", "Traitor", "MafiaJoker", "MafiaWizard", "MafiaDoctor", "MafiaThief",
                "MafiaSpy", "MafiaDynamite", "MafiaPoison", "Mason", "Mayor", "Hunter", "Investigator",
                "Interrogator", "Constantine", "Kane", "Nostradamus", "Slaughter", "Suspect", "Zodiac",
                "JackSparrow", "Professor"};
        int[] ids = {1, 2, 3, 4, 5, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 50, 52, 54, 56, 58,
                60, 62, 64, 66, 68, 90, 92, 94};
        for (int i = 0; i < names.length; i++)
            ROLE_IDS.put(names[i], ids[i]);
    }

    private final GameServer server;
    /** Waiting tables by room code, the private rooms' (7, 10) by owner, and games by chat_room_id. */
    public final Map<Integer, Game> tables = new HashMap<>();
    public final Map<Integer, Game> privateTables = new HashMap<>();
    public final Map<String, Game> games = new LinkedHashMap<>();
    /** Stickers on sale (id above 5, as the rows show them) with their price, and each user's own. */
    public final Map<Integer, Integer> stickerPrices = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> stickersOwned = new HashMap<>();
    /** "reporter,chat_room_id,ids" for each spoil report. */
    public final List<String> spoilReports = new ArrayList<>();
    /** Games left while running, by user id (CHAT_ROOM_COUNT_EXIT). */
    public final Map<Integer, Integer> exits = new HashMap<>();
    private int nextGameId = 101, nextBot = BOT_IDS;
    /** How long an inquiry stays open for the others to ask for it too, in seconds. */
    static final int INQUIRY_SECONDS = 30;

    GameRoutes(GameServer server) {
        this.server = server;
        stickerPrices.put(6, 100);
        stickerPrices.put(7, 250);
        stickerPrices.put(8, 1000);
        server.route("fetch_game_room/_ID_", c -> inRoom(c, this::gameRoom));
        server.route("add_bot/_ID_", c -> inRoom(c, this::addBot));
        server.route("check_start_game/_ID_", c -> inRoom(c, (u, g) -> g.chatRoomId.equals("0")
                ? json("error", false, "start", false, "num_players", g.seats.size(), "capacity", g.capacity)
                : json("error", false, "start", true, "chat_room_id", g.chatRoomId)));
        // a user with no seat (a supervisor, or one refused at the table) leaves only what it supervises
        server.route("remove_waiting/_ID_", c -> server.signedIn(c, u -> gameOf(u) == null ? server.voice.leave(u)
                : inRoom(c, this::removeWaiting)));
        server.route("count_exit/_ID_", c -> server.signedIn(c, u -> gameOf(u) == null ? server.voice.leave(u)
                : inRoom(c, this::countExit)));
        server.route("check_show_roles/_ID_", c -> inRoom(c, (u, g) -> json("error", false, "show_roles", g.showRoles)));
        server.route("user_roles/_ID_", c -> inRoom(c, (u, g) -> {
            String role = g.seats.get(u.id).role;
            return json("error", role.isEmpty(), "role", role, "role_id", ROLE_IDS.getOrDefault(role, 0));
        }));
        server.route("chat_room/_ID_/vote", c -> inRoom(c, (u, g) -> vote(u, g, c.get("user_id_vote"))));
        server.route("get_users_votes/_ID_", c -> inRoom(c, this::usersVotes));
        server.route("set_end_status/_ID_", c -> inRoom(c, (u, g) -> {
            g.endStatusReports.put(u.id, parse(c.get("status")));
            return phase(json("error", false), g);
        }));
        server.route("end_request/_ID_", c -> inRoom(c, this::endRequest));
        server.route("add_inquiry_request/_ID_", c -> inRoom(c, this::inquiry));
        server.route("get_user_voice/_ID_", c -> inRoom(c, (u, g) -> {
            Seat s = g.seats.get(parse(c.get("user_id_voice")));
            return json("error", s == null || s.voice == null, "voice_message", orNull(s == null ? null : s.voice));
        }));
        // the end is also the audience's and the supervisor's (VoiceRoutes.inGame)
        server.route("check_end_game/_ID_", c -> server.voice.inGame(c, (u, g) -> json("error", false, "end_game", g.winner != 0,
                "winner", g.winner, "coins", g.coins.getOrDefault(u.id, 0))));
        server.route("get_winner/_ID_", c -> server.voice.inGame(c, this::winner));
        server.route("get_best_players/_ID_", c -> server.voice.inGame(c, this::bestPlayers));
        server.route("store_stickers/_ID_", c -> server.signedIn(c, u -> storeStickers(u)));
        server.route("purchase_sticker/_ID_", c -> server.signedIn(c, u -> purchaseSticker(u, parse(c.get("sticker_id")))));
        server.route("user_info/_ID_", c -> server.signedIn(c, u -> userInfo(server.byId(c.get("user_id_info")))));
        server.route("user_spoil_report/_ID_", c -> server.signedIn(c, u -> {
            spoilReports.add(u.id + "," + c.get("chat_room_id") + "," + c.get("users"));
            return json("error", false, "message", "Thank you, your report was sent");
        }));
        server.route("add_tip/_ID_", c -> server.signedIn(c, u -> addTip(u, server.byId(c.get("user_id_to")), parse(c.get("num_tips")))));
        server.route("set_like/_ID_", c -> server.signedIn(c, u -> like(u, server.byId(c.get("user_id_to")), parse(c.get("type")))));
    }

    // ---------------------------------------------------------------- calls for tests and tries

    /**
     * Seats the user at the waiting table of a public room, or back in the game it is in; sets the
     * user's inGame, roomCode and chatRoomId. Returns the chat_room_id the room opens with ("0" at
     * the table).
     */
    public String join(User u, int roomCode) {
        return join(u, roomCode, null);
    }

    /** As join; with a private room (7, 10), at its owner's own table. A user at another waiting table leaves it. */
    public String join(User u, int roomCode, LobbyRoutes.PrivateRoom own) {
        synchronized (server) {
            Game current = gameOf(u);
            if (current != null && !current.chatRoomId.equals("0"))
                return current.chatRoomId;
            Game table = own == null ? table(roomCode) : privateTables.computeIfAbsent(own.owner, k -> {
                Game g = new Game(roomCode, own.roles.split(",").length);
                g.showRoles = own.showRoles;
                g.owner = own.owner;
                return g;
            });
            if (current == table)
                return "0";
            if (current != null)
                removeWaiting(u, current);
            seat(table, new Seat(u.id, u.name, false));
            u.inGame = true;
            u.roomCode = roomCode;
            u.chatRoomId = "0";
            return "0";
        }
    }

    /** Adds a bot to the room's waiting table; returns its id. */
    public int addBot(int roomCode) {
        synchronized (server) {
            return addBot(table(roomCode));
        }
    }

    private int addBot(Game table) {
        int id = ++nextBot;
        seat(table, new Seat(id, "Bot " + (id - BOT_IDS), true));
        return id;
    }

    /**
     * Starts the game of the room's waiting table: numbers the seats, gives them these roles in
     * seat order ("Civilian" past the last) and pushes GAME_START. Returns its chat_room_id.
     */
    public String start(int roomCode, String... roles) {
        synchronized (server) {
            return start(tables.remove(roomCode), roles);
        }
    }

    /** As start, for the waiting table of this owner's private room (7, 10). */
    public String startPrivate(int owner, String... roles) {
        synchronized (server) {
            return start(privateTables.remove(owner), roles);
        }
    }

    private String start(Game g, String... roles) {
        g.chatRoomId = String.valueOf(nextGameId++);
        games.put(g.chatRoomId, g);
        int n = 0;
        for (Seat s : g.seats.values()) {
            s.role = n < roles.length ? roles[n] : "Civilian";
            s.number = ++n;
            User u = server.user(s.userId);
            if (u != null)
                u.chatRoomId = g.chatRoomId;
        }
        g.status = 11;
        g.phaseStart = System.currentTimeMillis();
        g.history.add("The game started with " + n + " players");
        server.push(tableKey(g), json("flag", 4, "chat_room_id", g.chatRoomId, "room_code", g.roomCode));
        return g.chatRoomId;
    }

    /** Gives a seat its role by name ("Mafia", "Doctor", ...). */
    public void role(String chatRoomId, int userId, String role) {
        synchronized (server) {
            games.get(chatRoomId).seats.get(userId).role = role;
        }
    }

    /** Sets the phase and pushes END_SUB_STATUS (29) with it; a new vote starts empty. */
    public void phase(String chatRoomId, int status, boolean voting, boolean lockVoting) {
        synchronized (server) {
            Game g = games.get(chatRoomId);
            if (voting && !g.voting)
                g.votes.clear();
            if (status % 10 == 3 && g.status != status)
                g.night.clear();
            g.status = status;
            g.subStatus = 0;
            g.voting = voting;
            g.lockVoting = lockVoting;
            g.phaseStart = System.currentTimeMillis();
            server.push(chatRoomId, phase(json("flag", 29, "chat_room_id", chatRoomId), g));
        }
    }

    /** Talking, then voting, then night, then the next day's talking. */
    public void nextPhase(String chatRoomId) {
        synchronized (server) {
            Game g = games.get(chatRoomId);
            int day = g.status / 10, step = g.status % 10;
            if (step == 1)
                phase(chatRoomId, day * 10 + 2, true, false);
            else if (step == 2)
                phase(chatRoomId, day * 10 + 3, false, false);
            else
                phase(chatRoomId, (day + 1) * 10 + 1, false, false);
        }
    }

    /** Takes a player out of the game, as a vote or a night shot does. */
    public void kill(String chatRoomId, int userId) {
        synchronized (server) {
            Game g = games.get(chatRoomId);
            Seat s = g.seats.get(userId);
            s.alive = false;
            g.history.add(s.name + " is out");
            if (s.will != null)
                server.push(chatRoomId, json("flag", 10, "chat_room_id", chatRoomId, "user_id", String.valueOf(userId),
                        "user_name", s.name, "will", s.will));
        }
    }

    /**
     * Ends the game with this winner (1 mafia, 2 citizens, 3 independent): the winning side gets
     * the room's coins for that side, and so does a viewer who bet on it (VoiceRoutes), every
     * player a game, and the room END_GAME (8).
     */
    public void end(String chatRoomId, int winner) {
        synchronized (server) {
            Game g = games.get(chatRoomId);
            g.winner = winner;
            g.voting = false;
            LobbyRoutes.RoomInfo room = server.lobby.rooms.get(g.roomCode);
            int prize = room == null ? 0 : winner == 1 ? room.mafiaCoins : winner == 2 ? room.civilianCoins : room.independentCoins;
            for (Seat s : g.seats.values()) {
                User u = server.user(s.userId);
                boolean won = s.side() == winner;
                g.coins.put(s.userId, won ? prize : 0);
                if (u == null)
                    continue;
                u.numGame++;
                if (won) {
                    u.points += prize;
                    if (winner == 1) u.winAsMafia++;
                    if (winner == 2) u.winAsCivilian++;
                }
                u.inGame = false;
                u.chatRoomId = "0";
            }
            server.voice.rooms.getOrDefault(g, new VoiceRoutes.Voice()).bets.forEach((id, side) -> {
                if (side == winner) {
                    g.coins.put(id, prize);
                    server.user(id).points += prize;
                }
            });
            g.history.add(winner == 1 ? "The mafia won" : winner == 2 ? "The citizens won" : "The independent won");
            server.records.gameEnded(g);
            server.push(chatRoomId, json("flag", 8, "chat_room_id", chatRoomId, "winner", winner));
        }
    }

    /** Sends a chat line as that player, as its socket would. */
    public void say(String chatRoomId, int userId, String text) {
        synchronized (server) {
            Game g = games.get(chatRoomId);
            g.seats.get(userId).message = text;
            server.push(chatRoomId, json("flag", 1, "chat_room_id", chatRoomId, "user_id", String.valueOf(userId),
                    "message", text, "command", "all_and_me"));
        }
    }

    /** The game or table the user sits in, or null. */
    public Game gameOf(User u) {
        synchronized (server) {
            for (Game g : games.values())
                if (g.winner == 0 && g.seats.containsKey(u.id) && !g.seats.get(u.id).left)
                    return g;
            for (Game g : tables.values())
                if (g.seats.containsKey(u.id))
                    return g;
            for (Game g : privateTables.values())
                if (g.seats.containsKey(u.id))
                    return g;
            return null;
        }
    }

    // ---------------------------------------------------------------- the socket relay

    /**
     * The room of a frame: its chat_room_id, or for a waiting table ("0") "table/{room_code}", and
     * the private table that the frame's user_id sits at.
     */
    String roomKey(JSONObject frame) {
        String id = frame.optString("chat_room_id", "");
        User u = server.byId(frame.optString("user_id"));
        Game table = u == null || !id.equals("0") ? null : gameOf(u);
        if (table != null && table.owner != 0)
            return tableKey(table);
        return id.equals("0") ? "table/" + frame.optString("room_code", "") : id;
    }

    /** The sockets of a waiting table: "table/{code}", a private one's "table/{code}/{owner}". */
    String tableKey(Game table) {
        return "table/" + table.roomCode + (table.owner == 0 ? "" : "/" + table.owner);
    }

    /**
     * Keeps what a seat says (chat 1, voice note 6, sticker 37, on 14, the mafia god's choice 5, its
     * will 10) and gives the text to relay: a voice note goes out without its clip, which the
     * others fetch with get_user_voice; a will, and a sticker that the seat doesn't own, go nowhere
     * (null). A line to the mafia is kept apart, for the mafia's seat lists.
     */
    String heard(String roomKey, User u, JSONObject frame, String text) {
        Game g = games.get(roomKey);
        Seat s = g == null || u == null ? null : g.seats.get(u.id);
        if (s == null)
            return text;
        int flag = frame.optInt("flag");
        if (flag == 1 && "mafia".equals(frame.optString("command")))
            s.mafiaMessage = frame.optString("message");
        else if (flag == 1) {
            s.message = frame.optString("message");
            s.mafiaMessage = null;
        }
        if (flag == 14)
            s.onOff = 1;
        if (flag == 5 && s.role.equals("MafiaGod") && s.alive && g.status % 10 == 3)
            g.night.put("MafiaGod", frame.optString("target_id"));
        if (flag == 10) {
            s.will = frame.optString("will");
            return null;
        }
        if (flag == 37 && !stickersOwned.getOrDefault(u.id, Set.of()).contains(frame.optInt("sticker")))
            return null;
        if (flag == 37)
            s.sticker = frame.optInt("sticker");
        if (flag == 6) {
            s.voice = frame.optString("voice_message");
            frame.remove("voice_message");
            return frame.toString();
        }
        return text;
    }

    boolean isMafia(String roomKey, User u) {
        Game g = games.get(roomKey);
        return g != null && u != null && g.seats.containsKey(u.id) && g.seats.get(u.id).mafia();
    }

    /** A player's socket went: the others see the seat offline. */
    void left(String roomKey, User u) {
        Game g = games.get(roomKey);
        if (g == null || u == null || !g.seats.containsKey(u.id) || server.online(roomKey).contains(u.id))
            return;
        g.seats.get(u.id).onOff = 0;
        server.push(roomKey, json("flag", 14, "chat_room_id", roomKey, "user_id", String.valueOf(u.id), "on_off", 0));
    }

    // ---------------------------------------------------------------- routes

    /** The user's game (by chat_room_id) or waiting table (chat_room_id "0"). */
    JSONObject inRoom(Call c, BiFunction<User, Game, JSONObject> answer) {
        return server.signedIn(c, u -> {
            String id = c.get("chat_room_id");
            Game g = id.isEmpty() || id.equals("0") ? gameOf(u) : games.get(id);
            if (g == null || !g.seats.containsKey(u.id))
                return json("error", true, "message", "You are not in this room");
            return answer.apply(u, g);
        });
    }

    Game table(int roomCode) {
        LobbyRoutes.RoomInfo room = server.lobby.rooms.get(roomCode);
        return tables.computeIfAbsent(roomCode, k -> {
            Game g = new Game(k, room == null ? 10 : room.roles.split(",").length);
            g.showRoles = room != null && room.showRoles;
            return g;
        });
    }

    private void seat(Game table, Seat s) {
        table.seats.put(s.userId, s);
        server.push(tableKey(table), json("flag", 3, "chat_room_id", "0", "room_code", table.roomCode,
                "user_id", String.valueOf(s.userId), "user_name", s.name));
    }

    JSONObject phase(JSONObject answer, Game g) {
        int mafia = 0, civilian = 0;
        for (Seat s : g.seats.values())
            if (s.alive && !s.role.isEmpty()) {
                if (s.mafia()) mafia++;
                else civilian++;
            }
        LobbyRoutes.RoomInfo room = server.lobby.rooms.get(g.roomCode);
        int length = g.status % 10 == 1 && room != null ? room.dayTime : 60;
        long remain = Math.max(0, length - (System.currentTimeMillis() - g.phaseStart) / 1000);
        for (Object[] kv : new Object[][]{{"status", g.status}, {"sub_status", g.subStatus}, {"voting", g.voting},
                {"lock_voting", g.lockVoting}, {"remain_time", g.status == 0 ? 0 : remain}, {"num_mafia", mafia},
                {"num_civilian", civilian}, {"show_roles", g.showRoles}, {"end_game", g.winner != 0}})
            GameServer.put(answer, (String) kv[0], kv[1]);
        return answer;
    }

    /** The role the viewer (null for one not seated) may see on a seat. */
    private String visibleRole(Game g, Seat viewer, Seat s) {
        if (s.role.isEmpty())
            return "";
        String dead = s.alive ? "" : "Dead";
        if (g.winner != 0 || s == viewer || (viewer != null && viewer.mafia() && s.mafia()))
            return s.role + dead;
        if (!s.alive)
            return g.showRoles ? s.role + dead : s.mafia() ? "MafiaDead" : "CivilianDead";
        return "Civilian";
    }

    /** fetch_game_room {chat_room_id, room_code, owner_id}: the phase and one row per seat. */
    JSONObject gameRoom(User u, Game g) {
        inquiryTimeUp(g, System.currentTimeMillis());
        JSONArray users = new JSONArray();
        Seat viewer = g.seats.get(u.id);
        for (Seat s : g.seats.values()) {
            User su = server.user(s.userId);
            users.put(json("user_id", String.valueOf(s.userId), "name", s.name, "role", visibleRole(g, viewer, s),
                    "vote", g.votesFor(s.userId), "level", su == null ? 1 : su.level, "image", orNull(su == null ? null : su.image),
                    "user_number", s.number == 0 ? JSONObject.NULL : s.number, "on_off", s.onOff, "is_bot", s.bot,
                    "message", orNull(viewer != null && viewer.mafia() && s.mafiaMessage != null ? s.mafiaMessage : s.message),
                    "voice_message", orNull(s.voice),
                    "request_status", s.sticker == null ? JSONObject.NULL : s.sticker, "end_request", s.endRequest));
            server.nights.row(users.optJSONObject(users.length() - 1), viewer, s);
            GameServer.put(users.optJSONObject(users.length() - 1), "inquiry_request", g.inquiry.contains(s.userId));
        }
        return server.nights.state(phase(json("error", false, "chat_room_id", g.chatRoomId, "room_code", g.roomCode,
                "users", users), g), g, viewer);
    }

    /** add_bot {room_code}: a bot takes a free seat at the user's table. */
    private JSONObject addBot(User u, Game g) {
        if (!g.chatRoomId.equals("0") || g.seats.size() >= g.capacity)
            return json("error", false, "result", 0);
        addBot(g);
        return json("error", false, "result", 1);
    }

    /** remove_waiting {room_code}: the user leaves the waiting table. */
    private JSONObject removeWaiting(User u, Game g) {
        if (!g.chatRoomId.equals("0"))
            return json("error", true, "message", "The game has started");
        g.seats.remove(u.id);
        u.inGame = false;
        server.push(tableKey(g), json("flag", 7, "chat_room_id", "0", "user_id", String.valueOf(u.id)));
        return json("error", false);
    }

    /** count_exit {chat_room_id}: the user leaves a running game, which counts as an exit. */
    private JSONObject countExit(User u, Game g) {
        Seat s = g.seats.get(u.id);
        if (g.winner == 0) {
            s.left = true;
            s.onOff = 0;
            exits.merge(u.id, 1, Integer::sum);
            g.history.add(s.name + " left the game");
            server.push(g.chatRoomId, json("flag", 14, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(u.id), "on_off", 0));
        }
        u.inGame = false;
        u.chatRoomId = "0";
        return json("error", false);
    }

    /** chat_room/{uid}/vote {chat_room_id, user_id_vote}: a living player votes for a living player while voting is open. */
    private JSONObject vote(User u, Game g, String targetId) {
        Seat voter = g.seats.get(u.id), target = g.seats.get(parse(targetId));
        String refusal = !g.voting || g.winner != 0 ? "Voting is not open"
                : g.lockVoting ? "Voting is locked"
                : !voter.alive ? "You are out of the game"
                : target == null || !target.alive ? "This player is out of the game"
                : target == voter ? "You cannot vote for yourself" : null;
        if (refusal != null)
            return json("error", true, "message", refusal);
        Integer before = g.votes.put(u.id, target.userId);
        if (before == null || before != target.userId)
            g.history.add("Day " + g.status / 10 + ": " + voter.name + " voted for " + target.name);
        JSONObject counts = new JSONObject();
        for (Seat s : g.seats.values())
            GameServer.put(counts, String.valueOf(s.userId), g.votesFor(s.userId));
        server.push(g.chatRoomId, json("flag", 2, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(u.id),
                "target_id", String.valueOf(target.userId), "votes", counts));
        return json("error", false, "vote", g.votesFor(target.userId));
    }

    /** get_users_votes {chat_room_id}: who voted for whom in the current vote. */
    private JSONObject usersVotes(User u, Game g) {
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> v : g.votes.entrySet())
            list.put(json("user_id", String.valueOf(v.getKey()), "name", g.seats.get(v.getKey()).name,
                    "target_id", String.valueOf(v.getValue()), "target_name", g.seats.get(v.getValue()).name));
        return json("error", false, "votes", list);
    }

    /** end_request {chat_room_id}: a living player asks to end the game. */
    private JSONObject endRequest(User u, Game g) {
        Seat s = g.seats.get(u.id);
        if (!s.alive || g.winner != 0 || g.status == 0)
            return json("error", true, "message", "You cannot ask to end this game");
        s.endRequest = true;
        int n = 0;
        for (Seat other : g.seats.values())
            if (other.endRequest) n++;
        server.push(g.chatRoomId, json("flag", 9, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(u.id), "num_request", n));
        return json("error", false, "num_request", n);
    }

    /**
     * add_inquiry_request {chat_room_id}: a living player asks by day for the inquiry, which tells
     * how many of the mafia and of the citizens are out. The room hears of each request (26) with
     * the time left; once more than half the players in the game have asked within
     * INQUIRY_SECONDS, the room hears the answer (25).
     */
    private JSONObject inquiry(User u, Game g) {
        Seat me = g.seats.get(u.id);
        long now = System.currentTimeMillis();
        inquiryTimeUp(g, now);
        String refusal = me == null || !me.alive || g.winner != 0 || g.status == 0 ? "You cannot ask for an inquiry"
                : g.status % 10 == 3 ? "The inquiry is asked for by day"
                : g.inquiry.contains(u.id) ? "You asked for the inquiry already" : null;
        if (refusal != null)
            return json("error", true, "message", refusal);
        if (g.inquiry.isEmpty())
            g.inquiryStart = now;
        g.inquiry.add(u.id);
        int playing = 0, mafiaOut = 0, citizensOut = 0;
        for (Seat s : g.seats.values()) {
            if (s.alive && !s.left) playing++;
            else if (s.mafia()) mafiaOut++;
            else citizensOut++;
        }
        server.push(g.chatRoomId, json("flag", 26, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(u.id),
                "user_name", me.name, "num_request", g.inquiry.size(),
                "remain_time", INQUIRY_SECONDS - (now - g.inquiryStart) / 1000));
        if (g.inquiry.size() * 2 > playing) {
            String answer = "Inquiry: " + mafiaOut + " of the mafia and " + citizensOut + " of the citizens are out of the game";
            g.inquiry.clear();
            g.history.add(answer);
            server.push(g.chatRoomId, json("flag", 25, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(u.id), "message", answer));
        }
        return json("error", false, "num_request", g.inquiry.size());
    }

    /** Drops the inquiry's requests once its time is up. */
    private static void inquiryTimeUp(Game g, long now) {
        if (now - g.inquiryStart >= INQUIRY_SECONDS * 1000L)
            g.inquiry.clear();
    }

    /** get_winner {chat_room_id}: the winner, every role and the game's history. */
    private JSONObject winner(User u, Game g) {
        JSONArray users = new JSONArray();
        for (Seat s : g.seats.values())
            users.put(json("user_id", String.valueOf(s.userId), "name", s.name, "role", s.role,
                    "role_id", ROLE_IDS.getOrDefault(s.role, 0), "alive", s.alive));
        return json("error", g.winner == 0, "winner", g.winner, "users", users, "history", String.join("\n", g.history));
    }

    /** get_best_players {chat_room_id}: the winners, those still in the game first, then the rest; three at most. */
    private JSONObject bestPlayers(User u, Game g) {
        List<Seat> seats = new ArrayList<>(g.seats.values());
        seats.sort((a, b) -> score(g, b) - score(g, a));
        JSONArray list = new JSONArray();
        for (Seat s : seats.subList(0, Math.min(3, seats.size()))) {
            User su = server.user(s.userId);
            list.put(json("user_id", String.valueOf(s.userId), "name", s.name, "score", score(g, s),
                    "level", su == null ? 1 : su.level, "image", orNull(su == null ? null : su.image)));
        }
        return json("error", g.winner == 0, "users", list);
    }

    private static int score(Game g, Seat s) {
        return (s.side() == g.winner ? 2 : 0) + (s.alive ? 1 : 0);
    }

    private JSONObject storeStickers(User u) {
        JSONArray list = new JSONArray();
        Set<Integer> own = stickersOwned.getOrDefault(u.id, Set.of());
        for (Map.Entry<Integer, Integer> e : stickerPrices.entrySet())
            list.put(json("id", e.getKey(), "price", own.contains(e.getKey()) ? -e.getValue() : e.getValue()));
        return json("error", false, "stickers", list);
    }

    /** purchase_sticker {sticker_id}: result 1 bought, 0 not enough coins, 2 owned already. */
    private JSONObject purchaseSticker(User u, int id) {
        Integer price = stickerPrices.get(id);
        if (price == null)
            return json("error", true, "message", "No such sticker");
        Set<Integer> own = stickersOwned.computeIfAbsent(u.id, k -> new HashSet<>());
        if (own.contains(id))
            return json("error", false, "result", 2, "message", "You have this sticker");
        if (u.points < price)
            return json("error", false, "result", 0, "message", "You do not have enough coins");
        u.points -= price;
        own.add(id);
        return json("error", false, "result", 1, "message", "The sticker is yours");
    }

    /** user_info {user_id_info}: another player's card. */
    private JSONObject userInfo(User o) {
        if (o == null)
            return json("error", true, "message", "No such user");
        return json("error", false, "user", json("user_id", String.valueOf(o.id), "name", orNull(o.name),
                "bio", o.bio, "image", orNull(o.image), "level", o.level, "hide_level", o.hideLevel,
                "num_game", o.numGame, "win_as_mafia", o.winAsMafia, "win_as_civilian", o.winAsCivilian,
                "num_like", o.numLike, "num_trophy", o.numTrophy, "blue_tick", o.blueTick));
    }

    /** add_tip {user_id_to, num_tips}: tips go from the user to another; a game they share hears of it (35). */
    private JSONObject addTip(User u, User to, int tips) {
        if (to == null || to == u || tips <= 0 || tips > u.tip)
            return json("error", true, "message", "You do not have enough tips");
        u.tip -= tips;
        to.tip += tips;
        Game g = gameOf(u);
        if (g != null && g.seats.containsKey(to.id) && !g.chatRoomId.equals("0"))
            server.push(g.chatRoomId, json("flag", 35, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(u.id),
                    "user_id_m", String.valueOf(to.id), "user_name", u.name, "num_tips", tips));
        return json("error", false, "message", "Your tip was given");
    }

    /** set_like {user_id_to, type (1 like, 2 dislike), chat_room_id}: once a player; the game hears of it (17). */
    private final Map<String, Integer> likes = new HashMap<>();

    private JSONObject like(User u, User to, int type) {
        if (to == null || to == u || (type != 1 && type != 2))
            return json("error", true, "message", "You cannot rate this player");
        if (likes.putIfAbsent(u.id + "," + to.id, type) != null)
            return json("error", true, "message", "You rated this player already");
        if (type == 1)
            to.numLike++;
        for (Game g : games.values())
            if (g.seats.containsKey(u.id) && g.seats.containsKey(to.id))
                server.push(g.chatRoomId, json("flag", 17, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(u.id),
                        "user_id_m", String.valueOf(to.id), "user_name", u.name, "like_type", type));
        return json("error", false, "message", type == 1 ? "You liked this player" : "You disliked this player");
    }
}
