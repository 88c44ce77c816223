package com.cyletec;

/**
 * Holds only static fields and is abstract, so it is used through the class name and never
 * instantiated. The fields are public static int without final, so they are not compile-time
 * constants. Other classes read the current value at run time instead of having the number built
 * in. They cannot serve as switch case labels or annotation values. Any code can reassign one, and
 * every later reader then sees the new id. Across the class the values run from 2131954140 to
 * 2131954459, which is 320 ids. Each id appears exactly once and there are no gaps, so no two
 * names share an id.
 */
public abstract class StringResourceIds2 {
    // MAP
    public static int map_poi_carsharing_address = 2131954140;
    /**
     * The MAP block covers 2131954140 to 2131954160, 21 ids in field order, starting with the
     * unnumbered first carsharing entry.
     */
    public static int map_poi_carsharing_categories = 2131954141;
    public static int map_poi_carsharing_electro = 2131954142;
    public static int map_poi_carsharing_fossil = 2131954143;
    public static int map_poi_carsharing_reserve_button = 2131954144;
    public static int map_poi_filter_bikesharing = 2131954145;
    public static int map_poi_filter_carsharing = 2131954146;
    public static int map_poi_filter_park_and_rail = 2131954147;
    public static int map_poi_filter_parking = 2131954148;
    public static int map_poi_filter_veloparking = 2131954149;
    public static int map_poi_ondemand_area = 2131954150;
    public static int map_poi_ondemand_moreinformations_button = 2131954151;
    public static int map_poi_ondemand_operating_hours = 2131954152;
    public static int map_poi_ondemand_reservation_obligatory = 2131954153;
    public static int map_poi_parkandrail_address = 2131954154;
    public static int map_poi_parkandrail_button_booking = 2131954155;
    public static int map_poi_parkandrail_informations = 2131954156;
    public static int map_poi_parkandrail_opening_hours = 2131954157;
    public static int map_poi_parkandrail_payment = 2131954158;
    public static int map_poi_parkandrail_spots = 2131954159;
    public static int map_poi_source_osm = 2131954160;
    // MAP LIB
    public static int maplibre_attributionErrorNoBrowser = 2131954161;
    /**
     * The MAP LIB block continues straight after map_poi_source_osm, covering 2131954161 to
     * 2131954167.
     */
    public static int maplibre_attributionsDialogTitle = 2131954162;
    public static int maplibre_attributionsIconContentDescription = 2131954163;
    public static int maplibre_compassContentDescription = 2131954164;
    public static int maplibre_mapActionDescription = 2131954165;
    public static int maplibre_myLocationViewContentDescription = 2131954166;
    public static int maplibre_offline_error_region_definition_invalid = 2131954167;
    // Material
    public static int material_clock_display_divider = 2131954168;
    /**
     * The Material block covers 2131954168 to 2131954189, counting the unnumbered first line.
     */
    public static int material_clock_toggle_content_description = 2131954169;
    public static int material_hour_24h_suffix = 2131954170;
    public static int material_hour_selection = 2131954171;
    public static int material_hour_suffix = 2131954172;
    public static int material_minute_selection = 2131954173;
    public static int material_minute_suffix = 2131954174;
    public static int material_motion_easing_accelerated = 2131954175;
    public static int material_motion_easing_decelerated = 2131954176;
    public static int material_motion_easing_emphasized = 2131954177;
    public static int material_motion_easing_linear = 2131954178;
    public static int material_motion_easing_standard = 2131954179;
    /**
     * Ids here follow the spelling of the names, not their meaning, so range_end (2131954180)
     * comes before range_start (2131954181).
     */
    public static int material_slider_range_end = 2131954180;
    public static int material_slider_range_start = 2131954181;
    public static int material_slider_value = 2131954182;
    public static int material_timepicker_am = 2131954183;
    public static int material_timepicker_clock_mode_description = 2131954184;
    public static int material_timepicker_hour = 2131954185;
    public static int material_timepicker_minute = 2131954186;
    public static int material_timepicker_pm = 2131954187;
    public static int material_timepicker_select_time = 2131954188;
    public static int material_timepicker_text_input_mode_description = 2131954189;
    // MENU
    public static int menu_bestguess_refresh = 2131954190;
    /**
     * This holds 2131954199, the highest id of the MENU block, though it sits second in the
     * source. The block still covers 2131954190 to 2131954199 once each. Adjacent lines therefore
     * do not always carry adjacent ids.
     */
    public static int menu_bestguess_remove = 2131954199;
    public static int menu_departure_table_add = 2131954191;
    public static int menu_departure_table_edit = 2131954192;
    public static int menu_departure_table_refresh = 2131954193;
    public static int menu_departure_table_remove = 2131954194;
    public static int menu_ghettobox_remove = 2131954195;
    public static int menu_mytrip_edit = 2131954196;
    public static int menu_mytrip_refresh = 2131954197;
    public static int menu_mytrip_remove = 2131954198;
    // MESSAGE
    public static int message_error_departure_and_destination_same = 2131954200;
    /**
     * The MESSAGE block covers 2131954200 to 2131954202. The third name is out of alphabetical
     * order, but numeric order still follows the lines.
     */
    public static int message_error_identical_consecutive_stations = 2131954201;
    public static int message_error_could_not_update_notification_level = 2131954202;

