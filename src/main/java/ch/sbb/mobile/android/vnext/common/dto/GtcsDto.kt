package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * Both fields are required. The adapter returns null instead of building this when either is null
 * or absent.
 */
@co4(generateAdapter = true)
data class GtcsDto(
    val version: String,
    val content: String
)
