/*
 * Copies drawable resource ids from R.drawable into static int fields of an abstract holder, so
 * code can read each id through this class instead of through R. Every field is assigned in the
 * static initializer when the class is first initialized, and takes the id value R.drawable holds
 * at that moment. The fields are not final, so they are not compile-time constants, and writing to
 * one changes only this copy, never R.drawable.
 */
package com.cyletec;

/**
 * Abstract, with no constructor, methods or instance state, so it cannot be instantiated and
 * serves only as a namespace for the ids.
 */
public abstract class DrawableResources4 {
    /**
     * Each initializer reads one R.drawable field on its own, so the declaration order has no
     * effect on the values. Because the fields are not final, a switch cannot use them as case
     * labels; compare them with if/else at run time instead.
     */
    public static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
    public static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    public static int abc_btn_check_material = R.drawable.abc_btn_check_material;
    public static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
    /**
     * The _000 and _015 entries are separate resources with separate ids. Nothing in this class
     * relates the numbered entries to each other or to the _anim entry above.
     */
    public static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
    public static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
    public static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
    public static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
    /**
     * Only these two numbered entries are copied for this prefix. Any other numbered resource with
     * the same prefix is reachable only through R.drawable.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    public static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public static int abc_control_background_material = R.drawable.abc_control_background_material;
    public static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
    public static int abc_edit_text_material = R.drawable.abc_edit_text_material;
    public static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
    public static int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
    public static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
    public static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
    public static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
    public static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
    public static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
    /**
     * Dark and light variants come in pairs, each with its own id. This class holds both and never
     * chooses between them, so the code that reads the fields must pick the one for the current
     * theme.
     */
    public static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
    public static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
    public static int abc_list_divider_material = R.drawable.abc_list_divider_material;
    public static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    public static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
    public static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
    public static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
    public static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
    /**
     * The transition and disabled selectors follow the same dark/light pairing. Swapping the
     * suffix in a field name is the only way to get the matching variant here, since no lookup by
     * name is offered.
     */
    public static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
    public static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
    public static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
    public static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
    public static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
    public static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
    public static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    /**
     * The three rating bar entries are independent ids. Changing one resource in R does not touch
     * the others, and each field follows its own R.drawable source.
     */
    public static int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
    public static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
    public static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
    /**
     * The scrubber and seekbar groups mirror separate resources. Like the other numbered pairs,
     * _000 and _005 are two ids with nothing linking them in this class.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
    public static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
    public static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    public static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    public static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public static int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
    public static int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;
    public static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
    /**
     * The left, middle and right handle entries are three distinct ids, one field per resource,
     * with no array or index to step through them.
     */
    public static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    public static int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;
    public static int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;
    public static int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;
    /**
     * The plain and search text field entries each come as activated/default pairs. Selecting
     * between the two states is left to whoever reads these fields.
     */
    public static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    public static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    public static int abc_vector_test = R.drawable.abc_vector_test;
    /**
     * Names without the abc_ prefix begin here. All fields are sorted alphabetically by name; the
     * order only helps with finding a field and has no effect on behavior.
     */
    public static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;
    /**
     * The animation entries between the checked and unchecked states are separate ids from the
     * static state entries next to them.
     */
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
    public static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;
    public static int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;
    public static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;
    public static int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;
    /**
     * The dot entries share the dots_step_indicator prefix. The active dot has plain, red and
     * white variants, each a distinct id, alongside one inactive dot and one divider.
     */
    public static int dots_step_indicator_divider = R.drawable.dots_step_indicator_divider;
    public static int dots_step_indicator_dot_active = R.drawable.dots_step_indicator_dot_active;
    public static int dots_step_indicator_dot_active_red = R.drawable.dots_step_indicator_dot_active_red;
    public static int dots_step_indicator_dot_active_white = R.drawable.dots_step_indicator_dot_active_white;
    public static int dots_step_indicator_dot_inactive = R.drawable.dots_step_indicator_dot_inactive;
    /**
     * Each call icon has a _low counterpart with its own id. Both forms are kept, so the caller
     * decides which of the two to use.
     */
    public static int ic_call_answer = R.drawable.ic_call_answer;
    public static int ic_call_answer_low = R.drawable.ic_call_answer_low;
    public static int ic_call_answer_video = R.drawable.ic_call_answer_video;
    public static int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;
    public static int ic_call_decline = R.drawable.ic_call_decline;
    public static int ic_call_decline_low = R.drawable.ic_call_decline_low;
    /**
     * The fingerprint entries include separate darkmode and lightmode versions with a background.
     * The caller must choose between them, just as with the dark/light pairs above.
     */
    public static int ic_fingerprint_error = R.drawable.ic_fingerprint_error;
    public static int ic_fingerprint_grey_24dp = R.drawable.ic_fingerprint_grey_24dp;
    public static int ic_fingerprint_success = R.drawable.ic_fingerprint_success;
    public static int ic_fingerprint_white_24dp = R.drawable.ic_fingerprint_white_24dp;
    public static int ic_fingerprint_with_background_darkmode = R.drawable.ic_fingerprint_with_background_darkmode;
    public static int ic_fingerprint_with_background_lightmode = R.drawable.ic_fingerprint_with_background_lightmode;
    public static int ic_fp_40px = R.drawable.ic_fp_40px;
    /**
     * The black and white information icons are another id pair that differs only by colour
     * suffix.
     */
    public static int ic_information_24_black = R.drawable.ic_information_24_black;
    public static int ic_information_24_white = R.drawable.ic_information_24_white;
    public static int ic_refresh = R.drawable.ic_refresh;
    /**
     * The notification group holds backgrounds in normal, low and pressed forms, each copied as
     * its own field with no grouping structure.
     */
    public static int notification_action_background = R.drawable.notification_action_background;
    public static int notification_bg = R.drawable.notification_bg;
    public static int notification_bg_low = R.drawable.notification_bg_low;
    public static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public static int notification_bg_normal = R.drawable.notification_bg_normal;
    public static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public static int notification_icon_background = R.drawable.notification_icon_background;
    public static int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;
    public static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public static int notification_tile_bg = R.drawable.notification_tile_bg;
    public static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    /**
     * Of the round corner entries, only one carries a _darkmode suffix. The others have no mode
     * variant among these fields.
     */
    public static int round_corners = R.drawable.round_corners;
    public static int round_corners_border = R.drawable.round_corners_border;
    public static int round_corners_with_border = R.drawable.round_corners_with_border;
    public static int round_corners_with_border_darkmode = R.drawable.round_corners_with_border_darkmode;
    public static int swisspass_logo = R.drawable.swisspass_logo;
    public static int test_level_drawable = R.drawable.test_level_drawable;
    public static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
    /**
     * Last field. Adding a drawable to the resources does not add it here, so a new id has to be
     * copied in by hand with another field in the same pattern.
     */
    public static int tooltip_frame_light = R.drawable.tooltip_frame_light;
}
