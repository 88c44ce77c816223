/*
 * Traveler row that can be selected, with travel cards, the traveler model and start/end flags. A
 * custom Parceler writes the fields in a fixed order, and create reads them back in that same
 * order. Any change to one side must be made on the other.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item

import android.os.Parcel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.cyletec.TravelerListItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SelectableTravelerListItem(
    override val id: Long,
    val name: String,
    val isSelected: Boolean,
    val fareNetworkTravelCards: Set<FareNetworkTravelCardListItem>,
    val internationalTravelcards: Set<InternationalTravelCardListItem>,
    val travelCardType: TravelCardType,
    val traveler: TravelerModel,
    val isLoggedIn: Boolean,
    val startElement: Boolean,
    val endElement: Boolean
) : TravelerListItem() {

    /**
     * This field is not written. It is always SELECTABLE_TRAVELER after creation.
     */
    @IgnoredOnParcel
    override val itemType: TravelerListItemType = TravelerListItemType.SELECTABLE_TRAVELER

    private companion object : Parceler<SelectableTravelerListItem> {

        override fun SelectableTravelerListItem.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            // Booleans travel as 1 or 0, and create turns any non-zero value back into true.
            parcel.writeInt(if (isSelected) 1 else 0)
            // The count comes before the elements so create knows how many to read. Zero writes
            // only the count and yields an empty set.
            parcel.writeInt(fareNetworkTravelCards.size)
            fareNetworkTravelCards.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(internationalTravelcards.size)
            internationalTravelcards.forEach { parcel.writeParcelable(it, flags) }
            // The enum is stored by name. valueOf throws if the name is not a TravelCardType
            // constant.
            parcel.writeString(travelCardType.name)
            parcel.writeParcelable(traveler, flags)
            parcel.writeInt(if (isLoggedIn) 1 else 0)
            parcel.writeInt(if (startElement) 1 else 0)
            parcel.writeInt(if (endElement) 1 else 0)
        }

        /**
         * readString()!! and readParcelable()!! throw if a null was written. List(n) reads exactly
         * n items, and toSet drops equal duplicates.
         */
        override fun create(parcel: Parcel) = SelectableTravelerListItem(
            id = parcel.readLong(),
            name = parcel.readString()!!,
            isSelected = parcel.readInt() != 0,
            fareNetworkTravelCards = List(parcel.readInt()) { parcel.readParcelable<FareNetworkTravelCardListItem>(javaClass.classLoader)!! }.toSet(),
            internationalTravelcards = List(parcel.readInt()) { parcel.readParcelable<InternationalTravelCardListItem>(javaClass.classLoader)!! }.toSet(),
            travelCardType = parcel.readString()!!.let(TravelCardType::valueOf),
            traveler = parcel.readParcelable(javaClass.classLoader)!!,
            isLoggedIn = parcel.readInt() != 0,
            startElement = parcel.readInt() != 0,
            endElement = parcel.readInt() != 0
        )
    }
}
