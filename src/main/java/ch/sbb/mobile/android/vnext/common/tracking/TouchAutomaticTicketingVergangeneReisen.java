/*
 * A single touch event with status "Auswahl_Reise", sent with "Vergangene_Reise" as both the first
 * and third argument and empty strings after them.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchAutomaticTicketingVergangeneReisen extends TrackingPage {
    public static final TouchAutomaticTicketingVergangeneReisen selectTrip =  new TouchAutomaticTicketingVergangeneReisen("Auswahl_Reise");

    private TouchAutomaticTicketingVergangeneReisen(String status) {
        super("Vergangene_Reise", status, "Vergangene_Reise", "", "", PageType.TOUCH);
    }
}
