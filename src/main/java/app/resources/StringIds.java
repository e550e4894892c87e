/*
 * Holds Android string resource ids as int constants, passed wherever a text resource id is
 * expected, such as the Toast.makeText calls in RoomController. Most are given their value inline,
 * while nine are blank finals assigned in the static initializer.
 */
package app.resources;

public final class StringIds {

    /**
     * Inline literals make these compile-time constants, so code that reads them gets the value
     * copied in at compile time and does not load this class to read them.
     */
    public static final int tos_continue = 2131493175;
    public static final int tos_quit = 2131493176;
    /**
     * Declared without a value, this is not a constant expression: reads go through the field at
     * run time, and the static block must assign it exactly once or the class does not compile.
     */
    public static final int try_again;
    public static final int save = 2131493143;
    public static final int rate = 2131493127;
    public static final int share = 2131493156;
    public static final int retry = 2131493134;
    public static final int preferences = 2131493124;
    public static final int price_free = 2131493125;
    public static final int achievements = 2131492897;
    public static final int achievements_hint = 2131492898;
    public static final int leaderboards = 2131493079;
    public static final int leaderboards_hint = 2131493080;
    public static final int confirm = 2131492996;
    public static final int yes = 2131493203;
    public static final int no = 2131493105;
    public static final int ok = 2131493111;
    public static final int loading = 2131493089;
    public static final int login_with_google_games = 2131493093;
    public static final int login_now = 2131493091;

    public static final int scm_about = 2131493144;
    public static final int sound_on = 2131493165;
    public static final int sound_off = 2131493164;

    public static final int scm_share = 2131493148;
    public static final int share_dialog_title = 2131493157;
    public static final int share_text_beat_record = 2131493160;
    public static final int congratulations = 2131492997;
    public static final int dif_easy = 2131493000;
    public static final int dif_medium = 2131493003;
    public static final int dif_hard = 2131493001;
    public static final int dif_insane = 2131493002;
    public static final int scm_send_friend = 2131493147;
    public static final int scm_really_cool = 2131493146;
    public static final int scm_app_for_android = 2131493145;
    public static final int excatch_dialog_remember = 2131493013;
    public static final int excatch_dialog_dont_send = 2131493011;
    public static final int excatch_dialog_send = 2131493014;
    public static final int excatch_dialog_message = 2131493012;
    public static final int loading_error = 2131493090;
    public static final int notification_channel_default_name = 2131493107;
    public static final int notification_channel_default_desc = 2131493106;

    /**
     * These follow the same blank-final pattern as try_again. The two multiplayer ids are the ones
     * RoomController shows in its error toasts and still-connected toast.
     */
    public static final int gamehelper_sign_in_failed;
    public static final int gamehelper_license_failed;
    public static final int gamehelper_unknown_error;
    public static final int gamehelper_app_misconfigured;
    public static final int multiplayer_room_error;
    public static final int multiplayer_still_connected;
    public static final int login_to_google_games_failed;
    public static final int retry_login_message;

    public static final int format_time_seconds_ago = 2131493038;
    public static final int format_time_minutes_ago = 2131493037;

    public static final int format_time_hours_ago = 2131493035;
    public static final int format_time_hours_min_ago = 2131493036;

    public static final int format_time_days_ago = 2131493033;
    public static final int format_time_yesterday = 2131493039;
    public static final int format_time_days_hours_ago = 2131493034;

    static {
        // Assigns each of the nine blank finals once. The order is free because none reads
        // another, and the first read of any of them runs this block.
        gamehelper_app_misconfigured = 2131493042;
        gamehelper_license_failed = 2131493043;
        gamehelper_sign_in_failed = 2131493044;
        gamehelper_unknown_error = 2131493045;
        login_to_google_games_failed = 2131493092;
        multiplayer_room_error = 2131493101;
        multiplayer_still_connected = 2131493102;
        retry_login_message = 2131493135;
        try_again = 2131493177;
    }

}
