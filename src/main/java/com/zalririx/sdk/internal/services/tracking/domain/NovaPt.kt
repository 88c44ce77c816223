/*
 * Implements the AdditionalInfo.NovaPt contract with three required strings. When serialized
 * polymorphically, the name "novaPt" selects this class.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("novaPt")
data class NovaPt(
    override val fqCode: String,
    override val novaTicketId: String,
    override val originalSystem: String
) : AdditionalInfo.NovaPt
