package ch.datatrans.payment;

/**
 * The security options of the payment screens.
 */
public final class SecurityConfig {
}
