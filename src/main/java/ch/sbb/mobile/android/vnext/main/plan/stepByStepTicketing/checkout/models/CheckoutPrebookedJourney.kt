package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import com.cyletec.ParcelableTypeCreator

/**
 * The prebooked journey: title, subtitle, its first route offer, an optional second one and the
 * standard price.
 */
public class CheckoutPrebookedJourney
public constructor(
    @JvmField
    public val title: String?,
    @JvmField
    public val subtitle: String?,
    @JvmField
    public val routeOffer: CheckoutRouteOffer,
    @JvmField
    public val additionalOffer: CheckoutRouteOffer?,
    @JvmField
    public val standardPrice: PriceModel?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // title, subtitle, the first offer inline, a 0/1 presence int with the second offer, then the
    // price; the creator reads the same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        routeOffer.writeToParcel(dest, flags)
        val additionalOffer = this.additionalOffer
        if (additionalOffer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalOffer.writeToParcel(dest, flags)
        }
        dest.writeParcelable(standardPrice, flags)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutPrebookedJourney> =
            ParcelableTypeCreator(22) as Parcelable.Creator<CheckoutPrebookedJourney>
    }
}
