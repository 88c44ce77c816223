package ch.sbb.mobile.android.vnext.common.views.pricecalendar

import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView

/**
 * The views of one price calendar month (layout view_price_calendar_month): the month header, the
 * weekday headings and the table the day cells go into, in the order the month view passes them.
 */
class PriceCalendarMonthViews(
    val root: LinearLayout,
    val calendarTable: TableLayout,
    val friday: TextView,
    val header: TextView,
    val monday: TextView,
    val saturday: TextView,
    val sunday: TextView,
    val thursday: TextView,
    val tuesday: TextView,
    val wednesday: TextView,
)
