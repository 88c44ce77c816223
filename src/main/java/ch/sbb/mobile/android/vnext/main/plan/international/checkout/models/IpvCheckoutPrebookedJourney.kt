/*
 * Describes the booked journey at checkout: a title, an optional subtitle, an outward trip, an
 * optional return trip and the total price. fromDto takes the outward trip from the first offer
 * and the return trip from the second. The parcel methods keep a fixed field order, with an int
 * presence flag before the return trip.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

class IpvCheckoutPrebookedJourney(
    val title: String,
    val subtitle: String?,
    val outwardsTrip: IpvCheckoutRouteOffer,
    val returnTrip: IpvCheckoutRouteOffer?,
    val totalPrice: PriceModel,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvCheckoutPrebookedJourney> = object : Parcelable.Creator<IpvCheckoutPrebookedJourney> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutPrebookedJourney {
                return IpvCheckoutPrebookedJourney(
                    parcel.readString()!!,
                    parcel.readString(),
                    IpvCheckoutRouteOffer.CREATOR.createFromParcel(parcel),
                    when (parcel.readInt() != 0) {
                        true -> IpvCheckoutRouteOffer.CREATOR.createFromParcel(parcel)
                        false -> null
                    },
                    parcel.readParcelable(IpvCheckoutPrebookedJourney::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<IpvCheckoutPrebookedJourney?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * dto.offers must hold at least one entry, since index 0 throws otherwise. With one offer
         * returnTrip is null, with two the second becomes the return, and any further offers are
         * dropped.
         */
        fun fromDto(dto: InternationalJourneyDto, totalPrice: PriceDto): IpvCheckoutPrebookedJourney {
            return IpvCheckoutPrebookedJourney(
                title = dto.title,
                subtitle = dto.subtitle,
                outwardsTrip = IpvCheckoutRouteOffer.fromOfferDto(dto.offers[0]),
                returnTrip = dto.offers.getOrNull(1)?.let { IpvCheckoutRouteOffer.fromOfferDto(it) },
                totalPrice = totalPrice.toPriceModel()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // subtitle may be null. writeString records that and readString gives null back, so no
        // flag is needed here, unlike for the return trip.
        dest.writeString(subtitle)
        outwardsTrip.writeToParcel(dest, flags)
        if (returnTrip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnTrip.writeToParcel(dest, flags)
        }
        dest.writeParcelable(totalPrice, flags)

    }
}
