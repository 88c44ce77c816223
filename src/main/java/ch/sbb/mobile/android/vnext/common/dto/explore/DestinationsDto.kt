package ch.sbb.mobile.android.vnext.common.dto.explore

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DestinationsDto(
    val startPlace: PlaceDto,
    val destinations: List<DestinationsByOriginsDto>,
) : Parcelable
