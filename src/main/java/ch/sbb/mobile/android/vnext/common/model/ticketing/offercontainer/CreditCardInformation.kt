/*
 * Holds card details entered for a payment and carries them between Android components as a
 * Parcelable, turning them into the payment library's Card on demand. writeToParcel and CREATOR
 * use the same field order, so both must change together. equals and hashCode compare every field,
 * while toString masks the number and the CVV.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer

import android.os.Parcel
import android.os.Parcelable
import ch.datatrans.payment.paymentmethods.Card
import ch.datatrans.payment.paymentmethods.CardExpiryDate
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

class CreditCardInformation(
    val paymentMethodType: PaymentMethodType,
    val number: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cvv: String?,
    val cardholder: String?) : Parcelable {
    /**
     * Succeeds only when the payment method type maps to a library payment method; otherwise error
     * throws IllegalStateException, so only card types with that mapping can be converted.
     */
    fun toDatatransCard(): Card = paymentMethodType.datatransPaymentMethodType?.let {
        Card(
            it,
            number,
            CardExpiryDate(expiryMonth, expiryYear),
            cvv,
            cardholder,
        )
    } ?: error("Required value was null.")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name and read back with valueOf, so renaming a
        // PaymentMethodType constant makes parcels that hold the old name fail to read.
        parcel.writeString(paymentMethodType.name)
        parcel.writeString(number)
        parcel.writeInt(expiryMonth)
        parcel.writeInt(expiryYear)
        parcel.writeString(cvv)
        parcel.writeString(cardholder)
    }

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardInformation) return false
        if (paymentMethodType != other.paymentMethodType) return false
        if (number != other.number) return false
        if (expiryMonth != other.expiryMonth) return false
        if (expiryYear != other.expiryYear) return false
        if (cvv != other.cvv) return false
        return cardholder == other.cardholder
    }

    override fun hashCode(): Int {
        var result = paymentMethodType.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + expiryMonth
        result = 31 * result + expiryYear
        result = 31 * result + (cvv?.hashCode() ?: 0)
        result = 31 * result + (cardholder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // For number "4111111111111111" the output shows "****1111"; a null cvv prints as null and
        // any other cvv as three asterisks.
        return "CreditCardInformation(type=$paymentMethodType, number=****${number.takeLast(4)}, expiryMonth=$expiryMonth, expiryYear=$expiryYear, cvv=${cvv?.let { "***" }}, cardholder=$cardholder)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardInformation> = object : Parcelable.Creator<CreditCardInformation> {
            override fun createFromParcel(parcel: Parcel): CreditCardInformation = CreditCardInformation(
                PaymentMethodType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<CreditCardInformation?> = arrayOfNulls(size)
        }
    }
}
