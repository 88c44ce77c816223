package io.piano.android.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Calls [onExpired] when the app comes back to the foreground after having been
 * in the background for longer than the given number of seconds.
 */
public class SessionLifecycleListener(backgroundDuration: Long) : DefaultLifecycleObserver {
    private val backgroundTimeoutMillis: Long =
        TimeUnit.SECONDS.toMillis(backgroundDuration)

    /**
     * -1 means no onStop has been recorded since the last onStart.
     */
    private var backgroundStartMillis: Long = -1

    public var onExpired: () -> Unit = {}

    override fun onStart(owner: LifecycleOwner) {
        // abs keeps the measured gap positive if the wall clock moved backwards; expiry needs
        // strictly more than the timeout.
        if (backgroundStartMillis > -1 &&
            backgroundTimeoutMillis <
            abs(System.currentTimeMillis() - backgroundStartMillis)
        ) {
            onExpired()
        }
        // Reset so a later onStart without an onStop does not fire again.
        backgroundStartMillis = -1
    }

    override fun onStop(owner: LifecycleOwner) {
        backgroundStartMillis = System.currentTimeMillis()
    }
}
