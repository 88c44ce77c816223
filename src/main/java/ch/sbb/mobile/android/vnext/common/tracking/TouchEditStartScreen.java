/*
 * Builds start-screen editing events on demand, putting the edited item's name in the fourth
 * argument and the interaction in the second; each call creates a new instance.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

/**
 * List the capture events that can happen in the Startscreen view
 */
public class TouchEditStartScreen extends TrackingPage {

    private TouchEditStartScreen(String interaction, String modifiedItem) {
        super("Startseite_Bearbeiten", interaction, "Startseite_Bearbeiten", modifiedItem, "", PageType.TOUCH);
    }

    /**
     * For example, forState("Fahrplan", true) gives interaction "Aktiviert" with "Fahrplan" as the
     * fourth argument, and false gives "Deaktiviert".
     */
    public static TouchEditStartScreen forState(String modifiedItem, boolean activated) {
        String interaction = activated ? "Aktiviert" : "Deaktiviert";
        return new TouchEditStartScreen(interaction, modifiedItem);
    }

    /**
     * Always uses the interaction "Position_Verandern", with the moved item as the fourth
     * argument.
     */
    public static TouchEditStartScreen forPositionChange(String modifiedItem) {
        return new TouchEditStartScreen("Position_Verandern", modifiedItem);
    }
}
