/*
 * Defines toggle events for the settings screen as shared constants. Each is given only a chapter
 * and sent under the fixed "Meine_Einstellungen" first and third arguments, with empty subChapter
 * fields and the TOUCH type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchOtherSettings extends TrackingPage {

    /**
     * This chapter contains a space and a non-ASCII character, which are passed on unchanged.
     */
    public static final TouchOtherSettings coachmarksReset = new TouchOtherSettings("Coachmarks zurückgesetzt");
    public static final TouchOtherSettings touchIdCheckoutEnabled = new TouchOtherSettings("Touch_ID_zum_Checkout_aktiviert");
    public static final TouchOtherSettings touchIdCheckoutDisabled = new TouchOtherSettings("Touch_ID_zum_Checkout_deaktiviert");
    public static final TouchOtherSettings simplifiedPurchaseEnabled = new TouchOtherSettings("Vereinfachter_Kauf_aktiviert");
    public static final TouchOtherSettings simplifiedPurchaseDisabled = new TouchOtherSettings("Vereinfachter_Kauf_deaktiviert");

    private TouchOtherSettings(String chapter) {
        super("Meine_Einstellungen", chapter, "Meine_Einstellungen", "", "", TrackingPage.PageType.TOUCH);
    }
}
