package com.zalririx.sdk.internal

/**
 * Visits the life cycle monitor; once it no longer keeps running, the monitor forgets its last
 * event.
 */
internal interface LifeCycleVisitor {
    fun visit(monitor: LifeCycleMonitor)
    fun keepRunning(): Boolean
}
