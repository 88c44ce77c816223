/*
 * Groups the traveler the offer is for (me) with any fellow travelers, and parcels them as me,
 * then a count, then each other traveler. createFromParcel reads that layout back in the same
 * order, so the count must come before the list entries.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

class TicketOfferTravelers(val me: TravelerModel, val others: List<TravelerModel>): Parcelable {
    /**
     * Builds a group with no fellow travelers.
     */
    constructor(me: TravelerModel) : this(me, emptyList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        me.writeToParcel(parcel, flags)
        parcel.writeInt(others.size)
        for (traveler in others) {
            traveler.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketOfferTravelers) return false
        if (me != other.me) return false
        // List equality compares element by element in order, so the same travelers in a different
        // order are not equal.
        if (others != other.others) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * me.hashCode() + others.hashCode()
    }

    override fun toString(): String {
        return "TicketOfferTravelers(me=$me, others=$others)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOfferTravelers> = object : Parcelable.Creator<TicketOfferTravelers> {
            override fun createFromParcel(parcel: Parcel): TicketOfferTravelers {
                val me = TravelerModel.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                // Presizes the list to the read count; a count of 0 yields an empty list and reads
                // nothing more.
                val others = ArrayList<TravelerModel>(size)
                repeat(size) {
                    others.add(TravelerModel.CREATOR.createFromParcel(parcel))
                }
                return TicketOfferTravelers(me, others)
            }

            override fun newArray(size: Int): Array<TicketOfferTravelers?> = arrayOfNulls(size)
        }
    }
}
