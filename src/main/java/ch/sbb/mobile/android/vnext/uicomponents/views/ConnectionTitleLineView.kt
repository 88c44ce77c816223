/*
 * Turns a text into a row of child views: each arrow symbol becomes an arrow ImageView and each
 * text part between arrows becomes a TextView. Every change to text, maxLines or bold rebuilds the
 * children, reusing the existing ones where it can. onMeasure and onLayout use the same wrapping
 * rule, so the number of lines counted for the height matches where the children are placed. Every
 * row has the same height, and each child is centred vertically in it. When maxLines is finite, an
 * extra ellipsis TextView, marked with ellipsisTag, is kept among the children. It is shown at the
 * bottom-right only when items overflow the last allowed line, and it is filled with the nearest
 * solid background colour so it covers what lies beneath.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.style as StyleRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import databinding.ImageItemBinding
import databinding.TextItemBinding
import com.cyletec.DisplayUtils as DimensionUtil
import helpers.ViewHelper
import java.util.LinkedList

/**
 * A [ViewGroup] which displays a line of arrows, icons and texts.
 * The text is split and individual parts are centered vertically.
 * The maxLines attribute can be used to limit the number of lines.
 * If the text is truncated, an "…" ellipsis sign is displayed in the last line.
 */

class ConnectionTitleLineView : ViewGroup {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        // These two fields are set before applyAttributes because the text and maxLines setters
        // call rebuildViews, which inflates views and reads itemSpacing. The declared defaults for
        // text, maxLines and bold are already in their backing fields, set without running the
        // setters.
        layoutInflater = LayoutInflater.from(context)
        // This gap follows every item and is counted the same way in onMeasure and onLayout.
        itemSpacing = DimensionUtil.dpToPx(8, context).toInt()
        applyAttributes(attrs)
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * The text can contain 'arrowSymbols' which are replaced with suitable icons.
     */
    var text: String? = null
        set(value) {
            field = value
            rebuildViews()
        }

    /**
     * The maximum number of lines (default is unlimited).
     * If the text would need more lines, they are truncated and an ellipsis is displayed.
     */
    var maxLines: Int = Int.MAX_VALUE
        set(value) {
            field = value
            rebuildViews()
        }

    /**
     * An icon which is shown at the first text part
     */
    var icon: Int = 0

    /**
     * If set to `true`, the text is set to a bold typeface.
     */
    var bold = true
        set(value) {
            if (field != value) {
                field = value
                // Clearing the children first leaves nothing for rebuildViews to reuse. Every
                // TextView is then inflated again by createTextView, the only place where the bold
                // or regular style is applied.
                removeAllViews()
                rebuildViews()
            }
        }

