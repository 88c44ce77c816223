/*
 * Holds three mutable static int resource identifiers, named for an offline dialog's advertiser
 * name, image and text.
 */
package com.cyletec;

public abstract class OfflineDialogResourceIds {
    public static int offline_dialog_advertiser_name = 2131363397;
    public static int offline_dialog_image = 2131363398;
    public static int offline_dialog_text = 2131363399;
}
