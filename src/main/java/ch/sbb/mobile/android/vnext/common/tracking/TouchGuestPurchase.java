/*
 * Defines guest-purchase touch events as shared constants, each keyed by a screen string and an
 * action string, all under the fixed "Gastkauf" first and third arguments with the TOUCH page
 * type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchGuestPurchase extends TrackingPage {

    public static final TouchGuestPurchase personalDataToPayment = new TouchGuestPurchase("persönliche_daten", "zahlungsmittel_wählen");
    public static final TouchGuestPurchase personalDataCancel = new TouchGuestPurchase("persönliche_daten", "abbrechen");
    public static final TouchGuestPurchase paymentCancel = new TouchGuestPurchase("zahlungsmittel_wählen", "abbrechen");
    public static final TouchGuestPurchase paymentCreditCard = new TouchGuestPurchase("zahlungsmittel_wählen", "kredit_karte");
    public static final TouchGuestPurchase paymentPostFinance = new TouchGuestPurchase("zahlungsmittel_wählen", "postfinance");
    public static final TouchGuestPurchase paymentTwint = new TouchGuestPurchase("zahlungsmittel_wählen", "twint");
    public static final TouchGuestPurchase paymentCompletePurchase = new TouchGuestPurchase("zahlungsmittel_wählen", "billetkauf_abschliessen");

    /**
     * Parameters are declared as (subChapter, chapter) but passed to super as chapter then
     * subChapter, so personalDataCancel yields chapter "abbrechen" with subChapter
     * "persönliche_daten".
     */
    private TouchGuestPurchase(String subChapter, String chapter) {
        super("Gastkauf", chapter, "Gastkauf", subChapter, "", TrackingPage.PageType.TOUCH);
    }
}
