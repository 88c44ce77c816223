/*
 * Binds one Location to an opcode and acts either as a mapping function or as a predicate. Both
 * pass the stored location and the incoming value to a static helper. apply uses opcodes 0, 2 and
 * 3, and test uses 1. The caller must pick the role that matches the opcode, because the casts
 * assume it.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.location.Location;

import com.cyletec.internal.CheckInController;

import java.time.Duration;
import java.util.List;

public final class LocationOperator implements ValueTransform, Predicate {
    public final Location location;
    public final int opcode;

    public LocationOperator(Location location, int i) {
        opcode = i;
        this.location = location;
    }

    @Override
    public Object apply(Object obj) {
        // Opcode 0 expects a LocationConfig, 2 a Duration and 3 a List. Any other opcode treats
        // the value as a Throwable.
        switch (opcode) {
            case 0:
                return CheckInController.applyConfig(location, (LocationConfig) obj);
            case 2:
                return CheckInController.adjustLocation(location, (Duration) obj);
            case 3:
                return CheckInController.mergeLocations(location, (List) obj);
            default:
                return CheckInController.unknownLocationError(location, (Throwable) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Opcode 1 expects a Duration. Every other opcode casts the value to GeofenceRegion.
        switch (opcode) {
            case 1:
                return CheckInController.isWithinDuration(location, (Duration) obj);
            default:
                return GeofenceMonitor.isDwellTimeElapsed2(location, (GeofenceRegion) obj);
        }
    }
}
