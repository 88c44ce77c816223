/*
 * Maps names to int identifiers through public static fields on an abstract class, with no methods
 * or other state. The fields are listed in ASCII order of their names, and their values rise
 * strictly from first to last, so every value is unique and each value leads back to exactly one
 * name. Code elsewhere reads them by qualified name, such as ResourceIds2.title.
 */
package com.cyletec;

/**
 * Abstract, so it can't be instantiated; every field is static and is reached through the class
 * name.
 */
public abstract class ResourceIds2 {
    /**
     * None of the fields is final, so none is a compile-time constant: each use reads the field at
     * run time, no field can be a switch case label or an annotation value, and an assignment
     * anywhere changes what every later reader sees.
     */
    public static int NO_DEBUG = 2131361798;
    /**
     * NO_DEBUG 2131361798 to SHOW_ALL 2131361800 is a step of two, while SHOW_ALL to SHOW_PATH is
     * a step of one, so a value can't be inferred from its neighbour.
     */
    public static int SHOW_ALL = 2131361800;
    public static int SHOW_PATH = 2131361801;
    public static int SHOW_PROGRESS = 2131361802;
    /**
     * Lower-case names start here because ASCII puts A to Z (65 to 90) before a to z (97 to 122);
     * the step from SHOW_PROGRESS 2131361802 to above 2131361831 is 29.
     */
    public static int above = 2131361831;
    public static int accelerate = 2131361832;
    public static int accessibility_action_clickable_span = 2131361840;
    /**
     * This series is ordered as text, not by its number: _1 is 2131361842, _10 is 2131361843 and
     * _2 is 2131361853, so the value for action n is not _0 plus n and has to be picked by name.
     */
    public static int accessibility_custom_action_0 = 2131361841;
    public static int accessibility_custom_action_1 = 2131361842;
    public static int accessibility_custom_action_10 = 2131361843;
    public static int accessibility_custom_action_11 = 2131361844;
    public static int accessibility_custom_action_12 = 2131361845;
    public static int accessibility_custom_action_13 = 2131361846;
    public static int accessibility_custom_action_14 = 2131361847;
    public static int accessibility_custom_action_15 = 2131361848;
    public static int accessibility_custom_action_16 = 2131361849;
    public static int accessibility_custom_action_17 = 2131361850;
    public static int accessibility_custom_action_18 = 2131361851;
    public static int accessibility_custom_action_19 = 2131361852;
    public static int accessibility_custom_action_2 = 2131361853;
    public static int accessibility_custom_action_20 = 2131361854;
    public static int accessibility_custom_action_21 = 2131361855;
    public static int accessibility_custom_action_22 = 2131361856;
    public static int accessibility_custom_action_23 = 2131361857;
    public static int accessibility_custom_action_24 = 2131361858;
    public static int accessibility_custom_action_25 = 2131361859;
    public static int accessibility_custom_action_26 = 2131361860;
    public static int accessibility_custom_action_27 = 2131361861;
    public static int accessibility_custom_action_28 = 2131361862;
    public static int accessibility_custom_action_29 = 2131361863;
    public static int accessibility_custom_action_3 = 2131361864;
    public static int accessibility_custom_action_30 = 2131361865;
    public static int accessibility_custom_action_31 = 2131361866;
    public static int accessibility_custom_action_4 = 2131361867;
    public static int accessibility_custom_action_5 = 2131361868;
    public static int accessibility_custom_action_6 = 2131361869;
    public static int accessibility_custom_action_7 = 2131361870;
    public static int accessibility_custom_action_8 = 2131361871;
    public static int accessibility_custom_action_9 = 2131361872;
    /**
     * Underscore (95) sorts after the upper-case letters and before the lower-case ones, which is
     * why actionDown, actionDownUp and actionUp come before action_bar, and actions follows
     * action_text.
     */
    public static int actionDown = 2131361891;
    public static int actionDownUp = 2131361892;
    public static int actionUp = 2131361893;
    /**
     * action_bar through actions form an unbroken run of 18 values, 2131361894 to 2131361911, each
     * one above the last.
     */
    public static int action_bar = 2131361894;
    public static int action_bar_activity_content = 2131361895;
    public static int action_bar_container = 2131361896;
    public static int action_bar_root = 2131361897;
    public static int action_bar_spinner = 2131361898;
    public static int action_bar_subtitle = 2131361899;
    public static int action_bar_title = 2131361900;
    public static int action_container = 2131361901;
    public static int action_context_bar = 2131361902;
    public static int action_divider = 2131361903;
    public static int action_image = 2131361904;
    public static int action_menu_divider = 2131361905;
    public static int action_menu_presenter = 2131361906;
    public static int action_mode_bar = 2131361907;
    public static int action_mode_bar_stub = 2131361908;
    public static int action_mode_close_button = 2131361909;
    public static int action_text = 2131361910;
    public static int actions = 2131361911;
    public static int activity_chooser_view_content = 2131361914;
    public static int add = 2131361916;
    /**
     * The four agb_ entries are consecutive, 2131361946 to 2131361949.
     */
    public static int agb_no_connection = 2131361946;
    public static int agb_refresh = 2131361947;
    public static int agb_scrollview = 2131361948;
    public static int agb_webview = 2131361949;
    public static int alertTitle = 2131361958;
    public static int aligned = 2131361960;
    public static int allStates = 2131361962;
    public static int animateToEnd = 2131361988;
    public static int animateToStart = 2131361989;
    public static int antiClockwise = 2131361993;
    public static int anticipate = 2131361994;
    public static int asConfigured = 2131362005;
    public static int async = 2131362008;
    /**
     * auto precedes autoComplete and its two variants because a name that is a prefix of another
     * sorts first; the four values are consecutive.
     */
    public static int auto = 2131362011;
    public static int autoComplete = 2131362012;
    public static int autoCompleteToEnd = 2131362013;
    public static int autoCompleteToStart = 2131362014;
    public static int axisRelative = 2131362028;
    public static int back = 2131362043;
    public static int barcode_image = 2131362074;
    public static int barcode_image_container = 2131362075;
    /**
     * baseCardNumber precedes baseline because C (67) is less than l (108).
     */
    public static int baseCardNumber = 2131362077;
    public static int baseline = 2131362079;
    public static int below = 2131362086;
    public static int bestChoice = 2131362091;
    public static int birthdayGender = 2131362107;
    public static int blocking = 2131362108;
    public static int bottom = 2131362114;
    public static int bounce = 2131362130;
    /**
     * The five browser_actions entries are consecutive, 2131362134 to 2131362138.
     */
    public static int browser_actions_header_text = 2131362134;
    public static int browser_actions_menu_item_icon = 2131362135;
    public static int browser_actions_menu_item_text = 2131362136;
    public static int browser_actions_menu_items = 2131362137;
    public static int browser_actions_menu_view = 2131362138;
    public static int buttonPanel = 2131362156;
    public static int callMeasure = 2131362167;
    /**
     * card_customer_image to card_qrcode steps by five, and cardview follows card_qrcode_error
     * directly because w (119) sorts after the underscore (95).
     */
    public static int cancel_button = 2131362171;
    public static int card_content = 2131362175;
    public static int card_customer_image = 2131362176;
    public static int card_qrcode = 2131362181;
    public static int card_qrcode_error = 2131362182;
    public static int cardview = 2131362183;
    public static int carryVelocity = 2131362184;
    public static int center = 2131362188;
    public static int center_guideline = 2131362193;
    public static int chain = 2131362196;
    public static int chain2 = 2131362197;
    public static int checkbox = 2131362205;
    public static int checked = 2131362206;
    public static int chronometer = 2131362227;
    public static int clockwise = 2131362245;
    public static int closest = 2131362256;
    /**
     * constraint follows closest with a step of 121, from 2131362256 to 2131362377.
     */
    public static int constraint = 2131362377;
    public static int content = 2131362387;
    public static int contentPanel = 2131362394;
    public static int continuousVelocity = 2131362405;
    public static int cos = 2131362419;
    public static int currentState = 2131362464;
    public static int custom = 2131362465;
    public static int customPanel = 2131362467;
    public static int customerNumber = 2131362473;
    public static int customerNumberLabel = 2131362474;
    public static int customer_image = 2131362475;
    public static int decelerate = 2131362521;
    public static int decelerateAndComplete = 2131362522;
    public static int decor_content_parent = 2131362524;
    public static int default_activity_button = 2131362525;
    public static int deltaRelative = 2131362536;
    public static int dialog_button = 2131362584;
    /**
     * dragEnd 2131362632 to dragLeft 2131362634 is a step of two; the other drag entries are one
     * apart.
     */
    public static int dragAnticlockwise = 2131362629;
    public static int dragClockwise = 2131362630;
    public static int dragDown = 2131362631;
    public static int dragEnd = 2131362632;
    public static int dragLeft = 2131362634;
    public static int dragRight = 2131362635;
    public static int dragStart = 2131362636;
    public static int dragUp = 2131362637;
    public static int easeIn = 2131362657;
    public static int easeInOut = 2131362658;
    public static int easeOut = 2131362659;
    public static int east = 2131362660;
    public static int edit_query = 2131362683;
    public static int edit_text_id = 2131362684;
    public static int end = 2131362700;
    public static int expand_activities_button = 2131362735;
    public static int expanded_menu = 2131362739;
    /**
     * The fingerprint_ values climb by one except from fingerprint_dialog_layout 2131362788 to
     * fingerprint_icon 2131362790, a step of two.
     */
    public static int fingerprint_container = 2131362786;
    public static int fingerprint_description = 2131362787;
    public static int fingerprint_dialog_layout = 2131362788;
    public static int fingerprint_icon = 2131362790;
    public static int fingerprint_status = 2131362791;
    public static int firstname = 2131362802;
    public static int flip = 2131362809;
    public static int forever = 2131362825;
    public static int fragment_container_view_tag = 2131362829;
    public static int front = 2131362837;
    public static int frost = 2131362838;
    public static int gone = 2131362863;
    public static int group_divider = 2131362883;
    public static int header_background_view = 2131362924;
    public static int hide_ime_id = 2131362935;
    public static int home = 2131362948;
    public static int honorRequest = 2131362951;
    public static int horizontal = 2131362952;
    public static int horizontal_only = 2131362954;
    /**
     * icon to icon_group is a step of ten, from 2131362967 to 2131362977.
     */
    public static int icon = 2131362967;
    public static int icon_group = 2131362977;
    public static int ignore = 2131362981;
    public static int ignoreRequest = 2131362982;
    public static int image = 2131362985;
    public static int immediateStop = 2131362995;
    public static int included = 2131362999;
    /**
     * info to info_border steps by six, from 2131363001 to 2131363007, after which the four
     * remaining info_ entries are consecutive.
     */
    public static int info = 2131363001;
    public static int info_border = 2131363007;
    public static int info_fragment_container = 2131363008;
    public static int info_icon = 2131363009;
    public static int info_ok = 2131363010;
    public static int info_text = 2131363011;
    public static int invisible = 2131363035;
    public static int italic = 2131363059;
    public static int jumpToEnd = 2131363107;
    public static int jumpToStart = 2131363108;
    public static int lastname = 2131363123;
    public static int layout = 2131363124;
    public static int left = 2131363129;
    /**
     * line1 and line3 are one apart (2131363157 and 2131363158), so the digits in a name say
     * nothing about the distance between values.
     */
    public static int line1 = 2131363157;
    public static int line3 = 2131363158;
    public static int linear = 2131363159;
    public static int listMode = 2131363164;
    public static int list_item = 2131363165;
    public static int llDots = 2131363173;
    /**
     * mNumber and mNumberLabel fall between llDots and main_layout because N (78) is less than a
     * (97); sNumber and sNumberLabel sit before sawtooth for the same reason.
     */
    public static int mNumber = 2131363202;
    public static int mNumberLabel = 2131363203;
    public static int main_layout = 2131363212;
    public static int match_constraint = 2131363227;
    public static int match_parent = 2131363228;
    public static int message = 2131363255;
    public static int middle = 2131363258;
    public static int motion_base = 2131363280;
    public static int multiply = 2131363305;
    public static int neverCompleteToEnd = 2131363347;
    public static int neverCompleteToStart = 2131363348;
    public static int next_button = 2131363352;
    public static int noState = 2131363357;
    public static int none = 2131363358;
    public static int normal = 2131363359;
    public static int north = 2131363363;
    public static int notification_background = 2131363368;
    public static int notification_main_column = 2131363369;
    public static int notification_main_column_container = 2131363370;
    public static int off = 2131363390;
    public static int on = 2131363400;
    /**
     * The step from on (2131363400) to overshoot (2131363550) is 150.
     */
    public static int overshoot = 2131363550;
    public static int packed = 2131363551;
    public static int parent = 2131363555;
    public static int parentPanel = 2131363556;
    public static int parentRelative = 2131363557;
    public static int path = 2131363571;
    public static int pathRelative = 2131363572;
    public static int percent = 2131363601;
    public static int position = 2131363623;
    public static int postLayout = 2131363625;
    public static int progressBar = 2131363667;
    public static int progress_circular = 2131363669;
    public static int progress_horizontal = 2131363671;
    public static int progressbar = 2131363672;
    public static int qrcode = 2131363687;
    public static int qrcode_error = 2131363688;
    public static int qrcode_image = 2131363689;
    public static int radio = 2131363697;
    public static int rectangles = 2131363726;
    public static int report_drawn = 2131363765;
    public static int reverseSawtooth = 2131363804;
    public static int right = 2131363805;
    public static int right_icon = 2131363809;
    public static int right_side = 2131363810;
    public static int sNumber = 2131363822;
    public static int sNumberLabel = 2131363823;
    public static int sawtooth = 2131363841;
    public static int screen = 2131363848;
    public static int scrollIndicatorDown = 2131363854;
    public static int scrollIndicatorUp = 2131363855;
    public static int scrollView = 2131363856;
    /**
     * The search_ values are not one run: search_bar 2131363899 to search_button 2131363901,
     * search_plate 2131363906 to search_src_text 2131363908, and on to search_voice_btn 2131363910
     * are each a step of two.
     */
    public static int search_badge = 2131363898;
    public static int search_bar = 2131363899;
    public static int search_button = 2131363901;
    public static int search_close_btn = 2131363902;
    public static int search_edit_frame = 2131363903;
    public static int search_go_btn = 2131363904;
    public static int search_mag_icon = 2131363905;
    public static int search_plate = 2131363906;
    public static int search_src_text = 2131363908;
    public static int search_voice_btn = 2131363910;
    public static int select_dialog_listview = 2131363947;
    /**
     * sharedValueSet and sharedValueUnset are adjacent values, 2131364001 and 2131364002.
     */
    public static int sharedValueSet = 2131364001;
    public static int sharedValueUnset = 2131364002;
    public static int shortcut = 2131364014;
    public static int sin = 2131364040;
    public static int skipped = 2131364044;
    public static int south = 2131364056;
    public static int spacer = 2131364063;
    public static int special_effects_controller_view_tag = 2131364068;
    /**
     * From spline (2131364077) to start (2131364087) the eleven values are consecutive.
     */
    public static int spline = 2131364077;
    public static int split_action_bar = 2131364078;
    public static int spread = 2131364079;
    public static int spread_inside = 2131364080;
    public static int spring = 2131364081;
    public static int square = 2131364082;
    public static int src_atop = 2131364083;
    public static int src_in = 2131364084;
    public static int src_over = 2131364085;
    public static int standard = 2131364086;
    public static int start = 2131364087;
    /**
     * start, startHorizontal, startVertical and staticLayout step by 3, 5 and 5 (2131364087,
     * 2131364090, 2131364095, 2131364100).
     */
    public static int startHorizontal = 2131364090;
    public static int startVertical = 2131364095;
    public static int staticLayout = 2131364100;
    public static int staticPostLayout = 2131364101;
    public static int stop = 2131364115;
    public static int submenuarrow = 2131364131;
    public static int submit_area = 2131364133;
    public static int swisspass_logo_view = 2131364169;
    public static int swisspass_title = 2131364170;
    public static int swisspass_title_2 = 2131364171;
    public static int swisspassmobile_back_fragment_container = 2131364173;
    public static int swisspassmobile_front_fragment_container = 2131364174;
    public static int swisspassmobile_viewPager = 2131364175;
    public static int tabMode = 2131364182;
    /**
     * The fifteen tag_ entries run without a break from 2131364195 to 2131364209.
     */
    public static int tag_accessibility_actions = 2131364195;
    public static int tag_accessibility_clickable_spans = 2131364196;
    public static int tag_accessibility_heading = 2131364197;
    public static int tag_accessibility_pane_title = 2131364198;
    public static int tag_compat_insets_dispatch = 2131364199;
    public static int tag_on_apply_window_listener = 2131364200;
    public static int tag_on_receive_content_listener = 2131364201;
    public static int tag_on_receive_content_mime_types = 2131364202;
    public static int tag_screen_reader_focusable = 2131364203;
    public static int tag_state_description = 2131364204;
    public static int tag_system_bar_state_monitor = 2131364205;
    public static int tag_transition_group = 2131364206;
    public static int tag_unhandled_key_event_manager = 2131364207;
    public static int tag_unhandled_key_listeners = 2131364208;
    public static int tag_window_insets_animation_callback = 2131364209;
    public static int text = 2131364217;
    /**
     * text sorts before text2 as its prefix, yet text2 is two above text (2131364217 and
     * 2131364219).
     */
    public static int text2 = 2131364219;
    public static int textSpacerNoButtons = 2131364228;
    public static int textSpacerNoTitle = 2131364229;
    /**
     * textSpacerNoTitle 2131364229 to time 2131364311 is a step of 82.
     */
    public static int time = 2131364311;
    public static int title = 2131364332;
    public static int titleDividerNoCustom = 2131364337;
    public static int title_template = 2131364341;
    public static int toolbar = 2131364349;
    public static int top = 2131364353;
    public static int topPanel = 2131364393;
    /**
     * triangle sits 156 above topPanel (2131364393 to 2131364549), and unchecked is another 106
     * above triangle.
     */
    public static int triangle = 2131364549;
    public static int unchecked = 2131364655;
    public static int uniform = 2131364661;
    public static int up = 2131364664;
    /**
     * vertical 2131364710 to vertical_only 2131364712 is a step of two.
     */
    public static int vertical = 2131364710;
    public static int vertical_only = 2131364712;
    /**
     * The view_tree_ names are not one unbroken run: view_tree_lifecycle_owner is 2131364739 and
     * the next, view_tree_on_back_pressed_dispatcher_owner, is 2131364741.
     */
    public static int view_transition = 2131364737;
    public static int view_tree_disjoint_parent = 2131364738;
    public static int view_tree_lifecycle_owner = 2131364739;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364741;
    public static int view_tree_saved_state_registry_owner = 2131364742;
    public static int view_tree_view_model_store_owner = 2131364743;
    public static int visible = 2131364744;
    /**
     * visible comes directly before visible_removing_fragment_view_tag (2131364744 and 2131364745)
     * because a name that is a prefix of another sorts first.
     */
    public static int visible_removing_fragment_view_tag = 2131364745;
    public static int west = 2131364779;
    /**
     * wrap, wrap_content and wrap_content_constrained are consecutive, 2131364789 to 2131364791.
     */
    public static int wrap = 2131364789;
    public static int wrap_content = 2131364790;
    public static int wrap_content_constrained = 2131364791;
    public static int x_left = 2131364797;
    /**
     * x_right closes the table with its largest value, 3000 above NO_DEBUG (2131364798 minus
     * 2131361798), and both stay below Integer.MAX_VALUE 2147483647, so every value fits in an
     * int.
     */
    public static int x_right = 2131364798;
}
