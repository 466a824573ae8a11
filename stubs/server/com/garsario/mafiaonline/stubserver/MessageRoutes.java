// Stand-in game server for tests and tries: private chats and ekips (groups), answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.WebSocket;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.garsario.mafiaonline.stubserver.GameServer.json;
import static com.garsario.mafiaonline.stubserver.GameServer.parse;
import static com.garsario.mafiaonline.stubserver.GameServer.expired;
import static com.garsario.mafiaonline.stubserver.GameServer.orNull;

/**
 * What MessengerListActivity, MessageRoomActivity and ChooseContactsActivity call: the
 * conversation list, the messages of a private chat or an ekip (text, reply, picture, voice clip;
 * edit, delete, clear), blocks, last seen, and the ekips with their members and switches. A new
 * message is pushed over the WebSocket to the sockets of its addressees (flag 13 for a private
 * chat, 33 for an ekip); a socket belongs to the user whose live user_token a frame of it carries.
 * Ekip ids start above GROUP_ID_BASE, as the app tells them from user ids.
 */
public class MessageRoutes {

    public static final int GROUP_ID_BASE = 1000000000;
    /** Rows of a page of messages, and the rows the conversation list adds to those the app holds. */
    public static final int PAGE = 20;
    static final int FLAG_MESSAGE_ROOM = 13, FLAG_EKIP_ROOM = 33;
    /** Where EndPoints.BASE_PV_IMAGE_URL points: {PV_IMAGES}{ekip or user id}_{image_id}.jpeg. */
    static final String PV_IMAGES = "/image_sc/";

    /** One message; to is a user id or an ekip id. Exactly one of text, image and voice is set. */
    public static class Message {
        public final int id, from, to;
        public String text, image, voice, createdAt;
        public int replyTo;

