package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.SwitchingParcelCreator
import java.time.LocalDateTime

/**
 * What the purchase summary shows (PurchaseInfoView.bindInfo): the
 * title and its accessibility text, a validity text, a subtitle, the validity range, the ticket
 * type, the travel class and payment method (string and drawable resources) and a traveller's
 * price row. The parcel order is the one SwitchingParcelCreator case 0 reads.
 */
data class PurchaseInfo(
    val title: String?,
    val accessibilityTitle: String?,
    val validity: String?,
    val subtitle: String?,
    val validFrom: LocalDateTime?,
    val validUntil: LocalDateTime?,
    val ticketType: String?,
    val travelClassRes: Int?,
    val paymentText: String?,
    val paymentTypeRes: Int?,
    val customer: PurchaseInfoCustomer?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(accessibilityTitle)
        parcel.writeString(validity)
        parcel.writeString(subtitle)
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(validUntil)
        parcel.writeString(ticketType)
        writeOptionalInt(parcel, travelClassRes)
        parcel.writeString(paymentText)
        writeOptionalInt(parcel, paymentTypeRes)
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
    }

    private fun writeOptionalInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfo> = SwitchingParcelCreator(0) as Parcelable.Creator<PurchaseInfo>
    }
}
