package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView

/**
 * Stand-in binding of [CheckoutTripOverviewView], written from the view: built from the card and
 * its six child views, read under the holder names the view's bindOffer uses.
 */
class CheckoutTripOverviewBinding(
    root: CheckoutTripOverviewView,
    currency: TextView,
    discountContainer: LinearLayout,
    priceNumber: TextView,
    route: ConnectionTitleLineView,
    subtitleLines: TextView,
    yourTripTitle: TextView,
) : ViewBinding {
    @JvmField val rootFrame: View = root
    @JvmField val subtitleView: TextView = currency
    @JvmField val container: View = discountContainer
    @JvmField val titleView: TextView = priceNumber
    @JvmField val accessoryView: View = route
    @JvmField val iconView: View = subtitleLines
    @JvmField val extraView: View = yourTripTitle

    override fun getRoot(): View = rootFrame
}
