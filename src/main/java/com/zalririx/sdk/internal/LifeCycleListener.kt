package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.domains.events.LifeCycleEvent

/**
 * Told of each change of the app's life cycle.
 */
internal interface LifeCycleListener {
    fun onLifeCycleEvent(event: LifeCycleEvent)
}
