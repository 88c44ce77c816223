package com.cyletec

import androidx.core.util.Pools

/**
 * The object pool behind AppServiceHub's factory-pool constructor (acquire/release): the served
 * androidx.core Pools.Pool.
 */
typealias BackingPool = Pools.Pool<Any>
