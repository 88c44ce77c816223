/*
 * A deserializable Swiss pass record that adds a CkmNumber to the class level and tariff id,
 * exposing each decoded value unchanged through SwissPassInfo.
 */
package com.zalririx.sdk.internal.domains.passinfo

import com.zalririx.sdk.api.domains.pass.SwissPassInfo
import com.zalririx.sdk.api.domains.pass.swisspass.CkmNumber
import com.zalririx.sdk.api.domains.user.ClassLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The discriminator value "swissPass" selects this class in polymorphic decoding.
 */
@Serializable
@SerialName("swissPass")
internal data class SwissPassInfoRest(
    @SerialName("classLevel") val classLevel: ClassLevel,
    @SerialName("tariffId") val tariffId: String?,
    @SerialName("ckmNumber") val ckmNumber: CkmNumber
) : SwissPassInfo {
    override fun classLevel(): ClassLevel = classLevel

    override fun tariffId(): String? = tariffId

    /**
     * ckmNumber is non-null with no default, so a payload without it fails to decode.
     */
    override fun ckmNumber(): CkmNumber = ckmNumber
}
