// Stand-in game server for tests and tries: the voice rooms' own routes and state, answered from memory. It plays no game.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameRoutes.Game;
import com.garsario.mafiaonline.stubserver.GameRoutes.Seat;
import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static com.garsario.mafiaonline.stubserver.GameServer.json;
import static com.garsario.mafiaonline.stubserver.GameServer.parse;

/**
 * The voice rooms play on GameRoutes' tables and games; this keeps what only they have: the
 * supervisor, the speaking turns, the two defenders of a defence vote, the pause, and the
 * audience's bets and ratings. fetch_voice_room seats a player at the room's table (or makes the
 * user the table's supervisor), as the lobby's entry check does for a text room. It plays no game:
 * a test or a person trying the app gives the floor (turn) and names the defenders (defend); the
 * players pass the floor on (next_speech) and the supervisor hands it to a seat. Each change is
 * pushed to the room with END_SUB_STATUS (29); live sound (flag 22) is relayed by GameServer.
 */
public class VoiceRoutes {

    /** A voice table's or game's own state. Seats are named by their number, users by their id. */
    public static class Voice {
        /** The supervisor's user id, 0 for none. */
        public int supervisor;
        /** The seat speaking now and the one speaking next, 0 for none; the phase they belong to. */
        public int speaker, next, status = -1;
        /** The seats that have spoken in this phase. */
        public final Set<Integer> spoken = new HashSet<>();
        /** The two defenders' user ids in a defence vote, 0 for none. */
        public int defender1, defender2;
        public boolean paused;
        /** Each viewer's bet (1 mafia, 2 citizens, 3 independent) and ratings ("id:score,..."). */
        public final Map<Integer, Integer> bets = new LinkedHashMap<>();
        public final Map<Integer, String> rates = new LinkedHashMap<>();
        /** Each player's rating of the supervisor, 1 to 5. */
        public final Map<Integer, Integer> supervisorRates = new LinkedHashMap<>();
    }

    private final GameServer server;
    /** By table or game (a table becomes its game when it starts). */
    public final Map<Game, Voice> rooms = new HashMap<>();

    VoiceRoutes(GameServer server) {
        this.server = server;
        server.route("fetch_voice_room/_ID_", c -> server.signedIn(c, u -> voiceRoom(c, u)));
        server.route("next_speech/_ID_", c -> inGame(c, this::nextSpeech));
        server.route("accept_challenge/_ID_", c -> inGame(c, (u, g) -> acceptChallenge(u, g, parse(c.get("user_id_challenge")))));
        server.route("end_status_voice/_ID_", c -> inGame(c, (u, g) -> {
            g.endStatusReports.put(u.id, parse(c.get("status")));
            return state(json("error", false), g);
        }));
        server.route("pause_game/_ID_", c -> inGame(c, (u, g) -> pause(u, g, true)));
        server.route("resume_game/_ID_", c -> inGame(c, (u, g) -> pause(u, g, false)));
        server.route("update_supervisor_position/_ID_", c -> inGame(c, (u, g) -> position(u, g, parse(c.get("position")))));
        server.route("supervisor_info/_ID_", c -> inGame(c, this::supervisorInfo));
        server.route("supervisor_user/_ID_", c -> inGame(c, (u, g) -> rateSupervisor(u, g, parse(c.get("rate")))));
        server.route("get_all_viewers/_ID_", c -> inGame(c, this::viewers));
        server.route("add_audience_bet/_ID_", c -> inGame(c, (u, g) -> bet(u, g, parse(c.get("side")))));
        server.route("add_audience_rate/_ID_", c -> inGame(c, (u, g) -> rate(u, g, c.get("rates"))));
    }

    // ---------------------------------------------------------------- calls for tests and tries

    /** The voice state of a table or game; a new phase starts with no speaker and no defenders. */
    public synchronized Voice of(Game g) {
        Voice v = rooms.computeIfAbsent(g, k -> new Voice());
        if (v.status != g.status) {
            v.status = g.status;
            v.speaker = v.next = v.defender1 = v.defender2 = 0;
            v.spoken.clear();
        }
        return v;
    }

