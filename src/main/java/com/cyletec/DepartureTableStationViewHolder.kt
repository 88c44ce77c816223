package com.cyletec

import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

/**
 * Written from its caller (MultiTypeAdapter kind 4, the departure-table module list): the row of
 * one station table. [binding] holds the card (root, a RoundFrameLayout), the row fields (first)
 * and the swipe background (second); [listener] gets the row's taps; [cornerRadius] is the card's
 * radius as inflated, which the adapter applies to the rounded ends of the first and last row.
 */
class DepartureTableStationViewHolder(
    @JvmField val binding: ItemViewBinding,
    @JvmField val listener: DepartureTableListener,
) : RecyclerView.ViewHolder(binding.root) {

    // Radii run x/y per corner from the top left clockwise; the first is the top left x.
    @JvmField
    val cornerRadius: Float = (binding.root as RoundFrameLayout).radii?.firstOrNull() ?: 0.0f
}
