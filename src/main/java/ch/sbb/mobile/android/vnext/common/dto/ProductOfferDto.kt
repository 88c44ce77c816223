/*
 * Holds one ticket offer for a main passenger, plus nested offers for fellow passengers. It is
 * read from JSON through a generated Moshi adapter and passed between Android components as a
 * Parcelable. Pricing prefers a promotion's reduced price over the plain price, and the total adds
 * the fellow offers unless any price is zero. writeToParcel and CREATOR must handle the fields in
 * the same order, including the fellow-offer count and the presence flags for trip and promotion.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.ticketing.ChooseOffer
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import formatting.formatAsTicketPrice
import java.math.BigDecimal
import offer.OfferModel
import pricing.PriceConstants
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfferDto(
    val offerId: String?,
    val productId: String?,
    val processId: String?,
    val passengerId: String?,
    val mainLine: String?,
    val subLine: String?,
    val lastName: String?,
    val firstName: String?,
    val dateOfBirth: String?,
    val travelClass: String?,
    val travelDay: String?,
    val travelTime: String?,
    val tripType: String?,
    val halfPrice: Boolean = false,
    val qualityOfService: String?,
    val leadingCityArea: Boolean = false,
    val tailingCityArea: Boolean = false,
    val price: BigDecimal?,
    val warning: String?,
    val dayValidityAdjustableFrom: String?,
    val dayValidityAdjustableUntil: String?,
    val checkSum: String?,
    val fellowPassengerOffers: List<ProductOfferDto> = emptyList(),
    val trip: ConnectionReferenceDto? = null,
    val promotion: PromotionDto? = null,
) : Parcelable {

    /**
     * Never null: it uses the promotion's reduced price, then price, then zero. For example, with
     * no promotion and a price of 12.50 it yields 12.50.
     */
    val effectivePrice: BigDecimal
        get() = promotion?.reducedPrice ?: price ?: PriceConstants.zero()

    // A zero price on this offer or any fellow passenger offer makes the whole total zero.
    fun calculateTotalPrice(): BigDecimal {
        val totalPrice = effectivePrice
        // The == here calls BigDecimal.equals, which compares scale as well as value.
        if (totalPrice == PriceConstants.zero()) return PriceConstants.zero()
        return fellowPassengerOffers.fold(totalPrice) { acc, subOffer ->
            val subOfferPrice = subOffer.effectivePrice
            // Because fold is inline, this return exits calculateTotalPrice itself, not just the
            // lambda. For example, prices 20, 15 and 0 give 0, while 20, 15 and 10 give 45.
            if (subOfferPrice == PriceConstants.zero()) return PriceConstants.zero()
            acc.add(subOfferPrice)
        }
    }

    /**
     * Each traveler must match the main offer or at least one direct fellow offer; nested fellow
     * offers are not searched. An empty traveler list yields true.
     */
    fun coversAllTravelers(travelers: List<TravelerDto>) =
        travelers.all {
            matchesTraveler(it) || fellowPassengerOffers.any { offer -> offer.matchesTraveler(it) }
        }

    /**
     * Uses exact equality on all three fields, so two nulls count as a match.
     */
    fun matchesTraveler(traveler: TravelerDto) =
        (firstName == traveler.firstName
                && lastName == traveler.lastName
                && dateOfBirth == traveler.dateOfBirth)

    fun toChooseOffer(): ChooseOffer {
        // A zero total becomes a null price text rather than a formatted zero.
        val totalPrice = calculateTotalPrice()
            .takeIf { it != PriceConstants.zero() }
            ?.formatAsTicketPrice()

        // Throws IllegalArgumentException when mainLine is null.
        return ChooseOffer(totalPrice, requireNotNull(mainLine))
    }

    /**
     * Uses the plain price, not effectivePrice, and ignores fellow offers.
     */
    fun toOfferModel(validOffer: Boolean, traveler: TravelerModel) =
        OfferModel(
            price?.formatAsTicketPrice(),
            halfPrice,
            traveler,
            validOffer,
        )

    /**
     * copy() alone would share the fellow-offer list. Mapping recursively gives every nesting
     * level a fresh list, while trip and promotion stay shared references.
     */
    fun deepCopy() = copy(fellowPassengerOffers = fellowPassengerOffers.map { it.deepCopy() })

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeString(productId)
        out.writeString(processId)
        out.writeString(passengerId)
        out.writeString(mainLine)
        out.writeString(subLine)
        out.writeString(lastName)
        out.writeString(firstName)
        out.writeString(dateOfBirth)
        out.writeString(travelClass)
        out.writeString(travelDay)
        out.writeString(travelTime)
        out.writeString(tripType)
        // Booleans are written as 1 or 0 ints, which CREATOR reads back with != 0.
        out.writeInt(if (halfPrice) 1 else 0)
        out.writeString(qualityOfService)
        out.writeInt(if (leadingCityArea) 1 else 0)
        out.writeInt(if (tailingCityArea) 1 else 0)
        // Written as a Serializable so that a null price survives the round trip.
        out.writeSerializable(price)
        out.writeString(warning)
        out.writeString(dayValidityAdjustableFrom)
        out.writeString(dayValidityAdjustableUntil)
        out.writeString(checkSum)
        // The count comes first so the reader knows how many nested offers follow; each nested
        // offer is written inline and recursively.
        out.writeInt(fellowPassengerOffers.size)
        for (offer in fellowPassengerOffers) {
            offer.writeToParcel(out, flags)
        }
        trip?.let {
            // A 1 or 0 flag precedes each optional object so the reader can tell null from
            // present.
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        promotion?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOfferDto> = object : Parcelable.Creator<ProductOfferDto> {
            override fun createFromParcel(parcel: Parcel): ProductOfferDto {
                // Arguments are read in constructor order, which must match the write order above;
                // any mismatch shifts every later field.
                return ProductOfferDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else ConnectionReferenceDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) PromotionDto.CREATOR.createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<ProductOfferDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
