/*
 * JSON-mapped value with a version, content text and two flags, all required by its adapter.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GtcDecisionsDto(
    val version: String,
    val content: String,
    val isApprovalRequired: Boolean,
    val isUpdate: Boolean
)
