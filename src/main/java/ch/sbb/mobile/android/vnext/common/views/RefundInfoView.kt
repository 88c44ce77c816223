/*
 * Inflates a refund summary block and wires its payment icon, payment text and title into a
 * binding exposed to callers; it has no binding logic of its own. The payment info container and
 * the subtitle are only checked for presence, so a layout lacking them fails at construction. The
 * block also gets a background colour, vertical orientation, accessibility importance and 16 dp
 * padding on every side.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.SectionBinding
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
internal class RefundInfoView(context: Context, set: AttributeSet?) :
    RoundLinearLayout(context, set, 0) {
    val binding: SectionBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_refund_info, this)

        // Reports the missing ID and throws; the Nothing return type lets each elvis yield a
        // non-null view.
        fun missingView(id: Int): Nothing {
            ErrorReporter2.report("Missing required view with ID: " + resources.getResourceName(id))
            throw NullPointerException()
        }

        val paymentMethodIcon = ViewBindings.findChildViewById<ImageView>(this, ViewIds.paymentMethodIcon)
            ?: missingView(ViewIds.paymentMethodIcon)
        ViewBindings.findChildViewById<LinearLayout>(this, ViewIds.paymentMethodInfo)
            ?: missingView(ViewIds.paymentMethodInfo)
        val paymentMethodText = ViewBindings.findChildViewById<TextView>(this, ViewIds.paymentMethodText)
            ?: missingView(ViewIds.paymentMethodText)
        ViewBindings.findChildViewById<TextView>(this, ViewIds.subtitle)
            ?: missingView(ViewIds.subtitle)
        val title = ViewBindings.findChildViewById<TextView>(this, ViewIds.title)
            ?: missingView(ViewIds.title)
        binding = SectionBinding(this, paymentMethodIcon, paymentMethodText, title, 22)
        setBackgroundColor(context.getColor(ColorResources2.white_or_charcoal));
        orientation = VERTICAL
        // Reports the container itself to accessibility services, not only its children.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val padding = resources.getDimensionPixelSize(DimensionRes.dp16)
        setPadding(padding, padding, padding, padding)
    }

}
