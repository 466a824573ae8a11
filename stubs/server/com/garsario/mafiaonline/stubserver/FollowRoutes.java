// Stand-in game server for tests and tries: the follow routes, answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.garsario.mafiaonline.stubserver.GameServer.json;
import static com.garsario.mafiaonline.stubserver.GameServer.expired;
import static com.garsario.mafiaonline.stubserver.GameServer.orNull;

/**
 * What FollowActivity's tabs do: who follows whom (User.followers / following), the requests to
 * follow (User.requests), the users each one removed and finding people by name.
 * A follow starts as a request that the followed user accepts (type 2) or denies (type 3); a
 * denied request and a removed follower go to the removed list, from which the user lets them
 * follow again (type 2) or drops them (type -1). The lists page by their rows' ids (last_id) or by
 * an offset, PAGE rows at a time, and keep the rows whose name holds the filter.
 */
public class FollowRoutes {

    /** Rows one page of a list holds. */
    public static final int PAGE = 20;

    private final GameServer server;
    /** The ids of the users each user (by id) removed from its followers or whose request it denied. */
    public final Map<Integer, Set<Integer>> removed = new HashMap<>();
    /** The row id of each entry of a list, by "list:owner:other"; an entry made again gets a new row. */
    private final Map<String, Integer> rows = new HashMap<>();
    private int nextRow = 1;

    FollowRoutes(GameServer server) {
        this.server = server;
        server.route("follower_list_id/_ID_", c -> rowList(c, "followers"));
        server.route("following_list_id/_ID_", c -> rowList(c, "following"));
        server.route("remove_list_id/_ID_", c -> rowList(c, "removes"));
        server.route("request_list/_ID_", this::requestList);
        server.route("people_list/_ID_", this::peopleList);
        server.route("set_as_follower/_ID_", this::setAsFollower);
        server.route("remove_follower/_ID_", this::removeFollower);
        server.route("unfollow_following/_ID_", this::unfollowFollowing);
        server.route("handle_request/_ID_", this::handleRequest);
    }

    /** Makes the first user follow the second, as an accepted request does. */
    public void follow(int followerId, int followedId) {
        synchronized (server) {
            User follower = server.user(followerId), followed = server.user(followedId);
            followed.requests.remove(followerId);
            removedBy(followedId).remove(followerId);
            drop("removes", followedId, followerId);
            drop("requests", followedId, followerId);
            follower.following.add(followedId);
            followed.followers.add(followerId);
            row("followers", followedId, followerId);
            row("following", followerId, followedId);
        }
    }

    private void unfollow(User follower, User followed) {
        follower.following.remove(followed.id);
        followed.followers.remove(follower.id);
        drop("followers", followed.id, follower.id);
        drop("following", follower.id, followed.id);
    }

    private Set<Integer> removedBy(int userId) {
        return removed.computeIfAbsent(userId, k -> new HashSet<>());
    }

    private int row(String list, int owner, int other) {
        return rows.computeIfAbsent(list + ":" + owner + ":" + other, k -> nextRow++);
    }

    private void drop(String list, int owner, int other) {
        rows.remove(list + ":" + owner + ":" + other);
    }

