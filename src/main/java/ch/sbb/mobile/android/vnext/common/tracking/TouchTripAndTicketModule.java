/*
 * Defines the touch-event tracking constants for the trip and ticket module; each passes its event
 * name to TrackingPage under one fixed label, used as first and third argument, with
 * PageType.TOUCH.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchTripAndTicketModule extends TrackingPage {

    public static final TouchTripAndTicketModule VIEW_TICKET = new TouchTripAndTicketModule("Billett_anschauen");
    public static final TouchTripAndTicketModule VIEW_CONNECTION_ON_TRIP = new TouchTripAndTicketModule("Verbindung_anschauen_onTrip");
    public static final TouchTripAndTicketModule VIEW_CONNECTION_BEFORE_TRIP = new TouchTripAndTicketModule("Verbindung_anschauen_beforeTrip");
    public static final TouchTripAndTicketModule VIEW_NOTICE = new TouchTripAndTicketModule("Hinweis_anschauen");


    /**
     * Private, so the four constants above are the only instances; viewing a connection on the
     * trip and before it get distinct event names.
     */
    private TouchTripAndTicketModule(String name) {
        super("TripAndTicketsModul", name, "TripAndTicketsModul", "", "", PageType.TOUCH);
    }

}
