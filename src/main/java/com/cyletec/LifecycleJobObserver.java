/*
 * Cancels a coroutine Job once its lifecycle reaches the destroyed state, and stops observing at
 * that point. The constructor cancels at once if the lifecycle is already destroyed; otherwise
 * cancellation waits for a state change reported to onStateChanged.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import kotlinx.coroutines.Job;

public final class LifecycleJobObserver extends LifecycleBoundScope implements LifecycleEventObserver {
    public final Job job;
    public final Lifecycle lifecycle;

    public LifecycleJobObserver(Lifecycle lifecycle, Job job) {
        job.getClass();
        this.lifecycle = lifecycle;
        this.job = job;
        // Cancel immediately when created for an already destroyed lifecycle.
        if (((LifecycleRegistry) lifecycle).currentState == State.DESTROYED) {
            CoroutineActiveCheck.cancel(job, null);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle lifecycle = this.lifecycle;
        // The state is read from the registry on each event, not from the event itself; the
        // observer is removed before cancelling, so it is not called again.
        if (((LifecycleRegistry) lifecycle).currentState.compareTo(State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            CoroutineActiveCheck.cancel(this.job, null);
        }
    }

    @Override
    public final Job getJob() {
        return this.job;
    }
}
