/*
 * Holds the server URLs the app calls, as public static strings. Each one appends a fixed path to
 * one of two base addresses built from Config.BASE_IP and Config.BASE_IMAGE_IP, except for two
 * absolute addresses that ignore Config. The values are computed once, by plain string
 * concatenation, when the class is initialized, so a later change to the Config fields does not
 * reach them on its own. reInitEndPoint repeats the same assignments, base addresses first, to
 * rebuild the URLs from the current Config values; it has to be called after those values change.
 * Many paths carry the literal token _ID_, which nothing here fills in, so the code that sends a
 * request must substitute it.
 */
package com.garsario.mafiaonline.app;

/**
 * Works as a mutable registry rather than a set of constants: no field is final, so any class can
 * read or overwrite them, and reInitEndPoint overwrites them again. A new endpoint therefore has
 * to be added twice, once as a field initializer here and once inside reInitEndPoint. Otherwise it
 * keeps the base address that was current at class initialization while the others move to the new
 * one. The class declares no instance members.
 */
public class EndPoints {

    public static String BASE_URL = Config.BASE_IP + "/gcm_chat/v1";
    /**
     * Same prefix on the media host from Config.BASE_IMAGE_IP. Only SET_PRIVATE_IMAGE,
     * SET_PRIVATE_VOICE, USER_IMG, USER_PRIVATE_IMG and USER_PRIVATE_VOICE are built on it.
     * USER_SET_IMAGE and USER_GET_IMAGE go to BASE_URL, so changing the image host moves just
     * those five routes.
     */
    public static String BASE_IMAGE_URL = Config.BASE_IMAGE_IP + "/gcm_chat/v1";
    /**
     * Absolute address on a fixed host, independent of Config, ending in the _ID_ token with no
     * API prefix. reInitEndPoint resets it to this same literal, so any value assigned to it at
     * runtime is lost on the next rebuild.
     */
    public static String BASE_PV_IMAGE_URL = "http://image.app-host.example/image_sc/_ID_";

    /**
     * Also absolute and independent of Config, so it resolves to the same address whatever the
     * base fields hold. Like BASE_PV_IMAGE_URL, reInitEndPoint restores it to this literal.
     */
    public static String GET_BEST_DOMAIN = "https://lookup-host.example/get_best_domain/_ID_";

    /**
     * Paths without _ID_ are complete URLs as they stand. These are this one, GET_VIDEO_LINKS,
     * SERVER_AVAILABLE, SOCIAL_MEDIA_SITUATION, USER_LOGIN, the /user/ login, verification and
     * password paths, USER_GET_IMAGE, USERS_IMAGES and SEND_NOTIFICATION. Every other field needs
     * the token replaced before use.
     */
    public static String GET_ALL_PLAYERS = BASE_URL + "/get_all_players";
    public static String GET_ALL_ROLES = BASE_URL + "/get_all_roles/_ID_";
    public static String GET_USERS_ROLES = BASE_URL + "/get_users_roles/_ID_";
    public static String GET_ROLES_PRIVATE = BASE_URL + "/get_roles_private/_ID_";
    /**
     * Field names and server paths do not always match, as here, where the path carries a ver3
     * suffix the name lacks. Other cases: USER_ADD_POINT uses add_coin_user, MESSENGER_LIST uses
     * contacts_list, USER_SET_CHANCE_WHEEL uses set_chance_roulette, CHECK_CHANCE_WHEEL uses
     * roulette_wheel, and SEND_NOTIFICATION uses check_buy_bug. Search by path, not by name, when
     * matching a field to a server route.
     */
    public static String GET_ALL_INITIAL_DATA = BASE_URL + "/get_initial_data_ver3/_ID_";
    public static String GET_CHECKOUT_TOKEN = BASE_URL + "/get_checkout_token/_ID_";
    public static String GET_HINTS = BASE_URL + "/get_hints/_ID_";
    public static String GET_VIDEO_LINKS = BASE_URL + "/get_video_links";
    public static String GET_PV_LAST_SEEN = BASE_URL + "/pv_user_last_seen/_ID_";
    public static String GET_PV_LAST_SEEN_ONLINE = BASE_URL + "/pv_last_seen_online/_ID_";
    public static String GET_EKIP_INFO = BASE_URL + "/ekip_info/_ID_";
    public static String GET_JACK_TALISMANS = BASE_URL + "/jack_talismans/_ID_";
    public static String GET_ACTIVE_FRAMES = BASE_URL + "/active_frames/_ID_";
    public static String GET_ACTIVE_TOMBSTONES = BASE_URL + "/active_tombstones/_ID_";
    public static String GET_ACTIVE_GUNS = BASE_URL + "/active_guns/_ID_";
    public static String GET_ACTIVE_STARS = BASE_URL + "/active_stars/_ID_";

