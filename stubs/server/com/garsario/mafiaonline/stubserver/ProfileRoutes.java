// Stand-in game server for tests and tries: a user's records (trophies, missions, reputation, game
// history) and the guide's video links, answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.garsario.mafiaonline.stubserver.GameServer.json;

/**
 * What TrophyMissionActivity, ReputationActivity, GuidanceActivity and AllGamesActivity read: the
 * trophies a user has won, the missions page, the reputation history with each entry's details,
 * the role video links and the games a user has played.
 */
public class ProfileRoutes {

    /** A trophy of the catalog; image is a base64 PNG or null. */
    public static class Trophy {
        public final int id;
        public String name, explain, image;
        public boolean multiple;

        Trophy(int id, String name, String explain, boolean multiple, int rgb) {
            this.id = id;
            this.name = name;
            this.explain = explain;
            this.multiple = multiple;
            this.image = solidPng(rgb);
        }
    }

    /** A mission: done once a user's progress reaches goal, paying reward coins. */
    public static class Mission {
        public final String name;
        public final int goal, reward;

        public Mission(String name, int goal, int reward) {
            this.name = name;
            this.goal = goal;
            this.reward = reward;
        }
    }

    /** One change of a user's reputation; createAt is "yyyy-MM-dd HH:mm:ss". */
    public static class Reputation {
        public final int id, change;
        public final String name, details, createAt;

        Reputation(int id, String name, int change, String details, String createAt) {
            this.id = id;
            this.name = name;
            this.change = change;
            this.details = details;
            this.createAt = createAt;
        }
    }

    /**
     * One game as the history shows it. situation: 0 ended, above 0 running, below 0 cut off;
     * mafiaWin: the winning side (1 mafia, 2 citizens, 3 independent); winnerId -1 when no coins
     * were given; guard and god ids -1 when none was chosen.
     */
    public static class Game {
        public int id;
        public String finishDate, role, reason = "";
        public int mafiaWin, situation, roomCode, point, mafiaCoin, civilianCoin, independentCoin,
                nostraMafiaPlay, slaughterStatus, winnerId = -1, guardSelectedId = -1, godSelectedId = -1;

        public Game(String finishDate, String role, int roomCode, int situation, int mafiaWin) {
            this.finishDate = finishDate;
            this.role = role;
            this.roomCode = roomCode;
            this.situation = situation;
            this.mafiaWin = mafiaWin;
        }
    }

    /** The page MissionsFragment posts to on the support host. */
    static final String MISSIONS_PAGE = "/missions/missions.php";

    private final GameServer server;
    /** The trophy catalog by id. */
    public final Map<Integer, Trophy> trophies = new LinkedHashMap<>();
    /** By user id: how many times the user has won each trophy (by trophy id). */
    public final Map<Integer, Map<Integer, Integer>> won = new HashMap<>();
    /** By user id: the trophies won since the user last looked at the list. */
    private final Map<Integer, Set<Integer>> unseen = new HashMap<>();
    public final List<Mission> missions = new ArrayList<>();
    /** By user id: the progress made in each mission (by name). */
    public final Map<Integer, Map<String, Integer>> progress = new HashMap<>();
    /** By user id: the reputation history, oldest first. */
    public final Map<Integer, List<Reputation>> reputations = new HashMap<>();
    /** The guide's video link of each role, by role id. */
    public final Map<Integer, String> videoLinks = new LinkedHashMap<>();
    /** By user id: the games played, oldest first. */
    public final Map<Integer, List<Game>> games = new HashMap<>();
    private int nextReputationId = 1, nextGameId = 1;

