package com.cyletec

/**
 * Stand-in written from its callers: a screen that BaseBindingFragment notifies once the parent's
 * enter transition has ended or the parent has stopped (dispatchChildStopped, runWhenViewReady).
 */
interface BackPressHandler {

    fun onChildStopped() {
    }
}
