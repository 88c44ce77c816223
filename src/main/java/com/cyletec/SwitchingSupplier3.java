/*
 * Supplies a value from source according to kind: 1 asks ActivityTracker for the resumed activity,
 * 2 asks PedometerService for its current sample.
 */
package com.cyletec;

import com.cyletec.internal.DatabaseModule;
import io.reactivex.rxjava3.functions.Supplier;

public final class SwitchingSupplier3 implements Supplier {
    public final int kind;
    public final Object source;

    public SwitchingSupplier3(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return ActivityTracker.resumedActivity((ActivityTracker) this.source);
            case 2:
                return PedometerService.currentSample((PedometerService) this.source);
            // The default branch covers every kind other than 1 and 2, including 0, so any such
            // source that is not a DatabaseModule throws ClassCastException.
            default:
                return DatabaseModule.clearAllOf((DatabaseModule) this.source);
        }
    }
}