    private val layoutInflater: LayoutInflater
    private val itemSpacing: Int

    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.ConnectionTitleLineView,
            0,
            0
        )

        // Each assignment goes through a setter. Text and maxLines always rebuild, while bold
        // rebuilds only if the attribute is false. A missing maxLines attribute keeps
        // Int.MAX_VALUE, so no ellipsis is created.
        text = a.getString(StyleableRes.ConnectionTitleLineView_android_text)
        maxLines = a.getInteger(StyleableRes.ConnectionTitleLineView_android_maxLines, maxLines)
        bold = a.getBoolean(StyleableRes.ConnectionTitleLineView_bold, bold)

        a.recycle()
    }

    private fun rebuildViews() {
        // Current children are queued and handed out again by obtainTextView and obtainImageView,
        // so a rebuild inflates only views beyond those already present.
        val recyclableTextViews = children.filterIsInstance<TextView>().toCollection(LinkedList())
        val recyclableImageViews = children.filterIsInstance<ImageView>().toCollection(LinkedList())
        removeAllViews()

        // Splitting happens at the zero-width positions around each arrow, and then the parts are
        // trimmed. For example, "Bern → Zürich" becomes "Bern", "→" and "Zürich". A null text
        // gives no items.
        val itemTexts = text?.split(splitPattern)?.map { it.trim() } ?: listOf()

        itemTexts.forEachIndexed { index, itemText ->
            val view: View
            if (arrowIcons.containsKey(itemText)) {
                view = obtainImageView(recyclableImageViews).apply {
                    setImageResource(arrowIcons.getValue(itemText))
                }
            } else {
                view = obtainTextView(recyclableTextViews).apply {
                    text = itemText
                    // The icon goes only on the first part, and only when that part is text, not
                    // an arrow. Setting icon does not rebuild, so a change appears at the next
                    // rebuild.
                    if (icon != 0 && index == 0) {
                        compoundDrawablePadding = resources.getDimensionPixelSize(DimenRes.dp8)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                    }
                }
            }
            addView(view)
        }

        // The ellipsis is added last, so it is drawn above the other items. It always exists when
        // maxLines is finite, and onLayout decides whether it gets visible bounds.
        if (maxLines != Int.MAX_VALUE) {
            addView(
                obtainTextView(recyclableTextViews).apply {
                    text = "…"
                    setBackgroundColor(resolveBackgroundColor())
                    tag = ellipsisTag
                }
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // During construction the view has no parent, so the colour found then can only come from
        // the view itself. Once attached, the whole ancestor chain can be searched.
        children.firstOrNull { it.tag == ellipsisTag }?.setBackgroundColor(resolveBackgroundColor())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Every row is as tall as the tallest child, ellipsis included. With no children, nothing
        // is laid out.
        val childHeight = children.maxOfOrNull { it.measuredHeight } ?: return

        val layoutWidth = right - left
        var posX = paddingLeft
        var posY = paddingTop

        var currentLine = 1
        var wasTruncated = false

        children
            .filter { it.tag != ellipsisTag }.forEach { child ->
                if (child.measuredWidth + posX > layoutWidth - paddingRight) {
                    if (currentLine < maxLines) {
                        posX = paddingLeft
                        posY += childHeight
                        currentLine++
                    } else {
                        wasTruncated = true
                    }
                }
                // For example, a row height of 48 and a child height of 32 give an offset of 8
                // from the row top.
                val y = posY + (childHeight - child.measuredHeight) / 2
                child.layout(posX, y, posX + child.measuredWidth, y + child.measuredHeight)
                posX += child.measuredWidth + itemSpacing
            }

        children.firstOrNull { it.tag == ellipsisTag }?.let { ellipsis ->
            if (wasTruncated) {
                // The ellipsis sits flush against the right and bottom padding and is centred
                // within the last row's height.
                val b = (bottom - top) - paddingBottom
                val r = layoutWidth - paddingRight
                val dy = (childHeight - ellipsis.measuredHeight) / 2
                ellipsis.layout(
                    r - ellipsis.measuredWidth,
                    b - dy - ellipsis.measuredHeight,
                    r,
                    b - dy
                )
            } else {
                // Zero-size bounds hide the ellipsis while keeping it among the children.
                ellipsis.layout(0, 0, 0, 0)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val layoutWidth = parentWidth - paddingLeft - paddingRight

        // Each child may be at most the content width. Height is unconstrained, so a long text can
        // wrap inside its TextView.
        val widthSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.AT_MOST)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        var itemSpecificWidthSpec = false
        var remainingWidth = 0
        var maxLineHeight = 0

        var currentLine = 1

        children.filter { it.tag != ellipsisTag }.forEach { child ->
            // An item following an icon at the start of a line is limited to the remaining width
            val specificWidthSpec = itemSpecificWidthSpec && currentLine < maxLines
            // For example, with a content width of 300, a 24-wide arrow starting the line and a
            // spacing of 8, the next text is limited to 268.
            val appliedWidthSpec = if (specificWidthSpec) {
                MeasureSpec.makeMeasureSpec(
                    (layoutWidth - remainingWidth).coerceAtLeast(0),
                    MeasureSpec.AT_MOST
                )
            } else widthSpec

            child.measure(appliedWidthSpec, heightSpec)

            // remainingWidth holds the width already used on the line, including trailing spacing.
            // Once the last allowed line is reached, no further lines are counted, so the height
            // never exceeds maxLines rows.
            if (child.measuredWidth + remainingWidth > layoutWidth && currentLine < maxLines) {
                currentLine++
                remainingWidth = 0
            }

            // This is true only when the child just measured is an ImageView at the start of a
            // line.
            itemSpecificWidthSpec = remainingWidth == 0 && child is ImageView
            remainingWidth += child.measuredWidth + itemSpacing
            maxLineHeight = maxLineHeight.coerceAtLeast(child.measuredHeight)
        }

        children.firstOrNull { it.tag == ellipsisTag }?.let {
            it.measure(widthSpec, heightSpec)
        }

        // For example, 2 lines with a tallest item of 40 and padding of 8 at top and bottom give a
        // height of 96. The ellipsis does not add height.
        setMeasuredDimension(
            parentWidth,
            currentLine * maxLineHeight + paddingTop + paddingBottom
        )
    }

    private fun resolveBackgroundColor(): Int {
        var view: View? = this
        while (view != null) {
            val background = view.background
            if (background is ColorDrawable) {
                return background.color
            }
            view = view.parent as? View
        }
        // Returned when no view up the chain has a ColorDrawable background. Colour 0 is fully
        // transparent.
        return 0
    }

    private fun createTextView(): TextView {
        // The parent is passed only to build layout params. The view is not attached; the caller
        // adds it.
        val view = TextItemBinding.inflate(layoutInflater, this, false).root
        if (bold) {
            ViewHelper.applyBold(view, StyleRes.SbbTextView_Medium)
        } else {
            ViewHelper.applyRegular(view, StyleRes.SbbTextView_Medium)
        }
        return view
    }

    private fun obtainTextView(list: LinkedList<TextView>): TextView {
        val existingView = list.poll()
        return if (existingView != null) {
            existingView.apply {
                // These resets clear what an ellipsis (tag, background) or a first-item icon may
                // have left on a reused view.
                tag = null
                background = null
                setCompoundDrawables(null, null, null, null)
            }
        } else createTextView()
    }

    private fun createImageView(): ImageView {
        return ImageItemBinding.inflate(layoutInflater, this, false).root
    }

    private fun obtainImageView(list: LinkedList<ImageView>): ImageView {
        return list.poll() ?: createImageView()
    }

    companion object {
        private val arrowIcons: Map<String, Int> = mapOf(
            "→" to DrawableRes.ic_arrow_long_single,
            "⇆" to DrawableRes.ic_arrow_long_retour
        )

        /**
         * Yields the alternation group "(→|⇆)", used inside both lookarounds below.
         */
        private val arrowSymbols =
            arrowIcons.keys.joinToString(separator = "|", prefix = "(", postfix = ")")

        /**
         * Lookbehind and lookahead match empty positions around each arrow, so the arrows are kept
         * as their own parts instead of being removed.
         */
        private val splitPattern = "(?<=$arrowSymbols)|(?=$arrowSymbols)".toRegex()

        /**
         * A plain object compared by identity, so no other tag value can equal it.
         */
        private val ellipsisTag = Any()
    }
}