        Message(int id, int from, int to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    /** One ekip: its owner is a member. */
    public static class Ekip {
        public final int id, owner;
        public String name, image, createdAt;
        public boolean lock, alert;
        public final Set<Integer> members = new LinkedHashSet<>();

        Ekip(int id, int owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    private final GameServer server;
    public final List<Message> messages = new ArrayList<>();
    public final Map<Integer, Ekip> ekips = new LinkedHashMap<>();
    /** Per user, the users it has blocked. */
    public final Map<Integer, Set<Integer>> blocked = new HashMap<>();
    /** Pictures and voice clips by the name the app gave them. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Per user and conversation, the newest message id the user has seen. */
    private final Map<Integer, Map<Integer, Integer>> seen = new HashMap<>();
    /** Per user and conversation, the newest message id the user has cleared from its history. */
    private final Map<Integer, Map<Integer, Integer>> cleared = new HashMap<>();
    private final Map<Integer, String> lastSeen = new HashMap<>();
    private final Map<Integer, Set<WebSocket>> sockets = new HashMap<>();
    private int nextMessageId = 101, nextEkipId = GROUP_ID_BASE + 1;

    MessageRoutes(GameServer server) {
        this.server = server;
        server.route("contacts_list/_ID_", this::contactsList);
        server.route("message_room_last_id/_ID_", this::messageRoom);
        server.route("message_room/_ID_/message", c -> send(c, false));
        server.route("message_room_reply/_ID_", c -> send(c, true));
        server.route("edit_message/_ID_", this::editMessage);
        server.route("delete_message/_ID_", this::deleteMessage);
        server.route("write_pv_image/_ID_", c -> sendFile(c, "image"));
        server.route("write_pv_voice/_ID_", c -> sendFile(c, "voice"));
        server.route("pv_img/_ID_", c -> file(c, "image"));
        server.route("pv_voice/_ID_", c -> file(c, "voice"));
        server.route("pv_user_last_seen/_ID_", this::lastSeen);
        server.route("set_block/_ID_", c -> block(c, true));
        server.route("set_unblock/_ID_", c -> block(c, false));
        server.route("clear_message_history/_ID_", this::clearHistory);
        server.route("create_ekip/_ID_", this::createEkip);
        server.route("ekip_members/_ID_", this::ekipMembers);
        server.route("ekip_info/_ID_", this::ekipInfo);
        server.route("remove_group/_ID_", this::removeGroup);
        server.route("left_group/_ID_", this::leftGroup);
        server.route("alert_ekip_status/_ID_", c -> ekipSwitch(c, false));
        server.route("lock_ekip_status/_ID_", c -> ekipSwitch(c, true));
    }

    // ---------------------------------------------------------------- state for tests and tries

    /** Stores a text message from one user to a user or an ekip and pushes it, as the app's send does. */
    public Message send(int from, int to, String text) {
        synchronized (server) {
            Message m = add(from, to);
            m.text = text;
            push(m);
            return m;
        }
    }

    /** Stores a voice clip from one user to a user or an ekip and pushes it. */
    public Message sendVoice(int from, int to, String name, byte[] clip) {
        synchronized (server) {
            files.put(name, clip);
            Message m = add(from, to);
            m.voice = name;
            push(m);
            return m;
        }
    }

    // ---------------------------------------------------------------- the socket side

    /** Whether a socket of this user is open and has named its user. */
    public boolean online(int user) {
        synchronized (server) {
            return !sockets.getOrDefault(user, Set.of()).isEmpty();
        }
    }

    /** Called with each JSON frame: a frame with a live user_token binds its socket to that user. */
    void frame(WebSocket socket, JSONObject frame) {
        User u = server.session(frame.optString("user_token", null));
        if (u != null) {
            sockets.computeIfAbsent(u.id, k -> new HashSet<>()).add(socket);
            lastSeen.remove(u.id);
        }
    }

    /** Called when a socket is gone: its user was last seen now, unless another socket is open. */
    void gone(WebSocket socket) {
        for (Map.Entry<Integer, Set<WebSocket>> e : sockets.entrySet())
            if (e.getValue().remove(socket) && e.getValue().isEmpty())
                lastSeen.put(e.getKey(), now());
    }

    private void push(Message m) {
        boolean ekip = m.to > GROUP_ID_BASE;
        JSONObject frame = json("flag", ekip ? FLAG_EKIP_ROOM : FLAG_MESSAGE_ROOM, "user_name", orNull(server.users.get(m.from).name));
        JSONObject row = row(m);
        for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String key = keys.next();
            GameServer.put(frame, key, row.opt(key));
        }
        GameServer.put(frame, "user_id_m", String.valueOf(m.to));
        String text = frame.toString();
        for (int user : ekip ? ekips.get(m.to).members : Set.of(m.to))
            if (user != m.from)
                for (WebSocket socket : sockets.getOrDefault(user, Set.of()))
                    socket.send(text);
    }

    // ---------------------------------------------------------------- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JSONObject refused(String message) {
        return json("expire", false, "error", true, "message", message);
    }

    private static JSONObject done() {
        return json("expire", false, "error", false);
    }

    private Message add(int from, int to) {
        Message m = new Message(nextMessageId++, from, to);
        m.createdAt = now();
        messages.add(m);
        refreshUnread();
        return m;
    }

    private Message message(int id) {
        for (Message m : messages)
            if (m.id == id)
                return m;
        return null;
    }

    /** The conversation a message is in, as this user sees it: the ekip, or the other user. */
    private static int conversation(Message m, int user) {
        return m.to > GROUP_ID_BASE || m.to != user ? m.to : m.from;
    }

    private boolean visible(Message m, int user) {
        boolean in = m.to > GROUP_ID_BASE ? ekips.containsKey(m.to) && ekips.get(m.to).members.contains(user)
                : m.from == user || m.to == user;
        return in && m.id > mark(cleared, user, conversation(m, user));
    }

    private static int mark(Map<Integer, Map<Integer, Integer>> marks, int user, int conversation) {
        return marks.getOrDefault(user, Map.of()).getOrDefault(conversation, 0);
    }

    private static void setMark(Map<Integer, Map<Integer, Integer>> marks, int user, int conversation, int id) {
        marks.computeIfAbsent(user, k -> new HashMap<>()).merge(conversation, id, Math::max);
    }

    /** Keeps each user's unread count (the lobby's mail badge) in step with the messages. */
    private void refreshUnread() {
        for (User u : server.users.values()) {
            u.unreadMessages = 0;
            for (Message m : messages)
                if (m.from != u.id && visible(m, u.id) && m.id > mark(seen, u.id, conversation(m, u.id)))
                    u.unreadMessages++;
        }
    }

    private String name(int id) {
        if (id > GROUP_ID_BASE)
            return ekips.containsKey(id) ? ekips.get(id).name : null;
        User u = server.users.get(id);
        return u == null ? null : u.name;
    }

    private JSONObject row(Message m) {
        User sender = server.users.get(m.from);
        Message quoted = m.replyTo == 0 ? null : message(m.replyTo);
        return json("message_id", String.valueOf(m.id), "user_id", String.valueOf(m.from),
                "name", orNull(sender.name), "message", orNull(m.text), "image", orNull(m.image),
                "voice", orNull(m.voice), "image_id", imageId(sender),
                "created_at", m.createdAt, "reply_message_id", String.valueOf(m.replyTo),
                "reply_text", quoted == null ? JSONObject.NULL : orNull(quoted.text),
                "reply_user_name", quoted == null ? JSONObject.NULL : orNull(name(quoted.from)));
    }

    /** Why this user may not write to that user or ekip now, or null when it may. */
    private String cannotWrite(User u, int to) {
        if (to > GROUP_ID_BASE) {
            Ekip e = ekips.get(to);
            if (e == null || !e.members.contains(u.id))
                return "You are not a member of this ekip.";
            if (e.lock && e.owner != u.id)
                return "This ekip is locked: only its owner writes.";
            return null;
        }
        if (to == u.id || !server.users.containsKey(to))
            return "This user was not found.";
        if (blocked.getOrDefault(u.id, Set.of()).contains(to))
            return "You have blocked this user.";
        if (blocked.getOrDefault(to, Set.of()).contains(u.id))
            return "This user has blocked you.";
        return null;
    }

    // ---------------------------------------------------------------- conversations and messages

    /**
     * contacts_list/{uid} {offset,user_token}: the user's conversations, newest first; offset is
     * how many rows the app holds, and the answer holds those and one page more, since the app
     * replaces its rows with it.
     */
    private JSONObject contactsList(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Map<Integer, Message> newest = new LinkedHashMap<>();
        for (Message m : messages)
            if (visible(m, u.id))
                newest.put(conversation(m, u.id), m);
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<Integer, Message> e : newest.entrySet())
            rows.add(new Object[]{e.getKey(), e.getValue().id, e.getValue().createdAt});
        for (Ekip e : ekips.values())
            if (e.members.contains(u.id) && !newest.containsKey(e.id))
                rows.add(new Object[]{e.id, 0, e.createdAt});
        rows.sort((a, b) -> b[2].equals(a[2]) ? Integer.compare((int) b[1], (int) a[1]) : ((String) b[2]).compareTo((String) a[2]));
        JSONArray list = new JSONArray();
        int limit = Math.max(0, parse(c.get("offset"))) + PAGE;
        for (Object[] r : rows.subList(0, Math.min(limit, rows.size()))) {
            int other = (int) r[0];
            int mine = mark(seen, u.id, other), firstUnread = 0;
            for (Message m : messages)
                if (firstUnread == 0 && m.from != u.id && m.id > mine && visible(m, u.id) && conversation(m, u.id) == other)
                    firstUnread = m.id;
            String image = other > GROUP_ID_BASE ? ekips.get(other).image
                    : imageId(server.users.get(other));
            list.put(json("user_id", String.valueOf(other), "name", orNull(name(other)),
                    "image_id", image == null ? "0" : image, "last_date", r[2],
                    "last_seen_message_id", String.valueOf(firstUnread == 0 ? 0 : Math.max(mine, firstUnread - 1)),
                    "target_last_seen_id", String.valueOf(other > GROUP_ID_BASE ? 0 : mark(seen, other, u.id)),
                    "has_blue_tick", other > GROUP_ID_BASE ? 0 : server.users.get(other).blueTick));
        }
        return json("expire", false, "error", false, "messenger", list);
    }

