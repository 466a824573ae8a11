/*
 * Holds the app's shared constants plus a few mutable static settings as static fields on one
 * class with no methods, so other code reads them as Config.NAME. The groups cover push channel
 * names and numeric push types, dialog, report, profile, sound, media and frame codes, store SKUs
 * with coin amounts and prices, game-outcome and last-move codes, and role-name strings with
 * matching "Dead" variants. Final primitive and String fields with literal or constant-expression
 * values are compile-time constants, so callers compiled against them embed the value itself. The
 * non-final fields (version, hosts, day times, prices, two flags) exist as one shared copy that
 * any class may overwrite at run time. The only ordering rule is that the sticker-derived path
 * fields read BASE_STICKERS_IP while the class initializes.
 */
package com.garsario.mafiaonline.app;

public class Config {
    /**
     * Declared as a non-final double, so it is read from this field at run time rather than
     * inlined. Comparisons against it use double arithmetic: an int 124 compared with it is
     * widened to 124.0 first.
     */
    static public double APP_VERSION = 123;

    /**
     * Both notification ids hold 101, so code that chooses between them by value alone cannot tell
     * them apart.
     */
    public static final int NOTIFICATION_ID = 101;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    /**
     * Channel name strings, each beginning with "push"; matching is by the text, not the field
     * name. PUSH_VOTE_ROOM_NOTIFICATION's text says Counter rather than Vote, so a search for the
     * wording of the name will not find its value.
     */
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String PUSH_MESSAGE_BUY_SUCCESS = "pushBuySuccessNotification";
    public static final String PUSH_MESSAGE_BUY_FAIL = "pushBuyFailNotification";
    public static final String PUSH_NEW_USER_NOTIFICATION = "pushNewUserNotification";
    public static final String PUSH_REMOVE_USER_NOTIFICATION = "pushRemoveUserNotification";
    public static final String PUSH_GAME_START_NOTIFICATION = "pushGameStartNotification";
    public static final String PUSH_REQUEST_END_NOTIFICATION = "pushRequestEndNotification";
    public static final String PUSH_END_GAME_NOTIFICATION = "pushEndGameNotification";
    public static final String PUSH_MAFIA_KILLER_NOTIFICATION = "pushMafiaKillerNotification";
    public static final String PUSH_MAFIA_JOKER_NOTIFICATION = "pushMafiaJokerNotification";
    public static final String PUSH_MAFIA_WIZARD_NOTIFICATION = "pushMafiaWizardNotification";
    public static final String PUSH_SPOIL_ROLE_NOTIFICATION = "pushSpoilRoleNotification";
    public static final String PUSH_REACTION_NOTIFICATION = "pushReactionNotification";
    public static final String PUSH_GOD_NOTIFICATION = "pushGodNotification";
    public static final String PUSH_MASON_MESSAGE_NOTIFICATION = "pushMasonMessageNotification";
    public static final String PUSH_WILL_NOTIFICATION = "pushWillNotification";
    public static final String PUSH_VOICE_MESSAGE_NOTIFICATION = "pushVoiceMessageNotification";
    public static final String PUSH_MESSAGE_ROOM_NOTIFICATION = "pushMessageRoomNotification";
    public static final String PUSH_MESSAGE_ROOM_ON_OFF = "pushMessageRoomOnOff";
    public static final String PUSH_VOTE_ROOM_NOTIFICATION = "pushCounterRoomNotification";
    public static final String PUSH_MESSAGE_ON_OFF_NOTIFICATION = "pushMessageOnOffNotification";
    public static final String PUSH_MESSAGE_ONLINE_USERS = "pushOnlineUsersNotification";
    public static final String PUSH_MESSAGE_EKIP_NOTIFICATION = "pushMessageEkipNotification";
    public static final String PUSH_MESSAGE_IS_TYPING_NOTIFICATION = "pushMessageIsTypingNotification";
    public static final String PUSH_MESSAGE_GUN = "pushGunNotification";
    public static final String PUSH_MESSAGE_LIKE = "pushLikeNotification";
    public static final String PUSH_ALL_NOTIFICATION = "pushAllNotification";

