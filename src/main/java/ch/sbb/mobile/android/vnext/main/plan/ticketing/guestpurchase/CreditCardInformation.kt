/*
 * This class holds payment card details as a Parcelable so they can pass between Android
 * components, and it converts to and from the Datatrans Card type. toCard maps the app payment
 * type to the Datatrans type, and the Factory extension maps it back. Both throw
 * IllegalArgumentException when the mapping gives null. writeToParcel and createFromParcel must
 * handle fields in the same order: type name, number, Serializable expiry date, cvv, cardholder.
 * equals and hashCode cover all five fields.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase

import android.os.Parcel
import android.os.Parcelable
import ch.datatrans.payment.paymentmethods.Card
import ch.datatrans.payment.paymentmethods.CardExpiryDate
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType as PaymentType

class CreditCardInformation(
        private val type: PaymentType,
        private val number: String,
        private val expiryDate: CardExpiryDate,
        private val cvv: String?,
        private val cardholder: String?,
) : Parcelable {

    fun toCard(): Card = Card(
            type = requireNotNull(type.datatransPaymentMethodType),
            number = number,
            expiryDate = expiryDate,
            cvv = cvv,
            cardholder = cardholder,
    )

    /**
     * Each read builds a new Card, so two reads give different instances, and each read repeats
     * the type check in toCard.
     */
    val card: Card
        get() = toCard()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardInformation) return false

        if (type != other.type) return false
        if (number != other.number) return false
        if (expiryDate != other.expiryDate) return false
        if (cvv != other.cvv) return false
        if (cardholder != other.cardholder) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the usual multiplier of 31, and a null cvv or cardholder
        // contributes 0.
        var result = type.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + (cvv?.hashCode() ?: 0)
        result = 31 * result + (cardholder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "CreditCardInformation(type=$type, number=****${number.takeLast(4)}, expiryDate=$expiryDate, cvv=${cvv?.let { "***" }}, cardholder=$cardholder)"

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardInformation> = object : Parcelable.Creator<CreditCardInformation> {
            override fun createFromParcel(parcel: Parcel): CreditCardInformation {
                return CreditCardInformation(
                        type = PaymentType.valueOf(parcel.readString()!!),
                        number =  parcel.readString()!!,
                        expiryDate = parcel.readSerializable() as CardExpiryDate,
                        cvv =  parcel.readString(),
                        cardholder =  parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CreditCardInformation?> {
                return arrayOfNulls(size)
            }
        }

        fun fromCard(card: Card): CreditCardInformation = card.toCreditCardInformation()

        fun Card.toCreditCardInformation(): CreditCardInformation = CreditCardInformation(
                type = requireNotNull(PaymentType.fromDatatransType(this.type)),
                number = this.number,
                expiryDate = this.expiryDate,
                cvv = this.cvv,
                cardholder = this.cardholder,
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written by name rather than ordinal, and this order must match
        // createFromParcel exactly.
        dest.writeString(type.name)
        dest.writeString(number)
        dest.writeSerializable(expiryDate)
        dest.writeString(cvv)
        dest.writeString(cardholder)
    }
}
