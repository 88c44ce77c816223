package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.DtoParcelCreator2

/**
 * The connection a ticket offer was loaded for, by its app id, the
 * departure station, date and time, the arrival station and the backend's reference of the trip
 * (sent with coupon requests). The parcel order is the one DtoParcelCreator2 case 7 reads.
 */
data class ConnectionReferenceData(
    val appId: String,
    val fromStation: String,
    val fromDate: String,
    val fromTime: String,
    val toStation: String,
    val reference: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(fromStation)
        parcel.writeString(fromDate)
        parcel.writeString(fromTime)
        parcel.writeString(toStation)
        parcel.writeString(reference)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionReferenceData> = DtoParcelCreator2(7) as Parcelable.Creator<ConnectionReferenceData>
    }
}