    // type of push messages
    public static final int PUSH_TYPE_LIKE_REACTION = 3;
    /**
     * The push type numbers are not unique: 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 25 and 26 are each
     * held by two constants (e.g. 3 by LIKE_REACTION and NEW_USER). A number alone therefore does
     * not identify one constant, and a single Java switch cannot list both members of a pair as
     * case labels because duplicate case constants do not compile.
     */
    public static final int PUSH_TYPE_SOSO_REACTION = 5;
    public static final int PUSH_TYPE_DISLIKE_REACTION = 4;
    public static final int PUSH_TYPE_NEW_USER = 3;
    public static final int PUSH_TYPE_GOD = 5;
    public static final int PUSH_TYPE_STICKER = 37;
    public static final int PUSH_TYPE_ALL = 20;
    public static final int PUSH_TYPE_REMOVE_USER = 7;
    public static final int PUSH_TYPE_GAME_START = 4;
    public static final int PUSH_TYPE_EXPLODE_FREEMASON = 27;
    public static final int PUSH_TYPE_CHALLENGE_REACTION = 6;
    public static final int PUSH_TYPE_CHALLENGE_ACCEPTED = 7;
    public static final int PUSH_TYPE_REACTION = 21;
    public static final int PUSH_TYPE_BRIBE_ACCEPT = 1;
    public static final int PUSH_TYPE_BRIBE_REJECT = 2;
    public static final int PUSH_TYPE_REQUEST_END = 9;
    public static final int PUSH_TYPE_END_GAME = 8;
    public static final int PUSH_TYPE_END_SUBSTATUS = 29;
    public static final int PUSH_TYPE_KILLER_MAFIA = 8;
    public static final int PUSH_TYPE_MAFIA_KILLER = 11;
    public static final int PUSH_TYPE_WIZARD_MAFIA = 9;
    public static final int PUSH_TYPE_SPOIL_ROLE = 12;
    public static final int PUSH_TYPE_JOKER_MAFIA = 10;
    public static final int PUSH_TYPE_JOKER = 19;
    public static final int PUSH_TYPE_GUN = 16;
    public static final int PUSH_TYPE_GUN_REACTION = 11;
    public static final int PUSH_TYPE_WIZARD = 18;
    public static final int PUSH_TYPE_LIKE = 17;
    public static final int PUSH_TYPE_VOICE = 6;
    public static final int PUSH_TYPE_SUPERVISOR_MESSAGE = 30;
    public static final int PUSH_TYPE_WILL = 10;
    public static final int PUSH_TYPE_MASON_MESSAGE = 23;
    public static final int PUSH_TYPE_VOICE_MESSAGE = 22;
    public static final int PUSH_TYPE_MESSAGE_ROOM = 13;
    public static final int PUSH_TYPE_VOTE_ROOM = 2;
    public static final int PUSH_TYPE_CHATROOM = 1;
    public static final int PUSH_TYPE_ON_OFF = 14;
    public static final int PUSH_TYPE_ONLINE_USERS = 15;
    public static final int PUSH_TYPE_BUY_SUCCESS = 24;
    public static final int PUSH_TYPE_BUY_FAIL = 25;
    /**
     * INQUIRY_ACCEPT shares 25 with BUY_FAIL above it, and INQUIRY_REQUEST shares 26 with
     * IS_TYPING below it. Renumbering one member of such a pair changes which constants collide.
     */
    public static final int PUSH_TYPE_INQUIRY_ACCEPT = 25;
    public static final int PUSH_TYPE_INQUIRY_REQUEST = 26;
    public static final int PUSH_TYPE_IS_TYPING = 26;
    public static final int PUSH_TYPE_EKIP_ROOM = 33;
    public static final int PUSH_TYPE_SLAUGHTER_SUCCESS = 34;
    public static final int PUSH_TYPE_DYNAMITE_REACTION = 28;
    public static final int PUSH_TYPE_LAST_MOVE = 31;
    public static final int PUSH_TYPE_NUM_VIEWER = 36;
    public static final int PUSH_TYPE_KANE_MESSAGE = 32;
    public static final int PUSH_TYPE_ADD_TIP = 35;

    /**
     * Equals the number of SOUNDPOOLSND_ codes below, which run from 0 to 64 with no gap. The
     * highest code is therefore NUM_OF_SOUNDS - 1.
     */
    public static final int NUM_OF_SOUNDS = 65;
    /**
     * These host strings are not final, so any class can reassign them at run time, and every
     * later reader sees the new value.
     */
    public static String BASE_IMAGE_IP = "http://image.app-host.example";
    public static String BASE_STICKERS_IP = "http://sticker.app-host.example";
    /**
     * Built by concatenation while the class initializes, so each one copies BASE_STICKERS_IP as
     * it was at that moment; reassigning BASE_STICKERS_IP later does not change these four paths.
     * BASE_STICKERS_IP must stay declared above them, because a forward reference through the
     * class name would read null and produce "null/tombs/_id.webp". Each path keeps the literal
     * token _id, which this class never substitutes.
     */
    public static String BASE_TOMBS_IP = BASE_STICKERS_IP + "/tombs/_id.webp";
    public static String BASE_FRAMES_IP = BASE_STICKERS_IP + "/frames/_id.webp";
    public static String BASE_GUN_IP = BASE_STICKERS_IP + "/guns/_id.webp";
    public static String BASE_STAR_IP = BASE_STICKERS_IP + "/stars/_id.webp";
    /**
     * Also mutable; code that copies BASE_IP into its own field keeps the old host if BASE_IP is
     * reassigned afterwards.
     */
    public static String BASE_IP = "https://app-host.example";
    public static String SUPPORT_HOST = "https://support.app-host.example";

    /**
     * Codes come in pairs where the second is the first followed by "_cancel" (rp and rp_cancel,
     * rsr and rsr_cancel, and so on). A new code should keep that pairing if callers derive one
     * from the other.
     */
    public final static String REPAIR_CODE_PROFILE = "rp";
    public final static String REPAIR_CODE_PROFILE_CANCEL = "rp_cancel";
    public final static String REPAIR_CODE_SAMPLE_RATE = "rsr";
    public final static String REPAIR_CODE_SAMPLE_RATE_CANCEL = "rsr_cancel";
    public final static String REPAIR_CODE_LOG_CONTENT = "rlc";
    public final static String REPAIR_CODE_LOG_CONTENT_CANCEL = "rlc_cancel";
    public final static String REPAIR_CODE_IMAGE_SIZE = "ris";
    public final static String REPAIR_CODE_IMAGE_SIZE_CANCEL = "ris_cancel";

