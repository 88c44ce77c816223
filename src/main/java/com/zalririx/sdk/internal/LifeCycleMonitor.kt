package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.domains.events.LifeCycleEvent
import com.zalririx.sdk.internal.domains.events.LifeCycleEvent.LifeCycleState

/**
 * Follows whether the app is in the foreground and tells its listeners of each change.
 */
internal interface LifeCycleMonitor {
    val type: EventType
    val isInForeground: Boolean

    fun accept(visitor: LifeCycleVisitor)
    fun register(listener: LifeCycleListener)
    fun unregister(listener: LifeCycleListener)
    fun publishState(state: LifeCycleState)
    fun publishEvent(event: LifeCycleEvent)
    fun dispose()
}
