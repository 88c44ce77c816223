/*
 * List item for the add-traveler button, parcelled as nothing but its id.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection

import android.os.Parcel
import android.os.Parcelable
import listitem.ListItemType

data class AddTravelerButtonItem(
    override val id: Long
) : TravelerListItem() {
    /**
     * Not written to the parcel; every instance, including a rebuilt one, gets this fixed type
     * from the initializer.
     */
    override val type: ListItemType = ListItemType.ADD_TRAVELER_BUTTON_ITEM

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<AddTravelerButtonItem> {
        /**
         * Reads back the single long that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = AddTravelerButtonItem(parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<AddTravelerButtonItem>(size)
    }
}
