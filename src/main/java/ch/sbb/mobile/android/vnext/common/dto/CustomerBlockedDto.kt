/*
 * Carries a blocked customer's email address and a description.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerBlockedDto(
        val emailAddress: String,
        val description: String
)