    ProfileRoutes(GameServer server) {
        this.server = server;
        trophy(new Trophy(1, "First win", "Win your first game.", false, 0xFFC107));
        trophy(new Trophy(2, "Veteran", "Play 100 games.", false, 0x8D6E63));
        trophy(new Trophy(3, "Sharp eye", "Find a mafia member as the Sheriff; won again each time.", true, 0x1E88E5));
        trophy(new Trophy(4, "Survivor", "Stay alive to the end of a game; won again each time.", true, 0x43A047));
        missions.add(new Mission("Play 3 games", 3, 300));
        missions.add(new Mission("Win a game as mafia", 1, 500));
        missions.add(new Mission("Follow 5 players", 5, 200));
        server.route("trophy_list/_ID_", this::trophyList);
        server.route("all_reputations/_ID_", this::allReputations);
        server.route("reputation_info/_ID_", this::reputationInfo);
        server.route("get_video_links", this::videoLinks);
        server.route("chat_rooms_all/_ID_", this::allGames);
        server.page(MISSIONS_PAGE, this::missionsPage);
    }

    private void trophy(Trophy trophy) {
        trophies.put(trophy.id, trophy);
    }

    // ---------------------------------------------------------------- state for tests and tries

    /** The user wins the trophy (once more); the lobby shows the trophy alert until the list is seen. */
    public void awardTrophy(int userId, int trophyId) {
        synchronized (server) {
            won.computeIfAbsent(userId, k -> new LinkedHashMap<>()).merge(trophyId, 1, Integer::sum);
            unseen.computeIfAbsent(userId, k -> new HashSet<>()).add(trophyId);
            server.user(userId).hasTrophy = true;
        }
    }

