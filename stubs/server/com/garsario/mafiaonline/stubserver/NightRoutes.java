// Stand-in game server for tests and tries: the games' role actions, answered from GameRoutes' games. It plays no game.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameRoutes.Game;
import com.garsario.mafiaonline.stubserver.GameRoutes.Seat;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.garsario.mafiaonline.stubserver.GameServer.json;
import static com.garsario.mafiaonline.stubserver.GameServer.parse;

/**
 * The role actions of the text rooms' games: each role's choice (kept in Game.night, by role), the
 * gunman's guns and their shots, the dynamite and the poison, bribes, wills (GameRoutes keeps and
 * pushes them) and the last-move cards. A choice is taken from the player who has the role, while
 * alive, in its phase: the night (status step 3), or the day's vote for the mayor (2). The answers
 * tell the player what the choice shows (the detective: mafia or not, the hacker and the genius:
 * the role); the choices that others hear of are pushed to them. Nothing is resolved: a test ends
 * the night with GameRoutes' calls (kill, nextPhase) and votes a player out with voteOut.
 */
public class NightRoutes {

    /** Each role's route, its role, the players it names and the push that tells of it (0 none). */
    private static final Object[][] ACTIONS = {
            {"add_doctor_vote", "Doctor", 1, 0}, {"add_doctor_mafia_vote", "MafiaDoctor", 1, 0},
            {"add_police_vote", "Police", 1, 0}, {"add_sniper_vote", "Sniper", 1, 0},
            {"mafia_killer_choice", "MafiaKiller", 1, 11}, {"check_hacker_option", "Hacker", 1, 0},
            {"genius_option", "Genius", 1, 0}, {"check_joker_option", "MafiaJoker", 1, 19},
            {"check_wizard_option", "MafiaWizard", 1, 18}, {"check_guard_option", "Guard", 1, 0},
            {"check_thief_option", "MafiaThief", 2, 0}, {"check_spy_option", "MafiaSpy", 1, 0},
            {"check_mayor_option", "Mayor", 1, 0}, {"check_mason_option", "Mason", 1, 23},
            {"check_investigator_option", "Investigator", 2, 0}, {"check_interrogator_option", "Interrogator", 1, 0},
            {"check_hunter_option", "Hunter", 1, 0}, {"check_constantine_option", "Constantine", 1, 0},
            {"check_kane_option", "Kane", 1, 32}, {"check_zodiac_option", "Zodiac", 1, 0},
            {"check_jack_option", "JackSparrow", 1, 0}, {"check_nostradamus_option", "Nostradamus", 3, 0},
            {"slaughter_choice", "Slaughter", 1, 34}, {"professor_choice", "Professor", 1, 0},
            {"set_as_traitor", "Traitor", 1, 0}, {"check_poison_option", "MafiaPoison", 1, 0},
            {"check_dynamite_option", "MafiaDynamite", 1, 28}, {"check_gunman_option", "Gunman", 2, 0}};
    /** The last-move cards by Config.last_move_* id (1 to 14). */
    public static final String[] CARDS = {"Disclosure of identity", "Giving a gun", "Inquiry", "Silence", "Slaughter",
            "Census", "Moving the dynamite", "Moving the poison", "Bye", "Revealing one alive", "Digging a grave",
            "Protected citizen", "Beautiful mind", "Antidote"};
    /** Jack Sparrow's talismans: one is spent with each choice. */
    static final int TALISMANS = 2;

    private final GameServer server;

