/*
 * Carries the result of a purchase as a Parcelable: a dossier id, a confirmation, the outward
 * order item ids and the optional backward ones. The id lists use Parcel's string-list helpers. It
 * is a plain class rather than a data class, so equality is by identity.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.IpvPurchaseConfirmationDto

class IpvPurchaseResultData(
        val dossierId: String,
        val confirmation: IpvPurchaseConfirmationDto,
        val outwardOrderItemIds: List<String>,
        val backwardOrderItemIds: List<String>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dossierId)
        dest.writeParcelable(confirmation, flags)
        dest.writeStringList(outwardOrderItemIds)
        // backwardOrderItemIds may be null; writeStringList records the null, and
        // createStringArrayList returns null for it, which the nullable parameter accepts.
        dest.writeStringList(backwardOrderItemIds)
    }

    companion object CREATOR : Parcelable.Creator<IpvPurchaseResultData> {
        override fun createFromParcel(parcel: Parcel): IpvPurchaseResultData {
            // Kotlin evaluates the arguments left to right, so the reads happen in the same order
            // as the writes in writeToParcel.
            return IpvPurchaseResultData(
                parcel.readString()!!,
                parcel.readParcelable(IpvPurchaseResultData::class.java.classLoader)!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<IpvPurchaseResultData?> = arrayOfNulls(size)
    }
}
