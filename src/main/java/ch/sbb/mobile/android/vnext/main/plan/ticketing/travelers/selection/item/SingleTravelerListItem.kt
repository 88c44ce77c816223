/*
 * Row for a single traveler, with travel cards, the traveler model and a login flag. It is
 * parceled by a custom Parceler in a fixed field order. It has no selection or start/end flags.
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
internal data class SingleTravelerListItem(
    override val id: Long,
    val name: String,
    val fareNetworkTravelCards: Set<FareNetworkTravelCardListItem>,
    val internationalTravelcards: Set<InternationalTravelCardListItem>,
    val travelCardType: TravelCardType,
    val traveler: TravelerModel,
    val isLoggedIn: Boolean
) : TravelerListItem() {

    /**
     * This field is excluded from the parcel. It is always SINGLE_TRAVELER once constructed.
     */
    @IgnoredOnParcel
    override val itemType: TravelerListItemType = TravelerListItemType.SINGLE_TRAVELER

    private companion object : Parceler<SingleTravelerListItem> {
        /**
         * The reads mirror write: id, name, the two counted card sets, the card type name,
         * traveler, then isLoggedIn. The !! throws on a null string or parcelable.
         */
        override fun create(parcel: Parcel) = SingleTravelerListItem(
            id = parcel.readLong(),
            name = parcel.readString()!!,
            fareNetworkTravelCards = List(parcel.readInt()) { parcel.readParcelable<FareNetworkTravelCardListItem>(javaClass.classLoader)!! }.toSet(),
            internationalTravelcards = List(parcel.readInt()) { parcel.readParcelable<InternationalTravelCardListItem>(javaClass.classLoader)!! }.toSet(),
            travelCardType = parcel.readString()!!.let(TravelCardType::valueOf),
            traveler = parcel.readParcelable(javaClass.classLoader)!!,
            isLoggedIn = parcel.readInt() != 0
        )

        /**
         * Writing this order differently from create would shift every later field.
         */
        override fun SingleTravelerListItem.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(fareNetworkTravelCards.size)
            fareNetworkTravelCards.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(internationalTravelcards.size)
            internationalTravelcards.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeString(travelCardType.name)
            parcel.writeParcelable(traveler, flags)
            parcel.writeInt(if (isLoggedIn) 1 else 0)
        }
    }
}
