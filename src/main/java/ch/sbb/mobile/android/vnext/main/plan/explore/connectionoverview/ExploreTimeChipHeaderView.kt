/*
 * Shows a collapsible header with a horizontal row of departure-time chips, one per fixed anchor
 * hour, inside a rounded expandable view. The init block inflates and binds the layout, adds the
 * chips and installs a checked-state listener that passes the user's checks to
 * timeSelectionListener. selectChipFor checks a chip from code and raises selectionPending, so the
 * listener consumes that one event without reporting it. minTime together with
 * updateChipVisibility hides bands that end before a given time, and the height and progress
 * overrides give the expandable base its collapsed and expanded sizes and fade the chips in.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.StepbystepHeaderView
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import com.cyletec.DisplayUtils as DpConverter
import com.cyletec.ExploreTimeChipHeaderBinding
import ch.sbb.mobile.android.vnext.R.id as IdRes
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.RoundedClipDelegate
import ch.sbb.mobile.android.vnext.R.string as StringRes
import com.cyletec.TimeChipSelector
import com.cyletec.TimeSelectionListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.time.LocalTime

import androidx.viewbinding.ViewBindings
class ExploreTimeChipHeaderView(
    context: Context, attrs: AttributeSet?
) : RoundExpandableView(context, attrs, 0), TimeChipSelector {

    val binding: ExploreTimeChipHeaderBinding
    private val spacingPx: Int = DpConverter.dpToPx(8, context).toInt()

    /**
     * Anchors must stay in ascending order: each starts a band running up to the next anchor, the
     * last runs to 23:59, and both selectChipFor and updateChipVisibility rely on this order
     * through index arithmetic.
     */
    private val timeSlots: List<LocalTime> = listOf(
        LocalTime.of(0, 0), LocalTime.of(5, 0), LocalTime.of(9, 0),
        LocalTime.of(13, 0), LocalTime.of(17, 0), LocalTime.of(20, 0)
    )

    /**
     * mutableMapOf keeps insertion order, so chips iterate in the same ascending order as
     * timeSlots; each is inflated without a parent and labelled with the departure-time string
     * followed by the formatted anchor.
     */
    private val chipsByTime: MutableMap<LocalTime, Chip> = timeSlots.associateWithTo(mutableMapOf()) { time ->
        val rootView = LayoutInflater.from(context).inflate(LayoutRes.view_explore_time_chip, null, false)
            ?: throw NullPointerException("rootView")
        (rootView as Chip).also { chip ->
            val formattedTime = DateTimeUtils.format(time, DatePattern.PATTERN_HOUR_MINUTE)
            chip.text = "${chip.context.getString(StringRes.label_departuretime)} $formattedTime"
        }
    }
    var cachedIndex: Int? = null

    /**
     * Set only right before a check made in code; the listener clears it and skips that event, so
     * it must not be left set when no event will follow.
     */
    var selectionPending = false
    /**
     * Changing this does not hide any chips by itself; it takes effect only when
     * updateChipVisibility runs.
     */
    var minTime: LocalTime? = null

    /** Told of each time chip the user checks (the explore overview screen). */
    var timeSelectionListener: TimeSelectionListener? = null

    init {
        // Inflating with this as root attaches the layout's children directly to the view, so the
        // lookups below search its own subtree.
        LayoutInflater.from(context).inflate(LayoutRes.view_explore_time_chip_header, this)
        val background: View = ViewBindings.findChildViewById(this, IdRes.background)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdRes.background))
        val baseHeader = ViewBindings.findChildViewById(this, IdRes.baseHeader) as StepbystepHeaderView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdRes.baseHeader))
        val chipContainer = ViewBindings.findChildViewById(this, IdRes.chipContainer) as HorizontalScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdRes.chipContainer))
        val chipGroup = ViewBindings.findChildViewById(this, IdRes.chipGroup) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdRes.chipGroup))
        val expandableGroup = ViewBindings.findChildViewById(this, IdRes.expandableGroup) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdRes.expandableGroup))
        val headerContent = ViewBindings.findChildViewById(this, IdRes.headerContent) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(IdRes.headerContent))
        binding = ExploreTimeChipHeaderBinding(
            this,
            background,
            baseHeader,
            chipContainer,
            chipGroup,
            expandableGroup,
            headerContent
        )
        RoundedClipDelegate.setCornerRadius(this, 0f)

        // In the layout editor preview, the listener's callback does nothing, so checks there
        // reach no listener.
        if (isInEditMode) {
            val onTimeSelected: (LocalTime) -> Unit = {}
            updateChipVisibility()
            binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                if (selectionPending) {
                    selectionPending = false
                } else {
                    chipsByTime.entries.firstOrNull { it.value.id == checkedIds.firstOrNull() }?.key?.let(onTimeSelected)
                }
            }
            // The chip visibility changes the collapsible heights, so they are measured anew.
            requestRemeasure()
        }

        // Chips are added in ascending time order, which becomes their left-to-right order in the
        // scroll row.
        for (chip in chipsByTime.values) {
            binding.chipGroup.addView(chip)
        }
        // A chip the user checks reports its time; a check made in code (selectionPending) does not.
        if (!isInEditMode) {
            binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                if (selectionPending) {
                    selectionPending = false
                } else {
                    // The checked id is mapped back to its anchor; an empty checkedIds list yields
                    // null, so clearing the check reports nothing.
                    chipsByTime.entries.firstOrNull { it.value.id == checkedIds.firstOrNull() }?.key
                        ?.let { timeSelectionListener?.onTimeSelected(it) }
                }
            }
        }
    }

    /**
     * Checks the chip whose time band contains the given search time.
     */
    override fun selectChipFor(time: SearchTimeParameter) {
        // Only the time of day counts; the date of the search is ignored.
        val localTime = time.searchDateTime.toLocalTime()
        val endOfDay = LocalTime.of(23, 59)
        for ((index, hourAnchor) in timeSlots.withIndex()) {
            val nextHourAnchor = if (index == timeSlots.lastIndex) endOfDay else timeSlots[index + 1]
            val isOnAnchor = localTime == hourAnchor
            // Both ends are exclusive: the start is covered by isOnAnchor, and the end belongs to
            // the next band. Example: 10:30 lies between 09:00 and 13:00 (index 2), so the 09:00
            // chip is checked; 13:00 exactly matches index 3 through isOnAnchor.
            val isInsideBand = localTime.isAfter(hourAnchor) && localTime.isBefore(nextHourAnchor)
            // Exactly 23:59 lies outside the strict last band, so it is matched here to the 20:00
            // chip.
            val isAtEndOfDay = nextHourAnchor == endOfDay && localTime == endOfDay
            if (isOnAnchor || isInsideBand || isAtEndOfDay) {
                chipsByTime[hourAnchor]?.let { targetChip ->
                    if (!targetChip.isChecked) {
                        selectionPending = true
                        binding.chipGroup.check(targetChip.id)
                    }
                } ?: throw IllegalArgumentException("Required value was null.")
                // Bands do not overlap, so the first match is the only one.
                break
            }
        }
    }

    /**
     * Collapsed, only the base header and an 8dp spacing remain.
     */
    override fun getCollapsedContentHeight(): Int =
        binding.baseHeader.measuredHeight + resources.getDimensionPixelSize(DimenRes.dp8)

    /**
     * Expanded height adds the chip row to the collapsed height.
     */
    override fun getCollapsibleMeasuredHeight(): Int {
        return binding.baseHeader.measuredHeight +
                binding.chipContainer.measuredHeight +
                resources.getDimensionPixelSize(DimenRes.dp8)
    }

    override var collapsibleView: View = binding.headerContent

    /**
     * Background and chip row fade together; at progress 0 they are fully transparent.
     */
    override fun onExpansionProgress(progress: Float) {
        binding.background.alpha = progress
        binding.chipContainer.alpha = progress
    }

    /**
     * Changes only visibility; a chip that becomes hidden keeps its checked state.
     */
    fun updateChipVisibility() {
        val min = minTime
        val visible = if (min != null) {
            // The band before the first later anchor still contains minTime. Example: 10:30 finds
            // 13:00 at index 3, so chips from 09:00 (index 2) are shown.
            // From 20:00 on no anchor is later, and only the last band is shown.
            val nextIndex = timeSlots.indexOfFirst { it.isAfter(min) }
            val firstVisibleIndex = if (nextIndex == -1) timeSlots.lastIndex else nextIndex - 1
            timeSlots.subList(firstVisibleIndex, timeSlots.size)
        } else {
            // With no minTime, every chip is shown.
            timeSlots
        }
        for ((time, chip) in chipsByTime) {
            chip.isVisible = visible.contains(time)
        }
    }
}
