package com.cyletec

import kotlin.time.Duration

/**
 * Stand-in written from its callers (BaseBindingFragment.trackResumeDuration and the screens that
 * implement it under the name DepDestListener): a screen that is told, on resume, how long it was
 * paused and whether that time came from restored state. The screens take the call under their own
 * names; each overrides one of them and the others stay empty.
 */
interface DurationRefreshListener {

    fun reportDuration(duration: Duration, restored: Boolean) {
        refreshIfStale(duration, restored)
        onTimerTick(duration, restored)
        onTimeUpdate(duration, restored)
        onTimeChanged(duration, restored)
    }

    fun refreshIfStale(duration: Duration, restored: Boolean) {
    }

    fun onTimerTick(duration: Duration, restored: Boolean) {
    }

    fun onTimeUpdate(duration: Duration, restored: Boolean) {
    }

    fun onTimeChanged(duration: Duration, restored: Boolean) {
    }
}
