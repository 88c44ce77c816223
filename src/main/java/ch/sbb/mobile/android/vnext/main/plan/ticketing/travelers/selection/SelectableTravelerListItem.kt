/*
 * Parcelable list row for a selectable traveler. It carries a display name, selection and login
 * flags, fare-network travel cards, a card category and the TravelerDto behind the row.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, because a
 * Parcel holds no field names. The card set is written as a count followed by each card.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.TravelerDto
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardCategory
import java.util.LinkedHashSet
import listitem.ListItemType

data class SelectableTravelerListItem(
    override val id: Long,
    val name: String,
    val isSelected: Boolean,
    val fareNetworkTravelCards: Set<FareNetworkTravelCardModel>,
    val travelCardType: TravelCardCategory,
    val travelerDto: TravelerDto,
    val isLoggedIn: Boolean,
) : TravelerListItem() {
    override val type: ListItemType = ListItemType.SELECTABLE_TRAVELER_LIST_ITEM

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isSelected) 1 else 0)
        // The count must come before the cards, so the reader knows how many parcelables to read
        // before it reaches travelCardType.
        out.writeInt(fareNetworkTravelCards.size)
        fareNetworkTravelCards.forEach { out.writeParcelable(it, flags) }
        // The enum is stored by its name. valueOf on the reading side throws if no
        // TravelCardCategory constant has that name.
        out.writeString(travelCardType.name)
        out.writeParcelable(travelerDto, flags)
        out.writeInt(if (isLoggedIn) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectableTravelerListItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SelectableTravelerListItem {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val isSelected = parcel.readInt() != 0
            val cardCount = parcel.readInt()
            // A LinkedHashSet sized to the count keeps the cards in the order they were written.
            // For example, a count of 2 leads to exactly two reads.
            val cards = LinkedHashSet<FareNetworkTravelCardModel?>(cardCount)
            repeat(cardCount) {
                cards.add(parcel.readParcelable(SelectableTravelerListItem::class.java.classLoader))
            }
            val travelCardType = TravelCardCategory.valueOf(parcel.readString()!!)
            // The !! throws if the parcel held a null traveler.
            val travelPermission =
                parcel.readParcelable<TravelerDto>(SelectableTravelerListItem::class.java.classLoader)!!
            val isLoggedIn = parcel.readInt() != 0
            return SelectableTravelerListItem(
                id = id, name = name, isSelected = isSelected,
                fareNetworkTravelCards = cards as Set<FareNetworkTravelCardModel>, travelCardType = travelCardType,
                travelerDto = travelPermission, isLoggedIn = isLoggedIn
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SelectableTravelerListItem>(size)
    }
}
