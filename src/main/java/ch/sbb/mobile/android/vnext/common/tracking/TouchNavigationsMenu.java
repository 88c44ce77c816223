/*
 * Collects touch events for the navigation menu as shared constants, passed to TrackingPage with
 * "Navigationsmenu" as first and third argument and the TOUCH page type. Most entries give only a
 * chapter, which the one-argument constructor pairs with an empty subChapter. A few reuse a
 * parent's chapter and add a subChapter to mark a nested entry.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchNavigationsMenu extends TrackingPage {

    /**
     * This constant and the next four all use chapter "Rechtliches"; legal has an empty subChapter
     * while the others add "AGB", "Datenschutz", "Lizenzen" or "EasyRide", so the parent item and
     * its children differ only in the subChapter.
     */
    public static final TouchNavigationsMenu legal = new TouchNavigationsMenu("Rechtliches");
    public static final TouchNavigationsMenu legalTerms = new TouchNavigationsMenu("Rechtliches", "AGB");
    public static final TouchNavigationsMenu legalPrivacy = new TouchNavigationsMenu("Rechtliches", "Datenschutz");
    public static final TouchNavigationsMenu legalLicenses = new TouchNavigationsMenu("Rechtliches", "Lizenzen");
    public static final TouchNavigationsMenu legalEasyRide = new TouchNavigationsMenu("Rechtliches", "EasyRide");
    public static final TouchNavigationsMenu mySettings = new TouchNavigationsMenu("Meine_Einstellungen");
    /**
     * Follows the same pattern as the "Rechtliches" group: it shares chapter "Meine_Einstellungen"
     * with mySettings and adds a subChapter.
     */
    public static final TouchNavigationsMenu mySettingsEditPersonalData = new TouchNavigationsMenu("Meine_Einstellungen", "Persoenliche_Daten_bearbeiten");
    public static final TouchNavigationsMenu changeLoginData = new TouchNavigationsMenu("Logindaten_aendern");
    public static final TouchNavigationsMenu myHomeScreen = new TouchNavigationsMenu("Meine_Startseite");
    public static final TouchNavigationsMenu editPaymentMethods = new TouchNavigationsMenu("Zahlungsmittel_bearbeiten");
    public static final TouchNavigationsMenu editSwissPass = new TouchNavigationsMenu("SwissPass_bearbeiten");
    /**
     * The chapter keeps its hyphens; the constructor passes strings to TrackingPage exactly as
     * given.
     */
    public static final TouchNavigationsMenu takeMeHome = new TouchNavigationsMenu("Take-Me-Home");
    public static final TouchNavigationsMenu marketingPermissions = new TouchNavigationsMenu("Marketing_Permissions");
    public static final TouchNavigationsMenu mySubscriptions = new TouchNavigationsMenu("Meine_Abos");
    public static final TouchNavigationsMenu editTravelProfile = new TouchNavigationsMenu("Reiseprofil_bearbeiten");
    public static final TouchNavigationsMenu otherSettings = new TouchNavigationsMenu("Weitere_Einstellungen");
    public static final TouchNavigationsMenu notifications = new TouchNavigationsMenu("Benachrichtigungen");
    public static final TouchNavigationsMenu logout = new TouchNavigationsMenu("Logout");
    public static final TouchNavigationsMenu login = new TouchNavigationsMenu("Login");
    public static final TouchNavigationsMenu trainTrafficInfo = new TouchNavigationsMenu("Bahnverkehrsinfo");
    public static final TouchNavigationsMenu lostAndFound = new TouchNavigationsMenu("Fundservice");
    public static final TouchNavigationsMenu trainCatering = new TouchNavigationsMenu("Bahngastronomie");
    public static final TouchNavigationsMenu travelAround = new TouchNavigationsMenu("Rund_ums_Reisen");
    public static final TouchNavigationsMenu help = new TouchNavigationsMenu("Hilfe");
    /**
     * Nested under travelAround's chapter "Rund_ums_Reisen" by adding the subChapter
     * "Reisegepaeck".
     */
    public static final TouchNavigationsMenu travelLuggage = new TouchNavigationsMenu("Rund_ums_Reisen", "Reisegepaeck");
    public static final TouchNavigationsMenu infoMobile = new TouchNavigationsMenu("Informationen_Mobile");
    public static final TouchNavigationsMenu infoPreview = new TouchNavigationsMenu("Informationen_Preview");
    public static final TouchNavigationsMenu infoEasyRide = new TouchNavigationsMenu("Informationen_EasyRide");
    public static final TouchNavigationsMenu emergencyNumbers = new TouchNavigationsMenu("Notrufnummern");
    public static final TouchNavigationsMenu register = new TouchNavigationsMenu("Registrieren");
    public static final TouchNavigationsMenu dayPassSwitzerland = new TouchNavigationsMenu("Tageskarten_Schweiz");
    public static final TouchNavigationsMenu contactForm = new TouchNavigationsMenu("Kontaktformular");



    /**
     * Delegating with "" as subChapter means that a one-argument constant and a two-argument one
     * with the same chapter differ only in that field.
     */
    private TouchNavigationsMenu(String chapter) {
        this(chapter, "");
    }

    /**
     * Private, so callers cannot create menu events beyond the constants listed here.
     */
    private TouchNavigationsMenu(String chapter, String subChapter) {
        super("Navigationsmenu", chapter, "Navigationsmenu", subChapter, "", TrackingPage.PageType.TOUCH);
    }

}
