// Stand-in game server for tests and tries: the settings screen's routes, answered from in-memory state.
package com.garsario.mafiaonline.stubserver;

import com.garsario.mafiaonline.stubserver.GameServer.Call;
import com.garsario.mafiaonline.stubserver.GameServer.User;

import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.garsario.mafiaonline.stubserver.GameServer.json;

/**
 * What SettingActivity changes: name and bio, password, phone (a guest becoming an account), the
 * log-out condition, the picture, the frame, tombstone, gun and star among those a user owns,
 * invite and gift codes, birthday, Instagram id, the privacy and alert switches, and whether the
 * social links show. The lobby's first-run name goes through set_name too. Calls that carry a
 * user_token need a live session; the others carry none and name the user by the path's id.
 */
public class SettingsRoutes {

    /** A user's settings that only this area keeps. */
    public static class Settings {
        /** Owned items by kind ("frame", "tombstone", "gun", "star"), as the pickers list them. */
        public final Map<String, Set<String>> owned = new HashMap<>();
        public String frameId = "-1", birthday, instagramId, pendingPhone, phoneCode;
        public Integer inviter;
        /** A moderator's lock on the bio, as after a report. */
        public boolean bioLocked, hideLastSeen, offSupervisor;
        public boolean roomAlert = true, privateMessageAlert = true;
        final Set<String> giftsTaken = new LinkedHashSet<>();

        /** Adds owned items of one kind. */
        public void own(String kind, String... ids) {
            owned.computeIfAbsent(kind, k -> new LinkedHashSet<>()).addAll(Arrays.asList(ids));
        }
    }

    /** Longest name and bio; names need two characters at least. */
    static final int NAME_MAX = 11, NAME_MIN = 2, BIO_MAX = 70;
    /** Reputation a user needs above this to turn supervising off, as the screen shows it. */
    static final int SUPERVISOR_REPUTATION = 200;
    /** Largest picture taken, in bytes. */
    static final int IMAGE_MAX = 256 * 1024;

    private final GameServer server;
    private final Map<Integer, Settings> settings = new HashMap<>();
    /** Gift codes and the coins each gives; each user may take each code once. */
    public final Map<String, Integer> giftCodes = new HashMap<>();
    /** Whether the app shows its Instagram link. */
    public boolean showSocialMedia = true;

    SettingsRoutes(GameServer server) {
        this.server = server;
        server.route("set_name/_ID_", this::setName);
        server.route("set_bio/_ID_", this::setBio);
        server.route("set_password/_ID_", this::setPassword);
        server.route("set_phone/_ID_", this::setPhone);
        server.route("create_account/_ID_", this::createAccount);
        server.route("check_logout_condition/_ID_", this::checkLogoutCondition);
        server.route("set_user_image/_ID_", this::setImage);
        for (String kind : new String[]{"frame", "tombstone", "gun", "star"}) {
            server.route("active_" + kind + "s/_ID_", c -> activeItems(c, kind));
            server.route("update_" + kind + "/_ID_", c -> updateItem(c, kind));
        }
        server.route("check_invite/_ID_", this::checkInvite);
        server.route("set_gift_code/_ID_", this::setGiftCode);
        server.route("set_birthdate/_ID_", this::setBirthday);
        server.route("set_instagram_id/_ID_", this::setInstagramId);
        server.route("set_hide_level/_ID_", this::setHideLevel);
        server.route("set_hide_last_seen/_ID_", this::setHideLastSeen);
        server.route("set_supervisor_status/_ID_", this::setSupervisorStatus);
        server.route("create_room_alert/_ID_", this::setRoomAlert);
        server.route("private_message_alert/_ID_", this::setPrivateMessageAlert);
        server.route("social_media_situation", c -> json("error", false, "show", showSocialMedia));
    }

    /** This user's settings, made on first use. */
    public synchronized Settings of(int userId) {
        return settings.computeIfAbsent(userId, k -> new Settings());
    }

    private static boolean special(User u) {
        return u.especialType > 0;
    }

