/*
 * Declares one abstract class whose whole content is 1746 public static int fields, each binding a
 * name to a distinct integer; with no methods, other code can only read or assign a field through
 * the class name. Values rise by exactly one per field in declaration order, from 2131233471 on
 * the first field to 2131235216 on the last. The declaration order is a character-code sort of the
 * names, so a field's value follows from where its name sorts, not from any number written inside
 * the name. The fields are static and not final, so they form one set of values shared by every
 * caller, assigned when the class initializes and read at run time rather than copied into callers
 * as constants. Names are built from a stem plus suffixes such as _transparent,
 * _transparent_only_light, _disabled, _hint, _left/_right, _de/_fr/_it, _pressed and numeric
 * endings.
 */
package com.cyletec;

/**
 * Marked abstract although it declares no abstract method, which only stops direct instantiation
 * with new; every member is static, so fields are read through the class name without any
 * instance. No constructor is written, so Java supplies a default one and a subclass could still
 * be declared. Such a subclass would add nothing to these fields: static members are not copied
 * per subclass, so reading or writing a field through a subclass name reaches the one field
 * declared here.
 */
public abstract class DrawableIds4 {
  /**
   * Holds the lowest value, 2131233471. Every later field equals this plus its zero-based position
   * among the declarations, so the alarm field, declared ninth (position 8), is 2131233479. The
   * field is not final, so it is not a compile-time constant: Java does not inline it into callers
   * and does not accept it as a case label in a switch statement. Code that branches on these
   * values has to compare with if/else or use a lookup map filled at run time.
   */
  public static int lib_sbb_add_stop = 2131233471;

  /**
   * Base name plus _disabled: the suffixed name sorts right after its stem, so its value is the
   * base plus one, 2131233472 here. The same adjacent pair appears for alternative, attention,
   * cancellation, construction, delay, disruption, info, platform_change, replacementbus and
   * reroute, and in each the _disabled field is exactly one above its base.
   */
  public static int lib_sbb_add_stop_disabled = 2131233472;

  /**
   * Opens a six-field block of a left side and a right side, each with a plain, a _transparent and
   * a _transparent_only_light field, so left takes 2131233473 to 2131233475 and right 2131233476
   * to 2131233478. Right equals left plus 3 here only because no other name sorts between the two
   * sides; the bike, car and taxi families place extra fields there, so the gap is not fixed
   * across families.
   */
  public static int lib_sbb_aeroplane_left = 2131233473;

  public static int lib_sbb_aeroplane_left_transparent = 2131233474;

  /**
   * _transparent_only_light follows _transparent because a name that is a prefix of a longer one
   * sorts first, so a triple's three values are base, base + 1 and base + 2, here 2131233473,
   * 2131233474 and 2131233475. The doorway family further down does not keep this layout, because
   * another name sorts between its plain and _transparent fields.
   */
  public static int lib_sbb_aeroplane_left_transparent_only_light = 2131233475;

  public static int lib_sbb_aeroplane_right = 2131233476;

  public static int lib_sbb_aeroplane_right_transparent = 2131233477;

  public static int lib_sbb_aeroplane_right_transparent_only_light = 2131233478;

  /**
   * A triple with no side word: alarm, alarm_transparent and alarm_transparent_only_light take
   * 2131233479 to 2131233481. Families of this shape, such as all_gender_toilet, changing_table,
   * lift and showers, hold three fields instead of the six of a left/right family.
   */
  public static int lib_sbb_alarm = 2131233479;

  public static int lib_sbb_alarm_transparent = 2131233480;

  public static int lib_sbb_alarm_transparent_only_light = 2131233481;

  public static int lib_sbb_all_gender_toilet = 2131233482;

  public static int lib_sbb_all_gender_toilet_transparent = 2131233483;

  public static int lib_sbb_all_gender_toilet_transparent_only_light = 2131233484;

  public static int lib_sbb_alternative = 2131233485;

  public static int lib_sbb_alternative_disabled = 2131233486;

  /**
   * The recycling families are not grouped with each other: each is placed by its first word, so
   * aluminium_recycling starts at 2131233487 while glass_recycling starts at 2131233767,
   * paper_recycling at 2131234081 and pet_bottle_recycling at 2131234092.
   */
  public static int lib_sbb_aluminium_recycling = 2131233487;

  public static int lib_sbb_aluminium_recycling_transparent = 2131233488;

  public static int lib_sbb_aluminium_recycling_transparent_only_light = 2131233489;

  /**
   * A lone _small field with no variants. Its value, 2131233490, comes from its alphabetical
   * position between the aluminium_recycling triple, which ends at 2131233489, and attention at
   * 2131233491; the _small fields are spread through the class, not gathered in one range.
   */
  public static int lib_sbb_atm_small = 2131233490;

  /**
   * First of a four-field set: attention, attention_disabled, attention_hint and
   * attention_hint_disabled take 2131233491 to 2131233494. _disabled comes before _hint because
   * 'd' sorts before 'h', so the bare stem's disabled form sits between the stem and its hint
   * form.
   */
  public static int lib_sbb_attention = 2131233491;

  public static int lib_sbb_attention_disabled = 2131233492;

  /**
   * The _hint form has its own _disabled partner one above it, 2131233494. construction,
   * disruption and info repeat this layout: base, base + 1 for _disabled, base + 2 for _hint and
   * base + 3 for _hint_disabled, for example info at 2131233888 to 2131233891.
   */
  public static int lib_sbb_attention_hint = 2131233493;

  public static int lib_sbb_attention_hint_disabled = 2131233494;

  /**
   * avatar_police_small, balloons_small, bex and bicycle_small fill 2131233495 to 2131233498 as
   * single fields without variants; nothing links their values except sort order, so inserting a
   * name among them would shift every later value in the class by one.
   */
  public static int lib_sbb_avatar_police_small = 2131233495;

  public static int lib_sbb_balloons_small = 2131233496;

  /**
   * Short names without suffix, such as bex, cnl, ec, en, est, ext, fb, fr, gex, ice, icn, iry,
   * nj, ogv, rj, rjx, rub, rx, ter, tgv and vae, are standalone fields with no variants. Each
   * value falls where its text sorts, so ec at 2131233636 and ext at 2131233753 are far apart
   * because the whole ev series lies between them.
   */
  public static int lib_sbb_bex = 2131233497;

  public static int lib_sbb_bicycle_small = 2131233498;

  /**
   * First of 18 fields crossing side, language code and variant. Within the family, value =
   * 2131233499 + 9 × side + 3 × language + variant, with side 0 for left and 1 for right, language
   * 0, 1, 2 for de, fr, it, and variant 0, 1, 2 for plain, _transparent, _transparent_only_light.
   * For example, right_fr_transparent gives 2131233499 + 9 + 3 + 1 = 2131233512.
   */
  public static int lib_sbb_bike_hire_left_de = 2131233499;

  public static int lib_sbb_bike_hire_left_de_transparent = 2131233500;

  public static int lib_sbb_bike_hire_left_de_transparent_only_light = 2131233501;

  public static int lib_sbb_bike_hire_left_fr = 2131233502;

  public static int lib_sbb_bike_hire_left_fr_transparent = 2131233503;

  public static int lib_sbb_bike_hire_left_fr_transparent_only_light = 2131233504;

  public static int lib_sbb_bike_hire_left_it = 2131233505;

  public static int lib_sbb_bike_hire_left_it_transparent = 2131233506;

  public static int lib_sbb_bike_hire_left_it_transparent_only_light = 2131233507;

  /**
   * First right-side field of the family, 9 above left_de (2131233508 = 2131233499 + 9), because
   * each side spans three language codes times three variants; the codes de, fr and it appear in
   * the same alphabetical order on both sides.
   */
  public static int lib_sbb_bike_hire_right_de = 2131233508;

  public static int lib_sbb_bike_hire_right_de_transparent = 2131233509;

  public static int lib_sbb_bike_hire_right_de_transparent_only_light = 2131233510;

  public static int lib_sbb_bike_hire_right_fr = 2131233511;

  public static int lib_sbb_bike_hire_right_fr_transparent = 2131233512;

  public static int lib_sbb_bike_hire_right_fr_transparent_only_light = 2131233513;

  public static int lib_sbb_bike_hire_right_it = 2131233514;

  public static int lib_sbb_bike_hire_right_it_transparent = 2131233515;

  public static int lib_sbb_bike_hire_right_it_transparent_only_light = 2131233516;

  /**
   * bike_hire sorts ahead of bike_left because 'h' precedes 'l', so this plain bike triple starts
   * at 2131233517, right after all 18 hire fields at 2131233499 to 2131233516.
   */
  public static int lib_sbb_bike_left = 2131233517;

  public static int lib_sbb_bike_left_transparent = 2131233518;

  public static int lib_sbb_bike_left_transparent_only_light = 2131233519;

  /**
   * bike_microscooter_small and bike_profile_sign_parking_small sort between the bike_left fields
   * and bike_right, since 'm' and 'p' fall between 'l' and 'r'. That puts bike_right at
   * 2131233522, five above bike_left, not three as in the aeroplane family.
   */
  public static int lib_sbb_bike_microscooter_small = 2131233520;

  public static int lib_sbb_bike_profile_sign_parking_small = 2131233521;

  public static int lib_sbb_bike_right = 2131233522;

  public static int lib_sbb_bike_right_transparent = 2131233523;

  public static int lib_sbb_bike_right_transparent_only_light = 2131233524;

  /**
   * bus_left and bus_right have nothing between them, so the right field is the left one plus 3,
   * 2131233525 and 2131233528, as in the aeroplane family.
   */
  public static int lib_sbb_bus_left = 2131233525;

  public static int lib_sbb_bus_left_transparent = 2131233526;

  public static int lib_sbb_bus_left_transparent_only_light = 2131233527;

  public static int lib_sbb_bus_right = 2131233528;

  public static int lib_sbb_bus_right_transparent = 2131233529;

  public static int lib_sbb_bus_right_transparent_only_light = 2131233530;

  /**
   * bus_small and bus_train_small sort after the bus_right fields because 's' and 't' follow 'r',
   * giving 2131233531 and 2131233532; they sit outside the left/right block.
   */
  public static int lib_sbb_bus_small = 2131233531;

  public static int lib_sbb_bus_train_small = 2131233532;

  /**
   * Another six-field left/right block, 2131233533 to 2131233538. cableway, camera_small,
   * cancellation and the car_ names are ordered by their third letter, b, m, n and r.
   */
  public static int lib_sbb_cableway_left = 2131233533;

  public static int lib_sbb_cableway_left_transparent = 2131233534;

  public static int lib_sbb_cableway_left_transparent_only_light = 2131233535;

  public static int lib_sbb_cableway_right = 2131233536;

  public static int lib_sbb_cableway_right_transparent = 2131233537;

  public static int lib_sbb_cableway_right_transparent_only_light = 2131233538;

  public static int lib_sbb_camera_small = 2131233539;

  public static int lib_sbb_cancellation = 2131233540;

  public static int lib_sbb_cancellation_disabled = 2131233541;

  /**
   * Starts the car_ names, which run in the order of the word after car_: ferry, hire, left,
   * profile, right, sharing, train. car_ferry's six fields take 2131233542 to 2131233547.
   */
  public static int lib_sbb_car_ferry_left = 2131233542;

  public static int lib_sbb_car_ferry_left_transparent = 2131233543;

  public static int lib_sbb_car_ferry_left_transparent_only_light = 2131233544;

  public static int lib_sbb_car_ferry_right = 2131233545;

  public static int lib_sbb_car_ferry_right_transparent = 2131233546;

  public static int lib_sbb_car_ferry_right_transparent_only_light = 2131233547;

  /**
   * Same 18-field layout as bike_hire with base 2131233548: value = 2131233548 + 9 × side + 3 ×
   * language + variant. The last field of the family, right_it_transparent_only_light, gives
   * 2131233548 + 9 + 6 + 2 = 2131233565.
   */
  public static int lib_sbb_car_hire_left_de = 2131233548;

  public static int lib_sbb_car_hire_left_de_transparent = 2131233549;

  public static int lib_sbb_car_hire_left_de_transparent_only_light = 2131233550;

  public static int lib_sbb_car_hire_left_fr = 2131233551;

  public static int lib_sbb_car_hire_left_fr_transparent = 2131233552;

  public static int lib_sbb_car_hire_left_fr_transparent_only_light = 2131233553;

  public static int lib_sbb_car_hire_left_it = 2131233554;

  public static int lib_sbb_car_hire_left_it_transparent = 2131233555;

  public static int lib_sbb_car_hire_left_it_transparent_only_light = 2131233556;

  public static int lib_sbb_car_hire_right_de = 2131233557;

  public static int lib_sbb_car_hire_right_de_transparent = 2131233558;

  public static int lib_sbb_car_hire_right_de_transparent_only_light = 2131233559;

  public static int lib_sbb_car_hire_right_fr = 2131233560;

  public static int lib_sbb_car_hire_right_fr_transparent = 2131233561;

  public static int lib_sbb_car_hire_right_fr_transparent_only_light = 2131233562;

  public static int lib_sbb_car_hire_right_it = 2131233563;

  public static int lib_sbb_car_hire_right_it_transparent = 2131233564;

  public static int lib_sbb_car_hire_right_it_transparent_only_light = 2131233565;

  /**
   * car_left starts at 2131233566, but car_right is 2131233571, five higher, because two
   * car_profile fields sort between the sides; code must not assume a +3 offset here.
   */
  public static int lib_sbb_car_left = 2131233566;

  public static int lib_sbb_car_left_transparent = 2131233567;

  public static int lib_sbb_car_left_transparent_only_light = 2131233568;

  /**
   * car_profile_sign_parking_small comes before car_profile_small because after the shared
   * "car_profile_s" the next letters are 'i' and 'm', and 'i' sorts first; they take 2131233569
   * and 2131233570.
   */
  public static int lib_sbb_car_profile_sign_parking_small = 2131233569;

  public static int lib_sbb_car_profile_small = 2131233570;

  public static int lib_sbb_car_right = 2131233571;

  public static int lib_sbb_car_right_transparent = 2131233572;

  public static int lib_sbb_car_right_transparent_only_light = 2131233573;

  /**
   * car_sharing and car_train each form their own left/right block, 2131233574 to 2131233579 and
   * 2131233580 to 2131233585, so car_sharing_left is not next to car_left even though both end in
   * _left.
   */
  public static int lib_sbb_car_sharing_left = 2131233574;

  public static int lib_sbb_car_sharing_left_transparent = 2131233575;

  public static int lib_sbb_car_sharing_left_transparent_only_light = 2131233576;

  public static int lib_sbb_car_sharing_right = 2131233577;

  public static int lib_sbb_car_sharing_right_transparent = 2131233578;

  public static int lib_sbb_car_sharing_right_transparent_only_light = 2131233579;

  public static int lib_sbb_car_train_left = 2131233580;

  public static int lib_sbb_car_train_left_transparent = 2131233581;

  public static int lib_sbb_car_train_left_transparent_only_light = 2131233582;

  public static int lib_sbb_car_train_right = 2131233583;

  public static int lib_sbb_car_train_right_transparent = 2131233584;

  public static int lib_sbb_car_train_right_transparent_only_light = 2131233585;

  /**
   * chair_lift sorts before changing_table because their fourth letters are 'i' and 'n'.
   * chair_lift holds six fields (2131233586 to 2131233591) and changing_table, which has no side
   * word, holds three (2131233592 to 2131233594).
   */
  public static int lib_sbb_chair_lift_left = 2131233586;

  public static int lib_sbb_chair_lift_left_transparent = 2131233587;

  public static int lib_sbb_chair_lift_left_transparent_only_light = 2131233588;

  public static int lib_sbb_chair_lift_right = 2131233589;

  public static int lib_sbb_chair_lift_right_transparent = 2131233590;

  public static int lib_sbb_chair_lift_right_transparent_only_light = 2131233591;

  public static int lib_sbb_changing_table = 2131233592;

  public static int lib_sbb_changing_table_transparent = 2131233593;

  public static int lib_sbb_changing_table_transparent_only_light = 2131233594;

  /**
   * circle_information_small, circle_plus_small and clapperboard_small are three variant-free
   * fields in a row, 2131233595 to 2131233597; "ci" precedes "cl" and "information" precedes
   * "plus".
   */
  public static int lib_sbb_circle_information_small = 2131233595;

  public static int lib_sbb_circle_plus_small = 2131233596;