    /**
     * These five names have no section comment and fill 2131954203 to 2131954207, between MESSAGE
     * and MTRL.
     */
    public static int migration_label_tickets = 2131954203;
    public static int minutes_plural = 2131954204;
    public static int minutes_singular = 2131954205;
    public static int move_item_down_accessibility_label = 2131954206;
    public static int move_item_up_accessibility_label = 2131954207;
    // MTRL
    public static int mtrl_badge_numberless_content_description = 2131954208;
    /**
     * The MTRL block is the largest contiguous library group, covering 2131954208 to 2131954273,
     * 66 ids.
     */
    public static int mtrl_button_collapsed_content_description = 2131954209;
    public static int mtrl_button_expanded_content_description = 2131954210;
    public static int mtrl_checkbox_button_icon_path_checked = 2131954211;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131954212;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131954213;
    public static int mtrl_checkbox_button_icon_path_name = 2131954214;
    public static int mtrl_checkbox_button_path_checked = 2131954215;
    public static int mtrl_checkbox_button_path_group_name = 2131954216;
    public static int mtrl_checkbox_button_path_name = 2131954217;
    public static int mtrl_checkbox_button_path_unchecked = 2131954218;
    public static int mtrl_checkbox_state_description_checked = 2131954219;
    public static int mtrl_checkbox_state_description_indeterminate = 2131954220;
    public static int mtrl_checkbox_state_description_unchecked = 2131954221;
    public static int mtrl_chip_close_icon_content_description = 2131954222;
    public static int mtrl_exceed_max_badge_number_content_description = 2131954223;
    public static int mtrl_exceed_max_badge_number_suffix = 2131954224;
    public static int mtrl_picker_a11y_next_month = 2131954225;
    public static int mtrl_picker_a11y_prev_month = 2131954226;
    public static int mtrl_picker_announce_current_range_selection = 2131954227;
    public static int mtrl_picker_announce_current_selection = 2131954228;
    public static int mtrl_picker_announce_current_selection_none = 2131954229;
    public static int mtrl_picker_cancel = 2131954230;
    public static int mtrl_picker_confirm = 2131954231;
    public static int mtrl_picker_date_header_selected = 2131954232;
    public static int mtrl_picker_date_header_title = 2131954233;
    public static int mtrl_picker_date_header_unselected = 2131954234;
    public static int mtrl_picker_day_of_week_column_header = 2131954235;
    public static int mtrl_picker_end_date_description = 2131954236;
    public static int mtrl_picker_invalid_format = 2131954237;
    public static int mtrl_picker_invalid_format_example = 2131954238;
    public static int mtrl_picker_invalid_format_use = 2131954239;
    public static int mtrl_picker_invalid_range = 2131954240;
    public static int mtrl_picker_navigate_to_current_year_description = 2131954241;
    public static int mtrl_picker_navigate_to_year_description = 2131954242;
    public static int mtrl_picker_out_of_range = 2131954243;
    public static int mtrl_picker_range_header_only_end_selected = 2131954244;
    public static int mtrl_picker_range_header_only_start_selected = 2131954245;
    public static int mtrl_picker_range_header_selected = 2131954246;
    public static int mtrl_picker_range_header_title = 2131954247;
    public static int mtrl_picker_range_header_unselected = 2131954248;
    public static int mtrl_picker_save = 2131954249;
    public static int mtrl_picker_start_date_description = 2131954250;
    public static int mtrl_picker_text_input_date_hint = 2131954251;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131954252;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131954253;
    public static int mtrl_picker_text_input_day_abbr = 2131954254;
    public static int mtrl_picker_text_input_month_abbr = 2131954255;
    public static int mtrl_picker_text_input_year_abbr = 2131954256;
    public static int mtrl_picker_today_description = 2131954257;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131954258;
    public static int mtrl_picker_toggle_to_day_selection = 2131954259;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131954260;
    public static int mtrl_picker_toggle_to_year_selection = 2131954261;
    public static int mtrl_picker_toggled_to_day_selection = 2131954262;
    public static int mtrl_picker_toggled_to_year_selection = 2131954263;
    public static int mtrl_switch_thumb_group_name = 2131954264;
    public static int mtrl_switch_thumb_path_checked = 2131954265;
    public static int mtrl_switch_thumb_path_morphing = 2131954266;
    public static int mtrl_switch_thumb_path_name = 2131954267;
    public static int mtrl_switch_thumb_path_pressed = 2131954268;
    public static int mtrl_switch_thumb_path_unchecked = 2131954269;
    public static int mtrl_switch_track_decoration_path = 2131954270;
    public static int mtrl_switch_track_path = 2131954271;
    public static int mtrl_timepicker_cancel = 2131954272;
    public static int mtrl_timepicker_confirm = 2131954273;


