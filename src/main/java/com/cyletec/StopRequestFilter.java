/*
 * RxJava Predicate that keeps Stop items matching a StopRequest by passing the captured
 * repository, request and stop to one of two static checks on PoiRepository. The mode set at
 * construction picks the check: 0 uses matchesRequestTypeFor, and any other value, such as 1 or
 * -1, uses matchesRequest.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.place.command.StopRequest;

public final class StopRequestFilter implements Predicate {
    public final int mode;
    public final com.cyletec.internal.PoiRepository owner;
    public final StopRequest request;

    public StopRequestFilter(com.cyletec.internal.PoiRepository owner, StopRequest request, int i) {
        this.mode = i;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final boolean test(Object obj) {
        int mode = this.mode;
        StopRequest request = this.request;
        com.cyletec.internal.PoiRepository owner = this.owner;
        // Each item must be a Stop; any other type makes this cast throw ClassCastException
        // instead of returning false.
        Stop stop = (Stop) obj;
        switch (mode) {
            case 0:
                return com.cyletec.internal.PoiRepository.matchesRequestTypeFor(owner, request, stop);
            default:
                return com.cyletec.internal.PoiRepository.matchesRequest(owner, request, stop);
        }
    }
}
