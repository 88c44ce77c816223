/*
 * Forwards a ServiceResponse, together with the stored request id, to one of two handlers chosen
 * by kind: kind 0 casts the owner to PlayServiceManager and calls its handle method, and any other
 * kind casts it to GeofenceManager and builds geofence data from the response. The owner must be
 * of the class that matches its kind, or the cast fails.
 */
package com.cyletec;

import java.util.function.Function;

public final class ServiceCallFunction implements Function {
    public final int kind;
    public final ServiceOwner owner;
    public final long requestId;

    public ServiceCallFunction(ServiceOwner owner, long requestId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final Object apply(Object result) {
        int kind = this.kind;
        long requestId = this.requestId;
        ServiceOwner owner = this.owner;
        switch (kind) {
            case 0:
                return com.cyletec.support.play_service_v20.PlayServiceManager.handle(
                        (com.cyletec.support.play_service_v20.PlayServiceManager) owner, requestId, (ServiceResponse) result);
            default:
                return GeofenceManager.lambdaToGeofenceData((GeofenceManager) owner, requestId, (ServiceResponse) result);
        }
    }
}
