package com.cyletec;

public abstract class ResourceIds {
   public static int abc_action_bar_embed_tabs = 2131034112;
   public static int abc_config_actionMenuItemAllCaps = 2131034113;
   public static int config_materialPreferenceIconSpaceReserved = 2131034117;
   public static int enable_system_alarm_service_default = 2131034118;
   public static int enable_system_foreground_service_default = 2131034119;
   public static int enable_system_job_service_default = 2131034120;
   public static int isTablet = 2131034121;
   public static int is_compact = 2131034122;
   public static int is_landscape_tablet = 2131034123;
   public static int mtrl_btn_textappearance_all_caps = 2131034124;
   public static int pref_companion_slider_enabled_default = 2131034125;
   public static int pref_disable_certificate_pinning_default = 2131034126;
   public static int pref_ignore_screenshot_prevention_default = 2131034127;
   public static int workmanager_test_configuration = 2131034128;
}
