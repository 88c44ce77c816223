/*
 * Shows one connection in a collapsible rounded header whose collapsed and expanded rows
 * cross-fade. bindConnection fills the route summary, date and duration, departure and arrival
 * times, the pearl-cord segments, an optional realtime icon and one combined screen-reader
 * description, then calls updateHeight. Assigning lastUpdateTimestamp reconfigures the last-update
 * bar: a positive value shows it for accessibility, elevates the content, rewires its constraints
 * and makes collapsibleHeight non-zero. The row heights and collapsibleView are supplied to
 * CollapsibleRoundFrameLayout through overrides, and a tap on the collapsed row calls expand.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.uicomponents.model.ConnectionData
import ch.sbb.mobile.android.vnext.uicomponents.model.Icon
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.CollapsibleRoundFrameLayout
import databinding.ConnectionHeaderViewBinding
import extensions.DrawableLoader
import util.AccessibilityUtils
import com.cyletec.DateTimeUtils
import util.IconLoader
import segments.PearlSegmentData
import segments.SegmentState
import com.cyletec.DatePattern
class ConnectionHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CollapsibleRoundFrameLayout(context, attrs, defStyleAttr) {

    val binding = ConnectionHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    override var collapsibleView: View = binding.headerContent
    /**
     * Values of zero or below mean no timestamp; every assignment, even of the same value, reruns
     * updateLastUpdate and so also updateHeight.
     */
    var lastUpdateTimestamp = 0L
        set(value) {
            field = value
            updateLastUpdate(value)
        }
    /**
     * Measured heights are only meaningful after a measure pass; before the first layout they read
     * as 0.
     */
    override val firstRowHeight: Int get() = binding.headerCollapsed.measuredHeight
    override val secondRowHeight: Int get() = binding.headerExpanded.measuredHeight

    init {
        setBackgroundResource(ColorIds.white_or_charcoal)
        elevation = resources.getDimension(DimenRes.dp8)
        // Focusable and important for accessibility so the whole header can be read as one item
        // using the description built in setAccessibilityDescription.
        isFocusableInTouchMode = true
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        binding.headerCollapsed.setOnClickListener(this::collapseOnClick)
    }

    /**
     * With a timestamp the collapsible amount is the bar height minus the spacer, e.g. a 48 px bar
     * and an 8 px spacer give 40 px; without one it is 0.
     */
    override val collapsibleHeight: Int
        get() = if (lastUpdateTimestamp > 0L) {
            binding.lastUpdate.measuredHeight - binding.headerUpdateBarSpace.measuredHeight
        } else {
            0
        }

    /**
     * The parameter exists only so the method reference fits the click-listener signature.
     */
    private fun collapseOnClick(@Suppress("UNUSED_PARAMETER") view: View) {
        expand()
    }

    @SuppressLint("SetTextI18n")
    private fun setDepartureAndDestination(departure: String, destination: String) {
        val text = context.getString(
            StringRes.label_departure_destination, departure, destination
        )
        binding.connectionSummary.text = text
        binding.headerCollapsed.text = text
    }

    /**
     * updateHeight comes last because the elevation, visibility and constraint changes above alter
     * the measured heights it depends on.
     */
    private fun updateLastUpdate(value: Long) {
        binding.headerContent.elevation = if (value > 0L) {
            resources.getDimension(DimenRes.dp8)
        } else {
            0F
        }
        binding.lastUpdate.setLastUpdatedTimestamp(value)
        binding.lastUpdate.importantForAccessibility =
            if (value > 0L) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO
        // Exactly one of the two constraint fields points at headerUpdateBarSpace and the other is
        // cleared, switching sides when the timestamp becomes positive or returns to zero.
        binding.lastUpdate.updateLayoutParams<ConstraintLayout.LayoutParams> {
            i = if (value > 0L) binding.headerUpdateBarSpace.id else ConstraintSet.UNSET
            k = if (value > 0L) ConstraintSet.UNSET else binding.headerUpdateBarSpace.id
        }
        updateHeight()
    }

    /**
     * Builds one sentence in this order: from, to, departure time, arrival time, date, duration,
     * message, notices; a missing timestamp skips its part but keeps the separating space.
     */
    private fun setAccessibilityDescription(data: ConnectionData, connectionMessage: Icon?) {
        val accessibilityText = StringBuilder()

        accessibilityText.append(
            "${context.resources.getString(StringRes.accessibility_label_verbindungfrom)} ${data.departure()}"
        )
        accessibilityText.append(" ")
        accessibilityText.append(
            "${context.resources.getString(StringRes.accessibility_label_verbindungto)} ${data.arrival()}"
        )
        accessibilityText.append(" ")
        data.departureTimestamp()?.let {
            accessibilityText.append(
                "${context.resources.getString(StringRes.accessibility_label_departure)} ${
                    DateTimeUtils.format(it, DatePattern.PATTERN_HOUR_MINUTE)
                }"
            )
        }
        accessibilityText.append(" ")
        data.arrivalTimestamp()?.let {
            accessibilityText.append(
                "${context.resources.getString(StringRes.accessibility_label_arrival)} ${
                    DateTimeUtils.format(it, DatePattern.PATTERN_HOUR_MINUTE)
                }"
            )
        }
        accessibilityText.append(" ")
        data.departureTimestamp()?.let {
            accessibilityText.append(
                "${context.resources.getString(StringRes.accessibility_label_at)} ${
                    DateTimeUtils.formatDate(it.toLocalDate())
                }"
            )
        }
        accessibilityText.append(" ")
        accessibilityText.append(
            "${context.resources.getString(StringRes.accessibility_label_duration)} ${data.durationAccessibilityText()}"
        )
        accessibilityText.append(". ")
        // No icon adds nothing; an icon with a non-zero description resource adds that string;
        // otherwise the message's own text is used if present. Because bindConnection passes a
        // null icon when realtime info is off, no message is read then.
        when {
            connectionMessage == null -> null
            connectionMessage.descriptionRes() != 0 -> context.getString(connectionMessage.descriptionRes())
            else -> data.message()?.text()
        }?.let { accessibilityText.append(it) }
        accessibilityText.append(". ")
        accessibilityText.append(AccessibilityUtils.toAccessibilityString(data.notices(), resources))
        AccessibilityUtils.addWhitespaceSeparatedText(binding.connectionSummary)
        AccessibilityUtils.addWhitespaceSeparatedText(binding.connectionDateTimeAndDuration)
        AccessibilityUtils.addWhitespaceSeparatedText(binding.connectionDepartureTime)
        AccessibilityUtils.addWhitespaceSeparatedText(binding.connectionDestinationTime)
        AccessibilityUtils.addWhitespaceSeparatedText(binding.connectionPearlCord)

        // The combined text is set on the root view, the element made accessible in init.
        this.binding.root.contentDescription = accessibilityText
    }

    /**
     * Progress 0 shows only the collapsed row and 1 only the expanded one; e.g. 0.25 gives the
     * collapsed row alpha 0.75 and the expanded row 0.25.
     */
    override fun applyProgress(progress: Float) {
        binding.headerCollapsed.alpha = 1 - progress
        binding.headerExpanded.alpha = progress
    }

    fun bindConnection(
        data: ConnectionData,
        showRealtimeInfo: Boolean
    ) {
        // The icon is loaded only when the message has an id, and takeIf then drops it when
        // showRealtimeInfo is false.
        val connectionMessage: Icon? = data.message()?.messageId()?.let {
            IconLoader.Builder().load(context, it)
        }.takeIf { showRealtimeInfo }
        val date = data.departureTimestamp()?.let {
            DateTimeUtils.formatDateWithWeekday(
                it, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context
            )
        }
        setDepartureAndDestination(data.departure(), data.arrival())
        // With a departure timestamp this reads "<date>, <duration>"; without one only the
        // duration is shown.
        binding.connectionDateTimeAndDuration.text = (date?.let { "$it, " } ?: "") + data.duration()
        binding.connectionDepartureTime.text = data.departureTimestamp()?.let {
            DateTimeUtils.format(it, DatePattern.PATTERN_HOUR_MINUTE)
        }
        binding.connectionDestinationTime.text = data.arrivalTimestamp()?.let {
            DateTimeUtils.format(it, DatePattern.PATTERN_HOUR_MINUTE)
        }
        binding.connectionPearlCord.setSegmentData(
            data.segments().map {
                // Only the cancelled flag decides the state: cancelled segments become CANCELLED
                // and all others NORMAL.
                PearlSegmentData(
                    when {
                        it.isCancelled -> SegmentState.CANCELLED
                        else -> SegmentState.NORMAL
                    },
                    it.first,
                    it.depth,
                    it.arrivalText,
                    it.departureText
                )
            }
        )
        binding.connectionPearlCord.setShowRealtime(showRealtimeInfo)
        // The image is replaced only when an icon exists; with no icon the container is hidden and
        // keeps its previous image.
        binding.connectionRealtimeInfoContainer.isVisible = connectionMessage != null
        if (connectionMessage != null) {
            binding.realtimeImage.setImageResource(connectionMessage.resId())
        }
        setAccessibilityDescription(data, connectionMessage)
        // Recomputes the height after new content may have changed the row measurements.
        updateHeight()
    }

    fun setLoading(isLoading: Boolean) {
        // The indicator is gone, not just invisible, when not loading, so it takes no layout
        // space.
        binding.loadingIndicator.isGone = !isLoading
    }

    /**
     * A null listener or null icon clears the previous one; the button is enabled unless isEnabled
     * is passed as false.
     */
    fun setActionButton(textRes: Int, iconRes: Int?, onClickListener: OnClickListener?, isEnabled: Boolean = true) {
        binding.linkBarButton.apply {
            setOnClickListener(onClickListener)
            this.isEnabled = isEnabled
            text = context.getString(textRes)
            icon = iconRes?.let { DrawableLoader.load(context, it) }
        }
    }

    /**
     * Sets image, spoken description and click handling together, so each call fully replaces the
     * previous header icon.
     */
    fun setHeaderIcon(iconRes: Int, contentDescriptionRes: Int, onClickListener: OnClickListener?) {
        binding.connectionHeaderIcon.apply {
            setImageResource(iconRes)
            contentDescription = context.getString(contentDescriptionRes)
            setOnClickListener(onClickListener)
        }
    }
}
