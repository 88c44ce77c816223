/*
 * A deserializable half-fare pass record with only a class level and an optional tariff id, each
 * exposed unchanged through HalfFarePassInfo.
 */
package com.zalririx.sdk.internal.domains.passinfo

import com.zalririx.sdk.api.domains.pass.HalfFarePassInfo
import com.zalririx.sdk.api.domains.user.ClassLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The discriminator value "halfFare" selects this class in polymorphic decoding.
 */
@Serializable
@SerialName("halfFare")
internal data class HalfFarePassInfoRest(
    @SerialName("classLevel") val classLevel: ClassLevel,
    @SerialName("tariffId") val tariffId: String?
) : HalfFarePassInfo {
    override fun classLevel(): ClassLevel = classLevel

    override fun tariffId(): String? = tariffId
}
