/*
 * Touch events sent under "Standard_Fahrplan" with PageType.TOUCH. Constants given one string
 * leave the fourth argument empty. The date/time picker choices pass "Date_Time_Picker" as the
 * fourth argument. As a result, opening the picker and choosing inside it put that text in
 * different positions.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchFahrplan extends TrackingPage {
    static {
        new TouchFahrplan("Via_ein");
        new TouchFahrplan("Via_aus");
    }

    public static final TouchFahrplan swipeShowTickets =  new TouchFahrplan("Swipe_Billette_ansehen");
    public static final TouchFahrplan swipeUnavailable =  new TouchFahrplan("Swipe_nicht_verfugbar");
    public static final TouchFahrplan swipeCompanion =  new TouchFahrplan("Swipe_Reisebegleitung");
    public static final TouchFahrplan swipeCompanionImpossible =  new TouchFahrplan("Swipe_Reisebegleitung_nicht_möglich");
    public static final TouchFahrplan direction =  new TouchFahrplan("Gegenrichtung");
    /**
     * Opening the picker sends "Date_Time_Picker" as the status; the choices that follow send
     * their own status and carry "Date_Time_Picker" as the fourth argument instead.
     */
    public static final TouchFahrplan dateTimePicker =  new TouchFahrplan("Date_Time_Picker");
    public static final TouchFahrplan departure =  new TouchFahrplan("Abfahrt", "Date_Time_Picker");
    public static final TouchFahrplan arrival =  new TouchFahrplan("Ankunft", "Date_Time_Picker");
    public static final TouchFahrplan now =  new TouchFahrplan("Jetzt", "Date_Time_Picker");
    public static final TouchFahrplan done =  new TouchFahrplan("Fertig", "Date_Time_Picker");
    public static final TouchFahrplan presetOne =  new TouchFahrplan("Vorgabe_Eins", "Date_Time_Picker");
    public static final TouchFahrplan presetTwo =  new TouchFahrplan("Vorgabe_Zwei", "Date_Time_Picker");
    public static final TouchFahrplan presetThree =  new TouchFahrplan("Vorgabe_Drei", "Date_Time_Picker");
    public static final TouchFahrplan loadResults =  new TouchFahrplan("Lade-Resultate");
    public static final TouchFahrplan liveResults =  new TouchFahrplan("Ab_jetzt_Resultate");
    public static final TouchFahrplan advancedSearch =  new TouchFahrplan("Erweiterte-Suche");
    public static final TouchFahrplan connectionDetails =  new TouchFahrplan("Verbindungsdetails");

    /**
     * Delegates with an empty fourth argument; for example, loadResults sends status
     * "Lade-Resultate" and an empty partial.
     */
    private TouchFahrplan(String status) {
        this(status, "");
    }

    /**
     * Fixes the first and third argument to "Standard_Fahrplan" and the fifth to an empty string.
     */
    private TouchFahrplan(String status, String partial) {
        super("Standard_Fahrplan", status, "Standard_Fahrplan", partial, "", PageType.TOUCH);
    }
}
