/*
 * Declares an empty final class with no fields or methods.
 */
package ch.datatrans.payment;

public final class PaymentPlaceholder {}
