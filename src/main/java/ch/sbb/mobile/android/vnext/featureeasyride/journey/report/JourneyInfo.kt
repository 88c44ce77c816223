/*
 * Lets JourneyInfo travel in an Android Parcel. writeToParcel writes its six fields in a fixed
 * order, and the private constructor used by CREATOR reads them back in that same order. The
 * nullable price is preceded by an int flag, so a missing price takes no double slot.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.journey.report

import android.os.Parcel
import android.os.Parcelable

data class JourneyInfo(
    val journeyId: String,
    val checkinStation: String?,
    val checkinTimestamp: Long,
    val checkoutStation: String?,
    val checkoutTimestamp: Long,
    val price: Double?
) : Parcelable {
   /**
    * Reads must follow the order in writeToParcel exactly; the !! relies on journeyId, being
    * non-null, having been written as a string.
    */
   private constructor(`in`: Parcel) : this(
        `in`.readString()!!,
          `in`.readString(),
        `in`.readLong(),
       `in`.readString(),
        `in`.readLong(),
       if ((`in`.readInt() == 0)) null else (`in`.readDouble())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(journeyId)
        dest.writeString(checkinStation)
        dest.writeLong(checkinTimestamp)
        dest.writeString(checkoutStation)
        dest.writeLong(checkoutTimestamp)
        // Example: a null price writes only 0, while a price of 12.5 writes 1 and then 12.5. The
        // constructor reads the double only after a non-zero flag.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyInfo> = object : Parcelable.Creator<JourneyInfo> {
            override fun createFromParcel(`in`: Parcel): JourneyInfo {
                return JourneyInfo(`in`)
            }

            override fun newArray(size: Int): Array<JourneyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