    /**
     * Not final, unlike the Base64 strings below, so it can be reassigned at run time.
     */
    public static String Jhoobin_package_name = "net.jhoobin.jhub.charkhune";
    /**
     * Base64 text kept verbatim; this class neither decodes nor checks these strings, and an
     * edited value must remain valid Base64 for whatever consumes it.
     */
    public static final String base64EncodedPublicKeyJhoobin = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCFFcSr3D1l3ShD8nZ/zv0uIUPlDzCTyTqOYaLfJbbuM4pYnVa4qIt6upL0BGO18fDAa0lqTz2KiFCfIPyX5A2yKiilFtlsBd+8R7jWDV3lg8G1uldEqFWp3O8ff2Y9UPogqxG6sYZi3t5HKgw64NIaP/hbhjiXpLrWOmCoJMRQrwIDAQAB";
    public static final String base64EncodedPublicKeyBazar = "MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwDcwVtjlyhtomWjHW7exDcb5JgBDy9D9Ixuncmh0G65tMz0y9i/gMBRABv6jIlrYYd1F0ocz0Ifh2gVKXPscpZ8esfOfBtasEyTrbAgvxN0XavAIiyYRvT2os3cUnYJuFiut7czgOuncThFic7ae9dDvujMTcorvVpV9sGcfQglcfBHE8PJI6OMBcKQ1ku2XRyUuQlLDdq94+SMrA2i1zNDeeuLCn4DM1Bb4a4XMwMCAwEAAQ==";
    public static final String base64EncodedPublicKeyMyket = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCTOkCFoVN/OV0ou+5s1ikOYndqS6+Dhc/L+F0vbgdlr20GPX25z2uh1TuxOU6rJ3TEC4oVGQSR9sTVILIC8vysyjfdGTAlLmAQFQgD/dc+WK4h+yyz9oDLI43gbTz8VWLFESfmQKw6sZF+lj804sRLpXQmvFPyGeh8+Zn6zjaQzQIDAQAB";
    /**
     * Declared out of numeric order; sorted by suffix the thresholds are 50, 100, 150, 200, 250,
     * 300, 400, 500 and 1000. Steps of 50 run up to LEVEL6, followed by steps of 100 and then one
     * jump of 500 to LEVEL9. They are doubles, so an int compared with them is widened first.
     */
    public static final double UPPER_LEVEL1 = 50;
    public static final double UPPER_LEVEL3 = 150;
    public static final double UPPER_LEVEL6 = 300;
    public static final double UPPER_LEVEL7 = 400;
    public static final double UPPER_LEVEL8 = 500;
    public static final double UPPER_LEVEL2 = 100;
    public static final double UPPER_LEVEL4 = 200;
    public static final double UPPER_LEVEL5 = 250;
    public static final double UPPER_LEVEL9 = 1000;
    /**
     * Mutable global flags with one shared copy; this class gives them no synchronization or
     * volatile marking.
     */
    public static boolean appIsUpdate = false;
    public static boolean appendNotificationMessages = true;
    /**
     * The values 60, 30 and 110 are plain ints with no unit attached here; LOGIN_ENTER is 0, the
     * default value of an int field, so an unset int cannot be told apart from it.
     */
    public static final int TAKING_POINT_FREE_COUNT_MINUTE = 60;
    public static final int LOGIN_ENTER = 0;
    public static final int TAKING_POINT_WATCH_VIDEO = 30;
    public static final int TAKING_POINT_FREE = 110;

    /**
     * Report reasons are numbered 1 to 16, and no constant here uses 5.
     */
    public static final int REPORT_INAPPROPRIATE_WORDS = 1;
    public static final int REPORT_REVEAL_ROLE = 2;
    public static final int REPORT_INAPPROPRIATE_VOICE = 3;
    public static final int REPORT_INAPPROPRIATE_PROFILE = 4;
    public static final int REPORT_ASK_REVEAL_ROLE = 6;
    public static final int REPORT_SWEAR = 7;
    public static final int REPORT_COLLUSION_OUTSIDE = 8;
    public static final int REPORT_INAPPROPRIATE_NAME = 9;
    public static final int REPORT_EXIT_TOO_MUCH = 10;
    public static final int REPORT_UNDER_AGE = 11;
    public static final int REPORT_UNFAIR_SUPERVISOR = 12;
    public static final int REPORT_REVEAL_COHORT = 13;
    public static final int REPORT_NOT_VOTING = 14;
    public static final int REPORT_BEING_OFFLINE = 15;
    public static final int REPORT_NOT_EFFECTIVE_PARTICIPATION = 16;

