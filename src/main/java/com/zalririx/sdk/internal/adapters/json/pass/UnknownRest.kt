package com.zalririx.sdk.internal.adapters.json.pass

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.swisspass.SwissPassTravelcard
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A REST representation of a pass of an unknown type.
 */
@Serializable
@SerialName("unknown")
@Keep
data class UnknownRest(
    override val id: String,
    @Contextual
    override val tariffId: TariffId,
    override val classLevel: ClassLevel,
    @SerialName("displayValidFrom")
    override val displayValidityStart: String,
    @SerialName("displayValidTo")
    override val displayValidityEnd: String,
    @Serializable(with = InstantSerializer::class)
    override val validFrom: Instant,
    @SerialName("validTo")
    @Serializable(with = InstantSerializer::class)
    override val validUntil: Instant,
) : SwissPassTravelcard.Unknown
