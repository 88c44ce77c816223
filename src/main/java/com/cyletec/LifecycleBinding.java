/*
 * Ties a flow holder to an Android lifecycle: start registers this object as an observer, stop
 * unregisters it, and a destroy event cancels the holder with no cause. awaitReady waits through
 * LifecycleSuspend.awaitState.
 */
package com.cyletec;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class LifecycleBinding implements LifecycleCallbacks, Startable {
    public final Lifecycle lifecycle;
    public final FlowHolder holder;

    public LifecycleBinding(Lifecycle lifecycle, FlowHolder holder) {
        this.lifecycle = lifecycle;
        this.holder = holder;
    }

    @Override
    public final void stop() {
        this.lifecycle.removeObserver(this);
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.holder.cancel(null);
    }

    @Override
    public final Object awaitReady(SuspendContinuation continuation) {
        Object targetState = LifecycleSuspend.awaitState(this.lifecycle, continuation);
        // Passing the suspension marker through tells the caller the coroutine is parked; any
        // other result is replaced by Unit.
        if (targetState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return targetState;
        }
        return Unit.INSTANCE;
    }
}
