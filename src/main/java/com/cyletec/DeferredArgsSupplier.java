/*
 * Defers a call until get() runs, capturing three arguments and a selector id at construction.
 * get() casts the captured objects to the types its case needs and returns that call's result: id
 * 16 builds a scheduled geofence transition from a region, an event and a handler, and id 17
 * merges two lists into a step-count repository. Any other id throws IllegalArgumentException
 * whose message is the id.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.location.Location;

import com.cyletec.internal.AuthManager;
import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.SessionRepository;
import com.cyletec.internal.UploadManager;
import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.VibeJourney;

import java.time.Duration;
import java.time.Instant;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;

// Each classId forwards the three captured arguments to a different call.
public final class DeferredArgsSupplier implements Supplier {

    public final Object first;
    public final Object second;

    public final Object third;

    public final int classId;

    public DeferredArgsSupplier(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override  // com.cyletec.Supplier2
    public final Object get() {
        // The constructor checks nothing, so argument types that don't match the id only show up
        // here, as a ClassCastException.
        switch (this.classId) {
            case 16: {
                GeofenceTransitionHandler handler = (GeofenceTransitionHandler) this.first;
                // The handler is stored first but passed last, after the region and the event.
                return GeofenceTransitionHandler.buildScheduledTransitionFor((GeofenceRegion) this.second, (GeofenceEvent) this.third, handler);
            }
            case 17:
                return StepCountRepository.mergeRecordsOf((StepCountRepository) this.first, (List) this.second, (List) this.third);
            default:
                throw new IllegalArgumentException(String.valueOf(this.classId));
        }
    }
}