    /**
     * Dialog codes run from 0 to 65; 19 and 31 are not used by any constant here. Declaration
     * order is not numeric order in several places, so check the whole list for a clash before
     * adding a value.
     */
    public static final int DIALOG_INFORMATION = 0;
    public static final int DIALOG_SHOW_ROLES = 1;
    public static final int DIALOG_SET_NAME = 2;
    public static final int DIALOG_TAKING_POINT = 3;
    public static final int DIALOG_USER_DETAILES = 4;
    public static final int DIALOG_USER_REPORT = 5;
    public static final int DIALOG_BUY_COIN = 6;
    public static final int DIALOG_WIN_COIN = 7;
    public static final int DIALOG_NOT_ENOUGH_PEOPLE = 8;
    public static final int DIALOG_ROOM_INFORMATION = 9;
    public static final int DIALOG_GAME_INFORMATION = 10;
    public static final int DIALOG_SHOW_CHART = 11;
    public static final int DIALOG_END_REQUEST = 12;
    public static final int DIALOG_REST_SUGGEST = 13;
    public static final int DIALOG_VIDEO_SUGGEST = 14;
    public static final int DIALOG_VOTING_APP = 15;
    public static final int DIALOG_SHOW_WILL = 16;
    public static final int DIALOG_SET_WILL = 17;
    public static final int DIALOG_SET_CODE = 18;
    /**
     * Jumps from 18 to 20, leaving 19 free.
     */
    public static final int DIALOG_HACKER_LIST = 20;
    public static final int DIALOG_MAFIA_KILLER = 21;
    public static final int DIALOG_NATO_SUGGEST = 22;
    public static final int DIALOG_SET_PASSWORD = 23;
    public static final int DIALOG_BLOCK_INFO = 24;
    public static final int DIALOG_HACKER_RESULT = 25;
    public static final int DIALOG_GENIUS_LIST = 26;
    public static final int DIALOG_GENIUS_RESULT = 27;
    public static final int DIALOG_ACTIVE_LOCATION = 28;
    public static final int DIALOG_SPOIL_REPORT = 29;
    public static final int DIALOG_REPORT_RESULT = 30;
    /**
     * Jumps from 30 to 32, leaving 31 free.
     */
    public static final int DIALOG_LIKE_DISLIKE = 32;
    public static final int DIALOG_LEADER_REPORT = 33;
    public static final int DIALOG_JOKER_LIST = 34;
    public static final int DIALOG_WIZARD_LIST = 35;
    public static final int DIALOG_GUNMAN_LIST = 36;
    public static final int DIALOG_ALERT_ONE_BUTTON = 37;
    public static final int DIALOG_USE_GUN = 38;
    public static final int DIALOG_ALL_ROLES = 39;
    public static final int DIALOG_CHANCE_WHEEL = 40;
    public static final int DIALOG_SET_PHONE = 41;
    public static final int DIALOG_VERIFICATION_CODE = 42;
    public static final int DIALOG_DOCTOR_MAFIA = 43;
    public static final int DIALOG_GUARD_LIST = 44;
    /**
     * DIALOG_GOD_LIST (46) is declared before DIALOG_MONEY (45).
     */
    public static final int DIALOG_GOD_LIST = 46;
    public static final int DIALOG_MONEY = 45;
    public static final int DIALOG_SECRET_MESSAGE = 47;
    public static final int DIALOG_CONVERT_COIN = 48;
    public static final int DIALOG_ALERT_TWO_BUTTON = 49;
    public static final int DIALOG_SELECT_USER = 50;
    /**
     * Pairs swapped against numeric order here and below: 52 before 51, 54 before 53, and 59
     * before 58.
     */
    public static final int DIALOG_THIEF_SELECTION = 52;
    public static final int DIALOG_DEFUSE_DYNAMITE = 51;
    public static final int DIALOG_COLLUSION_EXPLAINS = 54;
    public static final int DIALOG_ONE_BUTTON_LONG = 53;
    public static final int DIALOG_BEST_PLAYERS = 55;
    public static final int DIALOG_SELECT_CARD = 56;
    public static final int DIALOG_LAST_MOVE = 57;
    public static final int DIALOG_ADD_TIPS = 59;
    public static final int DIALOG_SET_BIO = 58;
    public static final int DIALOG_ACTIVE_ROOMS = 60;
    public static final int DIALOG_BET_VIEWER = 61;
    public static final int DIALOG_RATING_VIEWER = 62;
    public static final int DIALOG_SHOW_VIEWER = 63;
    public static final int DIALOG_ENTER_OPTIONS = 64;
    public static final int DIALOG_RATING_SUPERVISOR = 65;


    /**
     * Profile field codes are contiguous from 1 to 13.
     */
    public static final int USER_PROFILE_NUM_GAME = 1;
    public static final int USER_PROFILE_NUM_LIKE = 2;
    public static final int USER_PROFILE_LEVEL = 3;
    public static final int USER_PROFILE_NUM_REPUTE = 4;
    public static final int USER_PROFILE_NUM_TIP = 5;
    public static final int USER_PROFILE_USER_TYPE = 6;
    public static final int USER_PROFILE_ID_CODE = 7;
    public static final int USER_PROFILE_AGE_STATUS = 8;
    public static final int USER_PROFILE_NUM_TROPHY = 9;
    public static final int USER_PROFILE_NUM_NAME = 10;
    public static final int USER_PROFILE_NUM_MISSION = 11;
    public static final int USER_PROFILE_NUM_FOLLOWERS = 12;
    public static final int USER_PROFILE_NUM_FOLLOWING = 13;

    /**
     * Non-final, so these durations can be replaced at run time. RED is the largest at 360, YELLOW
     * the smallest at 180, and the remaining five all hold 240. No unit is stated in this class.
     */
    public static int DAY_TIME_YELLOW = 180;
    public static int DAY_TIME_GREEN = 240;
    public static int DAY_TIME_BLUE = 240;
    public static int DAY_TIME_RED = 360;
    public static int DAY_TIME_PURPLE = 240;
    public static int DAY_TIME_BLACK = 240;
    public static int DAY_TIME_CUP = 240;