    public static String SERVER_AVAILABLE = BASE_URL + "/get_is_available";
    public static String SOCIAL_MEDIA_SITUATION = BASE_URL + "/social_media_situation";
    public static String USER_LOGIN = BASE_URL + "/user_login";
    public static String CHECK_PASSWORD = BASE_URL + "/user/check_password";
    public static String CHECK_LOGIN_GUEST = BASE_URL + "/user/check_login_guest";
    public static String LOGIN_GOOGLE = BASE_URL + "/user/login_google";
    public static String VERIFY_CODE = BASE_URL + "/user/verify_code";
    public static String VERIFY_PASSWORD = BASE_URL + "/user/verifying_password";
    public static String CLEAR_PASSWORD = BASE_URL + "/user/clear_password";
    /**
     * Shares the /user/ segment with the login and password paths just above, but ends in the
     * token. It only forms a usable URL after substitution; without it, the literal _ID_ stays in
     * the request path.
     */
    public static String USER = BASE_URL + "/user/_ID_";
    public static String USER_ENTRY_CONDITION = BASE_URL + "/user/enter_condition/_ID_";
    public static String USER_ENTRY_CONDITION_LEAGUE = BASE_URL + "/user/league_entry_condition/_ID_";
    public static String ENTRY_CONDITION_LEAGUE = BASE_URL + "/entry_condition_league/_ID_";
    public static String USER_CHECK_FOR_TEN = BASE_URL + "/check_for_ten/_ID_";
    public static String USER_CHECK_NUM_FOLLOWERS = BASE_URL + "/check_num_followers/_ID_";
    public static String USER_SET_NAME = BASE_URL + "/set_name/_ID_";
    public static String USER_SET_BIO = BASE_URL + "/set_bio/_ID_";
    public static String USER_SET_PASSWORD = BASE_URL + "/set_password/_ID_";
    public static String USER_SET_PHONE = BASE_URL + "/set_phone/_ID_";
    public static String USER_CREATE_ACCOUNT = BASE_URL + "/create_account/_ID_";
    public static String USER_SET_ESPECIAL = BASE_URL + "/set_especial_user/_ID_";
    public static String USER_SET_CIP = BASE_URL + "/set_cip_user/_ID_";
    public static String USER_SET_PREMIUM = BASE_URL + "/set_premium_user/_ID_";
    public static String USER_GET_IMAGE = BASE_URL + "/user/get_image";
    public static String USER_SET_NAME_SHOP = BASE_URL + "/buy_name/_ID_";
    public static String USER_SET_CHANCE_WHEEL = BASE_URL + "/set_chance_roulette/_ID_";
    public static String USER_SET_IMAGE = BASE_URL + "/set_user_image/_ID_";
    /**
     * The private-media upload targets live on BASE_IMAGE_URL, while USER_SET_IMAGE just above,
     * which also names an image, is built on BASE_URL. Moving a field between the two bases
     * changes which host receives the request.
     */
    public static String SET_PRIVATE_IMAGE = BASE_IMAGE_URL + "/write_pv_image/_ID_";
    public static String SET_PRIVATE_VOICE = BASE_IMAGE_URL + "/write_pv_voice/_ID_";
    public static String USER_SET_PRESENT = BASE_URL + "/set_present/_ID_";
    public static String USER_SET_GIFT_CODE = BASE_URL + "/set_gift_code/_ID_";
    public static String USER_SET_INSTAGRAM_ID = BASE_URL + "/set_instagram_id/_ID_";
    public static String USER_SET_BIRTHDAY = BASE_URL + "/set_birthdate/_ID_";
    public static String USERS_SET_LIKE = BASE_URL + "/set_like/_ID_";
    public static String USERS_SET_ONLINE = BASE_URL + "/set_online/_ID_";
    public static String USERS_SET_BLOCK = BASE_URL + "/set_block/_ID_";
    public static String CLEAR_HISTORY = BASE_URL + "/clear_message_history/_ID_";
    public static String USERS_SET_UNBLOCK = BASE_URL + "/set_unblock/_ID_";
    public static String USERS_SET_HIDE_LEVEL = BASE_URL + "/set_hide_level/_ID_";
    public static String USERS_SET_HIDE_VIP = BASE_URL + "/set_hide_vip/_ID_";
    public static String USERS_SET_CREATE_ROOM = BASE_URL + "/create_room_alert/_ID_";
    public static String USERS_SET_PRIVATE_MESSAGE = BASE_URL + "/private_message_alert/_ID_";
    public static String USERS_SET_SUPERVISOR_STATUS = BASE_URL + "/set_supervisor_status/_ID_";
    public static String USERS_SET_HIDE_LAST_SEEN = BASE_URL + "/set_hide_last_seen/_ID_";
    public static String USERS_SCORE = BASE_URL + "/user_score/_ID_";
    public static String USERS_SET_CUSTOM_ROLES = BASE_URL + "/set_custom_setting/_ID_";
    public static String USER_ADD_POINT = BASE_URL + "/add_coin_user/_ID_";
    public static String USER_ADD_TIP = BASE_URL + "/add_tip_user/_ID_";
    public static String CHECK_VIDEO_SOURCE = BASE_URL + "/check_video/_ID_";
    public static String CHECK_INSTAGRAM_FOLLOW = BASE_URL + "/follow_instagram/_ID_";
    public static String CHECK_CHANCE_WHEEL = BASE_URL + "/roulette_wheel/_ID_";
    public static String ADD_INQUIRY_REQUEST = BASE_URL + "/add_inquiry_request/_ID_";
    public static String DEFUSE_DYNAMITE = BASE_URL + "/defuse_dynamite/_ID_";
    public static String ACCEPT_CHALLENGE = BASE_URL + "/accept_challenge/_ID_";
    public static String CONVERT_COIN = BASE_URL + "/convert_coin/_ID_";
    public static String USER_REMOVE_WAITING_TABLE = BASE_URL + "/remove_waiting/_ID_";
    public static String USER_REPORT = BASE_URL + "/user_report/_ID_";
    public static String SUPERVISOR_REPORT = BASE_URL + "/supervisor_user/_ID_";
    public static String USER_SPOIL_REPORT = BASE_URL + "/user_spoil_report/_ID_";
    public static String USER_CODE_VALIDATION = BASE_URL + "/user_code_validation/_ID_";
    public static String USER_FIXING_BLOCK_REQUEST = BASE_URL + "/fix_block_request/_ID_";
    public static String USER_FIXING_BLOCK = BASE_URL + "/fix_user_block/_ID_";
    public static String USER_INFORMATION = BASE_URL + "/user_info/_ID_";
    public static String SUPERVISOR_INFORMATION = BASE_URL + "/supervisor_info/_ID_";
    public static String USER_POINT = BASE_URL + "/user_point/_ID_";
    public static String USER_INVITER = BASE_URL + "/check_invite/_ID_";
    public static String IS_USER_ACTIVE = BASE_URL + "/is_user_active/_ID_";
    public static String USER_IMG = BASE_IMAGE_URL + "/user_img/_ID_";
    public static String USER_PRIVATE_IMG = BASE_IMAGE_URL + "/pv_img/_ID_";
    public static String USER_PRIVATE_VOICE = BASE_IMAGE_URL + "/pv_voice/_ID_";
    public static String USERS_IMAGES = BASE_URL + "/users/images";
    public static String USER_LIVE_FOLLOWING = BASE_URL + "/user/live_following/_ID_";
    /**
     * CHAT_THREAD and CHAT_ROOM_ALL differ only by the _all suffix on chat_rooms, and GAME_ROOM
     * and VOICE_ROOM by the word before _room. A typo in one segment yields a different existing
     * route rather than an obviously broken one.
     */
    public static String CHAT_THREAD = BASE_URL + "/chat_rooms/_ID_";
    public static String GAME_ROOM = BASE_URL + "/fetch_game_room/_ID_";
    public static String VOICE_ROOM = BASE_URL + "/fetch_voice_room/_ID_";
    /**
     * Here _ID_ sits in the middle of the path, followed by /vote, as it also does in
     * MESSAGE_ROOM_MESSAGE. Substitution therefore has to replace the token wherever it appears;
     * appending an id to the end would produce a wrong route for these two.
     */
    public static String CHAT_ROOM_VOTE = BASE_URL + "/chat_room/_ID_/vote";
    public static String CHAT_ROOM_COUNT_EXIT = BASE_URL + "/count_exit/_ID_";
    public static String GET_LAST_MOVES = BASE_URL + "/get_last_moves/_ID_";
    public static String GET_USER_LAST_MOVE = BASE_URL + "/get_user_last_move/_ID_";
    public static String CHAT_ROOM_ALL = BASE_URL + "/chat_rooms_all/_ID_";
    public static String GET_ALL_REPUTATIONS = BASE_URL + "/all_reputations/_ID_";
    public static String GET_REPUTATION_DETAILS = BASE_URL + "/reputation_info/_ID_";
    public static String GET_USERS_VOTES = BASE_URL + "/get_users_votes/_ID_";
    public static String GET_ALL_VIEWERS = BASE_URL + "/get_all_viewers/_ID_";
    public static String GET_WINNER = BASE_URL + "/get_winner/_ID_";
    public static String GET_USER_ROLES = BASE_URL + "/user_roles/_ID_";
    public static String GET_AUDIENCE_OPTION = BASE_URL + "/get_audience_option/_ID_";
    public static String GET_NEXT_SPEECH = BASE_URL + "/next_speech/_ID_";
    public static String END_STATUS = BASE_URL + "/set_end_status/_ID_";
    public static String END_STATUS_VOICE = BASE_URL + "/end_status_voice/_ID_";
    public static String END_SUB_STATUS = BASE_URL + "/set_end_sub_status/_ID_";
    public static String END_REQUEST = BASE_URL + "/end_request/_ID_";
    public static String ADD_BOT = BASE_URL + "/add_bot/_ID_";
    public static String CHECK_END_GAME = BASE_URL + "/check_end_game/_ID_";
    public static String CHECK_START_GAME = BASE_URL + "/check_start_game/_ID_";
    public static String CHECK_HACKER_CHOICE = BASE_URL + "/check_hacker_option/_ID_";
    public static String CHECK_INTERROGATOR_CHOICE = BASE_URL + "/check_interrogator_option/_ID_";
    public static String CHECK_BRIBE_AMOUNT = BASE_URL + "/check_bribe_amount/_ID_";
    public static String CHECK_JOKER_CHOICE = BASE_URL + "/check_joker_option/_ID_";
    public static String CHECK_WIZARD_CHOICE = BASE_URL + "/check_wizard_option/_ID_";
    public static String CHECK_GUNMAN_CHOICE = BASE_URL + "/check_gunman_option/_ID_";
    public static String CHECK_GUN_CHOICE = BASE_URL + "/check_gun_option/_ID_";
    public static String CHECK_GUARD_OPTION = BASE_URL + "/check_guard_option/_ID_";
    public static String CHECK_MAYOR_OPTION = BASE_URL + "/check_mayor_option/_ID_";
    public static String CHECK_THIEF_OPTION = BASE_URL + "/check_thief_option/_ID_";
    public static String CHECK_SPY_OPTION = BASE_URL + "/check_spy_option/_ID_";
    public static String CHECK_DYNAMITE_OPTION = BASE_URL + "/check_dynamite_option/_ID_";
    public static String CHECK_POISON_OPTION = BASE_URL + "/check_poison_option/_ID_";
    public static String CHECK_MASON_OPTION = BASE_URL + "/check_mason_option/_ID_";
    public static String CHECK_INVESTIGATOR_OPTION = BASE_URL + "/check_investigator_option/_ID_";
    public static String CHECK_HUNTER_OPTION = BASE_URL + "/check_hunter_option/_ID_";
    public static String CHECK_CONSTANTINE_OPTION = BASE_URL + "/check_constantine_option/_ID_";
    public static String CHECK_KANE_OPTION = BASE_URL + "/check_kane_option/_ID_";
    public static String CHECK_ZODIAC_OPTION = BASE_URL + "/check_zodiac_option/_ID_";
    public static String CHECK_JACK_OPTION = BASE_URL + "/check_jack_option/_ID_";
    public static String CHECK_MASON_EXPLODE = BASE_URL + "/mason_explode/_ID_";
    public static String CHECK_BRIBE_OFFER = BASE_URL + "/check_bribe_offer/_ID_";
    public static String CHECK_NOSTRADAMUS_OPTION = BASE_URL + "/check_nostradamus_option/_ID_";
    public static String CHECK_ROOM_SITUATION = BASE_URL + "/check_private_room/_ID_";
    public static String CHECK_LOGOUT_CONDITION = BASE_URL + "/check_logout_condition/_ID_";
    public static String CHECK_SHOW_ROLES = BASE_URL + "/check_show_roles/_ID_";
    public static String ADD_DOCTOR_MAFIA_VOTE = BASE_URL + "/add_doctor_mafia_vote/_ID_";
    public static String ADD_POLICE_VOTE = BASE_URL + "/add_police_vote/_ID_";
    public static String ADD_SNIPER_VOTE = BASE_URL + "/add_sniper_vote/_ID_";
    public static String ADD_DOCTOR_VOTE = BASE_URL + "/add_doctor_vote/_ID_";
    public static String ADD_AUDIENCE_BET = BASE_URL + "/add_audience_bet/_ID_";
    public static String ADD_AUDIENCE_RATE = BASE_URL + "/add_audience_rate/_ID_";
    public static String ADD_REMOVE_AUDIENCE = BASE_URL + "/add_remove_audience/_ID_";
    public static String SET_MAFIA_KILLER_CHOICE = BASE_URL + "/mafia_killer_choice/_ID_";
    public static String SET_SLAUGHTER_CHOICE = BASE_URL + "/slaughter_choice/_ID_";
    public static String SET_PROFESSOR_CHOICE = BASE_URL + "/professor_choice/_ID_";
    public static String SET_GENIUS_CHOICE = BASE_URL + "/genius_option/_ID_";
    public static String SET_AS_TRAITOR = BASE_URL + "/set_as_traitor/_ID_";
    public static String SET_REJECT_BRIBE = BASE_URL + "/set_bribe_reject/_ID_";
    public static String SET_LAST_MOVE = BASE_URL + "/set_last_move/_ID_";
    public static String TROPHY_LIST = BASE_URL + "/trophy_list/_ID_";
    public static String REMOVE_LIST = BASE_URL + "/remove_list_id/_ID_";
    public static String REQUEST_LIST = BASE_URL + "/request_list/_ID_";
    public static String FOLLOWER_LIST = BASE_URL + "/follower_list_id/_ID_";
    public static String EKIP_MEMBERS_LIST = BASE_URL + "/ekip_members/_ID_";
    public static String MESSENGER_LIST = BASE_URL + "/contacts_list/_ID_";
    /**
     * MESSAGE_ROOM, MESSAGE_ROOM_REPLY and MESSAGE_ROOM_MESSAGE share a prefix but are distinct
     * routes. The first ends in message_room_last_id/_ID_, the second in message_room_reply/_ID_,
     * and the last places the token between /message_room/ and /message.
     */
    public static String MESSAGE_ROOM = BASE_URL + "/message_room_last_id/_ID_";
    public static String MESSAGE_ROOM_REPLY = BASE_URL + "/message_room_reply/_ID_";
    public static String DELETE_MESSAGE = BASE_URL + "/delete_message/_ID_";
    public static String LEFT_GROUP = BASE_URL + "/left_group/_ID_";
    public static String REMOVE_GROUP = BASE_URL + "/remove_group/_ID_";
    public static String SET_ALERT_EKIP_STATUS = BASE_URL + "/alert_ekip_status/_ID_";
    public static String SET_LOCK_EKIP_STATUS = BASE_URL + "/lock_ekip_status/_ID_";
    public static String EDIT_MESSAGE = BASE_URL + "/edit_message/_ID_";
    public static String MESSAGE_ROOM_MESSAGE = BASE_URL + "/message_room/_ID_/message";
    public static String PEOPLE_LIST = BASE_URL + "/people_list/_ID_";
    public static String EKIPS_LIST = BASE_URL + "/ekips_list/_ID_";
    public static String GET_BEST_PLAYERS = BASE_URL + "/get_best_players/_ID_";
    public static String FOLLOWING_LIST = BASE_URL + "/following_list_id/_ID_";
    /**
     * LEADERS_BOARD_ALL uses its own leader_board_all segment. The others nest under
     * /leader_board/, with the variant (good_week, cup, day, week or sponsor) placed before the
     * token, and LEADERS_BOARD having no variant at all.
     */
    public static String LEADERS_BOARD_ALL = BASE_URL + "/leader_board_all/_ID_";
    public static String LEADERS_BOARD = BASE_URL + "/leader_board/_ID_";
    public static String LEADERS_BOARD_GOOD = BASE_URL + "/leader_board/good_week/_ID_";
    public static String LEADERS_BOARD_CUP = BASE_URL + "/leader_board/cup/_ID_";
    public static String LEADERS_BOARD_DAY = BASE_URL + "/leader_board/day/_ID_";
    public static String LEADERS_BOARD_WEEK = BASE_URL + "/leader_board/week/_ID_";
    public static String LEADERS_BOARD_SPONSOR = BASE_URL + "/leader_board/sponsor/_ID_";
    public static String SET_AS_FOLLOWER = BASE_URL + "/set_as_follower/_ID_";
    public static String SET_WHEEL_GIFT = BASE_URL + "/set_wheel_gift/_ID_";
    public static String FOLLOW_ON_INSTAGRAM = BASE_URL + "/follow_on_instagram/_ID_";
    public static String REMOVE_FOLLOWER = BASE_URL + "/remove_follower/_ID_";
    public static String UNFOLLOW_FOLLOWING = BASE_URL + "/unfollow_following/_ID_";
    public static String HANDLE_REQUEST = BASE_URL + "/handle_request/_ID_";
    public static String SERVER_MESSAGE = BASE_URL + "/server_message3/_ID_";
    /**
     * One of the few routes with no token, so it is used as is; its path segment bears no
     * resemblance to the field name.
     */
    public static String SEND_NOTIFICATION = BASE_URL + "/check_buy_bug";
    public static String ADD_NAJVA_TOKEN = BASE_URL + "/add_najva_token/_ID_";
    public static String VOICE_TO_LISTEN = BASE_URL + "/get_user_voice/_ID_";
    public static String CREATE_GROUP = BASE_URL + "/create_ekip/_ID_";
    public static String ADD_NOSTRADAMUS_SIDE = BASE_URL + "/add_nostradamus_side/_ID_";
    public static String ADD_TIP = BASE_URL + "/add_tip/_ID_";
    public static String PURCHASE_STICKER = BASE_URL + "/purchase_sticker/_ID_";
    public static String STORE_STICKERS = BASE_URL + "/store_stickers/_ID_";
    public static String UPDATE_USER_FRAME = BASE_URL + "/update_frame/_ID_";
    public static String UPDATE_USER_TOMBSTONE = BASE_URL + "/update_tombstone/_ID_";
    public static String UPDATE_USER_GUN = BASE_URL + "/update_gun/_ID_";
    public static String UPDATE_USER_STAR = BASE_URL + "/update_star/_ID_";
    public static String PAUSE_GAME = BASE_URL + "/pause_game/_ID_";
    public static String RESUME_GAME = BASE_URL + "/resume_game/_ID_";
    public static String UPDATE_SUPERVISOR_POSITION = BASE_URL + "/update_supervisor_position/_ID_";

