package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.OperationalOrientation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CompoundTrainDto(
    val trains: List<TrainDto>,
    val operationalOrientation: OperationalOrientation,
) : Parcelable
