/*
 * Moshi-serialized body pairing a GtcAcceptance decision with a version string.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptGtcDto(
    val decision: GtcAcceptance,
    val version: String,
)
