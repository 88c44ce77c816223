package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Stand-in written from its callers (AppTerminationsFeature, SwitchSupplier case 15): the source
 * that tells whether the app-termination data is available and emits each service interruption
 * it records.
 */
public interface AvailabilitySource {

    Flowable<Boolean> availability();

    Flowable<ServiceInterruptionRecord> serviceInterruptions();
}
