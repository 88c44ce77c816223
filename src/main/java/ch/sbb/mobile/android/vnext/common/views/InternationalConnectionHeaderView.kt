/*
 * Shows a collapsible header for an international connection. It holds a from–to title, a date
 * subline, a traveller count and an optional pearl-cord timeline. setData fills every view from a
 * ConnectionHeaderData and then calls the base class's updateHeights. The base class's expansion
 * uses getExpandedHeight, getCollapsedHeight and applyExpansion, which cross-fade the collapsed
 * title against the expanded content. Tapping the collapsed title toggles expansion.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import connection.ConnectionHeaderData
import databinding.InternationalConnectionHeaderBinding
import formatting.TimePattern
import helpers.DateFormatUtils
import ch.sbb.mobile.android.vnext.R.color as Colors
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import ch.sbb.mobile.android.vnext.R.string as Strings
import uiutils.ViewUtils

/**
 * View displaying basic connection information (from/to).
 */
class InternationalConnectionHeaderView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : RoundExpandableView(context, attrs, defStyleAttr) {
        val binding: InternationalConnectionHeaderBinding =
            InternationalConnectionHeaderBinding.inflate(
                LayoutInflater.from(context),
                this,
            )

        // Declared without an initializer, so init must assign it; init sets it to
        // binding.headerContent.
        override var collapsibleView: View

        init {
            setBackgroundResource(Colors.white_or_charcoal)
            elevation = resources.getDimension(Dimens.dp8)
            isFocusableInTouchMode = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

            binding.connectionTitleCollapsed.setOnClickListener {
                toggleExpansion()
            }

            collapsibleView = binding.headerContent
        }

        @SuppressLint("SetTextI18n")
        private fun setDepartureDestinationLabel(
            from: String?,
            to: String?,
        ) {
            // The same formatted string fills both the expanded and the collapsed title, so the
            // two always match.
            val connectionAccessibilityLabel =
                context.getString(
                    Strings.label_departure_destination,
                    from,
                    to,
                )
            binding.connectionTitle.text = connectionAccessibilityLabel
            binding.connectionTitleCollapsed.text = connectionAccessibilityLabel
        }

        private fun applyData(data: ConnectionHeaderData) {}

        override fun getExpandedHeight(): Int {
            return binding.connectionExpandedContent.measuredHeight
        }

        override fun getCollapsedHeight(): Int {
            return binding.connectionTitleCollapsed.measuredHeight
        }

        // At 0 only the collapsed title shows, and at 1 only the expanded content. At 0.25, for
        // example, the title is at 0.75 alpha and the content at 0.25.
        override fun applyExpansion(percentage: Float) {
            binding.connectionTitleCollapsed.alpha = 1f - percentage
            binding.connectionExpandedContent.alpha = percentage
        }

        fun setData(data: ConnectionHeaderData) {
            val context = context
            val pattern = TimePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR

            // date
            val singleDate = data.date
            val startDate = data.startDate
            // Picks the subline by priority. First comes the single date alone. Next comes the
            // start date with a from–until range, but only when start and end times exist and
            // there are no pearls. After that comes the start date with the additional info.
            // Otherwise the value is null, which hides the subline.
            val connectionDate =
                if (singleDate != null) {
                    DateFormatUtils.format(singleDate, pattern, context)
                } else if (startDate != null && data.startTime != null && data.endTime != null && data.pearls.isNullOrEmpty()) {
                    DateFormatUtils.format(
                        startDate,
                        pattern,
                        context,
                    ) + ", " + context.getString(
                        Strings.label_from_until,
                        data.startTime,
                        data.endTime,
                    )
                } else if (startDate != null && data.additionalInfo != null) {
                    DateFormatUtils.format(
                        startDate,
                        pattern,
                        context,
                    ) + ", " + data.additionalInfo
                } else {
                    null
                }

            setDepartureDestinationLabel(data.departureName, data.destinationName)

            ViewUtils.setTextOrGone(binding.connectionSubline, connectionDate)
            binding.connectionTravelerCount.setCount(data.travelerCount)
            // Reads the count back from the view after setCount and hides the view when that count
            // is zero.
            binding.connectionTravelerCount.isVisible = (binding.connectionTravelerCount.count != 0)

            val pearlRidges = data.pearls
            val cordRidges = data.cords

            // The timeline needs both pearls and cords, and its end labels reuse the start and end
            // times.
            if (pearlRidges != null && cordRidges != null) {
                binding.pearlCordStartLabel.text = data.startTime
                binding.pearlCordEndLabel.text = data.endTime
                binding.pearlCord.setOptions(pearlRidges, cordRidges)
                binding.pearlCordContainer.visibility = View.VISIBLE
            } else {
                binding.pearlCordContainer.visibility = View.GONE
            }

            applyData(data)

            // Runs last, so it comes after every text and visibility change above.
            updateHeights()
        }
    }
