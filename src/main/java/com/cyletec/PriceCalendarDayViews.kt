package com.cyletec

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView

/**
 * The views of one price calendar day cell (layout view_price_calendar_day), in the order the cell
 * looks them up.
 */
class PriceCalendarDayViews(
    val root: View,
    val dayView: TextView,
    val priceView: RoundTextView,
    val priceBackground: FrameLayout,
    val priceUnavailableIcon: ImageView,
    val selectionBackground: RoundLinearLayout,
)
