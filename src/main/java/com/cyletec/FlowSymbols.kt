package com.cyletec

/**
 * Sentinels of the flow helpers: [none] marks "no element received", since null is a legal element.
 */
object FlowSymbols {
    @JvmField
    val none: Any = Any()
}
