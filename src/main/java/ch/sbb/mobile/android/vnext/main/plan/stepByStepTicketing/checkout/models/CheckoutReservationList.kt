/*
 * Holds an optional list identifier and the reservation legs. It can report whether any leg has a
 * message, and it writes itself into a Parcel as the id, the leg count and then each leg in order.
 * Both hasNoMessages and writeToParcel dereference legs with !!, so either one throws a
 * NullPointerException while legs is null.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator

public class CheckoutReservationList
public constructor(
    /**
     * Identifier of the reservation list.
     */
    @JvmField
    public val listId: String?,
    /**
     * Reservation details for each leg.
     */
    @JvmField
    public val legs: ArrayList<CheckoutReservationLeg>?,
) : Parcelable {
    /**
     * Returns true when no leg carries a non-empty message.
     */
    public fun hasNoMessages(): Boolean = legs!!.none { !it.message.isNullOrEmpty() }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listId)
        val legs = this.legs!!
        // The count comes first so the reader knows how many leg records follow.
        dest.writeInt(legs.size)
        for (leg in legs) {
            leg.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutReservationList> =
            ParcelableTypeCreator(26) as Parcelable.Creator<CheckoutReservationList>
    }
}
