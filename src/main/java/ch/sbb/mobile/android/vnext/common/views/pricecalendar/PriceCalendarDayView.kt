/*
 * Draws one calendar day cell that shows a day number, a price or a status icon, and the cell's
 * place in a selected date range. setDay, setPast, setSelectionState and setPrice each change the
 * child views directly. The left and right half highlights are painted in draw, underneath the
 * children, so neighbouring cells can form one continuous band. The selection state, the price
 * highlight and the past flag are kept as fields because later calls read them: a past day ignores
 * selection and price changes, and the price text colour depends on both selection and highlight.
 * setPast has to run before setDay and setPrice for their past checks to see it.
 */
package ch.sbb.mobile.android.vnext.common.views.pricecalendar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import com.cyletec.Assertions
import com.cyletec.BaseMarker2
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DrawableResources3
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.PlaceholderPriceState
import com.cyletec.PriceCalendarDayViews
import com.cyletec.PriceTextState
import com.cyletec.SearchPriceState
import com.cyletec.ViewIds
import com.cyletec.radiiWithDefaults

import androidx.viewbinding.ViewBindings
class PriceCalendarDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Each state decides, in setSelectionState, whether the selection background shows, whether
     * the bold selected style applies and which halves of the cell are filled.
     */
    enum class SelectionState { SELECTED, THROUGH, START, END, DESELECTED, BEFORE }

    /**
     * Assigning day or past directly only stores the value; setDay and setPast also update the
     * views.
     */
    var day: Int? = null
    var past: Boolean = false

    /** The last price state given; assigning one shows it through setPrice. */
    var price: BaseMarker2? = null
        /**
         * Renamed on the JVM because the member function setPrice would otherwise clash with this
         * setter. A null value is stored but leaves the display as it was.
         */
        @JvmName("assignPrice")
        set(value) {
            field = value
            if (value != null) setPrice(value)
        }
    /**
     * Starts as DESELECTED, so a first setSelectionState(DESELECTED) returns without touching the
     * views.
     */
    private var selectionState: SelectionState = SelectionState.DESELECTED
    /**
     * True while the price shows white text on green; applySelectedStyle reads it and leaves that
     * text colour alone.
     */
    private var highlighted: Boolean = false
    /**
     * These two flags fill the left or right half of the cell in draw.
     */
    private var leftHighlighted: Boolean = false
    private var rightHighlighted: Boolean = false
    private val views: PriceCalendarDayViews = LayoutInflater.from(context).inflate(LayoutIds4.view_price_calendar_day, this).let { _ ->
        val dayView = ViewBindings.findChildViewById(this, ViewIds.day) as TextView?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.day)}")
        val priceView = ViewBindings.findChildViewById(this, ViewIds.price) as RoundTextView?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.price)}")
        val priceBackground = ViewBindings.findChildViewById(this, ViewIds.priceBackground) as FrameLayout?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.priceBackground)}")
        val priceUnavailableIcon = ViewBindings.findChildViewById(this, ViewIds.priceUnavailableIcon) as ImageView?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.priceUnavailableIcon)}")
        val selectionBackground = ViewBindings.findChildViewById(this, ViewIds.selectionBackground) as RoundLinearLayout?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.selectionBackground)}")
        PriceCalendarDayViews(this, dayView, priceView, priceBackground, priceUnavailableIcon, selectionBackground)
    }

    /**
     * Text and icon tint colours for selected and unselected days.
     */
    private val selectedTextColor = context.getColor(ColorResources2.graphite_or_granite)
    private val defaultTextColor = context.getColor(ColorResources2.granite_or_graphite)

    /**
     * Solid fill used for the half-cell range highlights.
     */
    private val fillPaint = context.getColor(ColorResources2.cloud_or_iron).let {
        Paint().apply {
            color = it
            style = Paint.Style.FILL
        }
    }

    init {
        foregroundGravity = Gravity.CENTER
        // A ViewGroup skips draw by default, so without this line the half highlights would not be
        // painted.
        setWillNotDraw(false)
    }

    /**
     * Renamed on the JVM so it does not clash with the getter generated for the day property;
     * setDay and setPast are renamed for the same reason.
     */
    @JvmName("dayNumber")
    fun getDay(): Int? = day

    fun getSelectionState(): SelectionState = selectionState

    fun setLeftHighlighted(set: Boolean) {
        leftHighlighted = set
        invalidate()
    }

    fun setRightHighlighted(set: Boolean) {
        rightHighlighted = set
        invalidate()
    }

    /**
     * The halves are painted before super.draw, so the background and children appear on top. With
     * a width of 100, the left half covers 0 to 50 and the right half covers 50 to 100.
     */
    override fun draw(canvas: Canvas) {
        if (leftHighlighted) {
            canvas.drawRect(0f, 0f, width / 2f, height.toFloat(), fillPaint)
        }
        if (rightHighlighted) {
            canvas.drawRect(width / 2f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        }
        super.draw(canvas)
    }

    /**
     * On a past day both branches return before any change, so highlighted keeps its earlier
     * value. Removing the highlight picks the text colour from the current selection state.
     */
    private fun setHighlighted(set: Boolean) {
        with(views) {
            if (set) {
                if (past) return
                priceView.setBackgroundResource(ColorResources2.green)
                priceView.setTextColor(Color.WHITE)
            } else {
                if (past) return

                priceView.setBackgroundResource(android.R.color.transparent)
                priceView.setTextColor(
                    when (selectionState) {
                        SelectionState.SELECTED,
                        SelectionState.START,
                        SelectionState.END -> selectedTextColor

                        else -> defaultTextColor
                    }
                )
            }
            highlighted = set
        }
    }

    /**
     * A null day is ignored and clears nothing. The unavailable icon shows unless the day is
     * already marked past.
     */
    @JvmName("showDay")
    fun setDay(day: Int?) {
        day?.let {
            with(views) {
                dayView.visibility = View.VISIBLE
                dayView.text = day.toString()
                priceUnavailableIcon.visibility = if (past) View.GONE else View.VISIBLE
            }
            this.day = day
        }
    }

    /**
     * Past days and repeated states return early. START fills the right half, END fills the left
     * half and THROUGH fills both, so a range from START to END forms one band across the cells.
     * BEFORE hides the selection background.
     */
    fun setSelectionState(state: SelectionState) {
        if (past || selectionState == state) {
            return
        }
        with(views) {
            when (state) {
                SelectionState.BEFORE -> {
                    selectionBackground.visibility = View.INVISIBLE
                    applySelectedStyle(selected = false)
                    setLeftHighlighted(set = false)
                    setRightHighlighted(set = false)
                }

                SelectionState.START -> {
                    selectionBackground.visibility = View.VISIBLE
                    applySelectedStyle(selected = true)
                    setLeftHighlighted(set = false)
                    setRightHighlighted(set = true)
                }

                SelectionState.SELECTED -> {
                    selectionBackground.visibility = View.VISIBLE
                    applySelectedStyle(selected = true)
                    setLeftHighlighted(set = false)
                    setRightHighlighted(set = false)
                }

                SelectionState.END -> {
                    selectionBackground.visibility = View.VISIBLE
                    // Of all the states, only END also forces the price view to be visible.
                    priceView.visibility = View.VISIBLE
                    applySelectedStyle(selected = true)
                    setLeftHighlighted(set = true)
                    setRightHighlighted(set = false)
                }

                SelectionState.THROUGH -> {
                    selectionBackground.visibility = View.VISIBLE
                    applySelectedStyle(selected = false)
                    setLeftHighlighted(set = true)
                    setRightHighlighted(set = true)
                }

                SelectionState.DESELECTED -> {
                    selectionBackground.visibility = View.VISIBLE
                    applySelectedStyle(selected = false)
                    setLeftHighlighted(set = false)
                    setRightHighlighted(set = false)
                }
            }
            selectionState = state
        }
    }

    @JvmName("showPast")
    fun setPast(value: Boolean) {
        // Only true restyles the cell, by greying the day number and hiding the selection
        // background. Passing false clears the flag without undoing that styling.
        if (value) {
            views.dayView.setTextColor(context.getColor(ColorResources2.smoke_or_metal))
            views.selectionBackground.visibility = View.INVISIBLE
        }
        past = value
    }

    fun setPrice(priceState: BaseMarker2) {
        // Ignored for past days and before a day has been set.
        if (past || day == null) return

        // A price text hides the icon and fades the price in; any other state hides the price and
        // shows an icon.
        if (priceState is PriceTextState) {
            setHighlighted(priceState.highlighted)

            with(views) {
                // The icon fades out over 333 ms and is set to GONE only when the fade ends.
                priceUnavailableIcon.animate()
                    .alpha(0.0f)
                    .setDuration(333)
                    .withEndAction { priceUnavailableIcon.visibility = View.GONE }

                priceView.apply {
                    text = priceState.text
                    // Only a hidden price starts from alpha 0; a visible one fades from its
                    // current alpha. Cancelling first stops any fade that is already running.
                    if (visibility != View.VISIBLE) {
                        alpha = 0.0f
                        visibility = View.VISIBLE
                    }
                    animate().cancel()
                    animate()
                        .alpha(1.0f)
                        .setDuration(333)
                }
                return
            }
        }

        // Icon states never show the green highlight.
        setHighlighted(set = false)

        val iconId = when (priceState) {
            is SearchPriceState -> DrawableResources3.ic_magnifying_glass_tiny
            is PlaceholderPriceState -> when (selectionState) {
                SelectionState.SELECTED,
                SelectionState.START,
                SelectionState.END -> DrawableResources3.calendar_price_placeholder_selected

                else -> DrawableResources3.calendar_price_placeholder_unselected
            }

            else -> run {
                Assertions.unreachable()
                // For any other state type, this return leaves setPrice with the views unchanged.
                return
            }
        }

        with(views) {
            priceView.apply {
                alpha = 0.0f
                // INVISIBLE hides the price but keeps its space in the layout.
                visibility = View.INVISIBLE
            }
            priceUnavailableIcon.apply {
                if (visibility != View.VISIBLE) {
                    alpha = 0.0f
                    visibility = View.VISIBLE
                }
                setImageResource(iconId)
                animate().cancel()
                animate()
                    .alpha(1.0f)
                    .setDuration(333)
            }
        }
    }

    /**
     * When selected, the day is bold, the price background is filled and the price is full width
     * with square corners. When unselected, the day is normal weight, the background is
     * transparent and the price wraps its content, with corners rounded by the dp8 dimension. Both
     * branches tint the icon, and both skip the price text colour while highlighted so the white
     * text on green stays.
     */
    fun applySelectedStyle(selected: Boolean) {
        with(views) {
            if (selected) {
                dayView.apply {
                    setTextColor(context.getColor(ColorResources2.white_or_black))
                    setTypeface(typeface, Typeface.BOLD)
                }
                priceBackground.setBackgroundResource(ColorResources2.iron_or_platinum)
                priceView.apply {
                    radiiWithDefaults(radius = 0f)

                    // A width change applies only once the params are set back on the view.
                    val layoutParams = layoutParams as FrameLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    setLayoutParams(layoutParams)
                }

                priceUnavailableIcon.imageTintList = ColorStateList.valueOf(selectedTextColor)
                if (!highlighted) {
                    priceView.setTextColor(selectedTextColor)
                }
            } else {
                dayView.apply {
                    setTextColor(context.getColor(ColorResources2.black_or_white))
                    // Creating a NORMAL variant of the current typeface is what drops the bold
                    // applied by the selected branch.
                    setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
                priceBackground.setBackgroundResource(android.R.color.transparent)

                val pricePadding = context.resources.getDimension(DimenResources2.dp8)
                priceView.apply {
                    val layoutParams = layoutParams as FrameLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setLayoutParams(layoutParams)
                    radiiWithDefaults(radius = pricePadding)
                }
                priceUnavailableIcon.imageTintList = ColorStateList.valueOf(defaultTextColor)
                if (!highlighted) {
                    priceView.setTextColor(defaultTextColor)
                }
            }
        }
    }
}
