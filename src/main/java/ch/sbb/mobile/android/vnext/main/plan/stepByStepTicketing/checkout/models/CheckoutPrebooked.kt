package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.NotificationModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import com.cyletec.ParcelableTypeCreator

/**
 * A prebooking ready for checkout: total price, the prebooking's id, the journey, the optional
 * reservations, the tickets per traveler and an optional notification.
 */
public class CheckoutPrebooked
public constructor(
    @JvmField
    public val price: PriceModel,
    @JvmField
    public val prebookingId: String,
    @JvmField
    public val journey: CheckoutPrebookedJourney,
    @JvmField
    public val reservationGroup: CheckoutReservationGroup?,
    @JvmField
    public val ticketGroup: CheckoutTicketGroup,
    @JvmField
    public val notification: NotificationModel?,
) : Parcelable {
    /**
     * The prebooking's id, under the name the purchase requests give it.
     */
    public val purchaseToken: String
        get() = prebookingId

    /**
     * The prebooking's id, under the name the split payment request gives it.
     */
    public val prebookedOffer: String
        get() = prebookingId

    /**
     * The prebooking's id, under the name the guest split payment authorization gives it.
     */
    public val token: String
        get() = prebookingId

    /**
     * The journey's second route offer, if any.
     */
    public val additionalOffer: CheckoutRouteOffer?
        get() = journey.additionalOffer

    override fun describeContents(): Int = 0

    // price, id, the journey inline, a 0/1 presence int with the reservations, the ticket group
    // inline, then the notification; the creator reads the same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(price, flags)
        dest.writeString(prebookingId)
        journey.writeToParcel(dest, flags)
        val reservationGroup = this.reservationGroup
        if (reservationGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reservationGroup.writeToParcel(dest, flags)
        }
        ticketGroup.writeToParcel(dest, flags)
        dest.writeParcelable(notification, flags)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutPrebooked> =
            ParcelableTypeCreator(21) as Parcelable.Creator<CheckoutPrebooked>
    }
}
