package com.cyletec;

/**
 * Holds drawable resource IDs as plain int fields. The class is abstract and declares only static
 * members, so it is never instantiated and is read only through its fields. The fields are public
 * and not final, so they are not compile-time constants. The compiler reads them at run time
 * instead of inlining them, they cannot be used as switch case labels, and any code can reassign
 * them. Nothing here stops a reassignment, so treat each field as fixed and never write to it.
 */
public abstract class DrawableResources3 {
	/**
	 * Each value follows the Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
	 * entry index. Here that gives package 0x7f, type 0x08 and entry 0x0a55, which is 2645. Every
	 * field in this class shares the 0x7f08 prefix, so only the low 16 bits tell entries apart. An
	 * ID copied from a different type or package will not match any field here.
	 */
	public static int ic_payment_voucher_no_dark=0x7f080a55;
	public static int ic_pen=0x7f080a56;
	public static int ic_phone_circle=0x7f080a57;
	public static int ic_piggy_bank=0x7f080a58;
	public static int ic_pizza_slice=0x7f080a59;
	public static int ic_plus=0x7f080a5a;
	public static int ic_power_plug=0x7f080a5b;
	public static int ic_price_indicator=0x7f080a5c;
	public static int ic_price_reduction_indicator=0x7f080a5d;
	public static int ic_profil=0x7f080a5e;
	public static int ic_profil_inverted=0x7f080a5f;
	public static int ic_punctuality=0x7f080a60;
	public static int ic_qrcode=0x7f080a61;
	public static int ic_qrcode_disabled=0x7f080a62;
	public static int ic_qrcode_inverted=0x7f080a63;
	public static int ic_qrcode_multiple=0x7f080a64;
	public static int ic_qrcode_multiple_disabled=0x7f080a65;
	public static int ic_question_mark=0x7f080a66;
	public static int ic_refresh=0x7f080a67;
	public static int ic_reservation_bike=0x7f080a68;
	public static int ic_reservation_seat_window=0x7f080a69;
	public static int ic_route_circle_end_small=0x7f080a6a;
	public static int ic_route_circle_start_small=0x7f080a6b;
	public static int ic_route_location=0x7f080a6c;
	public static int ic_sbb_alternative_with_border=0x7f080a6d;
	public static int ic_sbb_check=0x7f080a6e;
	/**
	 * The entry indices run in steps of one, except that this step jumps from 0x0a6e to 0x0a70 and
	 * leaves 0x0a6f out. Counting fields between two names therefore does not give the distance
	 * between their IDs. Always refer to a drawable by its field and never by adding to a
	 * neighbouring ID.
	 */
	public static int ic_sbb_oneway=0x7f080a70;
	public static int ic_sbb_roundtrip=0x7f080a71;
	public static int ic_search_black_24=0x7f080a72;
	public static int ic_seat_reservation=0x7f080a73;
	public static int ic_settings=0x7f080a74;
	public static int ic_settings_inverted=0x7f080a75;
	public static int ic_share=0x7f080a76;
	public static int ic_shop=0x7f080a77;
	public static int ic_shop_inverted=0x7f080a78;
	public static int ic_shopping_bag=0x7f080a79;
	public static int ic_shopping_cart=0x7f080a7a;
	public static int ic_shortcut_easyride=0x7f080a7b;
	public static int ic_shortcut_plan=0x7f080a7c;
	public static int ic_shortcut_tickets_and_travelcards=0x7f080a7d;
	public static int ic_shortcut_trips=0x7f080a7e;
	public static int ic_smartphone=0x7f080a7f;
	public static int ic_smartphone_warning=0x7f080a80;
	public static int ic_star=0x7f080a81;
	public static int ic_star_empty=0x7f080a82;
	/**
	 * ic_star, ic_star_empty and ic_star_filled are three separate entries (0x0a81, 0x0a82,
	 * 0x0a83). Showing an empty or filled state means choosing the matching field, not applying a
	 * tint or state to ic_star's ID.
	 */
	public static int ic_star_filled=0x7f080a83;
	public static int ic_station=0x7f080a84;
	public static int ic_swisspass=0x7f080a85;
	public static int ic_tick=0x7f080a86;
	public static int ic_tick_circle_filled=0x7f080a87;
	public static int ic_ticket_percent=0x7f080a88;
	public static int ic_ticket_star=0x7f080a89;
	public static int ic_tickets_class=0x7f080a8a;
	public static int ic_timetable=0x7f080a8b;
	public static int ic_timetable_add=0x7f080a8c;
	public static int ic_timetable_edit=0x7f080a8d;
	public static int ic_timetable_inverted=0x7f080a8e;
	public static int ic_timetable_refresh=0x7f080a8f;
	public static int ic_top_destinations=0x7f080a90;
	public static int ic_train_profile=0x7f080a91;
	public static int ic_train_profile_inverted=0x7f080a92;
	public static int ic_trainformation_closed_wagon=0x7f080a93;
	public static int ic_trainformation_locomotive=0x7f080a94;
	public static int ic_trainformation_wagon=0x7f080a95;
	public static int ic_up_down_counter_minus=0x7f080a96;
	public static int ic_up_down_counter_plus=0x7f080a97;
	public static int ic_upsell_first_class=0x7f080a98;
	public static int ic_user=0x7f080a99;
	public static int ic_user_cropped=0x7f080a9a;
	public static int ic_user_friends=0x7f080a9b;
	public static int ic_user_group=0x7f080a9c;
	public static int ic_user_plus=0x7f080a9d;
	public static int ic_user_profile=0x7f080a9e;
	public static int ic_via=0x7f080a9f;
	public static int ic_walk_fast=0x7f080aa0;
	public static int ic_walk_slow=0x7f080aa1;
	public static int ic_wallet=0x7f080aa2;
	public static int ic_warning=0x7f080aa3;
	public static int ic_world=0x7f080aa4;
	public static int ic_x_sign=0x7f080aa5;
	/**
	 * icon_background and the illu_, img_, inspiration_, ipv_ and lib_sbb_ entries continue the
	 * same entry sequence directly after the ic_ block. The prefixes do not reserve separate ID
	 * ranges, so no prefix range check can be done on the numeric value.
	 */
	public static int icon_background=0x7f080aa6;
	public static int illu_commute_none=0x7f080aa7;
	public static int illu_commute_onboarding=0x7f080aa8;
	public static int illu_commute_onboarding_explanation=0x7f080aa9;
	public static int illu_commute_onboarding_notifications=0x7f080aaa;
	public static int illu_easy_ride_checked_in=0x7f080aab;
	public static int illu_easy_ride_checked_out=0x7f080aac;
	public static int illu_easy_ride_onboarding=0x7f080aad;
	public static int illu_easy_ride_onboarding_toggle=0x7f080aae;
	public static int illu_easy_ride_onboarding_trip=0x7f080aaf;
	public static int illu_error=0x7f080ab0;
	public static int illu_hint_man=0x7f080ab1;
	public static int illu_hint_woman=0x7f080ab2;
	public static int illu_new_journey_companion_onboarding=0x7f080ab3;
	public static int illu_tf2_onboarding=0x7f080ab4;
	public static int illu_trip_companion_none=0x7f080ab5;
	public static int illu_welcome_new_installation=0x7f080ab6;
	public static int img_my_ride_card_piggy_bank=0x7f080ab7;
	public static int img_my_ride_card_shine=0x7f080ab8;
	public static int img_my_ride_marketing_banner_shape_bottom=0x7f080ab9;
	public static int img_my_ride_marketing_banner_shape_top=0x7f080aba;
	public static int inspiration_teaser=0x7f080abb;
	public static int ipv_kauf_animation=0x7f080abc;
	public static int ipv_reservations_animation=0x7f080abd;
	/**
	 * From this field on, entries are written with spaces around the equals sign. Only the layout
	 * changes: the values keep the same 0x7f08 prefix and the same step of one per entry.
	 */
	public static int ipv_route_offer_animation = 0x7f080abe;
	public static int lib_sbb_add_stop = 0x7f080abf;
	public static int lib_sbb_add_stop_disabled = 0x7f080ac0;
	public static int lib_sbb_aeroplane_left = 0x7f080ac1;
	public static int lib_sbb_aeroplane_left_transparent = 0x7f080ac2;
	public static int lib_sbb_aeroplane_left_transparent_only_light = 0x7f080ac3;
	public static int lib_sbb_aeroplane_right = 0x7f080ac4;
	public static int lib_sbb_aeroplane_right_transparent = 0x7f080ac5;
	public static int lib_sbb_aeroplane_right_transparent_only_light = 0x7f080ac6;
	/**
	 * A base icon and its _transparent and _transparent_only_light forms sit on adjacent entries:
	 * 0x0ac7, 0x0ac8 and 0x0ac9 for the alarm set. That adjacency only holds because the three
	 * names sort next to each other, so it is not a rule the code can rely on. Picking a variant
	 * by adding 1 or 2 to the base ID breaks as soon as another name sorts between them.
	 */
	public static int lib_sbb_alarm = 0x7f080ac7;
	public static int lib_sbb_alarm_transparent = 0x7f080ac8;
	public static int lib_sbb_alarm_transparent_only_light = 0x7f080ac9;
	public static int lib_sbb_all_gender_toilet = 0x7f080aca;
	public static int lib_sbb_all_gender_toilet_transparent = 0x7f080acb;
	public static int lib_sbb_all_gender_toilet_transparent_only_light = 0x7f080acc;
	public static int lib_sbb_alternative = 0x7f080acd;
	public static int lib_sbb_alternative_disabled = 0x7f080ace;
	public static int lib_sbb_aluminium_recycling = 0x7f080acf;
	public static int lib_sbb_aluminium_recycling_transparent = 0x7f080ad0;
	public static int lib_sbb_aluminium_recycling_transparent_only_light = 0x7f080ad1;
	public static int lib_sbb_atm_small = 0x7f080ad2;
	public static int lib_sbb_attention = 0x7f080ad3;
	public static int lib_sbb_attention_disabled = 0x7f080ad4;
	public static int lib_sbb_attention_hint = 0x7f080ad5;
	public static int lib_sbb_attention_hint_disabled = 0x7f080ad6;
	public static int lib_sbb_avatar_police_small = 0x7f080ad7;
	public static int lib_sbb_balloons_small = 0x7f080ad8;
	public static int lib_sbb_bex = 0x7f080ad9;
	public static int lib_sbb_bicycle_small = 0x7f080ada;
	public static int lib_sbb_bike_hire_left_de = 0x7f080adb;
	public static int lib_sbb_bike_hire_left_de_transparent = 0x7f080adc;
	public static int lib_sbb_bike_hire_left_de_transparent_only_light = 0x7f080add;
	public static int lib_sbb_bike_hire_left_fr = 0x7f080ade;
	public static int lib_sbb_bike_hire_left_fr_transparent = 0x7f080adf;
	public static int lib_sbb_bike_hire_left_fr_transparent_only_light = 0x7f080ae0;
	public static int lib_sbb_bike_hire_left_it = 0x7f080ae1;
	public static int lib_sbb_bike_hire_left_it_transparent = 0x7f080ae2;
	public static int lib_sbb_bike_hire_left_it_transparent_only_light = 0x7f080ae3;
	public static int lib_sbb_bike_hire_right_de = 0x7f080ae4;
	public static int lib_sbb_bike_hire_right_de_transparent = 0x7f080ae5;
	public static int lib_sbb_bike_hire_right_de_transparent_only_light = 0x7f080ae6;
	public static int lib_sbb_bike_hire_right_fr = 0x7f080ae7;
	public static int lib_sbb_bike_hire_right_fr_transparent = 0x7f080ae8;
	public static int lib_sbb_bike_hire_right_fr_transparent_only_light = 0x7f080ae9;
	public static int lib_sbb_bike_hire_right_it = 0x7f080aea;
	public static int lib_sbb_bike_hire_right_it_transparent = 0x7f080aeb;
	public static int lib_sbb_bike_hire_right_it_transparent_only_light = 0x7f080aec;
	public static int lib_sbb_bike_left = 0x7f080aed;
	public static int lib_sbb_bike_left_transparent = 0x7f080aee;
	public static int lib_sbb_bike_left_transparent_only_light = 0x7f080aef;
	public static int lib_sbb_bike_microscooter_small = 0x7f080af0;
	public static int lib_sbb_bike_profile_sign_parking_small = 0x7f080af1;
	public static int lib_sbb_bike_right = 0x7f080af2;
	public static int lib_sbb_bike_right_transparent = 0x7f080af3;
	public static int lib_sbb_bike_right_transparent_only_light = 0x7f080af4;
	public static int lib_sbb_bus_left = 0x7f080af5;
	public static int lib_sbb_bus_left_transparent = 0x7f080af6;
	public static int lib_sbb_bus_left_transparent_only_light = 0x7f080af7;
	public static int lib_sbb_bus_right = 0x7f080af8;
	public static int lib_sbb_bus_right_transparent = 0x7f080af9;
	public static int lib_sbb_bus_right_transparent_only_light = 0x7f080afa;
	public static int lib_sbb_bus_small = 0x7f080afb;
	public static int lib_sbb_bus_train_small = 0x7f080afc;
	public static int lib_sbb_cableway_left = 0x7f080afd;
	public static int lib_sbb_cableway_left_transparent = 0x7f080afe;
	public static int lib_sbb_cableway_left_transparent_only_light = 0x7f080aff;
	/**
	 * The entry index carries past 0x0aff into 0x0b00 here, with no change to the type byte. This
	 * confirms the entry part is the full low 16 bits, not a single byte. Code that masks IDs must
	 * keep 0xffff, not 0xff. With 0xff this entry would read as 0x00 and collide with an ID ending
	 * in 0x0a00.
	 */
	public static int lib_sbb_cableway_right = 0x7f080b00;
	public static int lib_sbb_cableway_right_transparent = 0x7f080b01;
	public static int lib_sbb_cableway_right_transparent_only_light = 0x7f080b02;
	public static int lib_sbb_camera_small = 0x7f080b03;
	public static int lib_sbb_cancellation = 0x7f080b04;
	public static int lib_sbb_cancellation_disabled = 0x7f080b05;
	public static int lib_sbb_car_ferry_left = 0x7f080b06;
	public static int lib_sbb_car_ferry_left_transparent = 0x7f080b07;
	public static int lib_sbb_car_ferry_left_transparent_only_light = 0x7f080b08;
	public static int lib_sbb_car_ferry_right = 0x7f080b09;
	public static int lib_sbb_car_ferry_right_transparent = 0x7f080b0a;
	public static int lib_sbb_car_ferry_right_transparent_only_light = 0x7f080b0b;
	public static int lib_sbb_car_hire_left_de = 0x7f080b0c;
	public static int lib_sbb_car_hire_left_de_transparent = 0x7f080b0d;
	public static int lib_sbb_car_hire_left_de_transparent_only_light = 0x7f080b0e;
	public static int lib_sbb_car_hire_left_fr = 0x7f080b0f;
	public static int lib_sbb_car_hire_left_fr_transparent = 0x7f080b10;
	public static int lib_sbb_car_hire_left_fr_transparent_only_light = 0x7f080b11;
	public static int lib_sbb_car_hire_left_it = 0x7f080b12;
	public static int lib_sbb_car_hire_left_it_transparent = 0x7f080b13;
	public static int lib_sbb_car_hire_left_it_transparent_only_light = 0x7f080b14;
	public static int lib_sbb_car_hire_right_de = 0x7f080b15;
	public static int lib_sbb_car_hire_right_de_transparent = 0x7f080b16;
	public static int lib_sbb_car_hire_right_de_transparent_only_light = 0x7f080b17;
	public static int lib_sbb_car_hire_right_fr = 0x7f080b18;
	public static int lib_sbb_car_hire_right_fr_transparent = 0x7f080b19;
	public static int lib_sbb_car_hire_right_fr_transparent_only_light = 0x7f080b1a;
	public static int lib_sbb_car_hire_right_it = 0x7f080b1b;
	public static int lib_sbb_car_hire_right_it_transparent = 0x7f080b1c;
	public static int lib_sbb_car_hire_right_it_transparent_only_light = 0x7f080b1d;
	public static int lib_sbb_car_left = 0x7f080b1e;
	public static int lib_sbb_car_left_transparent = 0x7f080b1f;
	public static int lib_sbb_car_left_transparent_only_light = 0x7f080b20;
	public static int lib_sbb_car_profile_sign_parking_small = 0x7f080b21;
	public static int lib_sbb_car_profile_small = 0x7f080b22;
	public static int lib_sbb_car_right = 0x7f080b23;
	public static int lib_sbb_car_right_transparent = 0x7f080b24;
	public static int lib_sbb_car_right_transparent_only_light = 0x7f080b25;
	public static int lib_sbb_car_sharing_left = 0x7f080b26;
	public static int lib_sbb_car_sharing_left_transparent = 0x7f080b27;
	public static int lib_sbb_car_sharing_left_transparent_only_light = 0x7f080b28;
	public static int lib_sbb_car_sharing_right = 0x7f080b29;
	public static int lib_sbb_car_sharing_right_transparent = 0x7f080b2a;
	public static int lib_sbb_car_sharing_right_transparent_only_light = 0x7f080b2b;
	public static int lib_sbb_car_train_left = 0x7f080b2c;
	public static int lib_sbb_car_train_left_transparent = 0x7f080b2d;
	public static int lib_sbb_car_train_left_transparent_only_light = 0x7f080b2e;
	public static int lib_sbb_car_train_right = 0x7f080b2f;
	public static int lib_sbb_car_train_right_transparent = 0x7f080b30;
	public static int lib_sbb_car_train_right_transparent_only_light = 0x7f080b31;
	public static int lib_sbb_chair_lift_left = 0x7f080b32;
	public static int lib_sbb_chair_lift_left_transparent = 0x7f080b33;
	public static int lib_sbb_chair_lift_left_transparent_only_light = 0x7f080b34;
	public static int lib_sbb_chair_lift_right = 0x7f080b35;
	public static int lib_sbb_chair_lift_right_transparent = 0x7f080b36;
	public static int lib_sbb_chair_lift_right_transparent_only_light = 0x7f080b37;
	public static int lib_sbb_changing_table = 0x7f080b38;
	public static int lib_sbb_changing_table_transparent = 0x7f080b39;
	public static int lib_sbb_changing_table_transparent_only_light = 0x7f080b3a;
	public static int lib_sbb_circle_information_small = 0x7f080b3b;
	public static int lib_sbb_circle_plus_small = 0x7f080b3c;
	public static int lib_sbb_clapperboard_small = 0x7f080b3d;
	public static int lib_sbb_cleaning_room = 0x7f080b3e;
	public static int lib_sbb_cleaning_room_transparent = 0x7f080b3f;
	public static int lib_sbb_cleaning_room_transparent_only_light = 0x7f080b40;
	public static int lib_sbb_cnl = 0x7f080b41;
	public static int lib_sbb_cog_railway_left = 0x7f080b42;
	public static int lib_sbb_cog_railway_left_transparent = 0x7f080b43;
	public static int lib_sbb_cog_railway_left_transparent_only_light = 0x7f080b44;
	public static int lib_sbb_cog_railway_right = 0x7f080b45;
	public static int lib_sbb_cog_railway_right_transparent = 0x7f080b46;
	public static int lib_sbb_cog_railway_right_transparent_only_light = 0x7f080b47;
	public static int lib_sbb_coins_small = 0x7f080b48;
	public static int lib_sbb_construction = 0x7f080b49;
	public static int lib_sbb_construction_disabled = 0x7f080b4a;
	public static int lib_sbb_construction_hint = 0x7f080b4b;
	public static int lib_sbb_construction_hint_disabled = 0x7f080b4c;
	public static int lib_sbb_cup_hot_small = 0x7f080b4d;
	public static int lib_sbb_cutlery_small = 0x7f080b4e;
	public static int lib_sbb_delay = 0x7f080b4f;
	public static int lib_sbb_delay_disabled = 0x7f080b50;
	public static int lib_sbb_disposal_of_sanitary_products = 0x7f080b51;
	public static int lib_sbb_disposal_of_sanitary_products_transparent = 0x7f080b52;
	public static int lib_sbb_disposal_of_sanitary_products_transparent_only_light = 0x7f080b53;
	public static int lib_sbb_disposal_of_syringes = 0x7f080b54;
	public static int lib_sbb_disposal_of_syringes_transparent = 0x7f080b55;
	public static int lib_sbb_disposal_of_syringes_transparent_only_light = 0x7f080b56;
	public static int lib_sbb_disruption = 0x7f080b57;
	public static int lib_sbb_disruption_disabled = 0x7f080b58;
	public static int lib_sbb_disruption_hint = 0x7f080b59;
	public static int lib_sbb_disruption_hint_disabled = 0x7f080b5a;
	/**
	 * This set shows that variants are not always adjacent. lib_sbb_doorway is 0x0b5b, but
	 * lib_sbb_doorway_transparent is 0x0b5f, because the two double_doors names sort between them.
	 * Adding 1 to the base here lands on lib_sbb_doorway_double_doors (0x0b5c) instead of the
	 * transparent form.
	 */
	public static int lib_sbb_doorway = 0x7f080b5b;
	public static int lib_sbb_doorway_double_doors = 0x7f080b5c;
	public static int lib_sbb_doorway_double_doors_transparent = 0x7f080b5d;
	public static int lib_sbb_doorway_double_doors_transparent_only_light = 0x7f080b5e;
	public static int lib_sbb_doorway_transparent = 0x7f080b5f;
	public static int lib_sbb_doorway_transparent_only_light = 0x7f080b60;
	public static int lib_sbb_drinking_water = 0x7f080b61;
	public static int lib_sbb_drinking_water_transparent = 0x7f080b62;
	public static int lib_sbb_drinking_water_transparent_only_light = 0x7f080b63;
	public static int lib_sbb_ec = 0x7f080b64;
	public static int lib_sbb_elephant_small = 0x7f080b65;
	public static int lib_sbb_en = 0x7f080b66;
	public static int lib_sbb_envelope_small = 0x7f080b67;
	public static int lib_sbb_escalator_down_left = 0x7f080b68;
	public static int lib_sbb_escalator_down_left_transparent = 0x7f080b69;
	public static int lib_sbb_escalator_down_left_transparent_only_light = 0x7f080b6a;
	public static int lib_sbb_escalator_down_right = 0x7f080b6b;
	public static int lib_sbb_escalator_down_right_transparent = 0x7f080b6c;
	public static int lib_sbb_escalator_down_right_transparent_only_light = 0x7f080b6d;
	public static int lib_sbb_escalator_up_left = 0x7f080b6e;
	public static int lib_sbb_escalator_up_left_transparent = 0x7f080b6f;
	public static int lib_sbb_escalator_up_left_transparent_only_light = 0x7f080b70;
	public static int lib_sbb_escalator_up_right = 0x7f080b71;
	public static int lib_sbb_escalator_up_right_transparent = 0x7f080b72;
	public static int lib_sbb_escalator_up_right_transparent_only_light = 0x7f080b73;
	public static int lib_sbb_est = 0x7f080b74;
	public static int lib_sbb_ev = 0x7f080b75;
	/**
	 * The numbered ev entries are ordered as text, not as numbers. After lib_sbb_ev_1 come ev_10
	 * to ev_19, and only then ev_2. The ID for ev_N cannot be computed from N. For example, ev_1
	 * is 0x0b76 and ev_2 is 0x0b81, eleven entries apart, while ev_10 is 0x0b77. Code that maps a
	 * number to one of these icons needs an explicit table from N to field.
	 */
	public static int lib_sbb_ev_1 = 0x7f080b76;
	public static int lib_sbb_ev_10 = 0x7f080b77;
	public static int lib_sbb_ev_11 = 0x7f080b78;
	public static int lib_sbb_ev_12 = 0x7f080b79;
	public static int lib_sbb_ev_13 = 0x7f080b7a;
	public static int lib_sbb_ev_14 = 0x7f080b7b;
	public static int lib_sbb_ev_15 = 0x7f080b7c;
	public static int lib_sbb_ev_16 = 0x7f080b7d;
	public static int lib_sbb_ev_17 = 0x7f080b7e;
	public static int lib_sbb_ev_18 = 0x7f080b7f;
	public static int lib_sbb_ev_19 = 0x7f080b80;
	/**
	 * lib_sbb_ev_2 follows ev_19 and precedes ev_20 because of the text ordering described above.
	 * In the same way, ev_3 follows ev_29 and ev_4 follows ev_39. Any lookup that walks these
	 * fields in declaration order visits them in that sequence, not 1, 2, 3.
	 */
	public static int lib_sbb_ev_2 = 0x7f080b81;
	public static int lib_sbb_ev_20 = 0x7f080b82;
	public static int lib_sbb_ev_21 = 0x7f080b83;
	public static int lib_sbb_ev_22 = 0x7f080b84;
	public static int lib_sbb_ev_23 = 0x7f080b85;
	public static int lib_sbb_ev_24 = 0x7f080b86;
	public static int lib_sbb_ev_25 = 0x7f080b87;
	public static int lib_sbb_ev_26 = 0x7f080b88;
	public static int lib_sbb_ev_27 = 0x7f080b89;
	public static int lib_sbb_ev_28 = 0x7f080b8a;
	public static int lib_sbb_ev_29 = 0x7f080b8b;
	public static int lib_sbb_ev_3 = 0x7f080b8c;
	public static int lib_sbb_ev_30 = 0x7f080b8d;
	public static int lib_sbb_ev_31 = 0x7f080b8e;
	public static int lib_sbb_ev_32 = 0x7f080b8f;
	public static int lib_sbb_ev_33 = 0x7f080b90;
	public static int lib_sbb_ev_34 = 0x7f080b91;
	public static int lib_sbb_ev_35 = 0x7f080b92;
	public static int lib_sbb_ev_36 = 0x7f080b93;
	public static int lib_sbb_ev_37 = 0x7f080b94;
	public static int lib_sbb_ev_38 = 0x7f080b95;
	public static int lib_sbb_ev_39 = 0x7f080b96;
	public static int lib_sbb_ev_4 = 0x7f080b97;
	public static int lib_sbb_ev_40 = 0x7f080b98;
	public static int lib_sbb_ev_41 = 0x7f080b99;
	public static int lib_sbb_ev_42 = 0x7f080b9a;
	public static int lib_sbb_ev_43 = 0x7f080b9b;
	public static int lib_sbb_ev_44 = 0x7f080b9c;
	public static int lib_sbb_ev_45 = 0x7f080b9d;
	public static int lib_sbb_ev_46 = 0x7f080b9e;
	/**
	 * The numbered series ends here at ev_47, at entry 0x0b9f. A loop over ev numbers must not go
	 * past 47, because this class has no field for a higher number. An index above 47 has to be
	 * rejected or mapped to a fallback before it reaches a lookup.
	 */
	public static int lib_sbb_ev_47 = 0x7f080b9f;
}
