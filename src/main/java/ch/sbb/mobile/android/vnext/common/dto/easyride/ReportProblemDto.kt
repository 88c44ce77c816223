package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReportProblemDto(
    val journeyId: String,
    val emailAddress: String,
    val problemType: ProblemReason,
    val description: String,
) : Parcelable
