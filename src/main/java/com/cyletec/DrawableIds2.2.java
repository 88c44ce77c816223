package com.cyletec;

/**
 * Holds drawable ids as public static int fields, and nothing else. The fields are not final, so
 * javac does not copy their values into callers. Each read fetches the current value, and any code
 * can reassign a field for every later reader. Because they are not constant expressions, they
 * cannot be used as switch case labels. Being abstract, the class itself cannot be instantiated.
 */
public abstract class DrawableIds2 {
  /**
   * Ids are distinct and strictly ascending in declaration order, which is also alphabetical by
   * name. Most steps are +1, but some values are skipped. The four checkbox ids run off,
   * off_disabled, on, on_disabled as 0x7f0808f7 to 0x7f0808fa.
   */
  public static int ic_checkbox_off=0x7f0808f7;

  public static int ic_checkbox_off_disabled=0x7f0808f8;

  public static int ic_checkbox_on=0x7f0808f9;

  public static int ic_checkbox_on_disabled=0x7f0808fa;

  public static int ic_checkmark=0x7f0808fb;

  public static int ic_checkmark_thick=0x7f0808fc;

  public static int ic_chevron_down=0x7f0808fd;

  public static int ic_chevron_left=0x7f0808fe;

  public static int ic_chevron_right=0x7f0808ff;

  public static int ic_chevron_right_medium=0x7f080900;

  public static int ic_chevron_right_no_padding=0x7f080901;

  public static int ic_chevron_small_left_right=0x7f080902;

  public static int ic_child_adult=0x7f080903;

  public static int ic_circle_cross=0x7f080904;

  /**
   * Two values are skipped here. ic_circle_cross is 0x7f080904 and ic_circle_info is 0x7f080907,
   * so 0x7f080905 and 0x7f080906 belong to no field.
   */
  public static int ic_circle_info=0x7f080907;

  public static int ic_circle_plus=0x7f080908;

  public static int ic_circle_tick=0x7f080909;

  public static int ic_clear_black_24=0x7f08090a;

  public static int ic_clock=0x7f08090b;

  public static int ic_clock_black_24dp=0x7f08090c;

  /**
   * The face and three hands take four consecutive ids, 0x7f08090d to 0x7f080910.
   */
  public static int ic_clock_face=0x7f08090d;

  public static int ic_clock_hand_hours=0x7f08090e;

  public static int ic_clock_hand_minutes=0x7f08090f;

  public static int ic_clock_hand_seconds=0x7f080910;

  public static int ic_cockpit_chevron_small_left=0x7f080911;

  public static int ic_cockpit_chevron_small_right=0x7f080912;

  public static int ic_cockpit_live=0x7f080913;

  /**
   * One value is skipped. ic_cockpit_live is 0x7f080913 and ic_community is 0x7f080915.
   */
  public static int ic_community=0x7f080915;

  public static int ic_community_inverted=0x7f080916;

  public static int ic_context_menu=0x7f080917;

  public static int ic_controls_small=0x7f080918;

  public static int ic_copyright=0x7f080919;

  public static int ic_cotraveller=0x7f08091a;

  public static int ic_creditcard=0x7f08091b;

  /**
   * Each _no_dark variant is its base id + 1, e.g. 0x7f08091c becomes 0x7f08091d.
   */
  public static int ic_creditcard_background=0x7f08091c;

  public static int ic_creditcard_background_no_dark=0x7f08091d;

  public static int ic_cross_small=0x7f08091e;

  public static int ic_cross_tiny=0x7f08091f;

  public static int ic_delete=0x7f080920;

  public static int ic_delete_button=0x7f080921;

  public static int ic_departure_tables=0x7f080922;

  public static int ic_document_image=0x7f080923;

  public static int ic_document_pdf=0x7f080924;

  public static int ic_dog=0x7f080925;

  public static int ic_dog_cropped=0x7f080926;

  public static int ic_drag_handle=0x7f080927;

  public static int ic_easyride_switch=0x7f080928;

  public static int ic_easyride_switch_active=0x7f080929;

  public static int ic_easyride_switch_active_inverted=0x7f08092a;

  public static int ic_easyride_switch_inverted=0x7f08092b;

  public static int ic_electric=0x7f08092c;

  public static int ic_empty_row=0x7f08092d;

  public static int ic_envelope=0x7f08092e;

  public static int ic_exclamation=0x7f08092f;

  public static int ic_exclamation_point=0x7f080930;

  public static int ic_expand_less_22px=0x7f080931;

