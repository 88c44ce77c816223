package ch.sbb.mobile.android.vnext.common.dto.explore

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DestinationsByOriginsDto(
    val origin: OriginDto,
    val destinations: List<DestinationDto>,
) : Parcelable
