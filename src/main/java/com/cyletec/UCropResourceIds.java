/*
 * Static integer ids grouped by name. The fields are not final, so any code can reassign them, and
 * readers see the current value.
 */
package com.cyletec;

public abstract class UCropResourceIds {
    public static int ucrop_crop = 2131955436;
    public static int ucrop_error_input_data_is_absent = 2131955437;
    public static int ucrop_label_edit_photo = 2131955438;
    public static int ucrop_label_original = 2131955439;
    public static int ucrop_menu_crop = 2131955440;
    public static int ucrop_mutate_exception_hint = 2131955441;
    public static int ucrop_rotate = 2131955442;
    public static int ucrop_scale = 2131955443;
}
