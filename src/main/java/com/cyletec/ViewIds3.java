/*
 * Holds a flat table of named int values that other code reads by field name, as in
 * ViewIds3.button. No method, constructor or logic is declared, so the only flow is a caller
 * reading a field. The class keeps no state beyond the fields, and none of them depends on
 * another. The fields form two runs. The first, long run is ordered by name, and its values climb
 * as the names advance. A shorter trailing run, with deeper indentation, holds values that sit
 * between neighbours of the first run.
 */
package com.cyletec;

/**
 * Declared abstract with no subclass or instance members, so nothing is meant to be built with
 * new; callers reach every field statically through the class name. Because the body is only field
 * initializers, loading the class runs those assignments in textual order. No initializer reads
 * another field, so moving, adding or removing a line changes no other field's value.
 */
public abstract class ViewIds3
{
   /**
    * The fields are static but not final, so they are not compile-time constants. Each caller
    * reads the stored value at run time instead of having it copied into its own code. One
    * consequence is that these names cannot serve as case labels in a switch statement, which
    * demands constant expressions; a caller must compare with if and else instead. Any class may
    * also assign a new value, and later reads see that value.
    */
   public static int BOTTOM_END = 2131361793;
   public static int BOTTOM_START = 2131361794;
   /**
    * Values here are not packed densely. BOTTOM_START holds 2131361794 and NO_DEBUG holds
    * 2131361798, so 2131361795 through 2131361797 match no field in this class. Code that maps a
    * number back to a name by scanning these fields must be ready for a value with no name. It
    * must not assume that every number between two neighbours has a field.
    */
   public static int NO_DEBUG = 2131361798;
   public static int SHOW_ALL = 2131361800;
   public static int SHOW_PATH = 2131361801;
   public static int SHOW_PROGRESS = 2131361802;
   /**
    * Names beginning with capitals come first, and their values are lower than those of the
    * lowercase names that follow. This matches character-code order, where A to Z (65 to 90)
    * precede a to z (97 to 122). TOP_START holds 2131361805, while the next field, above, holds
    * 2131361831. Inserting a new capitalised name therefore belongs in this leading group if the
    * ordering is to be kept.
    */
   public static int TOP_END = 2131361804;
   public static int TOP_START = 2131361805;
   /**
    * The lowercase run starts here. A value gap separates it from the capitalised group:
    * 2131361805 for TOP_START versus 2131361831 for above, a difference of 26. No shown code
    * computes one group's values from the other's, so the gap has no effect on lookups by name.
    */
   public static int above = 2131361831;
   public static int accelerate = 2131361832;
   public static int accessibilityActionButtons = 2131361836;
   public static int accessibilityIcon = 2131361837;
   public static int accessibilityOverlay = 2131361838;
   public static int accessibilityText = 2131361839;
   public static int accessibility_action_clickable_span = 2131361840;
   /**
    * The numbered custom-action fields are ordered by their text, not by their numeric suffix.
    * Suffix 0 holds 2131361841, suffix 1 holds 2131361842, suffix 10 holds 2131361843, and suffix
    * 2 holds only 2131361853. Code that derives the field for action n as
    * accessibility_custom_action_0 plus n gets the wrong field. For n = 2 that sum is 2131361843,
    * which is the value of suffix 10, not suffix 2.
    */
   public static int accessibility_custom_action_0 = 2131361841;
   public static int accessibility_custom_action_1 = 2131361842;
   /**
    * Suffixes 10 through 19 fill 2131361843 to 2131361852 because the character 1 followed by a
    * digit sorts before the character 2. Mapping an index to one of these fields therefore needs
    * an explicit lookup, such as an array listing suffixes 0 to 31 in numeric order. Offset
    * arithmetic from any single field in this block does not work.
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
   /**
    * Suffix 2 holds 2131361853 and sits after suffix 19. Following the same text order, suffix 3
    * (2131361864) comes after suffixes 20 to 29, and suffix 4 (2131361867) after 30 and 31. The 32
    * fields from 0 to 31 cover the contiguous range 2131361841 to 2131361872, one value each, so
    * the block as a whole has no holes even though its order is not numeric.
    */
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
   public static int action = 2131361889;
   /**
    * Three names share the stem action and hold consecutive values. actionDown is 2131361891,
    * actionDownUp is 2131361892 and actionUp is 2131361893. The shorter name precedes its
    * extension, and D (68) precedes U (85). The bare name action holds 2131361889, two below
    * actionDown, so it is not adjacent.
    */
   public static int actionDown = 2131361891;
   public static int actionDownUp = 2131361892;
   public static int actionUp = 2131361893;
   /**
    * The underscore (character 95) sorts after every capital and before every lowercase letter.
    * The action_ fields therefore follow actionUp at 2131361893 and run from 2131361894 to
    * 2131361910. The plain plural actions lands next at 2131361911, because s (115) sorts after
    * the underscore. Similar spellings in different styles name different fields and hold
    * different values.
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
   public static int activationButton = 2131361912;
   public static int activity_chooser_view_content = 2131361914;
   public static int add = 2131361916;
   public static int addCouponButton = 2131361920;
   public static int addCreditCardButton = 2131361921;
   public static int addInternationalTravelcardButton = 2131361926;
   public static int addPaymentMethod = 2131361928;
   public static int addPaymentMethodHeader = 2131361930;
   public static int addToTripsLayout = 2131361932;
   public static int addTravelCardButton = 2131361933;
   public static int addTravelerButton = 2131361934;
   /**
    * The same character order puts add_fare_network_travelcard_button at 2131361935, just after
    * addTravelerButton at 2131361934, because T (84) precedes the underscore. Both spellings are
    * distinct fields with distinct values. Picking the wrong style still compiles, so a typo in
    * style points a caller at a different value with no error.
    */
   public static int add_fare_network_travelcard_button = 2131361935;
   public static int additionalInfos = 2131361936;
   public static int adjust_height = 2131361938;
   public static int adjust_width = 2131361939;
   public static int adsContainer = 2131361940;
   public static int adsText = 2131361941;
   public static int advance = 2131361943;
   public static int agb_no_connection = 2131361946;
   public static int agb_refresh = 2131361947;
   public static int agb_scrollview = 2131361948;
   public static int agb_webview = 2131361949;
   public static int aisleSeatIcon = 2131361954;
   public static int aisleSeatItem = 2131361955;
   public static int aisleSeatNumbers = 2131361956;
   public static int alertTitle = 2131361958;
   public static int aligned = 2131361960;
   public static int allStates = 2131361962;
   public static int alternativeClose = 2131361967;
   public static int alternativeConnectionFlapChevron = 2131361969;
   public static int alternativeConnectionFlapContent = 2131361970;
   public static int alternativeConnectionFlapIcon = 2131361971;
   public static int alternativeConnectionFlapTitle = 2131361972;
   public static int androidx_compose_ui_view_composition_context = 2131361986;
   public static int animateToEnd = 2131361988;
   public static int animateToStart = 2131361989;
   public static int animation = 2131361991;
   public static int animationContainer = 2131361992;
   public static int antiClockwise = 2131361993;
   public static int anticipate = 2131361994;
   public static int arc = 2131361998;
   public static int arrivalDelayText = 2131362000;
   public static int arrivalTimeText = 2131362001;
   public static int arrow = 2131362002;
   public static int arrow1 = 2131362003;
   public static int arrow2 = 2131362004;
   public static int asConfigured = 2131362005;
   public static int ascending = 2131362006;
   public static int async = 2131362008;
   public static int attachmentTitle = 2131362010;
   public static int auto = 2131362011;
   public static int autoComplete = 2131362012;
   public static int autoCompleteToEnd = 2131362013;
   public static int autoCompleteToStart = 2131362014;
   public static int autoHide = 2131362015;
   public static int autoLimit = 2131362016;
   public static int auto_clear_focus_behavior_tag = 2131362017;
   public static int autofill_inline_suggestion_end_icon = 2131362018;
   public static int autofill_inline_suggestion_start_icon = 2131362019;
   public static int autofill_inline_suggestion_subtitle = 2131362020;
   public static int autofill_inline_suggestion_title = 2131362021;
   public static int availableCreditCards = 2131362025;
   public static int availableCreditCardsHeader = 2131362026;
   public static int availableSpace = 2131362027;
   public static int axisRelative = 2131362028;
   /**
    * The eight fields with two numeric suffixes form a row-major grid of two rows and four columns
    * starting at 2131362031. For the values as listed, the field with suffixes r and c holds
    * 2131362031 + 4 × r + c. For example, suffixes 1 and 3 give 2131362031 + 4 + 3 = 2131362038,
    * which matches the field declared. This holds only while the values stay as written here.
    */
   public static int b2b_0_0 = 2131362031;
   public static int b2b_0_1 = 2131362032;
   public static int b2b_0_2 = 2131362033;
   public static int b2b_0_3 = 2131362034;
   public static int b2b_1_0 = 2131362035;
   public static int b2b_1_1 = 2131362036;
   public static int b2b_1_2 = 2131362037;
   public static int b2b_1_3 = 2131362038;
   /**
    * The four single-suffix fields that follow are consecutive, from 2131362039 for suffix 0 to
    * 2131362042 for suffix 3. Index arithmetic from suffix 0 works for n from 0 to 3. They begin
    * right after the last grid entry, 2131362038, so this block and the grid above together fill
    * 2131362031 to 2131362042 without a hole.
    */
   public static int b2c_0 = 2131362039;
   public static int b2c_1 = 2131362040;
   public static int b2c_2 = 2131362041;
   public static int b2c_3 = 2131362042;
   public static int back = 2131362043;
   public static int background = 2131362048;
   public static int backgroundView = 2131362049;
   public static int badgeMiddleLine = 2131362050;
   public static int badgeText = 2131362051;
   public static int badgeTextWrapper = 2131362052;
   public static int barcode_image = 2131362074;
   public static int barcode_image_container = 2131362075;
   public static int barrier = 2131362076;
   public static int baseCardNumber = 2131362077;
   public static int baseline = 2131362079;
   public static int bedIcon = 2131362081;
   public static int bedItem = 2131362082;
   public static int bedNumbers = 2131362083;
   public static int below = 2131362086;
   public static int berthIcon = 2131362088;
   public static int berthItem = 2131362089;
   public static int berthNumbers = 2131362090;
   public static int bestChoice = 2131362091;
   public static int bicycleIcon = 2131362093;
   public static int bicycleItem = 2131362094;
   public static int bicycleNumbers = 2131362095;
   public static int big = 2131362096;
   public static int bike = 2131362099;
   public static int bikeIcon = 2131362101;
   public static int billingPeriodLabel = 2131362103;
   public static int birthdateTextInput = 2131362106;
   public static int birthdayGender = 2131362107;
   public static int blocking = 2131362108;
   public static int bonusLevelActiveLabel = 2131362110;
   public static int bonusLevelLabel = 2131362111;
   public static int bonusLevelPercentage = 2131362112;
   public static int bottom = 2131362114;
   public static int bottomCreditCard = 2131362117;
   public static int bottomSheet = 2131362122;
   public static int bottomSpace = 2131362126;
   public static int bottomSpaceBarrier = 2131362127;
   public static int bottom_to_top = 2131362129;
   public static int bounce = 2131362130;
   public static int browser_actions_header_text = 2131362134;
   public static int browser_actions_menu_item_icon = 2131362135;
   public static int browser_actions_menu_item_text = 2131362136;
   public static int browser_actions_menu_items = 2131362137;
   public static int browser_actions_menu_view = 2131362138;
   /**
    * The button, buttonBig, buttonPanel and button_min_width fields hold 2131362152, 2131362153,
    * 2131362156 and 2131362160. Neighbouring names can have gaps of several values between them,
    * so no field's value should be assumed equal to its predecessor plus one. Only a direct read
    * of the named field gives its value.
    */
   public static int button = 2131362152;
   public static int buttonBig = 2131362153;
   public static int buttonPanel = 2131362156;
   public static int button_min_width = 2131362160;
   public static int calendarTable = 2131362166;
   public static int callMeasure = 2131362167;
   public static int cancel = 2131362168;
   public static int cancel_button = 2131362171;
   public static int cardGradient = 2131362173;
   public static int cardPiggyBank = 2131362174;
   public static int card_content = 2131362175;
   public static int card_customer_image = 2131362176;
   public static int card_qrcode = 2131362181;
   public static int card_qrcode_error = 2131362182;
   public static int cardview = 2131362183;
   public static int carryVelocity = 2131362184;
   public static int center = 2131362188;
   public static int centerCrop = 2131362189;
   public static int centerInside = 2131362190;
   public static int center_guideline = 2131362193;
   public static int chain = 2131362196;
   public static int chain2 = 2131362197;
   public static int changeSubscriptionModel = 2131362202;
   public static int checkbox = 2131362205;
   public static int checked = 2131362206;
   public static int chevron = 2131362215;
   public static int chooseFareNetworkContainer = 2131362218;
   public static int chooseFareNetworkDropDownPicker = 2131362219;
   public static int chooseOffers = 2131362220;
   public static int chronometer = 2131362227;
   public static int circle_center = 2131362233;
   public static int classView = 2131362235;
   public static int clearTextButton = 2131362237;
   public static int clear_text = 2131362238;
   public static int clockFace = 2131362241;
   /**
    * The three clock-hand fields hold consecutive values, 2131362242 for hours, 2131362243 for
    * minutes and 2131362244 for seconds. Here text order and the natural order of the units happen
    * to agree, because H, M and S are already alphabetical. clockFace, at 2131362241, sits
    * directly before them, so the four values are contiguous.
    */
   public static int clockHandHours = 2131362242;
   public static int clockHandMinutes = 2131362243;
   public static int clockHandSeconds = 2131362244;
   public static int clockwise = 2131362245;
   public static int close = 2131362246;
   public static int closest = 2131362256;
   public static int clusterIndicator = 2131362257;
   /**
    * This group breaks the Icon, Item, Numbers pattern seen elsewhere. coachIcon is 2131362258 and
    * coachItem is 2131362259, but the next field, coachNumber, is 2131362262, three above
    * coachItem, and its name is singular. Code that derives the third member of such a group as
    * the icon's value plus two would get 2131362260 here, which no field in this class holds.
    */
   public static int coachIcon = 2131362258;
   public static int coachItem = 2131362259;
   public static int coachNumber = 2131362262;
   public static int cockpitClock = 2131362265;
   public static int cockpitLiveBadge = 2131362270;
   public static int cockpitMetadata = 2131362272;
   public static int cockpitTitle = 2131362274;
   public static int cockpitTitleAndClockBarrier = 2131362275;
   public static int cockpitTransportDirection = 2131362276;
   public static int cockpitTransportIdentifier = 2131362277;
   public static int coil3_request_manager = 2131362278;
   public static int coil_request_data = 2131362279;
   public static int collapsedCommutingRouteSummary = 2131362281;
   public static int collapsedContent = 2131362282;
   public static int collapsedLoadingIndicator = 2131362284;
   public static int collapsedMainHeader = 2131362285;
   public static int collapsedMainLine = 2131362286;
   public static int collapsedStatusMessage = 2131362287;
   public static int collapsedStickyHeader = 2131362288;
   public static int collapsedStickyHeaderSpace = 2131362289;
   public static int collapsedTimetableChange = 2131362290;
   public static int collapsedTimetableChangeSpace = 2131362291;
   public static int collapsedTimetableChangeSpace2 = 2131362292;
   /**
    * The commute_ fields, from 2131362300 to 2131362305, precede the commutingRoute fields, which
    * start at 2131362306. In the text commute versus commuti, e (101) sorts before i (105). The
    * six underscore-style fields are consecutive, so commute_connection_image plus k reaches each
    * of the six for k from 0 to 5.
    */
   public static int commute_connection_image = 2131362300;
   public static int commute_connections_empty = 2131362301;
   public static int commute_connections_header = 2131362302;
   public static int commute_connections_list = 2131362303;
   public static int commute_from = 2131362304;
   public static int commute_to = 2131362305;
   public static int commutingRouteDays = 2131362306;
   public static int commutingRouteSummary = 2131362307;
   public static int commutingRouteSummaryShimmer = 2131362308;
   public static int commutingRoutesList = 2131362310;
   public static int composeContent = 2131362312;
   public static int compose_prefetch_scheduler = 2131362313;
   public static int compose_view_saveable_id_tag = 2131362314;
   public static int compress = 2131362315;
   public static int confirm_button = 2131362317;
   public static int confirmation = 2131362318;
   public static int confirmationText = 2131362320;
   public static int connectionArrivalDateNotToday = 2131362323;
   public static int connectionArrivalStation = 2131362324;
   public static int connectionArrivalTime = 2131362325;
   public static int connectionContent = 2131362328;
   public static int connectionDate = 2131362329;
   /**
    * Each connection field is a separate value even where names overlap: connectionDate is
    * 2131362329 and connectionDateTimeAndDuration is 2131362330. A shorter name sorts immediately
    * before a longer one it prefixes, so such pairs often end up adjacent. A caller should still
    * read the named field rather than adding one to the shorter name's value.
    */
   public static int connectionDateTimeAndDuration = 2131362330;
   public static int connectionDepartureStation = 2131362331;
   public static int connectionDepartureTime = 2131362332;
   public static int connectionDestinationTime = 2131362333;
   public static int connectionDuration = 2131362335;
   public static int connectionExpiredLayout = 2131362337;
   public static int connectionFirstClassLabel = 2131362338;
   public static int connectionFirstClassLabelShimmer = 2131362339;
   public static int connectionFirstClassPrice = 2131362340;
   public static int connectionFirstClassPriceGroupShimmer = 2131362341;
   public static int connectionFirstClassPriceLabel = 2131362342;
   public static int connectionInfos = 2131362345;
   public static int connectionLegend = 2131362346;
   public static int connectionOccupancy = 2131362347;
   public static int connectionPearlCord = 2131362348;
   public static int connectionRealtimeInfoContainer = 2131362349;
   public static int connectionSecondClassLabel = 2131362351;
   public static int connectionSecondClassLabelShimmer = 2131362352;
   public static int connectionSecondClassPrice = 2131362353;
   public static int connectionSecondClassPriceGroupShimmer = 2131362354;
   public static int connectionSecondClassPriceLabel = 2131362355;
   public static int connectionSummary = 2131362357;
   public static int connectionTicketLeft = 2131362359;
   public static int connectionTicketRight = 2131362360;
   public static int connectionTicketTop = 2131362361;
   public static int connectionTransportSummation = 2131362364;
   public static int constraint = 2131362377;
   public static int consume_window_insets_tag = 2131362378;
   public static int contactButton = 2131362379;
   public static int container = 2131362385;
   public static int containerAndToolbarLayout = 2131362386;
   public static int content = 2131362387;
   public static int contentContainer = 2131362391;
   public static int contentFragment = 2131362392;
   public static int contentFrame = 2131362393;
   public static int contentPanel = 2131362394;
   public static int contentScrollView = 2131362395;
   public static int contentView = 2131362396;
   public static int contiguous = 2131362402;
   public static int continueButton = 2131362404;
   public static int continuousVelocity = 2131362405;
   public static int contractStateLabel = 2131362406;
   public static int controls_shadow = 2131362408;
   public static int controls_wrapper = 2131362409;
   public static int coordinator = 2131362416;
   public static int cos = 2131362419;
   public static int count = 2131362422;
   public static int counter = 2131362423;
   public static int counterclockwise = 2131362424;
   public static int coupons = 2131362427;
   public static int cradle = 2131362429;
   /**
    * Camel-case credit-card fields come before the underscore-style ones.
    * creditCardValidityDateInputField is 2131362437 and credit_card_cvv_autofill_dummy is
    * 2131362438, because C (67) sorts below the underscore. The all-lowercase creditcard lands
    * after credit_cards_container (2131362460) at 2131362461, since the underscore (95) sorts
    * below c (99). Three spellings of one stem therefore live in three separate spots of the
    * table.
    */
   public static int creditCardCVVInputField = 2131362430;
   public static int creditCardImage = 2131362431;
   public static int creditCardInputFields = 2131362432;
   public static int creditCardName = 2131362433;
   public static int creditCardNumberInputField = 2131362434;
   public static int creditCardScreenContent = 2131362435;
   public static int creditCardValidityDateInputField = 2131362437;
   public static int credit_card_cvv_autofill_dummy = 2131362438;
   public static int credit_card_cvv_container = 2131362439;
   public static int credit_card_cvv_input = 2131362440;
   public static int credit_card_cvv_optional_text = 2131362441;
   public static int credit_card_cvv_text = 2131362442;
   public static int credit_card_date_autofill_dummy = 2131362443;
   public static int credit_card_date_input = 2131362444;
   public static int credit_card_date_text = 2131362445;
   public static int credit_card_dcc_card_currency_container = 2131362446;
   public static int credit_card_dcc_currencies_container = 2131362447;
   public static int credit_card_dcc_merchant_currency_container = 2131362448;
   public static int credit_card_dcc_option_amount_text = 2131362449;
   public static int credit_card_dcc_option_background = 2131362450;
   public static int credit_card_dcc_option_currency_text = 2131362451;
   public static int credit_card_dcc_option_selected_iv = 2131362452;
   public static int credit_card_dcc_pay_button = 2131362453;
   public static int credit_card_dcc_rate_text = 2131362454;
   public static int credit_card_logo_message = 2131362455;
   public static int credit_card_logos = 2131362456;
   public static int credit_card_number = 2131362457;
   public static int credit_card_number_autofill_dummy = 2131362458;
   public static int credit_card_number_input = 2131362459;
   public static int credit_cards_container = 2131362460;
   public static int creditcard = 2131362461;
   public static int currency = 2131362462;
   public static int currentState = 2131362464;
   public static int custom = 2131362465;
   public static int customPanel = 2131362467;
   public static int customerNumber = 2131362473;
   public static int customerNumberLabel = 2131362474;
   public static int customer_image = 2131362475;
   public static int cut = 2131362476;
   public static int cvvInfoButton = 2131362477;
   public static int dark = 2131362478;
   public static int datePicker = 2131362491;
   public static int datePickerDone = 2131362492;
   public static int dateText = 2131362497;
   public static int dateTimeContainer = 2131362498;
   public static int dateTimePicker = 2131362499;
   public static int dateTimePickerDone = 2131362500;
   public static int dateTimePickerDoneStatusBox = 2131362501;
   public static int date_picker_actions = 2131362503;
   /**
    * Calendar and time names are scattered by text order, not by the size of the unit. day is
    * 2131362504 and dayPicker 2131362508, while hourPicker is 2131362955, minutePicker 2131363263,
    * monthPicker 2131363271 and yearPicker 2131364799. Picking a picker by unit rank therefore
    * needs an explicit table. Adding a fixed stride to any one of them does not work.
    */
   public static int day = 2131362504;
   public static int dayPicker = 2131362508;
   public static int dayView = 2131362515;
   public static int days = 2131362517;
   public static int daysText = 2131362518;
   public static int decelerate = 2131362521;
   public static int decelerateAndComplete = 2131362522;
   public static int decor_content_parent = 2131362524;
   public static int default_activity_button = 2131362525;
   public static int delete = 2131362527;
   public static int deleteButton = 2131362530;
   public static int deleteCotraveler = 2131362531;
   public static int deltaRelative = 2131362536;
   public static int depDestSuggestionRecycler = 2131362538;
   public static int depDestSwitchButton = 2131362539;
   public static int departureDelayText = 2131362545;
   public static int departureInput = 2131362547;
   public static int departureTimeText = 2131362555;
   public static int descending = 2131362559;
   public static int description = 2131362560;
   public static int design_bottom_sheet = 2131362562;
   public static int design_menu_item_action_area = 2131362563;
   public static int design_menu_item_action_area_stub = 2131362564;
   public static int design_menu_item_text = 2131362565;
   public static int design_navigation_view = 2131362566;
   public static int destinationInput = 2131362570;
   public static int details = 2131362573;
   public static int dialog_button = 2131362584;
   public static int directionText = 2131362591;
   public static int disjoint = 2131362614;
   public static int divider = 2131362617;
   public static int dog = 2131362622;
   /**
    * The drag fields are mostly consecutive. dragAnticlockwise and dragClockwise are 2131362629
    * and 2131362630, and dragDown and dragEnd are 2131362631 and 2131362632. dragLeft then jumps
    * to 2131362634, skipping 2131362633, after which dragRight, dragStart and dragUp follow as
    * 2131362635 to 2131362637. A scan by value between these bounds meets one number with no
    * field.
    */
   public static int dragAnticlockwise = 2131362629;
   public static int dragClockwise = 2131362630;
   public static int dragDown = 2131362631;
   public static int dragEnd = 2131362632;
   public static int dragLeft = 2131362634;
   public static int dragRight = 2131362635;
   public static int dragStart = 2131362636;
   public static int dragUp = 2131362637;
   public static int dropdown_menu = 2131362639;
   public static int durationBarrier = 2131362644;
   public static int durationHeading = 2131362645;
   public static int durationPicker = 2131362646;
   public static int durationStartAnchor = 2131362647;
   public static int durationText = 2131362648;
   public static int durationTextBlocker = 2131362649;
   public static int dynamicModulesPageIndicator = 2131362654;
   public static int easeIn = 2131362657;
   public static int easeInOut = 2131362658;
   public static int easeOut = 2131362659;
   public static int east = 2131362660;
   public static int easyRide = 2131362661;
   public static int easyRideIcon = 2131362663;
   public static int easyride_type = 2131362671;
   public static int edge = 2131362672;
   public static int editButton = 2131362673;
   public static int editIcon = 2131362677;
   public static int editPaymentMethods = 2131362678;
   public static int editText = 2131362680;
   public static int edit_query = 2131362683;
   public static int edit_text_id = 2131362684;
   public static int elastic = 2131362685;
   public static int embed = 2131362690;
   public static int emptyView = 2131362699;
   public static int end = 2131362700;
   public static int endImageButton = 2131362701;
   public static int endToStart = 2131362702;
   public static int entireSpace = 2131362706;
   /**
    * error is 2131362707, but the next field errorCode is 2131362712, five higher. The
    * error-related names in this stretch share a prefix yet hold values with varying gaps, from
    * errorRetry (2131362722) to errorViewContainer (2131362726). Reverse lookup by value should
    * match exact numbers only. It must not treat a range between two fields as belonging to either
    * one.
    */
   public static int error = 2131362707;
   public static int errorCode = 2131362712;
   public static int errorImage = 2131362718;
   public static int errorMessage = 2131362720;
   public static int errorRetry = 2131362722;
   public static int errorText = 2131362723;
   public static int errorTitle = 2131362724;
   public static int errorView = 2131362725;
   public static int errorViewContainer = 2131362726;
   public static int escape = 2131362727;
   public static int eventDescription = 2131362728;
   public static int eventIcon = 2131362729;
   public static int expandIcon = 2131362732;
   public static int expand_activities_button = 2131362735;
   public static int expandedContent = 2131362737;
   public static int expandedContentGuideline = 2131362738;
   public static int expanded_menu = 2131362739;
   public static int exploreTagsContainer = 2131362742;
   public static int exploreTagsContainerFlow = 2131362743;
   public static int externalLink = 2131362755;
   public static int externalUrlButton = 2131362756;
   public static int fade = 2131362757;
   public static int fancy_tab_badge_priority = 2131362759;
   public static int fancy_tab_warning_removable = 2131362760;
   public static int fareNetworkInfoText = 2131362761;
   public static int fareNetworkTravelCardsList = 2131362762;
   public static int favoriteIcon = 2131362764;
   public static int fill = 2131362772;
   public static int filled = 2131362775;
   public static int filterEnabled = 2131362780;
   public static int fingerprint_container = 2131362786;
   public static int fingerprint_description = 2131362787;
   public static int fingerprint_dialog_layout = 2131362788;
   public static int fingerprint_error = 2131362789;
   public static int fingerprint_icon = 2131362790;
   public static int fingerprint_status = 2131362791;
   public static int fingerprint_subtitle = 2131362792;
   public static int first = 2131362794;
   public static int firstClassIcon = 2131362796;
   public static int firstClassLabel = 2131362797;
   public static int firstConnectionRealtimeInfoIcon = 2131362798;
   public static int firstMonth = 2131362800;
   public static int firstNameTextInput = 2131362801;
   public static int firstname = 2131362802;
   public static int fitCenter = 2131362803;
   public static int fitEnd = 2131362804;
   public static int fitStart = 2131362805;
   public static int fitXY = 2131362807;
   public static int fixed = 2131362808;
   public static int flip = 2131362809;
   public static int floating = 2131362810;
   public static int flow = 2131362814;
   public static int footer = 2131362815;
   public static int footer_datatrans_label = 2131362816;
   public static int footer_lock_icon = 2131362818;
   public static int footpathEndDuration = 2131362819;
   public static int footpathEndIcon = 2131362820;
   public static int footpathStartDuration = 2131362821;
   public static int footpathStartIcon = 2131362822;
   public static int foreground = 2131362823;
   public static int foregroundView = 2131362824;
   public static int forever = 2131362825;
   public static int fragmentContainer = 2131362828;
   public static int fragment_container_view_tag = 2131362829;
   /**
    * The seven weekday fields are spread over the table by text order: friday 2131362832, monday
    * 2131363269, saturday 2131363828, sunday 2131364160, thursday 2131364273, tuesday 2131364561,
    * wednesday 2131364777. Sorted by value they run Friday, Monday, Saturday, Sunday, Thursday,
    * Tuesday, Wednesday. Converting a day-of-week index to one of these values therefore needs an
    * explicit seven-entry mapping.
    */
   public static int friday = 2131362832;
   public static int from = 2131362833;
   public static int front = 2131362837;
   public static int frost = 2131362838;
   public static int fullscreenErrorView = 2131362839;
   public static int fullscreen_header = 2131362840;
   public static int furtherInformationHeader = 2131362841;
   public static int ghost_view = 2131362860;
   public static int ghost_view_holder = 2131362861;
   public static int gone = 2131362863;
   public static int gotoAccount = 2131362868;
   public static int gotoAccountButton = 2131362869;
   public static int gotoAccountSecondary = 2131362870;
   public static int groupContainer = 2131362880;
   public static int groupContent = 2131362881;
   public static int group_divider = 2131362883;
   public static int guideline = 2131362897;
   public static int header = 2131362901;
   public static int headerBarrier = 2131362902;
   public static int headerContent = 2131362905;
   public static int headerDepartureTimeText = 2131362907;
   public static int headerDestinationTimeText = 2131362908;
   public static int headerDurationText = 2131362910;
   public static int headerText = 2131362917;
   public static int headerTitle = 2131362920;
   public static int header_background_view = 2131362924;
   public static int header_title = 2131362927;
   public static int hidden = 2131362932;
   public static int hide_graphics_layer_in_inspector_tag = 2131362934;
   public static int hide_ime_id = 2131362935;
   public static int hide_in_inspector_tag = 2131362936;
   public static int hint = 2131362943;
   public static int home = 2131362948;
   public static int homeIcon = 2131362950;
   public static int honorRequest = 2131362951;
   public static int horizontal = 2131362952;
   public static int horizontalScroll = 2131362953;
   public static int horizontal_only = 2131362954;
   public static int hourPicker = 2131362955;
   public static int icon = 2131362967;
   public static int iconDeparture = 2131362968;
   public static int iconDepartureImageView = 2131362969;
   public static int iconDepartureLoadingView = 2131362970;
   public static int iconDestination = 2131362971;
   public static int iconDestinationImageView = 2131362972;
   public static int iconDestinationLoadingView = 2131362973;
   public static int iconImage = 2131362974;
   public static int iconMargin = 2131362975;
   public static int icon_frame = 2131362976;
   public static int icon_group = 2131362977;
   public static int icon_only = 2131362978;
   public static int idInput = 2131362979;
   public static int ignore = 2131362981;
   public static int ignoreRequest = 2131362982;
   /**
    * image is 2131362985, image1 is 2131362986 and image2 is 2131362987, so here the numbered
    * names happen to follow their base name by one and two. The very next field, imageView, is
    * 2131362989, which shows that this run of three is not padded to a fixed stride.
    */
   public static int image = 2131362985;
   public static int image1 = 2131362986;
   public static int image2 = 2131362987;
   public static int imageView = 2131362989;
   public static int image_view_crop = 2131362990;
   public static int image_view_logo = 2131362991;
   public static int image_view_state_aspect_ratio = 2131362992;
   public static int image_view_state_rotate = 2131362993;
   public static int image_view_state_scale = 2131362994;
   public static int immediateStop = 2131362995;
   public static int included = 2131362999;
   public static int indeterminate = 2131363000;
   public static int info = 2131363001;
   public static int infoText = 2131363006;
   public static int info_border = 2131363007;
   public static int info_fragment_container = 2131363008;
   public static int info_icon = 2131363009;
   public static int info_ok = 2131363010;
   public static int info_text = 2131363011;
   public static int information = 2131363012;
   public static int infosAndOffersLoadingIndicator = 2131363015;
   public static int infosAndOffersPrivacy = 2131363016;
   public static int infosAndOffersSwitch = 2131363017;
   public static int infowindow_description = 2131363019;
   public static int infowindow_title = 2131363020;
   public static int initialHint = 2131363021;
   public static int innerContainer = 2131363022;
   public static int innerFrame = 2131363023;
   public static int inputFieldBarrier = 2131363024;
   public static int input_container = 2131363027;
   public static int inspection_slot_table_set = 2131363028;
   public static int internationalTravelCardsList = 2131363032;
   public static int internationalTravelcardHeader = 2131363033;
   public static int internationalTravelcardList = 2131363034;
   public static int invisible = 2131363035;
   public static int invisibleTimeText = 2131363036;
   public static int invoice = 2131363037;
   public static int inward = 2131363039;
   /**
    * The four ipv_reservation fields are consecutive: header_outward 2131363054, header_return
    * 2131363055, leg_outward 2131363056 and leg_return 2131363057. Text order places both headers
    * before both legs, so the value of a leg is not its header plus one. The outward header plus
    * two gives the outward leg, and the return header plus two gives the return leg.
    */
   public static int ipv_reservation_header_outward = 2131363054;
   public static int ipv_reservation_header_return = 2131363055;
   public static int ipv_reservation_leg_outward = 2131363056;
   public static int ipv_reservation_leg_return = 2131363057;
   public static int italic = 2131363059;
   public static int itemConnectionOverviewConnectionBackgroundLeft = 2131363061;
   public static int itemConnectionOverviewConnectionBackgroundRight = 2131363062;
   public static int itemConnectionOverviewErrorCode = 2131363063;
   public static int itemConnectionOverviewErrorText = 2131363064;
   public static int itemConnectionOverviewErrorTitle = 2131363065;
   public static int itemFahrplanneuVonNachLocationIcon = 2131363066;
   public static int itemFahrplanneuVonNachLocationLoadingIcon = 2131363067;
   public static int itemFahrplanneuVonNachLocationText = 2131363068;
   public static int itemIcon = 2131363069;
   public static int itemLoading = 2131363070;
   public static int itemText = 2131363071;
   /**
    * The ten item fields with suffixes 0 to 9 hold 2131363072 through 2131363081 in step with the
    * suffix. Unlike the accessibility custom actions, suffixes stop at 9, so text order and
    * numeric order agree. item_0 plus n yields item n for n from 0 to 9, as the values stand.
    */
   public static int item_0 = 2131363072;
   public static int item_1 = 2131363073;
   public static int item_2 = 2131363074;
   public static int item_3 = 2131363075;
   public static int item_4 = 2131363076;
   public static int item_5 = 2131363077;
   public static int item_6 = 2131363078;
   public static int item_7 = 2131363079;
   public static int item_8 = 2131363080;
   public static int item_9 = 2131363081;
   public static int item_fahrplanneu_overview_loading = 2131363084;
   public static int item_touch_helper_previous_elevation = 2131363089;
   public static int jumpToEnd = 2131363107;
   public static int jumpToStart = 2131363108;
   public static int klarna_payment_view = 2131363109;
   public static int label = 2131363110;
   public static int labeled = 2131363111;
   public static int large = 2131363120;
   public static int lastNameTextInput = 2131363121;
   public static int lastname = 2131363123;
   public static int layout = 2131363124;
   public static int layout_aspect_ratio = 2131363125;
   public static int layout_rotate_wheel = 2131363126;
   public static int layout_scale_wheel = 2131363127;
   public static int lazyLoadingBar = 2131363128;
   /**
    * Three fields spell one idea in different styles and hold different values: left is
    * 2131363129, leftToRight is 2131363132 and left_to_right is 2131363133. Java names are
    * case-sensitive, so each is a separate field. Using one where another is expected compiles
    * without complaint but compares against a different number.
    */
   public static int left = 2131363129;
   public static int leftGuideline = 2131363130;
   public static int leftSpacer = 2131363131;
   public static int leftToRight = 2131363132;
   public static int left_to_right = 2131363133;
   public static int legacy = 2131363138;
   public static int legendContainer = 2131363141;
   public static int legendTitle = 2131363142;
   public static int leit_poi_direction = 2131363145;
   public static int leit_poi_label = 2131363146;
   public static int leit_poi_stroke_l = 2131363147;
   public static int leit_poi_stroke_r = 2131363148;
   public static int leit_poi_type = 2131363149;
   public static int licensePlate = 2131363151;
   public static int light = 2131363156;
   /**
    * line1 holds 2131363157 and line3 holds 2131363158, so the numbers in the names are not
    * offsets. Adding 2 to line1's value gives 2131363159, which is the value of linear, not line3.
    * Any code that walks numbered fields must read each field by name.
    */
   public static int line1 = 2131363157;
   public static int line3 = 2131363158;
   public static int linear = 2131363159;
   public static int link = 2131363160;
   public static int linkButton = 2131363161;
   public static int list = 2131363162;
   public static int listItemContainer = 2131363163;
   public static int listMode = 2131363164;
   public static int list_item = 2131363165;
   public static int liveBadgeIndicator = 2131363171;
   public static int liveBadgeLabel = 2131363172;
   public static int llDots = 2131363173;
   public static int loading = 2131363175;
   public static int loadingAccessibilityLoadMore = 2131363176;
   public static int loadingBox = 2131363178;
   public static int loadingIndicator = 2131363179;
   public static int loadingProgressBar = 2131363180;
   public static int loadingView = 2131363181;
   public static int locationText = 2131363191;
   public static int loginButton = 2131363193;
   public static int logo = 2131363194;
   public static int m3_side_sheet = 2131363201;
   /**
    * mNumber is 2131363202 and mNumberLabel 2131363203, and both sort before mainHeader at
    * 2131363206. The capital N (78) in the name is lower than the a (97) of main. The same rule
    * places sNumber at 2131363822, before saturday at 2131363828.
    */
   public static int mNumber = 2131363202;
   public static int mNumberLabel = 2131363203;
   public static int mainHeader = 2131363206;
   public static int mainLine = 2131363207;
   public static int mainLineContainer = 2131363208;
   public static int mainLineRadioButton = 2131363209;
   public static int main_layout = 2131363212;
   /**
    * mainline, at 2131363215, differs from mainLine, at 2131363207, only in the case of one
    * letter. It sorts after main_layout (2131363212) because l (108) follows the underscore. The
    * two are unrelated values, so a caller must match the exact case used where the value is
    * consumed.
    */
   public static int mainline = 2131363215;
   public static int manageFareNetworks = 2131363216;
   public static int manually_type = 2131363217;
   public static int marketResearchCheckbox = 2131363223;
   public static int marquee = 2131363225;
   public static int masked = 2131363226;
   public static int match_constraint = 2131363227;
   public static int match_parent = 2131363228;
   /**
    * The material_ fields form a contiguous run from 2131363230 to 2131363250 whose order follows
    * the text of each name. The _clock_ entries come first, then the _hour_, _label, _minute_ and
    * _timepicker_ entries, ending with material_value_index at 2131363249 and matrix at
    * 2131363250. An index into this run depends only on name order, not on any visual order of the
    * widgets.
    */
   public static int material_clock_display = 2131363230;
   public static int material_clock_display_and_toggle = 2131363231;
   public static int material_clock_face = 2131363232;
   public static int material_clock_hand = 2131363233;
   public static int material_clock_level = 2131363234;
   public static int material_clock_period_am_button = 2131363235;
   public static int material_clock_period_pm_button = 2131363236;
   public static int material_clock_period_toggle = 2131363237;
   public static int material_hour_text_input = 2131363238;
   public static int material_hour_tv = 2131363239;
   public static int material_label = 2131363240;
   public static int material_minute_text_input = 2131363241;
   public static int material_minute_tv = 2131363242;
   public static int material_textinput_timepicker = 2131363243;
   public static int material_timepicker_cancel_button = 2131363244;
   public static int material_timepicker_container = 2131363245;
   public static int material_timepicker_mode_button = 2131363246;
   public static int material_timepicker_ok_button = 2131363247;
   public static int material_timepicker_view = 2131363248;
   public static int material_value_index = 2131363249;
   public static int matrix = 2131363250;
   public static int medium = 2131363252;
   public static int menu_crop = 2131363253;
   public static int menu_loader = 2131363254;
   public static int message = 2131363255;
   public static int middle = 2131363258;
   public static int middleCreditCard = 2131363259;
   public static int minHeight = 2131363260;
   public static int mini = 2131363261;
   public static int minus = 2131363262;
   public static int minutePicker = 2131363263;
   public static int monday = 2131363269;
   public static int monthPicker = 2131363271;
   public static int month_grid = 2131363272;
   public static int month_navigation_bar = 2131363273;
   public static int month_navigation_fragment_toggle = 2131363274;
   public static int month_navigation_next = 2131363275;
   public static int month_navigation_previous = 2131363276;
   public static int month_title = 2131363277;
   public static int moreOptions = 2131363278;
   public static int moreOptionsIcon = 2131363279;
   public static int motion_base = 2131363280;
   /**
    * The mtrl_ fields fill 2131363282 to 2131363303 one value per field: eight calendar entries,
    * then card, child, internal, motion, picker and view entries. Insertion in the middle of this
    * run would shift nothing here, since each value is written out literally. It would only break
    * code, if any, that counts positions within the run.
    */
   public static int mtrl_calendar_day_selector_frame = 2131363282;
   public static int mtrl_calendar_days_of_week = 2131363283;
   public static int mtrl_calendar_frame = 2131363284;
   public static int mtrl_calendar_main_pane = 2131363285;
   public static int mtrl_calendar_months = 2131363286;
   public static int mtrl_calendar_selection_frame = 2131363287;
   public static int mtrl_calendar_text_input_frame = 2131363288;
   public static int mtrl_calendar_year_selector_frame = 2131363289;
   public static int mtrl_card_checked_layer_id = 2131363290;
   public static int mtrl_child_content_container = 2131363291;
   public static int mtrl_internal_children_alpha_tag = 2131363292;
   public static int mtrl_motion_snapshot_view = 2131363293;
   public static int mtrl_picker_fullscreen = 2131363294;
   public static int mtrl_picker_header = 2131363295;
   public static int mtrl_picker_header_selection_text = 2131363296;
   public static int mtrl_picker_header_title_and_selection = 2131363297;
   public static int mtrl_picker_header_toggle = 2131363298;
   public static int mtrl_picker_text_input_date = 2131363299;
   public static int mtrl_picker_text_input_range_end = 2131363300;
   public static int mtrl_picker_text_input_range_start = 2131363301;
   public static int mtrl_picker_title_text = 2131363302;
   public static int mtrl_view_tag_bottom_padding = 2131363303;
   public static int multiply = 2131363305;
   public static int myRideMarketingBannerIcon = 2131363313;
   public static int myRideMarketingBannerShapeBottom = 2131363314;
   public static int myRideMarketingBannerShapeTop = 2131363315;
   public static int myRideMarketingBannerText = 2131363316;
   public static int myRideMarketingBannerTitle = 2131363317;
   public static int myRidePriceLabel = 2131363318;
   public static int myRideSubscriptionTypeIcon = 2131363320;
   public static int myRideSubscriptionTypeLabel = 2131363321;
   public static int navContainer = 2131363331;
   public static int navContainerGroup = 2131363332;
   public static int navigationBarPadding = 2131363333;
   public static int navigation_bar_item_active_indicator_view = 2131363334;
   public static int navigation_bar_item_content_container = 2131363335;
   public static int navigation_bar_item_icon_container = 2131363336;
   public static int navigation_bar_item_icon_view = 2131363337;
   public static int navigation_bar_item_inner_content_container = 2131363338;
   public static int navigation_bar_item_labels_group = 2131363339;
   public static int navigation_bar_item_large_label_view = 2131363340;
   public static int navigation_bar_item_small_label_view = 2131363341;
   public static int navigation_header_container = 2131363342;
   public static int navigation_menu_subheader_label = 2131363343;
   public static int negative = 2131363344;
   public static int neutral = 2131363345;
   public static int never = 2131363346;
   public static int neverCompleteToEnd = 2131363347;
   public static int neverCompleteToStart = 2131363348;
   public static int next = 2131363350;
   public static int nextTicket = 2131363351;
   public static int next_button = 2131363352;
   public static int nightModeFrame = 2131363353;
   public static int noPassage = 2131363355;
   public static int noState = 2131363357;
   public static int none = 2131363358;
   public static int normal = 2131363359;
   public static int normalPrice = 2131363361;
   public static int normalPriceLabel = 2131363362;
   /**
    * Compass names are ordered by text, not by bearing. east is 2131362660, north 2131363363,
    * south 2131364056 and west 2131364779. Mapping a heading in degrees to one of these fields
    * needs an explicit table; rotating through them by adding a constant does not line up with any
    * field.
    */
   public static int north = 2131363363;
   public static int notification = 2131363364;
   public static int notification_background = 2131363368;
   public static int notification_main_column = 2131363369;
   public static int notification_main_column_container = 2131363370;
   public static int np__numberpicker_input = 2131363374;
   public static int numberChangeText = 2131363375;
   public static int occupancy = 2131363383;
   public static int occupancyBarrier = 2131363384;
   public static int occupancyView = 2131363385;
   /**
    * The four oevg fields are consecutive from 2131363386 for suffix 0 to 2131363389 for suffix 3.
    * oevg_0 plus n reaches suffix n for n from 0 to 3. They sit directly before off at 2131363390,
    * so an off-by-one past suffix 3 lands on that unrelated field rather than on a gap.
    */
   public static int oevg_0 = 2131363386;
   public static int oevg_1 = 2131363387;
   public static int oevg_2 = 2131363388;
   public static int oevg_3 = 2131363389;
   public static int off = 2131363390;
   public static int off_disabled = 2131363391;
   public static int offersDivider = 2131363395;
   public static int offline_dialog_advertiser_name = 2131363397;
   public static int offline_dialog_image = 2131363398;
   public static int offline_dialog_text = 2131363399;
   public static int on = 2131363400;
   public static int on_attach_state_change_listener = 2131363402;
   public static int on_disabled = 2131363403;
   public static int onboardingButtonOk = 2131363405;
   public static int onboardingStep1 = 2131363407;
   public static int onboardingStep1Shadow = 2131363408;
   public static int onboardingStep2 = 2131363409;
   /**
    * The open_search_ fields occupy 2131363414 to 2131363430 in text order. The three bar entries
    * come first, because b (98) precedes v (118), then the fourteen view entries.
    * open_search_view_root at 2131363424 sits in the middle, ordered by its name rather than by
    * where it stands among the views it names.
    */
   public static int open_search_bar_placeholder_text_view = 2131363414;
   public static int open_search_bar_text_view = 2131363415;
   public static int open_search_bar_text_view_container = 2131363416;
   public static int open_search_view_background = 2131363417;
   public static int open_search_view_clear_button = 2131363418;
   public static int open_search_view_content_container = 2131363419;
   public static int open_search_view_divider = 2131363420;
   public static int open_search_view_dummy_toolbar = 2131363421;
   public static int open_search_view_edit_text = 2131363422;
   public static int open_search_view_header_container = 2131363423;
   public static int open_search_view_root = 2131363424;
   public static int open_search_view_scrim = 2131363425;
   public static int open_search_view_search_prefix = 2131363426;
   public static int open_search_view_status_bar_spacer = 2131363427;
   public static int open_search_view_text_container = 2131363428;
   public static int open_search_view_toolbar = 2131363429;
   public static int open_search_view_toolbar_container = 2131363430;
   public static int optionDivider = 2131363431;
   public static int optionName = 2131363432;
   public static int optionalName = 2131363434;
   public static int options = 2131363435;
   public static int optionsButton = 2131363436;
   public static int optionsContainer = 2131363437;
   /**
    * outline holds 2131363543, while the field before it, optionsContainer, holds 2131363437. No
    * field in this class holds any of the 105 values between them. A value-to-name lookup over
    * this class finds nothing for numbers in that band and must return its own not-found result.
    */
   public static int outline = 2131363543;
   public static int outward = 2131363544;
   public static int overshoot = 2131363550;
   public static int packed = 2131363551;
   public static int pageIndicator = 2131363552;
   public static int pager = 2131363553;
   public static int parallax = 2131363554;
   public static int parent = 2131363555;
   public static int parentPanel = 2131363556;
   public static int parentRelative = 2131363557;
   public static int parent_matrix = 2131363564;
   public static int password_toggle = 2131363570;
   public static int path = 2131363571;
   public static int pathRelative = 2131363572;
   public static int paused_icon = 2131363573;
   public static int pay_button = 2131363574;
   public static int pay_with_google_pay_button = 2131363577;
   public static int pay_with_google_pay_text_bottom = 2131363578;
   public static int pay_with_google_pay_text_top = 2131363579;
   public static int paymentMethodIcon = 2131363582;
   public static int paymentMethodInfo = 2131363583;
   public static int paymentMethodText = 2131363584;
   public static int paymentMethods = 2131363586;
   public static int pearlCoordViewAnchor = 2131363596;
   public static int pearlCord = 2131363597;
   public static int pearlCordContainer = 2131363598;
   public static int pearlCordGuideline = 2131363599;
   public static int percent = 2131363601;
   public static int person = 2131363603;
   public static int personalOffersCheckbox = 2131363606;
   public static int pin = 2131363610;
   public static int placeholder_text_field_clear = 2131363611;
   public static int placeholder_text_field_edit = 2131363612;
   public static int placeholder_text_field_hint = 2131363613;
   public static int plannedTripGroup = 2131363615;
   public static int platformText = 2131363620;
   public static int plus = 2131363621;
   public static int position = 2131363623;
   public static int positive = 2131363624;
   public static int postLayout = 2131363625;
   public static int postfinance = 2131363626;
   public static int preferences_detail = 2131363627;
   public static int preferences_header = 2131363628;
   public static int preferences_sliding_pane_layout = 2131363630;
   public static int pressed = 2131363631;
   public static int prevTicket = 2131363632;
   public static int previewImage = 2131363633;
   public static int price = 2131363638;
   public static int priceBackground = 2131363639;
   public static int priceCurrency = 2131363642;
   public static int priceGroup = 2131363643;
   public static int priceNumber = 2131363644;
   public static int priceReductionIndicator = 2131363645;
   public static int priceTagFrom = 2131363646;
   public static int priceTagSpace = 2131363647;
   public static int priceTagSpecial = 2131363648;
   public static int priceUnavailableIcon = 2131363651;
   public static int price_total = 2131363652;
   public static int profileFullName = 2131363662;
   public static int profileIcon = 2131363663;
   public static int profileWrapper = 2131363666;
   public static int progressBar = 2131363667;
   public static int progress_circular = 2131363669;
   public static int progress_horizontal = 2131363671;
   public static int progressbar = 2131363672;
   public static int purchaseAvailableLayout = 2131363673;
   public static int purchaseNotAvailableLayout = 2131363677;
   /**
    * qrCode is 2131363685, qrCodeTextOverlay 2131363686, qrcode 2131363687, qrcode_error
    * 2131363688 and qrcode_image 2131363689. The camel-case pair sorts first because C (67)
    * precedes c (99). These are five separate values, so mixing the qrCode and qrcode spellings in
    * calling code refers to different entries.
    */
   public static int qrCode = 2131363685;
   public static int qrCodeTextOverlay = 2131363686;
   public static int qrcode = 2131363687;
   public static int qrcode_error = 2131363688;
   public static int qrcode_image = 2131363689;
   public static int radial = 2131363696;
   public static int radio = 2131363697;
   public static int radioButton = 2131363698;
   /**
    * The radioButton fields run from 2131363698 upward in text order, so numbered options do not
    * appear in numeric sequence. radioButtonGA1 is 2131363702 and radioButtonGA2 2131363703, yet
    * 2131363701 between ChildCo and GA1 belongs to no field. A loop stepping by one from
    * radioButton meets that hole.
    */
   public static int radioButtonAllZones = 2131363699;
   public static int radioButtonChildCo = 2131363700;
   public static int radioButtonGA1 = 2131363702;
   public static int radioButtonGA2 = 2131363703;
   public static int radioButtonHalfFare = 2131363704;
   public static int radioButtonJunior = 2131363705;
   public static int radioButtonNoTravelCard = 2131363707;
   public static int radioButtonSingleZones = 2131363708;
   public static int realTimeInfoText = 2131363713;
   public static int realTimeInfoTitle = 2131363714;
   public static int realTimeLinksContainer = 2131363715;
   public static int realTimeLinksTitle = 2131363716;
   public static int realTimeMessageChevron = 2131363717;
   public static int realTimeMessageDivider = 2131363718;
   public static int realTimeMessageIcon = 2131363719;
   public static int realTimeMessageSummary = 2131363720;
   public static int realtimeBarrier = 2131363721;
   public static int realtimeIcon = 2131363722;
   public static int realtimeText = 2131363723;
   public static int reason = 2131363724;
   public static int rectangles = 2131363726;
   public static int recyclerBackground = 2131363727;
   /**
    * recyclerView is 2131363728 and recycler_view is 2131363730, two apart, with no field at
    * 2131363729. A similar pair appears further down: scrollView is 2131363856 and scrollview
    * 2131363861. In each pair the field must be chosen by exact spelling, since the values differ.
    */
   public static int recyclerView = 2131363728;
   public static int recycler_view = 2131363730;
   public static int refillNow = 2131363734;
   public static int refresh = 2131363735;
   public static int refreshButton = 2131363736;
   public static int refundPrice = 2131363742;
   public static int refundState = 2131363746;
   public static int regionContainer = 2131363751;
   public static int regionImage = 2131363752;
   public static int regionText = 2131363753;
   public static int regionTextHint = 2131363754;
   public static int regionalTravelcardHeader = 2131363755;
   public static int reka = 2131363758;
   public static int remainingCredit = 2131363760;
   public static int removeAttachment = 2131363761;
   public static int removeButton = 2131363762;
   public static int report_drawn = 2131363765;
   public static int reservationContainerWrapper = 2131363768;
   public static int reservationFlow = 2131363770;
   public static int reservationGroup = 2131363771;
   public static int reservationInfo = 2131363772;
   public static int reservationTitle = 2131363777;
   /**
    * The reservation group fields step by three per group. A header holds 2131363779 + 3 × g for
    * group g, and item i of that group holds the header plus 1 + i. For group 1, item 1 that gives
    * 2131363779 + 3 + 1 + 1 = 2131363784, matching the field declared. The formula covers groups 0
    * and 1 and items 0 and 1 only.
    */
   public static int reservation_group0_header = 2131363779;
   public static int reservation_group0_item0 = 2131363780;
   public static int reservation_group0_item1 = 2131363781;
   public static int reservation_group1_header = 2131363782;
   public static int reservation_group1_item0 = 2131363783;
   public static int reservation_group1_item1 = 2131363784;
   public static int reservationsDivider = 2131363787;
   public static int restart = 2131363793;
   public static int retreat = 2131363794;
   public static int retryBarrier = 2131363795;
   public static int retryButtonWithLabel = 2131363796;
   public static int reverse = 2131363803;
   public static int reverseSawtooth = 2131363804;
   public static int right = 2131363805;
   public static int rightGuideline = 2131363806;
   public static int rightSpacer = 2131363807;
   public static int rightToLeft = 2131363808;
   public static int right_icon = 2131363809;
   public static int right_side = 2131363810;
   public static int right_to_left = 2131363811;
   public static int rotate_scroll_wheel = 2131363812;
   public static int rounded = 2131363813;
   public static int route = 2131363814;
   public static int row_index_key = 2131363815;
   public static int sNumber = 2131363822;
   public static int sNumberLabel = 2131363823;
   public static int saturday = 2131363828;
   public static int saveButton = 2131363829;
   public static int save_non_transition_alpha = 2131363832;
   public static int save_overlay_view = 2131363833;
   public static int saved_trips_empty = 2131363836;
   public static int saved_trips_header = 2131363837;
   public static int saved_trips_list = 2131363838;
   public static int saved_trips_refresh = 2131363839;
   public static int saved_trips_title = 2131363840;
   public static int sawtooth = 2131363841;
   public static int sbbNewsletterCheckbox = 2131363844;
   public static int scale = 2131363845;
   public static int scale_scroll_wheel = 2131363846;
   public static int scanner = 2131363847;
   public static int screen = 2131363848;
   public static int scrollIndicatorDown = 2131363854;
   public static int scrollIndicatorUp = 2131363855;
   public static int scrollView = 2131363856;
   public static int scrollViewContent = 2131363857;
   public static int scrollable = 2131363858;
   public static int scrollview = 2131363861;
   public static int searchOnMapButton = 2131363893;
   public static int searchOnMapButtonGroup = 2131363894;
   public static int searchOnTripBadgeText = 2131363895;
   public static int searchOnTripInnerBadge = 2131363896;
   public static int searchOnTripOuterBadge = 2131363897;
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
   public static int seatIcon = 2131363911;
   public static int second = 2131363913;
   public static int secondClassIcon = 2131363915;
   public static int secondClassLabel = 2131363916;
   public static int secondConnectionRealtimeInfoIcon = 2131363917;
   public static int seekbar = 2131363920;
   public static int seekbar_value = 2131363921;
   public static int select_dialog_listview = 2131363947;
   public static int selected = 2131363948;
   public static int selectedTextAlignCenter = 2131363949;
   public static int selectedTextAlignLeft = 2131363950;
   public static int selectedTextAlignRight = 2131363951;
   public static int selectionBackground = 2131363954;
   public static int selection_type = 2131363956;
   public static int separator = 2131363962;
   public static int serviceAttributeContainer = 2131363963;
   public static int serviceAttributeText = 2131363964;
   /**
    * The thirty serviceattribute fields fill 2131363965 to 2131363994 with no gaps, one per line.
    * Their order follows character codes: the digit suffixes come first, then the capitalised WL,
    * then the lowercase two-letter codes. A position within this block is therefore the rank of
    * the suffix text, not any meaning of the codes.
    */
   public static int serviceattribute_1 = 2131363965;
   public static int serviceattribute_2 = 2131363966;
   /**
    * The capital-lettered suffix holds 2131363967 and sorts between the digit suffixes and the
    * lowercase ones, because W (87) lies between 2 (50) and b (98). A separate lowercase field
    * with the same letters holds 2131363991. The two are distinct entries, so matching a code
    * case-insensitively would merge two values that this class keeps apart.
    */
   public static int serviceattribute_WL = 2131363967;
   public static int serviceattribute_b = 2131363968;
   public static int serviceattribute_bz = 2131363969;
   public static int serviceattribute_cc = 2131363970;
   public static int serviceattribute_dz = 2131363971;
   public static int serviceattribute_fa = 2131363972;
   public static int serviceattribute_fl = 2131363973;
   public static int serviceattribute_fz = 2131363974;
   public static int serviceattribute_gl = 2131363975;
   public static int serviceattribute_gn = 2131363976;
   public static int serviceattribute_ht = 2131363977;
   public static int serviceattribute_mi = 2131363978;
   public static int serviceattribute_mo = 2131363979;
   public static int serviceattribute_om = 2131363980;
   public static int serviceattribute_pa = 2131363981;
   public static int serviceattribute_r = 2131363982;
   public static int serviceattribute_rr = 2131363983;
   public static int serviceattribute_rz = 2131363984;
   public static int serviceattribute_sc = 2131363985;
   public static int serviceattribute_sp = 2131363986;
   public static int serviceattribute_vb = 2131363987;
   public static int serviceattribute_vn = 2131363988;
   public static int serviceattribute_vr = 2131363989;
   public static int serviceattribute_wf = 2131363990;
   /**
    * This lowercase field holds 2131363991, twenty-four above the capitalised one at 2131363967. A
    * caller that builds the field choice from an upper- or lower-cased string must keep the
    * original case, or it will read a different field than intended.
    */
   public static int serviceattribute_wl = 2131363991;
   public static int serviceattribute_wr = 2131363992;
   public static int serviceattribute_ws = 2131363993;
   public static int serviceattribute_wv = 2131363994;
   public static int setupButton = 2131363997;
   public static int sharedValueSet = 2131364001;
   public static int sharedValueUnset = 2131364002;
   public static int shimmerViewContainerForStickyHeader = 2131364003;
   /**
    * The ten shop_product fields hold 2131364004 to 2131364013 consecutively, in text order. The
    * name beginning with a digit comes first, because 4 (52) precedes d (100). They are followed
    * by shortcut at 2131364014, so a loop over the ten must stop at the saver day pass value,
    * 2131364013, to avoid reading an unrelated field.
    */
   public static int shop_product_4_day_pass_half_fare = 2131364004;
   public static int shop_product_day_bike_pass = 2131364005;
   public static int shop_product_day_class_upgrade = 2131364006;
   public static int shop_product_day_pass_children = 2131364007;
   public static int shop_product_day_pass_dogs = 2131364008;
   public static int shop_product_day_pass_for_friends = 2131364009;
   public static int shop_product_day_pass_friends_youth = 2131364010;
   public static int shop_product_day_pass_half_fare = 2131364011;
   public static int shop_product_day_pass_tandem_youth = 2131364012;
   public static int shop_product_saver_day_pass = 2131364013;
   public static int shortcut = 2131364014;
   public static int showTripLayout = 2131364028;
   public static int sideIcon = 2131364036;
   public static int side_lines = 2131364037;
   public static int sin = 2131364040;
   public static int skipped = 2131364044;
   public static int slide = 2131364045;
   public static int small = 2131364047;
   public static int snackbar_action = 2131364051;
   public static int snackbar_text = 2131364052;
   public static int south = 2131364056;
   public static int space = 2131364057;
   public static int space1 = 2131364058;
   public static int space2 = 2131364059;
   public static int spacer = 2131364063;
   public static int sparkleAnimation = 2131364064;
   public static int specialPrice = 2131364065;
   public static int specialPriceLabel = 2131364066;
   public static int specialPriceTeaserGuideline = 2131364067;
   public static int special_effects_controller_view_tag = 2131364068;
   public static int speedometer = 2131364069;
   public static int speedometerContainer = 2131364070;
   public static int speedometerMaxAnchor = 2131364071;
   public static int speedometerMaxValue = 2131364072;
   public static int speedometerMinAnchor = 2131364073;
   public static int speedometerMinValue = 2131364074;
   public static int spinner = 2131364075;
   public static int splashscreen_icon_view = 2131364076;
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
   /**
    * start is 2131364087, but several longer start names follow with a gap: startHeading is
    * 2131364089 and startHorizontal 2131364090. start_center, at 2131364096, comes after
    * startVertical at 2131364095, because the underscore sorts after V (86) in character order.
    */
   public static int start = 2131364087;
   public static int startHeading = 2131364089;
   public static int startHorizontal = 2131364090;
   public static int startHourPicker = 2131364091;
   public static int startImageView = 2131364092;
   public static int startMinutePicker = 2131364093;
   public static int startToEnd = 2131364094;
   public static int startVertical = 2131364095;
   public static int start_center = 2131364096;
   public static int state_aspect_ratio = 2131364097;
   public static int state_rotate = 2131364098;
   public static int state_scale = 2131364099;
   public static int staticLayout = 2131364100;
   public static int staticPostLayout = 2131364101;
   public static int stationNameText = 2131364103;
   public static int statusBox = 2131364106;
   public static int statusMessage = 2131364109;
   public static int statusboxes = 2131364112;
   public static int stickyHeader = 2131364113;
   public static int stickyHeaderSpace = 2131364114;
   public static int stop = 2131364115;
   public static int stretch = 2131364116;
   public static int stub = 2131364118;
   public static int stubContainer = 2131364119;
   public static int subLine = 2131364120;
   public static int subTitle = 2131364121;
   public static int subject = 2131364128;
   public static int subjectIcon = 2131364129;
   public static int subline = 2131364130;
   public static int submenuarrow = 2131364131;
   public static int submit_area = 2131364133;
   public static int subscriptionState = 2131364134;
   public static int subtitle = 2131364135;
   public static int subtitleContainer = 2131364136;
   public static int subtitleContainerShimmer = 2131364137;
   public static int success = 2131364141;
   public static int successHint = 2131364143;
   public static int summary = 2131364145;
   public static int summaryDiscountContainer = 2131364146;
   public static int summaryDiscountCurrency = 2131364147;
   public static int summaryDiscountDescription = 2131364148;
   public static int summaryDiscountLabel = 2131364149;
   public static int summaryDiscountPrefix = 2131364150;
   public static int summaryDiscountValue = 2131364151;
   public static int summaryGroup = 2131364154;
   public static int summaryTotalCurrency = 2131364156;
   public static int summaryTotalLabel = 2131364157;
   public static int summaryTotalValue = 2131364158;
   public static int summary_title = 2131364159;
   public static int sunday = 2131364160;
   public static int swipeBackgroundLeft = 2131364162;
   public static int swipeDemo = 2131364163;
   public static int swipeRefreshLayout = 2131364164;
   public static int swissAboHeader = 2131364165;
   public static int swissAboRadioGroup = 2131364166;
   public static int swisspass_logo_view = 2131364169;
   public static int swisspass_title = 2131364170;
   public static int swisspass_title_2 = 2131364171;
   public static int swisspass_type = 2131364172;
   public static int swisspassmobile_back_fragment_container = 2131364173;
   public static int swisspassmobile_front_fragment_container = 2131364174;
   public static int swisspassmobile_viewPager = 2131364175;
   public static int switchWidget = 2131364177;
   public static int switch_toggle = 2131364178;
   public static int tabMode = 2131364182;
   public static int tagValue = 2131364194;
   /**
    * The tag_ fields from tag_accessibility_actions at 2131364195 to
    * tag_window_insets_animation_callback at 2131364209 are fifteen consecutive values. Text order
    * decides which is first, and the block begins right after tagValue at 2131364194, whose
    * capital V (86) sorts before the underscore.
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
   public static int text1 = 2131364218;
   public static int text2 = 2131364219;
   public static int textAlignCenter = 2131364220;
   public static int textAlignLeft = 2131364221;
   public static int textAlignRight = 2131364222;
   public static int textErrorView = 2131364225;
   public static int textInput = 2131364226;
   public static int textSectionsContainer = 2131364227;
   public static int textSpacerNoButtons = 2131364228;
   public static int textSpacerNoTitle = 2131364229;
   public static int text_input_end_icon = 2131364233;
   public static int text_input_error_icon = 2131364234;
   public static int text_input_start_icon = 2131364235;
   public static int text_view_crop = 2131364236;
   public static int text_view_rotate = 2131364237;
   public static int text_view_scale = 2131364238;
   public static int textinput_counter = 2131364239;
   public static int textinput_error = 2131364240;
   public static int textinput_helper_text = 2131364241;
   public static int textinput_placeholder = 2131364242;
   public static int textinput_prefix_text = 2131364243;
   public static int textinput_suffix_text = 2131364244;
   /**
    * The tf2 fields are named as they stand and ordered by text: capital-letter continuations fill
    * 2131364245 to 2131364264, then the underscore forms (2131364265 and 2131364266), then the
    * lowercase continuations (2131364267 and 2131364268). As a result, tf2BackgroundImage at
    * 2131364245 and tf2_background_image at 2131364265 are twenty apart.
    */
   public static int tf2BackgroundImage = 2131364245;
   public static int tf2EditHandle = 2131364246;
   public static int tf2EditHandleBar = 2131364247;
   public static int tf2EditHandleOnboarding = 2131364248;
   public static int tf2EditHandleTouchLine = 2131364249;
   public static int tf2EditHandleTutorial = 2131364250;
   public static int tf2EditHandleTutorialArrow = 2131364251;
   public static int tf2EditStaticContainer = 2131364252;
   public static int tf2EditStaticGrid = 2131364253;
   public static int tf2LocationIcon = 2131364254;
   public static int tf2LocationText = 2131364255;
   public static int tf2MenuAddImage = 2131364256;
   public static int tf2MenuRemoveImage = 2131364257;
   public static int tf2Subtitle = 2131364258;
   public static int tf2TheGrid = 2131364259;
   public static int tf2Title = 2131364260;
   public static int tf2TouchPointBottom = 2131364261;
   public static int tf2TouchPointLeft = 2131364262;
   public static int tf2TouchPointRight = 2131364263;
   public static int tf2TouchPointTop = 2131364264;
   public static int tf2_background_image = 2131364265;
   public static int tf2_clickable_plus_tile = 2131364266;
   public static int tf2foregroundView = 2131364267;
   public static int tf2frame = 2131364268;
   public static int thirdConnectionRealtimeInfoIcon = 2131364269;
   public static int thursday = 2131364273;
   public static int ticketAdditionalInfos = 2131364274;
   public static int ticketCount = 2131364278;
   public static int ticketCurrency = 2131364279;
   public static int ticketOfferSummaryContainer = 2131364286;
   public static int ticketOfferSummaryContainerWrapper = 2131364287;
   public static int ticketOfferSummaryWarningsContainer = 2131364288;
   public static int ticketOfferSummaryWarningsContainerWrapper = 2131364289;
   public static int ticketOptionMainline = 2131364290;
   public static int ticketOptionSubline = 2131364291;
   public static int ticketOptionSubtitleLine = 2131364292;
   public static int ticketOptionSummationLine = 2131364293;
   public static int ticketPrice = 2131364294;
   public static int ticketTitle = 2131364298;
   public static int ticketType = 2131364302;
   public static int ticket_type = 2131364306;
   public static int tickets = 2131364307;
   public static int time = 2131364311;
   public static int timeSeperator = 2131364316;
   public static int timeText = 2131364317;
   public static int times = 2131364320;
   public static int timestamp = 2131364321;
   public static int timetable = 2131364322;
   public static int timetableChange = 2131364323;
   public static int timetableChangeSpace = 2131364325;
   public static int timetableChangeSpace2 = 2131364326;
   public static int timetableNewsCheckbox = 2131364328;
   public static int timetableTypeGroup = 2131364330;
   public static int timetableTypeText = 2131364331;
   public static int title = 2131364332;
   public static int title1 = 2131364333;
   public static int title2 = 2131364334;
   public static int titleBarrier = 2131364335;
   public static int titleContainer = 2131364336;
   public static int titleDividerNoCustom = 2131364337;
   public static int titleRadioButton = 2131364339;
   public static int title_template = 2131364341;
   public static int toolbar = 2131364349;
   public static int toolbarTitle = 2131364351;
   public static int toolbar_title = 2131364352;
   public static int top = 2131364353;
   public static int topCreditCard = 2131364389;
   public static int topPanel = 2131364393;
   public static int topSpace = 2131364395;
   public static int top_center = 2131364397;
   public static int top_to_bottom = 2131364398;
   public static int touch_outside = 2131364404;
   public static int touristIcon = 2131364405;
   public static int trainFormationAvailableLayout = 2131364406;
   public static int trainFormationNotAvailableLayout = 2131364408;
   public static int trainFormationSwipeLayout = 2131364409;
   public static int trainLine = 2131364412;
   /**
    * The trainformation fields without legend in their names run from 2131364413 to 2131364420,
    * then resume at 2131364440 after the legend block. Each legend field is a separate value from
    * its counterpart: the suffix 1 field is 2131364413 while the legend suffix 1 field is
    * 2131364421. No fixed offset links a name to its legend twin across the block.
    */
   public static int trainformation_1 = 2131364413;
   public static int trainformation_2 = 2131364414;
   public static int trainformation_abteil_kinderwagen = 2131364415;
   public static int trainformation_bz = 2131364416;
   public static int trainformation_cc = 2131364417;
   public static int trainformation_fa = 2131364418;
   public static int trainformation_fz = 2131364419;
   public static int trainformation_geschlossener_wagen = 2131364420;
   /**
    * The legend fields fill 2131364421 to 2131364439. The capitalised WC suffix at 2131364423
    * sorts between suffix 2 and the lowercase names, by the same character-code rule as the
    * service attributes. The suffix 1 legend value minus the suffix 1 base value is 8, but that
    * offset does not carry over to other pairs. For the lokomotive pair it is 2131364440 minus
    * 2131364431, which is 9.
    */
   public static int trainformation_legend_1 = 2131364421;
   public static int trainformation_legend_2 = 2131364422;
   public static int trainformation_legend_WC = 2131364423;
   public static int trainformation_legend_abteil_kinderwagen = 2131364424;
   public static int trainformation_legend_bz = 2131364425;
   public static int trainformation_legend_cc = 2131364426;
   public static int trainformation_legend_fa = 2131364427;
   public static int trainformation_legend_fz = 2131364428;
   public static int trainformation_legend_geschlossener_wagen = 2131364429;
   public static int trainformation_legend_kein_durchgang = 2131364430;
   public static int trainformation_legend_lokomotive = 2131364431;
   public static int trainformation_legend_nf = 2131364432;
   public static int trainformation_legend_reisewgruppe = 2131364433;
   public static int trainformation_legend_richtung = 2131364434;
   public static int trainformation_legend_rs = 2131364435;
   public static int trainformation_legend_vo = 2131364436;
   public static int trainformation_legend_vr = 2131364437;
   public static int trainformation_legend_wl = 2131364438;
   public static int trainformation_legend_wr = 2131364439;
   public static int trainformation_lokomotive = 2131364440;
   public static int trainformation_nf = 2131364441;
   public static int trainformation_reisegruppe = 2131364442;
   public static int trainformation_richtung = 2131364443;
   public static int trainformation_rs = 2131364444;
   public static int trainformation_vo = 2131364445;
   public static int trainformation_vr = 2131364446;
   public static int trainformation_wl = 2131364447;
   public static int trainformation_wr = 2131364448;
   public static int transferMap = 2131364453;
   public static int transition_clip = 2131364461;
   public static int transition_current_scene = 2131364462;
   public static int transition_image_transform = 2131364463;
   public static int transition_layout_save = 2131364464;
   public static int transition_pause_alpha = 2131364465;
   public static int transition_position = 2131364466;
   public static int transition_scene_layoutid_cache = 2131364467;
   public static int transition_transform = 2131364468;
   public static int transportDirection = 2131364472;
   public static int transportExtraInfo = 2131364473;
   public static int transportHint = 2131364474;
   public static int transportHintChevron = 2131364475;
   public static int transportHintDivider = 2131364476;
   public static int transportIconView = 2131364477;
   public static int transportIdentifier = 2131364478;
   public static int transportInsigniaIcon = 2131364481;
   /**
    * The ten transport_chain_item fields hold 2131364483 to 2131364492, matching suffixes 0 to 9.
    * The suffix 0 value plus n gives item n for n up to 9, as the values stand. Position 10 would
    * give 2131364493, which no field in this class holds.
    */
   public static int transport_chain_item0 = 2131364483;
   public static int transport_chain_item1 = 2131364484;
   public static int transport_chain_item2 = 2131364485;
   public static int transport_chain_item3 = 2131364486;
   public static int transport_chain_item4 = 2131364487;
   public static int transport_chain_item5 = 2131364488;
   public static int transport_chain_item6 = 2131364489;
   public static int transport_chain_item7 = 2131364490;
   public static int transport_chain_item8 = 2131364491;
   public static int transport_chain_item9 = 2131364492;
   public static int travelCardClass = 2131364505;
   public static int travelCardSaveButton = 2131364506;
   public static int travelCardZoneContainer = 2131364507;
   public static int travelCardZoneInput = 2131364508;
   public static int travelCardZoneInputDivider = 2131364509;
   public static int travelCardZoneRadioGroup = 2131364510;
   public static int travelClassTabLayout = 2131364514;
   public static int travelModeTabLayout = 2131364517;
   public static int travelcards = 2131364520;
   public static int travelerBar = 2131364521;
   public static int travelerCards = 2131364524;
   public static int travelerChevron = 2131364525;
   public static int travelerCountBikes = 2131364526;
   public static int travelerCountDogs = 2131364527;
   public static int travelerCountHumans = 2131364528;
   public static int travelerFareNetworkTravelCards = 2131364529;
   public static int travelerInfoButton = 2131364530;
   public static int travelerName = 2131364531;
   public static int travelerPersonalDataContainer = 2131364533;
   public static int travelerTicketItems = 2131364534;
   public static int travelerTitle = 2131364535;
   public static int travelerWarning = 2131364536;
   public static int travelerWarnings = 2131364537;
   public static int travelersList = 2131364542;
   public static int travelersSummary = 2131364546;
   public static int traveller = 2131364548;
   public static int triangle = 2131364549;
   public static int tripChevron = 2131364551;
   public static int tripSubtitle = 2131364554;
   public static int tripTitle = 2131364555;
   public static int trip_departure = 2131364557;
   public static int trip_destination = 2131364558;
   public static int trip_item_root = 2131364559;
   public static int trip_subtitle = 2131364560;
   public static int tuesday = 2131364561;
   public static int twint = 2131364649;
   public static int ucrop = 2131364652;
   public static int ucrop_frame = 2131364653;
   public static int ucrop_photobox = 2131364654;
   public static int unchecked = 2131364655;
   public static int underline = 2131364660;
   public static int uniform = 2131364661;
   public static int unlabeled = 2131364662;
   public static int up = 2131364664;
   public static int upsellHintLayout = 2131364665;
   public static int upsellHintView = 2131364666;
   public static int usedCreditAnchor = 2131364668;
   public static int usedCreditCurrency = 2131364669;
   public static int usedCreditTitle = 2131364670;
   public static int usedCreditValue = 2131364671;
   public static int validity = 2131364676;
   public static int validityExplanation = 2131364677;
   public static int value = 2131364678;
   public static int vehicleIcon = 2131364690;
   public static int vertical = 2131364710;
   public static int verticalSearchOnMapDivider = 2131364711;
   public static int vertical_only = 2131364712;
   /**
    * The via fields interleave with their icon fields. Via n holds 2131364713 + 2 × (n − 1), and
    * its Icon holds one more. For n = 3 that is 2131364717 and 2131364718, matching the
    * declarations. viaToggleButton follows at 2131364719, so n = 4 would collide with it rather
    * than fall into an empty slot.
    */
   public static int via1 = 2131364713;
   public static int via1Icon = 2131364714;
   public static int via2 = 2131364715;
   public static int via2Icon = 2131364716;
   public static int via3 = 2131364717;
   public static int via3Icon = 2131364718;
   public static int viaToggleButton = 2131364719;
   public static int viewClone1 = 2131364723;
   public static int viewClone2 = 2131364724;
   public static int view_offset_helper = 2131364734;
   public static int view_overlay = 2131364735;
   public static int view_transition = 2131364737;
   /**
    * The six view_tree fields are consecutive from 2131364738 to 2131364743, ordered by the text
    * after the prefix. view_offset_helper, view_overlay and view_transition sit just before them
    * at 2131364734, 2131364735 and 2131364737. Because v (118) follows t (116), view_transition
    * precedes the view_tree block.
    */
   public static int view_tree_disjoint_parent = 2131364738;
   public static int view_tree_lifecycle_owner = 2131364739;
   public static int view_tree_navigation_event_dispatcher_owner = 2131364740;
   public static int view_tree_on_back_pressed_dispatcher_owner = 2131364741;
   public static int view_tree_saved_state_registry_owner = 2131364742;
   public static int view_tree_view_model_store_owner = 2131364743;
   public static int visible = 2131364744;
   public static int visible_removing_fragment_view_tag = 2131364745;
   public static int voucher = 2131364755;
   /**
    * voucher is 2131364755, then the numbered voucher fields run 2131364757 to 2131364760 for
    * suffixes 0 to 3, with no field at 2131364756. The suffix 0 value plus n works for n from 0 to
    * 3. The base voucher is not the suffix 0 value minus one, so the base must be read by name.
    */
   public static int voucher_0 = 2131364757;
   public static int voucher_1 = 2131364758;
   public static int voucher_2 = 2131364759;
   public static int voucher_3 = 2131364760;
   public static int wagon = 2131364761;
   public static int wagonNumber = 2131364762;
   public static int walkBeforeDuration = 2131364765;
   /**
    * The six wallet_payment_type fields hold 2131364768 to 2131364773 in text order. The two b2b
    * suffixes come before coupon, oevg, private and voucher. They do not line up with the earlier
    * b2b, oevg or voucher fields: the oevg type here is 2131364771, unrelated to the oevg suffix 0
    * value of 2131363386.
    */
   public static int wallet_payment_type_b2b_0 = 2131364768;
   public static int wallet_payment_type_b2b_1 = 2131364769;
   public static int wallet_payment_type_coupon = 2131364770;
   public static int wallet_payment_type_oevg = 2131364771;
   public static int wallet_payment_type_private = 2131364772;
   public static int wallet_payment_type_voucher = 2131364773;
   public static int warning = 2131364774;
   public static int warningIcon = 2131364775;
   public static int webViewContainer = 2131364776;
   public static int wednesday = 2131364777;
   public static int weekView = 2131364778;
   public static int west = 2131364779;
   public static int when_focused_not_empty = 2131364780;
   public static int when_not_empty = 2131364781;
   public static int wide = 2131364782;
   /**
    * For several seat and item kinds a triple follows a steady pattern: Icon holds some value v,
    * Item holds v + 1 and Numbers holds v + 2. Here v is 2131364783. The aisle-seat, bed, berth
    * and bicycle triples follow the same steps. The coach group does not, so the pattern cannot be
    * applied blindly to a new group.
    */
   public static int windowSeatIcon = 2131364783;
   public static int windowSeatItem = 2131364784;
   public static int windowSeatNumbers = 2131364785;
   public static int with_icon = 2131364787;
   public static int withinBounds = 2131364788;
   public static int wrap = 2131364789;
   public static int wrap_content = 2131364790;
   public static int wrap_content_constrained = 2131364791;
   public static int wrapped_composition_tag = 2131364792;
   public static int wrapper_controls = 2131364793;
   public static int wrapper_reset_rotate = 2131364794;
   public static int wrapper_rotate_by_angle = 2131364795;
   public static int wrapper_states = 2131364796;
   public static int x_left = 2131364797;
   public static int x_right = 2131364798;
   /**
    * yearPicker holds 2131364799. The largest int, 2147483647, exceeds it by 16118848, so adding
    * small offsets to values of this size stays within int range. A difference between two fields
    * of this class also fits easily, for example 2131364799 − 2131361793 = 3006.
    */
   public static int yearPicker = 2131364799;
    /**
     * A second run starts here with deeper indentation and no alphabetical link to the first. Each
     * of its values falls into a hole of the first run. This one, 2131361924, lies between
     * addCreditCardButton at 2131361921 and addInternationalTravelcardButton at 2131361926. A
     * value-to-name scan that stops before this run misses these names. Declaring a field here or
     * higher up does not change its value.
     */
    public static int addDynamicModulesButton = 2131361924;
    /**
     * 2131361927 falls between addInternationalTravelcardButton at 2131361926 and addPaymentMethod
     * at 2131361928. Together with the run above, the four values from 2131361926 to 2131361929
     * are covered except 2131361929, which no field here holds.
     */
    public static int addNumberPlateButton = 2131361927;
    /**
     * 2131361942 fills the slot between adsText at 2131361941 and advance at 2131361943. Once this
     * field is counted, 2131361940 through 2131361943 are all named, even though the names are
     * declared far apart in the class.
     */
    public static int adsView = 2131361942;
    /**
     * 2131362327 lies between connectionArrivalTime at 2131362325 and connectionContent at
     * 2131362328. Sorting every field of the class by value would put this name there. Reading in
     * declaration order would not, which matters for any code that lists fields by reflection and
     * assumes they arrive sorted.
     */
    public static int connectionBuyTicket = 2131362327;
    /**
     * 2131362350 sits between connectionRealtimeInfoContainer at 2131362349 and
     * connectionSecondClassLabel at 2131362351, so the connection fields hold three consecutive
     * values once this one is included.
     */
    public static int connectionRecyclerView = 2131362350;
    /**
     * 2131362482 is four above dark at 2131362478 and below datePicker at 2131362491. With this
     * field, the name darken joins the d names by value, even though it is declared at the end of
     * the class.
     */
    public static int darken = 2131362482;
    /**
     * The three dynamicModules values here, 2131362651 to 2131362653, and the two below,
     * 2131362655 and 2131362656, bracket dynamicModulesPageIndicator at 2131362654, which is
     * declared in the main run. The six together cover 2131362651 to 2131362656 without a gap,
     * split across the two parts of the class.
     */
    public static int dynamicModules = 2131362651;
    public static int dynamicModulesBottomDividerHider = 2131362652;
    public static int dynamicModulesContainer = 2131362653;
    public static int dynamicModulesPageIndicatorPlaceholder = 2131362655;
    public static int dynamicModulesSilentLoadingView = 2131362656;
    /**
     * 2131362675 lies between editButton at 2131362673 and editIcon at 2131362677. Its name would
     * sort between them as well, because D (68) precedes I (73) and follows B (66).
     */
    public static int editDynamicModulesButton = 2131362675;
    /**
     * 2131363382 falls between numberChangeText at 2131363375 and occupancy at 2131363383. The six
     * values from 2131363376 to 2131363381 still have no field in this class.
     */
    public static int numberPlatesList = 2131363382;
    /**
     * 2131363859 lies between scrollable at 2131363858 and scrollview at 2131363861. With this
     * field, scrollable and scrollableContent hold adjacent values.
     */
    public static int scrollableContent = 2131363859;
    /**
     * 2131364327 and the next value, 2131364329, interleave with timetableChangeSpace2 at
     * 2131364326, timetableNewsCheckbox at 2131364328 and timetableTypeGroup at 2131364330.
     * Together the timetable fields cover 2131364325 to 2131364331 except 2131364324, which no
     * field here holds.
     */
    public static int timetableDepDestView = 2131364327;
    public static int timetableSwipeRefreshLayout = 2131364329;
}
