package com.cyletec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import ch.sbb.mobile.android.vnext.common.views.cockpit.ClockView
import java.time.LocalTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in written from its caller (ClockView): one clock tick of the periodic job; sets the hands
 * to the current time once the owner is at least started.
 */
fun ClockTickTask(
    owner: LifecycleOwner,
    view: ClockView,
    completion: Continuation<*>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    owner.withStateAtLeast(Lifecycle.State.STARTED) {
        view.setTime(LocalTime.now())
    }
}
