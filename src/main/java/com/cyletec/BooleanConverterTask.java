/*
 * A Callable that, when run, turns a Boolean into a BatteryStateMonitor message, picking the
 * message builder by the kind given at construction.
 */
package com.cyletec;

import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.internal.MonitoringStatusManager;

import java.util.concurrent.Callable;

public final class BooleanConverterTask implements Callable {
    public final int kind;
    public final Boolean value;

    public BooleanConverterTask(int i, Boolean bool) {
        this.kind = i;
        this.value = bool;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Boolean bool = this.value;
        // Kinds 4 to 8 each pick one builder. Any other kind, such as 0 or 9, falls through to
        // deviceIdleMessage. The Boolean is passed on as is, so a null reaches the chosen method.
        switch (i) {
            case 4:
                return BatteryStateMonitor.batteryOptimizationIgnoredMessage(bool);
            case 5:
                return BatteryStateMonitor.batterySaverMessage(bool);
            case 6:
                return BatteryStateMonitor.backgroundRestrictedMessage(bool);
            case 7:
                return BatteryStateMonitor.lowPowerStandbyMessage(bool);
            case 8:
                return BatteryStateMonitor.deviceLightIdleMessage(bool);
            default:
                return BatteryStateMonitor.deviceIdleMessage(bool);
        }
    }
}