  public static int ic_expand_more_22px=0x7f080932;

  public static int ic_favorite_active=0x7f080933;

  public static int ic_favorite_inactive=0x7f080934;

  public static int ic_filter=0x7f080935;

  public static int ic_fingerprint_error=0x7f080936;

  public static int ic_fingerprint_grey_24dp=0x7f080937;

  public static int ic_fingerprint_success=0x7f080938;

  public static int ic_fingerprint_white_24dp=0x7f080939;

  public static int ic_fingerprint_with_background_darkmode=0x7f08093a;

  public static int ic_fingerprint_with_background_lightmode=0x7f08093b;

  public static int ic_fitness=0x7f08093c;

  public static int ic_fossil=0x7f08093d;

  public static int ic_fp_40px=0x7f08093e;

  public static int ic_globe=0x7f08093f;

  public static int ic_globe_locomotive=0x7f080940;

  public static int ic_gps_disabled=0x7f080941;

  /**
   * Each formation kind takes 12 consecutive ids: front, middle, tail, each as default, disabled,
   * pressed, selected. So id = front_default + 4 × position + state, with position 0..2 and state
   * 0..3. Example: bar middle_pressed = 0x7f080942 + 4 + 2 = 0x7f080948. The bar ids end at
   * tail_selected = 0x7f080942 + 11 = 0x7f08094d.
   */
  public static int ic_graphical_reservation_formation_bar_front_default=0x7f080942;

  public static int ic_graphical_reservation_formation_bar_front_disabled=0x7f080943;

  public static int ic_graphical_reservation_formation_bar_front_pressed=0x7f080944;

  public static int ic_graphical_reservation_formation_bar_front_selected=0x7f080945;

  public static int ic_graphical_reservation_formation_bar_middle_default=0x7f080946;

  public static int ic_graphical_reservation_formation_bar_middle_disabled=0x7f080947;

  public static int ic_graphical_reservation_formation_bar_middle_pressed=0x7f080948;

  public static int ic_graphical_reservation_formation_bar_middle_selected=0x7f080949;

  public static int ic_graphical_reservation_formation_bar_tail_default=0x7f08094a;

  public static int ic_graphical_reservation_formation_bar_tail_disabled=0x7f08094b;

  public static int ic_graphical_reservation_formation_bar_tail_pressed=0x7f08094c;

  public static int ic_graphical_reservation_formation_bar_tail_selected=0x7f08094d;

  /**
   * couchette starts at 0x7f08094e, directly after bar's last id, and follows the same 12-id
   * layout.
   */
  public static int ic_graphical_reservation_formation_couchette_front_default=0x7f08094e;

  public static int ic_graphical_reservation_formation_couchette_front_disabled=0x7f08094f;

  public static int ic_graphical_reservation_formation_couchette_front_pressed=0x7f080950;

  public static int ic_graphical_reservation_formation_couchette_front_selected=0x7f080951;

  public static int ic_graphical_reservation_formation_couchette_middle_default=0x7f080952;

  public static int ic_graphical_reservation_formation_couchette_middle_disabled=0x7f080953;

  public static int ic_graphical_reservation_formation_couchette_middle_pressed=0x7f080954;

  public static int ic_graphical_reservation_formation_couchette_middle_selected=0x7f080955;

  public static int ic_graphical_reservation_formation_couchette_tail_default=0x7f080956;

  public static int ic_graphical_reservation_formation_couchette_tail_disabled=0x7f080957;

  public static int ic_graphical_reservation_formation_couchette_tail_pressed=0x7f080958;

  public static int ic_graphical_reservation_formation_couchette_tail_selected=0x7f080959;

  /**
   * first_and_second starts at 0x7f08095a with the same 12-id layout.
   */
  public static int ic_graphical_reservation_formation_first_and_second_front_default=0x7f08095a;

  public static int ic_graphical_reservation_formation_first_and_second_front_disabled=0x7f08095b;

  public static int ic_graphical_reservation_formation_first_and_second_front_pressed=0x7f08095c;

  public static int ic_graphical_reservation_formation_first_and_second_front_selected=0x7f08095d;

  public static int ic_graphical_reservation_formation_first_and_second_middle_default=0x7f08095e;

  public static int ic_graphical_reservation_formation_first_and_second_middle_disabled=0x7f08095f;

  public static int ic_graphical_reservation_formation_first_and_second_middle_pressed=0x7f080960;

  public static int ic_graphical_reservation_formation_first_and_second_middle_selected=0x7f080961;

