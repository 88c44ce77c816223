/*
 * Pairs a link URL with its title and passes both through a Parcel as two strings in a fixed
 * order.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable

class RealtimeInfoLinkModel(var url : String, var title : String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<RealtimeInfoLinkModel> {
        override fun createFromParcel(parcel: Parcel) : RealtimeInfoLinkModel {
            // Both reads are asserted non-null, so a null string in the Parcel throws instead of
            // building a model.
            val url = parcel.readString()!!
            val title = parcel.readString()!!
            return RealtimeInfoLinkModel(url, title)
        }

        override fun newArray(size: Int) = arrayOfNulls<RealtimeInfoLinkModel>(size)
    }
}
