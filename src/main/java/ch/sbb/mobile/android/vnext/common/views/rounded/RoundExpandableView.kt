package ch.sbb.mobile.android.vnext.common.views.rounded

import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.common.views.rounded.HeightChangedListener
import com.cyletec.MaxHeightChangedListener
import com.cyletec.MinHeightChangedListener
import com.cyletec.ReorderableList

/**
 * Base class for [RoundFrameLayout]s that can expand and collapse vertically by setting the height
 * of a [collapsibleView].
 */
abstract class RoundExpandableView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : RoundFrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Posts the change of the collapsible view's height to [height]. Before layout the height is
         * set instantaneously, otherwise it is animated.
         */
        private fun RoundExpandableView.postHeight(height: Int) {
            post {
                // Before the first layout, or with a layout pending, there is nothing to animate
                // from, so the height jumps.
                if (!isLaidOut || isLayoutRequested) {
                    // Not laid out yet, set the height without animating
                    val heightBefore = currentCollapsibleViewHeight
                    setCollapsibleViewHeight(height)
                    onHeightChangedListener?.onHeightChanged(height, currentCollapsibleViewHeight - heightBefore)
                    return@post
                }
                var previousHeight = currentCollapsibleViewHeight
                heightAnimator.apply {
                    // Drops the previous animation's listener so two animations never write the
                    // height at once.
                    removeAllUpdateListeners()
                    duration = 150
                    // Starts from the current height, so reversing mid-animation continues from
                    // where it is.
                    setIntValues(currentCollapsibleViewHeight, height)
                    addUpdateListener { animator ->
                        val newHeight = animator.animatedValue as Int
                        setCollapsibleViewHeight(newHeight)
                        // The delta is per frame, relative to the previous frame, not to the
                        // starting height.
                        onHeightChangedListener?.onHeightChanged(newHeight, newHeight - previousHeight)
                        previousHeight = newHeight
                    }
                }.start()
            }
        }
    }

    /** Listener for height changes */
    var onHeightChangedListener: HeightChangedListener? = null

    /** Listener for maximum height change (i.e. expansion height) */
    var onMaxHeightChangedListener: MaxHeightChangedListener? = null

    /** Listener for minimum height change (i.e. collapsed height) */
    var onMinHeightChangedListener: MinHeightChangedListener? = null

    /** Value of the baseline measured expanded height. */
    var expandedHeight = 0
        private set

    /** Value of the baseline measured collapsed height. */
    var collapsedHeight = 0
        private set

    /** Value of measured height of the component excluding the [collapsibleView] */
    var additionalHeight = 0
        private set

    /** Current height of the collapsible view. */
    var currentCollapsibleViewHeight = 0
        private set

    /**
     * True when the collapsible view has to be measured again to recompute the expanded and
     * collapsed heights.
     */
    private var pendingMeasure = true

    /**
     * True when this view has been requested to have its [collapsibleView] in the expanded state.
     */
    var targetExpanded = true

    /**
     * A view that will modify its height upon expansion and collapse. Default to this.
     */
    open var collapsibleView: View = this

    /**
     * Tracking of the initial measure pass, this allows to correctly set the view state upon first
     * run.
     */
    private var initialMeasure = true

    /**
     * Used to animate height changes.
     */
    private var heightAnimator = ValueAnimator()

    /** Returns the height of the collapsible view when collapsed. */
    abstract fun getCollapsedContentHeight(): Int

    /**
     * Override to customize retrieving the component's maximum height.
     */
    open fun getCollapsibleMeasuredHeight(): Int {
        return collapsibleView.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (pendingMeasure) {
            // Reset the forced height of the collapsible view in order to let it resize to maximum
            collapsibleView.layoutParams.run {
                // WRAP_CONTENT undoes the height forced by setCollapsibleViewHeight, so the full
                // expanded height can be measured.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                collapsibleView.layoutParams = this
            }
            // Measure unconstrained height
            val unconstrainedHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            if (collapsibleView == this) {
                // When collapsibleView is this view, it is measured through super to avoid
                // recursing into this onMeasure.
                super.onMeasure(widthMeasureSpec, unconstrainedHeightSpec)
            } else {
                collapsibleView.measure(widthMeasureSpec, unconstrainedHeightSpec)
            }

            // Forward the measure specs to implementations of ReorderableList
            val reorderableList = this as? ReorderableList
            // ReorderableList implementations receive the same unconstrained spec.
            reorderableList?.moveItem(widthMeasureSpec, unconstrainedHeightSpec)

            // Obtain measured heights
            val oldCollapsibleViewHeight = currentCollapsibleViewHeight
            val previousExpandedHeight = expandedHeight
            val previousCollapsedHeight = collapsedHeight
            val previousAdditionalHeight = additionalHeight
            val measuredCollapsedMaxHeight = getCollapsibleMeasuredHeight()
            val newCollapsedHeight = getCollapsedContentHeight()
            // Views that are not a ReorderableList always get an additionalHeight of 0.
            val newAdditionalHeight = reorderableList?.itemCount ?: 0

            // Only the first pass picks the height from targetExpanded. Later passes keep the
            // current height unless the measured heights changed.
            currentCollapsibleViewHeight = if (initialMeasure) {
                // Set height depending on current expansion state, this is set only on initial
                // measure pass
                if (targetExpanded) measuredCollapsedMaxHeight else newCollapsedHeight
            } else if (newCollapsedHeight == 0 || measuredCollapsedMaxHeight == 0) {
                // New measurements are invalid, keep the current height.
                oldCollapsibleViewHeight
            } else if (
                expandedHeight == measuredCollapsedMaxHeight &&
                collapsedHeight == newCollapsedHeight
            ) {
                // No heights changed, so do nothing.
                oldCollapsibleViewHeight
            } else if (targetExpanded) {
                // Heights changed, keep the targeted expansion state
                measuredCollapsedMaxHeight
            } else {
                newCollapsedHeight
            }

            expandedHeight = measuredCollapsedMaxHeight
            collapsedHeight = newCollapsedHeight
            additionalHeight = newAdditionalHeight
            // Only the additionalHeight change counts here; the expanded and collapsed changes are
            // compared separately below.
            val heightsChanged = previousAdditionalHeight != newAdditionalHeight

            if (initialMeasure || measuredCollapsedMaxHeight != previousExpandedHeight ||
                heightsChanged) {
                // Notify of the maximum height change.
                onMaxHeightChangedListener?.onMaxHeightChanged(measuredCollapsedMaxHeight)
            }
            if (initialMeasure || newCollapsedHeight != previousCollapsedHeight ||
                heightsChanged) {
                onMinHeightChangedListener?.onMinHeightChanged()
            }
            if (collapsibleView != this) {
                // A collapsibleView that is this view is sized by the EXACTLY spec below instead
                // of its own layout params.
                setCollapsibleViewHeight(currentCollapsibleViewHeight)
            }

            // If the total height has changed, notify the height listener once the collapsible
            // view is laid out.
            if (!initialMeasure && (heightsChanged || currentCollapsibleViewHeight != oldCollapsibleViewHeight)) {
                // E.g. collapsible 100 to 150 with additional 20 both times gives a delta of 50.
                val communicatedHeightDelta = (currentCollapsibleViewHeight + additionalHeight) -
                    oldCollapsibleViewHeight - previousAdditionalHeight
                val layoutContainer = collapsibleView
                // The listener is called now if the container is already laid out, otherwise after
                // its next layout.
                if (layoutContainer.isLaidOut && !layoutContainer.isLayoutRequested) {
                    onHeightChangedListener?.onHeightChanged(measuredCollapsedMaxHeight, communicatedHeightDelta)
                } else {
                    // Otherwise notify after the next layout pass.
                    layoutContainer.doOnNextLayout {
                        onHeightChangedListener?.onHeightChanged(measuredCollapsedMaxHeight, communicatedHeightDelta)
                    }
                }
            }
            pendingMeasure = false
            // Progress = (current - collapsed) / (expanded - collapsed), e.g. collapsed 40,
            // expanded 140, current 90 gives 0.5. Equal heights give 0/0, which becomes 1.
            onExpansionProgress(
                ((currentCollapsibleViewHeight - collapsedHeight).toFloat() /
                    (expandedHeight - collapsedHeight).toFloat()).nanConvert(1f)
            )
        }
        // Every pass, measured or not, sizes the view to exactly the collapsible height plus
        // additionalHeight.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                currentCollapsibleViewHeight + additionalHeight,
                MeasureSpec.EXACTLY
            )
        )
        // Cleared after the first pass, so the targetExpanded choice above applies only once.
        initialMeasure = false
    }

    /**
     * Use this callback to be notified of expansion and collapse, to execute animations for example.
     *
     * @param expansionProgress The progress animated from 0 for completely collapsed to 1 for
     * completely expanded
     */
    abstract fun onExpansionProgress(expansionProgress: Float)

    /**
     * Set the view to show up expanded by default. Use this when known in order to avoid new
     * measure passes.
     */
    open fun setExpandedByDefault(expandedByDefault: Boolean) {
        targetExpanded = expandedByDefault
    }

    /**
     * Delta changes for the measured collapsed target height. Note: The height is not guaranteed to
     * actually change to the requested value. For an expanded view it will never change the height
     * to be bigger than the view, and for a collapsed view it will never make its smaller.
     */
    fun adjustHeight(delta: Int) {
        // Detaches a running animation's listener so it cannot overwrite the adjusted height.
        heightAnimator.removeAllUpdateListeners()
        setCollapsibleViewHeight(currentCollapsibleViewHeight + delta)
    }

    /**
     * Sets the provided [height] to the view.
     */
    private fun setCollapsibleViewHeight(height: Int) {
        // Clamps to [collapsedHeight, expandedHeight]; if collapsedHeight exceeds expandedHeight,
        // collapsedHeight wins.
        currentCollapsibleViewHeight = when {
            height < collapsedHeight -> collapsedHeight
            height > expandedHeight -> expandedHeight
            else -> height
        }
        // Update the height of the view, this will set a discrete height value for the view
        collapsibleView.run {
            layoutParams.run {
                this.height = currentCollapsibleViewHeight
                // Assigning layoutParams back triggers a new layout, so the view picks up the new
                // height.
                collapsibleView.layoutParams = this
            }
        }
        onExpansionProgress(
            ((currentCollapsibleViewHeight - collapsedHeight).toFloat() /
                (expandedHeight - collapsedHeight).toFloat()).nanConvert(1f)
        )
    }

    /**
     * Collapse this view and notify of the change by issuing an animation.
     */
    fun collapse() {
        targetExpanded = false
        postHeight(collapsedHeight)
    }

    /**
     * Expand this view and notify of the change by issuing an animation.
     */
    fun expand() {
        targetExpanded = true
        postHeight(expandedHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            currentCollapsibleViewHeight = state.currentCollapsibleViewHeight
            collapsedHeight = state.collapsedHeight
            expandedHeight = state.expandedHeight
            additionalHeight = state.additionalHeight
            // The restored targetExpanded is what later measure passes use to choose between the
            // expanded and collapsed heights.
            targetExpanded = state.targetExpanded
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // No state is saved when the superclass returns null.
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).also { state ->
                state.currentCollapsibleViewHeight = currentCollapsibleViewHeight
                state.collapsedHeight = collapsedHeight
                state.expandedHeight = expandedHeight
                state.additionalHeight = additionalHeight
                state.targetExpanded = targetExpanded
            }
        }
    }

    /**
     * Forces remeasure of the current view.
     */
    fun requestRemeasure() {
        heightAnimator.removeAllUpdateListeners()
        // Makes the next onMeasure redo the unconstrained measurement and recompute all heights.
        pendingMeasure = true
        if (isInLayout) {
            // During a layout pass, defer the layout request
            post {
                requestLayout()
            }
        } else {
            requestLayout()
        }
    }

    /**
     * The heights and the expansion target, kept across a configuration change.
     */
    class SavedState : AbsSavedState {
        var currentCollapsibleViewHeight = 0
        var collapsedHeight = 0
        var expandedHeight = 0
        var additionalHeight = 0
        var targetExpanded = true

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            currentCollapsibleViewHeight = parcel.readInt()
            collapsedHeight = parcel.readInt()
            expandedHeight = parcel.readInt()
            additionalHeight = parcel.readInt()
            targetExpanded = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentCollapsibleViewHeight)
            out.writeInt(collapsedHeight)
            out.writeInt(expandedHeight)
            out.writeInt(additionalHeight)
            out.writeInt(if (targetExpanded) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = RoundExpandableViewSavedStateCreator()
        }
    }
}

/**
 * Only NaN is replaced; a nonzero value divided by zero stays infinite.
 */
private fun Float.nanConvert(default: Float): Float = if (isNaN()) default else this