  public static int lib_sbb_clapperboard_small = 2131233597;

  /**
   * A three-field family without a side word, 2131233598 to 2131233600, followed by the lone cnl
   * field at 2131233601.
   */
  public static int lib_sbb_cleaning_room = 2131233598;

  public static int lib_sbb_cleaning_room_transparent = 2131233599;

  public static int lib_sbb_cleaning_room_transparent_only_light = 2131233600;

  public static int lib_sbb_cnl = 2131233601;

  /**
   * Left/right block of six, 2131233602 to 2131233607; "cog" sorts after "cnl" because 'o' follows
   * 'n'.
   */
  public static int lib_sbb_cog_railway_left = 2131233602;

  public static int lib_sbb_cog_railway_left_transparent = 2131233603;

  public static int lib_sbb_cog_railway_left_transparent_only_light = 2131233604;

  public static int lib_sbb_cog_railway_right = 2131233605;

  public static int lib_sbb_cog_railway_right_transparent = 2131233606;

  public static int lib_sbb_cog_railway_right_transparent_only_light = 2131233607;

  public static int lib_sbb_coins_small = 2131233608;

  /**
   * Four-field set at 2131233609 to 2131233612 with the same base, _disabled, _hint,
   * _hint_disabled layout as attention.
   */
  public static int lib_sbb_construction = 2131233609;

  public static int lib_sbb_construction_disabled = 2131233610;

  public static int lib_sbb_construction_hint = 2131233611;

  public static int lib_sbb_construction_hint_disabled = 2131233612;

  public static int lib_sbb_cup_hot_small = 2131233613;

  public static int lib_sbb_cutlery_small = 2131233614;

  /**
   * _disabled pair at 2131233615 and 2131233616, with the disabled form one above its base.
   */
  public static int lib_sbb_delay = 2131233615;

  public static int lib_sbb_delay_disabled = 2131233616;

  /**
   * Two triples share the stem disposal_of_: sanitary_products (2131233617 to 2131233619) sorts
   * before syringes (2131233620 to 2131233622) because their second letters are 'a' and 'y'.
   */
  public static int lib_sbb_disposal_of_sanitary_products = 2131233617;

  public static int lib_sbb_disposal_of_sanitary_products_transparent = 2131233618;

  public static int lib_sbb_disposal_of_sanitary_products_transparent_only_light = 2131233619;

  public static int lib_sbb_disposal_of_syringes = 2131233620;

  public static int lib_sbb_disposal_of_syringes_transparent = 2131233621;

  public static int lib_sbb_disposal_of_syringes_transparent_only_light = 2131233622;

  /**
   * Four-field set at 2131233623 to 2131233626, laid out like attention: base, _disabled, _hint,
   * _hint_disabled.
   */
  public static int lib_sbb_disruption = 2131233623;

  public static int lib_sbb_disruption_disabled = 2131233624;

  public static int lib_sbb_disruption_hint = 2131233625;

  public static int lib_sbb_disruption_hint_disabled = 2131233626;

  /**
   * doorway does not keep the usual triple layout: doorway_double_doors sorts between doorway and
   * doorway_transparent, because "_d" sorts before "_t", so the double_doors triple takes
   * 2131233628 to 2131233630 inside the doorway range.
   */
  public static int lib_sbb_doorway = 2131233627;

  public static int lib_sbb_doorway_double_doors = 2131233628;

  public static int lib_sbb_doorway_double_doors_transparent = 2131233629;

  public static int lib_sbb_doorway_double_doors_transparent_only_light = 2131233630;

  /**
   * Sits at 2131233631, four above plain doorway at 2131233627 rather than one, because the three
   * double_doors fields come in between.
   */
  public static int lib_sbb_doorway_transparent = 2131233631;

  public static int lib_sbb_doorway_transparent_only_light = 2131233632;

  /**
   * drinking_water (2131233633 to 2131233635) and not_drinking_water (2131234076 to 2131234078)
   * are far apart, because each is placed by its full name and 'd' and 'n' sort far from each
   * other.
   */
  public static int lib_sbb_drinking_water = 2131233633;

  public static int lib_sbb_drinking_water_transparent = 2131233634;

  public static int lib_sbb_drinking_water_transparent_only_light = 2131233635;

  public static int lib_sbb_ec = 2131233636;

  public static int lib_sbb_elephant_small = 2131233637;

  public static int lib_sbb_en = 2131233638;

  public static int lib_sbb_envelope_small = 2131233639;

  /**
   * Twelve fields built from vertical word, side and variant: value = 2131233640 + 6 × vertical +
   * 3 × side + variant, with vertical 0 for down and 1 for up, side 0 for left and 1 for right.
   * up_right_transparent gives 2131233640 + 6 + 3 + 1 = 2131233650.
   */
  public static int lib_sbb_escalator_down_left = 2131233640;

  public static int lib_sbb_escalator_down_left_transparent = 2131233641;

  public static int lib_sbb_escalator_down_left_transparent_only_light = 2131233642;

  public static int lib_sbb_escalator_down_right = 2131233643;

  public static int lib_sbb_escalator_down_right_transparent = 2131233644;

  public static int lib_sbb_escalator_down_right_transparent_only_light = 2131233645;

  public static int lib_sbb_escalator_up_left = 2131233646;

  public static int lib_sbb_escalator_up_left_transparent = 2131233647;

  public static int lib_sbb_escalator_up_left_transparent_only_light = 2131233648;

  public static int lib_sbb_escalator_up_right = 2131233649;

  public static int lib_sbb_escalator_up_right_transparent = 2131233650;

  public static int lib_sbb_escalator_up_right_transparent_only_light = 2131233651;

  /**
   * est at 2131233652 is a lone field; the following ev field at 2131233653 is the base of a
   * 100-field series.
   */
  public static int lib_sbb_est = 2131233652;

  /**
   * Base of a numbered series: ev and ev_1 to ev_99 take exactly 100 consecutive values,
   * 2131233653 to 2131233752. The numbers are sorted as text, not as integers, so ev_10 follows
   * ev_1 and ev_2 comes only after ev_19. Code must not compute ev_n as ev + n.
   */
  public static int lib_sbb_ev = 2131233653;

  /**
   * Offsets from ev: a one-digit n sits at 1 + 11 × (n − 1); a two-digit n = 10a + b sits at 1 +
   * 11 × (a − 1) + 1 + b. For ev_47: 1 + 33 + 1 + 7 = 42, so 2131233653 + 42 = 2131233695,
   * matching the declared value.
   */
  public static int lib_sbb_ev_1 = 2131233654;

  /**
   * ev_10 is 2131233655, one above ev_1, because "ev_10" starts with "ev_1" and a prefix sorts
   * first; ev_10 to ev_19 then fill 2131233655 to 2131233664.
   */
  public static int lib_sbb_ev_10 = 2131233655;

  public static int lib_sbb_ev_11 = 2131233656;

  public static int lib_sbb_ev_12 = 2131233657;

  public static int lib_sbb_ev_13 = 2131233658;

  public static int lib_sbb_ev_14 = 2131233659;

  public static int lib_sbb_ev_15 = 2131233660;

  public static int lib_sbb_ev_16 = 2131233661;

  public static int lib_sbb_ev_17 = 2131233662;

  public static int lib_sbb_ev_18 = 2131233663;

  public static int lib_sbb_ev_19 = 2131233664;

  /**
   * ev_2 is 2131233665, eleven above ev_1, because the ten two-digit names ev_10 to ev_19 sort
   * between them.
   */
  public static int lib_sbb_ev_2 = 2131233665;

  public static int lib_sbb_ev_20 = 2131233666;

  public static int lib_sbb_ev_21 = 2131233667;

  public static int lib_sbb_ev_22 = 2131233668;

  public static int lib_sbb_ev_23 = 2131233669;

  public static int lib_sbb_ev_24 = 2131233670;

  public static int lib_sbb_ev_25 = 2131233671;

  public static int lib_sbb_ev_26 = 2131233672;

  public static int lib_sbb_ev_27 = 2131233673;

  public static int lib_sbb_ev_28 = 2131233674;

  public static int lib_sbb_ev_29 = 2131233675;

  public static int lib_sbb_ev_3 = 2131233676;

  public static int lib_sbb_ev_30 = 2131233677;

  public static int lib_sbb_ev_31 = 2131233678;

  public static int lib_sbb_ev_32 = 2131233679;

  public static int lib_sbb_ev_33 = 2131233680;

  public static int lib_sbb_ev_34 = 2131233681;

  public static int lib_sbb_ev_35 = 2131233682;

  public static int lib_sbb_ev_36 = 2131233683;

  public static int lib_sbb_ev_37 = 2131233684;

  public static int lib_sbb_ev_38 = 2131233685;

  public static int lib_sbb_ev_39 = 2131233686;

  public static int lib_sbb_ev_4 = 2131233687;

  public static int lib_sbb_ev_40 = 2131233688;

  public static int lib_sbb_ev_41 = 2131233689;

  public static int lib_sbb_ev_42 = 2131233690;

  public static int lib_sbb_ev_43 = 2131233691;

  public static int lib_sbb_ev_44 = 2131233692;

  public static int lib_sbb_ev_45 = 2131233693;

  public static int lib_sbb_ev_46 = 2131233694;

  public static int lib_sbb_ev_47 = 2131233695;

  public static int lib_sbb_ev_48 = 2131233696;

  public static int lib_sbb_ev_49 = 2131233697;

  /**
   * Worked one-digit case: ev_5 = 2131233653 + 1 + 11 × 4 = 2131233698, the value declared here.
   */
  public static int lib_sbb_ev_5 = 2131233698;

  public static int lib_sbb_ev_50 = 2131233699;

  public static int lib_sbb_ev_51 = 2131233700;

  public static int lib_sbb_ev_52 = 2131233701;

  public static int lib_sbb_ev_53 = 2131233702;

  public static int lib_sbb_ev_54 = 2131233703;

  public static int lib_sbb_ev_55 = 2131233704;

  public static int lib_sbb_ev_56 = 2131233705;

  public static int lib_sbb_ev_57 = 2131233706;

  public static int lib_sbb_ev_58 = 2131233707;

  public static int lib_sbb_ev_59 = 2131233708;

  public static int lib_sbb_ev_6 = 2131233709;

  public static int lib_sbb_ev_60 = 2131233710;

  public static int lib_sbb_ev_61 = 2131233711;

  public static int lib_sbb_ev_62 = 2131233712;

  public static int lib_sbb_ev_63 = 2131233713;

  public static int lib_sbb_ev_64 = 2131233714;

  public static int lib_sbb_ev_65 = 2131233715;

  public static int lib_sbb_ev_66 = 2131233716;

  public static int lib_sbb_ev_67 = 2131233717;

  public static int lib_sbb_ev_68 = 2131233718;

  public static int lib_sbb_ev_69 = 2131233719;

  public static int lib_sbb_ev_7 = 2131233720;

  public static int lib_sbb_ev_70 = 2131233721;

  public static int lib_sbb_ev_71 = 2131233722;

  public static int lib_sbb_ev_72 = 2131233723;

  public static int lib_sbb_ev_73 = 2131233724;

  public static int lib_sbb_ev_74 = 2131233725;

  public static int lib_sbb_ev_75 = 2131233726;

  public static int lib_sbb_ev_76 = 2131233727;

  public static int lib_sbb_ev_77 = 2131233728;

  public static int lib_sbb_ev_78 = 2131233729;

  public static int lib_sbb_ev_79 = 2131233730;

  public static int lib_sbb_ev_8 = 2131233731;

  public static int lib_sbb_ev_80 = 2131233732;

  public static int lib_sbb_ev_81 = 2131233733;

  public static int lib_sbb_ev_82 = 2131233734;

  public static int lib_sbb_ev_83 = 2131233735;

  public static int lib_sbb_ev_84 = 2131233736;

  public static int lib_sbb_ev_85 = 2131233737;

  public static int lib_sbb_ev_86 = 2131233738;

  public static int lib_sbb_ev_87 = 2131233739;

  public static int lib_sbb_ev_88 = 2131233740;

  public static int lib_sbb_ev_89 = 2131233741;

  public static int lib_sbb_ev_9 = 2131233742;

  public static int lib_sbb_ev_90 = 2131233743;

  public static int lib_sbb_ev_91 = 2131233744;

  public static int lib_sbb_ev_92 = 2131233745;

  public static int lib_sbb_ev_93 = 2131233746;

  public static int lib_sbb_ev_94 = 2131233747;

  public static int lib_sbb_ev_95 = 2131233748;

  public static int lib_sbb_ev_96 = 2131233749;

  public static int lib_sbb_ev_97 = 2131233750;

  public static int lib_sbb_ev_98 = 2131233751;

  /**
   * Last of the ev series: ev_99 = 2131233653 + 1 + 88 + 1 + 9 = 2131233752, 99 above ev, closing
   * the 100-value run.
   */
  public static int lib_sbb_ev_99 = 2131233752;

  /**
   * ext, fb and fr (2131233753 to 2131233755) are lone fields that follow the ev series directly,
   * because "ev_" sorts before "ex".
   */
  public static int lib_sbb_ext = 2131233753;

  public static int lib_sbb_fb = 2131233754;

  public static int lib_sbb_fr = 2131233755;

  /**
   * Six-field left/right block at 2131233756 to 2131233761; right is left plus 3, as nothing sorts
   * between the two sides.
   */
  public static int lib_sbb_funicular_railway_left = 2131233756;

  public static int lib_sbb_funicular_railway_left_transparent = 2131233757;

  public static int lib_sbb_funicular_railway_left_transparent_only_light = 2131233758;

  public static int lib_sbb_funicular_railway_right = 2131233759;

  public static int lib_sbb_funicular_railway_right_transparent = 2131233760;

  public static int lib_sbb_funicular_railway_right_transparent_only_light = 2131233761;

  /**
   * The toilet families are spread out by their first word: all_gender_toilet at 2131233482,
   * gents_toilets at 2131233762, ladies_toilets at 2131234029 and toilets at 2131235173; no shared
   * range links them.
   */
  public static int lib_sbb_gents_toilets = 2131233762;

  public static int lib_sbb_gents_toilets_transparent = 2131233763;

  public static int lib_sbb_gents_toilets_transparent_only_light = 2131233764;

  public static int lib_sbb_gex = 2131233765;

  public static int lib_sbb_glass_cocktail_small = 2131233766;

  /**
   * glass_recycling follows glass_cocktail_small (2131233766) because 'c' sorts before 'r'; its
   * triple takes 2131233767 to 2131233769.
   */
  public static int lib_sbb_glass_recycling = 2131233767;

  public static int lib_sbb_glass_recycling_transparent = 2131233768;

  public static int lib_sbb_glass_recycling_transparent_only_light = 2131233769;

  /**
   * Left/right block of six, 2131233770 to 2131233775, with the usual +3 between the sides.
   */
  public static int lib_sbb_gondola_lift_left = 2131233770;

  public static int lib_sbb_gondola_lift_left_transparent = 2131233771;

  public static int lib_sbb_gondola_lift_left_transparent_only_light = 2131233772;

  public static int lib_sbb_gondola_lift_right = 2131233773;

  public static int lib_sbb_gondola_lift_right_transparent = 2131233774;

  public static int lib_sbb_gondola_lift_right_transparent_only_light = 2131233775;

  /**
   * The hand_ names take 2131233776 to 2131233785: the dryer and sanitizer triples, one lone
   * _small field, then the towels triple, in the alphabetical order of the word after hand_.
   */
  public static int lib_sbb_hand_dryer = 2131233776;

  public static int lib_sbb_hand_dryer_transparent = 2131233777;

  public static int lib_sbb_hand_dryer_transparent_only_light = 2131233778;

  public static int lib_sbb_hand_sanitizer = 2131233779;

  public static int lib_sbb_hand_sanitizer_transparent = 2131233780;

  public static int lib_sbb_hand_sanitizer_transparent_only_light = 2131233781;

  public static int lib_sbb_hand_sbb_small = 2131233782;

  public static int lib_sbb_hand_towels = 2131233783;

  public static int lib_sbb_hand_towels_transparent = 2131233784;

  public static int lib_sbb_hand_towels_transparent_only_light = 2131233785;

  /**
   * Same 100-field numbered layout as ev, with base 2131233786: ic_47 = 2131233786 + 42 =
   * 2131233828, and ic_99 is the last at 2131233885.
   */
  public static int lib_sbb_ic = 2131233786;

  public static int lib_sbb_ic_1 = 2131233787;