    /**
     * 1, 2 and 4 occupy distinct bits, so values combined with | stay separable. For example, 1 |
     * 4 = 5, and 5 & 2 = 0 shows that FRAME_CIP is absent.
     */
    public static final int FRAME_VIP = 1;
    public static final int FRAME_CIP = 2;
    public static final int FRAME_PREMIUM = 4;
    /**
     * FRAMEn holds 99 + n, e.g. FRAME12 = 111. None of these overlaps with the three flag values
     * above.
     */
    public static final int FRAME1 = 100;
    public static final int FRAME2 = 101;
    public static final int FRAME3 = 102;
    public static final int FRAME4 = 103;
    public static final int FRAME5 = 104;
    public static final int FRAME6 = 105;
    public static final int FRAME7 = 106;
    public static final int FRAME8 = 107;
    public static final int FRAME9 = 108;
    public static final int FRAME10 = 109;
    public static final int FRAME11 = 110;
    public static final int FRAME12 = 111;

    /**
     * Voice modes are contiguous from 0 to 4.
     */
    public static final int VOICE_MODE_INVISIBLE = 0;
    public static final int VOICE_MODE_PLAY = 1;
    public static final int VOICE_MODE_PAUSE = 2;
    public static final int VOICE_MODE_LOAD = 3;
    public static final int VOICE_MODE_LOADING = 4;
    /**
     * Holds 3, the same number as VOICE_MODE_LOAD, so code that mixes the two groups in one
     * comparison cannot separate them.
     */
    public static final int VOICE_IS_PLAYING = 3;
    /**
     * Icon codes 1 and 2 reuse the numbers of VOICE_MODE_PLAY and VOICE_MODE_PAUSE.
     */
    public static final int VOICE_READ_ICON = 1;
    public static final int VOICE_UNREAD_ICON = 2;

    /**
     * Error codes 101 to 103, declared out of order. GET_IMAGE_ERROR's 101 also equals
     * NOTIFICATION_ID.
     */
    public static final int ADD_VOTE_ERROR = 102;
    public static final int END_STATUS_ERROR = 103;
    public static final int GET_IMAGE_ERROR = 101;

    /**
     * Media codes run contiguously from 2 to 45, and MEDIA_PLAYER_DISLIKE at the end takes 1, so
     * together they cover 1 to 45 with no gap.
     */
    public static final int MEDIA_PLAYER_ACCEPT_CHALLENGE = 2;
    public static final int MEDIA_PLAYER_ACCEPT_INQUIRY = 3;
    public static final int MEDIA_PLAYER_INQUIRY_REQUEST = 4;
    public static final int MEDIA_PLAYER_DYNAMITE_EXPLODE = 5;
    public static final int MEDIA_PLAYER_DYNAMITE_DEFUSE = 6;
    public static final int MEDIA_PLAYER_MASON_EXPLODE = 7;
    public static final int MEDIA_PLAYER_ADDING_MASON = 8;
    public static final int MEDIA_PLAYER_MAKE_DYNAMITE = 9;
    public static final int MEDIA_PLAYER_SPYING = 10;
    public static final int MEDIA_PLAYER_THIEVE = 11;
    public static final int MEDIA_PLAYER_THIEF_ARRESTED = 12;
    public static final int MEDIA_PLAYER_HAVE_DYNAMITE = 13;
    public static final int MEDIA_PLAYER_MAYOR_VETO = 14;
    public static final int MEDIA_PLAYER_DO_VETO = 15;
    public static final int MEDIA_PLAYER_NEXT_ONE = 16;
    public static final int MEDIA_PLAYER_SILENT_SOUND = 17;
    public static final int MEDIA_PLAYER_POISON_SOUND = 18;
    public static final int MEDIA_PLAYER_INVESTIGATOR_SOUND = 19;
    public static final int MEDIA_PLAYER_HUNTER_SOUND = 20;
    public static final int MEDIA_PLAYER_REVIVE_DEAD = 21;
    public static final int MEDIA_PLAYER_ASTRONOMER_RESEARCH = 22;
    public static final int MEDIA_PLAYER_CONSTANTINE_EFFECT = 23;
    public static final int MEDIA_PLAYER_KANE_EFFECT = 24;
    public static final int MEDIA_PLAYER_SLAUGHTER_EFFECT = 25;
    public static final int MEDIA_PLAYER_TIP_EFFECT = 26;
    public static final int MEDIA_PLAYER_ZODIAC_EFFECT = 27;
    public static final int MEDIA_PLAYER_JACK_EFFECT = 28;
    public static final int MEDIA_PLAYER_THREE_DIED = 29;
    public static final int MEDIA_PLAYER_FOUR_DIED = 30;
    public static final int MEDIA_PLAYER_CHALLENGE_SPEAK1 = 31;
    public static final int MEDIA_PLAYER_CHALLENGE_SPEAK2 = 32;
    public static final int MEDIA_PLAYER_GENERAL_THANKS1 = 33;
    public static final int MEDIA_PLAYER_GENERAL_THANKS2 = 34;
    public static final int MEDIA_PLAYER_GENERAL_THANKS3 = 35;
    public static final int MEDIA_PLAYER_GENERAL_THANKS4 = 36;
    public static final int MEDIA_PLAYER_GENERAL_THANKS5 = 37;
    public static final int MEDIA_PLAYER_GENERAL_THANKS6 = 38;
    public static final int MEDIA_PLAYER_LAST_ONE1 = 39;
    public static final int MEDIA_PLAYER_LAST_ONE2 = 40;
    public static final int MEDIA_PLAYER_LAST_ONE3 = 41;
    public static final int MEDIA_PLAYER_LAST_ONE4 = 42;
    public static final int MEDIA_PLAYER_NEXT_ONE1 = 43;
    public static final int MEDIA_PLAYER_NEXT_ONE2 = 44;
    public static final int MEDIA_PLAYER_NEXT_ONE3 = 45;
    /**
     * Declared last although it holds the lowest value in the group.
     */
    public static final int MEDIA_PLAYER_DISLIKE = 1;

