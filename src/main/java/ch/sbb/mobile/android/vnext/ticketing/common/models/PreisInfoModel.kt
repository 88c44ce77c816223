/*
 * Carries price information for an offer and moves it through a Parcel; createFromParcel must read
 * the fields in exactly the order writeToParcel writes them. isAngebotMissing derives a flag from
 * the two no-offer texts.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PreisInfoModel(
    val isSparpreisAvailable: Boolean,
    val lowestPrice: BigDecimal?,
    val keinAngebotTitel: String?,
    val keinAngebotDescription: String?,
) : Parcelable {
    // Both a "no offer" title and description are present
    val isAngebotMissing: Boolean
        get() {
            // Empty strings count as absent, so a title of "" with any description gives false.
            return (!keinAngebotTitel.isNullOrEmpty() && !keinAngebotDescription.isNullOrEmpty())
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an int: true writes 1, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isSparpreisAvailable) 1 else 0)
        dest.writeSerializable(lowestPrice)
        dest.writeString(keinAngebotTitel)
        dest.writeString(keinAngebotDescription)
    }

    companion object CREATOR : Parcelable.Creator<PreisInfoModel> {
        override fun createFromParcel(parcel: Parcel): PreisInfoModel {
            return PreisInfoModel(
                parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreisInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
