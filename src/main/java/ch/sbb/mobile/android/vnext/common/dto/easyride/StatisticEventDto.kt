package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StatisticEventDto(
    val eventTime: ZonedDateTime,
    val eventTags: List<String>,
    val eventDetail: String?,
    val checkinId: String?,
) : Parcelable