    /**
     * Rebuilds the URLs from the current Config.BASE_IP and Config.BASE_IMAGE_IP by giving each
     * field the same expression as its initializer. It has to run after those Config values change
     * and before the next URL is read. Strings already copied elsewhere keep the old address,
     * since Java strings are immutable. It takes no arguments, returns nothing and may be called
     * any number of times; the same Config values always give the same strings.
     */
    public static void reInitEndPoint() {
        // The two base addresses must be reassigned before anything else here, because each later
        // line reads BASE_URL or BASE_IMAGE_URL at the moment it runs. If these lines were moved
        // lower, the assignments above them would concatenate the previous base, and those
        // endpoints would point at the old host until the next call.
        BASE_URL = Config.BASE_IP + "/gcm_chat/v1";
        BASE_IMAGE_URL = Config.BASE_IMAGE_IP + "/gcm_chat/v1";
        // The two absolute addresses do not depend on Config, so these assignments only put back
        // their original literals.
        BASE_PV_IMAGE_URL = "http://image.app-host.example/image_sc/_ID_";

        GET_BEST_DOMAIN = "https://lookup-host.example/get_best_domain/_ID_";

        // From here on, the lines follow a different order from the declarations above. Each
        // depends only on the two bases set at the start, so they can be rearranged freely. Each
        // path must still match its field initializer exactly, or the URL silently changes on the
        // first rebuild.
        GET_ALL_PLAYERS = BASE_URL + "/get_all_players";
        GET_ALL_ROLES = BASE_URL + "/get_all_roles/_ID_";
        GET_USERS_ROLES = BASE_URL + "/get_users_roles/_ID_";
        GET_ROLES_PRIVATE = BASE_URL + "/get_roles_private/_ID_";
        GET_CHECKOUT_TOKEN = BASE_URL + "/get_checkout_token/_ID_";
        GET_VIDEO_LINKS = BASE_URL + "/get_video_links";
        GET_PV_LAST_SEEN = BASE_URL + "/pv_user_last_seen/_ID_";
        GET_EKIP_INFO = BASE_URL + "/ekip_info/_ID_";

        // The token-free routes are rebuilt just like the others, so SERVER_AVAILABLE also follows
        // a change of Config.BASE_IP.
        SERVER_AVAILABLE = BASE_URL + "/get_is_available";
        USER_LOGIN = BASE_URL + "/user_login";
        CHECK_PASSWORD = BASE_URL + "/user/check_password";
        CHECK_LOGIN_GUEST = BASE_URL + "/user/check_login_guest";
        LOGIN_GOOGLE = BASE_URL + "/user/login_google";
        VERIFY_CODE = BASE_URL + "/user/verify_code";
        VERIFY_PASSWORD = BASE_URL + "/user/verifying_password";
        CLEAR_PASSWORD = BASE_URL + "/user/clear_password";
        USER = BASE_URL + "/user/_ID_";
        USER_ENTRY_CONDITION = BASE_URL + "/user/enter_condition/_ID_";
        USER_ENTRY_CONDITION_LEAGUE = BASE_URL + "/user/league_entry_condition/_ID_";
        ENTRY_CONDITION_LEAGUE = BASE_URL + "/entry_condition_league/_ID_";
        USER_CHECK_FOR_TEN = BASE_URL + "/check_for_ten/_ID_";
        USER_CHECK_NUM_FOLLOWERS = BASE_URL + "/check_num_followers/_ID_";
        USER_SET_NAME = BASE_URL + "/set_name/_ID_";
        USER_SET_PASSWORD = BASE_URL + "/set_password/_ID_";
        USER_SET_PHONE = BASE_URL + "/set_phone/_ID_";
        USER_CREATE_ACCOUNT = BASE_URL + "/create_account/_ID_";
        USER_SET_ESPECIAL = BASE_URL + "/set_especial_user/_ID_";
        USER_SET_CIP = BASE_URL + "/set_cip_user/_ID_";
        USER_SET_PREMIUM = BASE_URL + "/set_premium_user/_ID_";
        USER_GET_IMAGE = BASE_URL + "/user/get_image";
        USER_SET_NAME_SHOP = BASE_URL + "/buy_name/_ID_";
        USER_SET_CHANCE_WHEEL = BASE_URL + "/set_chance_roulette/_ID_";
        USER_SET_IMAGE = BASE_URL + "/set_user_image/_ID_";
        // These keep using BASE_IMAGE_URL, matching their initializers. After a rebuild, the media
        // uploads follow Config.BASE_IMAGE_IP while the remaining routes follow Config.BASE_IP.
        SET_PRIVATE_IMAGE = BASE_IMAGE_URL + "/write_pv_image/_ID_";
        SET_PRIVATE_VOICE = BASE_IMAGE_URL + "/write_pv_voice/_ID_";
        USER_SET_PRESENT = BASE_URL + "/set_present/_ID_";
        USER_SET_GIFT_CODE = BASE_URL + "/set_gift_code/_ID_";
        USER_SET_INSTAGRAM_ID = BASE_URL + "/set_instagram_id/_ID_";
        USER_SET_BIRTHDAY = BASE_URL + "/set_birthdate/_ID_";
        USERS_SET_LIKE = BASE_URL + "/set_like/_ID_";
        USERS_SET_ONLINE = BASE_URL + "/set_online/_ID_";
        USERS_SET_BLOCK = BASE_URL + "/set_block/_ID_";
        CLEAR_HISTORY = BASE_URL + "/clear_message_history/_ID_";
        USERS_SET_UNBLOCK = BASE_URL + "/set_unblock/_ID_";
        USERS_SET_HIDE_LEVEL = BASE_URL + "/set_hide_level/_ID_";
        USERS_SET_HIDE_VIP = BASE_URL + "/set_hide_vip/_ID_";
        USERS_SET_CREATE_ROOM = BASE_URL + "/create_room_alert/_ID_";
        USERS_SET_PRIVATE_MESSAGE = BASE_URL + "/private_message_alert/_ID_";
        USERS_SET_SUPERVISOR_STATUS = BASE_URL + "/set_supervisor_status/_ID_";
        USERS_SCORE = BASE_URL + "/user_score/_ID_";
        USERS_SET_CUSTOM_ROLES = BASE_URL + "/set_custom_setting/_ID_";
        USER_ADD_POINT = BASE_URL + "/add_coin_user/_ID_";
        USER_ADD_TIP = BASE_URL + "/add_tip_user/_ID_";
        CHECK_VIDEO_SOURCE = BASE_URL + "/check_video/_ID_";
        CHECK_CHANCE_WHEEL = BASE_URL + "/roulette_wheel/_ID_";
        ADD_INQUIRY_REQUEST = BASE_URL + "/add_inquiry_request/_ID_";
        DEFUSE_DYNAMITE = BASE_URL + "/defuse_dynamite/_ID_";
        ACCEPT_CHALLENGE = BASE_URL + "/accept_challenge/_ID_";
        CONVERT_COIN = BASE_URL + "/convert_coin/_ID_";
        USER_REMOVE_WAITING_TABLE = BASE_URL + "/remove_waiting/_ID_";
        USER_REPORT = BASE_URL + "/user_report/_ID_";
        SUPERVISOR_REPORT = BASE_URL + "/supervisor_user/_ID_";
        USER_SPOIL_REPORT = BASE_URL + "/user_spoil_report/_ID_";
        USER_FIXING_BLOCK_REQUEST = BASE_URL + "/fix_block_request/_ID_";
        USER_FIXING_BLOCK = BASE_URL + "/fix_user_block/_ID_";
        USER_INFORMATION = BASE_URL + "/user_info/_ID_";
        SUPERVISOR_INFORMATION = BASE_URL + "/supervisor_info/_ID_";
        USER_POINT = BASE_URL + "/user_point/_ID_";
        USER_INVITER = BASE_URL + "/check_invite/_ID_";
        IS_USER_ACTIVE = BASE_URL + "/is_user_active/_ID_";
        USER_IMG = BASE_IMAGE_URL + "/user_img/_ID_";
        USER_PRIVATE_IMG = BASE_IMAGE_URL + "/pv_img/_ID_";
        USER_PRIVATE_VOICE = BASE_IMAGE_URL + "/pv_voice/_ID_";
        USERS_IMAGES = BASE_URL + "/users/images";
        USER_LIVE_FOLLOWING = BASE_URL + "/user/live_following/_ID_";
        CHAT_THREAD = BASE_URL + "/chat_rooms/_ID_";
        GAME_ROOM = BASE_URL + "/fetch_game_room/_ID_";
        VOICE_ROOM = BASE_URL + "/fetch_voice_room/_ID_";
        // The mid-path token in CHAT_ROOM_VOTE, and in MESSAGE_ROOM_MESSAGE further down, stays in
        // the same position as in the initializers.
        CHAT_ROOM_VOTE = BASE_URL + "/chat_room/_ID_/vote";
        CHAT_ROOM_COUNT_EXIT = BASE_URL + "/count_exit/_ID_";
        CHAT_ROOM_ALL = BASE_URL + "/chat_rooms_all/_ID_";
        GET_WINNER = BASE_URL + "/get_winner/_ID_";
        GET_AUDIENCE_OPTION = BASE_URL + "/get_audience_option/_ID_";
        GET_NEXT_SPEECH = BASE_URL + "/next_speech/_ID_";
        GET_ALL_REPUTATIONS = BASE_URL + "/all_reputations/_ID_";
        GET_REPUTATION_DETAILS = BASE_URL + "/reputation_info/_ID_";
        END_STATUS = BASE_URL + "/set_end_status/_ID_";
        END_STATUS_VOICE = BASE_URL + "/end_status_voice/_ID_";
        END_SUB_STATUS = BASE_URL + "/set_end_sub_status/_ID_";
        END_REQUEST = BASE_URL + "/end_request/_ID_";
        ADD_BOT = BASE_URL + "/add_bot/_ID_";
        CHECK_END_GAME = BASE_URL + "/check_end_game/_ID_";
        CHECK_START_GAME = BASE_URL + "/check_start_game/_ID_";
        CHECK_HACKER_CHOICE = BASE_URL + "/check_hacker_option/_ID_";
        CHECK_INTERROGATOR_CHOICE = BASE_URL + "/check_interrogator_option/_ID_";
        CHECK_BRIBE_AMOUNT = BASE_URL + "/check_bribe_amount/_ID_";
        CHECK_JOKER_CHOICE = BASE_URL + "/check_joker_option/_ID_";
        CHECK_WIZARD_CHOICE = BASE_URL + "/check_wizard_option/_ID_";
        CHECK_GUNMAN_CHOICE = BASE_URL + "/check_gunman_option/_ID_";
        CHECK_GUN_CHOICE = BASE_URL + "/check_gun_option/_ID_";
        CHECK_GUARD_OPTION = BASE_URL + "/check_guard_option/_ID_";
        CHECK_MAYOR_OPTION = BASE_URL + "/check_mayor_option/_ID_";
        CHECK_THIEF_OPTION = BASE_URL + "/check_thief_option/_ID_";
        CHECK_SPY_OPTION = BASE_URL + "/check_spy_option/_ID_";
        CHECK_DYNAMITE_OPTION = BASE_URL + "/check_dynamite_option/_ID_";
        CHECK_POISON_OPTION = BASE_URL + "/check_poison_option/_ID_";
        CHECK_MASON_OPTION = BASE_URL + "/check_mason_option/_ID_";
        CHECK_INVESTIGATOR_OPTION = BASE_URL + "/check_investigator_option/_ID_";
        CHECK_HUNTER_OPTION = BASE_URL + "/check_hunter_option/_ID_";
        CHECK_MASON_EXPLODE = BASE_URL + "/mason_explode/_ID_";
        CHECK_BRIBE_OFFER = BASE_URL + "/check_bribe_offer/_ID_";
        CHECK_ROOM_SITUATION = BASE_URL + "/check_private_room/_ID_";
        CHECK_LOGOUT_CONDITION = BASE_URL + "/check_logout_condition/_ID_";
        CHECK_SHOW_ROLES = BASE_URL + "/check_show_roles/_ID_";
        ADD_DOCTOR_MAFIA_VOTE = BASE_URL + "/add_doctor_mafia_vote/_ID_";
        ADD_POLICE_VOTE = BASE_URL + "/add_police_vote/_ID_";
        ADD_SNIPER_VOTE = BASE_URL + "/add_sniper_vote/_ID_";
        ADD_DOCTOR_VOTE = BASE_URL + "/add_doctor_vote/_ID_";
        SET_MAFIA_KILLER_CHOICE = BASE_URL + "/mafia_killer_choice/_ID_";
        SET_GENIUS_CHOICE = BASE_URL + "/genius_option/_ID_";
        SET_AS_TRAITOR = BASE_URL + "/set_as_traitor/_ID_";
        SET_REJECT_BRIBE = BASE_URL + "/set_bribe_reject/_ID_";
        TROPHY_LIST = BASE_URL + "/trophy_list/_ID_";
        REMOVE_LIST = BASE_URL + "/remove_list_id/_ID_";
        REQUEST_LIST = BASE_URL + "/request_list/_ID_";
        FOLLOWER_LIST = BASE_URL + "/follower_list_id/_ID_";
        EKIP_MEMBERS_LIST = BASE_URL + "/ekip_members/_ID_";
        MESSENGER_LIST = BASE_URL + "/contacts_list/_ID_";
        MESSAGE_ROOM = BASE_URL + "/message_room_last_id/_ID_";
        DELETE_MESSAGE = BASE_URL + "/delete_message/_ID_";
        EDIT_MESSAGE = BASE_URL + "/edit_message/_ID_";
        MESSAGE_ROOM_MESSAGE = BASE_URL + "/message_room/_ID_/message";
        PEOPLE_LIST = BASE_URL + "/people_list/_ID_";
        FOLLOWING_LIST = BASE_URL + "/following_list_id/_ID_";
        LEADERS_BOARD_ALL = BASE_URL + "/leader_board_all/_ID_";
        LEADERS_BOARD = BASE_URL + "/leader_board/_ID_";
        LEADERS_BOARD_GOOD = BASE_URL + "/leader_board/good_week/_ID_";
        LEADERS_BOARD_CUP = BASE_URL + "/leader_board/cup/_ID_";
        LEADERS_BOARD_DAY = BASE_URL + "/leader_board/day/_ID_";
        LEADERS_BOARD_WEEK = BASE_URL + "/leader_board/week/_ID_";
        LEADERS_BOARD_SPONSOR = BASE_URL + "/leader_board/sponsor/_ID_";
        SET_AS_FOLLOWER = BASE_URL + "/set_as_follower/_ID_";
        SET_WHEEL_GIFT = BASE_URL + "/set_wheel_gift/_ID_";
        FOLLOW_ON_INSTAGRAM = BASE_URL + "/follow_on_instagram/_ID_";
        REMOVE_FOLLOWER = BASE_URL + "/remove_follower/_ID_";
        UNFOLLOW_FOLLOWING = BASE_URL + "/unfollow_following/_ID_";
        SERVER_MESSAGE = BASE_URL + "/server_message3/_ID_";
        SEND_NOTIFICATION = BASE_URL + "/check_buy_bug";
        ADD_NAJVA_TOKEN = BASE_URL + "/add_najva_token/_ID_";
        USER_CODE_VALIDATION = BASE_URL + "/user_code_validation/_ID_";
        VOICE_TO_LISTEN = BASE_URL + "/get_user_voice/_ID_";
        GET_BEST_PLAYERS = BASE_URL + "/get_best_players/_ID_";
        GET_HINTS = BASE_URL + "/get_hints/_ID_";
        // The assignments from here on cover fields declared in many places above. For a new
        // endpoint, appending its assignment at the end of this method, alongside its field
        // initializer, is enough for it to follow a base-address change.
        GET_ALL_INITIAL_DATA = BASE_URL + "/get_initial_data_ver3/_ID_";
        GET_LAST_MOVES = BASE_URL + "/get_last_moves/_ID_";
        GET_USER_LAST_MOVE = BASE_URL + "/get_user_last_move/_ID_";
        SET_LAST_MOVE = BASE_URL + "/set_last_move/_ID_";
        CHECK_CONSTANTINE_OPTION = BASE_URL + "/check_constantine_option/_ID_";
        CHECK_KANE_OPTION = BASE_URL + "/check_kane_option/_ID_";
        USER_SET_BIO = BASE_URL + "/set_bio/_ID_";
        SOCIAL_MEDIA_SITUATION = BASE_URL + "/social_media_situation";
        CREATE_GROUP = BASE_URL + "/create_ekip/_ID_";
        CHECK_NOSTRADAMUS_OPTION = BASE_URL + "/check_nostradamus_option/_ID_";
        ADD_NOSTRADAMUS_SIDE = BASE_URL + "/add_nostradamus_side/_ID_";
        SET_SLAUGHTER_CHOICE = BASE_URL + "/slaughter_choice/_ID_";
        SET_PROFESSOR_CHOICE = BASE_URL + "/professor_choice/_ID_";
        ADD_TIP = BASE_URL + "/add_tip/_ID_";
        EKIPS_LIST = BASE_URL + "/ekips_list/_ID_";
        LEFT_GROUP = BASE_URL + "/left_group/_ID_";
        REMOVE_GROUP = BASE_URL + "/remove_group/_ID_";
        HANDLE_REQUEST = BASE_URL + "/handle_request/_ID_";
        USERS_SET_HIDE_LAST_SEEN = BASE_URL + "/set_hide_last_seen/_ID_";
        SET_ALERT_EKIP_STATUS = BASE_URL + "/alert_ekip_status/_ID_";
        SET_LOCK_EKIP_STATUS = BASE_URL + "/lock_ekip_status/_ID_";
        ADD_AUDIENCE_BET = BASE_URL + "/add_audience_bet/_ID_";
        ADD_AUDIENCE_RATE = BASE_URL + "/add_audience_rate/_ID_";
        ADD_REMOVE_AUDIENCE = BASE_URL + "/add_remove_audience/_ID_";
        CHECK_ZODIAC_OPTION = BASE_URL + "/check_zodiac_option/_ID_";
        CHECK_JACK_OPTION = BASE_URL + "/check_jack_option/_ID_";
        GET_USERS_VOTES = BASE_URL + "/get_users_votes/_ID_";
        GET_ALL_VIEWERS = BASE_URL + "/get_all_viewers/_ID_";
        GET_JACK_TALISMANS = BASE_URL + "/jack_talismans/_ID_";
        GET_USER_ROLES = BASE_URL + "/user_roles/_ID_";
        CHECK_INSTAGRAM_FOLLOW = BASE_URL + "/follow_instagram/_ID_";
        PURCHASE_STICKER = BASE_URL + "/purchase_sticker/_ID_";
        STORE_STICKERS = BASE_URL + "/store_stickers/_ID_";
        GET_ACTIVE_FRAMES = BASE_URL + "/active_frames/_ID_";
        UPDATE_USER_FRAME = BASE_URL + "/update_frame/_ID_";
        MESSAGE_ROOM_REPLY = BASE_URL + "/message_room_reply/_ID_";
        UPDATE_USER_TOMBSTONE = BASE_URL + "/update_tombstone/_ID_";
        GET_ACTIVE_TOMBSTONES = BASE_URL + "/active_tombstones/_ID_";
        GET_ACTIVE_GUNS = BASE_URL + "/active_guns/_ID_";
        GET_ACTIVE_STARS = BASE_URL + "/active_stars/_ID_";
        PAUSE_GAME = BASE_URL + "/pause_game/_ID_";
        RESUME_GAME = BASE_URL + "/resume_game/_ID_";
        UPDATE_SUPERVISOR_POSITION = BASE_URL + "/update_supervisor_position/_ID_";
        UPDATE_USER_GUN = BASE_URL + "/update_gun/_ID_";
        UPDATE_USER_STAR = BASE_URL + "/update_star/_ID_";
        // After this last assignment, each field set in this method reflects the current Config
        // values. The method does not modify Config itself, so calling it without first changing
        // Config simply recreates the same strings.
        GET_PV_LAST_SEEN_ONLINE = BASE_URL + "/pv_last_seen_online/_ID_";

    }

}
