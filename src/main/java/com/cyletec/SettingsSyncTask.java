/*
 * Collects the view-state flow into a LocationChangeFilter built around the given callback and
 * this task's settings, source, holder and count.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SettingsSyncTask implements SuspendingConsumer {
    public final ViewStateFlowFactory flowFactory;
    public final FeatureSettings settings;
    public final LocationPriority source;
    public final IntHolder2 holder;
    public final int count;

    public SettingsSyncTask(ViewStateFlowFactory flowFactory, FeatureSettings settings, LocationPriority source, IntHolder2 holder, int count) {
        this.flowFactory = flowFactory;
        this.settings = settings;
        this.source = source;
        this.holder = holder;
        this.count = count;
    }

    @Override
    public final Object accept(SuspendCallback callback, Continuation continuation) {
        Object result = this.flowFactory.collect(new LocationChangeFilter(callback, this.settings, this.source, this.holder, this.count), continuation);
        // A suspended collection passes COROUTINE_SUSPENDED up so the caller suspends too. Any
        // finished result is replaced with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
