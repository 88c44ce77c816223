/*
 * Touch events for "Ihre_Reise", structured like the EasyRide events: opening and closing the menu
 * leave the fourth argument empty, while showing past trips and reporting a problem pass "Edit"
 * there.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchAutomaticTicketingIhreReise extends TrackingPage {
    public static final TouchAutomaticTicketingIhreReise openMenu =  new TouchAutomaticTicketingIhreReise("Menu_oeffnen");
    public static final TouchAutomaticTicketingIhreReise closeMenu =  new TouchAutomaticTicketingIhreReise("Menu_schliessen");
    /**
     * These two entries use the two-argument constructor, so "Edit" becomes the fourth argument.
     */
    public static final TouchAutomaticTicketingIhreReise showPastTrips =  new TouchAutomaticTicketingIhreReise("Vergangene_Reisen_anzeigen", "Edit");
    public static final TouchAutomaticTicketingIhreReise reportProblem =  new TouchAutomaticTicketingIhreReise("Problem_melden", "Edit");

    private TouchAutomaticTicketingIhreReise(String status) {
        super("Ihre_Reise", status, "Ihre_Reise", "", "", PageType.TOUCH);
    }

    private TouchAutomaticTicketingIhreReise(String status, String partial) {
        super("Ihre_Reise", status, "Ihre_Reise", partial, "", PageType.TOUCH);
    }
}
