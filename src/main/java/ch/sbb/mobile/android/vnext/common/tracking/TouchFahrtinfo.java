/*
 * Holds the touch events for the trip-info screen as five shared constants; each passes its
 * chapter to TrackingPage with "Fahrtinfo" as first and third argument, empty fourth and fifth
 * arguments, and the TOUCH page type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchFahrtinfo extends TrackingPage {

    public static final TouchFahrtinfo menuOpen = new TouchFahrtinfo("Menu_oeffnen");
    public static final TouchFahrtinfo menuClose = new TouchFahrtinfo("Menu_schliessen");
    public static final TouchFahrtinfo showTrainFormation = new TouchFahrtinfo("Zugformation_zeigen");
    public static final TouchFahrtinfo trainFormationDeparture = new TouchFahrtinfo("Zugformation_Abfahrtsbahnhof");
    public static final TouchFahrtinfo trainFormationDestination = new TouchFahrtinfo("Zugformation_Zielbahnhof");

    //private Constructor
    private TouchFahrtinfo(String chapter) {
        super("Fahrtinfo", chapter, "Fahrtinfo", "", "", TrackingPage.PageType.TOUCH);
    }
}
