package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * zalririxId is the only optional field, and the adapter accepts it absent or null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class FareNetworkDto(
    val id: String,
    val easyRideId: Int,
    val name: String,
    val zalririxId: String? = null,
) : Parcelable
