/*
 * Integer color resource identifiers kept as static fields of an abstract class, so they are read
 * by name without creating an instance.
 */
package com.cyletec;

public abstract class ColorResources4
{
    public static int androidx_core_ripple_material_light = 2131099680;
    public static int androidx_core_secondary_text_default_material_light = 2131099681;
    public static int call_notification_answer_color = 2131099726;
    public static int call_notification_decline_color = 2131099727;
    public static int notification_action_color_filter = 2131100746;
    public static int notification_icon_bg_color = 2131100747;
}
