// Stand-in game server for tests and tries: the leaderboards' routes, answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.garsario.mafiaonline.stubserver.GameServer.json;
import static com.garsario.mafiaonline.stubserver.GameServer.parse;

/**
 * What LeadersBaseActivity's tabs load and do: the boards by type with the user's own score, the
 * sponsors, the help texts, the teams ("ekips"), Instagram follows of sponsors
 * and reports of listed players.
 */
public class LeadersRoutes {

    /** One board of leader_board_all/{type}: the scores of this period, and of the last one. */
    public static class Board {
        final String listKey, scoreKey;
        final boolean lastLeaderFirst;
        /** Score by user id. */
        public final Map<Integer, Integer> scores = new HashMap<>();
        /** Last period's scores by user id; the day, week and two-week boards send its leader (or an empty entry) first. */
        public final Map<Integer, Integer> lastScores = new HashMap<>();

        Board(String listKey, String scoreKey, boolean lastLeaderFirst) {
            this.listKey = listKey;
            this.scoreKey = scoreKey;
            this.lastLeaderFirst = lastLeaderFirst;
        }
    }

    /** A team as the ekips search lists it. */
    public static class Ekip {
        public final int id;
        public String name, image;
        public int point, blueTick;

        public Ekip(int id, String name, int point) {
            this.id = id;
            this.name = name;
            this.point = point;
        }
    }

    /** One report of a listed player. */
    public static class Report {
        public final int reporter, reported, type;

        Report(int reporter, int reported, int type) {
            this.reporter = reporter;
            this.reported = reported;
            this.type = type;
        }
    }

    private final GameServer server;
    /** The boards by the type the tabs ask for. */
    public final Map<Integer, Board> boards = new LinkedHashMap<>();
    /** Sponsors' amounts by user id, per period of leader_board/sponsor/{period} ("week", "total"). */
    public final Map<String, Map<Integer, Integer>> sponsors = new HashMap<>();
    /** Instagram ids by user id; "0" goes out for a sponsor with none. */
    public final Map<Integer, String> instagramIds = new HashMap<>();
    /** Who followed a sponsor on Instagram through the sponsor tabs: follower ids by sponsor id. */
    public final Map<Integer, Set<Integer>> instagramFollowers = new HashMap<>();
    /** Help texts by hint id. */
    public final Map<Integer, String> hints = new HashMap<>();
    public final List<Ekip> ekips = new ArrayList<>();
    /** How many ekips one ekips_list call gives. */
    public int ekipsPage = 10;
    public final List<Report> reports = new ArrayList<>();

    LeadersRoutes(GameServer server) {
        this.server = server;
        boards.put(2, new Board("leaders", "point", true));
        boards.put(3, new Board("leaders", "point", true));
        boards.put(4, new Board("leaders", "level", false));
        boards.put(5, new Board("good_leaders", "num_like", false));
        boards.put(6, new Board("leaders", "point", true));
        boards.put(7, new Board("popular_leaders", "num_like_day", false));
        boards.put(8, new Board("supervisor_leaders", "num_repute", false));
        boards.put(9, new Board("mission_leaders", "num_mission", false));
        boards.put(10, new Board("spectators_leaders", "spectator_point", false));
        server.route("leader_board_all/_ID_", this::board);
        server.route("user_score/_ID_", this::userScore);
        server.route("get_hints/_ID_", this::hint);
        server.route("leader_board/sponsor/_ID_", this::sponsorBoard);
        server.route("follow_on_instagram/_ID_", this::followOnInstagram);
        server.route("user_report/_ID_", this::userReport);
        server.route("ekips_list/_ID_", this::ekipsList);
    }

    /** User ids by score, highest first (then by id). */
    private static List<Integer> ranking(Map<Integer, Integer> scores) {
        List<Integer> ids = new ArrayList<>(scores.keySet());
        ids.sort(Comparator.comparing((Integer id) -> -scores.get(id)).thenComparing(id -> id));
        return ids;
    }

    /** A listed player, with one more key (the score, the Instagram id...). */
    private JSONObject row(int userId, String key, Object value) {
        User u = server.user(userId);
        return json("user_id", String.valueOf(userId), "name", GameServer.orNull(u == null ? null : u.name),
                "image", GameServer.orNull(u == null ? null : u.image), "blue_tick", u == null ? 0 : u.blueTick,
                key, value);
    }

