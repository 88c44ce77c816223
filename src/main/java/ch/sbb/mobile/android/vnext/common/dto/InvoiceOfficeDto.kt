/*
 * Carries an invoice office read from JSON and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and whatever CREATOR builds must read them
 * back in that same order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.SerializableEnum

@JsonClass(generateAdapter = true)
class InvoiceOfficeDto(
    val identifier: String,
    val name: String,
    val costCenters: List<CostCenterDto>,
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethodDto.StandardPaymentMethodDto?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(identifier)
        writeString(name)
        // The count goes first so the reading side knows how many cost centers follow.
        writeInt(costCenters.size)
        for (costCenter in costCenters) {
            costCenter.writeToParcel(this, flags)
        }
        // The enum travels as its constant name, so renaming a constant changes what is written.
        writeString(paymentType.name)
        // presence marker for the optional payment method
        if (paymentMethod == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paymentMethod.writeToParcel(this, flags)
        }
    }

    @SerializableEnum
    enum class PaymentType {
        BANK_CARD, LODGE_CARD, INVOICE
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceOfficeDto> = InvoiceOfficeDtoCreator()
    }
}
