/*
 * Lays out a row of TransportIdentifierView2 children, one per identifier, with each pair
 * overlapping by 16 dp. onMeasure measures the children and takes the overlapped total width,
 * limited by the parent's spec. onLayout uses that width or squeezes the children harder when
 * space is short. dispatchDraw paints them in reverse so the first chip stays on top.
 * setTransportIdentifiers replaces all children, and addView refuses any other view type.
 */
package ch.sbb.mobile.android.vnext.common.explore

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import com.cyletec.DisplayUtils
import com.cyletec.Logger2
import com.cyletec.TransportIdentifierView2

class ExploreTransportSummationView @JvmOverloads constructor(context: Context, attrs: AttributeSet): ViewGroup(context, attrs, 0, 0) {

    /**
     * Overlap between neighbouring children in pixels, used by the width estimate and by every
     * layout branch.
     */
    val dp16 = DisplayUtils.dpToPx(16, context).toInt()

    /**
     * Sum of the measured child widths minus one overlap per gap: three 60 px children with a 16
     * px overlap give 180 - 32 = 148. It reads measuredWidth, so it only holds after the children
     * have been measured. The guard makes zero children give zero gaps.
     */
    private val desiredWidth: Int
        get() = (0 until childCount).sumOf { getChildAt(it).measuredWidth } - (if (childCount - 1 >= 0) childCount - 1 else 0) * dp16

    fun setTransportIdentifiers(identifiers: List<TransportIdentifier>) {
        // Old chips are cleared first, so a second call replaces the row instead of appending to
        // it.
        removeAllViews()
        identifiers.forEachIndexed { i, identifier ->
            val child: TransportIdentifierView2 = TransportIdentifierView2(context)
            addView(child)
            // The flag is true only for the first identifier. It is set after addView, so the
            // child is already attached.
            child.setIdentifier(identifier, i == 0)
        }
    }

    public override fun addView(child: View, index: Int, params: LayoutParams) {
        if (child is TransportIdentifierView2) {
            super.addView(child, index, params)
        } else {
            // A rejected child is reported and not added, so the row only ever holds
            // TransportIdentifierView2 instances.
            Logger2.reportIllegalArgument("Child view must be an instance of ExploreTransportIdentifierView")
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Earlier children are drawn last, so they overlap the following ones
        for (i in childCount - 1 downTo 0) {
            drawChild(canvas, getChildAt(i), drawingTime)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These sample identifiers only fill the layout-editor preview. At runtime the row stays
        // empty until setTransportIdentifiers is called.
        if (isInEditMode) setTransportIdentifiers(listOf(
            TransportIdentifier(null, null, "RE 5", "523", null, null),
            TransportIdentifier(null, null, "IC 5", "523", null, null),
            TransportIdentifier(null, null, "S12", "19257", null, null),
            TransportIdentifier(null, null, "SN1", "13715", null, null),
            TransportIdentifier(null, null, "EV 5", null, null, null), ))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val desiredWidth = desiredWidth
        // With enough room, each child starts one overlap before the right edge of the previous
        // child.
        if (width >= desiredWidth) {
            var left = 0
            (0 until childCount).forEach { i ->
                val child = getChildAt(i)
                child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
                left += child.measuredWidth - dp16
            }
        } else {
            // With more than four children, two are pinned left, two right, and the middle ones
            // spread over the gap. Example: six 60 px children, 16 px overlap, width 200. The
            // first spans 0–60 and the second 44–104. The last spans 140–200 and the second last
            // 96–156, leaving right = 112. Then avg = (112 - 104) / 2 = 4, so the middle children
            // end at 112 and 108.
            if (childCount > 4) {
                val children = (0 until childCount).map { getChildAt(it) }
                val firstTwo = children.subList(0, 2)
                val firstChild = firstTwo[0]
                val secondChild = firstTwo[1]
                val secondLast = children[children.size - 2]
                val last = children[children.size - 1]
                var left = 0
                firstChild.layout(left, 0, left + firstChild.measuredWidth, firstChild.measuredHeight)
                left += firstChild.measuredWidth - dp16
                secondChild.layout(left, 0, left + secondChild.measuredWidth, secondChild.measuredHeight)
                left += secondChild.measuredWidth

                var right = width
                last.layout(right - last.measuredWidth, 0, right, last.measuredHeight)
                right -= last.measuredWidth - dp16
                secondLast.layout(right - secondLast.measuredWidth, 0, right, secondLast.measuredHeight)
                right -= secondLast.measuredWidth - dp16
                val sublist = children.subList(2, children.size - 2)
                val avg = (right - left) / sublist.size
                // The middle children are placed right to left, stepping by avg from the second
                // last child.
                for (child in sublist.reversed()) {
                    child.layout(right - child.measuredWidth, 0, right, child.measuredHeight)
                    right -= avg
                }
            } else if (childCount >= 2) {
                var left = 0
                // Adding childCount - 2 rounds the division up. Example: three 60 px children give
                // a desiredWidth of 148. With width 120 the excess of 28 over 2 gaps gives avg 14,
                // so the children start at 0, 30 and 60 and the last one ends at 120.
                val avg = (desiredWidth - width + childCount - 2) / (childCount - 1)
                (0 until childCount).forEach { i ->
                    val child = getChildAt(i)
                    child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
                    left += child.measuredWidth - dp16 - avg
                }
            } else {
                (0 until childCount).forEach { i ->
                    val child = getChildAt(i)
                    child.layout(0, 0, child.measuredWidth, child.measuredHeight)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without children there is nothing to size from, so the default View measurement applies.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Children are measured first because the width and height below come from their measured
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var desiredWidth = desiredWidth
        var desiredHeight = getChildAt(0).measuredHeight
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        when (widthMode) {
            // AT_MOST caps the natural width at the offered size, EXACTLY always takes the offered
            // size, and UNSPECIFIED keeps the natural width.
            View.MeasureSpec.AT_MOST -> if (desiredWidth > widthSize) desiredWidth = widthSize
            View.MeasureSpec.EXACTLY -> desiredWidth = widthSize
            View.MeasureSpec.UNSPECIFIED -> {}
            else -> {
                Logger2.reportIllegalState("Invalid width measure mode")
                return
            }
        }
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        when(heightMode) {
            View.MeasureSpec.AT_MOST -> if (desiredHeight > heightSize) desiredHeight = heightSize
            View.MeasureSpec.EXACTLY -> desiredHeight = heightSize
            View.MeasureSpec.UNSPECIFIED -> {}
            else -> {
                Logger2.reportIllegalState("Invalid width measure mode")
                return
            }
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}
