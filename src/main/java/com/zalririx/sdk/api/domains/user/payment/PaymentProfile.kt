/*
 * Describes a payment profile that ties together an id, a billing account, tags and a name. The
 * factory passes them straight to PaymentProfileRest in that order.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.api.domains.Tag

interface PaymentProfile {
    fun id(): PaymentProfileId
    fun billingAccount(): BillingAccount
    fun tags(): Set<Tag>
    fun name(): PaymentProfileName

    companion object {
        fun create(
            id: PaymentProfileId,
            billingAccount: BillingAccount,
            tags: Set<Tag>,
            name: PaymentProfileName,
        ): PaymentProfile = PaymentProfileRest(
            id,
            billingAccount,
            tags,
            name,
        )
    }
}
