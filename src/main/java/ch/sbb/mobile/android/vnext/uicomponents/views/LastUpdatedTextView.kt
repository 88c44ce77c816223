/*
 * Shows a rounded red badge that says how many minutes ago data was last refreshed, and hides it
 * while no timestamp is known. The init block sets the look and padding once. Callers then pass an
 * epoch-millisecond time to setLastUpdatedTimestamp, and the text is worked out again against the
 * current clock on every call.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.style as StyleRes
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundTextView
import helpers.ViewHelper
import java.time.Instant
import java.time.temporal.ChronoUnit

class LastUpdatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundTextView(context, attrs, defStyleAttr) {

    init {
        val dp8Height = resources.getDimensionPixelSize(DimenRes.dp8)
        val dp16Width = resources.getDimensionPixelSize(DimenRes.dp16)

        setBackgroundResource(ColorIds.red)
        // Only start, end and bottom padding are replaced; the top keeps whatever padding the base
        // class or the XML attributes already gave.
        setPaddingRelative(dp16Width, paddingTop, dp16Width, dp8Height)
        elevation = resources.getDimensionPixelSize(DimenRes.dp4).toFloat()
        ViewHelper.applyTextStyle(this, StyleRes.SbbTextView_Small_White)
        // The layout editor has no caller to supply a timestamp, so the preview shows the
        // unformatted minutes string.
        if (isInEditMode) {
            setText(StringRes.label_departure_table_last_reload)
        }
    }

    fun setLastUpdatedTimestamp(timestamp: Long) {
        // Zero or a negative value counts as no timestamp; INVISIBLE, unlike GONE, keeps the
        // badge's space in the layout.
        if (timestamp > 0) {
            visibility = View.VISIBLE
            val minutesSinceLastUpdate = ChronoUnit.MINUTES.between(
                Instant.ofEpochMilli(timestamp),
                Instant.now()
            )

            // Minutes are truncated whole units: a refresh 59 min 59 s ago gives 59 and uses the
            // counting string, while exactly 60 minutes switches to the fixed over-an-hour string.
            text =
                if (minutesSinceLastUpdate.compareTo(60) >= 0)
                    context.getString(StringRes.last_refresh_over_an_hour_ago)
                else
                    context.getString(
                        StringRes.label_departure_table_last_reload,
                        minutesSinceLastUpdate
                    )
        } else {
            visibility = View.INVISIBLE
        }
    }
}
