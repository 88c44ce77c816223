/*
 * Constraint monitor for network requirements. It reports whether a work spec asks for network at
 * all, and it builds a callback flow whose body receives both the constraints and this monitor.
 */
package com.cyletec;
import kotlinx.coroutines.channels.BufferOverflow;

import android.net.ConnectivityManager;

import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ConnectivityConstraint implements ConstraintMonitor {
    public final ConnectivityManager connectivityManager;

    public ConnectivityConstraint(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override // com.cyletec.ConstraintMonitor
    public final boolean isConditionMet(WorkSpec workSpec) {
        // True when an explicit network request is set or the required network type is anything
        // but NOT_REQUIRED. For example, no request with NOT_REQUIRED gives false, and no request
        // with any other type gives true.
        return workSpec.constraints.getRequiredNetworkRequest() != null || workSpec.constraints.requiredNetworkType != OfferStatus.NOT_REQUIRED;
    }

    @Override // com.cyletec.ConstraintMonitor
    public final CallbackFlowBuilder observeConstraint(Constraints constraints) {
        Objects.requireNonNull(constraints);
        return new CallbackFlowBuilder(new MultiBodySuspendLambda(constraints, this, null, 15), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }
}
