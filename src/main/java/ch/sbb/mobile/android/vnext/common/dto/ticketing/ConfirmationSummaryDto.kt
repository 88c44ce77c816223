package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ConfirmationSummaryDto(
    val title: String,
    val subtitle: String,
) : Parcelable
