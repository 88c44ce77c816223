package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DisplayUtils
import com.cyletec.DrawableResources3
import com.cyletec.FontResources
import com.cyletec.LayoutIds4
import com.cyletec.StringResourceIds3
import ch.sbb.mobile.android.vnext.R.style as StyleResources
import java.util.LinkedList

/**
 * Shows a connection title as text segments, with arrow icons in place of the arrow symbols,
 * wrapped onto at most [maxLines] lines.
 *
 * If [maxLines] is limited and the segments don't fit, an ellipsis ("…") is shown at the
 * bottom end of the view.
 */
class ConnectionTitleLineView(
    context: Context, attrs: AttributeSet?
) : ViewGroup(context, attrs, 0, 0) {

    /**
     * Every assignment rebuilds the child views; during construction the rebuild is skipped until
     * init has finished.
     */
    var text: String? = null
        set(value) {
            field = value
            refreshSegments()
        }

    /**
     * Drawable resource shown before the first text segment, 0 for none. Setting it rebuilds
     * nothing; it takes effect on the next refreshSegments().
     */
    var icon: Int = 0

    private var textStyle: Int = StyleResources.SbbTextView_Bold_Medium

    /**
     * Int.MAX_VALUE means unlimited. Any other value adds the ellipsis view and caps wrapping in
     * onMeasure and onLayout.
     */
    var maxLines = Int.MAX_VALUE
        set(value) {
            field = value
            refreshSegments()
        }

    private val inflater = LayoutInflater.from(context)

    private val defaultTextColor = context.getColor(ColorResources2.black_or_white)

    private var textColor = ColorStateList.valueOf(defaultTextColor)

    private var bold = true

    private val segmentSpacing = DisplayUtils.dpToPx(8, context).toInt()

    /**
     * Stops the setters called from init from rebuilding the views several times; init does a
     * single rebuild at its end.
     */
    private var initialized: Boolean = false

    init {
        val a = context.theme.obtainStyledAttributes(attrs, AttrIds.ConnectionTitleLineView, 0, 0)
        this.text = a.getString(AttrIds.ConnectionTitleLineView_android_text)
        this.maxLines = a.getInteger(AttrIds.ConnectionTitleLineView_android_maxLines, this.maxLines)
        // Must run before the final refreshSegments() so the first segment views get this style's
        // font and tint.
        this.applyTextStyle(a.getResourceId(AttrIds.ConnectionTitleLineView_style, StyleResources.SbbTextView_Bold_Medium))
        a.recycle()
        initialized = true
        refreshSegments()
    }

    private fun setStyle(newValue: Int) {
        if(this.textStyle != newValue){
            this.textStyle = newValue
            // Dropping all children leaves nothing to reuse, so every view is inflated again. Text
            // appearance, font and arrow tint are only applied on inflation.
            removeAllViews()
            refreshSegments()
        }
    }

    private fun setupContentDescription(segments: List<String>) {
        var contentDescription: String? = null
        // Only a plain "A → B" or "A ⇆ B" title gets a spoken label; any other title clears the
        // description.
        if (segments.size == 3) {
            if (segments[1] == "→") {
                contentDescription = String.format(
                    context.getString(StringResourceIds3.accessibility_label_from_to),
                    segments[0],
                    segments[2]
                )
            } else if (segments[1] == "⇆") {
                contentDescription = String.format(
                    context.getString(StringResourceIds3.accessibility_label_from_to_return),
                    segments[0],
                    segments[2]
                )
            }
        }
        this.contentDescription = contentDescription
    }

    // Returns the color of the first ColorDrawable background found on this view or its ancestors,
    // or 0 if there is none.
    fun findBackgroundColor(): Int {
        var p: View? = this
        while (p != null) {
            val pd = p.background
            val cd = pd as? ColorDrawable?
            if (cd != null) {
                return cd.color
            }
            // The walk stops at the first parent that is not a View, such as the view root.
            p = p.parent as? View
        }
        return 0
    }

    fun refreshSegments() {
        if (!initialized) return

        // Remember all current segment views, so that we can reuse them below.
        val segmentsQueue = children.filterIsInstance<TextView>().toCollection(LinkedList())

        // Remember all current arrow image views too, so that we can reuse those as well.
        val iconsQueue = children.filterIsInstance<ImageView>().toCollection(LinkedList())

        // Children are re-added below in segment order; views left over in the queues are dropped.
        removeAllViews()

        // Break the connection text into segments around the arrow symbols, keeping the arrows
        // as segments of their own: "abc→def" gives ["abc", "→", "def"].
        fun splitStringToSegments(s: String?): List<String> {
            // Null text gives no segments, so at most the ellipsis view remains.
            return s?.let { fullText ->
                SPLIT_PATTERN.split(fullText).map { it.trim() }
            } ?: emptyList()
        }

        val segments = splitStringToSegments(this.text)

        // Create a view for every segment:
        segments.forEachIndexed { index, s ->
            val view = if (s in ARROW_ICONS.keys) {
                // Recycle an image view to show an arrow:
                val v = iconsQueue.poll() ?: ((inflater.inflate(
                    LayoutIds4.view_connection_title_line_arrow, this, false
                ) ?: throw NullPointerException("rootView")) as ImageView).apply {
                    imageTintList = textColor
                }
                v.setImageResource(ARROW_ICONS.getValue(s))
                v
            } else {
                // Use one of the existing segment views, or create a new one:
                val v = createSegmentView(segmentsQueue)
                v.text = s

                // For the first segment, use an optional icon. This supports the scenario where the
                // title line is preceded by an icon:
                if (icon != 0 && index == 0) {
                    // Only reached when the first segment is text, so a title that starts with an
                    // arrow shows no icon.
                    v.compoundDrawablePadding = resources.getDimensionPixelSize(DimenResources2.dp8)
                    v.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                }
                v
            }

            // Our layout engine will position and lay out all child views:
            this.addView(view)
        }

        // Set the contentDescription:
        setupContentDescription(segments)

        // The ellipsis is added last so it is drawn over the segments it overlaps. Its background
        // is the nearest ancestor color so the covered text is hidden.
        if (this.maxLines != Int.MAX_VALUE) {
            val ellipsisView = createSegmentView(segmentsQueue)
            ellipsisView.text = "\u2026"
            ellipsisView.setBackgroundColor(findBackgroundColor())
            ellipsisView.tag = ELLIPSIS_TAG
            this.addView(ellipsisView)
        }
    }

    // Helper to reuse existing segment views, or create a new one if none present:
    fun createSegmentView(segmentsQueue: LinkedList<TextView>): TextView {
        // A reused view may have been the ellipsis or the first segment, so its tag, background
        // and icon are cleared.
        val v = segmentsQueue.poll()?.apply {
            tag = null
            background = null
            setCompoundDrawables(null, null, null, null) // reset any previous icon
        } ?: ((inflater.inflate(
            LayoutIds4.view_connection_title_line_segment, this, false
        ) ?: throw NullPointerException("rootView")) as TextView).apply {
            this.setTextAppearance(textStyle)
            if(bold)
                this.typeface = this.resources.getFont(FontResources.sbbweb_bold)
            else
                this.typeface = this.resources.getFont(FontResources.sbbweb_light)
        }
        return v
    }

    fun applyTextStyle(style: Int) {
        val a: TypedArray = context.obtainStyledAttributes(
            style,
            intArrayOf(android.R.attr.textStyle, android.R.attr.textColor)
        )
        // Only the plain bold flag (1) counts; bold italic (3) is treated as not bold.
        bold = a.getInt(0, 0) == 1
        // A color state list in the style contributes only its default color.
        textColor = ColorStateList.valueOf(a.getColor(1, defaultTextColor))
        a.recycle()
        // bold and textColor are set first so a rebuild triggered here uses them. The same style
        // id rebuilds nothing.
        setStyle(style)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Once attached, the full ancestor chain is known, so the ellipsis background is looked up
        // again.
        this.children.find { it.tag == ELLIPSIS_TAG }?.setBackgroundColor(findBackgroundColor())
    }

    override fun onMeasure(wms: Int, hms: Int) {
        val totalWidth = MeasureSpec.getSize(wms)
        val constrainedWidth = totalWidth - paddingLeft - paddingRight
        // AT_MOST lets each child take only the width it needs, up to one full line.
        val cms = MeasureSpec.makeMeasureSpec(constrainedWidth, MeasureSpec.AT_MOST)
        val hms1 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        var maxHeight = 0

        // "row" is used to track the total width of the current line:
        var row = 0
        // "line" is used to track the total number of lines that this view is rendered on:
        var line = 1
        // Set to true when an image view starts a line. The next segment is then measured with
        // the width remaining on that line (if another line is allowed):
        var breakLine = false

        // Measure all child views except the ellipsis:
        this.children.filter { it.visibility != View.GONE && it.tag != ELLIPSIS_TAG }.forEach { v ->
            var spec = cms

            // Example: content width 300, an arrow 24 wide plus 8 spacing gives row 32, so the
            // next text is measured at most 268 wide and stays beside the arrow.
            if (breakLine && line < maxLines) {
                // Respect the current row length, otherwise the new view might get assigned to the wrong line:
                var availableWidth = constrainedWidth - row
                if (availableWidth < 0) {
                    availableWidth = 0 // Don't make width smaller than 0
                }
                spec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST)
            }

            v.measure(spec, hms1)

            // Check whether we have to break the line:
            if (v.measuredWidth + row > constrainedWidth) {
                // Once maxLines is reached no further wrap happens; row keeps growing and later
                // views overflow the last line.
                if (line < maxLines) {
                    row = 0
                    line++
                }
            }

            // adjust row length
            breakLine = row == 0 && v is ImageView
            // Spacing is added after every view. Example: width 300 with two 140-wide segments:
            // 140 + 148 = 288, so both fit on one line.
            row += (v.measuredWidth + segmentSpacing)

            if (maxHeight < v.measuredHeight) {
                maxHeight = v.measuredHeight
            }
        }

        // Measure the ellipsis view with the full available width; whether it is shown is
        // decided in onLayout.
        val ellipsisView = this.children.find { it.tag == ELLIPSIS_TAG }
        // The ellipsis adds nothing to the measured height.
        ellipsisView?.measure(cms, hms1)

        // Every line is as tall as the tallest child, and the width is always the spec size.
        // Example: tallest child 20, 3 lines, padding 4 + 4 gives 68.
        setMeasuredDimension(
            totalWidth,
            maxHeight * line + paddingTop + paddingBottom
        )
    }

    override fun onLayout(changed: Boolean, il: Int, it: Int, ir: Int, ib: Int) {
        // Discover the tallest child view. This is needed to center the other views vertically:
        val maxChildHeight = this.children.maxOfOrNull { it.measuredHeight } ?: return
        val childSpacing: Int = segmentSpacing
        val totalWidth = ir - il

        var line = 1
        // Set when content doesn't fit into maxLines:
        var overflow = false
        var lx = paddingLeft
        var ly = paddingTop

        fun relayout(view: View) {
            // Same break test as in onMeasure, so views land on the lines measured there.
            if (view.measuredWidth + lx > totalWidth - paddingRight) {
                if (line < maxLines) {
                    lx = paddingLeft
                    ly += maxChildHeight
                    line += 1
                } else {
                    // On the last line, views keep going past the right edge; the ellipsis then
                    // covers the end.
                    overflow = true
                }
            }
            // add center vertical padding
            val contentY = ly + (maxChildHeight - view.measuredHeight) / 2
            val contentX = lx
            view.layout(
                contentX,
                contentY,
                contentX + view.measuredWidth,
                contentY + view.measuredHeight
            )
            lx += (view.measuredWidth + childSpacing)
        }
        this.children.filter { it.visibility != View.GONE && it.tag != ELLIPSIS_TAG }.forEach { view ->
            relayout(view)
        }

        // Position optional ellipsis view in bottom right position:
        val ellipsisView = this.children.find { it.tag == ELLIPSIS_TAG }
        if (ellipsisView == null) {
            return
        } else if (overflow) {
            val bb = ib - it - paddingBottom
            val br = totalWidth - paddingRight
            val bl = br - ellipsisView.measuredWidth
            ellipsisView.layout(bl, bb - ((maxChildHeight - ellipsisView.measuredHeight) / 2) - ellipsisView.measuredHeight, br, bb - ((maxChildHeight - ellipsisView.measuredHeight) / 2))
        } else {
            // A zero-size layout hides the ellipsis when everything fits, without touching its
            // visibility.
            ellipsisView.layout(0, 0, 0, 0)
        }
    }

    companion object {
        // Arrow symbols and the drawables shown in their place:
        private val ARROW_ICONS = mapOf(
            "→" to DrawableResources3.ic_arrow_long_single,
            "⇆" to DrawableResources3.ic_arrow_long_retour,
        )

        // Splits before and after every arrow symbol:
        private val SPLIT_PATTERN: Regex =
            ARROW_ICONS.keys.joinToString(separator = "|", prefix = "(", postfix = ")").let { arrows ->
                Regex("(?<=$arrows)|(?=$arrows)")
            }

        /**
         * A private object, so no other tag can equal it.
         */
        private val ELLIPSIS_TAG = Any()

        /** The ellipsis tag for this view's child filters compiled as separate lambda classes. */
        @JvmField
        internal val EXCLUDED_TAG: Any = ELLIPSIS_TAG
    }
}