    /**
     * Leaderboard hint codes are contiguous from 1 to 8.
     */
    public static final int HINT_LEADERS_DAY = 1;
    public static final int HINT_LEADERS_WEEK = 2;
    public static final int HINT_LEADERS_2WEEK = 3;
    public static final int HINT_LEADERS_GOOD_DAY = 4;
    public static final int HINT_LEADERS_OBSERVERS = 5;
    public static final int HINT_LEADERS_MISSIONS = 6;
    public static final int HINT_LEADERS_VIEWERS = 7;
    public static final int HINT_LEADERS_SPONSOR_WEEK = 8;

    /**
     * Sound codes 0 to 64, one per sound, whose count NUM_OF_SOUNDS records. Adding or removing a
     * code here must keep both the numbering contiguous and NUM_OF_SOUNDS equal to the count.
     */
    public static final int SOUNDPOOLSND_BEGINING_DOCTOR = 0;
    public static final int SOUNDPOOLSND_CHANGE_DAY_NIGHT = 1;
    public static final int SOUNDPOOLSND_ENTRANCE_TO_ROOM = 2;
    public static final int SOUNDPOOLSND_DOCTOR_TWICE_TRY_CURE_HIMSELF = 3;
    public static final int SOUNDPOOLSND_ERN_FREE_POINT = 4;
    public static final int SOUNDPOOLSND_ENTER_SOMEONE_IN_QUEUE = 5;
    public static final int SOUNDPOOLSND_KILLIN_SOMEONE = 6;
    public static final int SOUNDPOOLSND_LOSS = 7;
    public static final int SOUNDPOOLSND_NEGATIVE_FEEDBACK_TO_POLICE = 8;
    public static final int SOUNDPOOLSND_POSITIVE_FEEDBACK_TO_POLICE = 9;
    public static final int SOUNDPOOLSND_RECIEVING_TEXT_MESSAGE = 10;
    public static final int SOUNDPOOLSND_RECIEVING_VOICE_MESSAGE = 11;
    public static final int SOUNDPOOLSND_REDUCING_COIN = 12;
    public static final int SOUNDPOOLSND_SENDING_TEXT_MESSAGE = 13;
    public static final int SOUNDPOOLSND_SHOWING_ROLE = 14;
    public static final int SOUNDPOOLSND_TIMES_UP = 15;
    public static final int SOUNDPOOLSND_WIN = 16;
    public static final int SOUNDPOOLSND_ZEROING_STATUS_TIME = 17;
    public static final int SOUNDPOOLSND_ALL_SPEAKING = 18;
    public static final int SOUNDPOOLSND_CIVILIAN_DIED = 19;
    public static final int SOUNDPOOLSND_CIVILIAN_WIN = 20;
    public static final int SOUNDPOOLSND_DOCTOR_SELECTION = 21;
    public static final int SOUNDPOOLSND_GAME_START_ALL_SPEAKING = 22;
    public static final int SOUNDPOOLSND_MAFIA_CHOOSING = 23;
    public static final int SOUNDPOOLSND_MAFIA_DIED = 24;
    public static final int SOUNDPOOLSND_MAFIA_VOTING = 25;
    public static final int SOUNDPOOLSND_MAFIA_WON = 26;
    public static final int SOUNDPOOLSND_NOBODY_DIED = 27;
    public static final int SOUNDPOOLSND_POLICE_QUESTIONING = 28;
    public static final int SOUNDPOOLSND_SELECT_SOMEONE = 29;
    public static final int SOUNDPOOLSND_SHOW_RESULT_TO_MAFIA = 30;
    public static final int SOUNDPOOLSND_SOMEONE_KILLED = 31;
    public static final int SOUNDPOOLSND_WHISTLE = 32;
    public static final int SOUNDPOOLSND_REPLY_MESSAGE_RECIVED = 33;
    public static final int SOUNDPOOLSND_MAFIA = 34;
    public static final int SOUNDPOOLSND_SHOT_TO_ARMOR = 35;
    public static final int SOUNDPOOLSND_2MAFIA_DIED = 36;
    public static final int SOUNDPOOLSND_2SOMEONE_KILLED = 37;
    public static final int SOUNDPOOLSND_MAFIA_AND_CIVILIAN_DIED = 38;
    public static final int SOUNDPOOLSND_2CIVILIAN_DIED = 39;
    /**
     * KILLING_TWO_PERSON (41) is declared before SNIPER_VOTING (40); the range still has no gap.
     */
    public static final int SOUNDPOOLSND_KILLING_TWO_PERSON = 41;
    public static final int SOUNDPOOLSND_SNIPER_VOTING = 40;
    public static final int SOUNDPOOLSND_WARNING = 42;
    public static final int SOUNDPOOLSND_WILL_FOUND = 43;
    public static final int SOUNDPOOLSND_NATO_SELECT_SOMEONE = 44;
    public static final int SOUNDPOOLSND_HACKER_SELECTION = 45;
    public static final int SOUNDPOOLSND_CLICK_IN_SOMEWHERE = 46;
    public static final int SOUNDPOOLSND_PV_NEW_MESSAGE = 47;
    public static final int SOUNDPOOLSND_WIZARD_OPERATION = 48;
    public static final int SOUNDPOOLSND_JOKER_OPERATION = 49;
    public static final int SOUNDPOOLSND_GUNMAN_OPERATION = 50;
    public static final int SOUNDPOOLSND_GUN_OPERATION = 51;
    public static final int SOUNDPOOLSND_FAKE_SHOOT = 52;
    public static final int SOUNDPOOLSND_ORIGINAL_SHOT = 53;
    public static final int SOUNDPOOLSND_WIZARDED = 54;
    public static final int SOUNDPOOLSND_ROULETTE = 55;
    public static final int SOUNDPOOLSND_BRIBE_OFFER = 56;
    public static final int SOUNDPOOLSND_BRIBE_RECIEVE = 57;
    public static final int SOUNDPOOLSND_BRIBE_ACCEPTED = 58;
    public static final int SOUNDPOOLSND_BRIBE_REJECTED = 59;
    public static final int SOUNDPOOLSND_GUARD_OPERATION = 60;
    public static final int SOUNDPOOLSND_GAME_START_BLIND = 61;
    public static final int SOUNDPOOLSND_INDEPENDENT_WIN = 62;
    public static final int SOUNDPOOLSND_SUPERVISOR_REQUEST = 63;
    /**
     * The last code, 64, equals NUM_OF_SOUNDS - 1. A new sound would take 65 and require
     * NUM_OF_SOUNDS to become 66.
     */
    public static final int SOUNDPOOLSND_GAME_START_SUPERVISOR = 64;