    NightRoutes(GameServer server) {
        this.server = server;
        GameRoutes games = server.games;
        for (Object[] a : ACTIONS)
            server.route(a[0] + "/_ID_", c -> games.inRoom(c, (u, g) -> choose(g, g.seats.get(u.id), (String) a[1],
                    (int) a[2], (int) a[3], c.get("choice"), c.get("option"))));
        server.route("jack_talismans/_ID_", c -> games.inRoom(c, (u, g) ->
                json("error", false, "talismans", TALISMANS - g.seats.get(u.id).uses)));
        server.route("mason_explode/_ID_", c -> games.inRoom(c, (u, g) -> explode(g, g.seats.get(u.id), c.get("choice"))));
        server.route("add_nostradamus_side/_ID_", c -> games.inRoom(c, (u, g) -> nostradamusSide(g, g.seats.get(u.id), parse(c.get("side")))));
        server.route("check_gun_option/_ID_", c -> games.inRoom(c, (u, g) -> shoot(g, g.seats.get(u.id), c.get("choice"))));
        server.route("defuse_dynamite/_ID_", c -> games.inRoom(c, (u, g) -> defuse(g, g.seats.get(u.id), parse(c.get("wire")))));
        server.route("check_bribe_amount/_ID_", c -> games.inRoom(c, (u, g) -> bribe(g, u, c.get("choice"))));
        server.route("check_bribe_offer/_ID_", c -> games.inRoom(c, (u, g) -> answerBribe(g.seats.get(u.id), true)));
        server.route("set_bribe_reject/_ID_", c -> games.inRoom(c, (u, g) -> answerBribe(g.seats.get(u.id), false)));
        server.route("get_last_moves/_ID_", c -> games.inRoom(c, (u, g) -> cards(g)));
        server.route("set_last_move/_ID_", c -> games.inRoom(c, (u, g) -> playCard(g, g.seats.get(u.id), parse(c.get("position")))));
        server.route("get_user_last_move/_ID_", c -> games.inRoom(c, (u, g) -> playedCard(g, parse(c.get("user_id_move")))));
    }

    // ---------------------------------------------------------------- calls for tests and tries

    /** The day's vote takes the player out: the room hears of it, and the player chooses a last-move card (31). */
    public void voteOut(String chatRoomId, int userId) {
        synchronized (server) {
            server.games.kill(chatRoomId, userId);
            server.push(chatRoomId, json("flag", 31, "chat_room_id", chatRoomId, "user_id", String.valueOf(userId), "card_id", 0));
        }
    }

    // ---------------------------------------------------------------- what the seats' answer shows

    /** A seat's row: the viewer's own gun (shot_type) and, to a mason, the masons. */
    void row(JSONObject row, Seat viewer, Seat s) {
        GameServer.put(row, "shot_type", s == viewer ? s.gun : 0);
        User u = server.user(s.userId);
        GameServer.put(row, "gun_id", u == null ? "0" : u.gunId);
        // a supervisor or a viewer (no seat) sees no mason
        boolean masons = viewer != null && (viewer.mason || viewer.role.equals("Mason"));
        GameServer.put(row, "is_mason", masons && (s.mason || s.role.equals("Mason")));
    }

    /**
     * The room: who holds the dynamite; to the mafia the poisoned and the god's choice; to the
     * guard its choice; a bribe offered to the viewer. A viewer with no seat (a supervisor, the
     * audience) sees only the dynamite.
     */
    JSONObject state(JSONObject answer, Game g, Seat viewer) {
        GameServer.put(answer, "dynamite_id", g.dynamite);
        if (viewer == null)
            return answer;
        if (viewer.mafia())
            GameServer.put(answer, "poison_id", g.poison);
        if (viewer.mafia() && g.night.containsKey("MafiaGod"))
            GameServer.put(answer, "god_id", firstId(g.night.get("MafiaGod")));
        if (viewer.role.equals("Guard") && g.night.containsKey("Guard"))
            GameServer.put(answer, "guard_id", firstId(g.night.get("Guard")));
        Seat from = g.seats.get(viewer.bribeFrom);
        if (from != null)
            GameServer.put(answer, "bribe", json("user_id", String.valueOf(from.userId), "name", from.name, "amount", viewer.bribeAmount));
        return answer;
    }

    // ---------------------------------------------------------------- routes

