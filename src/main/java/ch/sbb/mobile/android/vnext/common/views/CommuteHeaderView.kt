/*
 * A custom expandable header that fills its child views from commute data. The init block inflates
 * the layout into this view, checks that every required child exists and collects the used ones in
 * a ConnectionRowViews holder, which all other methods read. Most content appears twice, once in
 * the collapsed content and once in the expanded content, so each update writes both copies. bind
 * fills route, days, status, timetable change and sticky header text, then asks for a remeasure.
 * onExpansionProgress cross-fades the two copies, and setLoading and setSilentLoading switch
 * between shimmer placeholders and progress bars.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ConfigurationCompat

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

import com.cyletec.BannerStyle
import com.cyletec.ColorResources
import com.cyletec.CommuteHeaderData
import com.cyletec.CommuteHeaderListener
import com.cyletec.ConnectionRowViews
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.common.utils.DaysOfWeekFormat as FormatUtil
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.Severity
import com.cyletec.StringResourceIds
import com.cyletec.ViewIds
import com.cyletec.setLoadingVisualState
import com.facebook.shimmer.ShimmerFrameLayout

import java.time.format.TextStyle

/**
 * An expandable header that holds the route summary in the commuting screens, along with status messages and
 * realtime timetable changes for the route.
 */
class CommuteHeaderView(context: Context, attrs: AttributeSet?) : RoundExpandableView(context, attrs, 0) {

    /**
     * Assigned once, at the end of init, only after every lookup has succeeded, so the other
     * methods can use its views without null checks.
     */
    private val views: ConnectionRowViews