  public static int ic_graphical_reservation_formation_first_and_second_tail_default=0x7f080962;

  public static int ic_graphical_reservation_formation_first_and_second_tail_disabled=0x7f080963;

  public static int ic_graphical_reservation_formation_first_and_second_tail_pressed=0x7f080964;

  public static int ic_graphical_reservation_formation_first_and_second_tail_selected=0x7f080965;

  /**
   * first_class starts at 0x7f080966 with the same 12-id layout.
   */
  public static int ic_graphical_reservation_formation_first_class_front_default=0x7f080966;

  public static int ic_graphical_reservation_formation_first_class_front_disabled=0x7f080967;

  public static int ic_graphical_reservation_formation_first_class_front_pressed=0x7f080968;

  public static int ic_graphical_reservation_formation_first_class_front_selected=0x7f080969;

  public static int ic_graphical_reservation_formation_first_class_middle_default=0x7f08096a;

  public static int ic_graphical_reservation_formation_first_class_middle_disabled=0x7f08096b;

  public static int ic_graphical_reservation_formation_first_class_middle_pressed=0x7f08096c;

  public static int ic_graphical_reservation_formation_first_class_middle_selected=0x7f08096d;

  public static int ic_graphical_reservation_formation_first_class_tail_default=0x7f08096e;

  public static int ic_graphical_reservation_formation_first_class_tail_disabled=0x7f08096f;

  public static int ic_graphical_reservation_formation_first_class_tail_pressed=0x7f080970;

  public static int ic_graphical_reservation_formation_first_class_tail_selected=0x7f080971;

  /**
   * locomotive does not follow the 12-id layout. It has no front, middle or tail and no pressed or
   * selected state, only default 0x7f080972 and disabled 0x7f080973. The base + 4 × position +
   * state rule gives wrong results here.
   */
  public static int ic_graphical_reservation_formation_locomotive_default=0x7f080972;

  public static int ic_graphical_reservation_formation_locomotive_disabled=0x7f080973;

  /**
   * restaurant resumes the 12-id layout at 0x7f080974. Its tail_selected is 0x7f080974 + 11 =
   * 0x7f08097f.
   */
  public static int ic_graphical_reservation_formation_restaurant_front_default=0x7f080974;

  public static int ic_graphical_reservation_formation_restaurant_front_disabled=0x7f080975;

  public static int ic_graphical_reservation_formation_restaurant_front_pressed=0x7f080976;

  public static int ic_graphical_reservation_formation_restaurant_front_selected=0x7f080977;

  public static int ic_graphical_reservation_formation_restaurant_middle_default=0x7f080978;

  public static int ic_graphical_reservation_formation_restaurant_middle_disabled=0x7f080979;

  public static int ic_graphical_reservation_formation_restaurant_middle_pressed=0x7f08097a;

  public static int ic_graphical_reservation_formation_restaurant_middle_selected=0x7f08097b;

  public static int ic_graphical_reservation_formation_restaurant_tail_default=0x7f08097c;

  public static int ic_graphical_reservation_formation_restaurant_tail_disabled=0x7f08097d;

  public static int ic_graphical_reservation_formation_restaurant_tail_pressed=0x7f08097e;

  public static int ic_graphical_reservation_formation_restaurant_tail_selected=0x7f08097f;

  /**
   * second_class starts at 0x7f080980 with the same 12-id layout.
   */
  public static int ic_graphical_reservation_formation_second_class_front_default=0x7f080980;

  public static int ic_graphical_reservation_formation_second_class_front_disabled=0x7f080981;

  public static int ic_graphical_reservation_formation_second_class_front_pressed=0x7f080982;

  public static int ic_graphical_reservation_formation_second_class_front_selected=0x7f080983;

  public static int ic_graphical_reservation_formation_second_class_middle_default=0x7f080984;

  public static int ic_graphical_reservation_formation_second_class_middle_disabled=0x7f080985;

  public static int ic_graphical_reservation_formation_second_class_middle_pressed=0x7f080986;

  public static int ic_graphical_reservation_formation_second_class_middle_selected=0x7f080987;

  public static int ic_graphical_reservation_formation_second_class_tail_default=0x7f080988;

  public static int ic_graphical_reservation_formation_second_class_tail_disabled=0x7f080989;

  public static int ic_graphical_reservation_formation_second_class_tail_pressed=0x7f08098a;

  public static int ic_graphical_reservation_formation_second_class_tail_selected=0x7f08098b;

