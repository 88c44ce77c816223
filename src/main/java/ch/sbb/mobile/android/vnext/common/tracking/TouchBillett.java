/*
 * Four touch events under "Billett" for opening and closing the menu and for creating or
 * cancelling a SwissPass login, all with an empty fourth and fifth argument.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchBillett extends TrackingPage {
    public static final TouchBillett openMenu =  new TouchBillett("Menu_oeffnen");
    public static final TouchBillett closeMenu =  new TouchBillett("Menu_schliessen");
    public static final TouchBillett createSwissPassLogin =  new TouchBillett("SwissPass_Login_erstellen");
    public static final TouchBillett cancelSwissPassLogin =  new TouchBillett("SwissPass_Login_abbrechen");

    private TouchBillett(String status) {
        super("Billett", status, "Billett", "", "", PageType.TOUCH);
    }
}
