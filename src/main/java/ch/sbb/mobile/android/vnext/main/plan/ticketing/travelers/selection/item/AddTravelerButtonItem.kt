/*
 * List item for the add-traveler button. It is parceled as its id alone, through a custom
 * Parceler.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item

import android.os.Parcel
import com.cyletec.TravelerListItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AddTravelerButtonItem(
    override val id: Long
) : TravelerListItem() {

    /**
     * This field is not parceled. The initializer sets it again on each creation, so it is always
     * ADD_TRAVELER_BUTTON.
     */
    @IgnoredOnParcel
    override val itemType: TravelerListItemType = TravelerListItemType.ADD_TRAVELER_BUTTON

    private companion object : Parceler<AddTravelerButtonItem> {
        override fun create(parcel: Parcel) = AddTravelerButtonItem(
            id = parcel.readLong()
        )

        /**
         * Only id is written, which mirrors create.
         */
        override fun AddTravelerButtonItem.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
        }
    }
}
