/*
 * Holds named integer identifiers as public static fields of an abstract class, which cannot be
 * instantiated itself. The fields are not final, so they are not compile-time constants: other
 * classes read them at run time instead of inlining them, an assignment anywhere changes the value
 * every reader sees, and they cannot serve as case labels in a switch.
 */
package com.cyletec;

public abstract class ViewIds4 {
    /**
     * From here through wrap_content the values rise strictly with each line, so within that run
     * value order matches name order; 2131361840 here is the smallest.
     */
    public static int accessibility_action_clickable_span = 2131361840;
    public static int accessibility_custom_action_0 = 2131361841;
    public static int accessibility_custom_action_1 = 2131361842;
    /**
     * Names sort character by character, so _10 to _19 sit between _1 and _2, and so do their
     * values: _1 is 2131361842, _10 is 2131361843 and _2 is 2131361853.
     */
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
     * Values are not contiguous: accessibility_custom_action_9 is 2131361872 and action_bar is
     * 2131361894, a gap of 22, so no identifier can be computed by adding an offset to another.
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
     * Another gap: add is 2131361916 and alertTitle is 2131361958, 42 apart.
     */
    public static int alertTitle = 2131361958;
    public static int async = 2131362008;
    public static int blocking = 2131362108;
    public static int buttonPanel = 2131362156;
    public static int checkbox = 2131362205;
    public static int checked = 2131362206;
    public static int chronometer = 2131362227;
    public static int content = 2131362387;
    public static int contentPanel = 2131362394;
    public static int custom = 2131362465;
    public static int customPanel = 2131362467;
    public static int decor_content_parent = 2131362524;
    public static int default_activity_button = 2131362525;
    public static int dialog_button = 2131362584;
    public static int edit_query = 2131362683;
    public static int expand_activities_button = 2131362735;
    public static int expanded_menu = 2131362739;
    public static int fingerprint_description = 2131362787;
    public static int fingerprint_error = 2131362789;
    public static int fingerprint_icon = 2131362790;
    public static int fingerprint_subtitle = 2131362792;
    public static int forever = 2131362825;
    public static int fragment_container_view_tag = 2131362829;
    public static int group_divider = 2131362883;
    public static int home = 2131362948;
    public static int icon = 2131362967;
    public static int icon_group = 2131362977;
    public static int image = 2131362985;
    public static int info = 2131363001;
    public static int italic = 2131363059;
    public static int line1 = 2131363157;
    public static int line3 = 2131363158;
    public static int listMode = 2131363164;
    public static int list_item = 2131363165;
    public static int message = 2131363255;
    public static int multiply = 2131363305;
    public static int none = 2131363358;
    public static int normal = 2131363359;
    public static int notification_background = 2131363368;
    public static int notification_main_column = 2131363369;
    public static int notification_main_column_container = 2131363370;
    public static int off = 2131363390;
    public static int on = 2131363400;
    public static int parentPanel = 2131363556;
    public static int progress_circular = 2131363669;
    public static int progress_horizontal = 2131363671;
    public static int radio = 2131363697;
    public static int right_icon = 2131363809;
    public static int right_side = 2131363810;
    public static int screen = 2131363848;
    /**
     * Capital letters sort before lower-case ones, so scrollIndicatorDown and scrollIndicatorUp
     * come before scrollView, with values 2131363854, 2131363855 and 2131363856.
     */
    public static int scrollIndicatorDown = 2131363854;
    public static int scrollIndicatorUp = 2131363855;
    public static int scrollView = 2131363856;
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
    public static int shortcut = 2131364014;
    public static int spacer = 2131364063;
    public static int split_action_bar = 2131364078;
    public static int src_atop = 2131364083;
    public static int src_in = 2131364084;
    public static int src_over = 2131364085;
    public static int submenuarrow = 2131364131;
    public static int submit_area = 2131364133;
    public static int tabMode = 2131364182;
    /**
     * The four tag_accessibility values run 2131364195 to 2131364198 without a break, then
     * tag_screen_reader_focusable jumps to 2131364203.
     */
    public static int tag_accessibility_actions = 2131364195;
    public static int tag_accessibility_clickable_spans = 2131364196;
    public static int tag_accessibility_heading = 2131364197;
    public static int tag_accessibility_pane_title = 2131364198;
    public static int tag_screen_reader_focusable = 2131364203;
    public static int tag_transition_group = 2131364206;
    public static int tag_unhandled_key_event_manager = 2131364207;
    public static int tag_unhandled_key_listeners = 2131364208;
    /**
     * A digit sorts before a capital letter, so text2 (2131364219) comes before
     * textSpacerNoButtons (2131364228).
     */
    public static int text = 2131364217;
    public static int text2 = 2131364219;
    public static int textSpacerNoButtons = 2131364228;
    public static int textSpacerNoTitle = 2131364229;
    public static int time = 2131364311;
    public static int title = 2131364332;
    public static int titleDividerNoCustom = 2131364337;
    public static int title_template = 2131364341;
    public static int topPanel = 2131364393;
    public static int unchecked = 2131364655;
    public static int uniform = 2131364661;
    public static int up = 2131364664;
    public static int visible_removing_fragment_view_tag = 2131364745;
    /**
     * wrap_content, at 2131364790, holds the largest value and ends the sorted run.
     */
    public static int wrap_content = 2131364790;
    /**
     * The last four fields break the sorted order: errorView, 2131362725, falls between edit_query
     * (2131362683) and expand_activities_button (2131362735), so code that relies on ascending
     * order must handle these separately.
     */
    public static int errorView = 2131362725;
    public static int link = 2131363160;
    public static int negative = 2131363344;
    /**
     * None of the 152 values repeats, so each value maps back to at most one field, as long as no
     * field is reassigned at run time.
     */
    public static int positive = 2131363624;
}
