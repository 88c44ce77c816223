/*
 * Models a price line either as a money amount or as free text, behind one API that returns a
 * display value and formatted amounts. PriceAmount passes its formatting to MoneyFormatter, while
 * CustomText returns null from both formatting calls and shows its own text instead. Each subclass
 * writes amount as its string value, rebuilds it with PriceBigDecimal, and reads fields in the
 * order they were written.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.MoneyFormatter

sealed class PriceModel(open val amount: PriceBigDecimal, open val currency: String) : Parcelable {
    abstract fun displayValue(): String
    /**
     * Overrides inherit the default of false, so formatAmount() gives the signed amount; in
     * formatDisplay, `flags and 1 == 0` parses as (flags and 1) == 0, so flags 3 requests the
     * signed amount and flags 2 the absolute one.
     */
    abstract fun formatAmount(absolute: Boolean = false): String?
    abstract fun formatWithCurrency(): String?

    companion object {
        /**
         * [formatAmount] by flags: bit 0 set formats the signed amount (its default); bit 0 clear
         * formats the absolute amount, for rows that show the sign on their own.
         */
        @JvmStatic
        fun formatDisplay(price: PriceModel, flags: Int): String? = price.formatAmount(flags and 1 == 0)
    }

    /**
     * Carries amount and currency for equality and parcelling, but what it shows comes only from
     * value.
     */
    class CustomText(override val currency: String, override val amount: PriceBigDecimal, private val value: String) : PriceModel(amount, currency), Parcelable {
        override fun displayValue(): String = value
        /**
         * Both formatting calls return null, so for this subclass the only text comes from
         * displayValue.
         */
        override fun formatAmount(absolute: Boolean): String? = null
        override fun formatWithCurrency(): String? = null

        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomText) return false
            if (amount != other.amount) return false
            if (currency != other.currency) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            var result = amount.hashCode()
            result = 31 * result + currency.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "CustomText(amount=$amount, currency=$currency, value=$value)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount.value)
            parcel.writeString(currency)
            parcel.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomText> = object : Parcelable.Creator<CustomText> {
                override fun createFromParcel(parcel: Parcel): CustomText {
                    // Reads in written order (amount, currency, value), which differs from the
                    // constructor's parameter order; the named locals keep the two apart.
                    val amount = PriceBigDecimal(parcel.readString()!!)
                    val currency = parcel.readString()!!
                    return CustomText(currency, amount, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CustomText?> = arrayOfNulls(size)
            }
        }
    }

    class PriceAmount(override val amount: PriceBigDecimal, override val currency: String) : PriceModel(amount, currency), Parcelable {
        /**
         * Returns the currency code rather than the amount; the amount itself is available through
         * formatAmount or formatWithCurrency.
         */
        override fun displayValue(): String = currency
        override fun formatAmount(absolute: Boolean): String? = when {
            absolute -> MoneyFormatter.format(amount.abs())
            else -> MoneyFormatter.format(amount)
        }

        override fun formatWithCurrency(): String? = MoneyFormatter.formatWithUnit(currency, amount)

        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriceAmount) return false
            if (amount != other.amount) return false
            return currency == other.currency
        }

        override fun hashCode(): Int {
            return 31 * amount.hashCode() + currency.hashCode()
        }

        override fun toString(): String {
            return "PriceAmount(amount=$amount, currency=$currency)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount.value)
            parcel.writeString(currency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceAmount> = object : Parcelable.Creator<PriceAmount> {
                // Arguments are evaluated left to right, so the amount string is read before the
                // currency, matching writeToParcel.
                override fun createFromParcel(parcel: Parcel): PriceAmount =
                    PriceAmount(PriceBigDecimal(parcel.readString()!!), parcel.readString()!!)

                override fun newArray(size: Int): Array<PriceAmount?> = arrayOfNulls(size)
            }
        }
    }
}
