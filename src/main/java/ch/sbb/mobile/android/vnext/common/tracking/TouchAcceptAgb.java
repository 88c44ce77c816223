/*
 * Touch events for the "Bedingungen" screen. Only confirmation is public; the accept/decline pair
 * and the marketing-permission pair are private and are reached by passing a boolean to agbChoice
 * or marketingPermissionChoice.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchAcceptAgb extends TrackingPage {
    public static final TouchAcceptAgb confirmation = new TouchAcceptAgb("Bestätigung");

    private static final TouchAcceptAgb agbAccept = new TouchAcceptAgb("AGB_akzeptieren");
    private static final TouchAcceptAgb agbDecline = new TouchAcceptAgb( "AGB_ablehnen");
    private static final TouchAcceptAgb marketingPermissionActivate = new TouchAcceptAgb("Marketing_Permission_aktivieren");
    private static final TouchAcceptAgb marketingPermissionDeactivate = new TouchAcceptAgb("Marketing_Permission_deaktivieren");

    private TouchAcceptAgb(String status) {
        super("Bedingungen", status, "Bedingungen", "", "", PageType.TOUCH);
    }

    /**
     * true gives agbAccept and false gives agbDecline; every call returns one of the same two
     * objects.
     */
    public static TouchAcceptAgb agbChoice(boolean agbIsAccepted) {
        return agbIsAccepted ? agbAccept : agbDecline;
    }

    public static TouchAcceptAgb marketingPermissionChoice(boolean marketingPermissionIsAccepted) {
        return marketingPermissionIsAccepted ? marketingPermissionActivate : marketingPermissionDeactivate;
    }
}
