/*
 * Lists touch events for error dialogs as shared constants, each pairing a chapter with the
 * subChapter "EasyRide". The single private constructor forwards chapter and subChapter to
 * TrackingPage between the fixed "Fehlermeldung" first and third arguments, with an empty fifth
 * argument and the TOUCH page type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchFehlermeldung extends TrackingPage {

    /**
     * Every constant in this class passes the same subChapter, so only the chapter string tells
     * the events apart.
     */
    public static final TouchFehlermeldung locationNotFoundOk = new TouchFehlermeldung("Standort_nicht_gefunden_OK", "EasyRide");
    public static final TouchFehlermeldung locationNotSupportedOk = new TouchFehlermeldung("Standort_nicht_unterstuetzt_OK", "EasyRide");
    public static final TouchFehlermeldung paymentCancel = new TouchFehlermeldung("Zahlungsmittel_Abbrechen", "EasyRide");
    public static final TouchFehlermeldung paymentChange = new TouchFehlermeldung("Zahlungsmittel_aendern", "EasyRide");
    public static final TouchFehlermeldung generalErrorOk = new TouchFehlermeldung("Fehler_allgemein_OK", "EasyRide");
    public static final TouchFehlermeldung otherDeviceOk = new TouchFehlermeldung("Anderes_Geraet_OK", "EasyRide");
    public static final TouchFehlermeldung noTripFoundOk = new TouchFehlermeldung("Keine_Reise_ermittelt_OK", "EasyRide");
    public static final TouchFehlermeldung transportSubscriptionOk = new TouchFehlermeldung("Verbund_Abo_OK", "EasyRide");
    public static final TouchFehlermeldung logoutImpossibleCancel = new TouchFehlermeldung("Logout_nicht_moeglich_Abbrechen", "EasyRide");
    public static final TouchFehlermeldung logoutImpossibleOpenEasyRide = new TouchFehlermeldung("Logout_nicht_moeglich_EasyRide_oeffnen", "EasyRide");
    public static final TouchFehlermeldung transportSubscriptionInvalidOk = new TouchFehlermeldung("Verbund_Abo_nicht_korrekt_OK", "EasyRide");
    public static final TouchFehlermeldung localisationImpossibleChangeSettings = new TouchFehlermeldung("Lokalisierung_nicht_moeglich_Einstellungen_aendern", "EasyRide");




    /**
     * There is no one-argument overload, so any new constant must state its subChapter explicitly.
     */
    private TouchFehlermeldung(String chapter, String subChapter) {
        super("Fehlermeldung", chapter, "Fehlermeldung", subChapter, "", TrackingPage.PageType.TOUCH);
    }
}