  public static int lib_sbb_ic_10 = 2131233788;

  public static int lib_sbb_ic_11 = 2131233789;

  public static int lib_sbb_ic_12 = 2131233790;

  public static int lib_sbb_ic_13 = 2131233791;

  public static int lib_sbb_ic_14 = 2131233792;

  public static int lib_sbb_ic_15 = 2131233793;

  public static int lib_sbb_ic_16 = 2131233794;

  public static int lib_sbb_ic_17 = 2131233795;

  public static int lib_sbb_ic_18 = 2131233796;

  public static int lib_sbb_ic_19 = 2131233797;

  public static int lib_sbb_ic_2 = 2131233798;

  public static int lib_sbb_ic_20 = 2131233799;

  public static int lib_sbb_ic_21 = 2131233800;

  public static int lib_sbb_ic_22 = 2131233801;

  public static int lib_sbb_ic_23 = 2131233802;

  public static int lib_sbb_ic_24 = 2131233803;

  public static int lib_sbb_ic_25 = 2131233804;

  public static int lib_sbb_ic_26 = 2131233805;

  public static int lib_sbb_ic_27 = 2131233806;

  public static int lib_sbb_ic_28 = 2131233807;

  public static int lib_sbb_ic_29 = 2131233808;

  public static int lib_sbb_ic_3 = 2131233809;

  public static int lib_sbb_ic_30 = 2131233810;

  public static int lib_sbb_ic_31 = 2131233811;

  public static int lib_sbb_ic_32 = 2131233812;

  public static int lib_sbb_ic_33 = 2131233813;

  public static int lib_sbb_ic_34 = 2131233814;

  public static int lib_sbb_ic_35 = 2131233815;

  public static int lib_sbb_ic_36 = 2131233816;

  public static int lib_sbb_ic_37 = 2131233817;

  public static int lib_sbb_ic_38 = 2131233818;

  public static int lib_sbb_ic_39 = 2131233819;

  public static int lib_sbb_ic_4 = 2131233820;

  public static int lib_sbb_ic_40 = 2131233821;

  public static int lib_sbb_ic_41 = 2131233822;

  public static int lib_sbb_ic_42 = 2131233823;

  public static int lib_sbb_ic_43 = 2131233824;

  public static int lib_sbb_ic_44 = 2131233825;

  public static int lib_sbb_ic_45 = 2131233826;

  public static int lib_sbb_ic_46 = 2131233827;

  public static int lib_sbb_ic_47 = 2131233828;

  public static int lib_sbb_ic_48 = 2131233829;

  public static int lib_sbb_ic_49 = 2131233830;

  public static int lib_sbb_ic_5 = 2131233831;

  public static int lib_sbb_ic_50 = 2131233832;

  public static int lib_sbb_ic_51 = 2131233833;

  public static int lib_sbb_ic_52 = 2131233834;

  public static int lib_sbb_ic_53 = 2131233835;

  public static int lib_sbb_ic_54 = 2131233836;

  public static int lib_sbb_ic_55 = 2131233837;

  public static int lib_sbb_ic_56 = 2131233838;

  public static int lib_sbb_ic_57 = 2131233839;

  public static int lib_sbb_ic_58 = 2131233840;

  public static int lib_sbb_ic_59 = 2131233841;

  public static int lib_sbb_ic_6 = 2131233842;

  public static int lib_sbb_ic_60 = 2131233843;

  public static int lib_sbb_ic_61 = 2131233844;

  public static int lib_sbb_ic_62 = 2131233845;

  public static int lib_sbb_ic_63 = 2131233846;

  public static int lib_sbb_ic_64 = 2131233847;

  public static int lib_sbb_ic_65 = 2131233848;

  public static int lib_sbb_ic_66 = 2131233849;

  public static int lib_sbb_ic_67 = 2131233850;

  public static int lib_sbb_ic_68 = 2131233851;

  public static int lib_sbb_ic_69 = 2131233852;

  public static int lib_sbb_ic_7 = 2131233853;

  public static int lib_sbb_ic_70 = 2131233854;

  public static int lib_sbb_ic_71 = 2131233855;

  public static int lib_sbb_ic_72 = 2131233856;

  public static int lib_sbb_ic_73 = 2131233857;

  public static int lib_sbb_ic_74 = 2131233858;

  public static int lib_sbb_ic_75 = 2131233859;

  public static int lib_sbb_ic_76 = 2131233860;

  public static int lib_sbb_ic_77 = 2131233861;

  public static int lib_sbb_ic_78 = 2131233862;

  public static int lib_sbb_ic_79 = 2131233863;

  public static int lib_sbb_ic_8 = 2131233864;

  public static int lib_sbb_ic_80 = 2131233865;

  public static int lib_sbb_ic_81 = 2131233866;

  public static int lib_sbb_ic_82 = 2131233867;

  public static int lib_sbb_ic_83 = 2131233868;

  public static int lib_sbb_ic_84 = 2131233869;

  public static int lib_sbb_ic_85 = 2131233870;

  public static int lib_sbb_ic_86 = 2131233871;

  public static int lib_sbb_ic_87 = 2131233872;

  public static int lib_sbb_ic_88 = 2131233873;

  public static int lib_sbb_ic_89 = 2131233874;

  public static int lib_sbb_ic_9 = 2131233875;

  public static int lib_sbb_ic_90 = 2131233876;

  public static int lib_sbb_ic_91 = 2131233877;

  public static int lib_sbb_ic_92 = 2131233878;

  public static int lib_sbb_ic_93 = 2131233879;

  public static int lib_sbb_ic_94 = 2131233880;

  public static int lib_sbb_ic_95 = 2131233881;

  public static int lib_sbb_ic_96 = 2131233882;

  public static int lib_sbb_ic_97 = 2131233883;

  public static int lib_sbb_ic_98 = 2131233884;

  public static int lib_sbb_ic_99 = 2131233885;

  /**
   * ice and icn come after all of ic_1 to ic_99 because "ic_" sorts before "ice" ('_' has a lower
   * character code than 'e'); they take 2131233886 and 2131233887.
   */
  public static int lib_sbb_ice = 2131233886;

  public static int lib_sbb_icn = 2131233887;

  /**
   * Four-field set, 2131233888 to 2131233891, in the base, _disabled, _hint, _hint_disabled
   * layout.
   */
  public static int lib_sbb_info = 2131233888;

  public static int lib_sbb_info_disabled = 2131233889;

  public static int lib_sbb_info_hint = 2131233890;

  public static int lib_sbb_info_hint_disabled = 2131233891;

  /**
   * Numbered series of 100, 2131233892 to 2131233991, with the same text-sorted layout as ev;
   * ir_47 = 2131233892 + 42 = 2131233934.
   */
  public static int lib_sbb_ir = 2131233892;

  public static int lib_sbb_ir_1 = 2131233893;

  public static int lib_sbb_ir_10 = 2131233894;

  public static int lib_sbb_ir_11 = 2131233895;

  public static int lib_sbb_ir_12 = 2131233896;

  public static int lib_sbb_ir_13 = 2131233897;

  public static int lib_sbb_ir_14 = 2131233898;

  public static int lib_sbb_ir_15 = 2131233899;

  public static int lib_sbb_ir_16 = 2131233900;

  public static int lib_sbb_ir_17 = 2131233901;

  public static int lib_sbb_ir_18 = 2131233902;

  public static int lib_sbb_ir_19 = 2131233903;

  public static int lib_sbb_ir_2 = 2131233904;

  public static int lib_sbb_ir_20 = 2131233905;

  public static int lib_sbb_ir_21 = 2131233906;

  public static int lib_sbb_ir_22 = 2131233907;

  public static int lib_sbb_ir_23 = 2131233908;

  public static int lib_sbb_ir_24 = 2131233909;

  public static int lib_sbb_ir_25 = 2131233910;

  public static int lib_sbb_ir_26 = 2131233911;

  public static int lib_sbb_ir_27 = 2131233912;

  public static int lib_sbb_ir_28 = 2131233913;

  public static int lib_sbb_ir_29 = 2131233914;

  public static int lib_sbb_ir_3 = 2131233915;

  public static int lib_sbb_ir_30 = 2131233916;

  public static int lib_sbb_ir_31 = 2131233917;

  public static int lib_sbb_ir_32 = 2131233918;

  public static int lib_sbb_ir_33 = 2131233919;

  public static int lib_sbb_ir_34 = 2131233920;

  public static int lib_sbb_ir_35 = 2131233921;

  public static int lib_sbb_ir_36 = 2131233922;

  public static int lib_sbb_ir_37 = 2131233923;

  public static int lib_sbb_ir_38 = 2131233924;

  public static int lib_sbb_ir_39 = 2131233925;

  public static int lib_sbb_ir_4 = 2131233926;

  public static int lib_sbb_ir_40 = 2131233927;

  public static int lib_sbb_ir_41 = 2131233928;

  public static int lib_sbb_ir_42 = 2131233929;

  public static int lib_sbb_ir_43 = 2131233930;

  public static int lib_sbb_ir_44 = 2131233931;

  public static int lib_sbb_ir_45 = 2131233932;

  public static int lib_sbb_ir_46 = 2131233933;

  public static int lib_sbb_ir_47 = 2131233934;

  public static int lib_sbb_ir_48 = 2131233935;

  public static int lib_sbb_ir_49 = 2131233936;

  public static int lib_sbb_ir_5 = 2131233937;

  public static int lib_sbb_ir_50 = 2131233938;

  public static int lib_sbb_ir_51 = 2131233939;

  public static int lib_sbb_ir_52 = 2131233940;

  public static int lib_sbb_ir_53 = 2131233941;

  public static int lib_sbb_ir_54 = 2131233942;

  public static int lib_sbb_ir_55 = 2131233943;

  public static int lib_sbb_ir_56 = 2131233944;

  public static int lib_sbb_ir_57 = 2131233945;

  public static int lib_sbb_ir_58 = 2131233946;

  public static int lib_sbb_ir_59 = 2131233947;

  public static int lib_sbb_ir_6 = 2131233948;

  public static int lib_sbb_ir_60 = 2131233949;

  public static int lib_sbb_ir_61 = 2131233950;

  public static int lib_sbb_ir_62 = 2131233951;

  public static int lib_sbb_ir_63 = 2131233952;

  public static int lib_sbb_ir_64 = 2131233953;

  public static int lib_sbb_ir_65 = 2131233954;

  public static int lib_sbb_ir_66 = 2131233955;

  public static int lib_sbb_ir_67 = 2131233956;

  public static int lib_sbb_ir_68 = 2131233957;

  public static int lib_sbb_ir_69 = 2131233958;

  public static int lib_sbb_ir_7 = 2131233959;

  public static int lib_sbb_ir_70 = 2131233960;

  public static int lib_sbb_ir_71 = 2131233961;

  public static int lib_sbb_ir_72 = 2131233962;

  public static int lib_sbb_ir_73 = 2131233963;

  public static int lib_sbb_ir_74 = 2131233964;

  public static int lib_sbb_ir_75 = 2131233965;

  public static int lib_sbb_ir_76 = 2131233966;

  public static int lib_sbb_ir_77 = 2131233967;

  public static int lib_sbb_ir_78 = 2131233968;

  public static int lib_sbb_ir_79 = 2131233969;

  public static int lib_sbb_ir_8 = 2131233970;

  public static int lib_sbb_ir_80 = 2131233971;

  public static int lib_sbb_ir_81 = 2131233972;

  public static int lib_sbb_ir_82 = 2131233973;

  public static int lib_sbb_ir_83 = 2131233974;

  public static int lib_sbb_ir_84 = 2131233975;

  public static int lib_sbb_ir_85 = 2131233976;

  public static int lib_sbb_ir_86 = 2131233977;

  public static int lib_sbb_ir_87 = 2131233978;

  public static int lib_sbb_ir_88 = 2131233979;

  public static int lib_sbb_ir_89 = 2131233980;

  public static int lib_sbb_ir_9 = 2131233981;

  public static int lib_sbb_ir_90 = 2131233982;

  public static int lib_sbb_ir_91 = 2131233983;

  public static int lib_sbb_ir_92 = 2131233984;

  public static int lib_sbb_ir_93 = 2131233985;

  public static int lib_sbb_ir_94 = 2131233986;

  public static int lib_sbb_ir_95 = 2131233987;

  public static int lib_sbb_ir_96 = 2131233988;

  public static int lib_sbb_ir_97 = 2131233989;

  public static int lib_sbb_ir_98 = 2131233990;

  public static int lib_sbb_ir_99 = 2131233991;

  /**
   * After ir_99, because 'n' sorts after every digit. Nine pairs follow, each a plain field and
   * its _only_light twin: ir_nK = 2131233992 + 2 × (K − 1) and its twin is one more. For example,
   * ir_n9 = 2131233992 + 16 = 2131234008.
   */
  public static int lib_sbb_ir_n1 = 2131233992;

  /**
   * Unlike the triples above, these _only_light fields have no _transparent stage between them and
   * their base, so the twin is the base plus one, not plus two.
   */
  public static int lib_sbb_ir_n1_only_light = 2131233993;

  public static int lib_sbb_ir_n2 = 2131233994;

  public static int lib_sbb_ir_n2_only_light = 2131233995;

  public static int lib_sbb_ir_n3 = 2131233996;

  public static int lib_sbb_ir_n3_only_light = 2131233997;

  public static int lib_sbb_ir_n4 = 2131233998;

  public static int lib_sbb_ir_n4_only_light = 2131233999;

  public static int lib_sbb_ir_n5 = 2131234000;

  public static int lib_sbb_ir_n5_only_light = 2131234001;

  public static int lib_sbb_ir_n6 = 2131234002;

  public static int lib_sbb_ir_n6_only_light = 2131234003;

  public static int lib_sbb_ir_n7 = 2131234004;

  public static int lib_sbb_ir_n7_only_light = 2131234005;

  public static int lib_sbb_ir_n8 = 2131234006;

  public static int lib_sbb_ir_n8_only_light = 2131234007;

  public static int lib_sbb_ir_n9 = 2131234008;

  public static int lib_sbb_ir_n9_only_light = 2131234009;

  /**
   * ire and ire_1 to ire_9 take 2131234010 to 2131234019. With only one-digit numbers, text order
   * matches numeric order here, so ire_k = 2131234010 + k; ire sorts after ir_n9_only_light
   * because "ir_" precedes "ire".
   */
  public static int lib_sbb_ire = 2131234010;

  public static int lib_sbb_ire_1 = 2131234011;

  public static int lib_sbb_ire_2 = 2131234012;

  public static int lib_sbb_ire_3 = 2131234013;

  public static int lib_sbb_ire_4 = 2131234014;

  public static int lib_sbb_ire_5 = 2131234015;

  public static int lib_sbb_ire_6 = 2131234016;

  public static int lib_sbb_ire_7 = 2131234017;

  public static int lib_sbb_ire_8 = 2131234018;

  public static int lib_sbb_ire_9 = 2131234019;

  /**
   * irn and irn_only_light form a base/_only_light pair, 2131234020 and 2131234021, and iry
   * follows alone at 2131234022.
   */
  public static int lib_sbb_irn = 2131234020;

  public static int lib_sbb_irn_only_light = 2131234021;

  public static int lib_sbb_iry = 2131234022;

  /**
   * Left/right block of six, 2131234023 to 2131234028, with the right field three above the left.
   */
  public static int lib_sbb_jetty_left = 2131234023;

  public static int lib_sbb_jetty_left_transparent = 2131234024;

  public static int lib_sbb_jetty_left_transparent_only_light = 2131234025;

  public static int lib_sbb_jetty_right = 2131234026;

  public static int lib_sbb_jetty_right_transparent = 2131234027;

  public static int lib_sbb_jetty_right_transparent_only_light = 2131234028;

  /**
   * Triple without side word, 2131234029 to 2131234031, followed by the lift triple (2131234032 to
   * 2131234034).
   */
  public static int lib_sbb_ladies_toilets = 2131234029;

  public static int lib_sbb_ladies_toilets_transparent = 2131234030;

  public static int lib_sbb_ladies_toilets_transparent_only_light = 2131234031;

  public static int lib_sbb_lift = 2131234032;

  public static int lib_sbb_lift_transparent = 2131234033;

  public static int lib_sbb_lift_transparent_only_light = 2131234034;

  /**
   * The stem here is light itself, so its third field carries the word twice as
   * light_transparent_only_light; the triple takes 2131234035 to 2131234037 like any other.
   */
  public static int lib_sbb_light = 2131234035;

