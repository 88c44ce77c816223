/*
 * Puts B2C and B2B payment data behind one sealed type, so callers can read an icon, a
 * PaymentMethodInfo, optional B2B data and an optional main line without checking which case they
 * hold. B2C derives every value from one PaymentMethodDto. B2B builds its values from a role id
 * and a contract id, and may carry mutable PurchaseData. Each class writes its parcel fields by
 * hand, so the order in writeToParcel must match the order its CREATOR reads them in.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ch.sbb.mobile.android.vnext.common.dto.B2BPurchaseDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import com.cyletec.DrawableResources3

/** A model which simplifies handling the differences between B2B and B2C payment data */
sealed class SelectedPaymentMethod : Parcelable {

    @get:DrawableRes
    abstract val iconResId: Int

    abstract val paymentMethodInfo: PaymentMethodInfo
    /**
     * Null for B2C; B2B always builds a value from the role id and the contract id.
     */
    abstract val b2BData: B2BDataDto?
    abstract val mainLine: String?

    data class B2C(val paymentMethod: PaymentMethodDto) : SelectedPaymentMethod(), Parcelable {

        // Looked up from the payment method type on each access rather than stored.
        override val iconResId: Int
            get() = paymentMethod.paymentMethodType.getDrawableResourceId()

        override val paymentMethodInfo: PaymentMethodInfo
            get() = PaymentMethodInfo.B2C(paymentMethod.identifier, paymentMethod.paymentMethodType)

        override val b2BData: B2BDataDto?
            get() = null

        override val mainLine: String?
            get() = paymentMethod.mainLine

        companion object CREATOR : Parcelable.Creator<B2C> {
            override fun createFromParcel(parcel: Parcel): B2C {
                // Throws if the parcel holds a null payment method, because the value is non-null
                // asserted.
                return B2C(
                    parcel.readParcelable<PaymentMethodDto>(PaymentMethodDto::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<out B2C?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(paymentMethod, flags)
        }
    }

    /**
     * Data-class equality includes purchaseData, so changing that var changes equals and hashCode.
     */
    data class B2B(
        val userRole: UserRoleDto,
        private val contractId: String,
        var purchaseData: PurchaseData?
    ) : SelectedPaymentMethod(), Parcelable {

        override val iconResId: Int
            get() = DrawableResources3.ic_payment_b2b

        override val paymentMethodInfo: PaymentMethodInfo
            get() = PaymentMethodInfo.B2B(userRole.roleId, contractId)

        override val b2BData: B2BDataDto
            get() = B2BDataDto(userRole.roleId, contractId)

        override val mainLine: String?
            get() = null

        /**
         * For callers that need purchase data to be set first; throws IllegalStateException while
         * purchaseData is null.
         */
        fun requirePurchaseData(): PurchaseData = checkNotNull(purchaseData)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(userRole, flags)
            parcel.writeString(contractId)
            // Presence flag followed by the inlined purchase data
            val data = purchaseData
            // Writes 0 for null and 1 before the inline PurchaseData. The inline write stores no
            // class name, so the reader must call PurchaseData.CREATOR directly.
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }

        data class PurchaseData(
            val b2bPurchaseDto: B2BPurchaseDto,
            val paymentMethodDto: PaymentMethodDto?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(b2bPurchaseDto, flags)
                // A null paymentMethodDto is written as a null parcelable and read back as null.
                parcel.writeParcelable(paymentMethodDto, flags)
            }

            companion object CREATOR : Parcelable.Creator<PurchaseData> {
                override fun createFromParcel(parcel: Parcel): PurchaseData {
                    // The purchase DTO is asserted non-null on read; only the payment method may
                    // be missing.
                    return PurchaseData(
                        parcel.readParcelable<B2BPurchaseDto>(B2BPurchaseDto::class.java.classLoader)!!,
                        parcel.readParcelable<PaymentMethodDto>(PaymentMethodDto::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<PurchaseData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<B2B> {
            override fun createFromParcel(parcel: Parcel): B2B {
                // Reads the role, then the contract id, then the presence flag and the inline
                // data, in the same order writeToParcel wrote them.
                return B2B(
                    parcel.readParcelable<UserRoleDto>(UserRoleDto::class.java.classLoader)!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else PurchaseData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<out B2B?> {
                return arrayOfNulls(size)
            }
        }
    }
}