    /** {choice: ids joined with ",", option: the dynamite's wire or the gunman's guns}: a role's choice. */
    private synchronized JSONObject choose(Game g, Seat me, String role, int n, int flag, String choice, String option) {
        List<Seat> picks = seats(g, choice);
        boolean constantine = role.equals("Constantine");
        String refusal = !me.role.equals(role) ? "This is not your role"
                : g.winner != 0 || g.status % 10 != (role.equals("Mayor") ? 2 : 3) ? "This is not the time for it"
                : !me.alive ? "You are out of the game"
                : picks == null || picks.size() != n || picks.contains(me) ? "Choose " + n + " other player" + (n == 1 ? "" : "s")
                : picks.stream().anyMatch(s -> s.alive == constantine) ? (constantine ? "This player is still in the game" : "This player is out of the game")
                : role.equals("JackSparrow") && me.uses >= TALISMANS ? "You have no talismans left"
                : (role.equals("Gunman") || role.equals("MafiaDynamite")) && !options(option, role.equals("Gunman") ? 2 : 1) ? "Choose the guns or the wire"
                : null;
        if (refusal != null)
            return json("error", true, "message", refusal);
        me.uses++;
        g.night.put(role, option.isEmpty() ? choice : choice + ";" + option);
        Seat first = picks.get(0);
        JSONObject answer = json("error", false, "message", "Your choice: " + names(picks));
        String news = me.name + " chose " + first.name;
        switch (role) {
            case "Police":
                boolean mafia = first.mafia() && !first.role.equals("MafiaBoss");
                GameServer.put(answer, "result", mafia);
                GameServer.put(answer, "message", first.name + (mafia ? " is mafia" : " is not mafia"));
                break;
            case "Hacker":
            case "Genius":
                GameServer.put(answer, "role_id", GameRoutes.ROLE_IDS.getOrDefault(first.role, 0));
                break;
            case "MafiaSpy":
                GameServer.put(answer, "message", first.name + " is the " + first.role);
                break;
            case "Investigator":
                GameServer.put(answer, "message", names(picks) + (first.side() == picks.get(1).side() ? " are" : " are not") + " on the same side");
                break;
            case "Nostradamus":
                GameServer.put(answer, "message", picks.stream().filter(Seat::mafia).count() + " of " + names(picks) + " are mafia");
                GameServer.put(answer, "side", me.nostraSide);
                break;
            case "Kane":
                news = first.name + " was marked by Kane";
                break;
            case "Slaughter":
                news = first.name + " was marked for slaughter";
                break;
            case "Gunman":
                String[] guns = option.split(",");
                for (int i = 0; i < picks.size(); i++)
                    picks.get(i).gun = parse(guns[i]);
                break;
            case "MafiaDynamite":
                g.dynamite = first.userId;
                g.wire = parse(option);
                news = "A dynamite was planted on " + first.name;
                break;
            case "MafiaPoison":
                g.poison = first.userId;
                break;
            case "MafiaJoker":
                news = "The joker played a trick on you";
                break;
            case "MafiaWizard":
                news = "The wizard cast a spell on you";
                break;
            case "Mason":
                first.mason = true;
                news = first.name + " joined the masons";
                if (first.mafia()) {
                    flag = 27;
                    news = "The masons took in a mafia member and were found out";
                }
                break;
        }
        if (flag != 0) {
            g.history.add(news);
            server.push(g.chatRoomId, json("flag", flag, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(me.userId),
                    "target_id", String.valueOf(first.userId), "message", news), audience(g, flag, first));
        }
        return answer;
    }

    /** Who hears of a choice: the mafia of the killer's, the target of the joker's and the wizard's, the masons of a new mason, everyone of the rest. */
    private java.util.function.IntPredicate audience(Game g, int flag, Seat target) {
        return id -> {
            Seat s = g.seats.get(id);
            return s != null && (flag == 11 ? s.mafia() : flag == 18 || flag == 19 ? s == target
                    : flag != 23 || s.mason || s.role.equals("Mason"));
        };
    }

    /** check_gun_option {choice}: the holder of a gun shoots a player by day; a real gun takes the player out. The room hears of it (16). */
    private synchronized JSONObject shoot(Game g, Seat me, String choice) {
        List<Seat> picks = seats(g, choice);
        String refusal = me.gun == 0 ? "You have no gun"
                : g.winner != 0 || g.status % 10 == 3 ? "Guns are fired by day"
                : oneOther(me, picks);
        if (refusal != null)
            return json("error", true, "message", refusal);
        Seat target = picks.get(0);
        boolean real = me.gun == 1;
        me.gun = 0;
        String news = me.name + " shot " + target.name + (real ? "" : ", but the gun was fake");
        g.history.add(news);
        if (real)
            server.games.kill(g.chatRoomId, target.userId);
        server.push(g.chatRoomId, json("flag", 16, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(me.userId),
                "target_id", String.valueOf(target.userId), "shot_type", real ? 1 : 2, "message", news));
        return json("error", false, "message", news);
    }

