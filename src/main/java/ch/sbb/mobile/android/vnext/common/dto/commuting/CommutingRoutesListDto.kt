package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRoutesListDto(
    val commutingRoutes: List<CommutingRouteVersionDto>?,
)
