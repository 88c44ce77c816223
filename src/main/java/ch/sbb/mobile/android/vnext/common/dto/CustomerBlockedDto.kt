package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * As a data class, its generated toString, equals and hashCode include the email address.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class CustomerBlockedDto(
        val emailAddress: String,
        val description: String
)
