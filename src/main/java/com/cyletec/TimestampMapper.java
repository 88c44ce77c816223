/*
 * ValueTransform bound to a BatteryStateMonitor: kind 0 takes an Instant and returns
 * flowForInstantOf's result, any other kind takes a Boolean and returns refreshWhenChangedOf's
 * result. Input of the wrong type throws ClassCastException.
 */
package com.cyletec;

import java.time.Instant;

public final class TimestampMapper implements ValueTransform {
    public final int kind;
    public final BatteryStateMonitor owner;

    public TimestampMapper(BatteryStateMonitor batteryStateMonitor, int i) {
        this.kind = i;
        this.owner = batteryStateMonitor;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        BatteryStateMonitor batteryStateMonitor = this.owner;
        switch (i) {
            case 0:
                return BatteryStateMonitor.flowForInstantOf(batteryStateMonitor, (Instant) obj);
            default:
                return BatteryStateMonitor.refreshWhenChangedOf(batteryStateMonitor, (Boolean) obj);
        }
    }
}
