package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxBlockDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxTripDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that transforms each value as selected by [caseIndex] and forwards the result to [delegate].
 */
class TileOwner(@JvmField val delegate: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each branch casts value to the type expected for that index, so a value of another type
        // throws ClassCastException.
        when(caseIndex) {
0 -> {
 // Zero and negative numbers give false.
 delegate.emit((value as Number).toInt() > 0)
}
2 -> {
 delegate.emit((value as Number).toInt() != 0)
}
3 -> {
 delegate.emit((value as Boolean) == false)
}
6 -> {
 delegate.emit((value as Boolean) == false)
}
1 -> {
 // Emits null when the flag is false.
 delegate.emit(if (value as Boolean) StringResourceIds3.label_international_travelcard_invalid_input else null)
}
4 -> {
 delegate.emit((value as Int?) == null)
}
5 -> {
 val holder = (value as DepartureTableState).dataOrNull() as ResultHolder2?
 val content = holder?.content
 // A missing holder or content emits nothing rather than null.
 if (content != null) {
  delegate.emit(content)
 }
}
7 -> {
 delegate.emit((value as RefundReasonDto?) != null)
}
8 -> {
 delegate.emit((value as RefundReasonDto?)?.refundAccordingToTariff ?: false)
}
9 -> {
 delegate.emit((value as CharSequence).toString())
}
10 -> {
 val info = value as EasyRideCheckInInfo?
 delegate.emit(info?.checkInTime?.let { checkInTime ->
  EasyRideTicketItem(info.multipleTickets, checkInTime)
 })
}
11 -> {
 val state = value as DepartureTableState
 // Blocks keep their order, and each adds its title item when the title has text, then its trips.
 // Errors and loading states pass through unchanged.
 delegate.emit(when (state) {
is SilentLoading -> {
 val items = buildList<InfoboxItem> {
  for (block in state.data as List<InfoboxBlockDto>) {
   val title = block.title
   if (StringChecks.hasText(title)) {
    add(InfoboxTitleItem(title))
   }
   val trips: Iterable<InfoboxTripDto>? = block.trips
   if (trips != null) {
    for (trip in trips) {
     add(trip.toInfoboxItem())
    }
   }
  }
 }
 SilentLoading(items)
}
is CachedOutcome -> {
 val items = buildList<InfoboxItem> {
  for (block in state.data as List<InfoboxBlockDto>) {
   val title = block.title
   if (StringChecks.hasText(title)) {
    add(InfoboxTitleItem(title))
   }
   val trips: Iterable<InfoboxTripDto>? = block.trips
   if (trips != null) {
    for (trip in trips) {
     add(trip.toInfoboxItem())
    }
   }
  }
 }
 CachedOutcome(items)
}
is ErrorResult,
is DepartureTableLoading -> {
 state
}
 })
}
12 -> {
 (value as DepartureTableState).dataOrNull()?.let { delegate.emit(it) }
}
else -> {
 // Every other index lands here, and empty lists are dropped.
 if ((value as List<*>).isNotEmpty()) {
  delegate.emit(value)
 }
}
}
    }
}
