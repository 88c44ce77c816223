/*
 * Models one purchased ticket as delivered in JSON and adds derived values for its validity window
 * and for how it can be displayed. It also writes itself to a Parcel for transfer between Android
 * components. The validity strings are parsed only on first use through lazy properties. The
 * parking and representation flags are computed once at construction from the constructor values.
 * Display text and representations come from the nested TicketDisplayInfoDto and
 * TicketRepresentationsDto.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.model.TicketType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.DtoParcelCreator
import com.cyletec.ValidityTimeUtils
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class TicketDto(
    val ticketId: String,
    val orderItemId: String,
    val dossierId: String,
    val validFrom: String,
    val validUntil: String,
    val infoLine: String,
    val refundState: RefundState = RefundState.NORMAL,
    val b2b: Boolean,
    val ticketType: TicketType = TicketType.UNDEFINED,
    val traveler: String? = null,
    val travelClass: TravelClass? = null,
    val discountCard: String? = null,
    val usedPaymentMethodType: PaymentMethodType? = null,
    val displayInfo: TicketDisplayInfoDto,
    val representations: TicketRepresentationsDto
) : Parcelable {
    /**
     * Parsed on first access and then cached; validityPeriod, isValidAt and formatValidity all
     * read it through here.
     */
    val validFromDateTime: LocalDateTime by lazy { validFrom.toLocalDateTime() }

    val validUntilDateTime: LocalDateTime by lazy { validUntil.toLocalDateTime() }

    /**
     * Negative when validUntil lies before validFrom.
     */
    val validityPeriod: Duration by lazy { Duration.between(validFromDateTime, validUntilDateTime) }

    /**
     * Unlike the lazy properties, these are fixed at construction. Because they are outside the
     * primary constructor, they take no part in the data class equals, hashCode or toString.
     */
    val isParking: Boolean = ticketType == TicketType.PARKING

    val hasNativeRepresentation: Boolean = representations.nativeTicket != null

    /**
     * When a native ticket is present, displayable content requires its qrCodeContent; otherwise a
     * non-null screenTicket is enough.
     */
    val hasDisplayableContent: Boolean = if (hasNativeRepresentation) {
        representations.nativeTicket?.qrCodeContent != null
    } else representations.screenTicket != null

    /**
     * Both bounds are exclusive, so a time exactly equal to validFrom or validUntil returns false.
     */
    fun isValidAt(time: LocalDateTime) = validFromDateTime.isBefore(time) && validUntilDateTime.isAfter(time)

    /**
     * Falls back to an empty string when ValidityTimeUtils returns null.
     */
    fun formatValidity(context: Context): String =
        ValidityTimeUtils.formatValidity(validFromDateTime, context, validUntilDateTime) ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketId)
        parcel.writeString(orderItemId)
        parcel.writeString(dossierId)
        parcel.writeString(validFrom)
        parcel.writeString(validUntil)
        parcel.writeString(infoLine)
        // Enums are written by name, so the reading side has to map names back to constants.
        parcel.writeString(refundState.name)
        parcel.writeInt(if (b2b) 1 else 0)
        parcel.writeString(ticketType.name)
        // traveler and discountCard rely on Parcel.writeString accepting null, so they get no
        // presence flag.
        parcel.writeString(traveler)
        // Nullable values are preceded by a presence flag
        if (travelClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelClass.writeToParcel(parcel, flags)
        }
        parcel.writeString(discountCard)
        if (usedPaymentMethodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(usedPaymentMethodType.name)
        }
        // Both nested objects are non-null and write their own fields inline, with no flag.
        displayInfo.writeToParcel(parcel, flags)
        representations.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = DtoParcelCreator(14) as Parcelable.Creator<TicketDto>
    }
}
