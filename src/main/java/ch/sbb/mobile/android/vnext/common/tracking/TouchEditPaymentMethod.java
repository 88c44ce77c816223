/*
 * Two touch events, deleting and adding a payment method, sent under "Zahlungsmittel bearbeiten"
 * with their status strings passed exactly as written.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchEditPaymentMethod extends TrackingPage {
    public static final TouchEditPaymentMethod deletePaymentMethod = new TouchEditPaymentMethod("Zahlungsmittel Löschen");
    public static final TouchEditPaymentMethod addPaymentMethod = new TouchEditPaymentMethod("Zahlungsmittel Hinzufügen");

    private TouchEditPaymentMethod(String status) {
        super("Zahlungsmittel bearbeiten", status, "Zahlungsmittel bearbeiten", "", "", PageType.TOUCH);
    }
}
