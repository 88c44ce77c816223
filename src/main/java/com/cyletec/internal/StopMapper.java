/*
 * Function object shared by two mappings chosen by caseIndex, with first and second holding values
 * captured when it was built. Index 0 treats first as the Stop, second as the CheckInInput and the
 * input as a LocationState, and calls mapStateForStop.
 */
package com.cyletec.internal;

import com.cyletec.CheckInInput;
import com.cyletec.GeoFix;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.ms3;

import java.util.Map;

public final class StopMapper implements ms3 {
    public final int caseIndex;
    public final CheckInController owner;
    public final Object first;
    public final Object second;
    public final Map context;

    public StopMapper(CheckInController owner, Object first, Object second, Map context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.context = context;
    }

    @Override
    public final Object apply(Object o) {
        int caseIndex = this.caseIndex;
        Map context = this.context;
        Object second = this.second;
        Object first = this.first;
        CheckInController owner = this.owner;
        switch (caseIndex) {
            case 0:
                {
                    Stop stop = (Stop) first;
                    return CheckInController.mapStateForStop((CheckInInput) second, (CheckInController.LocationState) o, owner, stop, context);
                }
            // Every index other than 0, for example 1 or 7, lands here. first must be a GeoFix,
            // second a LocationState and the input a Stop, or a ClassCastException is thrown.
            default:
                return CheckInController.mapStopForFix((GeoFix) first, (CheckInController.LocationState) second, owner, (Stop) o, context);
        }
    }
}