  /**
   * sleeper starts at 0x7f08098c with the same 12-id layout.
   */
  public static int ic_graphical_reservation_formation_sleeper_front_default=0x7f08098c;

  public static int ic_graphical_reservation_formation_sleeper_front_disabled=0x7f08098d;

  public static int ic_graphical_reservation_formation_sleeper_front_pressed=0x7f08098e;

  public static int ic_graphical_reservation_formation_sleeper_front_selected=0x7f08098f;

  public static int ic_graphical_reservation_formation_sleeper_middle_default=0x7f080990;

  public static int ic_graphical_reservation_formation_sleeper_middle_disabled=0x7f080991;

  public static int ic_graphical_reservation_formation_sleeper_middle_pressed=0x7f080992;

  public static int ic_graphical_reservation_formation_sleeper_middle_selected=0x7f080993;

  public static int ic_graphical_reservation_formation_sleeper_tail_default=0x7f080994;

  public static int ic_graphical_reservation_formation_sleeper_tail_disabled=0x7f080995;

  public static int ic_graphical_reservation_formation_sleeper_tail_pressed=0x7f080996;

  public static int ic_graphical_reservation_formation_sleeper_tail_selected=0x7f080997;

  /**
   * unknown starts at 0x7f080998 with the same 12-id layout. Its last id is tail_selected =
   * 0x7f0809a3.
   */
  public static int ic_graphical_reservation_formation_unknown_front_default=0x7f080998;

  public static int ic_graphical_reservation_formation_unknown_front_disabled=0x7f080999;

  public static int ic_graphical_reservation_formation_unknown_front_pressed=0x7f08099a;

  public static int ic_graphical_reservation_formation_unknown_front_selected=0x7f08099b;

  public static int ic_graphical_reservation_formation_unknown_middle_default=0x7f08099c;

  public static int ic_graphical_reservation_formation_unknown_middle_disabled=0x7f08099d;

  public static int ic_graphical_reservation_formation_unknown_middle_pressed=0x7f08099e;

  public static int ic_graphical_reservation_formation_unknown_middle_selected=0x7f08099f;

  public static int ic_graphical_reservation_formation_unknown_tail_default=0x7f0809a0;

  public static int ic_graphical_reservation_formation_unknown_tail_disabled=0x7f0809a1;

  public static int ic_graphical_reservation_formation_unknown_tail_pressed=0x7f0809a2;

  public static int ic_graphical_reservation_formation_unknown_tail_selected=0x7f0809a3;

  public static int ic_hint=0x7f0809a4;

  public static int ic_home=0x7f0809a5;

  public static int ic_inbound=0x7f0809a6;

  public static int ic_indicator_checked=0x7f0809a7;

  public static int ic_info=0x7f0809a8;

  public static int ic_information_24_black=0x7f0809a9;

  public static int ic_information_24_white=0x7f0809aa;

  public static int ic_international_reservation_coach=0x7f0809ab;

  public static int ic_itinerary=0x7f0809ac;

  public static int ic_itinerary_overview=0x7f0809ad;

  public static int ic_keyboard_black_24dp=0x7f0809ae;

  /**
   * Three values are skipped. ic_keyboard_black_24dp is 0x7f0809ae and ic_leit_poi_lift is
   * 0x7f0809b2.
   */
  public static int ic_leit_poi_lift=0x7f0809b2;

  public static int ic_leit_poi_pfeil_down=0x7f0809b3;

  public static int ic_leit_poi_pfeil_up=0x7f0809b4;

  public static int ic_leit_poi_rampe=0x7f0809b5;

  public static int ic_leit_poi_rolltreppe=0x7f0809b6;

  public static int ic_leit_poi_strich=0x7f0809b7;

  public static int ic_leit_poi_treppe=0x7f0809b8;

  public static int ic_link_external=0x7f0809b9;

  public static int ic_live_indicator=0x7f0809ba;

  public static int ic_location_current=0x7f0809bb;

  public static int ic_location_default=0x7f0809bc;

  public static int ic_location_insufficient=0x7f0809bd;

  public static int ic_location_pin_map=0x7f0809be;

  public static int ic_logo=0x7f0809bf;

  public static int ic_logo_splashscreen=0x7f0809c0;

  public static int ic_logo_with_text=0x7f0809c1;

  public static int ic_logout=0x7f0809c2;

  public static int ic_m3_chip_check=0x7f0809c3;

  public static int ic_m3_chip_checked_circle=0x7f0809c4;

