/*
 * Defines the fixed set of touch-tracking events for the connection-details screen as shared
 * constants. Each is built once when the class is initialized and passed straight to the
 * TrackingPage constructor. Every instance uses "Verbindungsdetails" as both its first and third
 * argument and TrackingPage.PageType.TOUCH as its type, so only the chapter and the optional
 * subChapter vary between constants.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchFahrplanDetails extends TrackingPage {
    public static final TouchFahrplanDetails menuOpen = new TouchFahrplanDetails("Menu_oeffnen");
    public static final TouchFahrplanDetails menuClose = new TouchFahrplanDetails("Menu_schliessen");
    /**
     * One of four constants here that pass "Edit" as subChapter; the rest use the one-argument
     * constructor and so get an empty subChapter.
     */
    public static final TouchFahrplanDetails travelCompanionActivate = new TouchFahrplanDetails("Reisebegleitung_aktivieren", "Edit");
    public static final TouchFahrplanDetails swipeTrainFormationShow = new TouchFahrplanDetails("Swipe_Zugformation_zeigen");
    public static final TouchFahrplanDetails swipeTrainFormationUnavailable = new TouchFahrplanDetails("Swipe_Zugformation_nicht_verfuegbar");
    public static final TouchFahrplanDetails travelCompanionDeactivate = new TouchFahrplanDetails("Reisebegleitung_deaktivieren", "Edit");
    public static final TouchFahrplanDetails saveToCalendar = new TouchFahrplanDetails("Im_Kalender_speichern", "Edit");
    public static final TouchFahrplanDetails share = new TouchFahrplanDetails("Teilen", "Edit");
    public static final TouchFahrplanDetails ticketSelection = new TouchFahrplanDetails("Billettauswahl");
    public static final TouchFahrplanDetails footpath = new TouchFahrplanDetails("Fussweg");
    public static final TouchFahrplanDetails tripInfoShow = new TouchFahrplanDetails("Fahrtinfo_Anzeigen");
    public static final TouchFahrplanDetails searchAlternativeConnection = new TouchFahrplanDetails("Alternative_Verbindung_suchen");
    public static final TouchFahrplanDetails accessibilityCall = new TouchFahrplanDetails("accessibility_anruf");
    public static final TouchFahrplanDetails accessibilityMail = new TouchFahrplanDetails("accessibility_mail");
    public static final TouchFahrplanDetails accessibilityLink = new TouchFahrplanDetails("accessibility_link");
    public static final TouchFahrplanDetails footpathOpenMaps = new TouchFahrplanDetails("Fussweg_Open_DUSP_Maps");

    /**
     * Private, so the constants above are the only instances; it delegates with an empty
     * subChapter, e.g. menuOpen ends up as chapter "Menu_oeffnen" with subChapter "".
     */
    private TouchFahrplanDetails(String chapter) {
        this(chapter, "");
    }

    /**
     * The fifth argument is always the empty string for this class.
     */
    private TouchFahrplanDetails(String chapter, String subChapter) {
        super("Verbindungsdetails", chapter, "Verbindungsdetails", subChapter, "", TrackingPage.PageType.TOUCH);
    }

}
