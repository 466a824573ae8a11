// Stand-in game server for tests and tries: a plain in-memory stand-in, not the real game server.
package com.garsario.mafiaonline.stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves the app's HTTP API under /gcm_chat/v1 (form fields in, JSON out), the support page at
 * the root (Config.SUPPORT_HOST) and the WebSocket (MyApplication.WS_ADDRESS) on one port of
 * 127.0.0.1. Everything lives in memory: users, sessions, coins, followers, rooms and messages.
 * Routes are registered by their EndPoints path; a path whose last segment (or, in a three-part
 * path, middle one) is an id is registered with "_ID_" in its place and the handler reads the id
 * from the call. Each area of the app has
 * its routes and their state in a class of its own beside this one (LobbyRoutes, ...), which
 * registers them through route(), and its pages of the support host through page().
 */
public class GameServer {

    /** One account, a phone user or a guest. */
    public static class User {
        public final int id;
        public String phone;
        public String password;
        public String device;
        public boolean guest;
        public String name;
        public String bio = "";
        public String image;
        public int level = 1;
        public int points;
        public int bucks;
        public int tip;
        public int numGame, winAsMafia, winAsCivilian, numLike, numMission, numTrophy, cupCounter;
        public int hideLevel, blueTick, aliasChangeNumber;
        public String tombstoneId = "0", gunId = "0", starId = "0";
        public final Set<Integer> followers = new HashSet<>();
        public final Set<Integer> following = new HashSet<>();
        /** Ids of the users who asked to follow this one and wait for an answer. */
        public final Set<Integer> requests = new HashSet<>();
        /** VIP tier (0 none, 1 VIP, 2-3 CIP, 4-7 Premium) and its end, "yyyy-MM-dd HH:mm:ss" or "". */
        public int especialType;
        public String especialEx = "";
        public int reputation, reputationDiff, numWheel, unreadMessages;
        public boolean hasBuy, hasTrophy, showHelp;
        /** Whether the user enters rooms with its location (get_initial_data's active_location). */
        public boolean activeLocation;
        /** Whether the user is in a game now, and the public room (code) or game (chat_room_id) it is in. */
        public boolean inGame;
        public int roomCode;
        public String chatRoomId = "0";
        String smsCode;
        String token;
        long tokenIssuedAt;

        User(int id) {
            this.id = id;
        }
    }

    /** A chat room of the real-time channel: the sockets in it and the frames sent to it. */
    static class Room {
        final Set<WebSocket> members = new HashSet<>();
        final List<String> messages = new ArrayList<>();
    }

    /** One HTTP call as a route sees it. */
    static class Call {
        final String method;
        final String pathId;
        final Map<String, String> form;

        Call(String method, String pathId, Map<String, String> form) {
            this.method = method;
            this.pathId = pathId;
            this.form = form;
        }

        String get(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }
    }

    private static final String API = "/gcm_chat/v1/";

    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Call, JSONObject>> routes = new HashMap<>();
    /** HTML pages of the support host by path, each given the posted form. */
    private final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<WebSocket, String> socketRoom = new HashMap<>();
    /** The user of each socket, from the user_id and live user_token of its frames. */
    private final Map<WebSocket, User> socketUser = new HashMap<>();
    private int nextUserId = 1;
    private long sessionLifetimeMillis = Long.MAX_VALUE;
    private String guestLoginsClosed = null;
    private boolean printCodes = false;

    /** The lobby's routes and state: initial data, rooms, entry, private and live rooms, wheel, bucks, audience. */
    public final LobbyRoutes lobby = new LobbyRoutes(this);
    /** The follow routes and state: followers, following, requests, removed users, people. */
    public final FollowRoutes follow = new FollowRoutes(this);
    /** The leaderboards' routes and state: boards, sponsors, hints, ekips, reports. */
    public final LeadersRoutes leaders = new LeadersRoutes(this);
    /** The store's grants, free box, gift-code check, checkout tokens and tip page. */
    public final StoreRoutes store = new StoreRoutes(this);
    /** Trophies, missions, reputation history, the guide's video links and game history. */
    public final ProfileRoutes records = new ProfileRoutes(this);
    /** Private chats and ekips: conversations, messages, blocks, members; pushes new messages. */
    public final MessageRoutes messages = new MessageRoutes(this);
    /** The game rooms' routes and state: tables, games, seats, roles, phases, votes, the end. */
    public final GameRoutes games = new GameRoutes(this);
    /** Role actions, the gun, dynamite and poison, bribes and last-move cards of the games. */
    public final NightRoutes nights = new NightRoutes(this);
    /** The settings screen's routes and state; set_name also serves the lobby's first name. */
    public final SettingsRoutes settings = new SettingsRoutes(this);
    /** The voice rooms' own routes and state: supervisor, speaking turns, defenders, pause, audience's bets and ratings. */
    public final VoiceRoutes voice = new VoiceRoutes(this);

