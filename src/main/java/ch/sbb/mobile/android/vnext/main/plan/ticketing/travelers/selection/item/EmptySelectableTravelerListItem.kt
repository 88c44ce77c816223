/*
 * Empty row in the traveler list. It carries only an id, which a custom Parceler writes and reads
 * as one long.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item

import android.os.Parcel
import com.cyletec.TravelerListItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EmptySelectableTravelerListItem(
    override val id: Long
) : TravelerListItem() {

    /**
     * This field is skipped when parceling. The initializer restores EMPTY on every creation.
     */
    @IgnoredOnParcel
    override val itemType: TravelerListItemType = TravelerListItemType.EMPTY

    private companion object : Parceler<EmptySelectableTravelerListItem> {

        override fun EmptySelectableTravelerListItem.write(parcel: Parcel, flags: Int) {
            // This single long is all that create reads back.
            parcel.writeLong(id)
        }

        override fun create(parcel: Parcel) = EmptySelectableTravelerListItem(
            id = parcel.readLong()
        )
    }
}
