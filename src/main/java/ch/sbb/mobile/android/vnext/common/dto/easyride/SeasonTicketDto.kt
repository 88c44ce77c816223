/*
 * Moshi finds SeasonTicketDtoJsonAdapter for this class because generateAdapter is true, and
 * @Parcelize supplies the Parcelable implementation.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SeasonTicketDto(
    val tariffOwner: Int,
    val tariffOwnerName: String?,
    val travelClass: String,
    val zones: List<Int>?,
    val allZones: Boolean?
) : Parcelable
