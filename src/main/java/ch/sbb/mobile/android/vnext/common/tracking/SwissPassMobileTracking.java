/*
 * Shared SwissPass event constants of two kinds, all built once when the class loads and then
 * reused. Error and result events go through the protected constructor under the fixed
 * "SwissPassMobile" name. Start-screen and subscription touch events go through the private
 * constructor, which orders its arguments differently.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class SwissPassMobileTracking extends TrackingPage {
    /**
     * The first three error events use PageType.ERROR, while the last three, whose second strings
     * are upper-case codes, use PageType.VIEW.
     */
    public static final SwissPassMobileTracking errorGeneral = new SwissPassMobileTracking("error", "general", PageType.ERROR);
    public static final SwissPassMobileTracking errorGeneralStatus = new SwissPassMobileTracking("error", "general_status", PageType.ERROR);
    public static final SwissPassMobileTracking errorAccountStatusNull = new SwissPassMobileTracking("error", "account_status_null", PageType.ERROR);
    public static final SwissPassMobileTracking errorAccountBlocked = new SwissPassMobileTracking("error", "ACCOUNT_BLOCKED", PageType.VIEW);
    public static final SwissPassMobileTracking errorNoSwissPassCard = new SwissPassMobileTracking("error", "NO_SWISSPASSCARD", PageType.VIEW);
    public static final SwissPassMobileTracking errorTooManyActivation = new SwissPassMobileTracking("error", "TOO_MANY_ACTIVATION", PageType.VIEW);

    public static final SwissPassMobileTracking startScreenShowRegister = new SwissPassMobileTracking("Startseite", "Schnellzugriff", "Block_2", "Show_SwissPass_Swisspass_Register");
    public static final SwissPassMobileTracking startScreenLoginLink = new SwissPassMobileTracking("Startseite", "Schnellzugriff", "Block_2", "Mit_SwissPass_Login_Anmelden");
    public static final SwissPassMobileTracking startScreenShowLogin = new SwissPassMobileTracking("Startseite", "Schnellzugriff", "Block_2", "Show_SwissPass_Login");

    public static final SwissPassMobileTracking mySwissPassSubscriptions = new SwissPassMobileTracking("Mein_SwissPass", "", "", "Abos_anzeigen");

    /**
     * Passes "SwissPassMobile" as the first and second argument, then status, then page, with an
     * empty fifth argument; it is protected, so subclasses can call it too.
     */
    protected SwissPassMobileTracking(String status, String page, PageType type) {
        super("SwissPassMobile", "SwissPassMobile", status, page, "", type);
    }

    /**
     * Reorders its parameters: page goes first and third, status second, then section and partial,
     * always as PageType.TOUCH; for example, mySwissPassSubscriptions sends page "Mein_SwissPass",
     * status "Abos_anzeigen" and an empty section and partial.
     */
    private SwissPassMobileTracking(String page, String section, String partial, String status) {
        super(page, status, page, section, partial, PageType.TOUCH);
    }
}
