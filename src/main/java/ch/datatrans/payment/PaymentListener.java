/*
 * Declares an interface with no methods in the payment package.
 */
package ch.datatrans.payment;

public interface PaymentListener {
}
