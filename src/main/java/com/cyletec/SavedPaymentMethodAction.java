/*
 * Function1 that forwards a saved payment method call to one of five static Lf methods, chosen by
 * caseIndex. Both constructors fill the same fields and differ only in the order of the config and
 * options parameters. Every branch passes the stored options, config, method and extras plus the
 * callback, cast to Ge.
 */
package com.cyletec;

import ch.datatrans.payment.G0;
import ch.datatrans.payment.Ge;
import ch.datatrans.payment.Lf;
import ch.datatrans.payment.Y8;
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod;

import java.util.Map;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unused")
public final class SavedPaymentMethodAction implements Function1 {

  public final Y8 paymentConfig;
  public final Map extras;
  public final G0 transactionOptions;
  public final SavedPaymentMethod savedPaymentMethod;
  public final int caseIndex;

  public SavedPaymentMethodAction(
      final Y8 config, final G0 options, final SavedPaymentMethod method,
      final Map extrasMap, int caseIndex) {
    this.caseIndex = caseIndex;
    this.paymentConfig = config;
    this.transactionOptions = options;
    this.savedPaymentMethod = method;
    this.extras = extrasMap;
  }

  /**
   * Same fields as the first constructor, with options taken before config.
   */
  public SavedPaymentMethodAction(
      final G0 options, final Y8 config, final SavedPaymentMethod method,
      final Map extrasMap, int caseIndex) {
    this.caseIndex = caseIndex;
    this.transactionOptions = options;
    this.paymentConfig = config;
    this.savedPaymentMethod = method;
    this.extras = extrasMap;
  }

  @Override
  public final Object invoke(Object callback) {
    // Indexes 0 to 3 pick a method; every other value, including negatives, falls to the default.
    switch (caseIndex) {
      case 0:
        return Lf.c0(
            transactionOptions, paymentConfig, savedPaymentMethod,
            extras, (Ge) callback);
      case 1:
        return Lf.M(
            transactionOptions, paymentConfig, savedPaymentMethod,
            extras, (Ge) callback);
      case 2:
        return Lf.i(
            transactionOptions, paymentConfig, savedPaymentMethod,
            extras, (Ge) callback);
      case 3:
        return Lf.H(
            transactionOptions, paymentConfig, savedPaymentMethod,
            extras, (Ge) callback);
      default:
        return Lf.S(
            transactionOptions, paymentConfig, savedPaymentMethod,
            extras, (Ge) callback);
    }
  }
}
