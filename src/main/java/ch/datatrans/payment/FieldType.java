package ch.datatrans.payment;

/**
 * The input fields of the card form.
 */
public enum FieldType {
    CARD_NUMBER,
    EXPIRY_DATE,
    CVV
}
