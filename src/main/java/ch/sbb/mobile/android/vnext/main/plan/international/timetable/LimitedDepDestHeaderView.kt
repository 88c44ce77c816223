/*
 * Builds a timetable header card that shows a departure-to-destination line in two forms: a
 * collapsed single line and an expanded block with the same line plus date, time and search
 * options. The constructor inflates the layout and resolves every required child into
 * LimitedDepDestHeaderBinding, or reports and throws, so every other method can use binding freely
 * once construction returns. The height and progress overrides report the measured size of each
 * form and cross-fade the two forms. Callers push content in through setSearchTimeParameter,
 * setDepartureDestination and setAccessibilityDescription, and receive option clicks through
 * listener.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.timetable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import com.cyletec.ColorResources2
import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.ErrorReporter2
import com.cyletec.HeaderActionListener as HeaderClickListener
import com.cyletec.LayoutIds3
import com.cyletec.LimitedDepDestHeaderBinding
import com.cyletec.ResourceIds
import com.cyletec.SearchTimeMode
import com.cyletec.SearchTimeOptionsBinding
import com.cyletec.StringResourceIds3
import com.cyletec.TimetableHeader
import java.time.LocalDateTime

import androidx.viewbinding.ViewBindings
class LimitedDepDestHeaderView : RoundExpandableView, TimetableHeader {

    /**
     * Assigned exactly once, inside the constructor, and read-only from outside; as a lateinit
     * property it throws if read before that assignment.
     */
    lateinit var binding: LimitedDepDestHeaderBinding
        private set

    /**
     * Optional receiver of the options-area clicks; while it is null those clicks do nothing,
     * because each handler calls it through a safe call.
     */
    var listener: HeaderClickListener? = null

    /**
     * Passes 0 as the default style attribute. When the inflated layout lacks any required child,
     * it reports that child's resource name and then throws a NullPointerException, so no
     * half-bound header is ever returned.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(LayoutIds3.view_limited_dep_dest_header, this)

        // Binds the child views one by one; the id of the first missing one is reported
        var id = ResourceIds.collapsedMainLine
        val collapsedMainLine = ViewBindings.findChildViewById(this, id) as ConnectionTitleLineView?
        if (collapsedMainLine != null) {
            id = ResourceIds.divider
            // The divider is only checked for presence; it is not kept in the binding.
            if ((ViewBindings.findChildViewById(this, id) as DividerView?) != null) {
                id = ResourceIds.expandedContent
                val expandedContent = ViewBindings.findChildViewById(this, id) as LinearLayout?
                if (expandedContent != null) {
                    id = ResourceIds.headerMainline
                    val headerMainline = ViewBindings.findChildViewById(this, id) as ConnectionTitleLineView?
                    if (headerMainline != null) {
                        id = ResourceIds.options
                        val optionsView = ViewBindings.findChildViewById<View>(this, id)
                        if (optionsView != null) {
                            // The options child is a sub-layout with its own binding, so its inner
                            // views are resolved by SearchTimeOptionsBinding rather than by the
                            // checks here.
                            val options = SearchTimeOptionsBinding.bind(optionsView)

                            binding = LimitedDepDestHeaderBinding(
                                this,
                                collapsedMainLine,
                                expandedContent,
                                headerMainline,
                                options
                            )

                            setBackgroundResource(ColorResources2.white_or_charcoal)
                            elevation = resources.getDimension(DimenResources2.dp8)
                            isFocusableInTouchMode = true
                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            // The collapsed line expands the header; the toggle and the options
                            // container start and finish through the listener (the bodies of the
                            // merged HeaderClickListener kinds 0-2). The options label is fixed to
                            // departure mode and its arrow is hidden. Nothing in this class changes
                            // either afterwards.
                            collapsedMainLine.setOnClickListener { expand() }
                            (options.toggleButton as ImageButton).setOnClickListener { listener?.begin() }
                            (options.container as LinearLayout).setOnClickListener { listener?.finish() }
                            (options.labelText as TextView).setText(SearchTimeMode.DEPART_AT.labelResId)
                            (options.arrowButton as ImageButton).visibility = View.GONE
                            // Returning here skips the error path below; reaching that path means
                            // one nested check failed, and id then holds the id of that failed
                            // lookup.
                            return
                        }
                    }
                }
            }
        }
        ErrorReporter2.nullPointer("Missing required view with ID: " + resources.getResourceName(id))
        throw NullPointerException()
    }

    override fun setSearchTimeParameter(parameter: SearchTimeParameter) {
        // Date and time come from the same value, so they always describe one instant: the date
        // uses a localized weekday, day and numeric month pattern, and the time uses an
        // hour-minute pattern.
        val searchDateTime = parameter.searchDateTime

        setDateText(
            DateTimeUtils.formatDateTimeLocalized(
                searchDateTime,
                DatePattern.PATTERN_WEEKDAY_DAY_MONTH_AS_NUMBER,
                context
            )
        )
        setTimeText(DateTimeUtils.formatDateTime(searchDateTime, DatePattern.PATTERN_HOUR_MINUTE))
    }

    /**
     * Reads the measured height, so the result reflects the last measure pass and is 0 before the
     * first one.
     */
    override fun getCollapsedContentHeight(): Int = binding.collapsedMainLine.measuredHeight

    /**
     * Height of the block shown when expanded, also taken from the last measure pass.
     */
    override fun getCollapsibleMeasuredHeight(): Int = binding.expandedContent.measuredHeight

    /**
     * Public so callers can set the text directly; setSearchTimeParameter also routes its
     * formatted date through here.
     */
    fun setDateText(dateText: String) {
        binding.options.dateText.text = dateText
    }

    fun setTimeText(timeText: String) {
        (binding.options.timeText as TextView).text = timeText
    }

    override fun onExpansionProgress(progress: Float) {
        binding.collapsedMainLine.alpha = 1f - progress
        binding.expandedContent.alpha = progress
    }

    fun setDepartureDestination(connection: InputForConnection) {
        // Fills the two placeholders of label_departure_destination with the departure and
        // destination display names; either endpoint may be absent, in which case null is passed
        // as the format argument.
        val text = context.getString(
            StringResourceIds3.label_departure_destination,
            connection.departure?.displayName,
            connection.destination?.displayName
        )
        // The same string goes to both forms, so the collapsed and expanded lines never differ.
        binding.headerMainline.text = text
        binding.collapsedMainLine.text = text
    }

    fun setAccessibilityDescription(time: LocalDateTime, mode: SearchTimeMode) {
        val formattedTime = DateTimeUtils.formatDateTimeLocalized(
            time,
            DatePattern.PATTERN_DAY_MONTH_AS_WORD_YEAR_TIME,
            context
        )
        // Any mode other than DEPART_AT gets the arrival label. The description reads as the
        // label, a colon, then the date with the month as a word, the year and the time, and it is
        // set on the options container, which is the view that handles the finish click.
        val labelResId =
            if (mode == SearchTimeMode.DEPART_AT) StringResourceIds3.label_departure else StringResourceIds3.label_arrival
        (binding.options.container as LinearLayout).contentDescription =
            "${getContext().getString(labelResId)}: $formattedTime"
    }
}
