/*
 * Holds named int ids, one static field each, listed in alphabetical name order with values
 * strictly ascending in that same order. The fields are neither final nor constant expressions.
 * They can be reassigned at run time and cannot serve as case labels in a switch, and a copy taken
 * earlier would not see a later reassignment.
 */
package com.cyletec;

/**
 * Abstract, so it cannot be instantiated; all access goes through the static fields.
 */
public abstract class ViewIdConstants {
    public static int accessibility_action_clickable_span = 2131361840;
    /**
     * Custom action ids follow the string order of the names, not numeric order: _1 is 2131361842,
     * _10 through _19 come next, and _2 is 2131361853. Adding 2 to the _0 value gives 2131361843,
     * which is _10, not _2.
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
    /**
     * The custom action block is dense: 32 values from 2131361841 to 2131361872, with no gap.
     */
    public static int accessibility_custom_action_9 = 2131361872;
    /**
     * After the accessibility block the values jump to 2131361901, and the remaining ids have gaps
     * of varying size, so no id can be computed from a neighbor.
     */
    public static int action_container = 2131361901;
    public static int action_divider = 2131361903;
    public static int action_image = 2131361904;
    public static int action_text = 2131361910;
    public static int actions = 2131361911;
    public static int async = 2131362008;
    public static int blocking = 2131362108;
    public static int bottom = 2131362114;
    public static int chronometer = 2131362227;
    public static int dialog_button = 2131362584;
    public static int edit_text_id = 2131362684;
    public static int forever = 2131362825;
    public static int fragment_container_view_tag = 2131362829;
    public static int hide_ime_id = 2131362935;
    public static int icon = 2131362967;
    public static int icon_group = 2131362977;
    public static int image = 2131362985;
    public static int info = 2131363001;
    public static int infowindow_description = 2131363019;
    public static int infowindow_title = 2131363020;
    public static int italic = 2131363059;
    public static int left = 2131363129;
    public static int line1 = 2131363157;
    public static int line3 = 2131363158;
    public static int normal = 2131363359;
    public static int notification_background = 2131363368;
    public static int notification_main_column = 2131363369;
    public static int notification_main_column_container = 2131363370;
    public static int report_drawn = 2131363765;
    public static int right = 2131363805;
    public static int right_icon = 2131363809;
    public static int right_side = 2131363810;
    public static int special_effects_controller_view_tag = 2131364068;
    /**
     * The tag_ ids form a near-dense run from 2131364195 to 2131364209; the only holes are at
     * 2131364199 and 2131364205, so the run cannot be walked by counting.
     */
    public static int tag_accessibility_actions = 2131364195;
    public static int tag_accessibility_clickable_spans = 2131364196;
    public static int tag_accessibility_heading = 2131364197;
    public static int tag_accessibility_pane_title = 2131364198;
    public static int tag_on_apply_window_listener = 2131364200;
    public static int tag_on_receive_content_listener = 2131364201;
    public static int tag_on_receive_content_mime_types = 2131364202;
    public static int tag_screen_reader_focusable = 2131364203;
    public static int tag_state_description = 2131364204;
    public static int tag_transition_group = 2131364206;
    public static int tag_unhandled_key_event_manager = 2131364207;
    public static int tag_unhandled_key_listeners = 2131364208;
    public static int tag_window_insets_animation_callback = 2131364209;
    public static int text = 2131364217;
    public static int text2 = 2131364219;
    public static int time = 2131364311;
    public static int title = 2131364332;
    public static int top = 2131364353;
    /**
     * The four view_tree owner ids differ by one, except lifecycle_owner and the on_back_pressed
     * one, which differ by two.
     */
    public static int view_tree_lifecycle_owner = 2131364739;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364741;
    public static int view_tree_saved_state_registry_owner = 2131364742;
    public static int view_tree_view_model_store_owner = 2131364743;
    /**
     * Last and largest value; the first is 2131361840, so every id lies between the two.
     */
    public static int visible_removing_fragment_view_tag = 2131364745;
}
