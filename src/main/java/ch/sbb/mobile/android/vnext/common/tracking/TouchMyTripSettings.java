/*
 * Provides touch events for the travel-companion settings screen as six shared constants. All of
 * them go through the one-argument constructor, so each gets an empty subChapter alongside the
 * fixed "Reisebegleitung" first and third arguments.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchMyTripSettings extends TrackingPage {

    public static final TouchMyTripSettings setNotifications = new TouchMyTripSettings("Benachrichtigungen_einstellen");
    public static final TouchMyTripSettings changeSettings = new TouchMyTripSettings("Einstellungen_aendern");
    public static final TouchMyTripSettings saveTravelCompanion = new TouchMyTripSettings("Reisebegleitung_Speichern");
    public static final TouchMyTripSettings cancelTravelCompanion = new TouchMyTripSettings("Reisebegleitung_Abbrechen");
    public static final TouchMyTripSettings travelCompanionRecurring = new TouchMyTripSettings("Reisebegleitung_Wiederholend");
    public static final TouchMyTripSettings travelCompanionOnce = new TouchMyTripSettings("Reisebegleitung_Einmalig");

    private TouchMyTripSettings(String chapter) {
        this(chapter, "");
    }

    /**
     * Within this class it is reached only through the one-argument constructor; being private, no
     * instance exists besides the constants.
     */
    private TouchMyTripSettings(String chapter, String subChapter) {
        super("Reisebegleitung", chapter, "Reisebegleitung", subChapter, "", TrackingPage.PageType.TOUCH);
    }

}
