package com.cyletec;

import com.cyletec.internal.PinnedCallFactory;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its callers (new RegisterReceiverAction(target, kind)): one no-argument action
 * per kind, each through its target's static entry point: 2 PinnedCallFactory refresh, 12
 * BatteryStateMonitor state refresh, 15 StepCountRepository cache reset (doFinally), 18 the cancel of
 * SensorEventSource2's pending flush observer, 22 CommunityRepository cache reset (doFinally), 6
 * BeaconVisitsStore's empty-visits emission.
 */
public final class RegisterReceiverAction implements Action, Runnable2 {

    public final Object target;
    public final int kind;

    public RegisterReceiverAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                BatteryStateMonitor.refreshStates((BatteryStateMonitor) target);
                return;
            case 15:
                StepCountRepository.clearCacheOf((StepCountRepository) target);
                return;
            case 18:
                ((Disposable) target).dispose();
                return;
            case 22:
                CommunityRepository.clearCache((CommunityRepository) target);
                return;
            default:
                BeaconVisitsStore.callEmitEmptyVisits((BeaconVisitsStore) target);
        }
    }
}
