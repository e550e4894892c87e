/*
 * Collects named int IDs as static final fields. The names are in case-sensitive ASCII order, with
 * uppercase-initial names first, and the values rise with that order. Gaps in the values mark
 * numbers that no field here uses. Most fields are constants, but twelve are blank finals assigned
 * in the static block at the end, and that limits where those twelve can be used.
 */
package app.ids;

/**
 * 视图ID常量
 */
public final class Ids {

    /**
     * ProgressBar01 and TextView01 come first because uppercase letters sort before lowercase
     * ones, and they hold the lowest values in the class.
     */
    public static final int ProgressBar01 = 0x7f070006;

    public static final int TextView01 = 0x7f07000a;

    public static final int accessibility_action_clickable_span = 0x7f07000b;

    /**
     * The custom-action suffixes run in string order, so _1 is followed by _10 through _19 and
     * only then _2. The suffix does not predict the value: for example, _2 is 0x7f070018, one more
     * than _19.
     */
    public static final int accessibility_custom_action_0 = 0x7f07000c;

    public static final int accessibility_custom_action_1 = 0x7f07000d;

    public static final int accessibility_custom_action_10 = 0x7f07000e;

    public static final int accessibility_custom_action_11 = 0x7f07000f;

    public static final int accessibility_custom_action_12 = 0x7f070010;

    public static final int accessibility_custom_action_13 = 0x7f070011;

    public static final int accessibility_custom_action_14 = 0x7f070012;

    public static final int accessibility_custom_action_15 = 0x7f070013;

    public static final int accessibility_custom_action_16 = 0x7f070014;

    public static final int accessibility_custom_action_17 = 0x7f070015;

    public static final int accessibility_custom_action_18 = 0x7f070016;

    public static final int accessibility_custom_action_19 = 0x7f070017;

    public static final int accessibility_custom_action_2 = 0x7f070018;

    public static final int accessibility_custom_action_20 = 0x7f070019;

    public static final int accessibility_custom_action_21 = 0x7f07001a;

    public static final int accessibility_custom_action_22 = 0x7f07001b;

    public static final int accessibility_custom_action_23 = 0x7f07001c;

    public static final int accessibility_custom_action_24 = 0x7f07001d;

    public static final int accessibility_custom_action_25 = 0x7f07001e;

    public static final int accessibility_custom_action_26 = 0x7f07001f;

    public static final int accessibility_custom_action_27 = 0x7f070020;

    public static final int accessibility_custom_action_28 = 0x7f070021;

    public static final int accessibility_custom_action_29 = 0x7f070022;

    public static final int accessibility_custom_action_3 = 0x7f070023;

    public static final int accessibility_custom_action_30 = 0x7f070024;

    public static final int accessibility_custom_action_31 = 0x7f070025;

    public static final int accessibility_custom_action_4 = 0x7f070026;

    public static final int accessibility_custom_action_5 = 0x7f070027;

    public static final int accessibility_custom_action_6 = 0x7f070028;

    public static final int accessibility_custom_action_7 = 0x7f070029;

    public static final int accessibility_custom_action_8 = 0x7f07002a;

    public static final int accessibility_custom_action_9 = 0x7f07002b;

    /**
     * Values are not contiguous: accessibility_custom_action_9 ends at 0x7f07002b and action_bar
     * starts at 0x7f07002d, skipping one value.
     */
    public static final int action_bar = 0x7f07002d;

    public static final int action_bar_activity_content = 0x7f07002e;

    public static final int action_bar_container = 0x7f07002f;

    public static final int action_bar_root = 0x7f070030;

    public static final int action_bar_spinner = 0x7f070031;

    public static final int action_bar_subtitle = 0x7f070032;

    public static final int action_bar_title = 0x7f070033;

    public static final int action_container = 0x7f070034;

    public static final int action_context_bar = 0x7f070035;

    public static final int action_divider = 0x7f070036;

    public static final int action_image = 0x7f070037;

    public static final int action_menu_divider = 0x7f070038;

    public static final int action_menu_presenter = 0x7f070039;

    public static final int action_mode_bar = 0x7f07003a;

    public static final int action_mode_bar_stub = 0x7f07003b;

