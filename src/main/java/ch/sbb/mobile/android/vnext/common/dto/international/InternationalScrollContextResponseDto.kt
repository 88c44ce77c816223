package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.co4

/**
 * All three fields are nullable, so any of them may be missing.
 */
@co4(generateAdapter = true)
data class InternationalScrollContextResponseDto(
    val searchId: String?,
    val previousUrl: String?,
    val nextUrl: String?
)
