package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.co4

/**
 * Both fields are required. The adapter yields no instance when either is null or absent.
 */
@co4(generateAdapter = true)
internal data class AcceptGtcDto(
    val decision: GtcAcceptance,
    val version: String,
)
