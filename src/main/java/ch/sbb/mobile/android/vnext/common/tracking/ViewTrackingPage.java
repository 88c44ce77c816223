/*
 * Defines view-type tracking pages: named constants for screens, two nested subclasses for the
 * order confirmation and numbered walkthrough steps, and a factory for entry from another app. The
 * constructors chain from one to three arguments and end in a single TrackingPage call that passes
 * the screen name twice, then chapter and sub-chapter, with PageType.VIEW.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class ViewTrackingPage extends TrackingPage {

    public static final ViewTrackingPage HOME = new ViewTrackingPage("Startseite");
    public static final ViewTrackingPage MY_HOME = new ViewTrackingPage("Meine Startseite");
    /**
     * With two arguments the first is the chapter and the second the screen name, so "Startseite"
     * is the chapter here and the menu is the screen.
     */
    public static final ViewTrackingPage HOME_MENU = new ViewTrackingPage("Startseite", "Navigationsmenu");
    public static final ViewTrackingPage TRAVEL_COMPANION = new ViewTrackingPage("Reisebegleiter");
    public static final ViewTrackingPage CONNECTION_DETAILS = new ViewTrackingPage("Standard-Fahrplan", "Verbindungsdetails");
    public static final ViewTrackingPage TRIP_INFO = new ViewTrackingPage("Standard-Fahrplan", "Fahrtinfo");
    public static final ViewTrackingPage TICKET = new ViewTrackingPage("Billett");
    public static final ViewTrackingPage GHETTOBOX = new ViewTrackingPage("Ghettobox");
    public static final ViewTrackingPage LOCATION_SUGGESTIONS = new ViewTrackingPage("Standard-Fahrplan", "Standort_Vorschlaege");
    public static final ViewTrackingPage MAP_LOCATION_SUGGESTIONS = new ViewTrackingPage("Karte", "Standort_Vorschlaege");
    public static final ViewTrackingPage TICKET_OPTIONS = new ViewTrackingPage("Billettoptionen", "Billettoptionen");
    public static final ViewTrackingPage ADD_TRAVELLER = new ViewTrackingPage("Billettoptionen", "Reisenden_anlegen");
    public static final ViewTrackingPage PROMO_CODE = new ViewTrackingPage("Billettoptionen", "Promo-Code_einloesen");
    public static final ViewTrackingPage DATE_PICKER = new ViewTrackingPage("Standard-Fahrplan", "Date_Picker");
    public static final ViewTrackingPage WALKTHROUGH_START = new ViewTrackingPage("Rundgang", "Rundgang_Start");
    public static final ViewTrackingPage WALKTHROUGH_END = new ViewTrackingPage("Rundgang", "Rundgang_Ende");
    public static final ViewTrackingPage TRAIN_FORMATION_DETAIL = new ViewTrackingPage("Zugformation", "Zugformation_Detailansicht");
    public static final ViewTrackingPage GUEST_PERSONAL_DATA = new ViewTrackingPage("Gastkauf", "persönlichen_daten");
    public static final ViewTrackingPage GUEST_PAYMENT_METHOD = new ViewTrackingPage("Gastkauf", "zahlungsmittel_auswählen");
    public static final ViewTrackingPage TRAVELLER_OPTIONS = new ViewTrackingPage("Billettoptionen", "Reisende_Optionen");
    /**
     * Declared with its nested subtype rather than ViewTrackingPage, because that class extends
     * TrackingPage directly.
     */
    public static final ViewPurchaseConfirmation PURCHASE_CONFIRMATION = new ViewPurchaseConfirmation();
    public static final ViewTrackingPage SESSION_EXPIRED = new ViewTrackingPage("swiss_pass_session_expired");

    public static final ViewTrackingPage EASTER_EGG_GAME = new ViewTrackingPage("EasterEggs", "Game1");

    public static class ViewPurchaseConfirmation extends TrackingPage{

        /**
         * Passes an empty chapter as third argument, where the ViewTrackingPage constructors pass
         * a caller-given one.
         */
        protected ViewPurchaseConfirmation() {
            super("Order_Confirmation", "Order_Confirmation", "", "", "", PageType.VIEW);
        }

    }

    /**
     * Uses the name as its own chapter: HOME ends in TrackingPage("Startseite", "Startseite",
     * "Startseite", "", "", VIEW).
     */
    protected ViewTrackingPage(String name) {
        this(name, name);
    }

    /**
     * Maps the campaign to the chapter and the agency to the sub-chapter, with a fixed screen name
     * describing entry from a third-party app.
     */
    public static TrackingPage createFromThirdPartyApp(String adCamp, String agencyName) {
        return new ViewTrackingPage(adCamp, agencyName, "Einsprung aus Dritt-App mit AppId");
    }

    /**
     * Leaves the sub-chapter empty.
     */
    protected ViewTrackingPage(String chapter, String name) {
        this(chapter, "", name);
    }

    /**
     * Every constructor chain ends here; the name fills the first and second TrackingPage
     * arguments, chapter and sub-chapter follow, and the fifth stays empty.
     */
    protected ViewTrackingPage(String chapter, String subChapter, String name) {
        super(name, name, chapter, subChapter, "", PageType.VIEW);
    }

    public static class ViewOnboardingPage extends TrackingPage {

        /**
         * pos is zero-based: pos 0 yields the name "Rundgang_1" under the "Rundgang" chapter,
         * which WALKTHROUGH_START and WALKTHROUGH_END also use.
         */
        public ViewOnboardingPage(int pos) {
            super("Rundgang_" + (pos+1), "Rundgang_" + (pos+1), "Rundgang", "", "", PageType.VIEW);
        }
    }
}
