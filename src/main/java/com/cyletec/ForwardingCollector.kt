package com.cyletec

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each collected value to the flow of [host]. Mode 1 wraps the value in a
 * [NullWrapper]; any other mode besides 0 replaces null with a sentinel value.
 */
class ForwardingCollector(private val host: RenewalDataHolder, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        when (mode) {
            // Mode 0 forwards null unchanged. Mode 1 never emits a bare null, and other modes emit
            // the sentinel instead.
            0 -> host.flow.emit(value)
            1 -> host.flow.emit(NullWrapper(value))
            else -> host.flow.emit(value ?: SwissPassRecordMapper.NULL_VALUE)
        }
}