    private static boolean matches(User u, String filter) {
        return filter.isEmpty() || (u.name != null
                && u.name.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)));
    }

    private static JSONObject entry(User u) {
        return json("user_id", String.valueOf(u.id), "name", orNull(u.name), "image", orNull(u.image),
                "bio", u.bio, "level", u.level, "blue_tick", u.blueTick);
    }

    /** The users of these ids whose name holds the filter, as list entries with their row ids, by row id. */
    private List<JSONObject> entries(Collection<Integer> ids, String list, User owner, String filter) {
        List<JSONObject> found = new ArrayList<>();
        for (int id : ids) {
            User u = server.user(id);
            if (u != null && matches(u, filter)) {
                JSONObject e = entry(u);
                GameServer.put(e, "id", row(list, owner.id, id));
                found.add(e);
            }
        }
        found.sort((a, b) -> Integer.compare(a.optInt("id"), b.optInt("id")));
        return found;
    }

    /** follower_list_id, following_list_id, remove_list_id {last_id|offset,user_token,filter}: the rows after last_id. */
    private JSONObject rowList(Call c, String list) {
        User me = server.caller(c);
        if (me == null)
            return expired();
        Set<Integer> ids = list.equals("followers") ? me.followers
                : list.equals("following") ? me.following : removedBy(me.id);
        List<JSONObject> all = entries(ids, list, me, c.get("filter").trim());
        // ChooseContactsActivity pages the followers by offset instead.
        if (c.form.containsKey("offset"))
            return json("expire", false, "error", false, list, page(all, c.get("offset")));
        int lastId;
        try {
            lastId = Integer.parseInt(c.get("last_id").trim());
        } catch (NumberFormatException e) {
            lastId = 0;
        }
        JSONArray page = new JSONArray();
        for (JSONObject e : all)
            if (e.optInt("id") > lastId && page.length() < PAGE)
                page.put(e);
        return json("expire", false, "error", false, list, page);
    }

    private static JSONArray page(List<JSONObject> all, String offset) {
        int from;
        try {
            from = Math.max(0, Integer.parseInt(offset.trim()));
        } catch (NumberFormatException e) {
            from = 0;
        }
        JSONArray page = new JSONArray();
        for (int i = from; i < all.size() && page.length() < PAGE; i++)
            page.put(all.get(i));
        return page;
    }

    /** request_list {offset,user_token,filter}: the users who asked to follow this one. */
    private JSONObject requestList(Call c) {
        User me = server.caller(c);
        if (me == null)
            return expired();
        return json("expire", false, "error", false,
                "requests", page(entries(me.requests, "requests", me, c.get("filter").trim()), c.get("offset")));
    }

    /** people_list {offset,name}: the other users whose name holds the given name, by id. */
    private JSONObject peopleList(Call c) {
        String name = c.get("name").trim();
        List<JSONObject> found = new ArrayList<>();
        for (User u : server.users.values())
            if (!String.valueOf(u.id).equals(c.pathId) && u.name != null && !name.isEmpty() && matches(u, name))
                found.add(entry(u));
        return json("error", false, "people", page(found, c.get("offset")));
    }

    /** set_as_follower {follow_user_id,user_token}: asks to follow that user; repeatitive_req if asked or following already. */
    private JSONObject setAsFollower(Call c) {
        User me = server.caller(c);
        if (me == null)
            return expired();
        User target = server.byId(c.get("follow_user_id"));
        if (target == null || target == me)
            return json("expire", false, "error", true);
        boolean repeated = target.followers.contains(me.id) || !target.requests.add(me.id);
        if (!repeated)
            row("requests", target.id, me.id);
        return json("expire", false, "error", false, "repeatitive_req", repeated);
    }

    /** remove_follower {follower_id,user_token}: that user stops following this one and goes to its removed list. */
    private JSONObject removeFollower(Call c) {
        User me = server.caller(c);
        if (me == null)
            return expired();
        User follower = server.byId(c.get("follower_id"));
        if (follower == null || !me.followers.contains(follower.id))
            return json("expire", false, "error", true);
        unfollow(follower, me);
        removedBy(me.id).add(follower.id);
        row("removes", me.id, follower.id);
        return json("expire", false, "error", false);
    }

    /** unfollow_following {user_unfollow_id,user_token}: this user stops following that one. */
    private JSONObject unfollowFollowing(Call c) {
        User me = server.caller(c);
        if (me == null)
            return expired();
        User followed = server.byId(c.get("user_unfollow_id"));
        if (followed == null || !me.following.contains(followed.id))
            return json("expire", false, "error", true);
        unfollow(me, followed);
        return json("expire", false, "error", false);
    }

    /**
     * handle_request {request_id,user_request_id,type,user_token}: for a user who asked to follow
     * or was removed, type 2 lets it follow, type 3 denies the request (to the removed list) and
     * type -1 drops it from the removed list.
     */
    private JSONObject handleRequest(Call c) {
        User me = server.caller(c);
        if (me == null)
            return expired();
        User other = server.byId(c.get("user_request_id"));
        boolean asked = other != null && me.requests.contains(other.id);
        boolean isRemoved = other != null && removedBy(me.id).contains(other.id);
        switch (c.get("type").trim()) {
            case "2":
                if (!asked && !isRemoved)
                    break;
                follow(other.id, me.id);
                return json("expire", false, "error", false);
            case "3":
                if (!asked)
                    break;
                me.requests.remove(other.id);
                drop("requests", me.id, other.id);
                removedBy(me.id).add(other.id);
                row("removes", me.id, other.id);
                return json("expire", false, "error", false);
            case "-1":
                if (!isRemoved)
                    break;
                removedBy(me.id).remove(other.id);
                drop("removes", me.id, other.id);
                return json("expire", false, "error", false);
        }
        return json("expire", false, "error", true);
    }
}
