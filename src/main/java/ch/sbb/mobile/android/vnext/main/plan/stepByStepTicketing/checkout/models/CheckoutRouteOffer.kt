package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import com.cyletec.ParcelListHelpers
import com.cyletec.ParcelableTypeCreator

public class CheckoutRouteOffer
public constructor(
    /**
     * Optional identifier of the offer.
     */
    @JvmField
    public val offerId: String?,
    /**
     * Name of the route.
     */
    @JvmField
    public val routeName: String,
    /**
     * Via stations of the route.
     */
    @JvmField
    public val viaStations: List<String>,
    /**
     * Price information of the offer.
     */
    @JvmField
    public val price: PriceModel,
    extras: ArrayList<Parcelable>?,
) : Parcelable {
    /**
     * Optional additional entries of the offer.
     */
    @JvmField
    public val extras: List<Parcelable>? = extras

    override fun describeContents(): Int = 0

    // Order is offerId, routeName, via stations, price, then an int marker: 0 when extras is null,
    // otherwise the extras block.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeString(routeName)
        dest.writeStringList(viaStations)
        dest.writeParcelable(price, flags)
        val extras = this.extras
        // A null list writes only the 0 marker and stops, so nothing follows it.
        if (extras == null) {
            dest.writeInt(0)
            return
        }
        // Writes the presence marker and the list size, then hands back an iterator over the entries.
        val iterator = ParcelListHelpers.writeMarkerAndSize(dest, 1, extras)
        while (iterator.hasNext()) {
            // Each entry goes through writeParcelable, so entries of different Parcelable types
            // can share the list.
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutRouteOffer> =
            ParcelableTypeCreator(27) as Parcelable.Creator<CheckoutRouteOffer>
    }
}