    /** Records a reputation change now and applies it to the user; returns the entry's id. */
    public int addReputation(int userId, String name, int change, String details) {
        synchronized (server) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            Reputation entry = new Reputation(nextReputationId++, name, change, details, now);
            reputations.computeIfAbsent(userId, k -> new ArrayList<>()).add(entry);
            User user = server.user(userId);
            user.reputation += change;
            user.reputationDiff += change;
            return entry.id;
        }
    }

    /** Adds a game to the user's history and counts it; returns its id. */
    public int addGame(int userId, Game game) {
        synchronized (server) {
            game.id = nextGameId++;
            games.computeIfAbsent(userId, k -> new ArrayList<>()).add(game);
            server.user(userId).numGame++;
            return game.id;
        }
    }

    /**
     * Records each player's game of a game that GameRoutes.end ended (and counted): its role as it
     * ended, the winner, the room's price and prizes, the coins won (winnerId -1 for none) and the
     * Nostradamus's side.
     */
    void gameEnded(GameRoutes.Game ended) {
        synchronized (server) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            LobbyRoutes.RoomInfo room = server.lobby.rooms.get(ended.roomCode);
            for (GameRoutes.Seat s : ended.seats.values()) {
                if (server.user(s.userId) == null)
                    continue;
                Game game = new Game(now, s.role + (s.alive ? "" : "Dead"), ended.roomCode, 0, ended.winner);
                if (room != null) {
                    game.point = room.point;
                    game.mafiaCoin = room.mafiaCoins;
                    game.civilianCoin = room.civilianCoins;
                    game.independentCoin = room.independentCoins;
                }
                game.winnerId = ended.coins.getOrDefault(s.userId, 0) > 0 ? s.userId : -1;
                game.nostraMafiaPlay = s.nostraSide == 1 ? 1 : 0;
                game.id = nextGameId++;
                games.computeIfAbsent(s.userId, k -> new ArrayList<>()).add(game);
            }
        }
    }

    // ---------------------------------------------------------------- routes

    /**
     * trophy_list/{uid} {user_token,last_trophy_id}: the user's trophies (visible_trophies) and
     * the rest of the catalog (trophies). Images go only with trophies newer than last_trophy_id;
     * the app keeps the older ones. The list counts as seen.
     */
    private JSONObject trophyList(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null || !String.valueOf(u.id).equals(c.pathId))
            return json("expire", true, "error", true);
        int lastId;
        try {
            lastId = Integer.parseInt(c.get("last_trophy_id").trim());
        } catch (NumberFormatException e) {
            lastId = 0;
        }
        Map<Integer, Integer> mine = won.getOrDefault(u.id, Map.of());
        Set<Integer> fresh = unseen.getOrDefault(u.id, Set.of());
        JSONArray visible = new JSONArray(), others = new JSONArray();
        for (Trophy t : trophies.values()) {
            int number = mine.getOrDefault(t.id, 0);
            (number > 0 ? visible : others).put(json("id", t.id, "name", t.name, "number", number,
                    "is_multiple", t.multiple ? 1 : 0, "explain", t.explain,
                    "image", t.id > lastId && t.image != null ? t.image : "null",
                    "is_visible", number > 0 ? 1 : 0, "is_new", fresh.contains(t.id) ? 1 : 0));
        }
        unseen.remove(u.id);
        u.hasTrophy = false;
        return json("expire", false, "error", false, "trophies", others, "visible_trophies", visible);
    }

    /** all_reputations/{uid}: the user's reputation history, newest first; the change counts as seen. */
    private JSONObject allReputations(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error", true);
        JSONArray list = new JSONArray();
        List<Reputation> history = reputations.getOrDefault(u.id, List.of());
        for (int i = history.size() - 1; i >= 0; i--) {
            Reputation r = history.get(i);
            list.put(json("id", r.id, "name", r.name, "create_at", r.createAt, "reputation", r.change));
        }
        u.reputationDiff = 0;
        return json("error", false, "reputations", list);
    }

    /** reputation_info/{uid} {user_token,reputation_id}: the details of one of the user's entries. */
    private JSONObject reputationInfo(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null || !String.valueOf(u.id).equals(c.pathId))
            return json("expire", true, "error", true);
        for (Reputation r : reputations.getOrDefault(u.id, List.of()))
            if (String.valueOf(r.id).equals(c.get("reputation_id").trim()))
                return json("expire", false, "error", false, "message", r.details);
        return json("expire", false, "error", true, "message", "");
    }

    /** get_video_links: each role's video link. */
    private JSONObject videoLinks(Call c) {
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, String> link : videoLinks.entrySet())
            list.put(json("role_id", link.getKey(), "role_link", link.getValue()));
        return json("error", false, "link_list", list);
    }

    /** chat_rooms_all/{uid}: the user's games, newest first. */
    private JSONObject allGames(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error", true, "message", "No such user");
        JSONArray list = new JSONArray();
        List<Game> played = games.getOrDefault(u.id, List.of());
        for (int i = played.size() - 1; i >= 0; i--) {
            Game g = played.get(i);
            list.put(json("id", g.id, "finish_date", g.finishDate, "role", g.role, "reason", g.reason,
                    "mafia_win", g.mafiaWin, "situation", g.situation, "room_code", g.roomCode,
                    "point", g.point, "mafia_coin", g.mafiaCoin, "civilian_coin", g.civilianCoin,
                    "independent_coin", g.independentCoin, "nostra_mafia_play", g.nostraMafiaPlay,
                    "slaughter_status", g.slaughterStatus, "winner_id", g.winnerId,
                    "guard_selected_id", g.guardSelectedId, "god_selected_id", g.godSelectedId));
        }
        return json("error", false, "games", list);
    }

    /** The missions page, posted {userID,token}: each mission with the user's progress. */
    private String missionsPage(Map<String, String> form) {
        User u = server.session(form.get("token"));
        StringBuilder body = new StringBuilder("<h1>Missions</h1>");
        if (u == null || !String.valueOf(u.id).equals(form.get("userID"))) {
            body.append("<p>Log in again to see your missions.</p>");
        } else {
            Map<String, Integer> mine = progress.getOrDefault(u.id, Map.of());
            body.append("<ul>");
            for (Mission m : missions) {
                int done = Math.min(mine.getOrDefault(m.name, 0), m.goal);
                body.append("<li>").append(GameServer.escape(m.name)).append(": ").append(done).append('/')
                        .append(m.goal).append(done == m.goal ? " done" : "").append(" (")
                        .append(m.reward).append(" coins)</li>");
            }
            body.append("</ul>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Missions</title></head><body>"
                + body + "</body></html>";
    }

    /** A square PNG of one colour, base64: the stand-in's trophy art. */
    private static String solidPng(int rgb) {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++)
            for (int x = 0; x < 32; x++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
