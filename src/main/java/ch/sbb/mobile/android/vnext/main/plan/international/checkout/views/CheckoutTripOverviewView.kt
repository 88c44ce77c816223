/*
 * Shows a route offer's trip summary in a rounded card with 16 dp padding on every side; bindData
 * fills the title, route, details and price texts and then rebuilds one spoken description from
 * them.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.main.plan.international.checkout.models.IpvCheckoutRouteOffer
import databinding.CheckoutTripOverviewBinding
import com.cyletec.dpToPx
import extensions.setTextOrGone

class CheckoutTripOverviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CheckoutTripOverviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val sixteen = 16.dpToPx(context).toInt()
        setPadding(sixteen, sixteen, sixteen, sixteen)
    }

    /**
     * Joins the texts in a fixed order with single spaces; the route title adds its content
     * description rather than its text, and nothing when it has none.
     */
    private fun updateContentDescription() {
        binding.root.contentDescription = StringBuilder()
            .append(binding.yourTripTitle.text)
            .append(" ")
            .append(binding.routeTitle.contentDescription ?: "")
            .append(" ")
            .append(binding.routeDetails.text)
            .append(" ")
            .append(binding.priceValue.text)
            .append(" ")
            .append(binding.price.text)
            .toString()
    }

    fun bindData(data: IpvCheckoutRouteOffer) {
        binding.yourTripTitle.setTextOrGone(data.title)
        // Each subtitle line becomes its own text line, for example two lines are joined by one
        // newline.
        binding.routeDetails.text = data.subtitleLines.joinToString("\n")
        binding.routeTitle.text = data.titleLine
        binding.price.text = data.price.formatPrice()
        binding.priceValue.text = data.price.formattedValue

        // Called last, so the description reads the texts just set.
        updateContentDescription()
    }

}
