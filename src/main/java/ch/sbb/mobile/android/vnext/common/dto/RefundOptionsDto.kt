/*
 * Groups a refund offer's title, payment method, refund items, total amount, esav data and
 * reasons, and writes them to a Parcel in declaration order. Nullable parts get an int presence
 * flag first. totalRefundAmount and esav are never null, so each is written directly by its own
 * writeToParcel. The reading CREATOR has to follow this identical sequence.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.ParcelLists
import com.cyletec.RefundOptionsDtoCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundOptionsDto(
    val title: String,

    val usedPaymentMethodType: PaymentMethodType?,

    val paymentMethodMainLine: String?,

    val refundItems: List<RefundItemDto>?,

    val totalRefundAmount: PriceDto.PriceAmountDto,

    val esav: RefundEsavDto,

    val reasons: List<RefundReasonDto>?,

    val headerAccessibility: String?,

    val totalRefundAmountAccessibility: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundOptionsDto> = RefundOptionsDtoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (usedPaymentMethodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name, so renaming a PaymentMethodType constant
            // changes what this parcel holds.
            parcel.writeString(usedPaymentMethodType.name)
        }

        // writeString accepts null directly, so this nullable line needs no presence flag.
        parcel.writeString(paymentMethodMainLine)
        if (refundItems == null) {
            parcel.writeInt(0)
        } else {
            // Writes the presence flag and returns an iterator over the list items
            val iterator = ParcelLists.writeHeader(parcel, 1, refundItems)
            while (iterator.hasNext()) {
                (iterator.next() as RefundItemDto).writeToParcel(parcel, flags)
            }
        }

        totalRefundAmount.writeToParcel(parcel, flags)
        esav.writeToParcel(parcel, flags)
        if (reasons == null) {
            parcel.writeInt(0)
        } else {
            val iterator = ParcelLists.writeHeader(parcel, 1, reasons)
            while (iterator.hasNext()) {
                (iterator.next() as RefundReasonDto).writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(headerAccessibility)
        parcel.writeString(totalRefundAmountAccessibility)
    }
}
