/*
 * A zero-argument function that passes the stored payment to one of five static M2 methods chosen
 * by selector. Values 0 to 3 each pick a fixed method, and any other value picks the last.
 */
package com.cyletec;

import ch.datatrans.payment.M2;
import kotlin.jvm.functions.Function0;

public final class PaymentSupplier implements Function0 {
   
   public final int selector;
   public final M2 payment;

   public PaymentSupplier(final M2 payment, int selector) {
      this.selector = selector;
      this.payment = payment;
   }

   @Override
   public Object invoke() {
      return switch (selector) {
         case 0 -> M2.b(payment);
         case 1 -> M2.a(payment);
         case 2 -> M2.c(payment);
         case 3 -> M2.e(payment);
         default -> M2.d(payment);
      };
   }
}