    /**
     * A boxed Integer rather than an int, so it is not a compile-time constant and cannot be used
     * as a switch case label. Comparing it with another Integer using == tests identity, whereas
     * equals or unboxing compares the value.
     */
    public static final Integer store = 2;

    /**
     * Coin amounts stored as Strings, so arithmetic on them needs parsing first (e.g.
     * Integer.parseInt("1250") gives 1250). Each one is paired by name suffix with an SKU and a
     * price below.
     */
    public static final String COIN_THOUSAND = "1250";
    public static final String COIN_FIVE_THOUSAND = "5500";
    public static final String COIN_TWENTY_THOUSAND = "22500";
    public static final String COIN_FIFTY_THOUSAND = "55000";
    public static final String COIN_hundred_THOUSAND = "110000";

    /**
     * Product identifier strings; the first five share their suffixes with the COIN_ and PRICE_
     * fields, while the rest have PRICE_ entries only where a matching name exists (CHANCE_WHEEL
     * has none).
     */
    public static final String SKU_THOUSAND = "thousand";
    public static final String SKU_FIVE_THOUSAND = "five_thousand";
    public static final String SKU_TWENTY_THOUSAND = "twenty_thousand";
    public static final String SKU_FIFTY_THOUSAND = "fifty_thousand";
    public static final String SKU_hundred_THOUSAND = "one_hundred_thousand";
    public static final String SKU_ESPECIALLY_USER = "especially_user";
    public static final String SKU_CIP_USER = "cip_user";
    public static final String SKU_PREMIUM_USER = "premium_user";
    public static final String SKU_CHANGE_NAME = "change_name";
    public static final String SKU_TIP = "tip";
    public static final String SKU_ESPECIAL_OFFER = "especial_offer";
    public static final String SKU_AMAZING_OFFER = "amazing_offer";
    public static final String SKU_FIX_BLOCK = "fix_block";
    public static final String SKU_CHANCE_WHEEL = "chance_wheel";

    /**
     * Non-final ints, so prices can be replaced at run time. PRICE_FIX_BLOCK at 200000 is the
     * largest, by a wide margin.
     */
    public static int PRICE_THOUSAND = 1000;
    public static int PRICE_FIVE_THOUSAND = 5000;
    public static int PRICE_TWENTY_THOUSAND = 15500;
    public static int PRICE_FIFTY_THOUSAND = 23000;
    public static int PRICE_hundred_THOUSAND = 37500;
    public static int PRICE_ESPECIAL_USER = 19900;
    public static int PRICE_CIP_USER = 19900;
    public static int PRICE_PREMIUM_USER = 19900;
    public static int PRICE_CHANGE_NAME = 2900;
    public static int PRICE_TIP = 2900;
    public static int PRICE_ESPECIAL_OFFER = 2500;
    public static int PRICE_AMAZING_OFFER = 7750;
    public static int PRICE_FIX_BLOCK = 200000;

    /**
     * Holds the same values as the PRICE_ list above except FIVE_THOUSAND, which is 4000 here
     * against 5000 there. Code that picks between the two lists therefore only changes that one
     * price unless these fields are reassigned.
     */
    public static int PRICE_THOUSAND_OFF = 1000;
    public static int PRICE_FIVE_THOUSAND_OFF = 4000;
    public static int PRICE_TWENTY_THOUSAND_OFF = 15500;
    public static int PRICE_FIFTY_THOUSAND_OFF = 23000;
    public static int PRICE_hundred_THOUSAND_OFF = 37500;
    public static int PRICE_ESPECIAL_USER_OFF = 19900;
    public static int PRICE_CIP_USER_OFF = 19900;
    public static int PRICE_PREMIUM_USER_OFF = 19900;
    public static int PRICE_CHANGE_NAME_OFF = 2900;
    public static int PRICE_TIP_OFF = 2900;
    public static int PRICE_ESPECIAL_OFFER_OFF = 2500;
    public static int PRICE_AMAZING_OFFER_OFF = 7750;
    public static int PRICE_FIX_BLOCK_OFF = 200000;

