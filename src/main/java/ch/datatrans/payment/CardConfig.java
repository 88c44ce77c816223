package ch.datatrans.payment;

/**
 * The options of card payments.
 */
public final class CardConfig {
}
