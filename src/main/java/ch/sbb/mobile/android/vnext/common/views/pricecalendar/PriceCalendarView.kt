/*
 * Hosts a vertical, scrollable stack of PriceCalendarMonthView children, one per month starting
 * with the current one, and turns taps on their day cells into a start and end date range.
 * setMonths builds the months and wires each one's tap listener into startDate and endDate.
 * updateSelection then repaints selection states, spacer visibility and relevantView in every
 * month and reports the range to dateSelectionListener. scrollToRelevantView uses those
 * relevantView entries to pick a scroll position, and setPrices and clearPrices forward price data
 * to the month views.
 */
package ch.sbb.mobile.android.vnext.common.views.pricecalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import com.cyletec.DatePriceModel as DatePrice
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.SearchPriceState as NoPrice
import com.cyletec.TicketCounterBinding
import com.cyletec.getTopOffsetInAncestor
import java.time.LocalDate
import java.time.YearMonth

class PriceCalendarView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs, 0) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The inflated root is attached and wrapped; binding.layout is the container whose children
     * are the month views.
     */
    private val binding: TicketCounterBinding =
        inflater.inflate(LayoutIds.view_price_calendar, this, false)
            .also { addView(it) }
            .let { rootView ->
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                TicketCounterBinding(rootView as LinearLayout, 0)
            }
    /**
     * startDate and endDate hold the selection; they can be set directly, but nothing repaints
     * until updateSelection is called.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var dateSelectionListener: ((start: LocalDate?, end: LocalDate?) -> Unit)? = null

    /**
     * Makes a fresh pass over the container's current children on each call and skips any child
     * that is not a month view.
     */
    private fun getMonthViews(): Sequence<PriceCalendarMonthView> =
        binding.layout
            .children
            .filterIsInstance<PriceCalendarMonthView>()

    /**
     * Leaves every cell untouched when startDate is null, yet still notifies the listener with the
     * current values.
     */
    fun updateSelection() {
        val start = startDate
        if (start != null) {
            endDate
                ?.let { end ->
                    getMonthViews().forEach { monthView ->
                        val dayViews = monthView.dayViews
                        // 0 marks a date before this month, 32 a date after it
                        val startDay = when {
                            start.toYearMonth().isBefore(monthView.month) -> 0
                            start.toYearMonth().isAfter(monthView.month) -> 32
                            else -> start.dayOfMonth
                        }
                        val endDay = when {
                            end.toYearMonth().isBefore(monthView.month) -> 0
                            end.toYearMonth().isAfter(monthView.month) -> 32
                            else -> end.dayOfMonth
                        }
                        // Worked example for 28 March to 3 April: March has startDay 28 and endDay
                        // 32, so 28 is START and 29–31 are THROUGH; April has startDay 0 and
                        // endDay 3, so 1–2 are THROUGH and 3 is END.
                        for (i in 1..monthView.month!!.lengthOfMonth()) {
                            dayViews[i]?.selectionState =
                                when {
                                    i == startDay -> PriceCalendarDayView.SelectionState.START
                                    i == endDay -> PriceCalendarDayView.SelectionState.END
                                    startDay + 1 <= i && i < endDay -> PriceCalendarDayView.SelectionState.THROUGH
                                    else -> PriceCalendarDayView.SelectionState.DESELECTED
                                }
                        }
                        // The leading spacer shows when the range started before this month and
                        // has not ended before it; with startDay 0 and endDay 32 the whole month
                        // lies inside the range and both spacers show.
                        monthView.leadingSpacer?.visibility =
                            if (startDay == 0 && endDay != 0) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            }
                        monthView.trailingSpacer?.visibility =
                            if (startDay != 32 && endDay == 32) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            }
                        // A day of month is never 0 or 32, so these flags are true only when that
                        // date falls in this month.
                        val endRelavant = endDay == end.dayOfMonth
                        val startRelavant = startDay == start.dayOfMonth
                        monthView.relevantView = when {
                            // When both ends fall in this month the middle cell is chosen, e.g.
                            // days 10 and 15 give (15 - 10) / 2 + 10 = 12.
                            endRelavant && startRelavant -> dayViews[(endDay - startDay) / 2 + startDay]
                            endRelavant -> dayViews[endDay]
                            startRelavant -> dayViews[startDay]
                            else -> null
                        }
                    }
                }
                ?: getMonthViews().forEach { view ->
                    val dayViews = view.dayViews
                    // With only a start date, days below startDay become BEFORE (a start on the
                    // 12th marks 1–11) and the start cell becomes SELECTED; both spacers are
                    // hidden.
                    val startDay = when {
                        start.toYearMonth().isBefore(view.month) -> 0
                        start.toYearMonth().isAfter(view.month) -> 32
                        else -> start.dayOfMonth
                    }
                    for (i in 1..view.month!!.lengthOfMonth()) {
                        dayViews[i]?.selectionState =
                            when {
                                i < startDay -> PriceCalendarDayView.SelectionState.BEFORE
                                i == startDay -> PriceCalendarDayView.SelectionState.SELECTED
                                else -> PriceCalendarDayView.SelectionState.DESELECTED
                            }
                    }
                    view.leadingSpacer?.visibility = View.INVISIBLE
                    view.trailingSpacer?.visibility = View.INVISIBLE
                    view.relevantView = if (startDay == start.dayOfMonth) dayViews[startDay] else null
                }
        }
        // Runs after either branch and also when startDate is null.
        dateSelectionListener?.invoke(startDate, endDate)
    }

    /**
     * Collects relevantView from every month; with none, no scroll happens.
     */
    fun scrollToRelevantView() {
        val relevantViews =
            getMonthViews()
                .mapNotNull { it.relevantView }
                .toList()
        if (relevantViews.isEmpty()) {
            return
        }
        // Offsets need measured positions, so the work waits for layout; doOnLayout runs at once
        // when the view is already laid out with no layout pending.
        doOnLayout {
            val offsets = relevantViews.map { view -> view.getTopOffsetInAncestor(this) }
            var target = offsets.minOrNull() ?: 0
            // Center the relevant views when they all fit on screen, otherwise show the topmost one
            if ((offsets.maxOrNull() ?: 0) - target <= height) {
                // Example: offsets 400 and 1000 in an 800-tall view span 600, so the target
                // becomes 700 plus half the first view's height minus 400.
                target = offsets.average().toInt() + relevantViews.first().height / 2 - height / 2
            }
            scrollTo(0, target)
        }
    }

    /**
     * Replaces all month views with this many new ones starting at the current month; 0 or less
     * leaves the container empty. The layout's root must be a PriceCalendarMonthView or the cast
     * below fails.
     */
    fun setMonths(months: Int) {
        val ym = YearMonth.now()
        binding.layout.removeAllViews()
        for (i in 0 until months) {
            val rootView = inflater.inflate(LayoutIds.layout_price_calendar_month, binding.layout, false)
            binding.layout.addView(rootView)
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            (rootView as PriceCalendarMonthView)
                .apply {
                    // Assigning month builds the grid; the listener set afterwards still reaches
                    // every cell because cells read it at tap time.
                    month = ym.plusMonths(i.toLong())
                    // A tap after an open start completes the range; any other tap, including one
                    // on or before the start or after a finished range, starts a new selection
                    // with no end.
                    dateSelectionListener = { date ->
                        val start = startDate
                        if (start != null && endDate == null && date.isAfter(start)) {
                            endDate = date
                        } else {
                            startDate = date
                            endDate = null
                        }
                        updateSelection()
                    }
                }
        }
    }

    /**
     * Each month view receives only prices of its own year and month, because the month view
     * matches by day of month alone.
     */
    fun setPrices(prices: List<DatePrice>) {
        getMonthViews()
            .forEach { calendar ->
                calendar.setPrices(prices.filter { it.date.toYearMonth() == calendar.month })
            }
    }

    /**
     * Resets every existing cell to NoPrice and leaves the selection as it is.
     */
    fun clearPrices() {
        getMonthViews()
            .forEach { view ->
                view.dayViews.forEach { dayView -> dayView?.price = NoPrice }
            }
    }
}

/** The day view's selection state through its getSelectionState/setSelectionState. */
private var PriceCalendarDayView.selectionState: PriceCalendarDayView.SelectionState
    get() = getSelectionState()
    set(value) = setSelectionState(value)

/**
 * Used to compare dates with each month view's month.
 */
private fun LocalDate.toYearMonth(): YearMonth = YearMonth.of(year, month)
