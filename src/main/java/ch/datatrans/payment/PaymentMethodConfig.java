/*
 * Bundles what one payment method works with: its host, repository, token parameters, settings and
 * payment method type. All fields are final and are set once in the constructor.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.paymentmethods.PaymentMethodType;

import androidx.lifecycle.ViewModel;

public final class PaymentMethodConfig {
   public final PaymentHost host;
   public final ViewModel repository;
   public final TokenParams formState;
   public final PaymentSettings validator;
   public final PaymentMethodType paymentType;

   public PaymentMethodConfig(PaymentHost host, PaymentRepository repository, Payment payment, PaymentSettings validator, PaymentMethodType paymentType, String merchantId) {
      // Derives the token parameters from the payment and merchant id through TokenParamsFactory,
      // then delegates to the other constructor.
      this(host, repository, TokenParamsFactory.create(payment, merchantId), validator, paymentType);
   }

   public PaymentMethodConfig(PaymentHost host, PaymentRepository repository, TokenParams formState, PaymentSettings validator, PaymentMethodType paymentType) {
      this.host = host;
      // The repository is stored as a ViewModel, so this cast throws ClassCastException for a
      // repository that is not one.
      this.repository = (ViewModel)repository;
      this.formState = formState;
      this.validator = validator;
      this.paymentType = paymentType;
   }
}
