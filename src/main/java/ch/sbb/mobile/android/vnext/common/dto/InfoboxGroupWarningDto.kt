/*
 * Holds a required warning message and its required accessibility text.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoboxGroupWarningDto(
    val message: String,
    val messageAccessibility: String
)
