/*
 * Shows a connection title whose leading text can be replaced by a shimmering placeholder. The
 * init block inflates the layout, resolves three required children, stores them in a CardViews
 * holder, and then calls updateTitle in placeholder mode, so a new instance starts in the loading
 * state. updateTitle is static and reaches every child through titleViews, so a parent view
 * switches between placeholder and text only through that call.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cyletec.CardViews
import com.cyletec.DrawableResources2
import com.cyletec.DrawableResources3
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds3
import com.cyletec.ResourceIds
import com.cyletec.StringExtensions
import com.cyletec.setLoadingText
import com.facebook.shimmer.ShimmerFrameLayout

import androidx.viewbinding.ViewBindings
class ExploreConnectionTitleView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0, 0) {
    /**
     * updateTitle expects firstView to be a TextView and secondView a ShimmerFrameLayout, and
     * other types fail its casts, so the order of the views passed here matters.
     */
    @JvmField
    val titleViews: CardViews

    init {
        LayoutInflater.from(context).inflate(LayoutIds3.view_connection_title_explore, this)

        // Reports a child view that is absent from the inflated layout
        fun missingView(viewId: Int): Nothing {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
            // Gives the function the Nothing return type even if the reporter call returns, so
            // each elvis below yields a non-null view.
            throw NullPointerException()
        }

        val fromText = ViewBindings.findChildViewById(this, ResourceIds.fromText) as TextView?
            ?: missingView(ResourceIds.fromText)
        val fromTextShimmer = ViewBindings.findChildViewById(this, ResourceIds.fromTextShimmer) as ShimmerFrameLayout?
            ?: missingView(ResourceIds.fromTextShimmer)
        val toText = ViewBindings.findChildViewById(this, ResourceIds.toText) as TextView?
            ?: missingView(ResourceIds.toText)
        titleViews = CardViews(this, fromText, fromTextShimmer, toText, 17)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        updateTitle(this, "", true)
    }

    companion object {
        @JvmStatic
        fun updateTitle(
            view: ExploreConnectionTitleView,
            text: String,
            showPlaceholder: Boolean,
        ) {
            with(view.titleViews) {
                (firstView as TextView).setLoadingText(
                    showPlaceholder,
                    text,
                    12,
                    DrawableResources3.cloud_or_iron_shimmer_loading_background,
                )
                val textView = firstView
                // In placeholder mode the text becomes twelve spaces, so the view keeps some width
                // under the shimmer background, and the caller's text is ignored until
                // showPlaceholder is false.
                textView.text = if (showPlaceholder) " ".repeat(12) else text
                // Resource id 0 removes the background, which clears the shimmer block once real
                // text is shown.
                textView.setBackgroundResource(
                    if (showPlaceholder) DrawableResources2.cloud_or_iron_shimmer_loading_background else 0
                )
                val shimmerLayout = secondView as ShimmerFrameLayout
                if (showPlaceholder) {
                    shimmerLayout.startShimmer()
                } else {
                    shimmerLayout.stopShimmer()
                }
            }
        }
    }
}
