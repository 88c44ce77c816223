/*
 * Shows a collapsible header for one trip: a title from origin to destination, a date line,
 * departure and arrival times, walk durations before and after, a pearl-cord timeline and three
 * realtime icons. The content lives in a ViewStub that DispatchHolder takes on the first
 * bindConnection call, and that holder is reused afterwards. Until then the view stays GONE and
 * the collapsed height is 0. The expansion callbacks from RoundExpandableView use the title line's
 * height, fade the icons and date line, report height changes and fire the one-shot fully-visible
 * or fully-hidden tasks. setLoading toggles the loading indicator that bindConnection positions.
 */
package ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Space
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import com.cyletec.AppFeatureSettings
import com.cyletec.ClickListenerFactory
import com.cyletec.ConnectionDetailViewBinding
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import com.cyletec.DispatchHolder
import com.cyletec.DisplayUtils as DpConverter
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.OnDemandMode
import com.cyletec.PearlCordMapper
import com.cyletec.ConnectionTimestamps
import com.cyletec.StringResourceIds3
import com.cyletec.SwitchingTask
import com.cyletec.TextViewUtils
import ch.sbb.mobile.android.vnext.R.color as ThemeColors
import com.cyletec.Trip
import com.cyletec.ViewIds
import com.cyletec.ViewRefs
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import kotlin.time.Duration.Companion.hours
import kotlin.time.toJavaDuration

import androidx.viewbinding.ViewBindings
/**
 * [ConnectionDetailHeaderView] contains connection details: origin, destination, departure, and arrival
 */