    /**
     * Outcome codes 1 to 3, declared in the order 2, 3, 1.
     */
    public static final int Civilian_Win = 2;
    public static final int Independent_Win = 3;
    public static final int Mafia_Win = 1;

    /**
     * Last-move codes cover 1 to 14 with no gap and no repeat, declared in mixed order. Check the
     * full list before adding a value.
     */
    public static final int last_move_antidote = 14;
    public static final int last_move_citizen_protected = 12;
    public static final int last_move_beautiful_mind = 13;
    public static final int last_move_buy = 9;
    public static final int last_move_disclosure_identity = 1;
    public static final int last_move_inqury = 3;
    public static final int last_move_silence = 4;
    public static final int last_move_slaughter = 5;
    public static final int last_move_move_dynamite = 7;
    public static final int last_move_giving_gun = 2;
    public static final int last_move_move_poison = 8;
    public static final int last_move_digging_grave = 11;
    public static final int last_move_reveal_alive = 10;
    public static final int last_move_census = 6;

    /**
     * Each "Dead" string in this group and the groups below is the text of a role constant
     * followed by "Dead", e.g. MafiaWizard + "Dead" equals MafiaWizardDead. These are Strings, so
     * equality checks need equals rather than ==, unless both sides are compile-time constants.
     */
    public static final String MafiaWizardDead = "MafiaWizardDead";
    public static final String MafiaJokerDead = "MafiaJokerDead";
    public static final String MafiaDoctorDead = "MafiaDoctorDead";
    public static final String MafiaPoisonDead = "MafiaPoisonDead";
    public static final String MafiaKillerDead = "MafiaKillerDead";
    public static final String MafiaBossDead = "MafiaBossDead";
    public static final String MafiaDead = "MafiaDead";
    public static final String MafiaThiefDead = "MafiaThiefDead";
    public static final String MafiaDynamiteDead = "MafiaDynamiteDead";
    public static final String MafiaGodDead = "MafiaGodDead";
    public static final String MafiaSpyDead = "MafiaSpyDead";

    public static final String MayorDead = "MayorDead";
    public static final String ZodiacDead = "ZodiacDead";
    public static final String DoctorDead = "DoctorDead";
    public static final String CivilianDead = "CivilianDead";
    public static final String PoliceDead = "PoliceDead";
    public static final String HackerDead = "HackerDead";
    public static final String NostradamusDead = "NostradamusDead";
    public static final String TraitorDead = "TraitorDead";
    public static final String GeniusDead = "GeniusDead";
    public static final String SuspectDead = "SuspectDead";
    public static final String HunterDead = "HunterDead";
    public static final String InvestigatorDead = "InvestigatorDead";
    public static final String InterrogatorDead = "InterrogatorDead";
    public static final String MasonDead = "MasonDead";
    public static final String ProfessorDead = "ProfessorDead";
    public static final String GunmanDead = "GunmanDead";
    public static final String SniperDead = "SniperDead";

    public static final String KaneDead = "KaneDead";
    public static final String SlaughterDead = "SlaughterDead";
    public static final String JackSparrowDead = "JackSparrowDead";
    public static final String ConstantineDead = "ConstantineDead";

    /**
     * ArmoredDead is Armored + "Dead", following the same pattern as the role strings. NoArmor has
     * no "Dead" counterpart here.
     */
    public static final String ArmoredDead = "ArmoredDead";
    public static final String NoArmor = "NoArmor";
    public static final String Armored = "Armored";

    /**
     * Every role string's text equals its field name, so renaming a field without changing its
     * text breaks that match silently.
     */
    public static final String MafiaWizard = "MafiaWizard";
    public static final String MafiaJoker = "MafiaJoker";
    public static final String MafiaDoctor = "MafiaDoctor";
    public static final String MafiaPoison = "MafiaPoison";
    public static final String MafiaKiller = "MafiaKiller";
    public static final String MafiaBoss = "MafiaBoss";
    public static final String Mafia = "Mafia";
    public static final String MafiaThief = "MafiaThief";
    public static final String MafiaDynamite = "MafiaDynamite";
    public static final String MafiaGod = "MafiaGod";
    public static final String MafiaSpy = "MafiaSpy";

    public static final String Mayor = "Mayor";
    public static final String Zodiac = "Zodiac";
    public static final String Doctor = "Doctor";
    public static final String Civilian = "Civilian";
    public static final String Police = "Police";
    public static final String Hacker = "Hacker";
    public static final String Nostradamus = "Nostradamus";
    public static final String Traitor = "Traitor";
    public static final String Genius = "Genius";
    public static final String Hunter = "Hunter";
    public static final String Guard = "Guard";
    public static final String Suspect = "Suspect";
    public static final String Professor = "Professor";
    public static final String Investigator = "Investigator";
    public static final String Interrogator = "Interrogator";
    public static final String Mason = "Mason";
    public static final String Gunman = "Gunman";
    public static final String Sniper = "Sniper";

    /**
     * These four roles have their "Dead" forms in the matching group above (e.g. Kane + "Dead"
     * equals KaneDead).
     */
    public static final String Kane = "Kane";
    public static final String Slaughter = "Slaughter";
    public static final String JackSparrow = "JackSparrow";
    public static final String Constantine = "Constantine";
}