    public static final int action_mode_close_button = 0x7f07003c;

    public static final int action_text = 0x7f07003d;

    public static final int actions = 0x7f07003e;

    public static final int activity_chooser_view_content = 0x7f07003f;

    public static final int add = 0x7f070041;

    public static final int alertTitle = 0x7f070044;

    public static final int async = 0x7f070048;

    /**
     * A blank final: the static block must assign it exactly once, and it gets 0x7f070049, between
     * async at 0x7f070048 and blocking at 0x7f07004c.
     */
    public static final int attribution;

    public static final int blocking = 0x7f07004c;

    public static final int bottom = 0x7f07004d;

    public static final int browser_actions_header_text = 0x7f07004f;

    public static final int browser_actions_menu_item_icon = 0x7f070050;

    public static final int browser_actions_menu_item_text = 0x7f070051;

    public static final int browser_actions_menu_items = 0x7f070052;

    public static final int browser_actions_menu_view = 0x7f070053;

    public static final int buttonPanel = 0x7f070055;

    public static final int checkbox = 0x7f07005c;

    public static final int checked = 0x7f07005d;

    public static final int chronometer = 0x7f07005e;

    public static final int content = 0x7f07006a;

    public static final int contentPanel = 0x7f07006b;

    public static final int custom = 0x7f07006c;

    public static final int customPanel = 0x7f07006d;

    public static final int decor_content_parent = 0x7f07006f;

    public static final int default_activity_button = 0x7f070070;

    public static final int dialog_button = 0x7f070071;

    public static final int edit_query = 0x7f070075;

    public static final int end = 0x7f070076;

    /**
     * The six excatch_ IDs take consecutive values from 0x7f070078 to 0x7f07007d, following the
     * same name order as the rest.
     */
    public static final int excatch_cancel_button = 0x7f070078;

    public static final int excatch_dialog_message = 0x7f070079;

    public static final int excatch_log_ok = 0x7f07007a;

    public static final int excatch_log_text = 0x7f07007b;

    public static final int excatch_remember_box = 0x7f07007c;

    public static final int excatch_send_button = 0x7f07007d;

    public static final int expand_activities_button = 0x7f07007e;

    public static final int expanded_menu = 0x7f07007f;

    public static final int feedback_dialog = 0x7f070080;

    /**
     * feedback_feedback, feedback_marketcopy, feedback_ratingbar and feedback_thanks are blank
     * finals, while their neighbours feedback_dialog and feedback_ratingtext are constants. All
     * six still form one run from 0x7f070080 to 0x7f070085.
     */
    public static final int feedback_feedback;

    public static final int feedback_marketcopy;

    public static final int feedback_ratingbar;

    public static final int feedback_ratingtext = 0x7f070084;

    public static final int feedback_thanks;

    public static final int forever = 0x7f070089;

    public static final int group_divider = 0x7f07008a;

    public static final int home = 0x7f07008b;

    /**
     * Assigned later as 0x7f07008d, which places it between home (0x7f07008b) and icon_group
     * (0x7f07008e), matching the name order.
     */
    public static final int icon;

    public static final int icon_group = 0x7f07008e;

    public static final int image = 0x7f070091;

    public static final int info = 0x7f070092;

    public static final int italic = 0x7f070094;

    public static final int item_divider;

    public static final int item_title;

    public static final int left = 0x7f070098;

    public static final int line1 = 0x7f07009a;

    public static final int line3 = 0x7f07009b;

    public static final int listMode = 0x7f07009c;

    public static final int list_item = 0x7f07009d;

    public static final int loading_view = 0x7f07009e;

    public static final int message = 0x7f0700a1;

    public static final int multiply = 0x7f0700a4;

    public static final int none = 0x7f0700ab;

    public static final int normal = 0x7f0700ac;

    public static final int notification_background = 0x7f0700ad;

    public static final int notification_main_column = 0x7f0700ae;

    public static final int notification_main_column_container = 0x7f0700af;

    public static final int off = 0x7f0700b0;

    public static final int on = 0x7f0700b2;

    /**
     * optionList and previewImage are blank finals, so unlike their neighbours they cannot be used
     * as switch case labels or in other places that need a constant expression.
     */
    public static final int optionList;

