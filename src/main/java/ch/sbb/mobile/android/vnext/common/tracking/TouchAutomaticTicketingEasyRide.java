/*
 * Touch events all sent with "EasyRide" as the first and third argument and PageType.TOUCH. The
 * menu, class, swipe and AGB actions use the one-argument constructor and leave the fourth
 * argument empty. The last four constants use the two-argument constructor and carry "Edit" there.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchAutomaticTicketingEasyRide extends TrackingPage {
    public static final TouchAutomaticTicketingEasyRide change =  new TouchAutomaticTicketingEasyRide("Aendern");
    public static final TouchAutomaticTicketingEasyRide swipeStart =  new TouchAutomaticTicketingEasyRide("Swipe_Start");
    public static final TouchAutomaticTicketingEasyRide swipeStop =  new TouchAutomaticTicketingEasyRide("Swipe_Stop");
    public static final TouchAutomaticTicketingEasyRide showTicket =  new TouchAutomaticTicketingEasyRide("Billett_anzeigen");
    public static final TouchAutomaticTicketingEasyRide firstClass =  new TouchAutomaticTicketingEasyRide("1._Klasse");
    public static final TouchAutomaticTicketingEasyRide secondClass =  new TouchAutomaticTicketingEasyRide("2._Klasse");
    public static final TouchAutomaticTicketingEasyRide agbActivate =  new TouchAutomaticTicketingEasyRide("AGB_aktivieren");
    public static final TouchAutomaticTicketingEasyRide agbDeactivate =  new TouchAutomaticTicketingEasyRide("AGB_deaktivieren");
    public static final TouchAutomaticTicketingEasyRide agbAcceptedContinue =  new TouchAutomaticTicketingEasyRide("Weiter_AGB_akzeptiert");
    public static final TouchAutomaticTicketingEasyRide openMenu =  new TouchAutomaticTicketingEasyRide("Menu_oeffnen");
    public static final TouchAutomaticTicketingEasyRide closeMenu =  new TouchAutomaticTicketingEasyRide("Menu_schliessen");
    /**
     * From here on, the two-argument constructor puts "Edit" in the fourth argument, while the
     * status string still identifies the individual action.
     */
    public static final TouchAutomaticTicketingEasyRide showPastTrips =  new TouchAutomaticTicketingEasyRide("Vergangene_Reisen_anzeigen", "Edit");
    public static final TouchAutomaticTicketingEasyRide adjustCommuterAbo =  new TouchAutomaticTicketingEasyRide("Verbundabos_anpassen", "Edit");
    public static final TouchAutomaticTicketingEasyRide changePaymentMethod =  new TouchAutomaticTicketingEasyRide("Zahlungsmittel_aendern", "Edit");
    public static final TouchAutomaticTicketingEasyRide manageCredit =  new TouchAutomaticTicketingEasyRide("Guthaben_verwalten", "Edit");

    /**
     * The constructors are private, so the constants above are the only instances of this class.
     */
    private TouchAutomaticTicketingEasyRide(String status) {
        super("EasyRide", status, "EasyRide", "", "", PageType.TOUCH);
    }

    /**
     * Differs from the one-argument constructor only in filling the fourth argument instead of
     * leaving it empty.
     */
    private TouchAutomaticTicketingEasyRide(String status, String partial) {
        super("EasyRide", status, "EasyRide", partial, "", PageType.TOUCH);
    }
}
