/*
 * Displays a price either as a currency label plus an amount, or as a custom text in place of
 * both. It greys the price and strikes it through when it is marked invalid. setData hides the
 * whole view for a null price. Otherwise it fills the two text views through the binding and sets
 * the amount's start margin for each case. setValidity only changes paint flags and colours, so
 * its effect is independent of setData, and in the layout editor a fixed sample price is bound.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.ColorResources2
import com.cyletec.DisplayUtils as DpConverter
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.ItemViewBinding
import com.cyletec.TextViewUtils
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
internal class PriceView : ConstraintLayout {
    private val binding: ItemViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0,
        0
    ) {
        LayoutInflater.from(context).inflate(LayoutIds4.view_price, this)

        // Reports the missing ID and throws; the Nothing return type lets each elvis yield a
        // non-null view.
        fun missingView(id: Int): Nothing {
            ErrorReporter2.report("Missing required view with ID: " + resources.getResourceName(id))
            throw NullPointerException()
        }

        val priceCurrency = ViewBindings.findChildViewById<TextView>(this, ViewIds.priceCurrency)
            ?: missingView(ViewIds.priceCurrency)
        val priceNumber = ViewBindings.findChildViewById<TextView>(this, ViewIds.priceNumber)
            ?: missingView(ViewIds.priceNumber)
        // The (View, TextView) overload keeps the amount in secondaryView and the currency in
        // extraView, as setData and setValidity read them.
        binding = ItemViewBinding(this, priceNumber, priceCurrency, 23)
        if (isInEditMode) {
            // Show dummy items in preview
            setData(dataObject = PriceDto.PriceAmountDto(PriceBigDecimal("8888"), "CHF"))
        }
    }

    fun setData(
        dataObject: PriceDto?
    ) {
        // A null price gives GONE and an early return, leaving the previous texts in place until a
        // price is set again.
        this.visibility = if (dataObject != null) View.VISIBLE else View.GONE

        if (dataObject == null) return

        // Only the CustomTextDto subtype carries a custom text; every other price takes the
        // currency-and-amount branch.
        val customText = (dataObject as? PriceDto.CustomTextDto)?.customText

        val currency = binding.extraView as TextView
        val number = binding.secondaryView as TextView

        // show the custom text in the currency column and clear the amount, otherwise show currency and amount
        if (customText != null) {
            currency.text = customText
            // The layout-params chain below yields non-null whenever params exist, so its report
            // runs only when the amount has none; reassigning the params makes the zero margin
            // take effect.
            number.text = ""
            (number.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                marginStart = 0 // remove margins
            }?.let { lp ->
                number.layoutParams = lp
            } ?: ErrorReporter2.report("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
        } else {
            TextViewUtils.setOptionalText(
                currency,
                dataObject.currency
            )

            TextViewUtils.setOptionalText(
                number,
                dataObject.toPriceModel().formatAmount()
            )
            // restore margins
            (number.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                // 4 dp converted to pixels and truncated; at density 2.75 that is 11 px.
                marginStart = DpConverter.dpToPx(4, context).toInt()
            }?.let { lp ->
                number.layoutParams = lp
            } ?: ErrorReporter2.report("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
        }
    }

    fun setValidity(valid: Boolean) {
        val amount = binding.secondaryView as TextView
        val currency = binding.extraView as TextView
        if (valid) {
            // Clearing only this bit with and-inv leaves every other paint flag, such as
            // anti-aliasing, untouched.
            amount.paintFlags = amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            amount.setTextColor(context.getColor(ColorResources2.black_or_white))
            currency.setTextColor(context.getColor(ColorResources2.black_or_white))
        } else {
            amount.paintFlags = amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            amount.setTextColor(context.getColor(ColorResources2.granite_or_graphite))
            currency.setTextColor(context.getColor(ColorResources2.granite_or_graphite))
        }
    }
}
