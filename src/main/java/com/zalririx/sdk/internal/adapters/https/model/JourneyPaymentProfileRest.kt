/*
 * Serializable REST model for a journey payment profile, holding its id, name and tag set behind
 * the JourneyPaymentProfile interface, with @Keep so code shrinking keeps it.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep

import com.zalririx.sdk.api.domains.journey.v3.JourneyPaymentProfile
import com.zalririx.sdk.api.domains.user.payment.PaymentProfileNameRest
import com.zalririx.sdk.internal.domains.TagRest

import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class JourneyPaymentProfileRest(
    @field:Keep override val id: String,
    @field:Keep override val name: PaymentProfileNameRest,
    @field:Keep override val tags: Set<TagRest>
) : JourneyPaymentProfile
