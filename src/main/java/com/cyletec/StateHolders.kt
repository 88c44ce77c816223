package com.cyletec

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in written from its caller (SwissPassHeaderView): builds an untyped mutable state flow
 * holding the given first value (kotlinx MutableStateFlow(value)).
 */
object StateHolders {
    @JvmStatic
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
