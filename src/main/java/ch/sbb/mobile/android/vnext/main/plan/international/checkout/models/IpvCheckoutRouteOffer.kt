/*
 * Holds a prebooked route offer (optional title, title line, subtitle lines and price) and
 * round-trips it through a Parcel. fromOfferDto converts the DTO's price with toPriceModel and its
 * title line with toString.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookedOfferDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

class IpvCheckoutRouteOffer(
    val title: String?,
    val titleLine: String,
    val subtitleLines: List<String>,
    val price: PriceModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(titleLine)
        dest.writeStringList(subtitleLines)
        // The other files here write nested models inline, but price goes through writeParcelable,
        // which records its class so readParcelable can rebuild it with this class's loader.
        dest.writeParcelable(price, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IpvCheckoutRouteOffer> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutRouteOffer {
                // Reads follow the write order exactly; the !! calls rest on titleLine,
                // subtitleLines and price being non-null when they were written.
                return IpvCheckoutRouteOffer(
                    title = parcel.readString(),
                    titleLine = parcel.readString()!!,
                    subtitleLines = parcel.createStringArrayList()!!,
                    price = parcel.readParcelable(IpvCheckoutRouteOffer::class.java.classLoader)!!
                )
            }
            override fun newArray(size: Int): Array<IpvCheckoutRouteOffer?> {
                return arrayOfNulls(size)
            }
        }

        fun fromOfferDto(dto: InternationalPrebookedOfferDto): IpvCheckoutRouteOffer {
            return IpvCheckoutRouteOffer(
                title = dto.title,
                titleLine = dto.titleLine.toString(),
                subtitleLines = dto.subtitleLines,
                price = dto.price.toPriceModel()
            )
        }
    }

}