    /** leader_board_all/{type}: the board's players by score; day, week and two-week put last period's leader first. */
    private JSONObject board(Call c) {
        Board board = boards.get(parse(c.pathId));
        if (board == null)
            return json("error", true);
        JSONArray list = new JSONArray();
        // The app reads the first entry as last period's leader: with none, an empty entry (user 0) stands there.
        if (board.lastLeaderFirst) {
            int last = board.lastScores.isEmpty() ? 0 : ranking(board.lastScores).get(0);
            list.put(row(last, board.scoreKey, board.lastScores.getOrDefault(last, 0)));
        }
        for (int id : ranking(board.scores))
            list.put(row(id, board.scoreKey, board.scores.get(id)));
        return json("error", false, board.listKey, list);
    }

    /** user_score/{uid} {user_token,type}: the user's score on that board. */
    private JSONObject userScore(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        Board board = boards.get(parse(c.get("type")));
        if (board == null)
            return json("expire", false, "error", true);
        return json("expire", false, "error", false, "score", String.valueOf(board.scores.getOrDefault(u.id, 0)));
    }

    /** get_hints/{id}: a help text. */
    private JSONObject hint(Call c) {
        String message = hints.get(parse(c.pathId));
        return message == null ? json("error", true) : json("error", false, "message", message);
    }

    /** leader_board/sponsor/{period}: that period's sponsors by amount, with their Instagram ids. */
    private JSONObject sponsorBoard(Call c) {
        Map<Integer, Integer> amounts = sponsors.get(c.pathId);
        if (amounts == null)
            return json("error", true);
        JSONArray list = new JSONArray();
        for (int id : ranking(amounts))
            list.put(row(id, "instagram_id", instagramIds.getOrDefault(id, "0")));
        return json("error", false, "sponsor_leaders", list);
    }

    /** follow_on_instagram/{uid} {follow_user_id,instagram_id,user_token}: records a follow of a sponsor's Instagram id. */
    private JSONObject followOnInstagram(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        User sponsor = server.byId(c.get("follow_user_id"));
        if (sponsor == null || !c.get("instagram_id").equals(instagramIds.get(sponsor.id)))
            return json("expire", false, "error", true);
        instagramFollowers.computeIfAbsent(sponsor.id, k -> new HashSet<>()).add(u.id);
        return json("expire", false, "error", false);
    }

    /**
     * user_report/{uid} {user_token,user_id_report,reason[,chat_room_id]}: a report of a listed
     * player (dialog 33) or of a player in a game (dialog 5); one per reporter and player.
     */
    private JSONObject userReport(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        User reported = server.byId(c.get("user_id_report"));
        int type = parse(c.get("reason"));
        if (reported == null || type <= 0)
            return json("expire", false, "error", true, "message", "Please choose a reason");
        for (Report r : reports)
            if (r.reporter == u.id && r.reported == reported.id)
                return json("expire", false, "error", true, "message", "You have reported this player already");
        reports.add(new Report(u.id, reported.id, type));
        return json("expire", false, "error", false, "message", "Thank you, your report was sent");
    }

    /** ekips_list/{uid} {offset,name}: the ekips whose name holds the text, by points, one page from offset. */
    private JSONObject ekipsList(Call c) {
        String name = c.get("name").trim().toLowerCase(Locale.ROOT);
        List<Ekip> found = new ArrayList<>();
        for (Ekip e : ekips)
            if (e.name.toLowerCase(Locale.ROOT).contains(name))
                found.add(e);
        found.sort(Comparator.comparing((Ekip e) -> -e.point).thenComparing(e -> e.id));
        int offset = Math.max(0, parse(c.get("offset")));
        JSONArray list = new JSONArray();
        for (Ekip e : found.subList(Math.min(offset, found.size()), Math.min(offset + ekipsPage, found.size())))
            list.put(json("ekip_id", String.valueOf(e.id), "ekip_name", e.name, "image", GameServer.orNull(e.image),
                    "ekip_point", e.point, "blue_tick", e.blueTick));
        return json("error", false, "ekips", list);
    }
}
