/*
 * Wraps a downstream collector and, for each value, applies the conversion picked by caseIndex
 * before emitting it. Case 0 tests whether a number is positive, case 4 tests for null, and case
 * 11 flattens infobox blocks inside departure-table states. Any other index throws on the first
 * emit.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxBlockDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxTripDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that transforms each value as selected by [caseIndex] and forwards the result to [delegate].
 * The indexes that no file of the tree builds stand in TileOwnerLibrary, out of the build.
 */
class TileOwner(@JvmField val delegate: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(caseIndex) {
0 -> {
 // Converts to Int first, so 3 gives true, while 0, -2 or 0.5 (truncated to 0) give false.
 delegate.emit((value as Number).toInt() > 0)
}
4 -> {
 delegate.emit((value as Int?) == null)
}
11 -> {
 val state = value as DepartureTableState
 delegate.emit(when (state) {
is SilentLoading -> {
 // Per block, the message comes first when it has text, then one item per trip in order.
 val items = buildList<IdentifiableHolder> {
  for (block in state.data as List<InfoboxBlockDto>) {
   val title = block.message
   if (StringChecks.hasText(title)) {
    add(InfoboxTextItem(title))
   }
   val trips: Iterable<InfoboxTripDto>? = block.positions
   if (trips != null) {
    for (trip in trips) {
     add(trip.toInfoboxTrip())
    }
   }
  }
 }
 SilentLoading(items)
}
is CachedOutcome -> {
 val items = buildList<IdentifiableHolder> {
  for (block in state.data as List<InfoboxBlockDto>) {
   val title = block.message
   if (StringChecks.hasText(title)) {
    add(InfoboxTextItem(title))
   }
   val trips: Iterable<InfoboxTripDto>? = block.positions
   if (trips != null) {
    for (trip in trips) {
     add(trip.toInfoboxTrip())
    }
   }
  }
 }
 CachedOutcome(items)
}
is ErrorResult,
is DepartureTableLoading -> {
 // Error and loading states carry no blocks and pass through unchanged.
 state
}
 })
}
else -> throw IllegalArgumentException(caseIndex.toString())
}
    }
}
