/*
 * Shows a suggestion list over a rounded background panel and keeps the panel's vertical offset
 * matched to where the list's last item ends. Every layout pass calls animateToBottom. It jumps
 * straight to the new offset when the height changed and animates otherwise. The running animator
 * is kept in a field so that a later call can cancel it first. A scroll listener is attached to
 * the list in init, and render only toggles the loading indicator.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.keyboardaware.KeyboardAwareRecyclerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.ItemViewBinding
import com.cyletec.RoundedClipDelegate
import com.cyletec.ScrollListener
import com.cyletec.ViewIds
import kotlin.math.min

import androidx.viewbinding.ViewBindings
internal class PickPlaceLayout(context: Context, set: AttributeSet?) :
    RoundFrameLayout(context, set, 0) {

    private val viewHolder: ItemViewBinding
    /**
     * Gap kept below the last item, and also the largest offset the panel is ever given.
     */
    private val edgeSpacing: Float = context.resources.getDimension(DimensionRes.dp16)
    private var translationAnimator: ViewPropertyAnimator? = null
    private var lastHeight = 0
    private var unusedOffset = 0
    val recyclerView: KeyboardAwareRecyclerView

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_pick_place_layout, this)

        // Returns Nothing, so each elvis branch below yields a non-null view; a missing child is
        // reported and then aborts construction with an exception.
        fun missingView(id: Int): Nothing {
            ErrorReporter2.report("Missing required view with ID: " + resources.getResourceName(id))
            throw NullPointerException()
        }

        val suggestionRecycler =
            ViewBindings.findChildViewById<KeyboardAwareRecyclerView>(this, ViewIds.depDestSuggestionRecycler)
                ?: missingView(ViewIds.depDestSuggestionRecycler)
        val suggestionBackground =
            ViewBindings.findChildViewById<RoundFrameLayout>(this, ViewIds.recyclerBackground)
                ?: missingView(ViewIds.recyclerBackground)
        viewHolder = ItemViewBinding(this, suggestionRecycler, suggestionBackground, 22)
        recyclerView = suggestionRecycler
        RoundedClipDelegate.setCornerRadius(
            this,
            context.resources.getDimension(DimensionRes.dp16),
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            24
        )
        recyclerView.addOnScrollListener(ScrollListener(this, 2))
    }

    fun animateToBottom(animate: Boolean) {
        // Both casts depend on the views the binding was built with in init; the local viewHolder
        // below shadows the binding field for the rest of the method.
        val recyclerView = viewHolder.extraView as KeyboardAwareRecyclerView
        val suggestionLayout = viewHolder.secondaryView as RoundFrameLayout
        val adapter = recyclerView.adapter ?: return
        // Cancelled before any branch, so an earlier animation cannot keep moving toward a stale
        // target.
        translationAnimator?.cancel()
        val viewHolder: RecyclerView.ViewHolder? =
            recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1)
        // An empty list pushes the panel up by the whole layout height, out of view.
        if (adapter.itemCount == 0) {
            suggestionLayout.translationY = -height.toFloat()
            return
        }
        // A null holder means the last item has no laid-out view, for example when it is scrolled
        // off; the panel then sits at edgeSpacing, the same cap the computed target uses.
        if (viewHolder == null) {
            suggestionLayout.translationY = edgeSpacing
            return
        }
        val lastItemViewBottom = viewHolder.itemView.bottom

        // Equals lastBottom + edgeSpacing - height, capped at edgeSpacing. With height 1000,
        // edgeSpacing 48 and the last bottom at 600 it is -352, moving the panel up; with the last
        // bottom at 1200 it is 248, capped to 48.
        val targetTranslation = min(edgeSpacing, -(height - lastItemViewBottom - edgeSpacing))

        if (animate) {
            val currentTranslation = suggestionLayout.translationY
            // A target above the current offset gets a 120 ms start delay; moving down starts at
            // once.
            val needsToGrow = targetTranslation < currentTranslation
            val delay = if (needsToGrow) { 120L } else { 0L }

            translationAnimator = suggestionLayout.animate()
                .setStartDelay(delay)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(300L)
                .translationY(targetTranslation)
        } else {
            suggestionLayout.translationY = targetTranslation
        }
    }

    /** While the suggestions load, the layout's loading indicator shows over the list. */
    fun render(isLoading: Boolean) {
        findViewById<View>(ViewIds.loadingIndicator).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // don't animate, if view size did change
        if (height != lastHeight) {
            // lastHeight starts at 0, so the first layout with a real height also jumps without
            // animating.
            lastHeight = height
            animateToBottom(false)
        } else {
            animateToBottom(true)
        }
    }
}