    // MYRIDE
    public static int my_abos_not_used_abos_info_text = 2131954274;
    /**
     * The MYRIDE block starts at 2131954274 with the two my_abos_ names ahead of the my_ride_
     * ones. The my_ride_ names end at 2131954438.
     */
    public static int my_abos_show_abos = 2131954275;
    public static int my_ride_agb_title = 2131954276;
    public static int my_ride_bonus_levels_considered_amount = 2131954277;
    public static int my_ride_bonus_levels_current_month = 2131954278;
    public static int my_ride_bonus_levels_first_class_description = 2131954279;
    public static int my_ride_bonus_levels_first_class_title = 2131954280;
    public static int my_ride_bonus_levels_second_class_title = 2131954281;
    public static int my_ride_bonus_overview = 2131954282;
    public static int my_ride_cancel_onboarding = 2131954283;
    public static int my_ride_cancel_onboarding_message = 2131954284;
    public static int my_ride_cancel_onboarding_title = 2131954285;
    public static int my_ride_contact_title = 2131954286;
    public static int my_ride_daily_history_price_smart = 2131954287;
    public static int my_ride_easy_ride_authentication_failed_alert_message = 2131954288;
    public static int my_ride_easy_ride_missing_payment_method_alert_message = 2131954289;
    public static int my_ride_easy_ride_no_payment_method_available_alert_message = 2131954290;
    public static int my_ride_easy_ride_start_ride_general_error_alert_message = 2131954291;
    public static int my_ride_easy_ride_unreachable_service_alert_message = 2131954292;
    public static int my_ride_easy_ride_unsupported_location_alert_message = 2131954293;
    public static int my_ride_easyride_checkout_loading_screen_message = 2131954294;
    public static int my_ride_easyride_onboarding_explanation_subtitle = 2131954295;
    public static int my_ride_easyride_onboarding_explanation_text = 2131954296;
    public static int my_ride_easyride_onboarding_explanation_title = 2131954297;
    public static int my_ride_easyride_onboarding_notification_permissions_text = 2131954298;
    public static int my_ride_easyride_onboarding_permissions_info = 2131954299;
    public static int my_ride_easyride_onboarding_physical_activity_permissions_text = 2131954300;
    public static int my_ride_easyride_onboarding_scope_subtitle = 2131954301;
    public static int my_ride_easyride_onboarding_scope_text = 2131954302;
    public static int my_ride_easyride_onboarding_scope_title = 2131954303;
    public static int my_ride_easyride_onboarding_start_button = 2131954304;
    public static int my_ride_easyride_pending_ticket_alert_message_redesign = 2131954305;
    public static int my_ride_easyride_unavailable_subtitle = 2131954306;
    public static int my_ride_easyride_unavailable_title = 2131954307;
    public static int my_ride_faq_title = 2131954308;
    public static int my_ride_field_test_termination_blocked_dialog_text = 2131954309;
    public static int my_ride_field_test_termination_blocked_dialog_title = 2131954310;
    public static int my_ride_journey_detail_subscription_basic = 2131954311;
    public static int my_ride_journey_detail_subscription_smart = 2131954312;
    public static int my_ride_label = 2131954313;
    public static int my_ride_marketing_banner_first_journey_text = 2131954314;
    public static int my_ride_marketing_banner_first_journey_title = 2131954315;
    public static int my_ride_marketing_banner_new_bonus_level_text = 2131954316;
    public static int my_ride_marketing_banner_new_bonus_level_title = 2131954317;
    public static int my_ride_marketing_banner_smart_price_information_text = 2131954318;
    public static int my_ride_marketing_banner_smart_price_information_title = 2131954319;
    public static int my_ride_marketing_banner_smart_upselling_text = 2131954320;
    public static int my_ride_no_payment_method_label = 2131954321;
    public static int my_ride_notification_settings_community_subtitle = 2131954322;
    public static int my_ride_notification_settings_community_title = 2131954323;
    public static int my_ride_notification_settings_section = 2131954324;
    public static int my_ride_onboarding_additional_offer = 2131954325;
    public static int my_ride_onboarding_agreement_agb_label = 2131954326;
    public static int my_ride_onboarding_agreement_needed_text = 2131954327;
    public static int my_ride_onboarding_conditions_screen_title = 2131954328;
    public static int my_ride_onboarding_finish_onboarding_button = 2131954329;
    public static int my_ride_onboarding_overview_after_activation_info = 2131954330;
    public static int my_ride_onboarding_overview_button_activate = 2131954331;
    public static int my_ride_onboarding_overview_screen_title = 2131954332;
    public static int my_ride_onboarding_overview_smart_info_halffare_text = 2131954333;
    public static int my_ride_onboarding_overview_smart_info_halffare_title = 2131954334;
    public static int my_ride_onboarding_overview_smart_info_text = 2131954335;
    public static int my_ride_onboarding_overview_valid_from = 2131954336;
    public static int my_ride_onboarding_pick_model_screen_title = 2131954337;
    public static int my_ride_onboarding_screen_subtitle = 2131954338;
    public static int my_ride_onboarding_setup_later_button = 2131954339;
    public static int my_ride_onboarding_sign_up_later_button = 2131954340;
    public static int my_ride_onboarding_sign_up_now_button = 2131954341;
    public static int my_ride_onboarding_success_activation_success_title = 2131954342;
    public static int my_ride_onboarding_success_powered_by_label = 2131954343;
    public static int my_ride_onboarding_success_swiss_pass_alliance_label = 2131954344;
    public static int my_ride_onboarding_success_welcome_title = 2131954345;
    public static int my_ride_onboarding_welcome_button = 2131954346;
    public static int my_ride_onboarding_welcome_screen_title = 2131954347;
    public static int my_ride_onboarding_welcome_text = 2131954348;
    public static int my_ride_onboarding_welcome_title = 2131954349;
    public static int my_ride_past_trips_empty_message = 2131954350;
    public static int my_ride_past_trips_empty_title = 2131954351;
    public static int my_ride_payment_selection_confimation_button = 2131954352;
    public static int my_ride_payment_selection_confimation_message = 2131954353;
    public static int my_ride_payment_selection_confimation_title = 2131954354;
    public static int my_ride_payment_selection_confirmation_basic_message = 2131954355;
    public static int my_ride_payment_selection_confirmation_basic_title = 2131954356;
    public static int my_ride_personal_data_field_test_dialog_bulletpoint_1 = 2131954357;
    /**
     * The three bullet point ids follow their suffix numbers, 2131954357 to 2131954359.
     */
    public static int my_ride_personal_data_field_test_dialog_bulletpoint_2 = 2131954358;
    public static int my_ride_personal_data_field_test_dialog_bulletpoint_3 = 2131954359;
    public static int my_ride_personal_data_field_test_dialog_button = 2131954360;
    public static int my_ride_personal_data_field_test_dialog_description_1 = 2131954361;
    public static int my_ride_personal_data_field_test_dialog_description_2 = 2131954362;
    public static int my_ride_personal_data_field_test_dialog_subtitle = 2131954363;
    public static int my_ride_personal_data_field_test_dialog_title = 2131954364;
    public static int my_ride_personal_data_swisspass_logout_dialog_text = 2131954365;
    public static int my_ride_personal_data_swisspass_logout_dialog_title = 2131954366;
    public static int my_ride_personal_data_swisspass_logout_text = 2131954367;
    public static int my_ride_personal_data_swisspass_logout_title = 2131954368;
    public static int my_ride_personal_data_terminate_field_test_button = 2131954369;
    public static int my_ride_price_information_basic_label = 2131954370;
    public static int my_ride_price_information_basic_price = 2131954371;
    public static int my_ride_price_information_bonus = 2131954372;
    public static int my_ride_price_information_button_text = 2131954373;
    public static int my_ride_price_information_smart_label = 2131954374;
    public static int my_ride_price_information_smart_price = 2131954375;
    public static int my_ride_price_information_tab_hint = 2131954376;
    public static int my_ride_price_information_title = 2131954377;
    public static int my_ride_privacy_title = 2131954378;
    public static int my_ride_profile_bonus_amount_hint = 2131954379;
    public static int my_ride_profile_bonus_amount_title = 2131954380;
    public static int my_ride_profile_bonus_level = 2131954381;
    public static int my_ride_profile_bonus_level_active = 2131954382;
    public static int my_ride_profile_bonus_level_hint = 2131954383;
    public static int my_ride_profile_card_activation_date = 2131954384;
    public static int my_ride_profile_card_billing_period_basis = 2131954385;
    public static int my_ride_profile_card_billing_period_smart = 2131954386;
    public static int my_ride_profile_card_change_subscription = 2131954387;
    public static int my_ride_profile_edit = 2131954388;
    public static int my_ride_profile_past_trips = 2131954389;
    public static int my_ride_profile_past_trips_title = 2131954390;
    public static int my_ride_profile_payment_method = 2131954391;
    public static int my_ride_profile_settlements = 2131954392;
    public static int my_ride_profile_subscription_type_basis = 2131954393;
    public static int my_ride_profile_subscription_type_smart = 2131954394;
    public static int my_ride_settlement_betweentotal = 2131954395;
    public static int my_ride_settlement_bonus = 2131954396;
    public static int my_ride_settlement_current_month = 2131954397;
    public static int my_ride_settlement_monthtotal = 2131954398;
    public static int my_ride_settlement_open = 2131954399;
    public static int my_ride_settlement_provisional = 2131954400;
    public static int my_ride_settlement_settled = 2131954401;
    public static int my_ride_settlement_state_open = 2131954402;
    public static int my_ride_settlement_state_settled = 2131954403;
    public static int my_ride_settlements_empty_message = 2131954404;
    public static int my_ride_settlements_empty_title = 2131954405;
    public static int my_ride_settlements_including_smart_price = 2131954406;
    public static int my_ride_status_checked_in = 2131954407;
    public static int my_ride_subscription_cancelled = 2131954408;
    public static int my_ride_subscription_model_basic_text1 = 2131954409;
    /**
     * The basic text ids follow their suffix numbers, text1 to text3 being 2131954409 to
     * 2131954411.
     */
    public static int my_ride_subscription_model_basic_text2 = 2131954410;
    public static int my_ride_subscription_model_basic_text3 = 2131954411;
    public static int my_ride_subscription_model_change_dialog_title = 2131954412;
    public static int my_ride_subscription_model_change_to_basic_dialog_button = 2131954413;
    public static int my_ride_subscription_model_change_to_basic_dialog_text = 2131954414;
    public static int my_ride_subscription_model_change_to_basic_immediately_dialog_text = 2131954415;
    public static int my_ride_subscription_model_change_to_smart_dialog_button = 2131954416;
    public static int my_ride_subscription_model_change_to_smart_dialog_text = 2131954417;
    public static int my_ride_subscription_model_cost_calculator = 2131954418;
    public static int my_ride_subscription_model_example_name = 2131954419;
    public static int my_ride_subscription_model_select = 2131954420;
    public static int my_ride_subscription_model_selected = 2131954421;
    public static int my_ride_subscription_model_smart_footnote = 2131954422;
    public static int my_ride_subscription_model_smart_monthly_price = 2131954423;
    public static int my_ride_subscription_model_smart_monthly_price_half_fare = 2131954424;
    public static int my_ride_subscription_model_smart_text1 = 2131954425;
    /**
     * The smart text ids follow their suffix numbers, text1 to text6 being 2131954425 to
     * 2131954430.
     */
    public static int my_ride_subscription_model_smart_text2 = 2131954426;
    public static int my_ride_subscription_model_smart_text3 = 2131954427;
    public static int my_ride_subscription_model_smart_text4 = 2131954428;
    public static int my_ride_subscription_model_smart_text5 = 2131954429;
    public static int my_ride_subscription_model_smart_text6 = 2131954430;
    public static int my_ride_subscription_model_title = 2131954431;
    public static int my_ride_subscription_not_yet_activated = 2131954432;
    public static int my_ride_subscription_renews_at = 2131954433;
    public static int my_ride_switch_to_easyride_dialog_text = 2131954434;
    public static int my_ride_switch_to_easyride_dialog_title = 2131954435;
    public static int my_ride_switch_to_my_ride_dialog_text = 2131954436;
    public static int my_ride_switch_to_my_ride_dialog_title = 2131954437;
    public static int my_ride_ticket_button = 2131954438;

