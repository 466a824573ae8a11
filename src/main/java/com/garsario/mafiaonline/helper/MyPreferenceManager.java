/*
 * Persists the player's profile, counters, role and voting flags, settings toggles and a
 * notification log as key/value pairs in one private SharedPreferences file, and reads them back
 * with fixed defaults. The constructor opens the file and creates a single Editor that every
 * writer shares. Each setter puts one value and commits it at once, while storeUser batches five
 * user fields into one commit. Getters read straight from the preferences object and return a
 * per-key default when the key is absent. So a caller can't tell "never stored" from "stored equal
 * to the default" unless that default is a sentinel such as -1. clear wipes the whole file, after
 * which getUser returns null.
 */
package com.garsario.mafiaonline.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.garsario.mafiaonline.model.User;

/**
 * Instances opened with the same context and file name share one underlying preferences object
 * within the process. So a value committed through one instance is visible through another
 * instance's pref, even though each instance keeps its own Editor.
 */
public class MyPreferenceManager {

    /**
     * Tag for the one log call, in storeUser.
     */
    private String TAG = "IranMafia";

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file key names
    private static final String PREF_NAME = "androidhive_gcm";
    /**
     * These strings are the identifiers under which data is saved. Changing one leaves values
     * already on the device under the old name, and getters then return their defaults. Reading a
     * key with a getter of a different type than it was written with makes SharedPreferences throw
     * ClassCastException.
     */
    private static final String USER_ALERT = "user_alert";
    private static final String MONITOR_FLAG = "monitor_flag";
    private static final String SPEAKER_FLAG = "speaker_flag";
    private static final String SHOW_HELP_FLAG = "help_flag";
    private static final String CREATE_ROOM_ALERT = "create_room";
    private static final String PRIVATE_MESSAGE_ALERT = "private_message";
    /**
     * The id key decides whether getUser returns a user at all; storeUser writes it and nothing
     * else in this class does.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    /**
     * Written by both storeUser and setRole, so setRole changes the role that getUser later
     * reports.
     */
    private static final String KEY_USER_ROLE = "user_role";
    private static final String KEY_USER_VOTE = "user_vote";
    private static final String KEY_USER_LEVEL = "user_level";
    /**
     * All notifications live in this single string, joined with "|" by addNotification, not in a
     * set or list.
     */
    private static final String KEY_NOTIFICATIONS = "notifications";
    private static final String KEY_POINT = "point";
    private static final String KEY_TIP = "tip";
    private static final String KEY_BUCK = "buck";
    private static final String KEY_USER_LEVEL_RAW = "user_level_raw";
    private static final String KEY_USER_BIRTHDAY = "user_birthday";
    private static final String KEY_USER_REPUTATION = "user_reputation";
    private static final String KEY_USER_AGE_STATUS = "user_age";
    private static final String KEY_USER_NUM_GAME = "num_game";
    private static final String KEY_USER_WIN_AS_MAFIA = "win_as_mafia";
    private static final String KEY_USER_WIN_AS_CIVILIAN = "win_as_civilian";
    private static final String KEY_USER_ESPECIAL_TYPE = "especial_type";
    private static final String KEY_COUNTER_DOCTOR_VOTING = "counterDoctorVoting";
    private static final String KEY_COUNTER_GOD_FATHER = "counterGodFather";
    private static final String KEY_SNIPER_VOTING = "sniperVoting";
    private static final String KEY_HACKER_VOTING = "hackerVoting";
    private static final String KEY_KILLER_VOTING = "killerVoting";
    private static final String KEY_GENIUS_VOTING = "geniusVoting";
    private static final String KEY_USER_ACTIVE_LOCATION = "active_location";
    private static final String KEY_USER_CUP_COUNT = "cup_count";
    private static final String KEY_START_AGAIN = "startAgain";
    private static final String PROFILE_IMAGE = "profile_image";
    private static final String KEY_LAST_TAKING_POINT = "taking_point_time";
    private static final String STATUS_LEFT_SECOND = "status_left_second";
    private static final String FIRST_ENTER = "first_enter";
    private static final String NUM_VOICE = "num_voice";
    private static final String SUCCESS_SERVER = "success_server";
    private static final String KEY_VOTING_APP = "voting_app";
    private static final String KEY_USER_BIO = "user_bio";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String LAST_SUBSCRIBE_T = "last_subscribe_t";
    private static final String LAST_SUBSCRIBE_MT = "last_subscribe_mt";
    private static final String REPAIR_PIC = "repair_pic";
    private static final String REPAIR_SAMPLE_RATE = "repair_sample_rate";
    private static final String REPAIR_IMAGE_SIZE = "repair_image_size";
    private static final String KEY_USER_NUM_LIKE = "num_like";
    private static final String KEY_USER_NUM_TROPHY = "num_trophy";
    private static final String KEY_USER_NUM_MISSION = "num_mission";
    private static final String KEY_USER_NUM_FOLLOWERS = "num_followers";
    private static final String KEY_USER_NUM_FOLLOWING = "num_following";
    private static final String KEY_USER_NUM_NAME = "num_name";
    private static final String KEY_USER_HIDE_LEVEL = "hide_level";
    private static final String KEY_USER_HIDE_VIP = "hide_vip";
    private static final String KEY_USER_HIDE_ONLINE = "hide_online";
    private static final String KEY_USER_IMAGE_ID = "image_id";
    private static final String NAJVA_TOKEN = "najva_token";
    private static final String SEND_MAFIA_MESSAGE = "send_mafia_message";
    private static final String SHOW_GUID_ATTENTION = "show_guid_attention";
    private static final String USER_HAS_OFFER = "user_has_offer";
    private static final String LOG_CONTENT = "log_content";
    private static final String LAST_ESPECIAL_USER_DATE = "last_especial_user_date";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String ACCOUNT_TYPE = "account_type";
    private static final String PV_UPPER_LEVEL = "pv_upper_level";
    private static final String OFF_SUPERVISOR = "off_supervisor";
    private static final String ACTIVE_FRAME_ID = "active_frame_id";
    private static final String ACTIVE_TOMBSTONE_ID = "active_tombstone_id";
    private static final String ACTIVE_STAR_ID = "active_star_id";
    private static final String ACTIVE_GUN_ID = "active_gun_id";
    private static final String IS_VERIFIED = "is_verified";
    /**
     * The only key stored as a long; every other number here is an int.
     */
    private static final String PREF_LAST_DELETION_TIMESTAMP = "last_deletion_timestamp";


