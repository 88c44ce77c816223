package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.co4

/**
 * Neither field is nullable, so a payload missing one of them is rejected by the adapter.
 */
@co4(generateAdapter = true)
data class InternationalScrollContextRequestDto(
    val searchId: String,
    val scrollToken: String
)
