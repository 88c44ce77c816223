/*
 * Touch events for the ticket options flow, all sent with "Billettoptionen" as the first and third
 * argument, an empty fifth argument and PageType.TOUCH. Nearly every constant differs only in its
 * interaction string. The constructors are protected, so subclasses can add events reported under
 * the same name.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

/**
 * List of supported touch events of the Angebot overview screen.
 */
public class TouchAngeboteOverview extends TrackingPage {

    public static final TouchAngeboteOverview replaceTicket = new TouchAngeboteOverview("Billett_erstatten");
    public static final TouchAngeboteOverview outbound = new TouchAngeboteOverview("Hinfahrt");
    public static final TouchAngeboteOverview roundTrip = new TouchAngeboteOverview("Hin_und_Rueckfahrt");
    public static final TouchAngeboteOverview firstClass = new TouchAngeboteOverview("1._Klasse");
    public static final TouchAngeboteOverview secondClass = new TouchAngeboteOverview("2._Klasse");
    public static final TouchAngeboteOverview editTravellers = new TouchAngeboteOverview("Reisende_bearbeiten");
    public static final TouchAngeboteOverview enterPromoCode = new TouchAngeboteOverview("Promo-Code_einloesen");
    public static final TouchAngeboteOverview ticketCheckout = new TouchAngeboteOverview("Billette_Kaufabschluss");
    public static final TouchAngeboteOverview moreTicketsAndReservations = new TouchAngeboteOverview("Weitere_Billette_Und_Reservationen");
    public static final TouchAngeboteOverview showProductInfo = new TouchAngeboteOverview("Produktinformationen anzeigen");
    public static final TouchAngeboteOverview buttonUp = new TouchAngeboteOverview("Button_up");
    public static final TouchAngeboteOverview buttonDown = new TouchAngeboteOverview("Button_down");
    /**
     * This is the only constant here built with the two-argument constructor: "Zahlungsmittel" is
     * the interaction and "Auswahl" fills the fourth argument.
     */
    public static final TouchAngeboteOverview paymentMethodChoice = new TouchAngeboteOverview("Zahlungsmittel", "Auswahl");
    public static final TouchAngeboteOverview change = new TouchAngeboteOverview("Andern");
    public static final TouchAngeboteOverview editCommunityAbo = new TouchAngeboteOverview("Verbund-Abo_Bearbeiten");
    public static final TouchAngeboteOverview createSwissPassLogin = new TouchAngeboteOverview("SwissPass_Login_erstellen");
    public static final TouchAngeboteOverview loginWithSwissPass = new TouchAngeboteOverview("Mit_SwissPass_Login_anmelden");
    public static final TouchAngeboteOverview buyAsGuest = new TouchAngeboteOverview("Als_Gast_kaufen");
    /**
     * The View_Kaufbestaetigung_-prefixed events are still reported under "Billettoptionen" like
     * the rest. Each on/off option is a separate constant, so callers pick the activate or
     * deactivate entry themselves.
     */
    public static final TouchAngeboteOverview confirmPurchase = new TouchAngeboteOverview("View_Kaufbestaetigung_Kauf_bestaetigen");
    public static final TouchAngeboteOverview cancelPurchaseConfirmation = new TouchAngeboteOverview("View_Kaufbestaetigung_abbrechen");
    public static final TouchAngeboteOverview confirmPaymentMethod = new TouchAngeboteOverview("View_Kaufbestaetigung_Zahlmittel");
    public static final TouchAngeboteOverview simplifiedPurchaseActivate = new TouchAngeboteOverview("View_Kaufbestaetigung_vereinfachter_Kauf_aktivieren");
    public static final TouchAngeboteOverview simplifiedPurchaseDeactivate = new TouchAngeboteOverview("View_Kaufbestaetigung_vereinfachter_Kauf_deaktivieren");
    public static final TouchAngeboteOverview biometricAuthActivate = new TouchAngeboteOverview("View_Kaufbestaetigung_biometrische_Auth_aktivieren");
    public static final TouchAngeboteOverview biometricAuthDeactivate = new TouchAngeboteOverview("View_Kaufbestaetigung_biometrische_Auth_deaktivieren");

    /**
     * Delegates with an empty fourth argument; for example, firstClass sends "1._Klasse" with an
     * empty partial selection.
     */
    protected TouchAngeboteOverview(String interaction) {
        this(interaction, "");
    }

    /**
     * The partial selection becomes the fourth argument to the superclass.
     */
    protected TouchAngeboteOverview(String interaction, String partial_selection) {
        super("Billettoptionen", interaction, "Billettoptionen", partial_selection, "", PageType.TOUCH);
    }
}
