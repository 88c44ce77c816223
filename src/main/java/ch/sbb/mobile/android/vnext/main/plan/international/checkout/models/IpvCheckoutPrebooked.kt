/*
 * Assembles the prebooking result shown at checkout from an IpvPrebookingResponseDto: price,
 * purchase token, journey, optional reservations, ticket details and optional notification.
 * fromDto hands each part to the nested model's own fromDto. writeToParcel and the CREATOR share
 * one field order. Nested models are written by calling their writeToParcel directly and read back
 * with their own CREATOR, so no class name goes into the parcel and the reader must know which
 * type sits at each position.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.IpvPrebookingResponseDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

class IpvCheckoutPrebooked(
    val totalPrice: PriceModel,
    val purchaseToken: String,
    val journey: IpvCheckoutPrebookedJourney,
    val reservation: IpvCheckoutReservationGroup?,
    val ticketDetails: IpvCheckoutTicketGroup,
    val notification: IpvCheckoutNotification?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvCheckoutPrebooked> = object : Parcelable.Creator<IpvCheckoutPrebooked> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutPrebooked {
                // Each nullable part is preceded by an int flag, 1 for present and 0 for null. For
                // example, a null reservation writes only 0, and the reader then moves straight on
                // to the ticket group.
                return IpvCheckoutPrebooked(
                    totalPrice = parcel.readParcelable(IpvCheckoutPrebooked::class.java.classLoader)!!,
                    purchaseToken = parcel.readString()!!,
                    journey = IpvCheckoutPrebookedJourney.CREATOR.createFromParcel(parcel),
                    reservation = when (parcel.readInt() != 0) {
                        true -> IpvCheckoutReservationGroup.CREATOR.createFromParcel(parcel)
                        false -> null
                    },
                    ticketDetails = IpvCheckoutTicketGroup.CREATOR.createFromParcel(parcel),
                    notification = when (parcel.readInt() != 0) {
                        true -> IpvCheckoutNotification.CREATOR.createFromParcel(parcel)
                        false -> null
                    }
                )
            }

            override fun newArray(size: Int): Array<IpvCheckoutPrebooked?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The same dto.totalPrice feeds both this object's totalPrice and the journey's, so the
         * two are equal when built here.
         */
        fun fromDto(dto: IpvPrebookingResponseDto): IpvCheckoutPrebooked {
            return IpvCheckoutPrebooked(
                totalPrice = dto.totalPrice.toPriceModel(),
                purchaseToken = dto.purchaseToken,
                journey = IpvCheckoutPrebookedJourney.fromDto(dto.journey, dto.totalPrice),
                reservation = dto.reservationGroup?.let { IpvCheckoutReservationGroup.fromDto(it) },
                ticketDetails = IpvCheckoutTicketGroup.fromDto(dto.ticketDetailsGroup),
                notification = dto.notification?.let { IpvCheckoutNotification.fromDto(it) }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only totalPrice goes through writeParcelable, which stores its class name; the CREATOR
        // matches it with readParcelable using this class's loader.
        dest.writeParcelable(totalPrice, flags)
        dest.writeString(purchaseToken)

        journey.writeToParcel(dest, flags)

        if (reservation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reservation.writeToParcel(dest, flags)
        }

        ticketDetails.writeToParcel(dest, flags)

        if (notification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notification.writeToParcel(dest, flags)
        }
    }
}
