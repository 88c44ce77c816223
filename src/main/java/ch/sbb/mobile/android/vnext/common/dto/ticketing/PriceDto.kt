/*
 * Models a price as a sealed, parcelable type with two JSON variants labelled by the "priceType"
 * property: a plain amount, or an amount with custom display text. Both variants carry an amount
 * and a currency and expose a formatted string built from them. Each one converts to the matching
 * PriceModel subtype.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic
import com.cyletec.TypeLabel
import com.cyletec.MoneyFormatter

import kotlinx.parcelize.Parcelize

@JsonPolymorphic(propertyName = "priceType")
sealed class PriceDto(
        open val amount: PriceBigDecimal,
        open val currency: String
) : Parcelable {
    @JsonClass(generateAdapter = true)
    @TypeLabel("PRICE_AMOUNT")
    @Parcelize
    data class PriceAmountDto(
            override val amount: PriceBigDecimal,
            override val currency: String
    ) : PriceDto(amount, currency) {
        override fun toPriceModel(): PriceModel.PriceAmount = PriceModel.PriceAmount(
                amount = amount,
                currency = currency
        )
    }

    @JsonClass(generateAdapter = true)
    @TypeLabel("CUSTOM_TEXT")
    @Parcelize
    data class CustomTextDto(
            val customText: String,
            override val amount: PriceBigDecimal,
            override val currency: String
    ) : PriceDto(amount, currency) {
        /**
         * customText becomes the model's value, and amount and currency are kept alongside it.
         */
        override fun toPriceModel(): PriceModel.CustomText = PriceModel.CustomText(
                amount = amount,
                currency = currency,
                value = customText
        )
    }

    /**
     * MoneyFormatter recomputes this on every access from the current currency and amount. The
     * property is open, so a variant could override it.
     */
    open val formattedWithCurrency: String
        get() = MoneyFormatter.formatWithUnit(currency, amount)

    abstract fun toPriceModel(): PriceModel

}