  public static int ic_m3_chip_close=0x7f0809c5;

  public static int ic_magnifying_glass=0x7f0809c6;

  public static int ic_magnifying_glass_small=0x7f0809c7;

  public static int ic_magnifying_glass_tiny=0x7f0809c8;

  public static int ic_map=0x7f0809c9;

  public static int ic_map_layers=0x7f0809ca;

  /**
   * Each _tiny marker is its full-size id + 1, e.g. bike parking 0x7f0809cb and 0x7f0809cc.
   */
  public static int ic_map_marker_bike_parking=0x7f0809cb;

  public static int ic_map_marker_bike_parking_tiny=0x7f0809cc;

  public static int ic_map_marker_bike_sharing=0x7f0809cd;

  public static int ic_map_marker_bike_sharing_tiny=0x7f0809ce;

  /**
   * Every _red marker is its _blue partner + 1, e.g. bus 0x7f0809cf and 0x7f0809d0.
   * ic_map_marker_small_blue at 0x7f0809ea has no _red partner.
   */
  public static int ic_map_marker_bus_blue=0x7f0809cf;

  public static int ic_map_marker_bus_red=0x7f0809d0;

  public static int ic_map_marker_cablecar_blue=0x7f0809d1;

  public static int ic_map_marker_cablecar_red=0x7f0809d2;

  public static int ic_map_marker_car_parking=0x7f0809d3;

  public static int ic_map_marker_car_parking_tiny=0x7f0809d4;

  public static int ic_map_marker_car_sharing=0x7f0809d5;

  public static int ic_map_marker_car_sharing_tiny=0x7f0809d6;

  public static int ic_map_marker_chairlift_blue=0x7f0809d7;

  public static int ic_map_marker_chairlift_red=0x7f0809d8;

  public static int ic_map_marker_cog_railway_blue=0x7f0809d9;

  public static int ic_map_marker_cog_railway_red=0x7f0809da;

  public static int ic_map_marker_funicular_blue=0x7f0809db;

  public static int ic_map_marker_funicular_red=0x7f0809dc;

  public static int ic_map_marker_gondola_blue=0x7f0809dd;

  public static int ic_map_marker_gondola_red=0x7f0809de;

  public static int ic_map_marker_lift_blue=0x7f0809df;

  public static int ic_map_marker_lift_red=0x7f0809e0;

  public static int ic_map_marker_metro_blue=0x7f0809e1;

  public static int ic_map_marker_metro_red=0x7f0809e2;

  public static int ic_map_marker_on_demand=0x7f0809e3;

  public static int ic_map_marker_park_and_rail=0x7f0809e4;

  public static int ic_map_marker_park_rail_tiny=0x7f0809e5;

  public static int ic_map_marker_plane_blue=0x7f0809e6;

  public static int ic_map_marker_plane_red=0x7f0809e7;

  public static int ic_map_marker_ship_blue=0x7f0809e8;

  public static int ic_map_marker_ship_red=0x7f0809e9;

  public static int ic_map_marker_small_blue=0x7f0809ea;

  public static int ic_map_marker_taxi_blue=0x7f0809eb;

  public static int ic_map_marker_taxi_red=0x7f0809ec;

  public static int ic_map_marker_train_blue=0x7f0809ed;

  public static int ic_map_marker_train_red=0x7f0809ee;

  public static int ic_map_marker_tram_blue=0x7f0809ef;

  public static int ic_map_marker_tram_red=0x7f0809f0;

  public static int ic_map_pin_accomodation=0x7f0809f1;

  public static int ic_map_pin_address=0x7f0809f2;

  public static int ic_map_pin_animal_park=0x7f0809f3;

  public static int ic_map_pin_atm=0x7f0809f4;

  public static int ic_map_pin_attraction=0x7f0809f5;

  public static int ic_map_pin_bar=0x7f0809f6;

  public static int ic_map_pin_bike_parking=0x7f0809f7;

  public static int ic_map_pin_bikesharing=0x7f0809f8;

  public static int ic_map_pin_cafe=0x7f0809f9;

  public static int ic_map_pin_car_parking=0x7f0809fa;

  public static int ic_map_pin_carsharing=0x7f0809fb;

  public static int ic_map_pin_catering=0x7f0809fc;

  public static int ic_map_pin_counter_other=0x7f0809fd;

  public static int ic_map_pin_counter_sbb=0x7f0809fe;

  public static int ic_map_pin_education=0x7f0809ff;