    /**
     * message_room_last_id/{uid} {user_token,user_id_m,last_id}: the page of messages before
     * last_id ("0" the newest), oldest first; the newest page marks the conversation as seen.
     */
    private JSONObject messageRoom(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        int other = parse(c.get("user_id_m")), before = parse(c.get("last_id"));
        if (other > GROUP_ID_BASE ? !ekips.containsKey(other) || !ekips.get(other).members.contains(u.id)
                : !server.users.containsKey(other))
            return refused("This chat was not found.");
        List<Message> page = new ArrayList<>();
        for (Message m : messages)
            if (visible(m, u.id) && conversation(m, u.id) == other && (before == 0 || m.id < before))
                page.add(m);
        page = page.subList(Math.max(0, page.size() - PAGE), page.size());
        if (before == 0 && !page.isEmpty()) {
            setMark(seen, u.id, other, page.get(page.size() - 1).id);
            refreshUnread();
        }
        JSONArray rows = new JSONArray();
        for (Message m : page)
            rows.put(row(m));
        return json("expire", false, "error", false, "messages", rows,
                "is_block", blocked.getOrDefault(u.id, Set.of()).contains(other));
    }

    /** message_room/{uid}/message {user_token,user_id_m,message}, message_room_reply/{uid} also {reply_message_id}. */
    private JSONObject send(Call c, boolean reply) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        int to = parse(c.get("user_id_m"));
        String why = cannotWrite(u, to);
        if (why == null && c.get("message").trim().isEmpty())
            why = "The message is empty.";
        Message quoted = reply ? message(parse(c.get("reply_message_id"))) : null;
        if (why == null && reply && (quoted == null || !visible(quoted, u.id) || conversation(quoted, u.id) != to))
            why = "The message replied to was not found.";
        if (why != null)
            return refused(why);
        Message m = add(u.id, to);
        m.text = c.get("message");
        m.replyTo = quoted == null ? 0 : quoted.id;
        push(m);
        return json("expire", false, "error", false, "message_id", String.valueOf(m.id), "created_at", m.createdAt);
    }

