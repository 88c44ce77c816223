/*
 * Holds a mutable list of BillettModel entries and moves it through an Android Parcel. It writes
 * the count first and then each entry, and createFromParcel reads them back in the same order.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

import android.os.Parcel
import android.os.Parcelable

open class BilletteContainerModel(
    var billette: MutableList<BillettModel> = mutableListOf(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come before the entries so the reader knows how many to rebuild. An empty
        // list writes just 0.
        dest.writeInt(billette.size)
        billette.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BilletteContainerModel> {
        override fun createFromParcel(parcel: Parcel): BilletteContainerModel {
            val billetteSize = parcel.readInt()
            val billette = ArrayList<BillettModel>(billetteSize)
            repeat(billetteSize) {
                billette += BillettModel.CREATOR.createFromParcel(parcel)
            }
            return BilletteContainerModel(billette)
        }

        override fun newArray(size: Int): Array<BilletteContainerModel?> {
            return arrayOfNulls(size)
        }
    }
}
