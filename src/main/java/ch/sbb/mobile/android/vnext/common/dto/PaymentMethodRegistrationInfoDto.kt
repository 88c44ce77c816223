/*
 * Holds the list of payment method types allowed for a standard registration and is marked for a
 * Moshi JSON adapter. It is also Parcelable: it writes the list size and then each element's enum
 * constant name.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.squareup.moshi.JsonClass
import com.cyletec.ParcelLists
import com.cyletec.ParcelableTypeCreator2

@JsonClass(generateAdapter = true)
class PaymentMethodRegistrationInfoDto(
    @JvmField val allowedStandardPaymentMethodTypes: List<PaymentMethodType>,
) : Parcelable {
    /** The allowed payment method types, as the purchase flows read them. */
    val paymentMethods: List<PaymentMethodType>
        get() = allowedStandardPaymentMethodTypes

    override fun describeContents(): Int = 0

    /**
     * Equality and the hash code depend only on the list, compared element by element and in
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodRegistrationInfoDto) return false

        if (allowedStandardPaymentMethodTypes != other.allowedStandardPaymentMethodTypes) return false

        return true
    }

    override fun hashCode(): Int = allowedStandardPaymentMethodTypes.hashCode()

    override fun toString(): String = "PaymentMethodRegistrationInfoDto(allowedStandardPaymentMethodTypes=$allowedStandardPaymentMethodTypes)"

    /**
     * Elements are stored by enum constant name, not by ordinal, so renaming a PaymentMethodType
     * constant changes what is written. CREATOR has to read back the same layout: the size first,
     * then the names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = ParcelLists.writeSizeAndIterate(allowedStandardPaymentMethodTypes, dest)
        while (iterator.hasNext()) {
            dest.writeString((iterator.next() as PaymentMethodType).name)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentMethodRegistrationInfoDto> = ParcelableTypeCreator2(12) as Parcelable.Creator<PaymentMethodRegistrationInfoDto>
    }
}
