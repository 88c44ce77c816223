/*
 * Carries a backend error about a double purchase: optional title, message, service error code and
 * developer message, the groups involved and whether a retry is offered. It is read from JSON and
 * written to an Android Parcel, where each group writes itself after the list is handed to
 * ParcelLists.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DoublePurchaseGroupDto
import com.cyletec.DtoParcelCreator
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
public data class DoublePurchaseBackendErrorDto(
    val title: String?,
    val message: String?,
    val serviceErrorCode: String?,
    val developerMessage: String?,
    val doublePurchaseGroups: List<DoublePurchaseGroupDto>,
    val hasRetry: Boolean
) : Parcelable {
    public override fun describeContents(): Int = 0

    // hashCode and toString follow the field order title, message, hasRetry, ... rather than the constructor order
    public override fun hashCode(): Int {
        // Example: with all four strings null, hasRetry false and an empty list, the running value
        // goes 0, 0, 1237 (false.hashCode()), 38347, 1188757, then 36851467 + 1 = 36851468, since
        // an empty list's hashCode is 1.
        var result = title?.hashCode() ?: 0
        result = result * 31 + (message?.hashCode() ?: 0)
        result = result * 31 + hasRetry.hashCode()
        result = result * 31 + (serviceErrorCode?.hashCode() ?: 0)
        result = result * 31 + (developerMessage?.hashCode() ?: 0)
        result = result * 31 + doublePurchaseGroups.hashCode()
        return result
    }

    public override fun toString(): String =
            "DoublePurchaseBackendErrorDto(title=$title, message=$message, hasRetry=$hasRetry, " +
            "serviceErrorCode=$serviceErrorCode, developerMessage=$developerMessage, " +
            "doublePurchaseGroups=$doublePurchaseGroups)"

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts the null strings; the write order here, with hasRetry third, is the
        // order a reader of the parcel must follow.
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(if (hasRetry) 1 else 0)
        parcel.writeString(serviceErrorCode)
        parcel.writeString(developerMessage)
        // The returned iterator walks doublePurchaseGroups, and each item writes itself into the
        // same parcel with the same flags.
        val iterator_ = ParcelLists.writeSizeAndIterate(doublePurchaseGroups, parcel)
        while (iterator_.hasNext()) {
            val item = iterator_.next() as DoublePurchaseGroupDto
            item.writeToParcel(parcel, flags)
        }
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<DoublePurchaseBackendErrorDto> =
                DtoParcelCreator(23) as Parcelable.Creator<DoublePurchaseBackendErrorDto>
    }
}
