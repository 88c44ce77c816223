/*
 * Carries Nova additional info with serial name "nova"; its two nullable codes directly override
 * the AdditionalInfo.Nova properties.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nova")
internal data class Nova(
    override val fqCode: String?,
    override val novaTicketId: String?
) : AdditionalInfo.Nova
