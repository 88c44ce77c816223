/*
 * Defines traveler-editing touch events as five shared constants. Each sends its chapter to
 * TrackingPage with "Reisende_Bearbeiten" as first and third argument, empty subChapter fields and
 * the TOUCH type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchReisendeOptionen extends TrackingPage {

    public static final TouchReisendeOptionen capture = new TouchReisendeOptionen("Erfassen");
    public static final TouchReisendeOptionen takeOver = new TouchReisendeOptionen("Ubernehmen");
    public static final TouchReisendeOptionen edit = new TouchReisendeOptionen("Bearbeiten");
    public static final TouchReisendeOptionen delete = new TouchReisendeOptionen("Loschen");
    public static final TouchReisendeOptionen takeOverTraveler = new TouchReisendeOptionen("Reisender_Ubernehmen");

    //Privater Konstruktor
    private TouchReisendeOptionen(String chapter) {
        super("Reisende_Bearbeiten", chapter, "Reisende_Bearbeiten", "", "", TrackingPage.PageType.TOUCH);
    }
}
