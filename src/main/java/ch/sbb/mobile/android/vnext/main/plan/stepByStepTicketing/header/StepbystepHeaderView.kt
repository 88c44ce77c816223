/*
 * Displays the collapsible header of the step-by-step ticketing flow. The constructor inflates the
 * layout, checks every required child view and builds a StepbystepHeaderBinding, then styles the
 * view so that a tap on the collapsed summary toggles expansion. The RoundExpandableView overrides
 * report the heights of the collapsed row and of the expanded content, and cross-fade the two as
 * expansion progresses. bindConnection turns a SearchRequest into the route title, a date line,
 * traveller counters, the time row and a spoken description. In the layout editor, a previewStep
 * attribute picks sample data to bind.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import com.cyletec.ConnectionDirection
import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.ResourceIds
import com.cyletec.SearchRequest
import com.cyletec.StepbystepHeaderBinding
import com.cyletec.StringResourceIds3
import com.cyletec.StringUtils
import com.cyletec.TextViewUtils
import java.time.LocalDate

import androidx.viewbinding.ViewBindings
class StepbystepHeaderView(context: Context, attrs: AttributeSet?) :

    RoundExpandableView(context, attrs, 0) {

    companion object {
        /**
         * Count value meaning none; a counter holding it is hidden and left out of the spoken
         * description.
         */
        const val UNSET = 0
    }


    val binding: StepbystepHeaderBinding

    init {
        LayoutInflater.from(context).inflate(LayoutRes.view_stepbystep_header, this)

        // Fails with the resource name of the first view missing from the inflated layout
        fun missingView(id: Int): Nothing {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(id))
            throw NullPointerException()
        }

        // Each lookup must succeed; otherwise missingView reports the missing resource name and
        // construction stops.
        val connectionBikeTravelerCount = ViewBindings.findChildViewById(this, ResourceIds.connectionBikeTravelerCount) as TravelerBarCounterView?
            ?: missingView(ResourceIds.connectionBikeTravelerCount)
        val connectionDepartureTime = ViewBindings.findChildViewById(this, ResourceIds.connectionDepartureTime) as TextView?
            ?: missingView(ResourceIds.connectionDepartureTime)
        val connectionDestinationTime = ViewBindings.findChildViewById(this, ResourceIds.connectionDestinationTime) as TextView?
            ?: missingView(ResourceIds.connectionDestinationTime)
        val connectionDogTravelerCount = ViewBindings.findChildViewById(this, ResourceIds.connectionDogTravelerCount) as TravelerBarCounterView?
            ?: missingView(ResourceIds.connectionDogTravelerCount)
        val connectionHumanTravelerCount = ViewBindings.findChildViewById(this, ResourceIds.connectionHumanTravelerCount) as TravelerBarCounterView?
            ?: missingView(ResourceIds.connectionHumanTravelerCount)
        val connectionPearlCord = ViewBindings.findChildViewById(this, ResourceIds.connectionPearlCord) as PearlCordView?
            ?: missingView(ResourceIds.connectionPearlCord)
        val connectionSubline = ViewBindings.findChildViewById(this, ResourceIds.connectionSubline) as TextView?
            ?: missingView(ResourceIds.connectionSubline)
        val connectionSummary = ViewBindings.findChildViewById(this, ResourceIds.connectionSummary) as ConnectionTitleLineView?
            ?: missingView(ResourceIds.connectionSummary)
        val connectionSummaryCollapsed = ViewBindings.findChildViewById(this, ResourceIds.connectionSummaryCollapsed) as ConnectionTitleLineView?
            ?: missingView(ResourceIds.connectionSummaryCollapsed)
        val expandedContent = ViewBindings.findChildViewById(this, ResourceIds.expandedContent) as ConstraintLayout?
            ?: missingView(ResourceIds.expandedContent)
        val headerContent = ViewBindings.findChildViewById(this, ResourceIds.headerContent) as RoundFrameLayout?
            ?: missingView(ResourceIds.headerContent)
        val pearlCordContainer = ViewBindings.findChildViewById(this, ResourceIds.pearlCordContainer) as LinearLayout?
            ?: missingView(ResourceIds.pearlCordContainer)

        binding = StepbystepHeaderBinding(
            this,
            connectionBikeTravelerCount,
            connectionDepartureTime,
            connectionDestinationTime,
            connectionDogTravelerCount,
            connectionHumanTravelerCount,
            connectionPearlCord,
            connectionSubline,
            connectionSummary,
            connectionSummaryCollapsed,
            expandedContent,
            headerContent,
            pearlCordContainer,
        )

        // Styling is set in code: a theme-dependent background colour and a raised elevation.
        setBackgroundResource(ColorResources2.white_or_charcoal)
        elevation = resources.getDimension(DimensionRes.dp8)
        isFocusableInTouchMode = true

        // Marks the header as important for accessibility, so the contentDescription that
        // bindConnection sets is read out.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Tapping the collapsed summary flips the expansion state through isExpanded.
        connectionSummaryCollapsed.setOnClickListener { isExpanded = isExpanded.not() }

        // Only in the layout editor: a sample request is bound according to the previewStep
        // attribute, so each step's header can be previewed.
        if (isInEditMode) {
            val attributes = context.theme.obtainStyledAttributes(attrs, AttrIds.IpvShopHeaderView, 0, 0)
            val previewStep = attributes.getString(AttrIds.IpvShopHeaderView_previewStep)

            // Name matching is case-sensitive; a missing or unknown previewStep gives null and,
            // like TRAVELLERS, binds nothing.
            when (ConnectionDirection.values().find { it.name.equals(previewStep, ignoreCase = false) }) {

                ConnectionDirection.TRAVELLERS -> Unit
                ConnectionDirection.OUTBOUND, ConnectionDirection.RETURN -> bindConnection(
                    SearchRequest(
                        from = "Vevey",
                        to = "Montpellier",
                        humans = 3,
                        dogs = 1,
                        bikes = 2,
                        date = LocalDate.now(),
                    )
                )
                ConnectionDirection.SEAT_RESERVATION -> bindConnection(
                    SearchRequest(
                        from = "Vevey",
                        to = "Montpellier",
                        humans = 2,
                        dogs = 1,
                        bikes = 1,
                        date = LocalDate.now(),
                        returnDate = LocalDate.now().plusDays(7),
                        hasReturn = true,
                    )
                )
                // The CHECKOUT sample has no date and zero counts, so connectionDate is null and
                // all three counters are hidden.
                ConnectionDirection.CHECKOUT -> bindConnection(
                    SearchRequest(
                        from = "Vevey",
                        to = "Montpellier",
                        humans = 0,
                        dogs = 0,
                        bikes = 0,
                        hasReturn = true,
                    )
                )
                null -> Unit
            }

            // Styled attributes must be recycled once they have been read.
            attributes.recycle()
        }
    }

    /**
     * Must stay declared after init, because it reads binding, which init assigns.
     */
    override var collapsibleView: View = binding.headerContent

    /**
     * The getter reports the target state held by the base class rather than the animated
     * position; assigning starts an expand or a collapse.
     */
    var isExpanded: Boolean
        get() = targetExpanded
        set(value) {
            if (value) expand() else collapse()
        }

    /**
     * Both heights come from the last measure pass, so they reflect content only after the
     * children have been measured.
     */
    override fun getCollapsedContentHeight() =
        binding.connectionSummaryCollapsed.measuredHeight

    override fun getCollapsibleMeasuredHeight() =
        binding.expandedContent.measuredHeight

    /**
     * Cross-fades the two states: at a progress of 0.25, the collapsed row has alpha 0.75 and the
     * expanded content 0.25.
     */
    override fun onExpansionProgress(expansionProgress: Float) {

        binding.connectionSummaryCollapsed.alpha = 1 - expansionProgress
        binding.expandedContent.alpha = expansionProgress
    }

    /**
     * Fills every part of the header from one request and can be called again to rebind; counters
     * with a zero count and a time row without both times are hidden rather than left showing
     * earlier values.
     */
    fun bindConnection(request: SearchRequest) {

        val to = request.to
        val from = request.from
        val dateSuffix = request.dateSuffix
        val time = request.time
        val arrivalTime = request.arrivalTime
        val humans = request.humans
        val dogs = request.dogs
        val bikes = request.bikes
        val departureTimeLabel = request.departureTimeLabel
        val arrivalTimeLabel = request.arrivalTimeLabel
        val date = request.date
        val displayDate = request.displayDate

        // The first matching branch wins. A displayDate is used as given. A date with both time
        // labels and no time becomes the date followed by the from-until text. A date with a
        // dateSuffix becomes the date, a comma and the suffix. Any other date is formatted alone,
        // plus a slash and the return date when there is one. Without displayDate or date, the
        // value is null.
        val connectionDate = when {
            displayDate != null -> DateTimeUtils.formatDateLocalized(
                displayDate,
                DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                context,
            )
            date != null && departureTimeLabel != null && arrivalTimeLabel != null && time.isNullOrEmpty() -> {

                date.let {
                    DateTimeUtils.formatDateLocalized(
                        it,
                        DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                        context,
                    )
                }.plus(", " + context.getString(StringResourceIds3.label_from_until, departureTimeLabel, arrivalTimeLabel))
            }
            date != null && dateSuffix != null -> StringUtils.join(
                DateTimeUtils.formatDateLocalized(
                    date,
                    DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                    context,
                ),
                ", ",
                dateSuffix,
            )
            // For example, the SEAT_RESERVATION preview has a returnDate seven days after the
            // date, which gives the two formatted dates joined by a slash.
            date != null -> date.let {

                StringBuilder().apply {
                    append(
                        DateTimeUtils.formatDateLocalized(
                            it,
                            DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                            context,
                        ),
                    )
                    request.returnDate?.let { returnDate ->
                        val formattedDate = DateTimeUtils.formatDateLocalized(
                            returnDate,
                            DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context
                        )
                        append(" / $formattedDate")
                    }
                }.toString()
            }
            else -> null
        }

        // The same title goes to both summaries, so the collapsed and expanded states show the
        // same text; hasReturn only picks the return variant of the string.
        val summary = if (request.hasReturn) context.getString(
            StringResourceIds3.label_departure_destination_return,
            from, to,
        ) else context.getString(
            StringResourceIds3.label_departure_destination,
            from, to,
        )

        binding.connectionSummary.text = summary
        binding.connectionSummaryCollapsed.text = summary
        TextViewUtils.setTextOrGone(binding.connectionSubline, connectionDate)

        // A count equal to UNSET hides its counter; the count is still written first.
        binding.connectionHumanTravelerCount.apply {
            count = humans
            isVisible = (humans != UNSET)
        }
        binding.connectionDogTravelerCount.apply {
            count = dogs
            isVisible = (dogs != UNSET)
        }
        binding.connectionBikeTravelerCount.apply {
            count = bikes
            isVisible = (bikes != UNSET)
        }

        // The time row needs both raw times to be non-null but displays the label strings, which
        // may themselves be null.
        if (time != null && arrivalTime != null) {
            binding.connectionDepartureTime.text = departureTimeLabel
            binding.connectionDestinationTime.text = arrivalTimeLabel
            // (binding.connectionPearlCord.bind(time, arrivalTime) stood here: no version's PearlCordView binds two time strings; it takes pearl/cord options, which the request does not carry.)
            binding.pearlCordContainer.isVisible = true
        } else {
            binding.pearlCordContainer.isVisible = false
        }

        // Builds the spoken summary in a fixed order: origin, destination, date, time range,
        // travellers, dogs, then bikes, each separated by a space. Parts that are absent still
        // leave their separator behind. For example, humans 3, dogs 1 and bikes 2 end with the
        // travellers string, the dogs label followed by 1, and the bikes label followed by 2.
        val accessibilityText = StringBuilder().apply {
            append("${resources.getString(StringResourceIds3.accessibility_label_verbindungfrom)} $from")
            append(" ")
            append("${resources.getString(StringResourceIds3.accessibility_label_verbindungto)} $to")
            append(" ")
            if (date != null) {
                val accessibilityLabelAt = resources.getString(StringResourceIds3.accessibility_label_at)
                append("$accessibilityLabelAt ${DateTimeUtils.formatFullDate(date)}")
            }
            append(" ")
            if (departureTimeLabel != null && arrivalTimeLabel != null) {
                append(resources.getString(StringResourceIds3.label_from_until_accessibility, departureTimeLabel, arrivalTimeLabel))
            }
            append(" ")
            if (humans != UNSET) {
                append(
                    resources.getString(StringResourceIds3.accessibility_europe_trips_connections_header_number_of_travelers, humans.toString())
                )
            }
            if (dogs != 0) {
                append(
                    resources.getString(StringResourceIds3.ticketing_traveler_sheet_number_of_dogs_accessibility_label)
                )
                append(" ")
                append(dogs.toString())
            }
        }

        if (bikes != UNSET) {
            accessibilityText.append(" ").append(
                resources.getString(StringResourceIds3.ticketing_traveler_sheet_number_of_bikes_accessibility_label)
            ).append(" ").append(bikes.toString())
        }

        binding.root.contentDescription = accessibilityText

        // Comes last, after every text and visibility change, because the heights reported to the
        // base class come from the children's measured sizes.
        requestRemeasure()
    }
}
