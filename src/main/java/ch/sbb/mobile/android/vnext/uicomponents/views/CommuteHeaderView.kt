/*
 * Shows a commute summary card: bind copies route heading, weekday label, connection status, an
 * optional timetable-change banner, a paused marker and a collapsed-header text from
 * CommuteHeaderData into the inflated layout, then sets screen-reader descriptions. Loading is
 * split into two independent modes: setLoading fades the text areas, runs the shimmer placeholders
 * and blocks the more-options button, while setSilentLoading only shows the loading indicator. The
 * more-options button's enabled state is stored separately, so ending a loading phase restores
 * whatever setMoreOptionsButtonEnabled last asked for.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.uicomponents.model.CommuteHeaderData
import ch.sbb.mobile.android.vnext.uicomponents.model.MessageLevel
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundFrameLayout
import databinding.CommuteHeaderViewBinding
import extensions.WeekdayFormatter
import extensions.applyFade
import extensions.applyShimmer
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.style as StyleRes

class CommuteHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's views as children at construction,
     * so every binding view exists before init or any setter runs.
     */
    private val binding = CommuteHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    private var loading = false
    private var silentLoading = false
    /**
     * The caller-requested enabled state of the more-options button, kept apart from the loading
     * state so both can be combined in setShimmerLoading.
     */
    private var moreOptionsEnabled = true

    init {
        minimumHeight = resources.getDimensionPixelSize(DimenRes.sp20)

        elevation = resources.getDimension(DimenRes.dp8)
        setBackgroundResource(ColorIds.cloud_or_midnight)
    }

    private fun setShimmerLoading(isLoading: Boolean) {
        with(binding) {
            // The more-options button cannot be tapped while loading. Turning loading off restores
            // the state setMoreOptionsButtonEnabled last set.
            buttonHeaderMore.isEnabled = !isLoading && moreOptionsEnabled
            commutingRouteSummary.applyFade(isLoading, 0.6f)
            subtitleContainer.applyFade(isLoading, 0.3f)
            statusMessage.applyFade(isLoading)
            stickyHeader.applyShimmer(isLoading, 0.5f, DrawableRes.aluminum_or_iron_shimmer_loading_background)
            // The same four shimmer views are started on true and stopped on false, so every
            // placeholder that begins shimmering is also stopped again.
            if (isLoading) {
                header.startShimmer(true)
                segmentsViewPearlCord.startShimmer(true)
                footer.startShimmer(true)
                progressActivity.startShimmer(true)
            } else {
                header.stopShimmer()
                progressActivity.stopShimmer()
                segmentsViewPearlCord.stopShimmer()
                footer.stopShimmer()
            }
        }
    }

    /**
     * Can be called again with new data: each branch below sets icon image, icon tint, text colour
     * and text style together, so switching between levels fully replaces the previous styling.
     */
    fun bind(commuteHeaderData: CommuteHeaderData, onTimetableChangeClick: () -> Unit) {
        with(binding) {
            val weekdays = commuteHeaderData.calendarRuns()
            commutingRouteSummary.text = commuteHeaderData.heading(context)
            textViewTimetableLabel.text = WeekdayFormatter.format(weekdays, context)
            statusMessage.text = commuteHeaderData.connectionStatusMessage()
            // Only INFO gets the tick icon in green_or_white; every other level falls into the
            // warning branch with the red icon and red text.
            if (commuteHeaderData.connectionStatusLevel() == MessageLevel.INFO) {
                messageIcon.setImageResource(DrawableRes.ic_circle_tick)
                messageIcon.setColorFilter(ContextCompat.getColor(context, ColorIds.green_or_white))
                statusMessage.setTextColor(ContextCompat.getColor(context, ColorIds.green_or_white))
                statusMessage.setTextAppearance(StyleRes.SbbTextView_Small_Green)
            } else {
                messageIcon.setImageResource(DrawableRes.ic_warning)
                messageIcon.setColorFilter(ContextCompat.getColor(context, ColorIds.red))
                statusMessage.setTextColor(ContextCompat.getColor(context, ColorIds.red))
                statusMessage.setTextAppearance(StyleRes.SbbTextView_Bold_Red)
            }

            val message = commuteHeaderData.timetableChange()
            if (message != null) {
                // The banner's click only forwards to the callback passed to bind, so the caller
                // decides what a tap on the timetable change does.
                timetableChange.setRealTimeMessage(
                    message,
                    false
                ) {
                    onTimetableChangeClick()
                }
                // The screen reader hears the localized change announcement followed by a space
                // and the change message text.
                timetableChange.contentDescription = context.getString(
                    StringRes.accessibility_commuting_detail_change_announcement
                ) + " ${commuteHeaderData.timetableChange()!!.changeMessage}"
                timetableChange.isVisible = true
            } else {
                timetableChange.isVisible = false
            }
            // An empty status message hides the icon, so no tick or warning appears next to a
            // blank line.
            messageIcon.isVisible = commuteHeaderData.connectionStatusMessage().isNotEmpty()
            pausedIcon.isVisible = commuteHeaderData.isPaused()
            timetableChange.isVisible = commuteHeaderData.timetableChange() != null
            stickyHeader.text = commuteHeaderData.collapsedHeaderText(context)

            // Runs after the visible texts are set so the spoken descriptions match the same data.
            setupAccessibility(commuteHeaderData)
        }
    }

    private fun setupAccessibility(
        commuteHeaderData: CommuteHeaderData
    ) {
        binding.commutingRouteSummary.contentDescription = commuteHeaderData.headingAccessibilityText(context)
        binding.textViewTimetableLabel.contentDescription = commuteHeaderData.syllableSeparatedWeekdays(context)
    }

    /**
     * Stores the flag and applies the fade, shimmer and button blocking at once.
     */
    fun setLoading(value: Boolean) {
        loading = value
        setShimmerLoading(value)
    }

    /**
     * Recording the value lets a later end of loading restore it in setShimmerLoading.
     */
    fun setMoreOptionsButtonEnabled(value: Boolean) {
        moreOptionsEnabled = value
        binding.buttonHeaderMore.isEnabled = value
    }

    /**
     * Replaces any earlier listener; the callback gets no view argument.
     */
    fun setOnMoreOptionsClickListener(onMoreOptionsClick: () -> Unit) {
        binding.buttonHeaderMore.setOnClickListener { onMoreOptionsClick() }
    }

    /**
     * Only toggles the loading indicator; fades, shimmer and the button stay as they are.
     */
    fun setSilentLoading(value: Boolean) {
        silentLoading = value
        binding.loadingIndicator.isVisible = value
    }
}