    /**
     * Mode 0 is the value of Context.MODE_PRIVATE. The editor is created once here and reused by
     * every write, so nothing can be written before construction finishes.
     */
    public MyPreferenceManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Shared by all setters, storeUser, addNotification and clear. Each of these commits
        // before returning, so no put stays pending between calls. The exceptions are the windows
        // between storeUser's puts and between addNotification's read and write. If another thread
        // commits in such a window, it also writes whatever is pending on this editor.
        editor = pref.edit();
    }

    /**
     * Each setter takes a boxed type, so passing null unboxes and throws NullPointerException
     * before anything is written. commit writes synchronously and its boolean result is ignored.
     * getSpeakerFlag defaults to true, so this key reads as on until false is stored.
     */
    public void setSpeakerFlag(Boolean flag) {
        editor.putBoolean(SPEAKER_FLAG, flag).commit();
    }

    public void setCreateRoomAlert(Boolean flag) {
        editor.putBoolean(CREATE_ROOM_ALERT, flag).commit();
    }

    public void setPrivateMessageAlert(Boolean flag) {
        editor.putBoolean(PRIVATE_MESSAGE_ALERT, flag).commit();
    }

    public void setUserAlert(Boolean flag) {
        editor.putBoolean(USER_ALERT, flag).commit();
    }

    public void setMonitorFlag(Boolean flag) {
        editor.putBoolean(MONITOR_FLAG, flag).commit();
    }

    public void setShowHelpFlag(Boolean flag) {
        editor.putBoolean(SHOW_HELP_FLAG, flag).commit();
    }

    public void setFirstEnter(Boolean flag) {
        editor.putBoolean(FIRST_ENTER, flag).commit();
    }

    /**
     * Overwrites the role field that storeUser saved. Passing null removes the key, because
     * putString with null acts as remove, and getUser then returns a user whose role is null.
     */
    public void setRole(String role) {
        editor.putString(KEY_USER_ROLE, role).commit();
    }

    /**
     * Stored as given, with no format check. getLastTakingPoint falls back to an all-zero
     * timestamp string when the key is absent.
     */
    public void setLastPointingTime(String value) {
        editor.putString(KEY_LAST_TAKING_POINT, value).commit();
    }

    public void setAccountType(String accountType) {
        editor.putString(ACCOUNT_TYPE, accountType).commit();
    }

    /**
     * A null bio removes the key, so getKeyUserBio then returns the literal "empty" rather than
     * null.
     */
    public void setKeyUserBio(String bio) {
        editor.putString(KEY_USER_BIO, bio).commit();
    }

    public void setNajvaToken(String token) {
        editor.putString(NAJVA_TOKEN, token).commit();
    }

    public void setPoint(Integer point) {
        editor.putInt(KEY_POINT, point).commit();
    }

    public void setTip(Integer tip) {
        editor.putInt(KEY_TIP, tip).commit();
    }

    public void setBuck(Integer buck) {
        editor.putInt(KEY_BUCK, buck).commit();
    }

    /**
     * getSuccessServer defaults to -1, so a stored 0 stays distinguishable from a value that was
     * never written.
     */
    public void setSuccessServer(Integer successServer) {
        editor.putInt(SUCCESS_SERVER, successServer).commit();
    }

    public void setKeyUserLevelRaw(Integer value) {
        editor.putInt(KEY_USER_LEVEL_RAW, value).commit();
    }

    public void setKeyUserBirthday(String userBirthday) {
        editor.putString(KEY_USER_BIRTHDAY, userBirthday).commit();
    }

    public void setUserNumGame(Integer userNumGame) {
        editor.putInt(KEY_USER_NUM_GAME, userNumGame).commit();
    }

    public void setUserWinAsMafia(Integer userWinAsMafia) {
        editor.putInt(KEY_USER_WIN_AS_MAFIA, userWinAsMafia).commit();
    }

    public void setUserWinAsCivilian(Integer userWinAsCivilian) {
        editor.putInt(KEY_USER_WIN_AS_CIVILIAN, userWinAsCivilian).commit();
    }

    public void setKeyUserEspecialType(Integer value) {
        editor.putInt(KEY_USER_ESPECIAL_TYPE, value).commit();
    }

    /**
     * getUserActiveLocation defaults to true, so until this stores false, location reads as
     * active.
     */
    public void setKeyUserActiveLocation(Boolean flag) {
        editor.putBoolean(KEY_USER_ACTIVE_LOCATION, flag).commit();
    }

    /**
     * The six voting flags all default to false when read back.
     */
    public void setKeyCounterDoctorVoting(Boolean flag) {
        editor.putBoolean(KEY_COUNTER_DOCTOR_VOTING, flag).commit();
    }

    public void setKeyCounterGodFather(Boolean flag) {
        editor.putBoolean(KEY_COUNTER_GOD_FATHER, flag).commit();
    }

    public void setKeySniperVoting(Boolean flag) {
        editor.putBoolean(KEY_SNIPER_VOTING, flag).commit();
    }

    public void setKeyHackerVotingLock(Boolean flag) {
        editor.putBoolean(KEY_HACKER_VOTING, flag).commit();
    }

    public void setKeyKillerVotingLock(Boolean flag) {
        editor.putBoolean(KEY_KILLER_VOTING, flag).commit();
    }

    public void setKeyGeniusVotingLock(Boolean flag) {
        editor.putBoolean(KEY_GENIUS_VOTING, flag).commit();
    }

    public void setUserHasOffer(Integer flag) {
        editor.putInt(USER_HAS_OFFER, flag).commit();
    }

    /**
     * getNumVoice defaults to -1, so 0 stored here differs from "never set".
     */
    public void setNumVoice(Integer numVoice) {
        editor.putInt(NUM_VOICE, numVoice).commit();
    }

    public void setKeyUserCupCount(Integer cupCount) {
        editor.putInt(KEY_USER_CUP_COUNT, cupCount).commit();
    }

    public void setProfileImage(String image) {
        editor.putString(PROFILE_IMAGE, image).commit();
    }

    /**
     * A null token removes the key, and getKeyUserToken then returns null.
     */
    public void setKeyUserToken(String token) {
        editor.putString(KEY_USER_TOKEN, token).commit();
    }

    public void setKeyUserImageId(String imageId) {
        editor.putString(KEY_USER_IMAGE_ID, imageId).commit();
    }

    public void setKeyUserReputation(Integer reputation) {
        editor.putInt(KEY_USER_REPUTATION, reputation).commit();
    }

    public void setKeyUserAgeStatus(Integer status) {
        editor.putInt(KEY_USER_AGE_STATUS, status).commit();
    }

    public void setKeyVotingApp(Integer value) {
        editor.putInt(KEY_VOTING_APP, value).commit();
    }

    public void setLastSubscribeT(Integer value) {
        editor.putInt(LAST_SUBSCRIBE_T, value).commit();
    }

    public void setLastSubscribeMt(Integer value) {
        editor.putInt(LAST_SUBSCRIBE_MT, value).commit();
    }

    public void setRepairPic(Boolean flag) {
        editor.putBoolean(REPAIR_PIC, flag).commit();
    }

    public void setRepairSampleRate(Boolean flag) {
        editor.putBoolean(REPAIR_SAMPLE_RATE, flag).commit();
    }

    public void setRepairImageSize(Boolean flag) {
        editor.putBoolean(REPAIR_IMAGE_SIZE, flag).commit();
    }

    public void setKeyUserNumLike(Integer value) {
        editor.putInt(KEY_USER_NUM_LIKE, value).commit();
    }

    public void setKeyUserNumTrophy(Integer value) {
        editor.putInt(KEY_USER_NUM_TROPHY, value).commit();
    }

    public void setKeyUserNumMission(Integer value) {
        editor.putInt(KEY_USER_NUM_MISSION, value).commit();
    }

    public void setKeyUserNumFollowers(Integer value) {
        editor.putInt(KEY_USER_NUM_FOLLOWERS, value).commit();
    }

    public void setKeyUserNumFollowing(Integer value) {
        editor.putInt(KEY_USER_NUM_FOLLOWING, value).commit();
    }

    public void setKeyUserNumName(Integer value) {
        // Like the other count setters, this stores the exact int given; nothing here increments,
        // clamps or checks for negatives.
        editor.putInt(KEY_USER_NUM_NAME, value).commit();
    }


    public void setKeyUserHideLevel(Boolean value) {
        editor.putBoolean(KEY_USER_HIDE_LEVEL, value).commit();
    }

    public void setKeyUserHideVip(Boolean value) {
        editor.putBoolean(KEY_USER_HIDE_VIP, value).commit();
    }

    public void setKeyUserHideOnline(Boolean value) {
        editor.putBoolean(KEY_USER_HIDE_ONLINE, value).commit();
    }

    public void setSendMafiaMessage(Boolean flag) {
        editor.putBoolean(SEND_MAFIA_MESSAGE, flag).commit();
    }

    public void setShowGuidAttention(Boolean flag) {
        editor.putBoolean(SHOW_GUID_ATTENTION, flag).commit();
    }

    public void setLastEspecialUserDate(String value) {
        editor.putString(LAST_ESPECIAL_USER_DATE, value).commit();
    }

    public void setKeyUserEmail(String email) {
        editor.putString(KEY_USER_EMAIL, email).commit();
    }

    public void setPvUpperLevel(Integer id) {
        editor.putInt(PV_UPPER_LEVEL, id).commit();
    }

    public void setOffSupervisor(Boolean flag) {
        editor.putBoolean(OFF_SUPERVISOR, flag).commit();
    }

    /**
     * Stored as a string. getActiveFrameId falls back to "-1", while the tombstone, gun and star
     * getters fall back to "0".
     */
    public void setActiveFrameId(String flag) {
        editor.putString(ACTIVE_FRAME_ID, flag).commit();
    }

    public void setActiveTombstoneId(String flag) {
        editor.putString(ACTIVE_TOMBSTONE_ID, flag).commit();
    }

    public void setActiveGunId(String flag) {
        editor.putString(ACTIVE_GUN_ID, flag).commit();
    }

    public void setActiveStarId(String flag) {
        editor.putString(ACTIVE_STAR_ID, flag).commit();
    }

    /**
     * Takes a primitive boolean, so unlike the boxed flag setters it cannot fail on null.
     */
    public void setIsVerified(boolean flag) {
        editor.putBoolean(IS_VERIFIED, flag).commit();
    }

    /**
     * Stored with putLong. A null argument unboxes and throws NullPointerException, so a reset
     * must pass 0 explicitly.
     */
    public void setPrefLastDeletionTimestamp(Long timestamp) {
        editor.putLong(PREF_LAST_DELETION_TIMESTAMP, timestamp).commit();
    }


    public void setLogContent(Boolean flag) {
        editor.putBoolean(LOG_CONTENT, flag).commit();
    }


    /**
     * Stores the basic user fields
     */
    public void storeUser(User user) {
        // The five puts wait in the shared editor and are written by the single commit below, so
        // the fields land together. A null id removes KEY_USER_ID, and getUser then returns null
        // even though name, role, vote and level were saved.
        editor.putString(KEY_USER_ID, user.getId());
        editor.putString(KEY_USER_NAME, user.getName());
        editor.putString(KEY_USER_ROLE, user.getRole());
        editor.putInt(KEY_USER_VOTE, user.getVote());
        editor.putInt(KEY_USER_LEVEL, user.getLevel());

        // commit changes
        editor.commit();

        // Logs at error level even though the store succeeded. A null name is printed as "null".
        Log.e(TAG, user.getName() + " stored in shared preferences");
    }

    /**
     * Builds a User only when an id is stored. Name and role can still come back null, and vote
     * and level come back 0 when absent. The constructor takes vote before role, in a different
     * order from the one storeUser writes them in.
     */
    public User getUser() {
        if (pref.getString(KEY_USER_ID, null) != null) {
            String id, name, role;
            id = pref.getString(KEY_USER_ID, null);
            name = pref.getString(KEY_USER_NAME, null);
            role = pref.getString(KEY_USER_ROLE, null);
            int vote = pref.getInt(KEY_USER_VOTE, 0);
            int level = pref.getInt(KEY_USER_LEVEL, 0);

            User user = new User(id, name, vote, role, level);
            return user;
        }
        return null;
    }


    /**
     * Replaces the whole joined string at once. Passing null removes it, so getNotifications
     * returns null and the next addNotification starts a new list without a separator.
     */
    public void setKeyNotifications(String notifications) {
        editor.putString(KEY_NOTIFICATIONS, notifications).commit();
    }


    /**
     * This read-append-write is not atomic: two threads adding at once can each read the same old
     * value, and one of the additions is lost. Example: with "a|b" stored, adding "c" stores
     * "a|b|c"; with nothing stored it stores just "c". An empty stored string counts as present,
     * so adding "c" gives "|c". The separator is inserted unescaped, so text that already holds
     * "|" can't be told apart from two entries.
     */
    public void addNotification(String notification) {

        // get old notifications
        String oldNotifications = getNotifications();

        if (oldNotifications != null) {
            oldNotifications += "|" + notification;
        } else {
            oldNotifications = notification;
        }

        // Committed here because nothing else flushes the shared editor after this put.
        editor.putString(KEY_NOTIFICATIONS, oldNotifications);
        editor.commit();
    }

    /**
     * Returns null, not an empty string, when nothing is stored. addNotification relies on this to
     * avoid a leading separator.
     */
    public String getNotifications() {
        return pref.getString(KEY_NOTIFICATIONS, null);
    }

    public String getLastTakingPoint() {
        // When nothing was stored, this returns the all-zero timestamp-shaped string, not null, so
        // callers parsing it must handle the zero fields.
        return pref.getString(KEY_LAST_TAKING_POINT, "0000-00-00 00:00:00");
    }

    public Long getPrefLastDeletionTimestamp() {
        // Returns 0 when never stored. The int literal is widened to long for getLong.
        return pref.getLong(PREF_LAST_DELETION_TIMESTAMP, 0);
    }


    public String getUserEmail() {
        return pref.getString(KEY_USER_EMAIL, null);
    }

    public String getKeyUserBio() {
        // Falls back to the literal word "empty", not an empty string or null, so callers
        // comparing against "" won't match an unset bio.
        return pref.getString(KEY_USER_BIO, "empty");
    }

    public String getKeyUserBirthday() {
        return pref.getString(KEY_USER_BIRTHDAY, null);
    }

    public Integer getPoint() {
        return pref.getInt(KEY_POINT, 0);
    }

    public Integer getTip() {
        return pref.getInt(KEY_TIP, 0);
    }

    public Integer getBuck() {
        return pref.getInt(KEY_BUCK, 0);
    }

    public Integer getUserReputation() {
        return pref.getInt(KEY_USER_REPUTATION, 0);
    }

    public Integer getUserAgeStatus() {
        return pref.getInt(KEY_USER_AGE_STATUS, 0);
    }

    public Integer getSuccessServer() {
        // The -1 default separates "never written" from any stored result code, including 0.
        return pref.getInt(SUCCESS_SERVER, -1);
    }

    public Integer getUserLevelRaw() {
        return pref.getInt(KEY_USER_LEVEL_RAW, 0);
    }

    public Integer getUserNumGame() {
        return pref.getInt(KEY_USER_NUM_GAME, 0);
    }

    public Integer getUserWinAsMafia() {
        return pref.getInt(KEY_USER_WIN_AS_MAFIA, 0);
    }

    public Integer getUserWinAsCivilian() {
        return pref.getInt(KEY_USER_WIN_AS_CIVILIAN, 0);
    }

    public Integer getUserEspecialType() {
        return pref.getInt(KEY_USER_ESPECIAL_TYPE, 0);
    }

    public Boolean getCounterDoctorVoting() {
        return pref.getBoolean(KEY_COUNTER_DOCTOR_VOTING, false);
    }

    public Boolean getCounterGodFather() {
        return pref.getBoolean(KEY_COUNTER_GOD_FATHER, false);
    }

    public Boolean getSniperVoting() {
        return pref.getBoolean(KEY_SNIPER_VOTING, false);
    }

    public Boolean getHackerVotingLock() {
        return pref.getBoolean(KEY_HACKER_VOTING, false);
    }

    public Boolean getKillerVotingLock() {
        return pref.getBoolean(KEY_KILLER_VOTING, false);
    }

    public Boolean getGeniusVotingLock() {
        return pref.getBoolean(KEY_GENIUS_VOTING, false);
    }

    public Boolean getUserActiveLocation() {
        // Defaults to true, unlike most flags here.
        return pref.getBoolean(KEY_USER_ACTIVE_LOCATION, true);
    }


    public Integer getUserCupCount() {
        return pref.getInt(KEY_USER_CUP_COUNT, 0);
    }

    public String getStatusLeftSecond() {
        // Always gives the all-zero timestamp string when the key is absent.
        return pref.getString(STATUS_LEFT_SECOND, "0000-00-00 00:00:00");
    }

    public String getProfileImage() {
        return pref.getString(PROFILE_IMAGE, null);
    }

    /**
     * This and the next four alert and monitor toggles default to true. getShowHelpFlag,
     * getFirstEnter and getSendMafiaMessage below default to false.
     */
    public Boolean getSpeakerFlag() {
        return pref.getBoolean(SPEAKER_FLAG, true);
    }

    public Boolean getCreateRoomAlert() {
        return pref.getBoolean(CREATE_ROOM_ALERT, true);
    }

    public Boolean getPrivateMessageAlert() {
        return pref.getBoolean(PRIVATE_MESSAGE_ALERT, true);
    }

    public Boolean getUserAlert() {
        return pref.getBoolean(USER_ALERT, true);
    }

    public Boolean getMonitorFlag() {
        return pref.getBoolean(MONITOR_FLAG, true);
    }

    public Boolean getShowHelpFlag() {
        return pref.getBoolean(SHOW_HELP_FLAG, false);
    }

    public Boolean getFirstEnter() {
        return pref.getBoolean(FIRST_ENTER, false);
    }

    public Boolean getSendMafiaMessage() {
        return pref.getBoolean(SEND_MAFIA_MESSAGE, false);
    }

    public Integer getNumVoice() {
        // Returns -1 when unset, so callers can tell an absent value from a stored 0.
        return pref.getInt(NUM_VOICE, -1);
    }


    public Integer getVotingAppKey() {
        return pref.getInt(KEY_VOTING_APP, 0);
    }

    public Integer getLastSubscribeT() {
        return pref.getInt(LAST_SUBSCRIBE_T, 0);
    }

    public Integer getLastSubscribeMt() {
        return pref.getInt(LAST_SUBSCRIBE_MT, 0);
    }

    public Boolean getRepairPic() {
        return pref.getBoolean(REPAIR_PIC, false);
    }

    public Boolean getRepairSampleRate() {
        return pref.getBoolean(REPAIR_SAMPLE_RATE, false);
    }

    public Boolean getRepairImageSize() {
        return pref.getBoolean(REPAIR_IMAGE_SIZE, false);
    }

    public Integer getUserNumLike() {
        return pref.getInt(KEY_USER_NUM_LIKE, 0);
    }

    public Integer getUserNumTrophy() {
        return pref.getInt(KEY_USER_NUM_TROPHY, 0);
    }

    public Integer getUserNumMission() {
        return pref.getInt(KEY_USER_NUM_MISSION, 0);
    }

    public Integer getUserNumFollowers() {
        return pref.getInt(KEY_USER_NUM_FOLLOWERS, 0);
    }

    public Integer getUserNumFollowing() {
        return pref.getInt(KEY_USER_NUM_FOLLOWING, 0);
    }

    public Integer getUserNumName() {
        return pref.getInt(KEY_USER_NUM_NAME, 0);
    }

    public Boolean getUserHideLevel() {
        return pref.getBoolean(KEY_USER_HIDE_LEVEL, false);
    }

    public Boolean getUserHideVip() {
        return pref.getBoolean(KEY_USER_HIDE_VIP, false);
    }

    public Boolean getUserHideOnline() {
        return pref.getBoolean(KEY_USER_HIDE_ONLINE, false);
    }

    public Boolean getKeyStartAgain() {
        // Reads false when the key is absent.
        return pref.getBoolean(KEY_START_AGAIN, false);
    }

    public String getKeyUserToken() {
        return pref.getString(KEY_USER_TOKEN, null);
    }

    public String getKeyUserImageId() {
        return pref.getString(KEY_USER_IMAGE_ID, null);
    }

    public String getNajvaToken() {
        return pref.getString(NAJVA_TOKEN, null);
    }

    public Boolean getShowGuidAttention() {
        return pref.getBoolean(SHOW_GUID_ATTENTION, false);
    }

    public Integer getUserHasOffer() {
        return pref.getInt(USER_HAS_OFFER, 0);
    }


    public Boolean getLogContent() {
        return pref.getBoolean(LOG_CONTENT, false);
    }

    public String getLastEspecialUserDate() {
        // Falls back to the string "0", not null, when no date was stored.
        return pref.getString(LAST_ESPECIAL_USER_DATE, "0");
    }

    public String getAccountType() {
        // Returns "none" when no account type was stored, so callers never get null here.
        return pref.getString(ACCOUNT_TYPE, "none");
    }

    public Integer getPvUpperLevel() {
        return pref.getInt(PV_UPPER_LEVEL, 0);
    }

    public Boolean getOffSupervisor() {
        return pref.getBoolean(OFF_SUPERVISOR, false);
    }

    public String getActiveFrameId() {
        // "-1" is this getter's fallback. The tombstone, gun and star getters below use "0".
        return pref.getString(ACTIVE_FRAME_ID, "-1");
    }

    public String getActiveTombstone() {
        return pref.getString(ACTIVE_TOMBSTONE_ID, "0");
    }

    public String getActiveGunId() {
        return pref.getString(ACTIVE_GUN_ID, "0");
    }

    public String getActiveStarId() {
        return pref.getString(ACTIVE_STAR_ID, "0");
    }

    public Boolean getIsVerified() {
        return pref.getBoolean(IS_VERIFIED, false);
    }


    /**
     * Removes every key in the file, including the user record, tokens, notifications and all
     * flags. Afterwards getUser returns null and each getter returns its default, so the
     * true-default toggles read as on again. No other puts are pending on the shared editor here,
     * so only the clear is committed.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }
}
