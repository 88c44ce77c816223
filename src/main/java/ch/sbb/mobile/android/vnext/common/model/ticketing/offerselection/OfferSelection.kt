/*
 * Holds a chosen offer's id, its main lines and its price, and writes them to an Android Parcel so
 * the selection can be passed between components.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offerselection

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

import com.cyletec.ParcelableCreator

data class OfferSelection(val offerId: String, val mainLines: List<String>, val price: PriceModel) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferSelection> = ParcelableCreator(24) as Parcelable.Creator<OfferSelection>
    }

    override fun describeContents(): Int = 0

    /**
     * Fields go out in declaration order (id, line list, then price as a nested parcelable), and
     * the reading side must consume them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)

        dest.writeStringList(mainLines)

        dest.writeParcelable(price, flags)
    }
}
