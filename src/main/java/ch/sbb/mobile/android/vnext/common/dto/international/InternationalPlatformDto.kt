package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.co4

/**
 * Both fields are non-null, and the adapter rejects input lacking either one.
 */
@co4(generateAdapter = true)
data class InternationalPlatformDto(
    val displayLabel: String,
    val value: String
)
