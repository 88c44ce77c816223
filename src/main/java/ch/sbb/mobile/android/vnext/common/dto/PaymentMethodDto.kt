/*
 * Models a payment method as a sealed hierarchy with three data-class variants: standard, Half
 * fare plus and voucher. They share an identifier, display lines, status messages, a type and an
 * invalid flag through the base constructor. The Half fare plus and voucher variants fix their
 * payment method type in the super call instead of taking it as a parameter. Each variant writes
 * itself into a Parcel field by field, in an order its CREATOR has to read back, and getSummary
 * builds display text for any variant.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.squareup.moshi.JsonClass

/**
 * Model holding information of a payment method.
 *
 * @property mainLine primary information to present
 * @property subLine secondary information to present
 * @property statusMessages status messages of the payment method
 */
public sealed class PaymentMethodDto(
    public open val identifier: String,
    public open val mainLine: String,
    public open val subLine: String?,
    public open val statusMessages: List<StatusMessageDto>,
    public open val paymentMethodType: PaymentMethodType,
    private val invalid: Boolean,
) : Parcelable {

    /**
     * Each variant overrides this with its own isInvalid property, the same value it passes up as
     * invalid, so both give the same answer.
     */
    public open val isInvalid: Boolean
        get() = invalid

    /**
     * Standard and voucher methods take this from their constructors, and Half fare plus always
     * reports null. With subLine "2 cards" and no description, getSummary returns "2 cards", and
     * with both null it returns an empty string.
     */
    public abstract val customDescription: String?

    /**
     * Returns a summary of [PaymentMethodDto]: the sub line and the custom description that are present, one per line.
     */
    public fun getSummary(): String = arrayOf(subLine, customDescription)
        .filterNotNull()
        .joinToString(separator = "\n")

    /**
     * Model holding information of a standard payment method.
     *
     * @param customDescription Optional description text
     */
    @JsonClass(generateAdapter = true)
    public data class StandardPaymentMethodDto(
        override val identifier: String,
        override val mainLine: String,
        override val subLine: String?,
        override val statusMessages: List<StatusMessageDto>,
        override val paymentMethodType: PaymentMethodType,
        override val customDescription: String? = null,
        override val isInvalid: Boolean = false,
    ) : PaymentMethodDto(identifier, mainLine, subLine, statusMessages, paymentMethodType, isInvalid) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            dest.writeString(mainLine)
            dest.writeString(subLine)
            // Status messages go in as a count followed by each message's own fields inline, with
            // no class name, so the reader has to use the count to rebuild that many messages.
            dest.writeInt(statusMessages.size)
            for (statusMessage in statusMessages) {
                statusMessage.writeToParcel(dest, flags)
            }
            // The enum is stored by its name, so the reading side has to map the name back to a
            // constant.
            dest.writeString(paymentMethodType.name)
            dest.writeString(customDescription)
            // The flag is stored as an int, 1 for invalid and 0 otherwise.
            dest.writeInt(if (isInvalid) 1 else 0)
        }

        public companion object {
            /**
             * JvmField exposes CREATOR as a static field, the form Android looks up when it
             * unparcels this class.
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<StandardPaymentMethodDto> = StandardPaymentMethodDtoCreator()
        }
    }

    /**
     * Model holding information of the Half fare plus payment method.
     */
    @JsonClass(generateAdapter = true)
    public data class HalfFarePlusPaymentMethodDto(
        override val identifier: String,
        override val mainLine: String,
        override val subLine: String?,
        public val contractId: String,
        override val statusMessages: List<StatusMessageDto>,
        override val isInvalid: Boolean = false,
    ) : PaymentMethodDto(identifier, mainLine, subLine, statusMessages, PaymentMethodType.HALF_FARE_PLUS, isInvalid) {
        /**
         * Always null, so this variant's summary is only its sub line, or an empty string when
         * there is no sub line.
         */
        override val customDescription: String?
            get() = null

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            dest.writeString(mainLine)
            dest.writeString(subLine)
            dest.writeInt(statusMessages.size)
            for (statusMessage in statusMessages) {
                statusMessage.writeToParcel(dest, flags)
            }
            // Neither type nor description is written, because the super call fixes the type to
            // HALF_FARE_PLUS and the description is always null; contractId is written instead.
            dest.writeString(contractId)
            dest.writeInt(if (isInvalid) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<HalfFarePlusPaymentMethodDto> = HalfFarePlusPaymentMethodDtoCreator()
        }
    }

    /**
     * Model holding information of a coupon.
     */
    @JsonClass(generateAdapter = true)
    public data class VoucherPaymentMethodDto(
        override val identifier: String,
        override val mainLine: String,
        override val subLine: String?,
        override val customDescription: String?,
        override val statusMessages: List<StatusMessageDto>,
        override val isInvalid: Boolean = false,
    ) : PaymentMethodDto(identifier, mainLine, subLine, statusMessages, PaymentMethodType.VOUCHER, isInvalid) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            dest.writeString(mainLine)
            dest.writeString(subLine)
            dest.writeInt(statusMessages.size)
            for (statusMessage in statusMessages) {
                statusMessage.writeToParcel(dest, flags)
            }
            // No type is written because the super call fixes it to VOUCHER, so the description
            // follows the status messages directly.
            dest.writeString(customDescription)
            dest.writeInt(if (isInvalid) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<VoucherPaymentMethodDto> = VoucherPaymentMethodDtoCreator()
        }
    }
}