  public static int lib_sbb_light_transparent = 2131234036;

  public static int lib_sbb_light_transparent_only_light = 2131234037;

  /**
   * Left/right block of six, 2131234038 to 2131234043, for the longest stem in the class; the
   * length of a name has no effect on its value, only its sort position does.
   */
  public static int lib_sbb_loading_ramp_for_lorries_left = 2131234038;

  public static int lib_sbb_loading_ramp_for_lorries_left_transparent = 2131234039;

  public static int lib_sbb_loading_ramp_for_lorries_left_transparent_only_light = 2131234040;

  public static int lib_sbb_loading_ramp_for_lorries_right = 2131234041;

  public static int lib_sbb_loading_ramp_for_lorries_right_transparent = 2131234042;

  public static int lib_sbb_loading_ramp_for_lorries_right_transparent_only_light = 2131234043;

  /**
   * Four variant-free _small fields in a row, 2131234044 to 2131234047, ordered by their first
   * words location, locker, medical and meeting.
   */
  public static int lib_sbb_location_pin_small = 2131234044;

  public static int lib_sbb_locker_small = 2131234045;

  public static int lib_sbb_medical_facility_small = 2131234046;

  public static int lib_sbb_meeting_point_small = 2131234047;

  /**
   * 18-field block laid out like bike_hire, with base 2131234048: value = 2131234048 + 9 × side +
   * 3 × language + variant. right_it_transparent_only_light gives 2131234048 + 9 + 6 + 2 =
   * 2131234065.
   */
  public static int lib_sbb_metro_left_de = 2131234048;

  public static int lib_sbb_metro_left_de_transparent = 2131234049;

  public static int lib_sbb_metro_left_de_transparent_only_light = 2131234050;

  public static int lib_sbb_metro_left_fr = 2131234051;

  public static int lib_sbb_metro_left_fr_transparent = 2131234052;

  public static int lib_sbb_metro_left_fr_transparent_only_light = 2131234053;

  public static int lib_sbb_metro_left_it = 2131234054;

  public static int lib_sbb_metro_left_it_transparent = 2131234055;

  public static int lib_sbb_metro_left_it_transparent_only_light = 2131234056;

  public static int lib_sbb_metro_right_de = 2131234057;

  public static int lib_sbb_metro_right_de_transparent = 2131234058;

  public static int lib_sbb_metro_right_de_transparent_only_light = 2131234059;

  public static int lib_sbb_metro_right_fr = 2131234060;

  public static int lib_sbb_metro_right_fr_transparent = 2131234061;

  public static int lib_sbb_metro_right_fr_transparent_only_light = 2131234062;

  public static int lib_sbb_metro_right_it = 2131234063;

  public static int lib_sbb_metro_right_it_transparent = 2131234064;

  public static int lib_sbb_metro_right_it_transparent_only_light = 2131234065;

  public static int lib_sbb_money_exchange_small = 2131234066;

  /**
   * Left/right block of six, 2131234067 to 2131234072, placed between money_exchange_small and
   * museum_small by sort order.
   */
  public static int lib_sbb_motorcycle_left = 2131234067;

  public static int lib_sbb_motorcycle_left_transparent = 2131234068;

  public static int lib_sbb_motorcycle_left_transparent_only_light = 2131234069;

  public static int lib_sbb_motorcycle_right = 2131234070;

  public static int lib_sbb_motorcycle_right_transparent = 2131234071;

  public static int lib_sbb_motorcycle_right_transparent_only_light = 2131234072;

  public static int lib_sbb_museum_small = 2131234073;

  public static int lib_sbb_music_rock_hand_gesture_small = 2131234074;

  /**
   * nj is a lone field at 2131234075; not_drinking_water follows because "nj" sorts before "no".
   */
  public static int lib_sbb_nj = 2131234075;

  /**
   * Separate triple from drinking_water, 2131234076 to 2131234078; a lookup that needs both forms
   * must read two unrelated fields.
   */
  public static int lib_sbb_not_drinking_water = 2131234076;

  public static int lib_sbb_not_drinking_water_transparent = 2131234077;

  public static int lib_sbb_not_drinking_water_transparent_only_light = 2131234078;

  public static int lib_sbb_ogv = 2131234079;

  public static int lib_sbb_paper_clip_small = 2131234080;

  /**
   * paper_recycling follows paper_clip_small (2131234080) because 'c' precedes 'r'; its triple
   * takes 2131234081 to 2131234083.
   */
  public static int lib_sbb_paper_recycling = 2131234081;

  public static int lib_sbb_paper_recycling_transparent = 2131234082;

  public static int lib_sbb_paper_recycling_transparent_only_light = 2131234083;

  /**
   * park_and_rail_small (2131234084) precedes parliament_small (2131234085) because their fourth
   * letters are 'k' and 'l'.
   */
  public static int lib_sbb_park_and_rail_small = 2131234084;

  public static int lib_sbb_parliament_small = 2131234085;

  /**
   * Only two numbered members exist: pe_30 and pe_72 follow pe at 2131234087 and 2131234088. Text
   * and numeric order agree for this pair because both numbers have two digits.
   */
  public static int lib_sbb_pe = 2131234086;

  public static int lib_sbb_pe_30 = 2131234087;

  public static int lib_sbb_pe_72 = 2131234088;

  /**
   * pedal_bin follows pe_72 because "pe_" sorts before "ped"; its triple takes 2131234089 to
   * 2131234091.
   */
  public static int lib_sbb_pedal_bin = 2131234089;

  public static int lib_sbb_pedal_bin_transparent = 2131234090;

  public static int lib_sbb_pedal_bin_transparent_only_light = 2131234091;

  /**
   * pet_bottle_recycling (2131234092 to 2131234094) precedes petrol_station_small (2131234095)
   * because '_' has a lower character code than 'r'.
   */
  public static int lib_sbb_pet_bottle_recycling = 2131234092;

  public static int lib_sbb_pet_bottle_recycling_transparent = 2131234093;

  public static int lib_sbb_pet_bottle_recycling_transparent_only_light = 2131234094;

  public static int lib_sbb_petrol_station_small = 2131234095;

  /**
   * Six fields, 2131234096 to 2131234101: available and selected each have a _pressed form, while
   * not_bookable and unavailable have none, so the states are not a full cross product.
   */
  public static int lib_sbb_place_bike_available = 2131234096;

  public static int lib_sbb_place_bike_available_pressed = 2131234097;

  public static int lib_sbb_place_bike_not_bookable = 2131234098;

  public static int lib_sbb_place_bike_selected = 2131234099;

  public static int lib_sbb_place_bike_selected_pressed = 2131234100;

  public static int lib_sbb_place_bike_unavailable = 2131234101;

  /**
   * 24 fields, 2131234102 to 2131234125, ending in a direction word sorted as down, left, right,
   * up. Within each state the pressed forms sort between left and right ("pressed" falls between
   * those words), so available_right is 2131234108, not 2131234104.
   */
  public static int lib_sbb_place_seat_available_down = 2131234102;

  public static int lib_sbb_place_seat_available_left = 2131234103;

  /**
   * The four available_pressed fields take 2131234104 to 2131234107, directly after available_left
   * and before available_right.
   */
  public static int lib_sbb_place_seat_available_pressed_down = 2131234104;

  public static int lib_sbb_place_seat_available_pressed_left = 2131234105;

  public static int lib_sbb_place_seat_available_pressed_right = 2131234106;

  public static int lib_sbb_place_seat_available_pressed_up = 2131234107;

  public static int lib_sbb_place_seat_available_right = 2131234108;

  public static int lib_sbb_place_seat_available_up = 2131234109;

  /**
   * not_bookable has four directions and no pressed forms, 2131234110 to 2131234113, in down,
   * left, right, up order.
   */
  public static int lib_sbb_place_seat_not_bookable_down = 2131234110;

  public static int lib_sbb_place_seat_not_bookable_left = 2131234111;

  public static int lib_sbb_place_seat_not_bookable_right = 2131234112;

  public static int lib_sbb_place_seat_not_bookable_up = 2131234113;

  /**
   * selected repeats the eight-field available layout, 2131234114 to 2131234121, with its pressed
   * forms at 2131234116 to 2131234119.
   */
  public static int lib_sbb_place_seat_selected_down = 2131234114;

  public static int lib_sbb_place_seat_selected_left = 2131234115;

  public static int lib_sbb_place_seat_selected_pressed_down = 2131234116;

  public static int lib_sbb_place_seat_selected_pressed_left = 2131234117;

  public static int lib_sbb_place_seat_selected_pressed_right = 2131234118;

  public static int lib_sbb_place_seat_selected_pressed_up = 2131234119;

  public static int lib_sbb_place_seat_selected_right = 2131234120;

  public static int lib_sbb_place_seat_selected_up = 2131234121;

  /**
   * unavailable has four directions, 2131234122 to 2131234125, closing the place_seat range.
   */
  public static int lib_sbb_place_seat_unavailable_down = 2131234122;

  public static int lib_sbb_place_seat_unavailable_left = 2131234123;

  public static int lib_sbb_place_seat_unavailable_right = 2131234124;

  public static int lib_sbb_place_seat_unavailable_up = 2131234125;

  /**
   * _disabled pair, 2131234126 and 2131234127; "platform" sorts after "place" because 'a' and 'c'
   * differ at the third and fifth letters ("pla-c" against "pla-t").
   */
  public static int lib_sbb_platform_change = 2131234126;

  public static int lib_sbb_platform_change_disabled = 2131234127;

  /**
   * Numbered series of 100, 2131234128 to 2131234227, with the same text-sorted layout as ev; r_47
   * = 2131234128 + 42 = 2131234170.
   */
  public static int lib_sbb_r = 2131234128;

  public static int lib_sbb_r_1 = 2131234129;

  public static int lib_sbb_r_10 = 2131234130;

  public static int lib_sbb_r_11 = 2131234131;

  public static int lib_sbb_r_12 = 2131234132;

  public static int lib_sbb_r_13 = 2131234133;

  public static int lib_sbb_r_14 = 2131234134;

  public static int lib_sbb_r_15 = 2131234135;

  public static int lib_sbb_r_16 = 2131234136;

  public static int lib_sbb_r_17 = 2131234137;

  public static int lib_sbb_r_18 = 2131234138;

  public static int lib_sbb_r_19 = 2131234139;

  public static int lib_sbb_r_2 = 2131234140;

  public static int lib_sbb_r_20 = 2131234141;

  public static int lib_sbb_r_21 = 2131234142;

  public static int lib_sbb_r_22 = 2131234143;

  public static int lib_sbb_r_23 = 2131234144;

  public static int lib_sbb_r_24 = 2131234145;

  public static int lib_sbb_r_25 = 2131234146;

  public static int lib_sbb_r_26 = 2131234147;

  public static int lib_sbb_r_27 = 2131234148;

  public static int lib_sbb_r_28 = 2131234149;

  public static int lib_sbb_r_29 = 2131234150;

  public static int lib_sbb_r_3 = 2131234151;

  public static int lib_sbb_r_30 = 2131234152;

  public static int lib_sbb_r_31 = 2131234153;

  public static int lib_sbb_r_32 = 2131234154;

  public static int lib_sbb_r_33 = 2131234155;

  public static int lib_sbb_r_34 = 2131234156;

  public static int lib_sbb_r_35 = 2131234157;

  public static int lib_sbb_r_36 = 2131234158;

  public static int lib_sbb_r_37 = 2131234159;

  public static int lib_sbb_r_38 = 2131234160;

  public static int lib_sbb_r_39 = 2131234161;

  public static int lib_sbb_r_4 = 2131234162;

  public static int lib_sbb_r_40 = 2131234163;

  public static int lib_sbb_r_41 = 2131234164;

  public static int lib_sbb_r_42 = 2131234165;

  public static int lib_sbb_r_43 = 2131234166;

  public static int lib_sbb_r_44 = 2131234167;

  public static int lib_sbb_r_45 = 2131234168;

  public static int lib_sbb_r_46 = 2131234169;

  public static int lib_sbb_r_47 = 2131234170;

  public static int lib_sbb_r_48 = 2131234171;

  public static int lib_sbb_r_49 = 2131234172;

  public static int lib_sbb_r_5 = 2131234173;

  public static int lib_sbb_r_50 = 2131234174;

  public static int lib_sbb_r_51 = 2131234175;

  public static int lib_sbb_r_52 = 2131234176;

  public static int lib_sbb_r_53 = 2131234177;

  public static int lib_sbb_r_54 = 2131234178;

  public static int lib_sbb_r_55 = 2131234179;

  public static int lib_sbb_r_56 = 2131234180;

  public static int lib_sbb_r_57 = 2131234181;

  public static int lib_sbb_r_58 = 2131234182;

  public static int lib_sbb_r_59 = 2131234183;

  public static int lib_sbb_r_6 = 2131234184;

  public static int lib_sbb_r_60 = 2131234185;

  public static int lib_sbb_r_61 = 2131234186;

  public static int lib_sbb_r_62 = 2131234187;

  public static int lib_sbb_r_63 = 2131234188;

  public static int lib_sbb_r_64 = 2131234189;

  public static int lib_sbb_r_65 = 2131234190;

  public static int lib_sbb_r_66 = 2131234191;

  public static int lib_sbb_r_67 = 2131234192;

  public static int lib_sbb_r_68 = 2131234193;

  public static int lib_sbb_r_69 = 2131234194;

  public static int lib_sbb_r_7 = 2131234195;

  public static int lib_sbb_r_70 = 2131234196;

  public static int lib_sbb_r_71 = 2131234197;

  public static int lib_sbb_r_72 = 2131234198;

  public static int lib_sbb_r_73 = 2131234199;

  public static int lib_sbb_r_74 = 2131234200;

  public static int lib_sbb_r_75 = 2131234201;

  public static int lib_sbb_r_76 = 2131234202;

  public static int lib_sbb_r_77 = 2131234203;

  public static int lib_sbb_r_78 = 2131234204;

  public static int lib_sbb_r_79 = 2131234205;

  public static int lib_sbb_r_8 = 2131234206;

  public static int lib_sbb_r_80 = 2131234207;

  public static int lib_sbb_r_81 = 2131234208;

  public static int lib_sbb_r_82 = 2131234209;

  public static int lib_sbb_r_83 = 2131234210;

  public static int lib_sbb_r_84 = 2131234211;

  public static int lib_sbb_r_85 = 2131234212;

  public static int lib_sbb_r_86 = 2131234213;

  public static int lib_sbb_r_87 = 2131234214;

  public static int lib_sbb_r_88 = 2131234215;

  public static int lib_sbb_r_89 = 2131234216;

  public static int lib_sbb_r_9 = 2131234217;

  public static int lib_sbb_r_90 = 2131234218;

  public static int lib_sbb_r_91 = 2131234219;

  public static int lib_sbb_r_92 = 2131234220;

  public static int lib_sbb_r_93 = 2131234221;

  public static int lib_sbb_r_94 = 2131234222;

  public static int lib_sbb_r_95 = 2131234223;

  public static int lib_sbb_r_96 = 2131234224;

  public static int lib_sbb_r_97 = 2131234225;

  public static int lib_sbb_r_98 = 2131234226;

  public static int lib_sbb_r_99 = 2131234227;

  /**
   * A second series in which the digits follow l directly, with no underscore: r_l and r_l1 to
   * r_l99 take 2131234228 to 2131234327. It sorts after r_99 because 'l' comes after every digit.
   */
  public static int lib_sbb_r_l = 2131234228;

  /**
   * Offsets from r_l follow the same rule as ev: r_l47 = 2131234228 + 1 + 33 + 1 + 7 = 2131234270,
   * the declared value.
   */
  public static int lib_sbb_r_l1 = 2131234229;

  public static int lib_sbb_r_l10 = 2131234230;

  public static int lib_sbb_r_l11 = 2131234231;

  public static int lib_sbb_r_l12 = 2131234232;

  public static int lib_sbb_r_l13 = 2131234233;

  public static int lib_sbb_r_l14 = 2131234234;

  public static int lib_sbb_r_l15 = 2131234235;

  public static int lib_sbb_r_l16 = 2131234236;

  public static int lib_sbb_r_l17 = 2131234237;

  public static int lib_sbb_r_l18 = 2131234238;

  public static int lib_sbb_r_l19 = 2131234239;

  public static int lib_sbb_r_l2 = 2131234240;

  public static int lib_sbb_r_l20 = 2131234241;

