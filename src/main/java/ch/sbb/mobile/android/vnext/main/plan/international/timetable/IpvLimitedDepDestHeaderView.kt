/*
 * An expandable header for a timetable search collapses to one title and expands to show search
 * parameters: date, time, timetable type and filter. It overrides the base class hooks
 * applyProgress and the two measure methods, cross-fading the collapsed title against the expanded
 * content and reporting each one's measured height. Callers push data in through setPlaceText,
 * bindSearchTime and the filter setters, and receive filter and timetable-type taps through
 * Listener. At init the refresh button is hidden and the type label is fixed to DEPART_AT.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.timetable

import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import viewbinding.IpvLimitedDepDestHeaderViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.common.model.TimetableType
import ch.sbb.mobile.android.vnext.common.views.SearchTimeAware
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import java.time.LocalDateTime

class IpvLimitedDepDestHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : RoundExpandableView(context, attrs, defStyleAttr),
    SearchTimeAware {

    val binding: IpvLimitedDepDestHeaderViewBinding =
            IpvLimitedDepDestHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While this is null, taps on the filter and search-time buttons are dropped.
     */
    var listener: Listener? = null

    init {
        setBackgroundResource(2131100759)
        elevation = resources.getDimension(R.dimen.common_elevation_2dp)
        isFocusableInTouchMode = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.collapsedTitle.setOnClickListener { collapseOnClick() }
        binding.searchParameters.filterButton.setOnClickListener { dispatchFilterClick() }
        binding.searchParameters.searchTimeButton.setOnClickListener { dispatchTimetableTypeClick() }
        // The label is set only here. Nothing in this class changes it, even though
        // setSearchDateDescription accepts other timetable types.
        binding.searchParameters.timetableTypeLabel.setText(TimetableType.DEPART_AT.labelResId)
        binding.searchParameters.refreshButton.isVisible = false
    }

    private fun collapseOnClick() {
        // Only the collapsed title has this handler, so a tap opens the header from its collapsed
        // state. Nothing in this class collapses it again.
        expand()
    }

    private fun dispatchFilterClick() { listener?.onFilterClick() }
    private fun dispatchTimetableTypeClick() { listener?.onTimetableTypeClick() }

    override fun applyProgress(progress: Float) {
        // With progress 0 the title is opaque and the content transparent. With 0.5 both are half
        // visible, and with 1 the reverse of 0 holds.
        binding.collapsedTitle.alpha = 1f - progress
        binding.expandedContent.alpha = progress
    }

    fun setPlaceText(data: InputForConnection) {
        // The same text goes to both titles so the two states match. A missing departure or
        // destination is passed into the format as null.
        val text = context.getString(
                R.string.ipvTimetable_header_title_description,
                data.departure?.displayName,
                data.destination?.displayName,
        )
        binding.expandedTitle.text = text
        binding.collapsedTitle.text = text
    }

    /**
     * This sets only the accessibility description of the search-time button. The visible date and
     * time come from bindSearchTime.
     */
    fun setSearchDateDescription(searchDateTime: LocalDateTime, timetableType: TimetableType) {
        val datePart = DateTimeUtils.formatLocalized(
                searchDateTime,
                DatePattern.PATTERN_DAY_MONTH_AS_WORD_YEAR_TIME,
                context
        )
        // Any type other than DEPART_AT gets the arrival heading.
        val headlineResId = when (timetableType) {
            TimetableType.DEPART_AT -> R.string.timetable_headerViewTypeDeparture_heading
            else -> R.string.timetable_headerViewTypeArrival_heading
        }
        binding.searchParameters.searchTimeButton.contentDescription =
                "${context.getString(headlineResId)}: $datePart"
    }

    fun setFilterEnabled(enabled: Boolean) {
        binding.searchParameters.filterEnabled.isVisible = enabled
        // The description tracks the same flag as the badge, so screen readers report the filter
        // state that is shown.
        binding.searchParameters.filterButton.contentDescription = when(enabled) {
            true -> context.getString(R.string.common_filter_enabled_description)
            false -> context.getString(R.string.common_filter_disabled_description)
        }
    }

    /**
     * Unlike setFilterEnabled, this also sets the badge drawable and always uses the
     * change-settings description, whatever the value of enabled.
     */
    fun setFilterIcon(enabled: Boolean) {
        binding.searchParameters.filterEnabled.setImageResource(R.drawable.common_ic_filter)
        binding.searchParameters.filterEnabled.isVisible = enabled
        binding.searchParameters.filterButton.contentDescription = context.getString(
                R.string.common_filter_changeFilterSettings_description
        )
    }

    override fun bindSearchTime(searchTimeParameter: SearchTimeParameter) {
        // Both parts come from the same dateTime. The day uses a localized weekday and numeric
        // month, while the time uses a plain hour-minute format.
        val day = DateTimeUtils.formatLocalized(
                searchTimeParameter.dateTime,
                DatePattern.PATTERN_WEEKDAY_DAY_MONTH_AS_NUMBER,
                context
        )
        val time = DateTimeUtils.format(
                searchTimeParameter.dateTime,
                DatePattern.PATTERN_HOUR_MINUTE
        )
        setDateText(day)
        setTimeText(time)
    }

    override fun measureCollapsedHeight(): Int {
        // measuredHeight is meaningful only after a measure pass, and it is 0 before one.
        return binding.collapsedTitle.measuredHeight
    }

    fun setDateText(dateText: String) {
        binding.searchParameters.dateText.text = dateText
    }

    fun setTimeText(timeText: String) {
        binding.searchParameters.timeText.text = timeText
    }

    override fun measureExpandedHeight(): Int {
        return binding.expandedContent.measuredHeight
    }

    interface Listener {
        fun onFilterClick()
        fun onTimetableTypeClick()
    }
}
