/*
 * Holds a single touch event for the personal-data summary screen, sent with "Personliche_Daten"
 * as first and third argument and the TOUCH type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchProfileSummary extends TrackingPage {

    public static final TouchProfileSummary changeSwissPassData = new TouchProfileSummary("Daten_Bei_Swisspass_Andern");

    //Privater Konstruktor
    private TouchProfileSummary(String chapter) {
        super("Personliche_Daten", chapter, "Personliche_Daten", "", "", PageType.TOUCH);
    }
}
