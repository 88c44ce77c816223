/*
 * Adapts a NetworkStateSource to two roles: as a ValueTransform it maps a ScanState to the
 * source's network status flow, and as a Flowable subscribe callback it starts the source's
 * default observation on the emitter.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;

public final class FunctionAdapter3 implements io.reactivex.rxjava3.core.FlowableOnSubscribe, ValueTransform {

    public final NetworkStateSource source;

    public FunctionAdapter3(NetworkStateSource networkStateSource) {
        this.source = networkStateSource;
    }

    @Override
    public Object apply(Object obj) {
        return NetworkStateSource.networkStatusFlow(this.source, (ScanState) obj);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        NetworkStateSource.startDefaultObservation(this.source, emitter);
    }
}
