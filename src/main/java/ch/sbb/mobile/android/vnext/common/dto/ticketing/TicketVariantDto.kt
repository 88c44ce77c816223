/*
 * Holds one ticket variant that is read from JSON and passed between Android components as a
 * Parcelable, and builds a summation model for display. toSummationModel flattens ticketDetails
 * into one model per traveler, marks items whose id appears in that traveler's warning, and pairs
 * the variant's total price with the discounts from the details. writeToParcel writes every field
 * in declaration order, using int flags for booleans and nullable objects. The CREATOR must read
 * the fields back in that same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationPriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryDiscountModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTicketDetailsModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel
import com.cyletec.StringUtils
import com.cyletec.TypedParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
public data class TicketVariantDto(
    val matchingKey: String,
    val titleLines: List<String>,
    val subtitleLines: List<String>,
    val groupSubtitleLines: List<String>,
    val price: PriceDto,
    val summary: TicketSummaryDto,
    val ticketDetails: TicketDetailsDto,
    val discounts: List<TicketDiscountDto>?,
    val isSaver: Boolean,
    val reservationGroupId: String?,
    val purchaseToken: String?,
    val purchasable: Boolean,
    val upsellHint: InternationalTicketUpsellHintDto?,
    val allowRequestingValidFromNowTicket: Boolean,
) : Parcelable {

    /**
     * withProductLabel decides whether each traveler model carries its productInformationIds or an
     * empty list.
     */
    public fun toSummationModel(withProductLabel: Boolean): TicketSummationModel {
        val ticketDetails = ticketDetails
        return TicketSummationModel(
            travelersDetails = ticketDetails.travelersDetails.map { travelerDetails ->
                val warning = travelerDetails.warning
                TicketSummationTravelerDetailsModel(
                    title = travelerDetails.title,
                    subtitle = travelerDetails.subtitle,
                    inspectionProductLabels = if (withProductLabel) travelerDetails.productInformationIds else emptyList(),
                    items = travelerDetails.items.map { ticketSummaryTravelerDetailsItemDto ->
                        TicketSummationTicketDetailsModel(
                            title = ticketSummaryTravelerDetailsItemDto.title,
                            subtitleLines = ticketSummaryTravelerDetailsItemDto.subtitleLines,
                            validFromNowSubTitleLines = ticketSummaryTravelerDetailsItemDto.validFromNowSubtitleLines,
                            price = ticketSummaryTravelerDetailsItemDto.price.toPriceModel(),
                            selectedPlaces = ticketSummaryTravelerDetailsItemDto.selectedPlaces,
                            isUpdated = warning?.itemIds?.contains(ticketSummaryTravelerDetailsItemDto.id) == true
                        )
                    },
                    warnings = warning?.statusMessages?.map { it.toStatusMessageModel() }
                        ?: emptyList()
                )
            },
            subtitle = ticketDetails.subtitle,
            price = TicketSummationPriceModel(
                totalPrice = price.toPriceModel(),
                summaryDiscounts = ticketDetails.discounts?.map { discountDto ->
                    TicketSummationSummaryDiscountModel(
                        delta = discountDto.price.toPriceModel(),
                        title = discountDto.title,
                        subtitle = discountDto.subtitle
                    )
                } ?: emptyList()
            )
        )
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(matchingKey)
        dest.writeStringList(titleLines)
        dest.writeStringList(subtitleLines)
        dest.writeStringList(groupSubtitleLines)
        dest.writeParcelable(price, flags)
        // summary and ticketDetails are non-null, so they write their contents directly with no
        // presence flag before them.
        summary.writeToParcel(dest, flags)
        ticketDetails.writeToParcel(dest, flags)
        discounts?.run {
            // writes the presence flag and the list size, then hands back the elements
            StringUtils.writeListHeader(dest, 1, this).forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // Booleans are written as the int 1 or 0.
        dest.writeInt(if (isSaver) 1 else 0)
        dest.writeString(reservationGroupId)
        dest.writeString(purchaseToken)
        dest.writeInt(if (purchasable) 1 else 0)
        // The presence flag 1 comes before the hint's own fields, and a null hint writes only a 0.
        upsellHint?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(if (allowRequestingValidFromNowTicket) 1 else 0)
    }

    companion object {

        /**
         * Android finds the creator through a static field named CREATOR, and JvmField exposes
         * this companion property as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TicketVariantDto> = TypedParcelCreator(8) as Parcelable.Creator<TicketVariantDto>
    }
}
