/*
 * Touch events all sent with "Abfahrtstabellen" as the first and third argument and an empty
 * fourth and fifth. Each constant differs only in its status string. forTransport turns a
 * selection flag plus a MeansOfTransport into one of the shared constants instead of creating a
 * new object.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport;

public class TouchAbfahrtstabellen extends TrackingPage {
    public static final TouchAbfahrtstabellen locationActivated =  new TouchAbfahrtstabellen("Ab_Standort_aktiviert");
    public static final TouchAbfahrtstabellen locationDeactivated =  new TouchAbfahrtstabellen("Ab_Standort_deaktiviert");
    public static final TouchAbfahrtstabellen add =  new TouchAbfahrtstabellen("Hinzufuegen");
    public static final TouchAbfahrtstabellen delete =  new TouchAbfahrtstabellen("Loeschen");
    public static final TouchAbfahrtstabellen save =  new TouchAbfahrtstabellen("Speichern");
    public static final TouchAbfahrtstabellen edit =  new TouchAbfahrtstabellen("Bearbeiten");
    public static final TouchAbfahrtstabellen changePosition =  new TouchAbfahrtstabellen("Position_Verandern");
    public static final TouchAbfahrtstabellen reverseDirection =  new TouchAbfahrtstabellen("Gegenrichtung");
    public static final TouchAbfahrtstabellen trainActivated =  new TouchAbfahrtstabellen("Zug_aktiviert");
    public static final TouchAbfahrtstabellen trainDeactivated =  new TouchAbfahrtstabellen("Zug_deaktiviert");
    public static final TouchAbfahrtstabellen busActivated =  new TouchAbfahrtstabellen("Bus_aktiviert");
    public static final TouchAbfahrtstabellen busDeactivated =  new TouchAbfahrtstabellen("Bus_deaktiviert");
    public static final TouchAbfahrtstabellen shipActivated =  new TouchAbfahrtstabellen("Schiff_aktiviert");
    public static final TouchAbfahrtstabellen shipDeactivated =  new TouchAbfahrtstabellen("Schiff_deaktiviert");
    public static final TouchAbfahrtstabellen cableCarActivated =  new TouchAbfahrtstabellen("Seilbahn_aktiviert");
    public static final TouchAbfahrtstabellen cableCarDeactivated =  new TouchAbfahrtstabellen("Seilbahn_deaktiviert");
    public static final TouchAbfahrtstabellen tramMetroActivated =  new TouchAbfahrtstabellen("Tram_Metro_aktiviert");
    public static final TouchAbfahrtstabellen tramMetroDeactivated =  new TouchAbfahrtstabellen("Tram_Metro_deaktiviert");

    /**
     * The constructor is private, so the constants above are the only instances; status is the
     * only argument that varies, and the type is fixed to PageType.TOUCH.
     */
    private TouchAbfahrtstabellen(String status) {
        super("Abfahrtstabellen", status, "Abfahrtstabellen", "", "", PageType.TOUCH);
    }

    // Only trains are tracked; other means of transport yield null
    public static TouchAbfahrtstabellen forTransport(boolean selected, MeansOfTransport meansOfTransport) {
        // Returns early for null because switching on a null enum reference throws a
        // NullPointerException.
        if (meansOfTransport == null) {
            return null;
        }

        // Starts as null, so a transport with no matching case leaves it unchanged.
        TouchAbfahrtstabellen tracking = null;
        switch(meansOfTransport) {
            case TRAIN:
                // For example, forTransport(true, TRAIN) returns the shared trainActivated
                // instance and forTransport(false, TRAIN) returns trainDeactivated.
                tracking = selected ? trainActivated : trainDeactivated;
                break;
        }
        return tracking;
    }
}
