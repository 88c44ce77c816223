/*
 * Decodes a generic pass record from JSON with kotlinx.serialization and exposes it through
 * GenericPassInfo; each getter returns its constructor value unchanged.
 */
package com.zalririx.sdk.internal.domains.passinfo

import com.zalririx.sdk.api.domains.pass.GenericPassInfo
import com.zalririx.sdk.api.domains.user.ClassLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic serialization, "generic" is the discriminator value that selects this class.
 */
@Serializable
@SerialName("generic")
internal data class GenericPassInfoRest(
    @SerialName("classLevel") val classLevel: ClassLevel,
    @SerialName("tariffId") val tariffId: String?,
    @SerialName("metaId") val metaId: String,
    @SerialName("displayName") val displayName: String
) : GenericPassInfo {
    override fun classLevel(): ClassLevel = classLevel

    /**
     * The only nullable field; metaId and displayName have no defaults, so a missing key fails
     * decoding.
     */
    override fun tariffId(): String? = tariffId

    override fun metaId(): String = metaId

    override fun displayName(): String = displayName
}
