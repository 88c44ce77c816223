/*
 * Calls onTimeout when the owner resumes after a pause longer than the timeout. onPause records
 * the wall-clock time and onResume compares the elapsed time against the limit. For example, a 30
 * s limit becomes 30000 ms, so a pause at 1000 and a resume at 40000 gives 39000 and fires the
 * callback.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;

public final class PauseTimeoutTracker implements PauseResumeObserver{

    public final long timeoutMillis;

    public long pausedAtMillis;

    public Function0 onTimeout;


    public PauseTimeoutTracker(long timeoutSeconds) {
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds);
        // -1 means no pause has been recorded, so a resume without a prior pause does nothing.
        this.pausedAtMillis = -1;
        this.onTimeout = new IndexedCallback(15);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        pausedAtMillis = System.currentTimeMillis();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {

        if (pausedAtMillis > -1L) {
            // Math.abs turns a backward clock jump into a positive elapsed time.
            long millis = Math.abs(System.currentTimeMillis() - pausedAtMillis);

            if (timeoutMillis < millis) {
                onTimeout.invoke();
            }

        }
        pausedAtMillis = -1L;
    }

}
