package com.cyletec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryContentDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.StopTimeDto
import ch.sbb.mobile.android.vnext.common.views.OccupancyView
import ch.sbb.mobile.android.vnext.R.id as ViewIds
import ch.sbb.mobile.android.vnext.R.layout as Layouts

/**
 * Written from its caller JourneyInformationFragment (the other version's CardsAdapter): the rows
 * of the itinerary the view model publishes (JourneyInformationViewModel.cardsActions), one per
 * ItineraryContentDto: a stop (item_journey_information_physical_stop, PhysicalStopViewHolder),
 * an info line (item_journey_information_info, InfoViewHolder) and a number change
 * (item_journey_information_number_change, NumberChangeViewHolder). No row kind of this version
 * reacts to a click (the realtime-message and transport-hint rows of the other version's adapter
 * have no itinerary content here).
 */
class JourneyInformationAdapter : ListAdapter<ItineraryContentDto, RecyclerView.ViewHolder>(DIFF) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ItineraryContentDto.ItineraryPhysicalStopContentDto -> TYPE_STOP
        is ItineraryContentDto.ItineraryInfoContentDto -> TYPE_INFO
        is ItineraryContentDto.ItineraryNumberChangeContentDto -> TYPE_NUMBER_CHANGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_STOP -> {
                val view = inflater.inflate(Layouts.item_journey_information_physical_stop, parent, false)
                PhysicalStopViewHolder(
                    PhysicalStopBinding(
                        view as ConstraintLayout,
                        find(view, ViewIds.accessibilityIcon),
                        find(view, ViewIds.accessibilityText),
                        find(view, ViewIds.arrivalDelayText),
                        find(view, ViewIds.arrivalTimeText),
                        find(view, ViewIds.departureDelayText),
                        find(view, ViewIds.departureTimeText),
                        find<OccupancyView>(view, ViewIds.occupancy),
                        find(view, ViewIds.platformText),
                        find(view, ViewIds.realtimeIcon),
                        find(view, ViewIds.realtimeText),
                        find(view, ViewIds.serviceAttributeText),
                        find(view, ViewIds.stationNameText),
                    )
                )
            }
            TYPE_INFO -> {
                val view = inflater.inflate(Layouts.item_journey_information_info, parent, false)
                InfoViewHolder(SingleTextBinding(view, find(view, ViewIds.infoText), 0))
            }
            else -> {
                val view = inflater.inflate(Layouts.item_journey_information_number_change, parent, false)
                NumberChangeViewHolder(SingleTextBinding(view, find(view, ViewIds.numberChangeText), 1))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is PhysicalStopViewHolder && item is ItineraryContentDto.ItineraryPhysicalStopContentDto ->
                bindStop(holder.binding, item, position == 0, position == itemCount - 1)
            holder is InfoViewHolder -> holder.binding.textView.text = item.displayName
            holder is NumberChangeViewHolder -> holder.binding.textView.text = item.displayName
        }
        // Each row is read as one node with the text the backend prepared for it.
        holder.itemView.contentDescription = item.accessibilityText
    }

    /**
     * The first stop shows no arrival, the last shows its arrival in the departure column; a
     * delay is shown only when there is one; a changed platform is red.
     */
    private fun bindStop(
        binding: PhysicalStopBinding,
        stop: ItineraryContentDto.ItineraryPhysicalStopContentDto,
        isFirst: Boolean,
        isLast: Boolean,
    ) {
        val context = binding.root.context
        val shownDeparture = if (isLast) stop.arrivalTime else stop.departureTime
        binding.stationNameText.text = stop.displayName
        binding.departureTimeText.text = shownDeparture?.let(::timeText)
        TextViewUtils.setTextOrHide(binding.departureDelayText, shownDeparture?.delay?.localizedLabel)
        val showArrival = !isFirst && !isLast
        binding.arrivalTimeText.text = stop.arrivalTime?.let(::timeText)
        binding.arrivalTimeText.visibility = if (showArrival && stop.arrivalTime != null) View.VISIBLE else View.GONE
        TextViewUtils.setTextOrHide(binding.arrivalDelayText, if (showArrival) stop.arrivalTime?.delay?.localizedLabel else null)
        val quay = stop.quay
        TextViewUtils.setTextOrHide(binding.platformText, quay?.name)
        if (quay != null) {
            binding.platformText.setTextColor(
                if (quay.changed) context.getColor(R.color.red) else binding.stationNameText.currentTextColor
            )
        }
        TextViewUtils.setTextOrHide(binding.serviceAttributeText, stop.stopTextDetails.joinToString("\n"))
        binding.occupancy.updateOccupancy(Occupancy2(stop.occupancyFirstClass, stop.occupancySecondClass))
        binding.occupancy.visibility =
            if (stop.occupancyFirstClass.isKnown || stop.occupancySecondClass.isKnown) View.VISIBLE else View.GONE
        TextViewUtils.setTextOrHide(binding.accessibilityText, stop.accessibilityInfo?.localizedLabel)
        binding.accessibilityIcon.visibility = View.GONE
        val realtime = stop.rtStopInfo
        if (realtime != null) {
            binding.realtimeIcon.setImageResource(realtime.rtType.iconRes)
            binding.realtimeIcon.visibility = View.VISIBLE
        } else {
            binding.realtimeIcon.visibility = View.GONE
        }
        TextViewUtils.setTextOrHide(binding.realtimeText, realtime?.displayName)
    }

    private fun timeText(time: StopTimeDto): String =
        listOfNotNull(time.displayTimePrefix, time.displayTime).joinToString(" ")

    private companion object {
        const val TYPE_STOP = 0
        const val TYPE_INFO = 1
        const val TYPE_NUMBER_CHANGE = 2

        fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val DIFF = object : DiffUtil.ItemCallback<ItineraryContentDto>() {
            override fun areItemsTheSame(oldItem: ItineraryContentDto, newItem: ItineraryContentDto): Boolean =
                oldItem.javaClass == newItem.javaClass && oldItem.displayName == newItem.displayName

            override fun areContentsTheSame(oldItem: ItineraryContentDto, newItem: ItineraryContentDto): Boolean =
                oldItem.accessibilityText == newItem.accessibilityText &&
                    (oldItem as? ItineraryContentDto.ItineraryPhysicalStopContentDto)?.let { old ->
                        val new = newItem as ItineraryContentDto.ItineraryPhysicalStopContentDto
                        old.departureTime == new.departureTime && old.arrivalTime == new.arrivalTime &&
                            old.quay == new.quay && old.rtStopInfo == new.rtStopInfo
                    } ?: true
        }
    }
}
