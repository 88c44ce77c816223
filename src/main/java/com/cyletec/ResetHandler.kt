package com.cyletec

/** Stand-in written from its callers (AppServiceHub's pool form): resets an instance before it goes back to the pool. */
fun interface ResetHandler {
    fun reset(instance: Any?)
}