  public static int lib_sbb_r_l21 = 2131234242;

  public static int lib_sbb_r_l22 = 2131234243;

  public static int lib_sbb_r_l23 = 2131234244;

  public static int lib_sbb_r_l24 = 2131234245;

  public static int lib_sbb_r_l25 = 2131234246;

  public static int lib_sbb_r_l26 = 2131234247;

  public static int lib_sbb_r_l27 = 2131234248;

  public static int lib_sbb_r_l28 = 2131234249;

  public static int lib_sbb_r_l29 = 2131234250;

  public static int lib_sbb_r_l3 = 2131234251;

  public static int lib_sbb_r_l30 = 2131234252;

  public static int lib_sbb_r_l31 = 2131234253;

  public static int lib_sbb_r_l32 = 2131234254;

  public static int lib_sbb_r_l33 = 2131234255;

  public static int lib_sbb_r_l34 = 2131234256;

  public static int lib_sbb_r_l35 = 2131234257;

  public static int lib_sbb_r_l36 = 2131234258;

  public static int lib_sbb_r_l37 = 2131234259;

  public static int lib_sbb_r_l38 = 2131234260;

  public static int lib_sbb_r_l39 = 2131234261;

  public static int lib_sbb_r_l4 = 2131234262;

  public static int lib_sbb_r_l40 = 2131234263;

  public static int lib_sbb_r_l41 = 2131234264;

  public static int lib_sbb_r_l42 = 2131234265;

  public static int lib_sbb_r_l43 = 2131234266;

  public static int lib_sbb_r_l44 = 2131234267;

  public static int lib_sbb_r_l45 = 2131234268;

  public static int lib_sbb_r_l46 = 2131234269;

  public static int lib_sbb_r_l47 = 2131234270;

  public static int lib_sbb_r_l48 = 2131234271;

  public static int lib_sbb_r_l49 = 2131234272;

  public static int lib_sbb_r_l5 = 2131234273;

  public static int lib_sbb_r_l50 = 2131234274;

  public static int lib_sbb_r_l51 = 2131234275;

  public static int lib_sbb_r_l52 = 2131234276;

  public static int lib_sbb_r_l53 = 2131234277;

  public static int lib_sbb_r_l54 = 2131234278;

  public static int lib_sbb_r_l55 = 2131234279;

  public static int lib_sbb_r_l56 = 2131234280;

  public static int lib_sbb_r_l57 = 2131234281;

  public static int lib_sbb_r_l58 = 2131234282;

  public static int lib_sbb_r_l59 = 2131234283;

  public static int lib_sbb_r_l6 = 2131234284;

  public static int lib_sbb_r_l60 = 2131234285;

  public static int lib_sbb_r_l61 = 2131234286;

  public static int lib_sbb_r_l62 = 2131234287;

  public static int lib_sbb_r_l63 = 2131234288;

  public static int lib_sbb_r_l64 = 2131234289;

  public static int lib_sbb_r_l65 = 2131234290;

  public static int lib_sbb_r_l66 = 2131234291;

  public static int lib_sbb_r_l67 = 2131234292;

  public static int lib_sbb_r_l68 = 2131234293;

  public static int lib_sbb_r_l69 = 2131234294;

  public static int lib_sbb_r_l7 = 2131234295;

  public static int lib_sbb_r_l70 = 2131234296;

  public static int lib_sbb_r_l71 = 2131234297;

  public static int lib_sbb_r_l72 = 2131234298;

  public static int lib_sbb_r_l73 = 2131234299;

  public static int lib_sbb_r_l74 = 2131234300;

  public static int lib_sbb_r_l75 = 2131234301;

  public static int lib_sbb_r_l76 = 2131234302;

  public static int lib_sbb_r_l77 = 2131234303;

  public static int lib_sbb_r_l78 = 2131234304;

  public static int lib_sbb_r_l79 = 2131234305;

  public static int lib_sbb_r_l8 = 2131234306;

  public static int lib_sbb_r_l80 = 2131234307;

  public static int lib_sbb_r_l81 = 2131234308;

  public static int lib_sbb_r_l82 = 2131234309;

  public static int lib_sbb_r_l83 = 2131234310;

  public static int lib_sbb_r_l84 = 2131234311;

  public static int lib_sbb_r_l85 = 2131234312;

  public static int lib_sbb_r_l86 = 2131234313;

  public static int lib_sbb_r_l87 = 2131234314;

  public static int lib_sbb_r_l88 = 2131234315;

  public static int lib_sbb_r_l89 = 2131234316;

  public static int lib_sbb_r_l9 = 2131234317;

  public static int lib_sbb_r_l90 = 2131234318;

  public static int lib_sbb_r_l91 = 2131234319;

  public static int lib_sbb_r_l92 = 2131234320;

  public static int lib_sbb_r_l93 = 2131234321;

  public static int lib_sbb_r_l94 = 2131234322;

  public static int lib_sbb_r_l95 = 2131234323;

  public static int lib_sbb_r_l96 = 2131234324;

  public static int lib_sbb_r_l97 = 2131234325;

  public static int lib_sbb_r_l98 = 2131234326;

  /**
   * Last of the r_l series at 2131234327, 99 above r_l; ramp follows because "r_" sorts before
   * "ra".
   */
  public static int lib_sbb_r_l99 = 2131234327;

  /**
   * Twelve fields laid out like escalator: value = 2131234328 + 6 × vertical + 3 × side + variant.
   * up_right_transparent_only_light gives 2131234328 + 6 + 3 + 2 = 2131234339.
   */
  public static int lib_sbb_ramp_down_left = 2131234328;

  public static int lib_sbb_ramp_down_left_transparent = 2131234329;

  public static int lib_sbb_ramp_down_left_transparent_only_light = 2131234330;

  public static int lib_sbb_ramp_down_right = 2131234331;

  public static int lib_sbb_ramp_down_right_transparent = 2131234332;

  public static int lib_sbb_ramp_down_right_transparent_only_light = 2131234333;

  public static int lib_sbb_ramp_up_left = 2131234334;

  public static int lib_sbb_ramp_up_left_transparent = 2131234335;

  public static int lib_sbb_ramp_up_left_transparent_only_light = 2131234336;

  public static int lib_sbb_ramp_up_right = 2131234337;

  public static int lib_sbb_ramp_up_right_transparent = 2131234338;

  public static int lib_sbb_ramp_up_right_transparent_only_light = 2131234339;

  /**
   * Numbered series of 100, 2131234340 to 2131234439; rb_47 = 2131234340 + 42 = 2131234382.
   */
  public static int lib_sbb_rb = 2131234340;

  public static int lib_sbb_rb_1 = 2131234341;

  public static int lib_sbb_rb_10 = 2131234342;

  public static int lib_sbb_rb_11 = 2131234343;

  public static int lib_sbb_rb_12 = 2131234344;

  public static int lib_sbb_rb_13 = 2131234345;

  public static int lib_sbb_rb_14 = 2131234346;

  public static int lib_sbb_rb_15 = 2131234347;

  public static int lib_sbb_rb_16 = 2131234348;

  public static int lib_sbb_rb_17 = 2131234349;

  public static int lib_sbb_rb_18 = 2131234350;

  public static int lib_sbb_rb_19 = 2131234351;

  public static int lib_sbb_rb_2 = 2131234352;

  public static int lib_sbb_rb_20 = 2131234353;

  public static int lib_sbb_rb_21 = 2131234354;

  public static int lib_sbb_rb_22 = 2131234355;

  public static int lib_sbb_rb_23 = 2131234356;

  public static int lib_sbb_rb_24 = 2131234357;

  public static int lib_sbb_rb_25 = 2131234358;

  public static int lib_sbb_rb_26 = 2131234359;

  public static int lib_sbb_rb_27 = 2131234360;

  public static int lib_sbb_rb_28 = 2131234361;

  public static int lib_sbb_rb_29 = 2131234362;

  public static int lib_sbb_rb_3 = 2131234363;

  public static int lib_sbb_rb_30 = 2131234364;

  public static int lib_sbb_rb_31 = 2131234365;

  public static int lib_sbb_rb_32 = 2131234366;

  public static int lib_sbb_rb_33 = 2131234367;

  public static int lib_sbb_rb_34 = 2131234368;

  public static int lib_sbb_rb_35 = 2131234369;

  public static int lib_sbb_rb_36 = 2131234370;

  public static int lib_sbb_rb_37 = 2131234371;

  public static int lib_sbb_rb_38 = 2131234372;

  public static int lib_sbb_rb_39 = 2131234373;

  public static int lib_sbb_rb_4 = 2131234374;

  public static int lib_sbb_rb_40 = 2131234375;

  public static int lib_sbb_rb_41 = 2131234376;

  public static int lib_sbb_rb_42 = 2131234377;

  public static int lib_sbb_rb_43 = 2131234378;

  public static int lib_sbb_rb_44 = 2131234379;

  public static int lib_sbb_rb_45 = 2131234380;

  public static int lib_sbb_rb_46 = 2131234381;

  public static int lib_sbb_rb_47 = 2131234382;

  public static int lib_sbb_rb_48 = 2131234383;

  public static int lib_sbb_rb_49 = 2131234384;

  public static int lib_sbb_rb_5 = 2131234385;

  public static int lib_sbb_rb_50 = 2131234386;

  public static int lib_sbb_rb_51 = 2131234387;

  public static int lib_sbb_rb_52 = 2131234388;

  public static int lib_sbb_rb_53 = 2131234389;

  public static int lib_sbb_rb_54 = 2131234390;

  public static int lib_sbb_rb_55 = 2131234391;

  public static int lib_sbb_rb_56 = 2131234392;

  public static int lib_sbb_rb_57 = 2131234393;

  public static int lib_sbb_rb_58 = 2131234394;

  public static int lib_sbb_rb_59 = 2131234395;

  public static int lib_sbb_rb_6 = 2131234396;

  public static int lib_sbb_rb_60 = 2131234397;

  public static int lib_sbb_rb_61 = 2131234398;

  public static int lib_sbb_rb_62 = 2131234399;

  public static int lib_sbb_rb_63 = 2131234400;

  public static int lib_sbb_rb_64 = 2131234401;

  public static int lib_sbb_rb_65 = 2131234402;

  public static int lib_sbb_rb_66 = 2131234403;

  public static int lib_sbb_rb_67 = 2131234404;

  public static int lib_sbb_rb_68 = 2131234405;

  public static int lib_sbb_rb_69 = 2131234406;

  public static int lib_sbb_rb_7 = 2131234407;

  public static int lib_sbb_rb_70 = 2131234408;

  public static int lib_sbb_rb_71 = 2131234409;

  public static int lib_sbb_rb_72 = 2131234410;

  public static int lib_sbb_rb_73 = 2131234411;

  public static int lib_sbb_rb_74 = 2131234412;

  public static int lib_sbb_rb_75 = 2131234413;

  public static int lib_sbb_rb_76 = 2131234414;

  public static int lib_sbb_rb_77 = 2131234415;

  public static int lib_sbb_rb_78 = 2131234416;

  public static int lib_sbb_rb_79 = 2131234417;

  public static int lib_sbb_rb_8 = 2131234418;

  public static int lib_sbb_rb_80 = 2131234419;

  public static int lib_sbb_rb_81 = 2131234420;

  public static int lib_sbb_rb_82 = 2131234421;

  public static int lib_sbb_rb_83 = 2131234422;

  public static int lib_sbb_rb_84 = 2131234423;

  public static int lib_sbb_rb_85 = 2131234424;

  public static int lib_sbb_rb_86 = 2131234425;

  public static int lib_sbb_rb_87 = 2131234426;

  public static int lib_sbb_rb_88 = 2131234427;

  public static int lib_sbb_rb_89 = 2131234428;

  public static int lib_sbb_rb_9 = 2131234429;

  public static int lib_sbb_rb_90 = 2131234430;

  public static int lib_sbb_rb_91 = 2131234431;

  public static int lib_sbb_rb_92 = 2131234432;

  public static int lib_sbb_rb_93 = 2131234433;

  public static int lib_sbb_rb_94 = 2131234434;

  public static int lib_sbb_rb_95 = 2131234435;

  public static int lib_sbb_rb_96 = 2131234436;

  public static int lib_sbb_rb_97 = 2131234437;

  public static int lib_sbb_rb_98 = 2131234438;

  public static int lib_sbb_rb_99 = 2131234439;

  /**
   * Numbered series of 100, 2131234440 to 2131234539; re_47 = 2131234440 + 42 = 2131234482.
   */
  public static int lib_sbb_re = 2131234440;

  public static int lib_sbb_re_1 = 2131234441;

  public static int lib_sbb_re_10 = 2131234442;

  public static int lib_sbb_re_11 = 2131234443;

  public static int lib_sbb_re_12 = 2131234444;

  public static int lib_sbb_re_13 = 2131234445;

  public static int lib_sbb_re_14 = 2131234446;

  public static int lib_sbb_re_15 = 2131234447;

  public static int lib_sbb_re_16 = 2131234448;

  public static int lib_sbb_re_17 = 2131234449;

  public static int lib_sbb_re_18 = 2131234450;

  public static int lib_sbb_re_19 = 2131234451;

  public static int lib_sbb_re_2 = 2131234452;

  public static int lib_sbb_re_20 = 2131234453;

  public static int lib_sbb_re_21 = 2131234454;

  public static int lib_sbb_re_22 = 2131234455;

  public static int lib_sbb_re_23 = 2131234456;

  public static int lib_sbb_re_24 = 2131234457;

  public static int lib_sbb_re_25 = 2131234458;

  public static int lib_sbb_re_26 = 2131234459;

  public static int lib_sbb_re_27 = 2131234460;

  public static int lib_sbb_re_28 = 2131234461;

  public static int lib_sbb_re_29 = 2131234462;

  public static int lib_sbb_re_3 = 2131234463;

  public static int lib_sbb_re_30 = 2131234464;

  public static int lib_sbb_re_31 = 2131234465;

  public static int lib_sbb_re_32 = 2131234466;

  public static int lib_sbb_re_33 = 2131234467;

  public static int lib_sbb_re_34 = 2131234468;

  public static int lib_sbb_re_35 = 2131234469;

  public static int lib_sbb_re_36 = 2131234470;

  public static int lib_sbb_re_37 = 2131234471;

  public static int lib_sbb_re_38 = 2131234472;

  public static int lib_sbb_re_39 = 2131234473;

  public static int lib_sbb_re_4 = 2131234474;

  public static int lib_sbb_re_40 = 2131234475;

  public static int lib_sbb_re_41 = 2131234476;

  public static int lib_sbb_re_42 = 2131234477;

  public static int lib_sbb_re_43 = 2131234478;

  public static int lib_sbb_re_44 = 2131234479;

  public static int lib_sbb_re_45 = 2131234480;

  public static int lib_sbb_re_46 = 2131234481;

  public static int lib_sbb_re_47 = 2131234482;

  public static int lib_sbb_re_48 = 2131234483;

  public static int lib_sbb_re_49 = 2131234484;

  public static int lib_sbb_re_5 = 2131234485;

  public static int lib_sbb_re_50 = 2131234486;

  public static int lib_sbb_re_51 = 2131234487;

  public static int lib_sbb_re_52 = 2131234488;

  public static int lib_sbb_re_53 = 2131234489;

  public static int lib_sbb_re_54 = 2131234490;

  public static int lib_sbb_re_55 = 2131234491;

  public static int lib_sbb_re_56 = 2131234492;

  public static int lib_sbb_re_57 = 2131234493;

  public static int lib_sbb_re_58 = 2131234494;

  public static int lib_sbb_re_59 = 2131234495;

  public static int lib_sbb_re_6 = 2131234496;

  public static int lib_sbb_re_60 = 2131234497;

  public static int lib_sbb_re_61 = 2131234498;

  public static int lib_sbb_re_62 = 2131234499;

  public static int lib_sbb_re_63 = 2131234500;

  public static int lib_sbb_re_64 = 2131234501;

  public static int lib_sbb_re_65 = 2131234502;

  public static int lib_sbb_re_66 = 2131234503;

  public static int lib_sbb_re_67 = 2131234504;

  public static int lib_sbb_re_68 = 2131234505;

  public static int lib_sbb_re_69 = 2131234506;

  public static int lib_sbb_re_7 = 2131234507;

  public static int lib_sbb_re_70 = 2131234508;

  public static int lib_sbb_re_71 = 2131234509;

  public static int lib_sbb_re_72 = 2131234510;

  public static int lib_sbb_re_73 = 2131234511;

