package com.zalririx.sdk.api.domains.journey.v3

import com.zalririx.sdk.api.domains.Tag
import com.zalririx.sdk.api.domains.user.payment.PaymentProfileName

interface JourneyPaymentProfile {
    val id: String
    val name: PaymentProfileName
    val tags: Set<Tag>
}