    /** Gives the floor to the seat with this number; the next living seat that has not spoken follows. */
    public void turn(String chatRoomId, int number) {
        synchronized (server) {
            Game g = server.games.games.get(chatRoomId);
            Voice v = of(g);
            v.speaker = number;
            v.next = following(g, v, number);
            push(g);
        }
    }

    /** Names the two players a defence vote is between. */
    public void defend(String chatRoomId, int userId1, int userId2) {
        synchronized (server) {
            Game g = server.games.games.get(chatRoomId);
            Voice v = of(g);
            v.defender1 = userId1;
            v.defender2 = userId2;
            push(g);
        }
    }

    // ---------------------------------------------------------------- routes

    /** A running or ended game (by chat_room_id) that the user plays, supervises or watches. */
    JSONObject inGame(Call c, java.util.function.BiFunction<User, Game, JSONObject> answer) {
        return server.signedIn(c, u -> {
            Game g = server.games.games.get(c.get("chat_room_id"));
            if (g == null || !g.seats.containsKey(u.id) && !g.audience.contains(u.id) && of(g).supervisor != u.id)
                return json("error", true, "message", "You are not in this room");
            return answer.apply(u, g);
        });
    }

    /**
     * fetch_voice_room {chat_room_id, room_code, owner_id, enter_option}: "0" seats a player at the
     * room's table (enter_option 1), or makes the user the supervisor of the table or of the game
     * it supervises (2); a game's id opens it for its players, supervisor and audience. The answer
     * is the text room's, with the voice state and whether each seat has spoken.
     */
    private JSONObject voiceRoom(Call c, User u) {
        String id = c.get("chat_room_id");
        Game g;
        if (!id.isEmpty() && !id.equals("0"))
            g = server.games.games.get(id);
        else if ("2".equals(c.get("enter_option")))
            g = supervise(u, parse(c.get("room_code")));
        else {
            // a private voice room (10) at its owner's table
            int code = parse(c.get("room_code"));
            server.games.join(u, code, code == 10 ? server.lobby.privateRooms.get(parse(c.get("owner_id"))) : null);
            g = server.games.gameOf(u);
        }
        if (g == null)
            return json("error", true, "message", "This room has another supervisor");
        Voice v = of(g);
        boolean supervisor = v.supervisor == u.id;
        if (!g.seats.containsKey(u.id) && !supervisor && !g.audience.contains(u.id))
            return json("error", true, "message", "You are not in this room");
        JSONObject room = state(server.games.gameRoom(u, g), g);
        JSONArray users = room.optJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject row = users.optJSONObject(i);
            Seat s = g.seats.get(parse(row.optString("user_id")));
            GameServer.put(row, "is_speeched", v.spoken.contains(s.number));
            // the supervisor sees every role
            if (supervisor && !s.role.isEmpty())
                GameServer.put(row, "role", s.role + (s.alive ? "" : "Dead"));
        }
        return room;
    }

    /** The unfinished table or game the user supervises, or the room's table if it has no supervisor. */
    private Game supervise(User u, int roomCode) {
        for (Map.Entry<Game, Voice> e : rooms.entrySet())
            if (e.getValue().supervisor == u.id && e.getKey().winner == 0)
                return e.getKey();
        Game table = server.games.table(roomCode);
        Voice v = of(table);
        if (v.supervisor != 0 || table.seats.containsKey(u.id))
            return null;
        v.supervisor = u.id;
        return table;
    }

    /** A supervisor leaves (remove_waiting, count_exit): its unfinished table or game is free for the next. */
    JSONObject leave(User u) {
        for (Map.Entry<Game, Voice> e : rooms.entrySet())
            if (e.getValue().supervisor == u.id && e.getKey().winner == 0)
                e.getValue().supervisor = 0;
        return json("error", false);
    }

    /** Adds the voice state to an answer or push: the phase, the supervisor, the floor, the defenders. */
    private JSONObject state(JSONObject answer, Game g) {
        Voice v = of(g);
        User sup = server.user(v.supervisor);
        server.games.phase(answer, g);
        for (Object[] kv : new Object[][]{{"supervisor_id", v.supervisor},
                {"supervisor_name", sup == null ? JSONObject.NULL : GameServer.orNull(sup.name)},
                {"paused", v.paused}, {"ongoing_speech_num", v.speaker}, {"next_speech_num", v.next},
                {"defender1_id", v.defender1}, {"defender2_id", v.defender2}, {"num_audience", g.audience.size()}})
            GameServer.put(answer, (String) kv[0], kv[1]);
        return answer;
    }

    private void push(Game g) {
        server.push(g.chatRoomId, state(json("flag", 29, "chat_room_id", g.chatRoomId), g));
    }

    /** The next living seat after this number (wrapping) that has not spoken in this phase, 0 for none. */
    private int following(Game g, Voice v, int number) {
        int best = 0;
        for (Seat s : g.seats.values())
            if (s.alive && !s.left && s.number != number && !v.spoken.contains(s.number)
                    && (best == 0 || rank(s.number, number) < rank(best, number)))
                best = s.number;
        return best;
    }

    private static int rank(int seat, int after) {
        return seat > after ? seat - after : seat + 1000 - after;
    }

    private Seat seatNumbered(Game g, int number) {
        for (Seat s : g.seats.values())
            if (s.number == number && number != 0)
                return s;
        return null;
    }

    private static boolean running(Game g) {
        return !g.chatRoomId.equals("0") && g.winner == 0;
    }

    /** next_speech {chat_room_id}: the speaker (or the supervisor) ends the turn; the next seat speaks. */
    private JSONObject nextSpeech(User u, Game g) {
        Voice v = of(g);
        Seat speaker = seatNumbered(g, v.speaker);
        if (!running(g) || speaker == null || speaker.userId != u.id && v.supervisor != u.id)
            return json("error", true, "message", "It is not your turn");
        v.spoken.add(v.speaker);
        v.speaker = v.next;
        v.next = v.speaker == 0 ? 0 : following(g, v, v.speaker);
        push(g);
        return state(json("error", false), g);
    }

    /**
     * accept_challenge {chat_room_id, user_id_challenge}: the speaker takes a player's challenge,
     * who speaks next; the room sees the acceptance (21, reaction 7 on the challenger).
     */
    private JSONObject acceptChallenge(User u, Game g, int challengerId) {
        Voice v = of(g);
        Seat speaker = seatNumbered(g, v.speaker), challenger = g.seats.get(challengerId);
        if (!running(g) || speaker == null || speaker.userId != u.id)
            return json("error", true, "message", "It is not your turn");
        if (challenger == null || !challenger.alive || challenger == speaker)
            return json("error", true, "message", "This player cannot take the floor");
        v.next = challenger.number;
        server.push(g.chatRoomId, json("flag", 21, "chat_room_id", g.chatRoomId, "reaction", 7,
                "user_id", String.valueOf(challengerId), "user_id_m", String.valueOf(u.id)));
        push(g);
        return state(json("error", false), g);
    }

    /** pause_game / resume_game {chat_room_id}: the supervisor stops or restarts the game; the room hears it (30). */
    private JSONObject pause(User u, Game g, boolean pause) {
        Voice v = of(g);
        if (v.supervisor != u.id || !running(g))
            return json("error", true, "message", "Only the supervisor can do this");
        if (v.paused == pause)
            return json("error", true, "message", pause ? "The game is paused already" : "The game is not paused");
        v.paused = pause;
        server.push(g.chatRoomId, json("flag", 30, "chat_room_id", g.chatRoomId, "paused", pause,
                "message", pause ? "The supervisor paused the game" : "The supervisor resumed the game"));
        return state(json("error", false), g);
    }

    /** update_supervisor_position {chat_room_id, position}: the supervisor gives the floor to the seat with this number. */
    private JSONObject position(User u, Game g, int number) {
        Voice v = of(g);
        Seat s = seatNumbered(g, number);
        if (v.supervisor != u.id || !running(g))
            return json("error", true, "message", "Only the supervisor can do this");
        if (s == null || !s.alive)
            return json("error", true, "message", "This player cannot take the floor");
        v.speaker = number;
        v.next = following(g, v, number);
        push(g);
        return state(json("error", false), g);
    }

    /** supervisor_info {chat_room_id}: who supervises the game and how the players rated them. */
    private JSONObject supervisorInfo(User u, Game g) {
        Voice v = of(g);
        User sup = server.user(v.supervisor);
        if (sup == null)
            return json("error", true, "message", "This game has no supervisor");
        int sum = 0;
        for (int r : v.supervisorRates.values())
            sum += r;
        int n = v.supervisorRates.size();
        return json("error", false, "supervisor", json("user_id", String.valueOf(sup.id), "name", GameServer.orNull(sup.name),
                "level", sup.level, "reputation", sup.reputation, "rate", n == 0 ? 0 : (double) sum / n, "num_rates", n));
    }

    /** supervisor_user {chat_room_id, rate}: a player rates the game's supervisor (1 to 5), once a game. */
    private JSONObject rateSupervisor(User u, Game g, int rate) {
        Voice v = of(g);
        if (v.supervisor == 0 || !g.seats.containsKey(u.id))
            return json("error", true, "message", "You cannot rate this supervisor");
        if (rate < 1 || rate > 5)
            return json("error", true, "message", "Choose a rating from 1 to 5");
        if (v.supervisorRates.putIfAbsent(u.id, rate) != null)
            return json("error", true, "message", "You rated this supervisor already");
        return json("error", false, "message", "Thank you for your rating");
    }

    /** get_all_viewers {chat_room_id}: the game's audience with their bets. */
    private JSONObject viewers(User u, Game g) {
        JSONArray list = new JSONArray();
        for (int id : g.audience) {
            User w = server.user(id);
            list.put(json("user_id", String.valueOf(id), "user_name", w == null ? JSONObject.NULL : GameServer.orNull(w.name),
                    "level", w == null ? 1 : w.level, "especial_type", w == null ? 0 : w.especialType,
                    "bet_side", of(g).bets.getOrDefault(id, 0)));
        }
        return json("error", false, "viewers", list);
    }

    /** add_audience_bet {chat_room_id, side (1 mafia, 2 citizens, 3 independent)}: one bet a viewer, while the game runs; GameRoutes.end pays it. */
    private JSONObject bet(User u, Game g, int side) {
        Voice v = of(g);
        if (!g.audience.contains(u.id) || !running(g))
            return json("error", true, "message", "Only the audience of a running game can bet");
        if (side < 1 || side > 3)
            return json("error", true, "message", "Choose a side");
        if (v.bets.putIfAbsent(u.id, side) != null)
            return json("error", true, "message", "You have bet on this game already");
        return json("error", false, "message", "Your bet is placed");
    }

    /** add_audience_rate {chat_room_id, rates "user_id:score,..." (1 to 5)}: a viewer rates players of the game. */
    private JSONObject rate(User u, Game g, String rates) {
        if (!g.audience.contains(u.id))
            return json("error", true, "message", "Only the audience can rate the players");
        StringBuilder kept = new StringBuilder();
        for (String pair : rates.split(",")) {
            String[] kv = pair.split(":");
            if (kv.length != 2 || !g.seats.containsKey(parse(kv[0])) || parse(kv[1]) < 1 || parse(kv[1]) > 5)
                continue;
            kept.append(kept.length() == 0 ? "" : ",").append(parse(kv[0])).append(':').append(parse(kv[1]));
        }
        if (kept.length() == 0)
            return json("error", true, "message", "Rate at least one player");
        of(g).rates.put(u.id, kept.toString());
        return json("error", false, "message", "Your ratings are saved");
    }
}