  public static int lib_sbb_re_74 = 2131234512;

  public static int lib_sbb_re_75 = 2131234513;

  public static int lib_sbb_re_76 = 2131234514;

  public static int lib_sbb_re_77 = 2131234515;

  public static int lib_sbb_re_78 = 2131234516;

  public static int lib_sbb_re_79 = 2131234517;

  public static int lib_sbb_re_8 = 2131234518;

  public static int lib_sbb_re_80 = 2131234519;

  public static int lib_sbb_re_81 = 2131234520;

  public static int lib_sbb_re_82 = 2131234521;

  public static int lib_sbb_re_83 = 2131234522;

  public static int lib_sbb_re_84 = 2131234523;

  public static int lib_sbb_re_85 = 2131234524;

  public static int lib_sbb_re_86 = 2131234525;

  public static int lib_sbb_re_87 = 2131234526;

  public static int lib_sbb_re_88 = 2131234527;

  public static int lib_sbb_re_89 = 2131234528;

  public static int lib_sbb_re_9 = 2131234529;

  public static int lib_sbb_re_90 = 2131234530;

  public static int lib_sbb_re_91 = 2131234531;

  public static int lib_sbb_re_92 = 2131234532;

  public static int lib_sbb_re_93 = 2131234533;

  public static int lib_sbb_re_94 = 2131234534;

  public static int lib_sbb_re_95 = 2131234535;

  public static int lib_sbb_re_96 = 2131234536;

  public static int lib_sbb_re_97 = 2131234537;

  public static int lib_sbb_re_98 = 2131234538;

  public static int lib_sbb_re_99 = 2131234539;

  /**
   * Twenty fields, 2131234540 to 2131234559: re_n, then nine pairs re_nK and re_nK_only_light at
   * re_nK = 2131234541 + 2 × (K − 1). They sort after re_99 because 'n' follows every digit.
   */
  public static int lib_sbb_re_n = 2131234540;

  public static int lib_sbb_re_n1 = 2131234541;

  public static int lib_sbb_re_n1_only_light = 2131234542;

  public static int lib_sbb_re_n2 = 2131234543;

  public static int lib_sbb_re_n2_only_light = 2131234544;

  public static int lib_sbb_re_n3 = 2131234545;

  public static int lib_sbb_re_n3_only_light = 2131234546;

  public static int lib_sbb_re_n4 = 2131234547;

  public static int lib_sbb_re_n4_only_light = 2131234548;

  public static int lib_sbb_re_n5 = 2131234549;

  public static int lib_sbb_re_n5_only_light = 2131234550;

  public static int lib_sbb_re_n6 = 2131234551;

  public static int lib_sbb_re_n6_only_light = 2131234552;

  public static int lib_sbb_re_n7 = 2131234553;

  public static int lib_sbb_re_n7_only_light = 2131234554;

  public static int lib_sbb_re_n8 = 2131234555;

  public static int lib_sbb_re_n8_only_light = 2131234556;

  public static int lib_sbb_re_n9 = 2131234557;

  public static int lib_sbb_re_n9_only_light = 2131234558;

  /**
   * re_n_only_light is 19 above re_n, not one, because '_' has a higher character code than every
   * digit, so all of re_n1 to re_n9_only_light sort before it.
   */
  public static int lib_sbb_re_n_only_light = 2131234559;

  /**
   * remote_bus follows the re_n range because "re_" sorts before "rem"; its six fields take
   * 2131234560 to 2131234565.
   */
  public static int lib_sbb_remote_bus_left = 2131234560;

  public static int lib_sbb_remote_bus_left_transparent = 2131234561;

  public static int lib_sbb_remote_bus_left_transparent_only_light = 2131234562;

  public static int lib_sbb_remote_bus_right = 2131234563;

  public static int lib_sbb_remote_bus_right_transparent = 2131234564;

  public static int lib_sbb_remote_bus_right_transparent_only_light = 2131234565;

  /**
   * Two _disabled pairs in a row, replacementbus at 2131234566 and 2131234567 and reroute at
   * 2131234568 and 2131234569.
   */
  public static int lib_sbb_replacementbus = 2131234566;

  public static int lib_sbb_replacementbus_disabled = 2131234567;

  public static int lib_sbb_reroute = 2131234568;

  public static int lib_sbb_reroute_disabled = 2131234569;

  /**
   * Triple at 2131234570 to 2131234572, followed by the lone names rj, rjx, roof_bed_small, rub,
   * running_shoe_small and rx.
   */
  public static int lib_sbb_residual_waste = 2131234570;

  public static int lib_sbb_residual_waste_transparent = 2131234571;

  public static int lib_sbb_residual_waste_transparent_only_light = 2131234572;

  /**
   * rj precedes rjx because a prefix sorts first; these six single fields take 2131234573 to
   * 2131234578.
   */
  public static int lib_sbb_rj = 2131234573;

  public static int lib_sbb_rjx = 2131234574;

  public static int lib_sbb_roof_bed_small = 2131234575;

  public static int lib_sbb_rub = 2131234576;

  public static int lib_sbb_running_shoe_small = 2131234577;

  public static int lib_sbb_rx = 2131234578;

  /**
   * Numbered series of 100, 2131234579 to 2131234678; s_47 = 2131234579 + 42 = 2131234621.
   */
  public static int lib_sbb_s = 2131234579;

  public static int lib_sbb_s_1 = 2131234580;

  public static int lib_sbb_s_10 = 2131234581;

  public static int lib_sbb_s_11 = 2131234582;

  public static int lib_sbb_s_12 = 2131234583;

  public static int lib_sbb_s_13 = 2131234584;

  public static int lib_sbb_s_14 = 2131234585;

  public static int lib_sbb_s_15 = 2131234586;

  public static int lib_sbb_s_16 = 2131234587;

  public static int lib_sbb_s_17 = 2131234588;

  public static int lib_sbb_s_18 = 2131234589;

  public static int lib_sbb_s_19 = 2131234590;

  public static int lib_sbb_s_2 = 2131234591;

  public static int lib_sbb_s_20 = 2131234592;

  public static int lib_sbb_s_21 = 2131234593;

  public static int lib_sbb_s_22 = 2131234594;

  public static int lib_sbb_s_23 = 2131234595;

  public static int lib_sbb_s_24 = 2131234596;

  public static int lib_sbb_s_25 = 2131234597;

  public static int lib_sbb_s_26 = 2131234598;

  public static int lib_sbb_s_27 = 2131234599;

  public static int lib_sbb_s_28 = 2131234600;

  public static int lib_sbb_s_29 = 2131234601;

  public static int lib_sbb_s_3 = 2131234602;

  public static int lib_sbb_s_30 = 2131234603;

  public static int lib_sbb_s_31 = 2131234604;

  public static int lib_sbb_s_32 = 2131234605;

  public static int lib_sbb_s_33 = 2131234606;

  public static int lib_sbb_s_34 = 2131234607;

  public static int lib_sbb_s_35 = 2131234608;

  public static int lib_sbb_s_36 = 2131234609;

  public static int lib_sbb_s_37 = 2131234610;

  public static int lib_sbb_s_38 = 2131234611;

  public static int lib_sbb_s_39 = 2131234612;

  public static int lib_sbb_s_4 = 2131234613;

  public static int lib_sbb_s_40 = 2131234614;

  public static int lib_sbb_s_41 = 2131234615;

  public static int lib_sbb_s_42 = 2131234616;

  public static int lib_sbb_s_43 = 2131234617;

  public static int lib_sbb_s_44 = 2131234618;

  public static int lib_sbb_s_45 = 2131234619;

  public static int lib_sbb_s_46 = 2131234620;

  public static int lib_sbb_s_47 = 2131234621;

  public static int lib_sbb_s_48 = 2131234622;

  public static int lib_sbb_s_49 = 2131234623;

  public static int lib_sbb_s_5 = 2131234624;

  public static int lib_sbb_s_50 = 2131234625;

  public static int lib_sbb_s_51 = 2131234626;

  public static int lib_sbb_s_52 = 2131234627;

  public static int lib_sbb_s_53 = 2131234628;

  public static int lib_sbb_s_54 = 2131234629;

  public static int lib_sbb_s_55 = 2131234630;

  public static int lib_sbb_s_56 = 2131234631;

  public static int lib_sbb_s_57 = 2131234632;

  public static int lib_sbb_s_58 = 2131234633;

  public static int lib_sbb_s_59 = 2131234634;

  public static int lib_sbb_s_6 = 2131234635;

  public static int lib_sbb_s_60 = 2131234636;

  public static int lib_sbb_s_61 = 2131234637;

  public static int lib_sbb_s_62 = 2131234638;

  public static int lib_sbb_s_63 = 2131234639;

  public static int lib_sbb_s_64 = 2131234640;

  public static int lib_sbb_s_65 = 2131234641;

  public static int lib_sbb_s_66 = 2131234642;

  public static int lib_sbb_s_67 = 2131234643;

  public static int lib_sbb_s_68 = 2131234644;

  public static int lib_sbb_s_69 = 2131234645;

  public static int lib_sbb_s_7 = 2131234646;

  public static int lib_sbb_s_70 = 2131234647;

  public static int lib_sbb_s_71 = 2131234648;

  public static int lib_sbb_s_72 = 2131234649;

  public static int lib_sbb_s_73 = 2131234650;

  public static int lib_sbb_s_74 = 2131234651;

  public static int lib_sbb_s_75 = 2131234652;

  public static int lib_sbb_s_76 = 2131234653;

  public static int lib_sbb_s_77 = 2131234654;

  public static int lib_sbb_s_78 = 2131234655;

  public static int lib_sbb_s_79 = 2131234656;

  public static int lib_sbb_s_8 = 2131234657;

  public static int lib_sbb_s_80 = 2131234658;

  public static int lib_sbb_s_81 = 2131234659;

  public static int lib_sbb_s_82 = 2131234660;

  public static int lib_sbb_s_83 = 2131234661;

  public static int lib_sbb_s_84 = 2131234662;

  public static int lib_sbb_s_85 = 2131234663;

  public static int lib_sbb_s_86 = 2131234664;

  public static int lib_sbb_s_87 = 2131234665;

  public static int lib_sbb_s_88 = 2131234666;

  public static int lib_sbb_s_89 = 2131234667;

  public static int lib_sbb_s_9 = 2131234668;

  public static int lib_sbb_s_90 = 2131234669;

  public static int lib_sbb_s_91 = 2131234670;

  public static int lib_sbb_s_92 = 2131234671;

  public static int lib_sbb_s_93 = 2131234672;

  public static int lib_sbb_s_94 = 2131234673;

  public static int lib_sbb_s_95 = 2131234674;

  public static int lib_sbb_s_96 = 2131234675;

  public static int lib_sbb_s_97 = 2131234676;

  public static int lib_sbb_s_98 = 2131234677;

  public static int lib_sbb_s_99 = 2131234678;

  /**
   * Starts 146 fields, 2131234679 to 2131234824, sharing the sa_ stem. The two digit codes come
   * first because digits sort before letters; the rest follow in plain text order regardless of
   * length.
   */
  public static int lib_sbb_sa_1 = 2131234679;

  public static int lib_sbb_sa_2 = 2131234680;

  /**
   * Longer names interleave with two-letter codes by text order: sa_aa is 2131234681,
   * sa_abteilkinderwagen 2131234682 and sa_ac 2131234683.
   */
  public static int lib_sbb_sa_aa = 2131234681;

  public static int lib_sbb_sa_abteilkinderwagen = 2131234682;

  public static int lib_sbb_sa_ac = 2131234683;

  public static int lib_sbb_sa_af = 2131234684;

  public static int lib_sbb_sa_ar = 2131234685;

  public static int lib_sbb_sa_at = 2131234686;

  public static int lib_sbb_sa_aw = 2131234687;

  public static int lib_sbb_sa_b = 2131234688;

  public static int lib_sbb_sa_bb = 2131234689;

  public static int lib_sbb_sa_be = 2131234690;

  public static int lib_sbb_sa_bi = 2131234691;

  public static int lib_sbb_sa_bk = 2131234692;

  public static int lib_sbb_sa_bl = 2131234693;

  public static int lib_sbb_sa_br = 2131234694;

  public static int lib_sbb_sa_bs = 2131234695;

  public static int lib_sbb_sa_bu = 2131234696;

  public static int lib_sbb_sa_bv = 2131234697;

  public static int lib_sbb_sa_bz = 2131234698;

  public static int lib_sbb_sa_cc = 2131234699;

  public static int lib_sbb_sa_ci = 2131234700;

  public static int lib_sbb_sa_co = 2131234701;

  public static int lib_sbb_sa_dc = 2131234702;

  public static int lib_sbb_sa_ds = 2131234703;

  public static int lib_sbb_sa_dz = 2131234704;

  public static int lib_sbb_sa_em = 2131234705;

  public static int lib_sbb_sa_ep = 2131234706;

  public static int lib_sbb_sa_fa = 2131234707;

  public static int lib_sbb_sa_fl = 2131234708;

  public static int lib_sbb_sa_fs = 2131234709;

  public static int lib_sbb_sa_fw = 2131234710;

  public static int lib_sbb_sa_fz = 2131234711;

  public static int lib_sbb_sa_ga = 2131234712;

  public static int lib_sbb_sa_gk = 2131234713;

  public static int lib_sbb_sa_gl = 2131234714;

  public static int lib_sbb_sa_gn = 2131234715;

  public static int lib_sbb_sa_gp = 2131234716;

  public static int lib_sbb_sa_gr = 2131234717;

  public static int lib_sbb_sa_gw = 2131234718;

  public static int lib_sbb_sa_gx = 2131234719;

  public static int lib_sbb_sa_gz = 2131234720;

  public static int lib_sbb_sa_hi = 2131234721;

  public static int lib_sbb_sa_hk = 2131234722;

  public static int lib_sbb_sa_hl = 2131234723;

  public static int lib_sbb_sa_hn = 2131234724;

  public static int lib_sbb_sa_ht = 2131234725;

  public static int lib_sbb_sa_ii = 2131234726;

  public static int lib_sbb_sa_je = 2131234727;

  public static int lib_sbb_sa_ka = 2131234728;

  public static int lib_sbb_sa_kb = 2131234729;

  public static int lib_sbb_sa_kw = 2131234730;

  public static int lib_sbb_sa_lc = 2131234731;

  public static int lib_sbb_sa_le = 2131234732;

  /**
   * sa_location sits between sa_le and sa_me, at 2131234733, because "lo" sorts after "le".
   */
  public static int lib_sbb_sa_location = 2131234733;

  public static int lib_sbb_sa_me = 2131234734;

  public static int lib_sbb_sa_mf = 2131234735;

  public static int lib_sbb_sa_mi = 2131234736;

  public static int lib_sbb_sa_mo = 2131234737;

  public static int lib_sbb_sa_mp = 2131234738;

  public static int lib_sbb_sa_nf = 2131234739;

  public static int lib_sbb_sa_nj = 2131234740;

  public static int lib_sbb_sa_nv = 2131234741;

  public static int lib_sbb_sa_ob = 2131234742;

  public static int lib_sbb_sa_om = 2131234743;

  public static int lib_sbb_sa_p = 2131234744;

  public static int lib_sbb_sa_pa = 2131234745;

  public static int lib_sbb_sa_pf = 2131234746;

  public static int lib_sbb_sa_pg = 2131234747;

  public static int lib_sbb_sa_ph = 2131234748;

  public static int lib_sbb_sa_pl = 2131234749;

  public static int lib_sbb_sa_pr = 2131234750;

  public static int lib_sbb_sa_r = 2131234751;

  public static int lib_sbb_sa_ra = 2131234752;

  public static int lib_sbb_sa_rb = 2131234753;

  public static int lib_sbb_sa_rc = 2131234754;

  public static int lib_sbb_sa_re = 2131234755;

  /**
   * sa_reisegruppe falls between sa_re and sa_rn, at 2131234756, because it extends "re".
   */
  public static int lib_sbb_sa_reisegruppe = 2131234756;

  public static int lib_sbb_sa_rn = 2131234757;

  public static int lib_sbb_sa_rp = 2131234758;

  public static int lib_sbb_sa_rq = 2131234759;

  public static int lib_sbb_sa_rr = 2131234760;

  public static int lib_sbb_sa_rs = 2131234761;

  public static int lib_sbb_sa_rt = 2131234762;

  public static int lib_sbb_sa_ru = 2131234763;

  public static int lib_sbb_sa_rw = 2131234764;

