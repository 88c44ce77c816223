/*
 * Continuation for TripDataSource.loadTrip whose fields hold a trip, a fare request and context,
 * two flags and a trip id next to the resume result and label. invokeSuspend stores the result,
 * sets resumeLabel's sign bit, and calls loadTrip again with null and false arguments and this
 * object as its continuation.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripContinuation extends ContinuationImpl {
    public boolean isCached;
    public TripDto trip;
    public PolylineModel fareRequest;
    public boolean isRetry;
    public DepartureTableState fareContext;
    public String tripId;
    public Object result;
    public int resumeLabel;
    public final TripDataSource owner;

    public TripContinuation(TripDataSource tripDataSource, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = tripDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.loadTrip(null, false, false, null, null, null, this);
    }
}