    /** The sender's own message named by message_id, or null. */
    private Message own(User u, Call c) {
        Message m = message(parse(c.get("message_id")));
        return m != null && m.from == u.id ? m : null;
    }

    /** edit_message/{uid} {user_token,message_id,message}: the sender changes its text. */
    private JSONObject editMessage(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Message m = own(u, c);
        if (m == null || m.text == null || c.get("message").trim().isEmpty())
            return refused("This message can't be edited.");
        m.text = c.get("message");
        return done();
    }

    /** delete_message/{uid} {user_token,message_id}: the sender deletes it for everyone. */
    private JSONObject deleteMessage(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Message m = own(u, c);
        if (m == null)
            return refused("This message can't be deleted.");
        messages.remove(m);
        refreshUnread();
        return done();
    }

    /** write_pv_image|write_pv_voice/{uid} {user_token,user_id_m,image|voice (Base64),image_name|voice_name}. */
    private JSONObject sendFile(Call c, String kind) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        int to = parse(c.get("user_id_m"));
        String why = cannotWrite(u, to), name = c.get(kind + "_name");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(c.get(kind));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (why == null && (bytes.length == 0 || name.isEmpty() || files.containsKey(name)))
            why = "The file was not received.";
        if (why != null)
            return refused(why);
        files.put(name, bytes);
        Message m = add(u.id, to);
        if (kind.equals("image"))
            m.image = name;
        else
            m.voice = name;
        push(m);
        return json("expire", false, "error", false, "message_id", String.valueOf(m.id), "created_at", m.createdAt);
    }

    /** pv_img|pv_voice/{uid} {user_token,image|voice}: a picture or clip of a message the user sees, in Base64. */
    private JSONObject file(Call c, String kind) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        String name = c.get(kind);
        for (Message m : messages)
            if (name.equals(kind.equals("image") ? m.image : m.voice) && visible(m, u.id))
                return json("expire", false, "error", false, kind, Base64.getEncoder().encodeToString(files.get(name)));
        return refused("The file was not found.");
    }

    /** The id the lists give a user's picture (image_id), "0" for none. */
    private static String imageId(User u) {
        return u.image == null ? "0" : Integer.toHexString(u.image.hashCode());
    }

    /** image_sc/{id}_{image_id}.jpeg: the current picture of an ekip or a user, as the lists name it. */
    MockResponse picture(String name) {
        String[] parts = name.replaceFirst("\\.jpeg$", "").split("_", 2);
        int id = parse(parts[0]);
        User u = id < GROUP_ID_BASE ? server.users.get(id) : null;
        if (u != null && u.image == null)
            u = null;
        byte[] bytes = parts.length < 2 ? null
                : ekips.containsKey(id) && parts[1].equals(ekips.get(id).image) ? files.get(id + "_" + parts[1])
                : u != null && parts[1].equals(imageId(u)) ? Base64.getDecoder().decode(u.image) : null;
        return bytes == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(bytes));
    }

    /** pv_user_last_seen/{user} {user_token}: whether that user is online, else when it was last seen. */
    private JSONObject lastSeen(Call c) {
        if (server.session(c.get("user_token")) == null)
            return expired();
        User other = server.byId(c.pathId);
        if (other == null)
            return refused("This user was not found.");
        boolean online = online(other.id);
        return json("expire", false, "error", false, "is_online", online,
                "last_seen", online ? "" : lastSeen.getOrDefault(other.id, ""));
    }

    /** set_block|set_unblock/{uid} {user_token,user_id_m}. */
    private JSONObject block(Call c, boolean block) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        User other = server.byId(c.get("user_id_m"));
        if (other == null || other == u)
            return refused("This user was not found.");
        Set<Integer> mine = blocked.computeIfAbsent(u.id, k -> new HashSet<>());
        if (block ? !mine.add(other.id) : !mine.remove(other.id))
            return refused(block ? "This user is blocked already." : "This user is not blocked.");
        return done();
    }

    /** clear_message_history/{uid} {user_token,user_id_m}: hides the conversation's messages so far from this user. */
    private JSONObject clearHistory(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        int other = parse(c.get("user_id_m"));
        setMark(cleared, u.id, other, nextMessageId - 1);
        refreshUnread();
        return done();
    }

    // ---------------------------------------------------------------- ekips

    private static Set<Integer> ids(String list) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : list.split(","))
            if (parse(id) > 0)
                ids.add(parse(id));
        return ids;
    }

    /** Adds a notice of a member's coming or going, as from that member, to an ekip whose member alert is on. */
    private void notice(Ekip e, int member, String what) {
        if (e.alert) {
            Message m = add(member, e.id);
            m.text = "#manager#" + name(member) + " " + what;
            push(m);
        }
    }

    /**
     * create_ekip/{uid} {user_token,image (Base64 JPEG),name,group_id,added_ids,removed_ids}:
     * group_id 0 creates an ekip of the user and its chosen followers, another id lets its owner
     * rename it, change its picture and members. result 1 and ekid when saved.
     */
    private JSONObject createEkip(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        String name = c.get("name").trim();
        int id = parse(c.get("group_id"));
        Ekip e = id == 0 ? new Ekip(nextEkipId, u.id) : ekips.get(id);
        if (e == null || e.owner != u.id)
            return json("error", true, "message", "Only the ekip's owner can change it.", "result", 0);
        Set<Integer> added = ids(c.get("added_ids"));
        added.retainAll(u.followers);
        if (name.isEmpty() || (id == 0 && added.isEmpty()))
            return json("error", true, "message", "An ekip needs a name and members.", "result", 0);
        if (id == 0) {
            nextEkipId++;
            e.createdAt = now();
            e.members.add(u.id);
            ekips.put(e.id, e);
        }
        e.name = name;
        if (!c.get("image").isEmpty()) {
            e.image = Integer.toHexString(c.get("image").hashCode());
            files.put(e.id + "_" + e.image, Base64.getMimeDecoder().decode(c.get("image")));
        }
        for (int member : added)
            if (e.members.add(member))
                notice(e, member, "joined the ekip");
        for (int member : ids(c.get("removed_ids")))
            if (member != e.owner && e.members.remove(member))
                notice(e, member, "left the ekip");
        refreshUnread();
        return json("error", false, "message", id == 0 ? "The ekip was created." : "The ekip was saved.",
                "result", 1, "ekid", String.valueOf(e.id), "name", e.name, "image", orNull(e.image));
    }

    /** ekip_members/{ekip} {user_id,user_token,filter}: the members but the owner, and is_lock. */
    private JSONObject ekipMembers(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Ekip e = ekips.get(parse(c.pathId));
        if (e == null || !e.members.contains(u.id))
            return refused("This ekip was not found.");
        JSONArray rows = new JSONArray();
        for (int id : e.members) {
            User m = server.users.get(id);
            if (id != e.owner && (m.name == null ? "" : m.name).contains(c.get("filter")))
                rows.put(json("user_id", String.valueOf(id), "name", orNull(m.name), "level", m.level));
        }
        return json("expire", false, "error", false, "members", rows, "is_lock", e.lock);
    }

    /** ekip_info/{ekip} {user_token}: name, picture, owner and switches of an ekip of the user. */
    private JSONObject ekipInfo(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Ekip e = ekips.get(parse(c.pathId));
        if (e == null || !e.members.contains(u.id))
            return refused("This ekip was not found.");
        return json("expire", false, "error", false, "name", e.name, "image", orNull(e.image),
                "owner_id", String.valueOf(e.owner), "in_out_alert", e.alert, "is_lock", e.lock,
                "num_members", e.members.size());
    }

    /** remove_group/{uid} {ekip_id,user_token}: the owner deletes the ekip and its messages. */
    private JSONObject removeGroup(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Ekip e = ekips.get(parse(c.get("ekip_id")));
        if (e == null || e.owner != u.id)
            return refused("Only the ekip's owner can delete it.");
        ekips.remove(e.id);
        messages.removeIf(m -> m.to == e.id);
        refreshUnread();
        return done();
    }

    /** left_group/{uid} {ekip_id,user_token}: a member but the owner leaves the ekip. */
    private JSONObject leftGroup(Call c) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Ekip e = ekips.get(parse(c.get("ekip_id")));
        if (e == null || !e.members.contains(u.id))
            return refused("This ekip was not found.");
        if (e.owner == u.id)
            return refused("The owner deletes the ekip instead of leaving it.");
        e.members.remove(u.id);
        notice(e, u.id, "left the ekip");
        refreshUnread();
        return done();
    }

    /**
     * alert_ekip_status|lock_ekip_status/{ekip} {user_id,is_checked,user_token}: the owner sets the
     * member alert or the lock. result is true when the change was refused (the app then puts the
     * switch back), false when it was saved.
     */
    private JSONObject ekipSwitch(Call c, boolean lock) {
        User u = server.session(c.get("user_token"));
        if (u == null)
            return expired();
        Ekip e = ekips.get(parse(c.pathId));
        if (e == null || e.owner != u.id)
            return json("expire", false, "error", false, "result", true,
                    "message", e == null ? "Create the ekip first." : "Only the ekip's owner can change this.");
        boolean on = c.get("is_checked").equals("1");
        if (lock)
            e.lock = on;
        else
            e.alert = on;
        return json("expire", false, "error", false, "result", false, "message", "Saved.");
    }
}
