package com.cyletec

import androidx.recyclerview.widget.DiffUtil

/**
 * Stand-in for the item callback of the journey selection list, written from its caller
 * (JourneySelectionDialogFragment): rows are the same journey when their journey ids match, and
 * unchanged when the items are equal.
 */
object JourneyItemComparator : DiffUtil.ItemCallback<JourneyItem>() {
    override fun areItemsTheSame(oldItem: JourneyItem, newItem: JourneyItem): Boolean =
        oldItem.journeyDto.journeyId == newItem.journeyDto.journeyId

    override fun areContentsTheSame(oldItem: JourneyItem, newItem: JourneyItem): Boolean =
        oldItem == newItem
}