    /** defuse_dynamite {wire}: the dynamite's holder cuts a wire; the wrong one takes the holder out. The room hears of it (28). */
    private synchronized JSONObject defuse(Game g, Seat me, int wire) {
        if (g.dynamite != me.userId || g.winner != 0)
            return json("error", true, "message", "You hold no dynamite");
        boolean defused = wire == g.wire;
        g.dynamite = 0;
        String news = defused ? me.name + " defused the dynamite" : "The dynamite went off on " + me.name;
        g.history.add(news);
        if (!defused)
            server.games.kill(g.chatRoomId, me.userId);
        server.push(g.chatRoomId, json("flag", 28, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(me.userId),
                "dynamite_id", 0, "defused", defused, "message", news));
        return json("error", false, "message", news);
    }

    /** Why a living player can't aim at these picks, or null when they are one other living player. */
    private static String oneOther(Seat me, List<Seat> picks) {
        return !me.alive ? "You are out of the game"
                : picks == null || picks.size() != 1 || picks.contains(me) ? "Choose 1 other player"
                : !picks.get(0).alive ? "This player is out of the game" : null;
    }

    /**
     * mason_explode {choice}: at night the mason, instead of taking a player in, explodes and takes
     * that player out of the game along with itself. The room hears of it (27).
     */
    private synchronized JSONObject explode(Game g, Seat me, String choice) {
        List<Seat> picks = seats(g, choice);
        String refusal = !me.role.equals("Mason") ? "This is not your role"
                : g.winner != 0 || g.status % 10 != 3 ? "This is not the time for it"
                : oneOther(me, picks);
        if (refusal != null)
            return json("error", true, "message", refusal);
        Seat target = picks.get(0);
        String news = "The mason exploded and took " + target.name + " out of the game";
        g.history.add(news);
        server.games.kill(g.chatRoomId, target.userId);
        server.games.kill(g.chatRoomId, me.userId);
        server.push(g.chatRoomId, json("flag", 27, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(me.userId),
                "target_id", String.valueOf(target.userId), "message", news));
        return json("error", false, "message", news);
    }

    /** add_nostradamus_side {side: 1 the mafia, 2 the citizens}: the Nostradamus chooses once, while in the game, whom it plays for. */
    private synchronized JSONObject nostradamusSide(Game g, Seat me, int side) {
        String refusal = !me.role.equals("Nostradamus") ? "This is not your role"
                : g.winner != 0 || g.status == 0 || !me.alive ? "This is not the time for it"
                : me.nostraSide != 0 ? "You chose your side already"
                : side != 1 && side != 2 ? "Choose the mafia or the citizens" : null;
        if (refusal != null)
            return json("error", true, "message", refusal);
        me.nostraSide = side;
        return json("error", false, "message", side == 1 ? "You play for the mafia" : "You play for the citizens");
    }

    /** check_bribe_amount {choice}: a mafia member offers a citizen the room's entry price in coins at night; the coins are held until the answer. */
    private synchronized JSONObject bribe(Game g, User u, String choice) {
        Seat me = g.seats.get(u.id);
        List<Seat> picks = seats(g, choice);
        LobbyRoutes.RoomInfo room = server.lobby.rooms.get(g.roomCode);
        int amount = room == null || room.point <= 0 ? 100 : room.point;
        String refusal = !me.mafia() ? "Only the mafia offer bribes"
                : g.winner != 0 || g.status % 10 != 3 ? "This is not the time for it"
                : !me.alive ? "You are out of the game"
                : picks == null || picks.size() != 1 || !picks.get(0).alive ? "Choose 1 player in the game"
                : picks.get(0).mafia() ? "Bribe a citizen"
                : picks.get(0).bribeFrom != 0 ? "This player has an offer already"
                : u.points < amount ? "You do not have enough coins" : null;
        if (refusal != null)
            return json("error", true, "message", refusal);
        u.points -= amount;
        picks.get(0).bribeFrom = me.userId;
        picks.get(0).bribeAmount = amount;
        return json("error", false, "message", "You offered " + amount + " coins to " + picks.get(0).name);
    }

