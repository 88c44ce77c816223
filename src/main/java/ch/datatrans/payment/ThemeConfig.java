package ch.datatrans.payment;

/**
 * The colours and fonts of the payment screens.
 */
public final class ThemeConfig {
}
