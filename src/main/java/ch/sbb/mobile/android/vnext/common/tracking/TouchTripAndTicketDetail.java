/*
 * Defines the touch-event tracking constants for the trip and ticket detail screen; each passes
 * its event name to TrackingPage with one fixed screen label as first and third argument and
 * PageType.TOUCH.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchTripAndTicketDetail extends TrackingPage {

    public static final TouchTripAndTicketDetail DELETE_TRIP = new TouchTripAndTicketDetail("Reise loeschen");
    public static final TouchTripAndTicketDetail VIEW_TICKET = new TouchTripAndTicketDetail("Billett_anschauen");
    public static final TouchTripAndTicketDetail VIEW_CONNECTION = new TouchTripAndTicketDetail("Verbindung_anschauen");
    public static final TouchTripAndTicketDetail SHOW_EASYRIDE_TRIPS = new TouchTripAndTicketDetail("EasyRide_Fahrten_anzeigen");

    /**
     * Private, so the four constants above are the only instances of this class.
     */
    private TouchTripAndTicketDetail(String name) {
        super("TripAndTicketsDetail", name, "TripAndTicketsDetail", "", "", PageType.TOUCH);
    }

}