  public static int lib_sbb_sa_ry = 2131234765;

  public static int lib_sbb_sa_rz = 2131234766;

  public static int lib_sbb_sa_s = 2131234767;

  public static int lib_sbb_sa_sa = 2131234768;

  public static int lib_sbb_sa_sb = 2131234769;

  public static int lib_sbb_sa_sc = 2131234770;

  public static int lib_sbb_sa_sd = 2131234771;

  /**
   * sa_seat and sa_seat_window fall between sa_sd and sa_sf, at 2131234772 and 2131234773; the
   * shorter name sorts first.
   */
  public static int lib_sbb_sa_seat = 2131234772;

  public static int lib_sbb_sa_seat_window = 2131234773;

  public static int lib_sbb_sa_sf = 2131234774;

  public static int lib_sbb_sa_sh = 2131234775;

  public static int lib_sbb_sa_sk = 2131234776;

  public static int lib_sbb_sa_sl = 2131234777;

  public static int lib_sbb_sa_sm = 2131234778;

  public static int lib_sbb_sa_sn = 2131234779;

  public static int lib_sbb_sa_sp = 2131234780;

  public static int lib_sbb_sa_sv = 2131234781;

  public static int lib_sbb_sa_sz = 2131234782;

  public static int lib_sbb_sa_ta = 2131234783;

  public static int lib_sbb_sa_tc = 2131234784;

  public static int lib_sbb_sa_td = 2131234785;

  public static int lib_sbb_sa_tf = 2131234786;

  public static int lib_sbb_sa_tg = 2131234787;

  public static int lib_sbb_sa_tk = 2131234788;

  public static int lib_sbb_sa_tn = 2131234789;

  public static int lib_sbb_sa_ts = 2131234790;

  public static int lib_sbb_sa_tt = 2131234791;

  public static int lib_sbb_sa_tx = 2131234792;

  public static int lib_sbb_sa_uk = 2131234793;

  public static int lib_sbb_sa_vb = 2131234794;

  public static int lib_sbb_sa_vc = 2131234795;

  public static int lib_sbb_sa_vi = 2131234796;

  public static int lib_sbb_sa_vk = 2131234797;

  public static int lib_sbb_sa_vl = 2131234798;

  public static int lib_sbb_sa_vn = 2131234799;

  public static int lib_sbb_sa_vo = 2131234800;

  public static int lib_sbb_sa_vp = 2131234801;

  public static int lib_sbb_sa_vr = 2131234802;

  public static int lib_sbb_sa_vs = 2131234803;

  public static int lib_sbb_sa_vt = 2131234804;

  public static int lib_sbb_sa_vx = 2131234805;

  public static int lib_sbb_sa_wb = 2131234806;

  public static int lib_sbb_sa_wc = 2131234807;

  public static int lib_sbb_sa_wf = 2131234808;

  public static int lib_sbb_sa_wl = 2131234809;

  public static int lib_sbb_sa_wr = 2131234810;

  public static int lib_sbb_sa_ws = 2131234811;

  public static int lib_sbb_sa_wt = 2131234812;

  public static int lib_sbb_sa_wv = 2131234813;

  /**
   * One-letter codes such as sa_b, sa_p, sa_r, sa_s, sa_x, sa_y and sa_z each come just before the
   * two-letter codes starting with the same letter, as sa_x at 2131234814 precedes sa_xp at
   * 2131234815.
   */
  public static int lib_sbb_sa_x = 2131234814;

  public static int lib_sbb_sa_xp = 2131234815;

  public static int lib_sbb_sa_xr = 2131234816;

  public static int lib_sbb_sa_xt = 2131234817;

  public static int lib_sbb_sa_xx = 2131234818;

  public static int lib_sbb_sa_y = 2131234819;

  public static int lib_sbb_sa_yb = 2131234820;

  public static int lib_sbb_sa_ym = 2131234821;

  public static int lib_sbb_sa_yt = 2131234822;

  public static int lib_sbb_sa_z = 2131234823;

  /**
   * Last sa_ field at 2131234824; 2131234824 − 2131234679 + 1 = 146 fields in the sa_ range.
   */
  public static int lib_sbb_sa_zm = 2131234824;

  /**
   * scooter_profile_sign_parking_small follows the sa_ range because "sa" sorts before "sc"; it is
   * a single field at 2131234825.
   */
  public static int lib_sbb_scooter_profile_sign_parking_small = 2131234825;

  public static int lib_sbb_shopping_bag_small = 2131234826;

  /**
   * Triple at 2131234827 to 2131234829, followed by sign_parking_small and the ski_lift block,
   * ordered "sho", "sig", "ski".
   */
  public static int lib_sbb_showers = 2131234827;

  public static int lib_sbb_showers_transparent = 2131234828;

  public static int lib_sbb_showers_transparent_only_light = 2131234829;

  public static int lib_sbb_sign_parking_small = 2131234830;

  /**
   * Left/right block of six, 2131234831 to 2131234836, with the right field three above the left.
   */
  public static int lib_sbb_ski_lift_left = 2131234831;

  public static int lib_sbb_ski_lift_left_transparent = 2131234832;

  public static int lib_sbb_ski_lift_left_transparent_only_light = 2131234833;

  public static int lib_sbb_ski_lift_right = 2131234834;

  public static int lib_sbb_ski_lift_right_transparent = 2131234835;

  public static int lib_sbb_ski_lift_right_transparent_only_light = 2131234836;

  /**
   * Numbered series of 100, 2131234837 to 2131234936; sl_47 = 2131234837 + 42 = 2131234879.
   */
  public static int lib_sbb_sl = 2131234837;

  public static int lib_sbb_sl_1 = 2131234838;

  public static int lib_sbb_sl_10 = 2131234839;

  public static int lib_sbb_sl_11 = 2131234840;

  public static int lib_sbb_sl_12 = 2131234841;

  public static int lib_sbb_sl_13 = 2131234842;

  public static int lib_sbb_sl_14 = 2131234843;

  public static int lib_sbb_sl_15 = 2131234844;

  public static int lib_sbb_sl_16 = 2131234845;

  public static int lib_sbb_sl_17 = 2131234846;

  public static int lib_sbb_sl_18 = 2131234847;

  public static int lib_sbb_sl_19 = 2131234848;

  public static int lib_sbb_sl_2 = 2131234849;

  public static int lib_sbb_sl_20 = 2131234850;

  public static int lib_sbb_sl_21 = 2131234851;

  public static int lib_sbb_sl_22 = 2131234852;

  public static int lib_sbb_sl_23 = 2131234853;

  public static int lib_sbb_sl_24 = 2131234854;

  public static int lib_sbb_sl_25 = 2131234855;

  public static int lib_sbb_sl_26 = 2131234856;

  public static int lib_sbb_sl_27 = 2131234857;

  public static int lib_sbb_sl_28 = 2131234858;

  public static int lib_sbb_sl_29 = 2131234859;

  public static int lib_sbb_sl_3 = 2131234860;

  public static int lib_sbb_sl_30 = 2131234861;

  public static int lib_sbb_sl_31 = 2131234862;

  public static int lib_sbb_sl_32 = 2131234863;

  public static int lib_sbb_sl_33 = 2131234864;

  public static int lib_sbb_sl_34 = 2131234865;

  public static int lib_sbb_sl_35 = 2131234866;

  public static int lib_sbb_sl_36 = 2131234867;

  public static int lib_sbb_sl_37 = 2131234868;

  public static int lib_sbb_sl_38 = 2131234869;

  public static int lib_sbb_sl_39 = 2131234870;

  public static int lib_sbb_sl_4 = 2131234871;

  public static int lib_sbb_sl_40 = 2131234872;

  public static int lib_sbb_sl_41 = 2131234873;

  public static int lib_sbb_sl_42 = 2131234874;

  public static int lib_sbb_sl_43 = 2131234875;

  public static int lib_sbb_sl_44 = 2131234876;

  public static int lib_sbb_sl_45 = 2131234877;

  public static int lib_sbb_sl_46 = 2131234878;

  public static int lib_sbb_sl_47 = 2131234879;

  public static int lib_sbb_sl_48 = 2131234880;

  public static int lib_sbb_sl_49 = 2131234881;

  public static int lib_sbb_sl_5 = 2131234882;

  public static int lib_sbb_sl_50 = 2131234883;

  public static int lib_sbb_sl_51 = 2131234884;

  public static int lib_sbb_sl_52 = 2131234885;

  public static int lib_sbb_sl_53 = 2131234886;

  public static int lib_sbb_sl_54 = 2131234887;

  public static int lib_sbb_sl_55 = 2131234888;

  public static int lib_sbb_sl_56 = 2131234889;

  public static int lib_sbb_sl_57 = 2131234890;

  public static int lib_sbb_sl_58 = 2131234891;

  public static int lib_sbb_sl_59 = 2131234892;

  public static int lib_sbb_sl_6 = 2131234893;

  public static int lib_sbb_sl_60 = 2131234894;

  public static int lib_sbb_sl_61 = 2131234895;

  public static int lib_sbb_sl_62 = 2131234896;

  public static int lib_sbb_sl_63 = 2131234897;

  public static int lib_sbb_sl_64 = 2131234898;

  public static int lib_sbb_sl_65 = 2131234899;

  public static int lib_sbb_sl_66 = 2131234900;

  public static int lib_sbb_sl_67 = 2131234901;

  public static int lib_sbb_sl_68 = 2131234902;

  public static int lib_sbb_sl_69 = 2131234903;

  public static int lib_sbb_sl_7 = 2131234904;

  public static int lib_sbb_sl_70 = 2131234905;

  public static int lib_sbb_sl_71 = 2131234906;

  public static int lib_sbb_sl_72 = 2131234907;

  public static int lib_sbb_sl_73 = 2131234908;

  public static int lib_sbb_sl_74 = 2131234909;

  public static int lib_sbb_sl_75 = 2131234910;

  public static int lib_sbb_sl_76 = 2131234911;

  public static int lib_sbb_sl_77 = 2131234912;

  public static int lib_sbb_sl_78 = 2131234913;

  public static int lib_sbb_sl_79 = 2131234914;

  public static int lib_sbb_sl_8 = 2131234915;

  public static int lib_sbb_sl_80 = 2131234916;

  public static int lib_sbb_sl_81 = 2131234917;

  public static int lib_sbb_sl_82 = 2131234918;

  public static int lib_sbb_sl_83 = 2131234919;

  public static int lib_sbb_sl_84 = 2131234920;

  public static int lib_sbb_sl_85 = 2131234921;

  public static int lib_sbb_sl_86 = 2131234922;

  public static int lib_sbb_sl_87 = 2131234923;

  public static int lib_sbb_sl_88 = 2131234924;

  public static int lib_sbb_sl_89 = 2131234925;

  public static int lib_sbb_sl_9 = 2131234926;

  public static int lib_sbb_sl_90 = 2131234927;

  public static int lib_sbb_sl_91 = 2131234928;

  public static int lib_sbb_sl_92 = 2131234929;

  public static int lib_sbb_sl_93 = 2131234930;

  public static int lib_sbb_sl_94 = 2131234931;

  public static int lib_sbb_sl_95 = 2131234932;

  public static int lib_sbb_sl_96 = 2131234933;

  public static int lib_sbb_sl_97 = 2131234934;

  public static int lib_sbb_sl_98 = 2131234935;

  public static int lib_sbb_sl_99 = 2131234936;

  /**
   * sledge_snowshoe_small follows sl_99 because "sl_" sorts before "sle"; it is a single field at
   * 2131234937.
   */
  public static int lib_sbb_sledge_snowshoe_small = 2131234937;

  /**
   * Base of a 199-field series running to 2131235136: sn, then sn_1 to sn_99, each with an
   * _only_light twin; sn itself has no twin. Fields are grouped in blocks of 22 per leading digit,
   * so block a starts at 2131234939 + 22 × (a − 1).
   */
  public static int lib_sbb_sn = 2131234938;

  /**
   * sn_1 is followed by sn_10, not by its own twin, because "sn_10" sorts before "sn_1_only_light"
   * (a digit sorts before '_').
   */
  public static int lib_sbb_sn_1 = 2131234939;

  public static int lib_sbb_sn_10 = 2131234940;

  public static int lib_sbb_sn_10_only_light = 2131234941;

  public static int lib_sbb_sn_11 = 2131234942;

  public static int lib_sbb_sn_11_only_light = 2131234943;

  public static int lib_sbb_sn_12 = 2131234944;

  public static int lib_sbb_sn_12_only_light = 2131234945;

  public static int lib_sbb_sn_13 = 2131234946;

  public static int lib_sbb_sn_13_only_light = 2131234947;

  public static int lib_sbb_sn_14 = 2131234948;

  public static int lib_sbb_sn_14_only_light = 2131234949;

  public static int lib_sbb_sn_15 = 2131234950;

  public static int lib_sbb_sn_15_only_light = 2131234951;

  public static int lib_sbb_sn_16 = 2131234952;

  public static int lib_sbb_sn_16_only_light = 2131234953;

  public static int lib_sbb_sn_17 = 2131234954;

  public static int lib_sbb_sn_17_only_light = 2131234955;

  public static int lib_sbb_sn_18 = 2131234956;

  public static int lib_sbb_sn_18_only_light = 2131234957;

  public static int lib_sbb_sn_19 = 2131234958;

  public static int lib_sbb_sn_19_only_light = 2131234959;

  /**
   * sn_1_only_light comes at 2131234960, 21 above sn_1, after all ten sn_1x pairs (2131234940 to
   * 2131234959).
   */
  public static int lib_sbb_sn_1_only_light = 2131234960;

  /**
   * Block for leading digit 2 starts here: sn_2 = 2131234939 + 22 = 2131234961, and sn_20 follows
   * directly at 2131234962.
   */
  public static int lib_sbb_sn_2 = 2131234961;

  public static int lib_sbb_sn_20 = 2131234962;

  public static int lib_sbb_sn_20_only_light = 2131234963;

  public static int lib_sbb_sn_21 = 2131234964;

  public static int lib_sbb_sn_21_only_light = 2131234965;

  public static int lib_sbb_sn_22 = 2131234966;

  public static int lib_sbb_sn_22_only_light = 2131234967;

  public static int lib_sbb_sn_23 = 2131234968;

  public static int lib_sbb_sn_23_only_light = 2131234969;

  public static int lib_sbb_sn_24 = 2131234970;

  public static int lib_sbb_sn_24_only_light = 2131234971;

  public static int lib_sbb_sn_25 = 2131234972;

  public static int lib_sbb_sn_25_only_light = 2131234973;

  public static int lib_sbb_sn_26 = 2131234974;

  public static int lib_sbb_sn_26_only_light = 2131234975;

  public static int lib_sbb_sn_27 = 2131234976;

  public static int lib_sbb_sn_27_only_light = 2131234977;

  public static int lib_sbb_sn_28 = 2131234978;

  public static int lib_sbb_sn_28_only_light = 2131234979;

  public static int lib_sbb_sn_29 = 2131234980;

  public static int lib_sbb_sn_29_only_light = 2131234981;

  public static int lib_sbb_sn_2_only_light = 2131234982;

  public static int lib_sbb_sn_3 = 2131234983;

  public static int lib_sbb_sn_30 = 2131234984;

  public static int lib_sbb_sn_30_only_light = 2131234985;

  public static int lib_sbb_sn_31 = 2131234986;

  public static int lib_sbb_sn_31_only_light = 2131234987;

  public static int lib_sbb_sn_32 = 2131234988;

  public static int lib_sbb_sn_32_only_light = 2131234989;

  public static int lib_sbb_sn_33 = 2131234990;

  public static int lib_sbb_sn_33_only_light = 2131234991;

  public static int lib_sbb_sn_34 = 2131234992;

  public static int lib_sbb_sn_34_only_light = 2131234993;

  public static int lib_sbb_sn_35 = 2131234994;

  public static int lib_sbb_sn_35_only_light = 2131234995;

  public static int lib_sbb_sn_36 = 2131234996;

  public static int lib_sbb_sn_36_only_light = 2131234997;

  public static int lib_sbb_sn_37 = 2131234998;

  public static int lib_sbb_sn_37_only_light = 2131234999;

  public static int lib_sbb_sn_38 = 2131235000;

  public static int lib_sbb_sn_38_only_light = 2131235001;

  public static int lib_sbb_sn_39 = 2131235002;

  public static int lib_sbb_sn_39_only_light = 2131235003;

