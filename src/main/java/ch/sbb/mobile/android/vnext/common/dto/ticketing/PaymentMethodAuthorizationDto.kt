package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator2
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The backend's answer to a payment initialisation. [mobileToken] opens
 * the payment provider's flow, [bookingToken] books the purchase afterwards, and
 * [performAuthentication] tells whether the provider's flow has to run for [totalAmount]. The
 * parcel order is the one ParcelableTypeCreator2 case 10 reads.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodAuthorizationDto(
    @JvmField val mobileToken: String?,
    @JvmField val bookingToken: String,
    @JvmField val totalAmount: BigDecimal?,
    @JvmField val performAuthentication: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileToken)
        parcel.writeString(bookingToken)
        parcel.writeSerializable(totalAmount)
        parcel.writeInt(if (performAuthentication) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaymentMethodAuthorizationDto> =
            ParcelableTypeCreator2(10) as Parcelable.Creator<PaymentMethodAuthorizationDto>
    }
}
