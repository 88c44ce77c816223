/*
 * Holds a serializable payment profile. Its id, billing account, name and tag types are
 * contextual, so decoding needs a serializer for each registered in the module at runtime. The
 * getters return the stored fields unchanged.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.api.domains.Tag
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentProfileRest(
    @Contextual
    val id: PaymentProfileId,
    @Contextual
    val billingAccount: BillingAccount,
    val tags: Set<@Contextual Tag>,
    @Contextual
    val name: PaymentProfileName,
) : PaymentProfile {
    override fun billingAccount(): BillingAccount = billingAccount

    override fun id(): PaymentProfileId = id

    override fun name(): PaymentProfileName = name

    override fun tags(): Set<Tag> = tags
}