  public static int lib_sbb_sn_3_only_light = 2131235004;

  public static int lib_sbb_sn_4 = 2131235005;

  public static int lib_sbb_sn_40 = 2131235006;

  public static int lib_sbb_sn_40_only_light = 2131235007;

  public static int lib_sbb_sn_41 = 2131235008;

  public static int lib_sbb_sn_41_only_light = 2131235009;

  public static int lib_sbb_sn_42 = 2131235010;

  public static int lib_sbb_sn_42_only_light = 2131235011;

  public static int lib_sbb_sn_43 = 2131235012;

  public static int lib_sbb_sn_43_only_light = 2131235013;

  public static int lib_sbb_sn_44 = 2131235014;

  public static int lib_sbb_sn_44_only_light = 2131235015;

  public static int lib_sbb_sn_45 = 2131235016;

  public static int lib_sbb_sn_45_only_light = 2131235017;

  public static int lib_sbb_sn_46 = 2131235018;

  public static int lib_sbb_sn_46_only_light = 2131235019;

  /**
   * Worked two-digit case: block 4 starts at 2131234939 + 66 = 2131235005 (sn_4), and sn_47 =
   * 2131235005 + 1 + 2 × 7 = 2131235020, with its twin at 2131235021.
   */
  public static int lib_sbb_sn_47 = 2131235020;

  public static int lib_sbb_sn_47_only_light = 2131235021;

  public static int lib_sbb_sn_48 = 2131235022;

  public static int lib_sbb_sn_48_only_light = 2131235023;

  public static int lib_sbb_sn_49 = 2131235024;

  public static int lib_sbb_sn_49_only_light = 2131235025;

  public static int lib_sbb_sn_4_only_light = 2131235026;

  public static int lib_sbb_sn_5 = 2131235027;

  public static int lib_sbb_sn_50 = 2131235028;

  public static int lib_sbb_sn_50_only_light = 2131235029;

  public static int lib_sbb_sn_51 = 2131235030;

  public static int lib_sbb_sn_51_only_light = 2131235031;

  public static int lib_sbb_sn_52 = 2131235032;

  public static int lib_sbb_sn_52_only_light = 2131235033;

  public static int lib_sbb_sn_53 = 2131235034;

  public static int lib_sbb_sn_53_only_light = 2131235035;

  public static int lib_sbb_sn_54 = 2131235036;

  public static int lib_sbb_sn_54_only_light = 2131235037;

  public static int lib_sbb_sn_55 = 2131235038;

  public static int lib_sbb_sn_55_only_light = 2131235039;

  public static int lib_sbb_sn_56 = 2131235040;

  public static int lib_sbb_sn_56_only_light = 2131235041;

  public static int lib_sbb_sn_57 = 2131235042;

  public static int lib_sbb_sn_57_only_light = 2131235043;

  public static int lib_sbb_sn_58 = 2131235044;

  public static int lib_sbb_sn_58_only_light = 2131235045;

  public static int lib_sbb_sn_59 = 2131235046;

  public static int lib_sbb_sn_59_only_light = 2131235047;

  public static int lib_sbb_sn_5_only_light = 2131235048;

  public static int lib_sbb_sn_6 = 2131235049;

  public static int lib_sbb_sn_60 = 2131235050;

  public static int lib_sbb_sn_60_only_light = 2131235051;

  public static int lib_sbb_sn_61 = 2131235052;

  public static int lib_sbb_sn_61_only_light = 2131235053;

  public static int lib_sbb_sn_62 = 2131235054;

  public static int lib_sbb_sn_62_only_light = 2131235055;

  public static int lib_sbb_sn_63 = 2131235056;

  public static int lib_sbb_sn_63_only_light = 2131235057;

  public static int lib_sbb_sn_64 = 2131235058;

  public static int lib_sbb_sn_64_only_light = 2131235059;

  public static int lib_sbb_sn_65 = 2131235060;

  public static int lib_sbb_sn_65_only_light = 2131235061;

  public static int lib_sbb_sn_66 = 2131235062;

  public static int lib_sbb_sn_66_only_light = 2131235063;

  public static int lib_sbb_sn_67 = 2131235064;

  public static int lib_sbb_sn_67_only_light = 2131235065;

  public static int lib_sbb_sn_68 = 2131235066;

  public static int lib_sbb_sn_68_only_light = 2131235067;

  public static int lib_sbb_sn_69 = 2131235068;

  public static int lib_sbb_sn_69_only_light = 2131235069;

  public static int lib_sbb_sn_6_only_light = 2131235070;

  public static int lib_sbb_sn_7 = 2131235071;

  public static int lib_sbb_sn_70 = 2131235072;

  public static int lib_sbb_sn_70_only_light = 2131235073;

  public static int lib_sbb_sn_71 = 2131235074;

  public static int lib_sbb_sn_71_only_light = 2131235075;

  public static int lib_sbb_sn_72 = 2131235076;

  public static int lib_sbb_sn_72_only_light = 2131235077;

  public static int lib_sbb_sn_73 = 2131235078;

  public static int lib_sbb_sn_73_only_light = 2131235079;

  public static int lib_sbb_sn_74 = 2131235080;

  public static int lib_sbb_sn_74_only_light = 2131235081;

  public static int lib_sbb_sn_75 = 2131235082;

  public static int lib_sbb_sn_75_only_light = 2131235083;

  public static int lib_sbb_sn_76 = 2131235084;

  public static int lib_sbb_sn_76_only_light = 2131235085;

  public static int lib_sbb_sn_77 = 2131235086;

  public static int lib_sbb_sn_77_only_light = 2131235087;

  public static int lib_sbb_sn_78 = 2131235088;

  public static int lib_sbb_sn_78_only_light = 2131235089;

  public static int lib_sbb_sn_79 = 2131235090;

  public static int lib_sbb_sn_79_only_light = 2131235091;

  public static int lib_sbb_sn_7_only_light = 2131235092;

  public static int lib_sbb_sn_8 = 2131235093;

  public static int lib_sbb_sn_80 = 2131235094;

  public static int lib_sbb_sn_80_only_light = 2131235095;

  public static int lib_sbb_sn_81 = 2131235096;

  public static int lib_sbb_sn_81_only_light = 2131235097;

  public static int lib_sbb_sn_82 = 2131235098;

  public static int lib_sbb_sn_82_only_light = 2131235099;

  public static int lib_sbb_sn_83 = 2131235100;

  public static int lib_sbb_sn_83_only_light = 2131235101;

  public static int lib_sbb_sn_84 = 2131235102;

  public static int lib_sbb_sn_84_only_light = 2131235103;

  public static int lib_sbb_sn_85 = 2131235104;

  public static int lib_sbb_sn_85_only_light = 2131235105;

  public static int lib_sbb_sn_86 = 2131235106;

  public static int lib_sbb_sn_86_only_light = 2131235107;

  public static int lib_sbb_sn_87 = 2131235108;

  public static int lib_sbb_sn_87_only_light = 2131235109;

  public static int lib_sbb_sn_88 = 2131235110;

  public static int lib_sbb_sn_88_only_light = 2131235111;

  public static int lib_sbb_sn_89 = 2131235112;

  public static int lib_sbb_sn_89_only_light = 2131235113;

  public static int lib_sbb_sn_8_only_light = 2131235114;

  public static int lib_sbb_sn_9 = 2131235115;

  public static int lib_sbb_sn_90 = 2131235116;

  public static int lib_sbb_sn_90_only_light = 2131235117;

  public static int lib_sbb_sn_91 = 2131235118;

  public static int lib_sbb_sn_91_only_light = 2131235119;

  public static int lib_sbb_sn_92 = 2131235120;

  public static int lib_sbb_sn_92_only_light = 2131235121;

  public static int lib_sbb_sn_93 = 2131235122;

  public static int lib_sbb_sn_93_only_light = 2131235123;

  public static int lib_sbb_sn_94 = 2131235124;

  public static int lib_sbb_sn_94_only_light = 2131235125;

  public static int lib_sbb_sn_95 = 2131235126;

  public static int lib_sbb_sn_95_only_light = 2131235127;

  public static int lib_sbb_sn_96 = 2131235128;

  public static int lib_sbb_sn_96_only_light = 2131235129;

  public static int lib_sbb_sn_97 = 2131235130;

  public static int lib_sbb_sn_97_only_light = 2131235131;

  public static int lib_sbb_sn_98 = 2131235132;

  public static int lib_sbb_sn_98_only_light = 2131235133;

  public static int lib_sbb_sn_99 = 2131235134;

  public static int lib_sbb_sn_99_only_light = 2131235135;

  /**
   * Last sn field: block 9 starts at 2131234939 + 176 = 2131235115 and its closing twin
   * sn_9_only_light sits 21 above, at 2131235136.
   */
  public static int lib_sbb_sn_9_only_light = 2131235136;

  /**
   * Triple at 2131235137 to 2131235139; "soap" follows the sn range because 'n' precedes 'o'.
   */
  public static int lib_sbb_soap = 2131235137;

  public static int lib_sbb_soap_transparent = 2131235138;

  public static int lib_sbb_soap_transparent_only_light = 2131235139;

  public static int lib_sbb_soccer_ball_small = 2131235140;

  /**
   * Twelve fields laid out like escalator and ramp: value = 2131235141 + 6 × vertical + 3 × side +
   * variant. up_left gives 2131235141 + 6 = 2131235147.
   */
  public static int lib_sbb_stairs_down_left = 2131235141;

  public static int lib_sbb_stairs_down_left_transparent = 2131235142;

  public static int lib_sbb_stairs_down_left_transparent_only_light = 2131235143;

  public static int lib_sbb_stairs_down_right = 2131235144;

  public static int lib_sbb_stairs_down_right_transparent = 2131235145;

  public static int lib_sbb_stairs_down_right_transparent_only_light = 2131235146;

  public static int lib_sbb_stairs_up_left = 2131235147;

  public static int lib_sbb_stairs_up_left_transparent = 2131235148;

  public static int lib_sbb_stairs_up_left_transparent_only_light = 2131235149;

  public static int lib_sbb_stairs_up_right = 2131235150;

  public static int lib_sbb_stairs_up_right_transparent = 2131235151;

  public static int lib_sbb_stairs_up_right_transparent_only_light = 2131235152;

  /**
   * suitcase_question_mark_small (2131235153) precedes suitcase_small (2131235154) because 'q'
   * precedes 's'.
   */
  public static int lib_sbb_suitcase_question_mark_small = 2131235153;

  public static int lib_sbb_suitcase_small = 2131235154;

  /**
   * taxi_profile_small sorts between the two sides, so taxi_right is 2131235159, four above
   * taxi_left at 2131235155.
   */
  public static int lib_sbb_taxi_left = 2131235155;

  public static int lib_sbb_taxi_left_transparent = 2131235156;

  public static int lib_sbb_taxi_left_transparent_only_light = 2131235157;

  public static int lib_sbb_taxi_profile_small = 2131235158;

  public static int lib_sbb_taxi_right = 2131235159;

  public static int lib_sbb_taxi_right_transparent = 2131235160;

  public static int lib_sbb_taxi_right_transparent_only_light = 2131235161;

  /**
   * ter and tgv are lone fields at 2131235162 and 2131235163, placed by their letters 'e' and 'g'
   * after "ta".
   */
  public static int lib_sbb_ter = 2131235162;

  public static int lib_sbb_tgv = 2131235163;

  /**
   * The four ticket_ fields (2131235164 to 2131235167) precede tickets_class_small (2131235168)
   * because '_' has a lower character code than 's'.
   */
  public static int lib_sbb_ticket_day_small = 2131235164;

  public static int lib_sbb_ticket_machine_small = 2131235165;

  public static int lib_sbb_ticket_parking_small = 2131235166;

  public static int lib_sbb_ticket_route_small = 2131235167;

  public static int lib_sbb_tickets_class_small = 2131235168;

  /**
   * Triple at 2131235169 to 2131235171; "toilet_seat" precedes "toilet_small" because 'e' precedes
   * 'm'.
   */
  public static int lib_sbb_toilet_seat_cleaner = 2131235169;

  public static int lib_sbb_toilet_seat_cleaner_transparent = 2131235170;

  public static int lib_sbb_toilet_seat_cleaner_transparent_only_light = 2131235171;

  /**
   * toilet_small (2131235172) comes before the toilets triple (2131235173 to 2131235175) because
   * '_' sorts before 's'.
   */
  public static int lib_sbb_toilet_small = 2131235172;

  public static int lib_sbb_toilets = 2131235173;

  public static int lib_sbb_toilets_transparent = 2131235174;

  public static int lib_sbb_toilets_transparent_only_light = 2131235175;

  /**
   * train and tram each form a left/right block of six, 2131235176 to 2131235181 and 2131235182 to
   * 2131235187; "trai" precedes "tram".
   */
  public static int lib_sbb_train_left = 2131235176;

  public static int lib_sbb_train_left_transparent = 2131235177;

  public static int lib_sbb_train_left_transparent_only_light = 2131235178;

  public static int lib_sbb_train_right = 2131235179;

  public static int lib_sbb_train_right_transparent = 2131235180;

  public static int lib_sbb_train_right_transparent_only_light = 2131235181;

  public static int lib_sbb_tram_left = 2131235182;

  public static int lib_sbb_tram_left_transparent = 2131235183;

  public static int lib_sbb_tram_left_transparent_only_light = 2131235184;

  public static int lib_sbb_tram_right = 2131235185;

  public static int lib_sbb_tram_right_transparent = 2131235186;

  public static int lib_sbb_tram_right_transparent_only_light = 2131235187;

  public static int lib_sbb_tree_small = 2131235188;

  /**
   * Left/right block of six, 2131235189 to 2131235194, after tree_small because 'e' precedes 'u'.
   */
  public static int lib_sbb_truck_left = 2131235189;

  public static int lib_sbb_truck_left_transparent = 2131235190;

  public static int lib_sbb_truck_left_transparent_only_light = 2131235191;

  public static int lib_sbb_truck_right = 2131235192;

  public static int lib_sbb_truck_right_transparent = 2131235193;

  public static int lib_sbb_truck_right_transparent_only_light = 2131235194;

  public static int lib_sbb_urinal = 2131235195;

  public static int lib_sbb_urinal_transparent = 2131235196;

  public static int lib_sbb_urinal_transparent_only_light = 2131235197;

  public static int lib_sbb_user_hat_small = 2131235198;

  /**
   * Four levels, each followed by a _high_contrast twin, ordered alphabetically as high, low,
   * medium, none, not by level; values run 2131235199 to 2131235206, so the plain level fields sit
   * at odd offsets 0, 2, 4, 6 from high.
   */
  public static int lib_sbb_utilization_high = 2131235199;

  /**
   * The twin follows its base directly because the base name is a prefix of it: high at
   * 2131235199, high_high_contrast at 2131235200.
   */
  public static int lib_sbb_utilization_high_high_contrast = 2131235200;

  public static int lib_sbb_utilization_low = 2131235201;

  public static int lib_sbb_utilization_low_high_contrast = 2131235202;

  public static int lib_sbb_utilization_medium = 2131235203;

  public static int lib_sbb_utilization_medium_high_contrast = 2131235204;

  public static int lib_sbb_utilization_none = 2131235205;

  public static int lib_sbb_utilization_none_high_contrast = 2131235206;

  public static int lib_sbb_vae = 2131235207;

  /**
   * Four vnext_ fields, 2131235208 to 2131235211, in text order of the word after the stem.
   */
  public static int lib_sbb_vnext_geschlossener_wagen = 2131235208;

  public static int lib_sbb_vnext_kein_durchgang = 2131235209;

  public static int lib_sbb_vnext_lokomotive = 2131235210;

  public static int lib_sbb_vnext_richtung = 2131235211;

  public static int lib_sbb_waiting_room_small = 2131235212;

  public static int lib_sbb_waves_ladder_small = 2131235213;

  /**
   * Final triple, 2131235214 to 2131235216; "wc" sorts after "waves" because 'c' follows 'a'.
   */
  public static int lib_sbb_wc_with_support_aids = 2131235214;

  public static int lib_sbb_wc_with_support_aids_transparent = 2131235215;

  /**
   * Highest value. 2131235216 − 2131233471 = 1745, so with one step per field the class holds 1746
   * fields. Every value stays below Integer.MAX_VALUE (2147483647), so all of them fit in int as
   * positive numbers and compare in declaration order.
   */
  public static int lib_sbb_wc_with_support_aids_transparent_only_light = 2131235216;
}
