/*
 * A badge layout that inflates its own frame and binds five inner views. Once its XML is inflated,
 * it moves the content declared inside a BadgeViewContainer child into its content container. The
 * constructor must finish binding before onFinishInflate runs, because the move goes through
 * binding.contentContainer.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import com.cyletec.BuyButtonViews
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.ViewIds
import com.cyletec.removeFromParent

import androidx.viewbinding.ViewBindings
class BadgeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    @JvmField val binding: BuyButtonViews

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_badge, this)
        // Bind the inflated child views; the last checked id is reported if one is missing
        var viewId = ViewIds.badgeMiddleLine
        // views stays null unless every lookup in the nested chain below succeeds.
        var views: BuyButtonViews? = null
        if (ViewBindings.findChildViewById<Space>(this, viewId) != null) {
            viewId = ViewIds.contentContainer
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(this, viewId)
            if (contentContainer != null) {
                viewId = ViewIds.searchOnTripBadgeText
                val badgeText = ViewBindings.findChildViewById<RoundTextView>(this, viewId)
                if (badgeText != null) {
                    viewId = ViewIds.searchOnTripInnerBadge
                    val innerBadge = ViewBindings.findChildViewById<RoundFrameLayout>(this, viewId)
                    if (innerBadge != null) {
                        viewId = ViewIds.searchOnTripOuterBadge
                        val outerBadge = ViewBindings.findChildViewById<RoundTextView>(this, viewId)
                        if (outerBadge != null) {
                            views = BuyButtonViews(this, contentContainer, badgeText, innerBadge, outerBadge)
                        }
                    }
                }
            }
        }
        // If any lookup failed, viewId still holds the id of the first missing view, and that id
        // is used in the failure message.
        binding = views ?: ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(viewId))
    }

    override fun onFinishInflate() {
        // The single BadgeViewContainer child is looked up; single throws if there is none or more
        // than one. Each of its children is passed to removeFromParent and then added to the
        // content container. toList copies the children first, so the loop does not walk a
        // sequence that the removals are changing.
        super.onFinishInflate()
        (children.single { it is BadgeViewContainer } as BadgeViewContainer).children.toList().forEach { child ->
            child.removeFromParent()
            (binding.contentContainer as LinearLayout).addView(child)
        }
    }
}
