package com.cyletec

/**
 * Stand-in written from its callers: a screen that BaseBindingFragment notifies once the parent's
 * enter transition has ended or the parent has stopped (dispatchChildStopped, runWhenViewReady).
 */
interface BackPressHandler {

    fun onChildStopped() {
    }

    /** The screen became the visible one: its view is ready after the parent's enter transition (runWhenViewReady). */
    fun onActivated() {
    }

    /** The screen stopped being the visible one: its parent stopped (dispatchChildStopped). */
    fun onDeactivated() {
    }
}
