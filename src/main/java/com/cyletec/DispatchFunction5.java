package com.cyletec;

import android.content.Intent;
import android.os.BatteryManager;
import io.reactivex.rxjava3.functions.Consumer;

public final class DispatchFunction5 implements io.reactivex.rxjava3.functions.Function {

    public final BatteryStateSource source;

    public final int id;

    public DispatchFunction5(BatteryStateSource batteryStateSource, int i) {
        this.id = i;
        this.source = batteryStateSource;
    }

    // The id selects which handler of the source receives the argument
    @Override // com.cyletec.Consumer2
    public final Object apply(Object obj) {
        int i = this.id;
        BatteryStateSource batteryStateSource = this.source;
        switch (i) {
            case 0:
                return BatteryStateSource.mapLevel(batteryStateSource, (Integer) obj);
            case 1:
                return BatteryStateSource.mapStatus(batteryStateSource, (Integer) obj);
            case 2:
                return BatteryStateSource.readFromManager(batteryStateSource, (BatteryManager) obj);
            // Every id other than 0, 1 and 2 lands here. The argument must match the type each
            // case casts to, or a ClassCastException is thrown.
            default:
                return BatteryStateSource.readFromIntent(batteryStateSource, (Intent) obj);
        }
    }
}
