/*
 * Holds a link's title, target url and whether opening it performs authentication.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalLinkDto(
    val title: String,
    val url: String,
    val performsAuthentication: Boolean,
)