    init {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(LayoutIds.view_commute_header, this)
        // every view of the layout must be present, otherwise creation fails naming the missing ID
        fun <T : View> requireView(id: Int): T {
            val view: T? = findViewById<T>(id)
            if (view == null) {
                ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(id))
                // The throw means the helper never returns null, whatever the reporter call does,
                // so every caller gets a non-null view of the requested type.
                throw NullPointerException()
            }
            return view
        }
        val collapsedRouteSummary = requireView<ConnectionTitleLineView>(ViewIds.collapsedCommutingRouteSummary)
        val collapsedContent = requireView<ConstraintLayout>(ViewIds.collapsedContent)
        val collapsedLoadingIndicator = requireView<GradientProgressBar>(ViewIds.collapsedLoadingIndicator)
        // Lookups whose result is discarded only check that the layout contains these IDs;
        // construction fails if one is missing, but the view itself is not kept.
        requireView<RoundConstraintLayout>(ViewIds.collapsedMainHeader)
        val collapsedStatusMessage = requireView<StatusBoxView>(ViewIds.collapsedStatusMessage)
        val collapsedStickyHeader = requireView<TextView>(ViewIds.collapsedStickyHeader)
        requireView<Space>(ViewIds.collapsedStickyHeaderSpace)
        val collapsedTimetableChange = requireView<RealtimeMessageView>(ViewIds.collapsedTimetableChange)
        requireView<Space>(ViewIds.collapsedTimetableChangeSpace)
        requireView<Space>(ViewIds.collapsedTimetableChangeSpace2)
        val routeDays = requireView<TextView>(ViewIds.commutingRouteDays)
        val routeSummary = requireView<ConnectionTitleLineView>(ViewIds.commutingRouteSummary)
        val routeSummaryShimmer = requireView<ShimmerFrameLayout>(ViewIds.commutingRouteSummaryShimmer)
        val expandedContent = requireView<ConstraintLayout>(ViewIds.expandedContent)
        val loadingIndicator = requireView<GradientProgressBar>(ViewIds.loadingIndicator)
        requireView<RoundFrameLayout>(ViewIds.mainHeader)
        val moreOptionsButton = requireView<ImageButton>(ViewIds.moreOptions)
        val pausedIcon = requireView<ImageView>(ViewIds.paused_icon)
        val stickyHeaderShimmer = requireView<ShimmerFrameLayout>(ViewIds.shimmerViewContainerForStickyHeader)
        val statusMessage = requireView<StatusBoxView>(ViewIds.statusMessage)
        val stickyHeader = requireView<TextView>(ViewIds.stickyHeader)
        requireView<Space>(ViewIds.stickyHeaderSpace)
        val subtitleContainer = requireView<LinearLayout>(ViewIds.subtitleContainer)
        val subtitleContainerShimmer = requireView<ShimmerFrameLayout>(ViewIds.subtitleContainerShimmer)
        val timetableChange = requireView<RealtimeMessageView>(ViewIds.timetableChange)
        requireView<Space>(ViewIds.timetableChangeSpace)
        requireView<Space>(ViewIds.timetableChangeSpace2)
        // The arguments are positional, so their order must match the holder's constructor;
        // swapping two views of the same type, such as the two StatusBoxViews, would still compile
        // but bind the wrong copy.
        views = ConnectionRowViews(
            this,
            collapsedRouteSummary,
            collapsedContent,
            collapsedLoadingIndicator,
            collapsedStatusMessage,
            collapsedStickyHeader,
            collapsedTimetableChange,
            routeDays,
            routeSummary,
            routeSummaryShimmer,
            expandedContent,
            loadingIndicator,
            moreOptionsButton,
            pausedIcon,
            stickyHeaderShimmer,
            statusMessage,
            stickyHeader,
            subtitleContainer,
            subtitleContainerShimmer,
            timetableChange,
        )
        // getDimensionPixelSize rounds to whole pixels for the integer minimum height, while
        // getDimension keeps the float that elevation takes.
        minimumHeight = context.resources.getDimensionPixelSize(DimenResources.sp20)
        elevation = context.resources.getDimension(DimenResources.dp8)
        setBackgroundResource(ColorResources.cloud_or_midnight)
    }

    override fun getCollapsedContentHeight(): Int {
        // Reads the last measured height, so it is 0 until the first measure pass has run.
        return views.collapsedContent.measuredHeight
    }

    fun setLoading(value: Boolean) {
        // The shimmer state also sets the more-options button's enabled state, so a later
        // setMoreOptionsButtonEnabled call overrides it, and vice versa.
        setShimmerLoading(value)
    }

    fun setMoreOptionsButtonEnabled(value: Boolean) {
        views.moreOptionsButton.isEnabled = value
    }

    fun setOnMoreOptionsClickListener(onMoreOptionsClick: () -> Unit) {
        views.moreOptionsButton.setOnClickListener { onMoreOptionsClick() }
    }

    fun setSilentLoading(value: Boolean) {
        // Only the two progress bars change; the content stays visible and no shimmer starts,
        // unlike setLoading.
        views.collapsedLoadingIndicator.visibility = if (value) View.VISIBLE else View.GONE
        views.loadingIndicator.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun onExpansionProgress(progress: Float) {
        // The two alphas always sum to 1: at progress 0.25 the collapsed content has alpha 0.75
        // and the expanded content 0.25. Only alpha changes, so both stay laid out.
        views.collapsedContent.alpha = 1f - progress
        views.expandedContent.alpha = progress
    }

    /**
     * With a null listener the timetable message views are still bound, but their click callbacks
     * do nothing because of the safe calls.
     */
    fun bind(data: CommuteHeaderData, listener: CommuteHeaderListener?) {
        val message = data.message // the message/status to show
        val realtimeMessage = data.realtimeMessage // optional timetable change data
        val pausedIcon = views.pausedIcon
        val statusMessage = views.statusMessage
        val collapsedStatusMessage = views.collapsedStatusMessage
        val collapsedTimetableChange = views.collapsedTimetableChange
        val timetableChange = views.timetableChange
        pausedIcon.visibility = if (data.paused) View.VISIBLE else View.GONE

        // The return flag only picks the format string; departure and destination are passed as
        // its format arguments in that order.
        val routeLabels = context.getString(
            if (data.isReturnType) StringResourceIds.label_departure_destination_return else StringResourceIds.label_departure_destination,
            data.departure,
            data.destination
        )
        views.collapsedRouteSummary.text = routeLabels
        views.routeSummary.text = routeLabels
        views.routeDays.text = FormatUtil.formatDaysOfWeek(context, data.daysOfWeek)

        // updates message status according the current status
        collapsedStatusMessage.text = message
        // Only the collapsed copy is hidden for an empty message; the expanded status box gets the
        // text but its visibility is left as it is.
        collapsedStatusMessage.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        statusMessage.text = message
        // Only INFO maps to the success style; every other severity shows both boxes in the error
        // style.
        if (data.severity == Severity.INFO) {
            collapsedStatusMessage.setType(BannerStyle.SUCCESS)
            statusMessage.setType(BannerStyle.SUCCESS)
        } else {
            collapsedStatusMessage.setType(BannerStyle.ERROR)
            statusMessage.setType(BannerStyle.ERROR)
        }
        if (realtimeMessage != null) {
            // The spoken description is the localized announcement prefix, a single space and then
            // the message's summary text.
            val announcement = context.getString(StringResourceIds.accessibility_commuting_detail_change_announcement) +
                " " + realtimeMessage.summaryText
            // Each copy gets its own click callback, so the listener can tell a tap on the
            // expanded message from one on the collapsed message.
            timetableChange.bindMessage(realtimeMessage) { listener?.onTimetableMessageClicked() }
            collapsedTimetableChange.bindMessage(realtimeMessage) { listener?.onCollapsedTimetableChangeMessageClicked() }
            timetableChange.contentDescription = announcement
            timetableChange.visibility = View.VISIBLE
            collapsedTimetableChange.contentDescription = announcement
            collapsedTimetableChange.visibility = View.VISIBLE
        } else {
            timetableChange.visibility = View.GONE
            collapsedTimetableChange.visibility = View.GONE
        }
        timetableChange.visibility = if (realtimeMessage != null) View.VISIBLE else View.GONE
        collapsedTimetableChange.visibility = if (realtimeMessage != null) View.VISIBLE else View.GONE
        // The first locale of the current configuration is used, so the day name follows the
        // device's language.
        val currentLocale = ConfigurationCompat.getLocales(context.resources.configuration)[0] // set the right locale
        val dayName = data.occurrenceDayOfWeek?.getDisplayName(TextStyle.FULL, currentLocale)
        // With no occurrence day the header text is empty; otherwise it is the full day name, a
        // space and the formatted time-range label built from earliest and latest.
        val headerText = dayName?.let {
            val timeRange = context.getString(StringResourceIds.commuting_detail_header_time_label, data.earliest, data.latest)
            "$dayName $timeRange"
        }.orEmpty()
        views.stickyHeader.text = headerText
        views.collapsedStickyHeader.text = headerText
        setupAccessibility(data)
        // Called last, after all text and visibility changes above, since these can change the
        // heights of both copies.
        requestRemeasure()
    }

    private fun setShimmerLoading(enabled: Boolean) {
        // Disabling the button during loading keeps it from being used while the content is still
        // placeholders.
        views.moreOptionsButton.isEnabled = !enabled
        views.collapsedRouteSummary.setLoadingVisualState(enabled, 0.6f)
        views.subtitleContainer.setLoadingVisualState(enabled, 0.3f)
        // INVISIBLE rather than GONE keeps the box's space while loading; when loading ends it is
        // made visible again, whether or not a message is set.
        views.collapsedStatusMessage.visibility = if (!enabled) View.VISIBLE else View.INVISIBLE
        // The alpha values differ per view (0.6, 0.3, 0.5); only the sticky header also gets a
        // shimmer background drawable.
        views.stickyHeader.setLoadingVisualState(enabled, 0.5f, DrawableResources.aluminum_or_iron_shimmer_loading_background)
        val routeSummaryShimmer = views.routeSummaryShimmer
        val stickyHeaderShimmer = views.stickyHeaderShimmer
        val subtitleContainerShimmer = views.subtitleContainerShimmer
        // All three shimmer containers are started or stopped together, so they never animate out
        // of step with the loading flag.
        if (enabled) {
            routeSummaryShimmer.startShimmer()
            subtitleContainerShimmer.startShimmer()
            stickyHeaderShimmer.startShimmer()
        } else {
            routeSummaryShimmer.stopShimmer()
            stickyHeaderShimmer.stopShimmer()
            subtitleContainerShimmer.stopShimmer()
        }
    }

    /**
     * Builds spoken descriptions that differ from the visible text; only the collapsed route
     * summary gets one here, not the expanded summary.
     */
    private fun setupAccessibility(commuteHeaderData: CommuteHeaderData) {
        val collapsedRouteSummary = views.collapsedRouteSummary
        val routeSummaryContentDescriptionFormat = if (commuteHeaderData.isReturnType) {
            StringResourceIds.accessibility_label_from_to_return
        } else {
            StringResourceIds.accessibility_label_from_to
        }
        collapsedRouteSummary.contentDescription = context.getString(
            routeSummaryContentDescriptionFormat,
            commuteHeaderData.departure,
            commuteHeaderData.destination,
        )
        val routeDays = views.routeDays
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        val stringBuilder = StringBuilder()
        // Each full day name is followed by a space: Monday and Tuesday give "Monday Tuesday ",
        // which keeps a trailing space when the route is not paused.
        for (dayOfWeek in commuteHeaderData.daysOfWeek) {
            val displayName = dayOfWeek.getDisplayName(TextStyle.FULL, locale)
            stringBuilder.append(displayName)
            stringBuilder.append(" ")
        }
        // When paused, the muted label is appended after the last day's space; with no days and
        // not paused, the description is an empty string.
        if (commuteHeaderData.paused) {
            stringBuilder.append(context.getString(StringResourceIds.commute_list_notifications_muted_accessibility_label))
        }
        routeDays.contentDescription = stringBuilder.toString()
    }
}
