package com.cyletec

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow that keeps the flow it reads from as source.
 */
class ReadOnlyStateFlow<T>(@JvmField val source: StateFlow<T>) : StateFlow<T> by source
