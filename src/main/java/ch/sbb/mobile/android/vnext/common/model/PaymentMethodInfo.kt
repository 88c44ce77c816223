package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.ProductType
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto

/**
 * The stored choice of how a purchase is paid, either a private payment
 * method ([B2C], by its id and type) or a business contract ([B2B], by role and contract). The
 * parcel order of each is the one its creator reads.
 */
sealed class PaymentMethodInfo : Parcelable {

    /**
     * The payment method type; null for a business contract.
     */
    abstract fun getType(): PaymentMethodType?

    /**
     * True when every id the choice is found by is present.
     */
    abstract fun isComplete(): Boolean

    /**
     * The business data a request carries for a contract; null for a private payment method.
     */
    val b2BData: B2BDataDto?
        get() = toB2BDataDto()

    fun toB2BDataDto(): B2BDataDto? = when (this) {
        is B2B -> B2BDataDto(roleId, contractId)
        is B2C -> null
    }

    /**
     * This stored choice narrowed to what the checkout of [productType] offers, by the rules the
     * payment method selection applies to its list (PaymentMethodSelectionViewModel): a business
     * contract only where B2B is supported; Google Pay only where supported; a Half-Fare Plus
     * method not where OeV is blocked; for EasyRide and MyRide only the types they support. Null
     * when the product does not offer it.
     */
    fun filterByFeatures(productType: ProductType): PaymentMethodInfo? = when (this) {
        is B2B -> if (productType.b2bSupport) this else null
        is B2C -> when {
            type == PaymentMethodType.GOOGLE_PAY && !productType.googlePaySupport -> null
            type == PaymentMethodType.HALF_FARE_PLUS && productType.blockedOevg -> null
            productType == ProductType.EASY_RIDE && !type.isSupportedByEasyRide -> null
            productType == ProductType.MY_RIDE && !type.isSupportedByMyRide -> null
            else -> this
        }
    }

    override fun describeContents(): Int = 0

    data class B2C(
        @JvmField val sbbId: String,
        @JvmField val type: PaymentMethodType,
    ) : PaymentMethodInfo() {

        override fun getType(): PaymentMethodType? = type

        override fun isComplete(): Boolean = sbbId.isNotBlank()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sbbId)
            dest.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<B2C> = B2CPaymentMethodCreator() as Parcelable.Creator<B2C>
        }
    }

    data class B2B(
        @JvmField val roleId: String,
        @JvmField val contractId: String,
    ) : PaymentMethodInfo() {

        override fun getType(): PaymentMethodType? = null

        override fun isComplete(): Boolean = roleId.isNotBlank() && contractId.isNotBlank()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(roleId)
            dest.writeString(contractId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<B2B> = B2BPaymentMethodCreator() as Parcelable.Creator<B2B>
        }
    }

    companion object {
        /**
         * The private payment method of [paymentMethod], or null without one.
         */
        @JvmStatic
        fun from(paymentMethod: PaymentMethodDto?): PaymentMethodInfo? =
            paymentMethod?.let { B2C(it.identifier, it.paymentMethodType) }
    }
}
