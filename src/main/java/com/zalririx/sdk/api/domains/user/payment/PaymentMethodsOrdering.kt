/*
 * Holds payment method ids in a list whose order is the ordering itself.
 */
package com.zalririx.sdk.api.domains.user.payment

data class PaymentMethodsOrdering(val ordering: List<PaymentMethodId>)
