package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Stand-in: the emitter a RangingCallback receives; BeaconRangingEvents.subscribeRanging takes it as
 * the completable emitter of the ranging stream.
 */
public interface RangingObserver extends CompletableEmitter {
}