    public GameServer() {
        routes.put("user_login", this::userLogin);
        routes.put("user/check_password", this::checkPassword);
        routes.put("user/verify_code", this::verifyCode);
        routes.put("user/verifying_password", this::verifyingPassword);
        routes.put("user/clear_password", this::clearPassword);
        routes.put("user/check_login_guest", this::checkLoginGuest);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Registers a route by its EndPoints path, "_ID_" standing for a trailing id. */
    void route(String path, Function<Call, JSONObject> handler) {
        routes.put(path, handler);
    }

    /** Registers a page of the support host by its path. */
    void page(String path, Function<Map<String, String>, String> handler) {
        pages.put(path, handler);
    }

    // ---------------------------------------------------------------- life cycle

    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** http://127.0.0.1:port, no trailing slash: the value for Config.BASE_IP, BASE_IMAGE_IP and SUPPORT_HOST. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The value for MyApplication.WS_ADDRESS. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    public void close() throws IOException {
        server.shutdown();
    }

    // ---------------------------------------------------------------- state for tests and tries

    /** Adds a phone user; a null password means none. Returns the user's id. */
    public synchronized int addUser(String phone, String password) {
        User user = newUser();
        user.phone = phone;
        user.password = password;
        return user.id;
    }

    /** The user with this id, or null; tests and tries may change its public fields. */
    public synchronized User user(int id) {
        return users.get(id);
    }

    /** The code last "sent" by SMS to this phone, or null. */
    public synchronized String smsCode(String phone) {
        User user = byPhone(phone);
        return user == null ? null : user.smsCode;
    }

    public synchronized boolean hasPassword(String phone) {
        User user = byPhone(phone);
        return user != null && user.password != null;
    }

    /** Sessions older than this expire; 0 expires every session at its first use. */
    public synchronized void setSessionLifetime(long millis) {
        sessionLifetimeMillis = millis;
    }

