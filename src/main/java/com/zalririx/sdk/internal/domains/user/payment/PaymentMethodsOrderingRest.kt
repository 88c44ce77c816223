/*
 * Serializable list of payment method ids, where list position carries the ordering.
 */
package com.zalririx.sdk.internal.domains.user.payment

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodsOrderingRest(
    val ordering: List<PaymentMethodIdRest>,
)
