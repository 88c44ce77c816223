/*
 * Wraps the owner's payment methods, decoded through PaymentMethodListSerializer, behind the
 * OwnerInfo interface.
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.OwnerInfo
import com.zalririx.sdk.api.domains.user.payment.PaymentMethod
import com.zalririx.sdk.internal.PaymentMethodListSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class OwnerInfoRest(
    @Serializable(PaymentMethodListSerializer::class)
    val paymentMethods: List<PaymentMethod>
) : OwnerInfo {
    /**
     * Returns the stored list itself, not a copy, to meet the interface's function form.
     */
    override fun paymentMethods(): List<PaymentMethod> = paymentMethods
}
