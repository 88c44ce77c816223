package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxBlockDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimetableChangeInfoboxDto(
    val periods: List<InfoboxBlockDto>,
)
