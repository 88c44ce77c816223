package ch.datatrans.payment;

/**
 * The options of saved payment methods.
 */
public final class SavedPaymentConfig {
}
