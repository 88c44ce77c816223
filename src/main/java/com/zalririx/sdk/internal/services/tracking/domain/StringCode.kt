/*
 * Serializable AdditionalInfo variant tagged "stringCode" that carries one required short code.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Same tag as StringCodeRest, but under a separate interface.
 */
@Serializable
@SerialName("stringCode")
internal data class StringCode(
    override val shortCode: String
) : AdditionalInfo.StringCode
