/*
 * Lists touch events for the location map as shared constants under the fixed "Karte" first and
 * third arguments and the TOUCH type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchStandorteMap extends TrackingPage {

    public static final TouchStandorteMap startLocation = new TouchStandorteMap("Startort");
    public static final TouchStandorteMap destinationLocation = new TouchStandorteMap("Zielort");
    public static final TouchStandorteMap locationSelected = new TouchStandorteMap("Standort gewählt");
    /**
     * Built with the same chapter as locationSelected, so the two constants send identical
     * strings.
     */
    public static final TouchStandorteMap locationSelectedAgain = new TouchStandorteMap("Standort gewählt");
    public static final TouchStandorteMap pointOnMapSelected = new TouchStandorteMap("Punkt auf Karte gewählt");

    private TouchStandorteMap(String chapter) {
        super("Karte", chapter, "Karte", "", "", TrackingPage.PageType.TOUCH);
    }
}
