/*
 * Serializable Sncb info tagged "sncb", holding a ticket number and two SMS codes.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Fields are non-null with no defaults, so decoding requires all three.
 */
@Serializable
@SerialName("sncb")
internal data class Sncb(
    override val ticketNumber: String,
    override val shortSmsCode: String,
    override val longSmsCode: String
) : AdditionalInfo.Sncb
