package ch.datatrans.payment;

/**
 * The merchant's own settings for the payment screens.
 */
public final class MerchantConfig {
}
