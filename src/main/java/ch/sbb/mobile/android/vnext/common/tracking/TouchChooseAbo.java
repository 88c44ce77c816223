/*
 * Touch events under "Abo wählen"; halbtax and ganzes are the constants callers can reference, and
 * each passes only its status string.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchChooseAbo extends TrackingPage {
    public static final TouchChooseAbo halbtax = new TouchChooseAbo( "Halbtax");
    public static final TouchChooseAbo ganzes = new TouchChooseAbo("Ganzes");

    static {
        new TouchChooseAbo("Abbrechen");
    }

    private TouchChooseAbo(String status) {
        super("Abo wählen", status, "Abo wählen", "", "", PageType.TOUCH);
    }
}