    /** check_bribe_offer (take) / set_bribe_reject: the coins go to the player, or back to the briber. */
    private synchronized JSONObject answerBribe(Seat me, boolean take) {
        if (me.bribeFrom == 0)
            return json("error", true, "message", "Nobody offered you a bribe");
        User to = server.user(take ? me.userId : me.bribeFrom);
        if (to != null)
            to.points += me.bribeAmount;
        String message = take ? "You took " + me.bribeAmount + " coins" : "You turned the bribe down";
        me.bribeFrom = 0;
        me.bribeAmount = 0;
        return json("error", false, "message", message);
    }

    /** The game's deck, dealt at the first call: the fourteen cards in a random order. */
    private static List<Integer> deck(Game g) {
        if (g.deck.isEmpty()) {
            for (int id = 1; id <= CARDS.length; id++)
                g.deck.add(id);
            Collections.shuffle(g.deck);
        }
        return g.deck;
    }

    /** get_last_moves: the deck, face down (id 0) but for the cards played. */
    private synchronized JSONObject cards(Game g) {
        JSONArray list = new JSONArray();
        for (int id : deck(g)) {
            boolean played = g.lastMoves.containsValue(id);
            list.put(json("id", played ? id : 0, "name", played ? CARDS[id - 1] : "", "is_enable", !played));
        }
        return json("error", false, "cards", list);
    }

    /** set_last_move {position}: a player voted out plays the card at that place of the deck, once; the room hears of it (31). */
    private synchronized JSONObject playCard(Game g, Seat me, int position) {
        List<Integer> deck = deck(g);
        String refusal = me.alive || g.winner != 0 ? "Only a player who is out plays a card"
                : g.lastMoves.containsKey(me.userId) ? "You played your card already"
                : position < 0 || position >= deck.size() ? "No such card"
                : g.lastMoves.containsValue(deck.get(position)) ? "This card was played" : null;
        if (refusal != null)
            return json("error", true, "message", refusal);
        int id = deck.get(position);
        g.lastMoves.put(me.userId, id);
        g.history.add(me.name + " played " + CARDS[id - 1]);
        server.push(g.chatRoomId, json("flag", 31, "chat_room_id", g.chatRoomId, "user_id", String.valueOf(me.userId), "card_id", id));
        return json("error", false, "message", "You played " + CARDS[id - 1]);
    }

    /** get_user_last_move {user_id_move}: the card that player played. */
    private synchronized JSONObject playedCard(Game g, int userId) {
        Integer id = g.lastMoves.get(userId);
        if (id == null)
            return json("error", true, "message", "No card was played");
        return json("error", false, "card_id", id, "name", CARDS[id - 1], "user_name", g.seats.get(userId).name);
    }

    // ---------------------------------------------------------------- helpers

    /** The seats of these ids, or null when one is not in the game. */
    private static List<Seat> seats(Game g, String ids) {
        List<Seat> picks = new ArrayList<>();
        for (String id : ids.split(",")) {
            Seat s = g.seats.get(parse(id));
            if (s == null || picks.contains(s))
                return null;
            picks.add(s);
        }
        return picks;
    }

    /** n choices, each 1 or 2. */
    private static boolean options(String option, int n) {
        String[] parts = option.split(",");
        if (parts.length != n)
            return false;
        for (String p : parts)
            if (parse(p) != 1 && parse(p) != 2)
                return false;
        return true;
    }

    private static String names(List<Seat> seats) {
        List<String> names = new ArrayList<>();
        for (Seat s : seats)
            names.add(s.name);
        return String.join(", ", names);
    }

    private static int firstId(String choice) {
        return parse(choice.split("[,;]")[0]);
    }
}