    /**
     * set_name/{uid} {name,user_token}. A user who has a name may change it only with a bought
     * change (alias_change_number), which it uses up; the first name is free. Refusal reasons in
     * "message": "7" short, "3" long, "2" characters other than letters, digits, space and "_",
     * "4" both, "5" the same name, "6" a special user's name, "alias" another user's name (case
     * and spaces aside).
     */
    private JSONObject setName(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        if (u.name != null && u.aliasChangeNumber <= 0)
            return json("expire", false, "error_status", true, "error", true, "message", "");
        String name = c.get("name").trim();
        String reason = nameRefusal(u, name);
        if (reason != null)
            return json("expire", false, "error_status", false, "error", true, "message", reason);
        if (u.name != null)
            u.aliasChangeNumber--;
        u.name = name;
        return json("expire", false, "error_status", false, "error", false, "message", "");
    }

    private String nameRefusal(User u, String name) {
        if (name.length() < NAME_MIN)
            return "7";
        boolean badCharacters = !name.codePoints().allMatch(ch -> Character.isLetterOrDigit(ch) || ch == ' ' || ch == '_');
        boolean long_ = name.length() > NAME_MAX;
        if (badCharacters || long_)
            return badCharacters && long_ ? "4" : badCharacters ? "2" : "3";
        if (name.equals(u.name))
            return "5";
        for (User other : server.users.values())
            if (other != u && other.name != null && key(other.name).equals(key(name)))
                return special(other) ? "6" : "alias";
        return null;
    }

    private static String key(String name) {
        return name.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /** set_bio/{uid} {bio,user_token}: answers the stored bio and a notice. */
    private JSONObject setBio(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        if (of(u.id).bioLocked)
            return json("expire", false, "error_status", true, "error", true);
        String bio = c.get("bio").trim();
        if (bio.length() > BIO_MAX)
            return json("expire", false, "error_status", false, "error", true);
        u.bio = bio;
        return json("expire", false, "error_status", false, "error", false, "bio", bio, "message", "Your bio is saved");
    }

    /** set_password/{uid} {password}: accounts with a phone may set one. */
    private JSONObject setPassword(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        String password = c.get("password");
        if (u.phone == null || password.isEmpty())
            return json("expire", false, "error", true);
        u.password = password;
        return json("expire", false, "error", false);
    }

    /**
     * set_phone/{uid} {phone}: "sends" a code to a free phone for create_account. "result" 1 is
     * a number that is not one, 2 a phone that another account has (with "message").
     */
    private JSONObject setPhone(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        String phone = c.get("phone").trim();
        if (!phone.matches("0\\d{10}"))
            return json("expire", false, "error", true, "result", 1);
        if (server.byPhone(phone) != null)
            return json("expire", false, "error", true, "result", 2, "message", "This phone already has an account");
        Settings s = of(u.id);
        s.pendingPhone = phone;
        s.phoneCode = server.newSmsCode(phone);
        return json("expire", false, "error", false);
    }

    /** create_account/{uid} {verify_code}: the code sent to the phone makes the guest its account. */
    private JSONObject createAccount(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        Settings s = of(u.id);
        if (s.phoneCode == null || !s.phoneCode.equals(c.get("verify_code").trim()) || server.byPhone(s.pendingPhone) != null)
            return json("expire", false, "error", true);
        u.phone = s.pendingPhone;
        u.guest = false;
        s.pendingPhone = s.phoneCode = null;
        server.issueToken(u);
        return json("expire", false, "error", false, "user", GameServer.profile(u));
    }

    /** check_logout_condition/{uid}: not while in a game; an account needs a password to come back. */
    private JSONObject checkLogoutCondition(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error_status", false, "error_password", false, "error", true);
        return json("error_status", u.inGame, "error_password", u.password == null, "error", false);
    }

    /** set_user_image/{uid} {image (Base64 JPEG),user_token}: the picture the login answers carry. */
    private JSONObject setImage(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(c.get("image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        boolean jpeg = image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
        if (!jpeg || image.length > IMAGE_MAX)
            return json("expire", false, "error", true);
        u.image = Base64.getEncoder().encodeToString(image);
        return json("expire", false, "error", false);
    }

    /** active_{kind}s/{uid}: the owned ones, space-separated, under "{kind}_ids" ("frame_ids", "tombstones_ids", ...). */
    private JSONObject activeItems(Call c, String kind) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error", true, "message", "Unknown user");
        String key = kind.equals("frame") ? "frame_ids" : kind + "s_ids";
        return json("error", false, key, String.join(" ", of(u.id).owned.getOrDefault(kind, Set.of())));
    }

    /** update_{kind}/{uid} {kind_id}: wears an owned one; "error_status" refuses one not owned. */
    private JSONObject updateItem(Call c, String kind) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("error_status", false, "error", true);
        String id = c.get(kind + "_id");
        Settings s = of(u.id);
        if (!s.owned.getOrDefault(kind, Set.of()).contains(id))
            return json("error_status", true, "error", true);
        switch (kind) {
            case "frame": s.frameId = id; break;
            case "tombstone": u.tombstoneId = id; break;
            case "gun": u.gunId = id; break;
            default: u.starId = id;
        }
        return json("error_status", false, "error", false);
    }

    /** check_invite/{uid} {code = inviter's id}: a user names its inviter once. */
    private JSONObject checkInvite(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        User inviter = server.byId(c.get("code"));
        Settings s = of(u.id);
        if (inviter == null || inviter == u || s.inviter != null)
            return json("expire", false, "error", true, "message", "");
        s.inviter = inviter.id;
        String who = inviter.name == null ? "user " + inviter.id : inviter.name;
        return json("expire", false, "error", false, "message", "You were invited by " + who);
    }

    /** set_gift_code/{uid} {code}: a known code not yet taken by this user adds its coins. */
    private JSONObject setGiftCode(Call c) {
        User u = server.byId(c.pathId);
        String code = c.get("code").trim();
        Integer coins = giftCodes.get(code);
        if (u == null || coins == null || !of(u.id).giftsTaken.add(code))
            return json("error", true, "message", "");
        u.points += coins;
        return json("error", false, "message", coins + " coins were added to your account");
    }

    /** set_birthdate/{uid} {date yyyy-MM-dd}: set once. */
    private JSONObject setBirthday(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "repetitive", false, "error", true);
        Settings s = of(u.id);
        if (s.birthday != null)
            return json("expire", false, "repetitive", true, "error", true);
        try {
            LocalDate date = LocalDate.parse(c.get("date"));
            if (date.isAfter(LocalDate.now()))
                return json("expire", false, "repetitive", false, "error", true);
            s.birthday = date.toString();
        } catch (DateTimeParseException e) {
            return json("expire", false, "repetitive", false, "error", true);
        }
        return json("expire", false, "repetitive", false, "error", false);
    }

