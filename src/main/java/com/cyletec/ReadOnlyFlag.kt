package com.cyletec

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/*
 * Read-only view of a MutableFlag: a Flow over the flag's shared flow,
 * or over its event channel.
 */
class ReadOnlyFlag(private val source: Flow<Any?>) : Flow<Any?> by source {

    constructor(channel: ReceiveChannel<Any?>) : this(channel.receiveAsFlow())
}
