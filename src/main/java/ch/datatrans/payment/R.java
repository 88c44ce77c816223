package ch.datatrans.payment;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int dtpl_fragment_close_exit = 2130771999;
        public static int dtpl_fragment_fast_out_extra_slow_in = 2130772000;
        public static int dtpl_fragment_open_enter = 2130772001;
        public static int dtpl_slide_down = 2130772002;
        public static int dtpl_slide_left_in = 2130772003;
        public static int dtpl_slide_left_out = 2130772004;
        public static int dtpl_slide_right_in = 2130772005;
        public static int dtpl_slide_right_out = 2130772006;
        public static int dtpl_slide_up = 2130772007;
    }

    public static final class attr {
        private attr() {
        }

        public static int clearButton = 2130968840;
        public static int clearButtonContentDescription = 2130968841;
        public static int clearOnClick = 2130968842;
        public static int concealInput = 2130968941;
        public static int dividerSpaces = 2130969073;
        public static int dividerSymbol = 2130969074;
        public static int dividerWidth = 2130969077;
        public static int inputContentDescription = 2130969347;
        public static int placeholder = 2130969872;
    }

    public static final class bool {
        private bool() {
        }

        public static int isTablet = 2131034121;
    }

    public static final class color {
        private color() {
        }

        public static int dtpl_background = 2131099813;
        public static int dtpl_bar_background_color = 2131099814;
        public static int dtpl_bar_link_color = 2131099815;
        public static int dtpl_bar_title_color = 2131099816;
        public static int dtpl_bottom_line_text = 2131099817;
        public static int dtpl_bottom_line_text_on_light_background = 2131099818;
        public static int dtpl_button_color = 2131099819;
        public static int dtpl_button_text_color = 2131099820;
        public static int dtpl_credit_card_dcc_checkmark_tint = 2131099821;
        public static int dtpl_credit_card_dcc_option_selected_text_color = 2131099822;
        public static int dtpl_credit_card_dcc_option_unselected_text_color = 2131099823;
        public static int dtpl_credit_card_dcc_rate_markup_percentage = 2131099824;
        public static int dtpl_dcc_button_background_selector = 2131099825;
        public static int dtpl_dcc_button_text_color_selector = 2131099826;
        public static int dtpl_dcc_option_text_color_selector = 2131099827;
        public static int dtpl_item_divider = 2131099828;
        public static int dtpl_link_color = 2131099829;
        public static int dtpl_loader = 2131099830;
        public static int dtpl_placeholder_text = 2131099831;
        public static int dtpl_scan_guide = 2131099832;
        public static int dtpl_text = 2131099833;
        public static int dtpl_web_background = 2131099834;
        public static int dtpl_web_loading_bar = 2131099835;
        public static int dtpl_web_toolbar_background = 2131099836;
        public static int dtpl_web_toolbar_link = 2131099837;
        public static int dtpl_web_toolbar_title = 2131099838;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int dtpl_bottom_sheet_corner_radius = 2131165363;
        public static int dtpl_bottom_sheet_max_width = 2131165364;
        public static int dtpl_bottom_sheet_min_height = 2131165365;
        public static int dtpl_credit_card_dcc_option_unselected_left_right = 2131165366;
        public static int dtpl_credit_card_dcc_option_unselected_top_bottom = 2131165367;
        public static int dtpl_payment_method_list_padding = 2131165368;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int dtpl_arrow_back = 2131232846;
        public static int dtpl_bottom_sheet_background = 2131232847;
        public static int dtpl_card_overflow_cover = 2131232848;
        public static int dtpl_cursor_color = 2131232849;
        public static int dtpl_dcc_option_background_selector = 2131232850;
        public static int dtpl_divider = 2131232851;
        public static int dtpl_generic_credit_card = 2131232852;
        public static int dtpl_hash = 2131232853;
        public static int dtpl_ic_clear_24 = 2131232854;
        public static int dtpl_ic_close_24 = 2131232855;
        public static int dtpl_ic_dcc_checkmark_transparent = 2131232856;
        public static int dtpl_ic_lock_24 = 2131232857;
        public static int dtpl_ic_photo_camera_24 = 2131232858;
        public static int dtpl_ic_refresh_24 = 2131232859;
        public static int dtpl_ic_transparent = 2131232860;
        public static int dtpl_ic_warning_24 = 2131232861;
        public static int dtpl_payment_method_amx = 2131232862;
        public static int dtpl_payment_method_bon_boncard = 2131232863;
        public static int dtpl_payment_method_bon_gift_card = 2131232864;
        public static int dtpl_payment_method_bon_lunch_check = 2131232865;
        public static int dtpl_payment_method_bon_sbb_voucher = 2131232866;
        public static int dtpl_payment_method_cup = 2131232867;
        public static int dtpl_payment_method_dea = 2131232868;
        public static int dtpl_payment_method_din = 2131232869;
        public static int dtpl_payment_method_dis = 2131232870;
        public static int dtpl_payment_method_dnk = 2131232871;
        public static int dtpl_payment_method_eca = 2131232872;
        public static int dtpl_payment_method_elo = 2131232873;
        public static int dtpl_payment_method_elv = 2131232874;
        public static int dtpl_payment_method_esy = 2131232875;
        public static int dtpl_payment_method_hip = 2131232876;
        public static int dtpl_payment_method_int = 2131232877;
        public static int dtpl_payment_method_jcb = 2131232878;
        public static int dtpl_payment_method_kln = 2131232879;
        public static int dtpl_payment_method_mau = 2131232880;
        public static int dtpl_payment_method_mbp = 2131232881;
        public static int dtpl_payment_method_mfx = 2131232882;
        public static int dtpl_payment_method_mpx = 2131232883;
        public static int dtpl_payment_method_pap = 2131232884;
        public static int dtpl_payment_method_pay = 2131232885;
        public static int dtpl_payment_method_pef = 2131232886;
        public static int dtpl_payment_method_pfc = 2131232887;
        public static int dtpl_payment_method_pfp = 2131232888;
        public static int dtpl_payment_method_plu = 2131232889;
        public static int dtpl_payment_method_psc = 2131232890;
        public static int dtpl_payment_method_rek = 2131232891;
        public static int dtpl_payment_method_sam = 2131232892;
        public static int dtpl_payment_method_scx = 2131232893;
        public static int dtpl_payment_method_swb = 2131232894;
        public static int dtpl_payment_method_swh = 2131232895;
        public static int dtpl_payment_method_swp = 2131232896;
        public static int dtpl_payment_method_twi = 2131232897;
        public static int dtpl_payment_method_uap = 2131232898;
        public static int dtpl_payment_method_vis = 2131232899;
        public static int dtpl_payment_method_vps = 2131232900;
        public static int dtpl_round_corners_shape = 2131232901;
        public static int dtpl_round_mask = 2131232902;
        public static int dtpl_toolbar_background = 2131232903;
        public static int dtpl_unknown_card = 2131232904;
        public static int googlepay_button_no_shadow_background = 2131232943;
        public static int googlepay_button_no_shadow_background_image = 2131232944;
        public static int googlepay_button_no_shadow_background_image_focused = 2131232945;
        public static int googlepay_button_overlay = 2131232946;
        public static int pay_with_googlepay_button_content = 2131235357;
    }

    public static final class font {
        private font() {
        }

        public static int droid_sans_mono = 2131296256;
        public static int dtpl_roboto_medium = 2131296257;
    }

    public static final class id {
        private id() {
        }

        public static int barrier = 2131362076;
        public static int bottomSheet = 2131362122;
        public static int button = 2131362152;
        public static int cancel = 2131362168;
        public static int container = 2131362385;
        public static int containerAndToolbarLayout = 2131362386;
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
        public static int errorView = 2131362725;
        public static int errorViewContainer = 2131362726;
        public static int footer = 2131362815;
        public static int footer_datatrans_label = 2131362816;
        public static int footer_lock_icon = 2131362818;
        public static int icon = 2131362967;
        public static int image1 = 2131362986;
        public static int image2 = 2131362987;
        public static int input_container = 2131363027;
        public static int klarna_payment_view = 2131363109;
        public static int list = 2131363162;
        public static int loadingBox = 2131363178;
        public static int loadingView = 2131363181;
        public static int message = 2131363255;
        public static int next = 2131363350;
        public static int pay_button = 2131363574;
        public static int pay_with_google_pay_button = 2131363577;
        public static int pay_with_google_pay_text_bottom = 2131363578;
        public static int pay_with_google_pay_text_top = 2131363579;
        public static int placeholder_text_field_clear = 2131363611;
        public static int placeholder_text_field_edit = 2131363612;
        public static int placeholder_text_field_hint = 2131363613;
        public static int progressBar = 2131363667;
        public static int refresh = 2131363735;
        public static int scanner = 2131363847;
        public static int swipeRefreshLayout = 2131364164;
        public static int text = 2131364217;
        public static int title = 2131364332;
        public static int toolbar = 2131364349;
        public static int toolbarTitle = 2131364351;
        public static int webViewContainer = 2131364776;
    }

    public static final class layout {
        private layout() {
        }

        public static int dtpl_bottom_sheet_activity = 2131558525;
        public static int dtpl_bottom_sheet_content = 2131558526;
        public static int dtpl_bottom_sheet_toolbar_title = 2131558527;
        public static int dtpl_credit_card_date_cvv_fragment = 2131558528;
        public static int dtpl_credit_card_dcc_fragment = 2131558529;
        public static int dtpl_credit_card_dcc_option_item = 2131558530;
        public static int dtpl_credit_card_item = 2131558531;
        public static int dtpl_credit_card_number_fragment = 2131558532;
        public static int dtpl_datatrans_footer = 2131558533;
        public static int dtpl_error_view = 2131558534;
        public static int dtpl_flow_fragment = 2131558535;
        public static int dtpl_google_pay_native_item = 2131558536;
        public static int dtpl_klarna_fragment = 2131558537;
        public static int dtpl_loading_view = 2131558538;
        public static int dtpl_other_payment_method_item = 2131558539;
        public static int dtpl_pay_with_googlepay_button = 2131558540;
        public static int dtpl_payment_method_item = 2131558541;
        public static int dtpl_payment_method_selection_list = 2131558542;
        public static int dtpl_web_fragment = 2131558543;
        public static int dtpl_widget_placeholder_text_field = 2131558544;
    }

    public static final class menu {
        private menu() {
        }

        public static int dtpl_credit_card_date_cvv_menu = 2131689472;
        public static int dtpl_credit_card_number_fragment = 2131689473;
        public static int dtpl_payment_method_selection_fragment = 2131689474;
        public static int dtpl_web_fragment = 2131689475;
    }

    public static final class raw {
        private raw() {
        }

        public static int bin_ranges = 2131886083;
        public static int dtpl_keep_bin_ranges = 2131886089;
    }

    public static final class string {
        private string() {
        }

        public static int datatrans_sdk_accessibility_card_number = 2131952278;
        public static int datatrans_sdk_accessibility_clear_card_number = 2131952279;
        public static int datatrans_sdk_accessibility_loading = 2131952280;
        public static int datatrans_sdk_accessibility_payment_method_ending_in = 2131952281;
        public static int datatrans_sdk_accessibility_scanner_show = 2131952282;
        public static int datatrans_sdk_accessibility_web_controller_refresh = 2131952283;
        public static int datatrans_sdk_accessibility_web_controller_title = 2131952284;
        public static int datatrans_sdk_additional_payment_method_button = 2131952285;
        public static int datatrans_sdk_buy_with_googlepay_button_content_description = 2131952286;
        public static int datatrans_sdk_cancel = 2131952287;
        public static int datatrans_sdk_card_has_no_cvv_button = 2131952288;
        public static int datatrans_sdk_confirm_pay_amount_button = 2131952289;
        public static int datatrans_sdk_confirm_registration_button = 2131952290;
        public static int datatrans_sdk_credit_card_number_input_title = 2131952291;
        public static int datatrans_sdk_cvv = 2131952292;
        public static int datatrans_sdk_datatrans_secure_payment_footer = 2131952293;
        public static int datatrans_sdk_dcc_choose_currency_title = 2131952294;
        public static int datatrans_sdk_dcc_markup_info = 2131952295;
        public static int datatrans_sdk_dcc_pay_button_inactive = 2131952296;
        public static int datatrans_sdk_error_alert_cancel = 2131952297;
        public static int datatrans_sdk_error_alert_ok = 2131952298;
        public static int datatrans_sdk_error_alert_retry = 2131952299;
        public static int datatrans_sdk_error_message_app_not_installed = 2131952300;
        public static int datatrans_sdk_error_message_authentication_failed = 2131952301;
        public static int datatrans_sdk_error_message_authentication_failed_short = 2131952302;
        public static int datatrans_sdk_error_message_authorize_failed = 2131952303;
        public static int datatrans_sdk_error_message_connection_retry = 2131952304;
        public static int datatrans_sdk_error_message_generic = 2131952305;
        public static int datatrans_sdk_error_message_invalid_credit_card = 2131952306;
        public static int datatrans_sdk_error_message_no_secure_connection = 2131952307;
        public static int datatrans_sdk_error_message_payment_method_module_not_loaded = 2131952308;
        public static int datatrans_sdk_error_message_payment_method_not_available = 2131952309;
        public static int datatrans_sdk_error_title_authentication_failed = 2131952310;
        public static int datatrans_sdk_error_title_generic = 2131952311;
        public static int datatrans_sdk_error_title_payment = 2131952312;
        public static int datatrans_sdk_error_title_registration_failed = 2131952313;
        public static int datatrans_sdk_expiry_date = 2131952314;
        public static int datatrans_sdk_generic_credit_card_name = 2131952315;
        public static int datatrans_sdk_generic_credit_or_debit_card_name = 2131952316;
        public static int datatrans_sdk_generic_debit_card_name = 2131952317;
        public static int datatrans_sdk_iban = 2131952318;
        public static int datatrans_sdk_incorrect_number_hint = 2131952319;
        public static int datatrans_sdk_native_payment_or = 2131952320;
        public static int datatrans_sdk_new_method_selection_title = 2131952321;
        public static int datatrans_sdk_next = 2131952322;
        public static int datatrans_sdk_payment_method_american_express = 2131952323;
        public static int datatrans_sdk_payment_method_boncard_boncard = 2131952324;
        public static int datatrans_sdk_payment_method_boncard_gift_card = 2131952325;
        public static int datatrans_sdk_payment_method_boncard_lunch_check = 2131952326;
        public static int datatrans_sdk_payment_method_boncard_sbb_voucher = 2131952327;
        public static int datatrans_sdk_payment_method_dankort = 2131952328;
        public static int datatrans_sdk_payment_method_diners_club = 2131952329;
        public static int datatrans_sdk_payment_method_discover = 2131952330;
        public static int datatrans_sdk_payment_method_easypay = 2131952331;
        public static int datatrans_sdk_payment_method_elo_card = 2131952332;
        public static int datatrans_sdk_payment_method_elv = 2131952333;
        public static int datatrans_sdk_payment_method_googlepay = 2131952334;
        public static int datatrans_sdk_payment_method_half_fare_plus = 2131952335;
        public static int datatrans_sdk_payment_method_hipercard = 2131952336;
        public static int datatrans_sdk_payment_method_ideal = 2131952337;
        public static int datatrans_sdk_payment_method_int = 2131952338;
        public static int datatrans_sdk_payment_method_jcb = 2131952339;
        public static int datatrans_sdk_payment_method_klarna = 2131952340;
        public static int datatrans_sdk_payment_method_maestro = 2131952341;
        public static int datatrans_sdk_payment_method_mastercard = 2131952342;
        public static int datatrans_sdk_payment_method_mobile_pay = 2131952343;
        public static int datatrans_sdk_payment_method_paycard = 2131952344;
        public static int datatrans_sdk_payment_method_paypal = 2131952345;
        public static int datatrans_sdk_payment_method_paysafecard = 2131952346;
        public static int datatrans_sdk_payment_method_post_finance_pay = 2131952347;
        public static int datatrans_sdk_payment_method_postfinance = 2131952348;
        public static int datatrans_sdk_payment_method_postfinance_card = 2131952349;
        public static int datatrans_sdk_payment_method_powerpay = 2131952350;
        public static int datatrans_sdk_payment_method_reka = 2131952351;
        public static int datatrans_sdk_payment_method_samsungpay = 2131952352;
        public static int datatrans_sdk_payment_method_supercard = 2131952353;
        public static int datatrans_sdk_payment_method_swish = 2131952354;
        public static int datatrans_sdk_payment_method_swissbilling = 2131952355;
        public static int datatrans_sdk_payment_method_swisspass = 2131952356;
        public static int datatrans_sdk_payment_method_twint = 2131952357;
        public static int datatrans_sdk_payment_method_uatp = 2131952358;
        public static int datatrans_sdk_payment_method_union_pay = 2131952359;
        public static int datatrans_sdk_payment_method_vipps = 2131952360;
        public static int datatrans_sdk_payment_method_visa = 2131952361;
        public static int datatrans_sdk_saved_method_selection_title = 2131952362;
        public static int datatrans_sdk_unknown_card_hint = 2131952363;
        public static int error_pcip_payment_method_type_not_valid_message = 2131952771;
        public static int error_pcip_payment_method_type_not_valid_title = 2131952772;
    }

    public static final class style {
        private style() {
        }

        public static int DTPLButton = 2132017453;
        public static int DTPLCreditCardInputs = 2132017454;
        public static int DTPLDCCButton = 2132017455;
        public static int DTPLDialogFullscreenAnimation = 2132017456;
        public static int DTPLText = 2132017457;
        public static int DTPLTextSmall = 2132017461;
        public static int DTPLTextSmaller = 2132017462;
        public static int DTPLText_Large = 2132017458;
        public static int DTPLText_Normal = 2132017459;
        public static int DTPLText_Normal_Bold = 2132017460;
        public static int DTPLTheme = 2132017463;
        public static int DTPLToolbar = 2132017464;
        public static int DTPLWebFragmentTheme = 2132017465;
        public static int DTPLWebToolbar = 2132017466;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] DTPLPlaceholderEditText = {16843087, 16843104, 16843296, 16844118, 2130968840, 2130968841, 2130968842, 2130968941, 2130969073, 2130969074, 2130969077, 2130969347, 2130969872};
        public static int DTPLPlaceholderEditText_android_autofillHints = 3;
        public static int DTPLPlaceholderEditText_android_inputType = 2;
        public static int DTPLPlaceholderEditText_android_maxLength = 1;
        public static int DTPLPlaceholderEditText_android_text = 0;
        public static int DTPLPlaceholderEditText_clearButton = 4;
        public static int DTPLPlaceholderEditText_clearButtonContentDescription = 5;
        public static int DTPLPlaceholderEditText_clearOnClick = 6;
        public static int DTPLPlaceholderEditText_concealInput = 7;
        public static int DTPLPlaceholderEditText_dividerSpaces = 8;
        public static int DTPLPlaceholderEditText_dividerSymbol = 9;
        public static int DTPLPlaceholderEditText_dividerWidth = 10;
        public static int DTPLPlaceholderEditText_inputContentDescription = 11;
        public static int DTPLPlaceholderEditText_placeholder = 12;
    }
}
