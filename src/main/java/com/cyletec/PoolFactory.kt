package com.cyletec

/** Stand-in written from its callers (AppServiceHub's pool form): makes a new instance when the pool is empty. */
fun interface PoolFactory {
    fun create(): Any?
}