    /**
     * The myride_bibo_ names start at 2131954439. The blank lines inside this group carry no
     * meaning, and numbering continues across them without a skip.
     */
    public static int myride_bibo_activation_failed = 2131954439;
    public static int myride_bibo_background_activity_optimized = 2131954440;
    public static int myride_bibo_background_activity_restricted = 2131954441;
    public static int myride_bibo_basic_subscription = 2131954442;

    /**
     * This continues at 2131954443, one after myride_bibo_basic_subscription, despite the blank
     * line above.
     */
    public static int myride_bibo_bluetooth_disabled_info = 2131954443;
    public static int myride_bibo_card_subtitle_active = 2131954444;
    public static int myride_bibo_card_subtitle_almost_ready = 2131954445;
    public static int myride_bibo_card_title_almost_ready = 2131954446;
    public static int myride_bibo_card_title_not_ready = 2131954447;
    public static int myride_bibo_card_title_ready = 2131954448;

    /**
     * This continues at 2131954449, one after myride_bibo_card_title_ready, despite the blank line
     * above.
     */
    public static int myride_bibo_change_class_failed_subtitle = 2131954449;
    public static int myride_bibo_change_class_failed_title = 2131954450;
    public static int myride_bibo_change_class_warning = 2131954451;
    public static int myride_bibo_client_expired_detail = 2131954452;
    public static int myride_bibo_client_expired_subtitle = 2131954453;
    public static int myride_bibo_client_expired_title = 2131954454;
    public static int myride_bibo_connectivity_warning = 2131954455;
    public static int myride_bibo_error_detail_background_location_missing = 2131954456;
    public static int myride_bibo_error_detail_improve_google_location_accuracy_disabled = 2131954457;
    public static int myride_bibo_error_detail_precise_location_missing = 2131954458;
    /**
     * This is the largest id in the class, 2131954459. It is 15529188 below Integer.MAX_VALUE
     * (2147483647), so every value here fits a signed int without wrapping to a negative number.
     */
    public static int myride_bibo_error_message_activation_failed = 2131954459;
}
