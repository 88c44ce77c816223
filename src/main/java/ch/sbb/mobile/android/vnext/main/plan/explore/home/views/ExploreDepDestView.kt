/*
 * Shows the explore header card: a rounded, padded container around an ExploreConnectionTitleView
 * that bind fills from a PlaceSelectionState. The init block inflates the layout, checks that the
 * subtitle and magnifying glass exist, and keeps only the title view in contentViews. It then
 * applies corner rounding, background and padding. bind sets the title's first text through the
 * title view's static updateTitle and writes the destination text directly into its third child.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.cyletec.ColorResources
import com.cyletec.DisplayUtils
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds3
import com.cyletec.ResourceIds
import com.cyletec.RoundedClipDelegate
import com.cyletec.SimpleBinding
import com.cyletec.PlaceSelectionState

import androidx.viewbinding.ViewBindings
class ExploreDepDestView(
    context: Context,
    attrs: AttributeSet?,
) : RoundConstraintLayout(context, attrs, 0, 0) {
    @JvmField
    val contentViews: SimpleBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds3.view_dep_dest_explore, this)

        // Reports a child view that is absent from the inflated layout
        fun missingView(viewId: Int): Nothing {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
            throw NullPointerException()
        }

        // The subtitle and icon lookups keep no reference; they only make construction fail early
        // when either child is missing.
        ViewBindings.findChildViewById(this, ResourceIds.explore_subtitle) as TextView?
            ?: missingView(ResourceIds.explore_subtitle)
        ViewBindings.findChildViewById(this, ResourceIds.magnifyingGlass) as ImageView?
            ?: missingView(ResourceIds.magnifyingGlass)
        val summaryTitle = ViewBindings.findChildViewById(this, ResourceIds.summaryTitle) as ExploreConnectionTitleView?
            ?: missingView(ResourceIds.summaryTitle)
        contentViews = SimpleBinding(this, summaryTitle, 15)

        // The corners use a 32 dp radius, converted to pixels for the current screen density.
        RoundedClipDelegate.round(this, DisplayUtils.dpToPx(32, context), 0.0f, 0.0f, 0.0f, 0.0f, 30)
        setBackgroundResource(ColorResources.white_or_charcoal)
        // Pixel values are truncated to Int; for example, at density 2.0, 12 dp gives 24 px top
        // and bottom and 16 dp gives 32 px left and right.
        val verticalPadding = DisplayUtils.dpToPx(12, context).toInt()
        val horizontalPadding = DisplayUtils.dpToPx(16, context).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Shows the explore selection: no selection shows the title placeholder; otherwise the origin
     * name, and the destination name or, when the destination has no id, the explorer placeholder
     * text, disabled.
     */
    fun bind(state: PlaceSelectionState?) {
        val title = contentViews.content as ExploreConnectionTitleView
        if (state == null) {
            ExploreConnectionTitleView.updateTitle(title, "", true)
            // With no state, only the placeholder is shown, and the destination text keeps
            // whatever text and enabled flag it had before.
            return
        }
        ExploreConnectionTitleView.updateTitle(title, state.from.displayName, false)
        // A null destination also makes noDestination true through the safe call, so both cases
        // show the placeholder and disable the text.
        val to = state.to
        val noDestination = to?.externalId == null
        val destinationText = title.titleViews.thirdView as TextView
        destinationText.text = if (to == null || noDestination) {
            context.getString(ch.sbb.mobile.android.vnext.R.string.explorer_header_placeholder)
        } else {
            to.displayName
        }
        destinationText.isEnabled = !noDestination
    }
}
