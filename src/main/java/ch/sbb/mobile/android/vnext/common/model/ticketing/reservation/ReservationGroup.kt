/*
 * Describes one reservation group with its type, title, optional price, items, optional grouped
 * segments and optional subtitle, and writes them to a Parcel in declaration order.
 * ReservationDetail writes it inline, and it in turn writes its items and segments inline.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

import com.cyletec.ParcelLists
import com.cyletec.SwitchingParcelCreator

data class ReservationGroup(
    val type: ReservationType,
    @JvmField val title: String,
    @JvmField val price: PriceModel?,
    @JvmField val items: ArrayList<ReservationItem>,
    val groupedSegments: List<ReservationGroupGroupedSegment>?,
    @JvmField val subtitle: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationGroup> = SwitchingParcelCreator(17) as Parcelable.Creator<ReservationGroup>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is stored by its enum name, so renaming a ReservationType constant changes the
        // written value.
        dest.writeString(type.name)

        dest.writeString(title)

        // The price is written as a nested parcelable, and writeParcelable also accepts a null
        // price.
        dest.writeParcelable(price, flags)

        // The size comes first, then each ReservationItem writes its own fields inline without a
        // class name.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }

        // a missing list is written as 0, a present one as 1 followed by its items
        if (groupedSegments == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelLists.writeHeader(dest, 1, groupedSegments)
            while (iterator.hasNext()) {
                (iterator.next() as ReservationGroupGroupedSegment).writeToParcel(dest, flags)
            }
        }

        // The subtitle comes last, after the segments, so a reader must finish the segment list
        // before reading it.
        dest.writeString(subtitle)
    }
}
