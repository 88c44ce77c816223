/*
 * Expandable header card for a connection, built on RoundExpandableView and inflated from its
 * binding. bind fills the route title, date line, times, pearl-cord sections, realtime delay icon
 * and accessibility texts, then calls remeasure. The three measure overrides give the base class
 * the collapsed, expanded and extra last-update heights, and applyProgress cross-fades the two
 * contents as it animates. Setting lastUpdateTimestamp re-anchors the last-update view and
 * remeasures as well. The button setters only wire icons, texts and click listeners and may be
 * called at any time.
 */
package ch.sbb.mobile.android.vnext.common.views

import ui.getDrawableCompat
import ui.toPearlCordOptions

import ch.sbb.mobile.android.vnext.R.color as ResColors
import ch.sbb.mobile.android.vnext.R.dimen as ResDimens
import ch.sbb.mobile.android.vnext.R.string as ResStrings

import com.cyletec.AccessibilityUtils
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import ch.sbb.mobile.android.vnext.common.model.ConnectionHeaderModel
import ch.sbb.mobile.android.vnext.common.model.DelayState
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView

import databinding.ConnectionHeaderViewBinding

class ConnectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundExpandableView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children are added to the header itself.
     */
    val binding = ConnectionHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    override var collapsibleView: View = binding.headerContent
    /**
     * Zero or less means no last update is shown; any positive value shows it and adds its extra
     * height.
     */
    var lastUpdateTimestamp: Long = 0
        set(value) {
            field = value
            updateLastUpdated(value)
        }

    init {
        // Elevation matches the dp8 that updateLastUpdated gives headerContent while a last update
        // is shown.
        setBackgroundResource(ResColors.white_or_charcoal)
        this.elevation = resources.getDimension(ResDimens.dp8)
        // Tapping the collapsed title expands the header.
        binding.collapsedTitle.setOnClickListener(::toggleExpanded)
    }

    /**
     * Cross-fade: at progress 0.25 the collapsed title has alpha 0.75 and the expanded content
     * 0.25.
     */
    override fun applyProgress(progress: Float) {
        binding.collapsedTitle.alpha = 1 - progress
        binding.expandedContent.alpha = progress
    }

    fun bind(data: ConnectionHeaderModel, showRealTimeIcons: Boolean) {
        // The delay state is shown only when the caller asks for realtime icons; otherwise the
        // container stays hidden.
        val delayBadge = data.realtimeInfo?.delayState

        var delayState: DelayState? = null
        if (showRealTimeIcons) {
            delayState = delayBadge
        }

        // A preformatted date wins; without it dateTime is formatted, and if both are null no date
        // is shown.
        val info = data.formattedDate
        val date = if (info == null) {
            data.dateTime?.let {
                DateTimeUtils.format(
                    it,
                    DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                    context
                )
            }
        } else {
            info
        }
        setDepartureDestination(data.departure, data.destination)
        // With date "D" and additional info "A" this gives "D, A"; with no date only "A".
        binding.connectionInfo.text = (date?.let { "$it, " } ?: "") + data.additionalInfo
        binding.connectionDepartureTime.text = data.departureTime
        binding.connectionDestinationTime.text = data.destinationTime
        val (pearls, cords) = toPearlCordOptions(data.sections, false)
        binding.connectionPearlCord.setOptions(pearls, cords)

        binding.connectionRealtimeInfoContainer.isVisible = delayState != null
        delayState?.let {
            binding.connectionRealtimeInfoIcon.setImageResource(it.iconRes)
        }
        setContentDescriptions(data)

        // Texts and visibility change height, so the base class must measure again.
        remeasure()
    }

    fun setLoading(visible: Boolean) {
        binding.loadingIndicator.isVisible = visible
    }

    fun setNavigationButton(
        @DrawableRes icon: Int,
        @StringRes contentDescription: Int,
        onClick: View.OnClickListener?,
    ) {
        binding.navigationButton.apply {
            setImageResource(icon)
            setContentDescription(context.getString(contentDescription))
            setOnClickListener(onClick)
        }
    }

    fun setPrimaryButton(
        @StringRes text: Int,
        @DrawableRes icon: Int?,
        onClick: View.OnClickListener?,
        enabled: Boolean = true
    ) {
        binding.primaryButton.apply {
            setOnClickListener(onClick)
            setEnabled(enabled)
            setText(context.getString(text))
            setIcon(icon?.let { context.getDrawableCompat(it) })
        }
    }

    fun setSecondaryButton(
        @DrawableRes icon: Int,
        @StringRes contentDescription: Int,
        onClick: View.OnClickListener?
    ) {
        binding.secondaryButton.apply {
            setImageResource(icon)
            setContentDescription(context.getString(contentDescription))
            setOnClickListener(onClick)
        }
    }

    /**
     * Extra height is how far the last-update view reaches beyond its anchor, counted only while a
     * timestamp is set.
     */
    override fun measureAdditionalHeight(): Int {
        return if (lastUpdateTimestamp > 0) {
            binding.lastUpdate.measuredHeight - binding.lastUpdateAnchor.measuredHeight
        } else {
            0
        }
    }

    override fun measureCollapsedHeight(): Int {
        return binding.collapsedTitle.measuredHeight
    }

    override fun measureExpandedHeight(): Int {
        return binding.expandedContent.measuredHeight
    }

    /**
     * Both titles get the same formatted text, so the collapsed and expanded states always show
     * the same route.
     */
    @SuppressLint("SetTextI18n")
    private fun setDepartureDestination(departure: String, destination: String) {
        val text = context.getString(
            ResStrings.label_departure_destination,
            departure,
            destination
        )
        binding.expandedTitle.text = text
        binding.collapsedTitle.text = text
    }

    private fun updateLastUpdated(timestamp: Long) {
        val visible = timestamp > 0
        // headerContent is raised above the last-update view only while that view is visible.
        val elevation = if (visible) resources.getDimension(ResDimens.dp8) else 0f
        binding.headerContent.elevation = elevation

        binding.lastUpdate.setLastUpdatedTimestamp(timestamp)
        binding.lastUpdate.importantForAccessibility = if (visible) {
            IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // The constraints switch to the anchor view or drop it, depending on whether the last
        // update is visible.
        binding.lastUpdate.updateLayoutParams<ConstraintLayout.LayoutParams> {
            i = if (visible) binding.lastUpdateAnchor.id else ConstraintLayout.LayoutParams.UNSET
            k = if (visible) ConstraintLayout.LayoutParams.UNSET else binding.lastUpdateAnchor.id
        }

        // The anchor change alters measureAdditionalHeight, so heights are measured again.
        remeasure()
    }

    private fun setContentDescriptions(data: ConnectionHeaderModel) {
        // Times and the pearl cord are excluded from accessibility; the title and info
        // descriptions from the model speak for them.
        with(AccessibilityUtils) {
            exclude(binding.connectionDepartureTime)
            exclude(binding.connectionDestinationTime)
            exclude(binding.connectionPearlCord)
        }
        binding.collapsedTitle.contentDescription = data.accessibility.titleDescription
        binding.expandedTitle.contentDescription = data.accessibility.titleDescription
        binding.connectionInfo.contentDescription = data.accessibility.infoDescription
    }

    private fun toggleExpanded(v: View) {
        expand()
    }
}