    /** set_instagram_id/{uid} {instagram_id}. */
    private JSONObject setInstagramId(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        String id = c.get("instagram_id").trim();
        if (!id.matches("[A-Za-z0-9._]{1,30}"))
            return json("expire", false, "error", true);
        of(u.id).instagramId = id;
        return json("expire", false, "error", false);
    }

    /** set_hide_level/{uid} {hide 1|0,user_token}: special users only ("error_status"). */
    private JSONObject setHideLevel(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        if (!special(u))
            return json("expire", false, "error_status", true, "error", true);
        u.hideLevel = "1".equals(c.get("hide")) ? 1 : 0;
        return json("expire", false, "error_status", false, "error", false);
    }

    /** set_hide_last_seen/{uid} {hide_online true|false}: special users only, refused with a message. */
    private JSONObject setHideLastSeen(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        if (!special(u))
            return json("expire", false, "error", true, "message", "Only special users can hide their last seen");
        of(u.id).hideLastSeen = Boolean.parseBoolean(c.get("hide_online"));
        return json("expire", false, "error", false, "message", "");
    }

    /** set_supervisor_status/{uid} {off_supervisor true|false}: turning it off needs the reputation the screen requires. */
    private JSONObject setSupervisorStatus(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        boolean off = Boolean.parseBoolean(c.get("off_supervisor"));
        if (off && u.reputation <= SUPERVISOR_REPUTATION)
            return json("expire", false, "error_status", true, "error", true);
        of(u.id).offSupervisor = off;
        return json("expire", false, "error_status", false, "error", false,
                "message", off ? "You will not be chosen as a supervisor" : "You may be chosen as a supervisor again");
    }

    /** create_room_alert/{uid} {hide 1|0,user_token}: the switch's state, 1 = alert on. */
    private JSONObject setRoomAlert(Call c) {
        User u = server.caller(c);
        if (u == null)
            return json("expire", true, "error", true);
        of(u.id).roomAlert = "1".equals(c.get("hide"));
        return json("expire", false, "error", false);
    }

    /** private_message_alert/{uid} {private_message true|false}. */
    private JSONObject setPrivateMessageAlert(Call c) {
        User u = server.byId(c.pathId);
        if (u == null)
            return json("expire", true, "error", true);
        of(u.id).privateMessageAlert = Boolean.parseBoolean(c.get("private_message"));
        return json("expire", false, "error", false);
    }
}
