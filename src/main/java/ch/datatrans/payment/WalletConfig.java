package ch.datatrans.payment;

/**
 * The options of wallet payments.
 */
public final class WalletConfig {
}
