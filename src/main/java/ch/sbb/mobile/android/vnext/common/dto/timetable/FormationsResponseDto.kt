package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcelable
import com.cyletec.co4
import kotlinx.parcelize.Parcelize

/**
 * formations is required when FormationsResponseDtoJsonAdapter reads this type.
 */
@Parcelize
@co4(generateAdapter = true)
public data class FormationsResponseDto(
    val formations: Map<String, CompoundTrainResponseDto>,
) : Parcelable