  public static int ic_map_pin_fuel=0x7f080a00;

  public static int ic_map_pin_infopoint=0x7f080a01;

  public static int ic_map_pin_locker_sbb=0x7f080a02;

  public static int ic_map_pin_lost_and_found=0x7f080a03;

  public static int ic_map_pin_luggage_sbb=0x7f080a04;

  public static int ic_map_pin_medical_facility=0x7f080a05;

  public static int ic_map_pin_meeting_point=0x7f080a06;

  public static int ic_map_pin_mofa_parking=0x7f080a07;

  public static int ic_map_pin_money_exchange=0x7f080a08;

  public static int ic_map_pin_money_exchange_sbb=0x7f080a09;

  public static int ic_map_pin_museum=0x7f080a0a;

  public static int ic_map_pin_on_demand=0x7f080a0b;

  public static int ic_map_pin_other=0x7f080a0c;

  public static int ic_map_pin_park=0x7f080a0d;

  public static int ic_map_pin_park_and_rail=0x7f080a0e;

  public static int ic_map_pin_police=0x7f080a0f;

  public static int ic_map_pin_post_office=0x7f080a10;

  public static int ic_map_pin_public_place=0x7f080a11;

  public static int ic_map_pin_service=0x7f080a12;

  public static int ic_map_pin_shopping=0x7f080a13;

  public static int ic_map_pin_taxi=0x7f080a14;

  public static int ic_map_pin_theme_park=0x7f080a15;

  public static int ic_map_pin_tourist_info=0x7f080a16;

  public static int ic_map_pin_vending_machine_other=0x7f080a17;

  public static int ic_map_pin_vending_machine_sbb=0x7f080a18;

  public static int ic_map_pin_waiting_room=0x7f080a19;

  public static int ic_map_pin_wc=0x7f080a1a;

  public static int ic_map_search=0x7f080a1b;

  public static int ic_mtrl_arrow_circle=0x7f080a1c;

  public static int ic_mtrl_checked_circle=0x7f080a1d;

  public static int ic_mtrl_chip_checked_black=0x7f080a1e;

  public static int ic_mtrl_chip_checked_circle=0x7f080a1f;

  public static int ic_mtrl_chip_close_circle=0x7f080a20;

  public static int ic_my_location=0x7f080a21;

  public static int ic_my_ride_bonus_upgrade=0x7f080a22;

  public static int ic_my_ride_city=0x7f080a23;

  public static int ic_my_ride_coins=0x7f080a24;

  public static int ic_my_ride_party_popper=0x7f080a25;

  public static int ic_my_ride_piggy_bank=0x7f080a26;

  public static int ic_my_ride_settlement=0x7f080a27;

  /**
   * Each subscription icon is followed by its _background at + 1, e.g. basic 0x7f080a28 and
   * 0x7f080a29.
   */
  public static int ic_my_ride_subscription_basic=0x7f080a28;

  public static int ic_my_ride_subscription_basic_background=0x7f080a29;

  public static int ic_my_ride_subscription_smart=0x7f080a2a;

  public static int ic_my_ride_subscription_smart_background=0x7f080a2b;

  public static int ic_newspaper=0x7f080a2c;

  public static int ic_nighttrain_couchette=0x7f080a2d;

  public static int ic_nighttrain_seat=0x7f080a2e;

  public static int ic_nighttrain_sleep=0x7f080a2f;

  public static int ic_number_of_cars=0x7f080a30;

  /**
   * One value is skipped. ic_number_of_cars is 0x7f080a30 and ic_outbound is 0x7f080a32.
   */
  public static int ic_outbound=0x7f080a32;

  public static int ic_paragraph=0x7f080a33;

  public static int ic_park_and_rail=0x7f080a34;

  public static int ic_park_and_rail_refund_ticket=0x7f080a35;

  public static int ic_parking=0x7f080a36;

  /**
   * Two values are skipped after ic_parking (0x7f080a36). From here each payment id is followed by
   * its _no_dark variant at + 1. ic_payment_google at 0x7f080a3f has no variant.
   */
  public static int ic_payment_amex=0x7f080a39;

  public static int ic_payment_amex_no_dark=0x7f080a3a;

  public static int ic_payment_b2b=0x7f080a3b;

  public static int ic_payment_b2b_no_dark=0x7f080a3c;

  public static int ic_payment_diners=0x7f080a3d;

  public static int ic_payment_diners_no_dark=0x7f080a3e;

  public static int ic_payment_google=0x7f080a3f;
}
