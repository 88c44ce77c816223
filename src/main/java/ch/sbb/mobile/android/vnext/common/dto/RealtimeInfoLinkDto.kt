/*
 * Holds a required url and title, both non-null strings.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealtimeInfoLinkDto(val url: String, val title: String)
