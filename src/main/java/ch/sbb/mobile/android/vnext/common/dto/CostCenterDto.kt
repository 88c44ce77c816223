package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CostCenterDto(
    val costCenterId: String,
    val name: String,
) : Parcelable
