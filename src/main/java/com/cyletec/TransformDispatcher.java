/*
 * One ms3 function that covers five operations. classId selects which static helper apply calls,
 * passing receiver and argument cast to that case's types together with the applied value. Cases 0
 * to 3 match exactly, and every other classId falls to the region mapping.
 */
package com.cyletec;

import java.io.File;
import java.time.Instant;

import com.cyletec.internal.DatabaseModule;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.TokenStorage;

public final class TransformDispatcher implements ms3 {

    public final int classId;

    public final Object receiver;

    public final Object argument;

    public TransformDispatcher(int classId, Object receiver, Object argument) {
        this.classId = classId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        // The casts must match the classId. For example, classId 3 needs two Files and a String
        // value, and mismatched types throw ClassCastException.
        switch (this.classId) {
            case 0:
                TripTransfer tripTransfer = (TripTransfer) obj;
                return SessionManager.checkOutLocationDelegate((SessionManager) this.receiver, (TimedEvent) this.argument, tripTransfer);
            case 1:
                return SensorStateHelper.updateSensorState((SensorStateHelper) this.receiver, (SensorEventSource2) this.argument, (Boolean) obj);
            case 2:
                return TokenStorage.mergeState((TokenStorage) this.receiver, (GraphProvider) this.argument, (Instant) obj);
            case 3:
                return DatabaseModule.runCleartextMigration((File) this.receiver, (File) this.argument, (String) obj);
            default:
                return RegionEventMapper.mapRegion((RegionEventMapper) this.receiver, (StationaryRegionEvent) this.argument, (TimedCircularRegion) obj);
        }
    }
}
