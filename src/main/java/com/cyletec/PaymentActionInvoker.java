/*
 * One-argument function that forwards its argument, cast to Ge, to one of five static methods on
 * Lf. The call also passes the stored payment context, method type, params, callback and extra
 * argument. The arity field picks which method is called, so one class serves five call sites.
 */
package com.cyletec;

import ch.datatrans.payment.Ge;
import ch.datatrans.payment.Lf;
import ch.datatrans.payment.Q5;
import ch.datatrans.payment.Y8;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class PaymentActionInvoker implements Function1 {
   /**
    * Selects the target: 0 goes to Lf.u, 1 to Lf.p, 2 to Lf.l, 3 to Lf.D, and any other value to
    * Lf.m.
    */
   public final int arity;
   public final Y8 paymentContext;
   public final PaymentMethodType paymentMethodType;
   public final Map params;
   public final Q5 callback;
   public final Object argument;

   public PaymentActionInvoker(Y8 paymentContext, PaymentMethodType paymentMethodType, Map params, Q5 callback, Object argument, int arity) {
      this.arity = arity;
      this.paymentContext = paymentContext;
      this.paymentMethodType = paymentMethodType;
      this.params = params;
      this.callback = callback;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.arity) {
      case 0:
         Object arg = this.argument;
         // The cast throws ClassCastException when the value is not a Ge.
         Ge input = (Ge)value;
         return Lf.u(this.paymentContext, this.paymentMethodType, this.params, this.callback, arg, input);
      case 1:
         arg = this.argument;
         input = (Ge)value;
         return Lf.p(this.paymentContext, this.paymentMethodType, this.params, this.callback, arg, input);
      case 2:
         arg = this.argument;
         input = (Ge)value;
         return Lf.l(this.paymentContext, this.paymentMethodType, this.params, this.callback, arg, input);
      case 3:
         arg = this.argument;
         input = (Ge)value;
         return Lf.D(this.paymentContext, this.paymentMethodType, this.params, this.callback, arg, input);
      // Catches every value outside 0 to 3, negatives included.
      default:
         arg = this.argument;
         input = (Ge)value;
         return Lf.m(this.paymentContext, this.paymentMethodType, this.params, this.callback, arg, input);
      }
   }
}
