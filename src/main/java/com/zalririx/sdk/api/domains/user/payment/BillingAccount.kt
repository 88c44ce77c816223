package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.api.domains.Tag
import com.zalririx.sdk.internal.domains.user.payment.BillingAccountRest
import com.zalririx.sdk.internal.domains.user.payment.OwnerInfoRest

interface BillingAccount {
    fun ownerInfo(): OwnerInfo?
    fun insolvent(): Boolean
    fun name(): BillingAccountName
    fun tags(): Set<Tag>

    companion object {
        /**
         * Creates a BillingAccount object with empty set of tags
         *
         * @param ownerInfo configuration information for payment methods.
         */
        fun create(ownerInfo: OwnerInfo, name: BillingAccountName): BillingAccount =
            BillingAccountRest(
                OwnerInfoRest(ownerInfo.paymentMethods()),
                false,
                name,
                setOf(),
            )

        /**
         * Creates a BillingAccount object
         *
         * @param ownerInfo configuration information for payment methods.
         * @param insolvent if the account is insolvent.
         */
        fun create(
            ownerInfo: OwnerInfo,
            insolvent: Boolean,
            name: BillingAccountName,
            tags: Set<Tag>,
        ): BillingAccount =
            BillingAccountRest(
                OwnerInfoRest(ownerInfo.paymentMethods()),
                insolvent,
                name,
                tags,
            )
    }
}
