/*
 * Renders a ticket's purchase summary: title, subtitle, a details row of ticket type and travel
 * class, a validity line and, on purchased tickets, a payment method row. The constructor looks up
 * seven child views into a binding and sets the background, divider drawable and vertical
 * orientation. bindInfo then reads a PurchaseInfo and fills each row, hiding rows that have
 * nothing to show. Dividers and the payment row depend on isOnPurchasedTicket, and the payment row
 * fades in only the first time it becomes visible.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.cyletec.ColorResources2
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import com.cyletec.DrawableResources3
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.PurchaseInfoBinding
import com.cyletec.StringResourceIds3
import com.cyletec.TextViewUtils
import com.cyletec.ValidityTimeUtils
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
internal class PurchaseInfoView(context: Context, set: AttributeSet?) :
    RoundLinearLayout(context, set, 0) {
    val binding: PurchaseInfoBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_purchase_info, this)

        fun missingView(id: Int): Nothing {
            ErrorReporter2.report("Missing required view with ID: " + resources.getResourceName(id))
            throw NullPointerException()
        }

        val details = ViewBindings.findChildViewById<TextView>(this, ViewIds.details)
            ?: missingView(ViewIds.details)
        val paymentMethodIcon = ViewBindings.findChildViewById<ImageView>(this, ViewIds.paymentMethodIcon)
            ?: missingView(ViewIds.paymentMethodIcon)
        val paymentMethodInfo = ViewBindings.findChildViewById<LinearLayout>(this, ViewIds.paymentMethodInfo)
            ?: missingView(ViewIds.paymentMethodInfo)
        val paymentMethodText = ViewBindings.findChildViewById<TextView>(this, ViewIds.paymentMethodText)
            ?: missingView(ViewIds.paymentMethodText)
        val subtitle = ViewBindings.findChildViewById<TextView>(this, ViewIds.subtitle)
            ?: missingView(ViewIds.subtitle)
        val title = ViewBindings.findChildViewById<ConnectionTitleLineView>(this, ViewIds.title)
            ?: missingView(ViewIds.title)
        val validity = ViewBindings.findChildViewById<TextView>(this, ViewIds.validity)
            ?: missingView(ViewIds.validity)
        binding = PurchaseInfoBinding(
            this,
            details,
            paymentMethodIcon,
            paymentMethodInfo,
            paymentMethodText,
            subtitle,
            title,
            validity
        )
        setBackgroundColor(context.getColor(ColorResources2.white_or_charcoal));
        dividerDrawable =
            context.getDrawable(DrawableResources3.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp)
        orientation = VERTICAL
    }

    fun bindInfo(
        info: PurchaseInfo,
        isOnPurchasedTicket: Boolean
    ) {
        val paymentText = info.paymentText
        val validUntil = info.validUntil
        val ticketType = info.ticketType
        val title = info.title

        // Dividers between and after the rows appear only on a purchased ticket.
        showDividers = if (isOnPurchasedTicket) {
            SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_END
        } else {
            SHOW_DIVIDER_NONE
        }

        val titleView = binding.title
        // A missing title falls back to the ticket type.
        titleView.setText(title ?: ticketType)
        binding.title.contentDescription = info.accessibilityTitle
        TextViewUtils.setOptionalText(
            binding.subtitle,
            info.subtitle
        )

        // The ticket type goes into the details only when a separate title took the header, so it
        // never appears twice. Title "A", ticket type "B" and a class string "2nd class" give "B,
        // 2nd class"; with no title the details hold just "2nd class".
        val organizationTicketType =
            ticketType.takeIf { ticketType != title && title != null }
        val travelClassText =
            info.travelClassRes?.let { context.getString(it.toInt()) }
        val details = sequenceOf(organizationTicketType, travelClassText)
            .filterNotNull()
            .joinToString()

        // hide the details row if there is nothing to show
        binding.details.text = details
        binding.details.visibility =
            if (details.isEmpty()) {
                View.GONE
            } else View.VISIBLE

        // An explicit validity text wins; otherwise no start date gives no text, a start date
        // alone gives the single-date label, and both dates give a range.
        val validFrom = info.validFrom
        TextViewUtils.setOptionalText(
            binding.validity,
            info.validity ?: when {
                validFrom == null -> null
                validUntil == null -> context.getString(
                    StringResourceIds3.label_valid_date,
                    DateTimeUtils.format(validFrom, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)
                )
                else -> ValidityTimeUtils.formatRange(validFrom, context, validUntil)
            }
        )

        if (isOnPurchasedTicket) {
            val paymentTypeResource = info.paymentTypeRes
            // Either an icon or a text is enough to show the row; a null icon resource clears any
            // previous icon.
            if (paymentTypeResource != null || paymentText != null) {
                binding.paymentMethodIcon
                    .setImageDrawable(paymentTypeResource?.toInt()?.let { context.getDrawable(it) })
                binding.paymentMethodText.text = paymentText
                binding.paymentMethodText.visibility =
                    if (binding.paymentMethodText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                // fade in the payment info if it was not shown yet
                binding.paymentMethodInfo.run {
                    // Checking visibility first keeps a rebind of an already shown row from
                    // restarting the 300 ms fade.
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate().alpha(1f).setDuration(300)
                    }
                }
                // Returns so the hiding step below does not run.
                return
            }
        }
        // On a purchased ticket without payment data the row is INVISIBLE and keeps its space;
        // elsewhere it is GONE.
        binding.paymentMethodInfo.visibility =
            if (isOnPurchasedTicket) View.INVISIBLE else View.GONE
    }
}

/**
 * Lets bindInfo pass a nullable string straight to the title view's text property.
 */
private fun ConnectionTitleLineView.setText(value: String?) {
    text = value
}
