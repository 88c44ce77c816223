package com.cyletec;

import android.content.Intent;
import android.os.BatteryManager;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of DispatchFunction5).
 */
final class DispatchFunction5Library implements io.reactivex.rxjava3.functions.Function {
    public final BatteryStateSource source;
    public final int id;

    public final Object apply(Object obj) {
        int i = this.id;
        BatteryStateSource batteryStateSource = this.source;
        switch (i) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                return BatteryStateSource.mapLevel(batteryStateSource, (Integer) obj);
            case 1:
                return BatteryStateSource.mapStatus(batteryStateSource, (Integer) obj);
            case 2:
                return BatteryStateSource.readFromManager(batteryStateSource, (BatteryManager) obj);
            // Every id other than 0, 1 and 2 lands here. The argument must match the type each
            // case casts to, or a ClassCastException is thrown.
            default:
                throw new IllegalArgumentException("kind " + i);
        }
    }
}
