package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CoordinatesDto(
    val longitude: Double,
    val latitude: Double,
) : Parcelable
