package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxBlockDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxTripDto
import kotlinx.coroutines.flow.FlowCollector
/**
 * The indexes of TileOwner that no file of the tree builds (all but 0, 4 and 11), moved out of it as
 * they stand; this file stays out of the build.
 */
class TileOwnerLibrary(@JvmField val delegate: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(caseIndex) {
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
