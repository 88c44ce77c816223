package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryDto(
    val ptRideLegHeader: PtRideLegHeaderDto,
    val legend: LegendDto,
    val content: List<ItineraryContentDto>,
    val transportationInfos: List<ActionTextDto>,
    val rtActionInfos: List<RtActionInfoDto>,
    val inSectionFromIndex: Int?,
    val inSectionToIndex: Int?,
)
