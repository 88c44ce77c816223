/*
 * Custom ConstraintLayout for a native ticket's header, showing the ticket holder, the price with
 * its currency, the holder's date of birth and the travel card. Init inflates the layout, finds
 * five required TextViews and, if the XML sets android:textColor, applies that color to all five.
 * bindRepresentation then fills the texts from a NativeTicketRepresentationDto through
 * setTextOrGone.
 */
package ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use

import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto

import com.cyletec.OnboardingBinding
import com.cyletec.R
import extensions.setTextOrGone

import androidx.viewbinding.ViewBindings
class NativeTicketHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: OnboardingBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_native_ticket_header, this)

        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val bottomLeftText = ViewBindings.findChildViewById<TextView>(this, R.id.bottomLeftText)
            ?: throw missingView(R.id.bottomLeftText)
        val bottomRightText = ViewBindings.findChildViewById<TextView>(this, R.id.bottomRightText)
            ?: throw missingView(R.id.bottomRightText)
        val currency = ViewBindings.findChildViewById<TextView>(this, R.id.currency)
            ?: throw missingView(R.id.currency)
        val price = ViewBindings.findChildViewById<TextView>(this, R.id.price)
            ?: throw missingView(R.id.price)
        val topLeftText = ViewBindings.findChildViewById<TextView>(this, R.id.topLeftText)
            ?: throw missingView(R.id.topLeftText)
        binding = OnboardingBinding(this, bottomLeftText, bottomRightText, currency, price, topLeftText)

        // use recycles the TypedArray once the color has been read.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NativeTicketHeaderView,
            0,
            0
        ).use {
            // TRANSPARENT is the default when the attribute is missing and is filtered out, so the
            // layout's own colors stay. Because of this, an explicitly transparent textColor is
            // ignored as well.
            val color = it.getColor(
                R.styleable.NativeTicketHeaderView_android_textColor,
                android.graphics.Color.TRANSPARENT
            ).takeIf { c -> c != android.graphics.Color.TRANSPARENT }
            // A single color is set on every text view, so they always match when the attribute is
            // given.
            color?.let { value ->
                binding.topLeftText.setTextColor(value)
                binding.bottomLeftText.setTextColor(value)
                binding.currency.setTextColor(value)
                binding.price.setTextColor(value)
                binding.bottomRightText.setTextColor(value)
            }
        }
    }

    fun bindRepresentation(representation: NativeTicketRepresentationDto) {
        // The price is converted once: displayValue fills the currency view and formatAmount fills
        // the price view.
        val price = representation.price.toPriceModel()
        binding.topLeftText.setTextOrGone(representation.ticketHolder)
        binding.currency.setTextOrGone(price.displayValue())
        binding.price.setTextOrGone(price.formatAmount())
        binding.bottomLeftText.setTextOrGone(representation.ticketHolderDateOfBirth)
        binding.bottomRightText.setTextOrGone(representation.ticketHolderTravelCard)
    }
}
