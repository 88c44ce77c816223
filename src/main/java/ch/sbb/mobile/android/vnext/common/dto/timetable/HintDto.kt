package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * Only sheetTitle may be absent or null; title and content are required.
 */
@co4(generateAdapter = true)
public data class HintDto(
    val title: String,
    val sheetTitle: String?,
    val content: String,
)
