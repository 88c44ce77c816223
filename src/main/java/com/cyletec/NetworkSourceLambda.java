package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller NetworkStateSource: the source's network-event subscriber
 * (Flowable.create) and its network-info lookup for a scan state (FlatMappedMaybe), handed to the
 * source's static entry points.
 */
@SuppressWarnings({"rawtypes"})
public final class NetworkSourceLambda implements FlowableOnSubscribe, Function {

    public final NetworkStateSource source;

    public NetworkSourceLambda(NetworkStateSource source) {
        this.source = source;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        NetworkStateSource.startNetworkUpdates(this.source, emitter);
    }

    @Override
    public final Object apply(Object state) {
        return NetworkStateSource.loadNetworkInfo(this.source, (ScanState) state);
    }
}
