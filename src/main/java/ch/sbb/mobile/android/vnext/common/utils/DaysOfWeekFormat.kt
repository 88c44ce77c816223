package ch.sbb.mobile.android.vnext.common.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.time.DayOfWeek
import java.time.format.TextStyle

/**
 * Stand-in written from its caller (CommuteHeaderView): the days of a commuting route as text, by
 * the rule of CommutingRouteDto.formatDaysOfWeek. Full day names in the first configured locale,
 * each followed by a space, so MONDAY and FRIDAY in English give "Monday Friday ".
 */
object DaysOfWeekFormat {
    @JvmStatic
    fun formatDaysOfWeek(context: Context, daysOfWeek: List<DayOfWeek>): String {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        val days = StringBuilder()
        daysOfWeek.forEach { dayOfWeek ->
            days.append(dayOfWeek.getDisplayName(TextStyle.FULL, locale)).append(" ")
        }
        return days.toString()
    }
}