class ConnectionDetailHeaderView(context: Context, attrs: AttributeSet?) :
    RoundExpandableView(context, attrs, 0) {

    /**
     * Should be notified when the height of the view changes
     */
    var onHeightChanged: (() -> Unit)? = null

    /**
     * Children found by bindViews; the content itself is reached only through contentBinding.
     */
    val viewRefs: ViewRefs
    /**
     * Created on the first bindConnection and kept; while it is null, the collapsed height is 0
     * and onExpansionProgress skips the fades.
     */
    var contentBinding: DispatchHolder? = null
    /**
     * One-shot tasks: each is cleared after it runs, so a caller must set it again for the next
     * full expansion or collapse.
     */
    var onFullyVisible: SwitchingTask? = null
    var onFullyHidden: SwitchingTask? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_connection_detail_header, this)
        viewRefs = bindViews()

        // Stays hidden until bindConnection makes it visible.
        visibility = View.GONE
        setBackgroundResource(ThemeColors.white_or_charcoal)
        // In the layout editor a sample trip departing now and arriving two hours later is bound,
        // so the header renders with content.
        if (isInEditMode) {
            val departure = Instant.now()
            val arrival = departure.plus(2.hours.toJavaDuration())
            val sections = listOf(
                ConnectionTimestamps(
                    departure.epochSecond,
                    arrival.epochSecond,
                    false,
                    false,
                    false,
                    false,
                )
            )

            val rideData = Trip(
                null,
                "Musterstadt",
                "Beispielheim",
                null,
                null,
                null,
                null,
                emptyList<Any>(),
                null,
                null,
                null,
                sections,
                false,
                OnDemandMode.NO_ON_DEMAND,
                true,
            )

            bindConnection(
                rideData,
                LocalDateTime.ofInstant(departure, DateTimeUtils.ZURICH_ZONE),
                showRealtime = false,
                showLoadingIndicator = true,
                hideDetailsButton = false,
                onInflated = {},
            )
        } else {
            // The content takes clicks only where the route map's debug slider is offered (its long
            // click toggles the slider: internal builds; AppFeatureSettings requires SbbApplication).
            if (AppFeatureSettings.from(context).isDebugSliderVisible) {
                val contentFrame = viewRefs.contentFrame as RoundFrameLayout
                contentFrame.isClickable = true
                contentFrame.isLongClickable = true
            }
        }
    }

    // Looks up the inflated child views and fails with the id of the first one that is missing.
    private fun bindViews(): ViewRefs {
        var missingId = ViewIds.content
        val contentStub = ViewBindings.findChildViewById(this, missingId) as ViewStub?
        if (contentStub != null) {
            missingId = ViewIds.contentFrame
            val contentFrame = ViewBindings.findChildViewById(this, missingId) as RoundFrameLayout?
            if (contentFrame != null) {
                missingId = ViewIds.loadingIndicator
                val loadingIndicator = ViewBindings.findChildViewById(this, missingId) as GradientProgressBar?
                if (loadingIndicator != null) {
                    // space2 is checked for presence only and is not kept in ViewRefs.
                    missingId = ViewIds.space2
                    if ((ViewBindings.findChildViewById(this, missingId) as Space?) != null) {
                        return ViewRefs(this, contentStub, contentFrame, loadingIndicator, 16)
                    }
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

    /**
     * Uses measuredHeight, so the value is only meaningful after the title line has been measured.
     * Example: a 60px title on a density-2 screen gives 16dp = 32px per margin, so 32 * 2 + 60 =
     * 124px.
     */
    override fun getCollapsedContentHeight(): Int {
        val contentBinding = contentBinding
        return if (contentBinding != null) {
            val contentBindingSecondary = contentBinding.secondary as ConnectionDetailViewBinding
            val titleView = contentBindingSecondary.connectionTitleLine
            val height = titleView.measuredHeight
            // add top and bottom margin
            DpConverter.dpToPx(16, contentBindingSecondary.root.context).toInt() * 2 + height
        } else {
            0
        }
    }

    fun setOnContentLongClickListener(listener: View.OnLongClickListener?) {
        (viewRefs.contentFrame as RoundFrameLayout).setOnLongClickListener(listener)
    }

    /**
     * progress is used directly as the alpha of the three realtime icons, the header icon and the
     * date line, so they fade out as the header collapses towards its title line.
     */
    override fun onExpansionProgress(progress: Float) {
        contentBinding?.also {
            val binding = it.secondary as ConnectionDetailViewBinding
            binding.realtimeIconFirst.alpha = progress
            binding.realtimeIconSecond.alpha = progress
            binding.realtimeIconThird.alpha = progress
            binding.headerIcon.alpha = progress
            binding.dayText.alpha = progress
        }

        onHeightChanged?.invoke()

        // Only the exact ends 0f and 1f fire a task, and each task is set to null after it runs so
        // it fires once.
        if (progress == 0f) {
            onFullyHidden?.invoke()
            onFullyHidden = null
        } else if (progress == 1f) {
            onFullyVisible?.invoke()
            onFullyVisible = null
        }
    }

    /**
     * Parses date with the day-month-year pattern. A date equal to target's date becomes the
     * localized today label, and any other date is formatted as short weekday, day, month and
     * year. That text replaces {RELATIVE_DEPARTURE_DATE} in the template; a null template gives
     * null, and a date that fails to parse is returned as it is.
     */
    private fun resolveDepartureText(
        date: String,
        dateTemplate: String?,
        target: LocalDateTime,
        context: Context,
    ): String? {
        return try {
            val parseDate = DateTimeUtils.parseDate(date, DatePattern.PATTERN_DAY_MONTH_YEAR)
            val departureDate = if (parseDate == target.toLocalDate()) {
                context.getString(StringResourceIds3.label_datetimepicker_today)
            } else {
                DateTimeUtils.formatDateLocalized(
                    parseDate,
                    DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                    context
                )
            }
            // Example: with a date equal to target's date and a template of
            // "{RELATIVE_DEPARTURE_DATE}, 2 h", the result is the today label followed by ", 2 h".
            dateTemplate?.replace(
                "{RELATIVE_DEPARTURE_DATE}",
                departureDate,
                ignoreCase = false
            )
        } catch (e: DateTimeParseException) {
            date
        }
    }

    /** The header's loading indicator (placed by bindConnection) shows while the detail loads. */
    fun setLoading(isLoading: Boolean) {
        viewRefs.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Bind the connection, including correctly changing UI depending on whether the trip has ended.
     *
     * @param data the [Trip] to bind data from
     * @param time the current time
     * @param showRealtime whether to show realtime updates
     * @param showLoadingIndicator whether to show a loading indicator
     * @param hideDetailsButton whether to hide the details button
     */
    fun bindConnection(
        data: Trip,
        time: LocalDateTime,
        showRealtime: Boolean,
        showLoadingIndicator: Boolean,
        hideDetailsButton: Boolean,
        onInflated: () -> Unit
    ) {
        // Made visible on every bind, undoing the GONE set in init.
        visibility = View.VISIBLE
        // The stub can be inflated only once, so the holder from the first call is kept, and
        // onInflated from later calls is not passed anywhere.
        val contentBinding = this.contentBinding
            ?: DispatchHolder(onInflated, viewRefs.contentStub as ViewStub).also {
                this.contentBinding = it
            }

        val context = context
        // Walk durations may be null; a null duration hides the matching icon further down.
        val walkAfterDisplayDuration = data.walkAfterDisplayDuration
        val walkBeforeDisplayDuration = data.walkBeforeDisplayDuration

        val dateDurationTemplate = data.dateDurationTemplate
        val tripEnded = data.tripEnded
        val title =
            context.getString(StringResourceIds3.label_departure_destination, data.origin, data.destination)

        // secondary holds the inflated content views, and the same cast is used wherever this
        // class touches them.
        val binding = contentBinding.secondary as ConnectionDetailViewBinding
        val connectionTitleLine = binding.connectionTitleLine
        val pearlCordView = binding.pearlCordView
        val walkAfterText = binding.walkAfterText
        val walkBeforeText = binding.walkBeforeText
        val departureTimeText = binding.departureTimeText
        val arrivalTimeText = binding.arrivalTimeText
        val dayText = binding.dayText
        val walkAfterIcon = binding.walkAfterIcon
        val walkBeforeIcon = binding.walkBeforeIcon
        connectionTitleLine.text = title
        // With a departure date, an ended trip shown in the trips tab gets the ended label, and
        // any other trip gets the resolved relative date, which may be null. Without a departure
        // date the date line is hidden.
        data.departureDate?.also { departureTextView ->
            dayText.visibility = View.VISIBLE
            dayText.text = if (tripEnded && data.isInTripsTab)
                context.getString(StringResourceIds3.saved_trip_list_ended_trip)
            else
                resolveDepartureText(
                    departureTextView,
                    dateDurationTemplate,
                    time,
                    context
                )
        } ?: run { dayText.visibility = View.GONE }

        // Ended trips use the muted granite_or_graphite color for texts and icon tints, and other
        // trips use black_or_white.
        val textColor = (if (tripEnded) ThemeColors.granite_or_graphite else ThemeColors.black_or_white).let {
            context.getColor(it)
        }

        val iconColor =
            (if (tripEnded) ThemeColors.granite_or_graphite else ThemeColors.black_or_white).let {
                context.getColorStateList(it)
            }

        // Set the colors for text views and icons
        departureTimeText.setTextColor(textColor)
        arrivalTimeText.setTextColor(textColor)
        walkBeforeText.setTextColor(textColor)
        walkBeforeIcon.imageTintList = iconColor
        walkAfterText.setTextColor(textColor)
        walkAfterIcon.imageTintList = iconColor

        // Set the departure and arrival times
        departureTimeText.text = data.departureDisplayTime
        arrivalTimeText.text = data.arrivalDisplayTime

        // Determine the appropriate icon based on access mode
        val iconId = data.accessMode?.icon ?: AccessMode.WALK.icon

        // Handle walk-before section
        TextViewUtils.bindText(walkBeforeText, walkBeforeDisplayDuration)
        // The icon shows only when a duration exists. Both sides use the trip's access-mode icon,
        // falling back to the walking icon when the trip has no access mode.
        walkBeforeDisplayDuration?.also {
            walkBeforeIcon.visibility = View.VISIBLE
            walkBeforeIcon.setImageResource(iconId)
        } ?: also {
            walkBeforeIcon.visibility = View.GONE
        }

        // Handle walk-after section
        TextViewUtils.bindText(walkAfterText, walkAfterDisplayDuration)
        walkAfterDisplayDuration?.also {
            walkAfterIcon.visibility = View.VISIBLE
            walkAfterIcon.setImageResource(iconId)
        } ?: also {
            walkAfterIcon.visibility = View.GONE
        }

        // Update pearlCordView
        val cordItemsAndPearlItems =
            PearlCordMapper.toCordItems(data.sectionTimestamps)
        // The first element of the pair from the mapper holds the pearl items and the second holds
        // the cord items, in the order setItems takes them.
        pearlCordView.setItems(
            cordItemsAndPearlItems.first,
            cordItemsAndPearlItems.second
        )

        // Set the time provider for real-time updates
        pearlCordView.timeProvider =
            if (showRealtime) { { DateTimeUtils.toEpochSeconds(time) * 1000L } } else null

        // Bind real-time icons
        DispatchHolder.bindRealtimeIcon(data, binding.realtimeIconFirst, 0)
        DispatchHolder.bindRealtimeIcon(data, binding.realtimeIconSecond, 1)
        DispatchHolder.bindRealtimeIcon(data, binding.realtimeIconThird, 2)

        binding.detailsButton.setOnClickListener(ClickListenerFactory(contentBinding, 22))

        // Only the indicator's margins change here; its visibility is left to setLoading.
        if (showLoadingIndicator) {
            // The content frame's loading clip (setPathOperationsAndUpdate(listOf(ContextPathOperation(context)))) left out: ContextPathOperation stands in no version, nor the shape it cut.

            val loadingIndicator: View = viewRefs.loadingIndicator as GradientProgressBar
            // Sets left and right margins to 114dp and 12dp and keeps top and bottom; on a
            // density-2 screen that is 228px and 24px.
            val layoutParams = loadingIndicator.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                DpConverter.dpToPx(114, context).toInt(),
                layoutParams.topMargin,
                DpConverter.dpToPx(12, context).toInt(),
                layoutParams.bottomMargin,
            )
            // Assigning the layout params again makes the changed margins take effect in the next
            // layout.
            loadingIndicator.layoutParams = layoutParams

            // This view's loading clip (the same ContextPathOperation) left out for the same reason.
        }

        // The stored holder is the same one used above, because it was created or reused at the
        // start of this call.
        if (hideDetailsButton) {
            this.contentBinding?.also {
                (it.secondary as ConnectionDetailViewBinding).detailsButton.isVisible = false
            }
        } else {
            binding.detailsButton.isVisible = true
        }

        // Called last, after all text, visibility and margin changes of this bind.
        requestRemeasure()
    }
}
