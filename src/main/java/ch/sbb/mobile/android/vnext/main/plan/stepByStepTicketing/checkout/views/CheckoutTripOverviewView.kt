/*
 * Shows a checkout summary card for one route offer: offer id, route, via stations, price and
 * optional discount rows. The constructor inflates the layout and resolves six child views into
 * the binding in a fixed order, throwing with the first missing id, then pads the card equally on
 * every side. bindOffer fills the binding's views from a CheckoutRouteOffer and rebuilds the
 * discount rows on each call. Last, it sets one combined screen-reader description from the texts
 * it has just assigned.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryDiscountModel
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutRouteOffer
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources
import com.cyletec.DisplayUtils
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutTripOverviewBinding as OfferViewHolder
import com.cyletec.OnboardingBinding
import com.cyletec.ResourceIds
import com.cyletec.TextViewUtils
import java.math.BigDecimal

import androidx.viewbinding.ViewBindings
class CheckoutTripOverviewView(context: Context, attrs: AttributeSet?) : RoundConstraintLayout(context, attrs, 0, 0) {

    /**
     * Kept as a field so bindOffer can reuse it to inflate the discount rows.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val binding: OfferViewHolder

    init {
        inflater.inflate(LayoutIds.view_checkout_trip_overview, this)
        this.binding = run {
            // missingId always holds the id being looked up, so the exception names the first view
            // not found; the lookups stop at the first miss.
            var missingId = ResourceIds.currency
            val currency = ViewBindings.findChildViewById<TextView>(this, missingId)
            if (currency != null) {
                missingId = ResourceIds.discountContainer
                val discountContainer = ViewBindings.findChildViewById<LinearLayout>(this, missingId)
                if (discountContainer != null) {
                    missingId = ResourceIds.priceNumber
                    val priceNumber = ViewBindings.findChildViewById<TextView>(this, missingId)
                    if (priceNumber != null) {
                        missingId = ResourceIds.route
                        val route = ViewBindings.findChildViewById<ConnectionTitleLineView>(this, missingId)
                        if (route != null) {
                            missingId = ResourceIds.subtitleLines
                            val subtitleLines = ViewBindings.findChildViewById<TextView>(this, missingId)
                            if (subtitleLines != null) {
                                missingId = ResourceIds.yourTripTitle
                                val yourTripTitle = ViewBindings.findChildViewById<TextView>(this, missingId)
                                if (yourTripTitle != null) {
                                    return@run OfferViewHolder(
                                        this,
                                        currency,
                                        discountContainer,
                                        priceNumber,
                                        route,
                                        subtitleLines,
                                        yourTripTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // 16 dp converted to pixels for the device density and applied to all four sides.
        val offset = DisplayUtils.dpToPx(16, context).toInt()
        setPadding(offset, offset, offset, offset)
    }

    /**
     * Can be called again for another offer: the extras container is cleared before rows are
     * added, and every other view is overwritten.
     */
    fun bindOffer(offer: CheckoutRouteOffer) {
        val b = binding

        TextViewUtils.setTextOrHide(b.extraView as TextView, offer.offerId)
        val iconView = b.iconView as TextView
        // Each via station goes on its own line.
        iconView.text = offer.viaStations.joinToString(separator = "\n")
        val accessoryView = b.accessoryView as ConnectionTitleLineView
        accessoryView.text = offer.routeName

        val price = offer.price

        // The same price is shown twice, once through PriceModel.formatDisplay and once through
        // displayValue.
        b.subtitleView.text = PriceModel.formatDisplay(price, 3)
        b.titleView.text = price.displayValue()

        (b.container as LinearLayout).apply {
            val extras = offer.extras
            // The container is hidden when extras is null or empty, and it is cleared in both
            // cases, so rows from a previous offer never remain.
            isVisible = !extras.isNullOrEmpty()
            removeAllViews()
            // Each extra is a discount row (TicketSummationSummaryDiscountModel: price, title,
            // subtitle) shown in item_ticket_summation_summary_discount, whose views the binding
            // holds as first (price), second (title), third (subtitle), fourth (the savings label)
            // and fifth (the formatted price).
            extras?.forEach { entry ->
                val extra = entry as TicketSummationSummaryDiscountModel
                // Each row is inflated with this container as parent and gets the dp4 dimension as
                // its top margin.
                val extraBinding = OnboardingBinding.inflate(inflater, this)
                (extraBinding.root as ConstraintLayout).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = this@CheckoutTripOverviewView.context.resources.getDimensionPixelSize(DimenResources.dp4)
                }

                // The savings label shows only for a PriceAmount below zero; e.g. an amount of -5
                // shows it, while 0, a positive amount or any other price type hides it.
                val extraPrice = extra.price
                (extraBinding.fourth as TextView).isVisible =
                    extraPrice is PriceModel.PriceAmount && extraPrice.amount < BigDecimal.ZERO
                (extraBinding.first as TextView).text = extraPrice.displayValue()
                TextViewUtils.setTextOrHide(extraBinding.fifth as TextView, PriceModel.formatDisplay(extraPrice, 2))
                (extraBinding.second as TextView).text = extra.title
                TextViewUtils.setTextOrHide(extraBinding.third as TextView, extra.subtitle)
            }
        }

        (b.rootFrame as CheckoutTripOverviewView).contentDescription =
            "${b.extraView.text} ${accessoryView.contentDescription ?: ""} ${iconView.text} ${b.titleView.text} ${b.subtitleView.text}"
    }
}
