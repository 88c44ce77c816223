package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope of the application process: work launched here is not tied to a screen and is
 * not cancelled when one goes away.
 */
object AppScope : CoroutineScope {

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val instance: CoroutineScope
        get() = this

    val global: CoroutineScope
        get() = this
}
