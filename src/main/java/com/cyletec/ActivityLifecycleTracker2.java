/*
 * Counts activity starts and exposes its lifecycle registry as this object's lifecycle. When the
 * started count goes from zero to one, the very first time dispatches ON_RESUME to the registry.
 * Every later time instead removes the pending delayed-pause callback from the handler, so the
 * registry is not moved to ON_RESUME again.
 */
package com.cyletec;

import android.os.Handler;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleTracker2 implements LifecycleOwner {
    public static final ActivityLifecycleTracker2 INSTANCE = new ActivityLifecycleTracker2();
    public Handler handler;
    public int createdCount;
    public int startedCount;
    public final LifecycleRegistry registry = new LifecycleRegistry(this, true);
    public final DelayedPauseTask delayedPauseTask = new DelayedPauseTask(this, 5);
    public final TicketActionHandler initTask = new TicketActionHandler(this, 25);
    public boolean firstResume = true;
    public boolean isPaused = true;

    public final void onActivityStarted() {
        int i = this.startedCount + 1;
        this.startedCount = i;
        // Only the step from zero to one started activities counts, so starting a second activity
        // while one is already started changes nothing but the counter.
        if (i == 1) {
            if (!this.firstResume) {
                Handler handler = this.handler;
                // The handler must be assigned before any start after the first one, or this call
                // throws a NullPointerException.
                handler.getClass();
                handler.removeCallbacks(this.delayedPauseTask);
                return;
            }
            this.registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            this.firstResume = false;
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
