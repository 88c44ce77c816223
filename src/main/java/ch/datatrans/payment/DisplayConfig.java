package ch.datatrans.payment;

/**
 * How the payment screens are shown.
 */
public final class DisplayConfig {
}
