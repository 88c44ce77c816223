/*
 * Shows a header followed by one inflated row per accepted card type, each row holding an icon and
 * a name. The constructor inflates the header layout and checks that the header exists before
 * building the binding. setAvailableCreditCards then rebuilds the rows below the header, which
 * stays as child 0.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.CreditCardTypesBinding
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
class AvailableCreditCardTypesView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding: CreditCardTypesBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_credit_card_types, this)
        val headerId = ViewIds.availableCreditCardsHeader
        if (ViewBindings.findChildViewById<TextView>(this, headerId) == null) {
            ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(headerId))
        }
        binding = CreditCardTypesBinding(this)
        orientation = VERTICAL
    }

    fun setAvailableCreditCards(allowedPaymentMethodTypes: Set<PaymentMethodType>) {
        // only remove views if this is not a call for the initial creation
        if (childCount > 1) {
            removeViews(1, childCount - 1)
        }

        // AIRPLUS never gets a row; the other types are added in the set's iteration order.
        allowedPaymentMethodTypes.filter {
            it != PaymentMethodType.AIRPLUS
        }.forEach {

            val creditCardView = LayoutInflater.from(context).inflate(
                LayoutIds4.layout_credit_card, this, false
            )
            addView(creditCardView)

            var viewId = ViewIds.creditCardImage
            val creditCardImage = ViewBindings.findChildViewById<ImageView>(creditCardView, viewId)
            if (creditCardImage != null) {
                viewId = ViewIds.creditCardName
                val creditCardName = ViewBindings.findChildViewById<TextView>(creditCardView, viewId)
                if (creditCardName != null) {
                    creditCardImage.setImageResource(it.getDrawableResourceId())
                    creditCardName.setText(it.nameResourceId)
                    // Both child views were found, so the row is filled in and the failure report
                    // below is skipped.
                    return@forEach
                }
            }
            // viewId holds whichever id was checked last, so the message names the first missing
            // view of this row.
            ErrorReporter2.fail("Missing required view with ID: " + creditCardView.resources.getResourceName(viewId))
        }
    }
}