    /** Refuses guest logins with this message; null opens them again. */
    public synchronized void closeGuestLogins(String message) {
        guestLoginsClosed = message;
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse answer(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")))
            return new MockResponse().withWebSocketUpgrade(new Member());
        String path = request.getRequestUrl().encodedPath();
        Map<String, String> form = parseForm(request.getBody().readUtf8());
        if (path.equals("/") || path.isEmpty())
            return html(supportPage(form));
        Function<Map<String, String>, String> page = pages.get(path);
        if (page != null)
            synchronized (this) {
                return html(page.apply(form));
            }
        if (path.startsWith(MessageRoutes.PV_IMAGES))
            synchronized (this) {
                return messages.picture(path.substring(MessageRoutes.PV_IMAGES.length()));
            }
        if (!path.startsWith(API))
            return new MockResponse().setResponseCode(404);
        String route = path.substring(API.length());
        String pathId = null;
        Function<Call, JSONObject> handler = routes.get(route);
        int slash = route.lastIndexOf('/');
        if (handler == null && slash > 0) {
            pathId = route.substring(slash + 1);
            handler = routes.get(route.substring(0, slash) + "/_ID_");
        }
        // an id in the middle of the path, as in chat_room/_ID_/vote
        int mid = route.indexOf('/');
        if (handler == null && mid > 0 && slash > mid) {
            pathId = route.substring(mid + 1, slash);
            handler = routes.get(route.substring(0, mid) + "/_ID_" + route.substring(slash));
        }
        if (handler == null)
            return new MockResponse().setResponseCode(404);
        JSONObject body;
        synchronized (this) {
            body = handler.apply(new Call(request.getMethod(), pathId, form));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null || body.isEmpty())
            return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0)
                continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static MockResponse html(String page) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    /** The support page; a POST with a live userID/token greets that user. */
    private synchronized String supportPage(Map<String, String> form) {
        User user = session(form.get("token"));
        String who = "";
        if (user != null && String.valueOf(user.id).equals(form.get("userID")))
            who = "<p>User " + user.id + (user.name == null ? "" : " (" + escape(user.name) + ")") + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Support</title></head><body>"
                + "<h1>Support</h1>" + who
                + "<p>This is the stand-in server's support page.</p>"
                + "</body></html>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- state helpers

    User newUser() {
        User user = new User(nextUserId++);
        users.put(user.id, user);
        return user;
    }

    User byPhone(String phone) {
        for (User user : users.values())
            if (phone != null && phone.equals(user.phone))
                return user;
        return null;
    }

    User byId(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    String issueToken(User user) {
        if (user.token != null)
            sessions.remove(user.token);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes)
            token.append(String.format("%02x", b));
        user.token = token.toString();
        user.tokenIssuedAt = System.currentTimeMillis();
        sessions.put(user.token, user);
        return user.token;
    }

    /** The user of a live session, or null; an expired session is dropped. */
    User session(String token) {
        User user = token == null ? null : sessions.get(token);
        if (user != null && System.currentTimeMillis() - user.tokenIssuedAt >= sessionLifetimeMillis) {
            sessions.remove(token);
            user.token = null;
            return null;
        }
        return user;
    }

    /** A new four-digit code "sent" by SMS to this phone; printed when trying the app by hand. */
    String newSmsCode(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        if (printCodes)
            System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    static JSONObject json(Object... keysAndValues) {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            put(obj, (String) keysAndValues[i], keysAndValues[i + 1]);
        return obj;
    }

    /** The user of the call's session when it is the user the path names, else null. */
    User caller(Call c) {
        User u = session(c.get("user_token"));
        return u != null && String.valueOf(u.id).equals(c.pathId) ? u : null;
    }

    /** The answer's keys from the caller's user, with "expire": false; a dead session gets "expire": true. */
    JSONObject signedIn(Call c, Function<User, JSONObject> answer) {
        User u = caller(c);
        if (u == null)
            return expired();
        JSONObject a = answer.apply(u);
        put(a, "expire", false);
        return a;
    }

    /** What a route answers a dead session: the app then goes back to login. */
    static JSONObject expired() {
        return json("expire", true, "error", true);
    }

    /** A whole number from a form field, 0 when it is none. */
    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static void put(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object orNull(String s) {
        return s == null ? JSONObject.NULL : s;
    }

    /** The profile object the login answers carry. */
    static JSONObject profile(User u) {
        return json("user_id", String.valueOf(u.id), "name", orNull(u.name), "level", u.level,
                "points", u.points, "bucks", u.bucks, "tip", u.tip, "bio", u.bio,
                "num_game", u.numGame, "win_as_mafia", u.winAsMafia, "win_as_civilian", u.winAsCivilian,
                "num_like", u.numLike, "num_mission", u.numMission, "num_trophy", u.numTrophy,
                "num_followers", u.followers.size(), "num_following", u.following.size(),
                "hide_level", u.hideLevel, "cup_counter", u.cupCounter,
                "alias_change_number", u.aliasChangeNumber, "tombstone_id", u.tombstoneId,
                "gun_id", u.gunId, "star_id", u.starId, "blue_tick", u.blueTick,
                "user_token", orNull(u.token), "image", orNull(u.image));
    }

    // ---------------------------------------------------------------- routes

    /** check_password {phone}: whether that phone's account has a password. */
    private JSONObject checkPassword(Call c) {
        User user = byPhone(c.get("phone"));
        return json("error", false, "has_password", user != null && user.password != null,
                "user_id", user == null ? "0" : String.valueOf(user.id));
    }

    /** user_login {phone,...}: finds or creates the phone's account and "sends" it a new code. */
    private JSONObject userLogin(Call c) {
        String phone = c.get("phone").trim();
        if (phone.isEmpty())
            return json("error", true, "code", 2);
        User user = byPhone(phone);
        if (user == null) {
            user = newUser();
            user.phone = phone;
        }
        user.device = c.get("mac_ip");
        user.smsCode = newSmsCode(phone);
        return json("error", false, "user_id", String.valueOf(user.id));
    }

    /** verify_code {code,user_id}: a matching code opens a session. */
    private JSONObject verifyCode(Call c) {
        User user = byId(c.get("user_id"));
        if (user == null || user.smsCode == null || !user.smsCode.equals(c.get("code").trim()))
            return json("error", true);
        user.smsCode = null;
        issueToken(user);
        return json("error", false, "user", profile(user));
    }

    /** verifying_password {password,user_id,...}: a matching password opens a session. */
    private JSONObject verifyingPassword(Call c) {
        User user = byId(c.get("user_id"));
        if (user == null || user.password == null || !user.password.equals(c.get("password")))
            return json("error", true);
        user.device = c.get("mac_ip");
        issueToken(user);
        return json("error", false, "user", profile(user));
    }

    /** clear_password {user_id,user_token}: drops the password of the session's user. */
    private JSONObject clearPassword(Call c) {
        User user = session(c.get("user_token"));
        if (user == null)
            return json("expire", true, "error", true);
        if (!String.valueOf(user.id).equals(c.get("user_id").trim()))
            return json("expire", false, "error", true);
        user.password = null;
        return json("expire", false, "error", false);
    }

    /** check_login_guest {version_code,mac_ip,phone_model,store}: the device's guest account. */
    private JSONObject checkLoginGuest(Call c) {
        if (guestLoginsClosed != null)
            return json("error", false, "user_id", 0, "message", guestLoginsClosed);
        String device = c.get("mac_ip");
        User user = null;
        for (User u : users.values())
            if (u.guest && !device.isEmpty() && device.equals(u.device))
                user = u;
        if (user == null) {
            user = newUser();
            user.guest = true;
            user.device = device;
        }
        issueToken(user);
        return json("error", false, "user_id", user.id, "user", profile(user), "message", "");
    }

    // ---------------------------------------------------------------- WebSocket

    /**
     * One socket. A JSON text frame puts the socket in the room of its chat_room_id and goes to
     * the room's other members ("command":"all_and_me" also echoes it to the sender). Frames
     * that are not JSON objects are ignored.
     */
    private class Member extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JSONObject frame;
            try {
                frame = new JSONObject(text);
            } catch (JSONException e) {
                return;
            }
            List<WebSocket> targets = new ArrayList<>();
            synchronized (GameServer.this) {
                messages.frame(socket, frame);
                String roomId = games.roomKey(frame);
                if (roomId.isEmpty())
                    return;
                User user = session(frame.optString("user_token", null));
                if (user != null && String.valueOf(user.id).equals(frame.optString("user_id")))
                    socketUser.put(socket, user);
                String old = socketRoom.put(socket, roomId);
                if (old != null && !old.equals(roomId))
                    leave(socket, old);
                Room room = rooms.computeIfAbsent(roomId, k -> new Room());
                room.members.add(socket);
                text = games.heard(roomId, socketUser.get(socket), frame, text);
                if (text == null)
                    return;
                room.messages.add(text);
                boolean mafia = "mafia".equals(frame.optString("command"));
                for (WebSocket other : room.members)
                    if ((other != socket || "all_and_me".equals(frame.optString("command")) || mafia)
                            && (!mafia || games.isMafia(roomId, socketUser.get(other))))
                        targets.add(other);
            }
            for (WebSocket target : targets)
                target.send(text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            gone(socket);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            gone(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            gone(socket);
        }

        private void gone(WebSocket socket) {
            synchronized (GameServer.this) {
                messages.gone(socket);
                String roomId = socketRoom.remove(socket);
                User user = socketUser.remove(socket);
                if (roomId != null) {
                    leave(socket, roomId);
                    games.left(roomId, user);
                }
            }
        }
    }

    private void leave(WebSocket socket, String roomId) {
        Room room = rooms.get(roomId);
        if (room != null)
            room.members.remove(socket);
    }

    /** Sends a frame to every socket in the room (a chat_room_id, or GameRoutes.roomKey's name of a table). */
    synchronized void push(String roomId, JSONObject frame) {
        Room room = rooms.get(roomId);
        if (room != null)
            for (WebSocket socket : room.members)
                socket.send(frame.toString());
    }

    /** Sends a frame to the room's sockets of the users that pass the test. */
    synchronized void push(String roomId, JSONObject frame, java.util.function.IntPredicate to) {
        Room room = rooms.get(roomId);
        if (room != null)
            for (WebSocket socket : room.members)
                if (socketUser.containsKey(socket) && to.test(socketUser.get(socket).id))
                    socket.send(frame.toString());
    }

    /** The users whose sockets are in the room now. */
    public synchronized Set<Integer> online(String roomId) {
        Set<Integer> ids = new HashSet<>();
        Room room = rooms.get(roomId);
        if (room != null)
            for (WebSocket socket : room.members)
                if (socketUser.containsKey(socket))
                    ids.add(socketUser.get(socket).id);
        return ids;
    }

    // ---------------------------------------------------------------- trying the app

    /** Starts the stand-in and prints where to point the app; SMS codes are printed as sent. */
    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer();
        server.printCodes = true;
        server.start();
        System.out.println("Config.BASE_IP = Config.BASE_IMAGE_IP = Config.SUPPORT_HOST = " + server.baseUrl());
        System.out.println("EndPoints.BASE_PV_IMAGE_URL = " + server.baseUrl() + MessageRoutes.PV_IMAGES + "_ID_");
        System.out.println("MyApplication.WS_ADDRESS = " + server.wsUrl());
        Thread.currentThread().join();
    }
}