    public static final int parentPanel = 0x7f0700b6;

    public static final int previewImage;

    public static final int progress_circular = 0x7f0700ba;

    public static final int progress_horizontal = 0x7f0700bb;

    public static final int radio = 0x7f0700bc;

    public static final int retry_button = 0x7f0700bd;

    public static final int right = 0x7f0700be;

    public static final int right_icon = 0x7f0700bf;

    public static final int right_side = 0x7f0700c0;

    public static final int screen = 0x7f0700c1;

    public static final int scrollIndicatorDown = 0x7f0700c2;

    public static final int scrollIndicatorUp = 0x7f0700c3;

    public static final int scrollView = 0x7f0700c4;

    public static final int search_badge = 0x7f0700c5;

    public static final int search_bar = 0x7f0700c6;

    public static final int search_button = 0x7f0700c7;

    public static final int search_close_btn = 0x7f0700c8;

    public static final int search_edit_frame = 0x7f0700c9;

    public static final int search_go_btn = 0x7f0700ca;

    public static final int search_mag_icon = 0x7f0700cb;

    public static final int search_plate = 0x7f0700cc;

    public static final int search_src_text = 0x7f0700cd;

    public static final int search_voice_btn = 0x7f0700ce;

    public static final int select_dialog_listview = 0x7f0700cf;

    public static final int shortcut = 0x7f0700d0;

    public static final int spacer = 0x7f0700d4;

    public static final int split_action_bar = 0x7f0700d5;

    public static final int src_atop = 0x7f0700d6;

    public static final int src_in = 0x7f0700d7;

    public static final int src_over = 0x7f0700d8;

    public static final int start = 0x7f0700da;

    public static final int submenuarrow = 0x7f0700dc;

    public static final int submit_area = 0x7f0700dd;

    public static final int tabMode = 0x7f0700de;

    public static final int tag_accessibility_actions = 0x7f0700df;

    public static final int tag_accessibility_clickable_spans = 0x7f0700e0;

    public static final int tag_accessibility_heading = 0x7f0700e1;

    public static final int tag_accessibility_pane_title = 0x7f0700e2;

    public static final int tag_screen_reader_focusable = 0x7f0700e3;

    public static final int tag_transition_group = 0x7f0700e4;

    public static final int tag_unhandled_key_event_manager = 0x7f0700e5;

    public static final int tag_unhandled_key_listeners = 0x7f0700e6;

    public static final int text = 0x7f0700e7;

    /**
     * Of text, text1 and text2, only text1 is assigned in the static block, so a switch over these
     * IDs can use text and text2 as case labels but not text1.
     */
    public static final int text1;

    public static final int text2 = 0x7f0700e9;

    public static final int textSpacerNoButtons = 0x7f0700ea;

    public static final int textSpacerNoTitle = 0x7f0700eb;

    public static final int time = 0x7f0700ec;

    public static final int title = 0x7f0700ed;

    public static final int titleDividerNoCustom = 0x7f0700ee;

    public static final int titleText;

    public static final int title_template = 0x7f0700f0;

    public static final int top = 0x7f0700f1;

    public static final int topPanel = 0x7f0700f2;

    public static final int unchecked = 0x7f0700f3;

    public static final int uniform = 0x7f0700f4;

    public static final int up = 0x7f0700f6;

    public static final int wrap_content = 0x7f0700fa;

    static {
        // Only a final field with a constant initializer is a constant variable. These twelve are
        // therefore read at run time, and reading one from another class first triggers this
        // class's initialization.
        attribution = 0x7f070049;
        feedback_feedback = 0x7f070081;
        feedback_marketcopy = 0x7f070082;
        feedback_ratingbar = 0x7f070083;
        feedback_thanks = 0x7f070085;
        icon = 0x7f07008d;
        item_divider = 0x7f070095;
        item_title = 0x7f070096;
        optionList = 0x7f0700b4;
        previewImage = 0x7f0700b8;
        text1 = 0x7f0700e8;
        // Each blank final declared above must be assigned exactly once in this block; leaving one
        // out or assigning one twice fails to compile.
        titleText = 0x7f0700ef;
    }

}
