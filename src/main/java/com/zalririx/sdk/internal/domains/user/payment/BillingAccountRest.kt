/*
 * Serializable billing account that implements BillingAccount by returning its constructor
 * properties unchanged; name and each tag are Contextual, so their serializers must be registered
 * in the SerializersModule.
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.Tag
import com.zalririx.sdk.api.domains.user.payment.BillingAccount
import com.zalririx.sdk.api.domains.user.payment.BillingAccountName
import com.zalririx.sdk.api.domains.user.payment.OwnerInfo
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
internal data class BillingAccountRest(
    val ownerInfo: OwnerInfoRest?,

    @EncodeDefault
    val insolvent: Boolean = false,

    @Contextual
    val name: BillingAccountName,

    val tags: Set<@Contextual Tag>
) : BillingAccount {
    override fun ownerInfo(): OwnerInfo? = ownerInfo

    override fun insolvent(): Boolean = insolvent

    override fun name(): BillingAccountName = name

    override fun tags(): Set<Tag> = tags
}
