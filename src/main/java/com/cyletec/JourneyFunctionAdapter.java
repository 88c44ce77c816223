/*
 * Adapts check-in calls to the Transform and ValueTransform interfaces. apply casts its argument
 * to CheckInInfo, and call casts its five arguments; each then forwards them, with the held
 * CloudSync, to a CheckInManager2 static method, and a wrong argument type throws
 * ClassCastException.
 */
package com.cyletec;

import com.cyletec.internal.LocationSettings;

public final class JourneyFunctionAdapter implements Transform, ValueTransform {
    public final CloudSync cloudSync;

    public JourneyFunctionAdapter(CloudSync cloudSync) {
        this.cloudSync = cloudSync;
    }

    @Override
    public Object apply(Object obj) {
        return CheckInManager2.loadCheckIn(this.cloudSync, (CheckInInfo) obj);
    }

    @Override
    public Object call(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return CheckInManager2.editCheckInState(this.cloudSync, (CheckInSnapshot) obj, (LocationSettings) obj2, (PermissionStatus) obj3, (VehicleInfo) obj4, (BatteryConfig) obj5);
    }
}
