/*
 * Renders one calendar month as a header plus a Monday-first table of day cells, each showing a
 * price state. Assigning month rebuilds the whole grid: it pads the first and last week rows with
 * spanning spacer cells, stores each day cell in dayViews by day of month, and marks today's cell
 * as relevantView. setPrices maps dated prices onto those cells, so it only has an effect after
 * month has been set. The enclosing calendar reads dayViews, the spacers and relevantView to paint
 * range selections and to choose a scroll target.
 */
package ch.sbb.mobile.android.vnext.common.views.pricecalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import com.cyletec.DatePriceModel as DatePrice
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarMonthViews as ItemViewBinding
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.SearchPriceState as NoPrice
import com.cyletec.PriceTextState as PriceLabel
import com.cyletec.PlaceholderPriceState as UnavailablePrice
import com.cyletec.ViewIds
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

import androidx.viewbinding.ViewBindings
class PriceCalendarMonthView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Null until first assigned, and the setter rejects null through !!, so this property can
     * build the grid but never clear it. The null initializer writes the backing field directly,
     * so the setter does not run during construction.
     */
    var month: YearMonth? = null
        set(value) {
            field = value!!
            val monthLabel = binding.header
            val tableLayout = binding.calendarTable
            monthLabel.text = value.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
            val numDays = value.lengthOfMonth()
            val firstDay = value.atDay(1)
            // Below 1 when the month does not start on a Monday; the first row then needs a leading spacer
            val firstDayOffset = DayOfWeek.MONDAY.value + 1 - firstDay.dayOfWeek.value
            // todayDay is 0 for any month other than the current one, so no cell in such a month
            // is marked past and none becomes relevantView.
            val todayDay = today.takeIf { value == it.toYearMonth() }?.dayOfMonth ?: 0
            // Old rows and relevantView are dropped before rebuilding; dayViews entries are
            // overwritten only for days 1..numDays.
            tableLayout.removeAllViews()
            relevantView = null
            var currentRow: TableRow?
            if (firstDayOffset < 1) {
                currentRow = addWeekRow(tableLayout)
                val spacer =
                    LayoutInflater.from(context).inflate(LayoutIds.layout_price_calendar_day_spacer, currentRow, false)
                currentRow.addView(spacer)
                if (spacer == null) {
                    throw NullPointerException("rootView")
                }
                leadingSpacer = spacer
                // Worked example: a month starting on Wednesday (value 3) gives firstDayOffset -1,
                // so the spacer spans 2 columns for Monday and Tuesday.
                val weekspan = 1 - firstDayOffset
                val layoutParams = spacer.layoutParams as TableRow.LayoutParams
                layoutParams.span = weekspan
                spacer.layoutParams = layoutParams
            } else {
                currentRow = null
                leadingSpacer = null
            }
            val views = dayViews
            for (day in 1..numDays) {
                // A new week row starts whenever day falls on a Monday. With offset -1 (Wednesday
                // start) that is days 6, 13, 20 and 27; with offset 1 (Monday start) it is day 1,
                // which opens the first row. day - firstDayOffset is never negative because
                // firstDayOffset is at most 1.
                if ((day - firstDayOffset) % 7 == 0) {
                    currentRow = addWeekRow(tableLayout)
                }
                val dayInflater = LayoutInflater.from(context)
                val row = checkNotNull(currentRow)
                dayInflater.inflate(LayoutIds.layout_price_calendar_day, row)
                // A week row can hold several cells with the same inflated ID and findRequiredView
                // returns the first match in child order, so each cell gets a generated ID below
                // to keep the next lookup from finding an earlier cell.
                val calendarDayView = (findRequiredView(row, ViewIds.dayView) as PriceCalendarDayView)
                    .apply {
                        this.setPast(day < todayDay)
                        this.setDay(day)
                        // The listener captures value and day, so it reports this cell's full
                        // LocalDate and reads dateSelectionListener only at tap time.
                        this.setOnClickListener { dateSelectionListener?.invoke(value.atDay(day)) }
                        this.id = View.generateViewId()
                    }
                    .also { views[day] = it }
                if (day == todayDay) {
                    relevantView = calendarDayView
                }
            }
            // Columns left empty after the last day: for a 31-day month starting Monday (offset
            // 1), 6 - 30 % 7 = 4 covers Thursday to Sunday; a month ending on Sunday yields 0 and
            // gets no trailing spacer.
            val trailingSpacerSpan = 6 - (numDays - firstDayOffset) % 7
            if (trailingSpacerSpan > 0) {
                val spacer =
                    LayoutInflater.from(context).inflate(LayoutIds.layout_price_calendar_day_spacer, currentRow, false)
                // currentRow is non-null here because either the leading-spacer branch or day 1
                // created a row.
                currentRow!!.addView(spacer)
                if (spacer == null) {
                    throw NullPointerException("rootView")
                }
                trailingSpacer = spacer
                val layoutParams = spacer.layoutParams as TableRow.LayoutParams
                layoutParams.span = trailingSpacerSpan
                spacer.layoutParams = layoutParams
            } else {
                trailingSpacer = null
            }
            views.forEach { it?.price = NoPrice }
        }

    /**
     * Inflated and attached during construction; property initializers run in declaration order,
     * so binding, today and dayViews exist before any caller can assign month.
     */
    private val binding: ItemViewBinding =
        LayoutInflater.from(context).inflate(LayoutIds.view_price_calendar_month, this, false)
            .also { addView(it) }
            .let { rootView ->
                ItemViewBinding(
                    rootView as LinearLayout,
                    findRequiredView(rootView, ViewIds.calendarTable) as TableLayout,
                    findRequiredView(rootView, ViewIds.friday) as TextView,
                    findRequiredView(rootView, ViewIds.header) as TextView,
                    findRequiredView(rootView, ViewIds.monday) as TextView,
                    findRequiredView(rootView, ViewIds.saturday) as TextView,
                    findRequiredView(rootView, ViewIds.sunday) as TextView,
                    findRequiredView(rootView, ViewIds.thursday) as TextView,
                    findRequiredView(rootView, ViewIds.tuesday) as TextView,
                    findRequiredView(rootView, ViewIds.wednesday) as TextView,
                )
            }
    /**
     * Captured once at construction, so past-day marking and today's cell do not roll over at
     * midnight while the view lives.
     */
    private val today: LocalDate = LocalDate.now()
    /**
     * Indexed by day of month 1..31; index 0 is never filled, which is why callers loop from 1 or
     * use null-safe calls.
     */
    val dayViews: Array<PriceCalendarDayView?> = arrayOfNulls(32)
    var dateSelectionListener: ((day: LocalDate) -> Unit)? = null
    /**
     * leadingSpacer and trailingSpacer are the padding cells of the first and last week, null when
     * the month needs none; PriceCalendarView toggles their visibility when a range crosses a
     * month border.
     */
    var leadingSpacer: View? = null
    var trailingSpacer: View? = null
    /**
     * The cell the enclosing scroll view should bring into view; set to today's cell by the month
     * setter and replaced by PriceCalendarView.updateSelection.
     */
    var relevantView: View? = null

    init {
        // Weekday headers use the first configured locale in short style.
        val locale = resources.configuration.locales.get(0)
        binding.monday.text = DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, locale)
        binding.tuesday.text = DayOfWeek.TUESDAY.getDisplayName(TextStyle.SHORT, locale)
        binding.wednesday.text = DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.SHORT, locale)
        binding.thursday.text = DayOfWeek.THURSDAY.getDisplayName(TextStyle.SHORT, locale)
        binding.friday.text = DayOfWeek.FRIDAY.getDisplayName(TextStyle.SHORT, locale)
        binding.saturday.text = DayOfWeek.SATURDAY.getDisplayName(TextStyle.SHORT, locale)
        binding.sunday.text = DayOfWeek.SUNDAY.getDisplayName(TextStyle.SHORT, locale)
    }

    /**
     * Searches each direct child's subtree of parent in child order and returns the first hit; a
     * missing ID throws with its resource name instead of returning null.
     */
    private fun findRequiredView(parent: View, id: Int): View =
        ViewBindings.findChildViewById(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Inflates a week row into the table and gives it a generated ID, so the next call's lookup of
     * weekView finds the new row rather than an earlier one.
     */
    private fun addWeekRow(tableLayout: TableLayout): TableRow {
        LayoutInflater
            .from(context)
            .inflate(LayoutIds.layout_price_calendar_week, tableLayout)
        return (findRequiredView(tableLayout, ViewIds.weekView) as TableRow)
            .apply { id = View.generateViewId() }
    }

    /**
     * Prices are matched by day of month only, so the list must already be limited to this view's
     * month; PriceCalendarView.setPrices filters it that way.
     */
    fun setPrices(prices: List<DatePrice>) {
        val views = dayViews
        var i = 0
        while (i < views.size) {
            // With duplicates the first entry for a day wins. A matching entry with an amount
            // becomes a PriceLabel carrying its highlighted flag; a null amount or no entry gives
            // UnavailablePrice. For i = 0 nothing matches and views[0] is null, so nothing
            // changes.
            prices.find { it.date.dayOfMonth == i }
                ?.let { datePrice ->
                    val x = datePrice.amount?.let { it.formatAmount() }
                    if (x != null) {
                        PriceLabel(x, datePrice.highlighted)
                    } else {
                        UnavailablePrice
                    }
                }
                ?.let { price ->
                    views[i]?.price = price
                }
                ?: run {
                    views[i]?.price = UnavailablePrice
                }
            i++
        }
    }
}

/**
 * Drops the day so today's date can be compared with the assigned month.
 */
private fun LocalDate.toYearMonth(): YearMonth = YearMonth.of(year, month)
