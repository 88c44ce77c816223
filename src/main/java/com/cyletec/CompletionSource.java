package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Stand-in written from its implementer (DispatchAdapter2): the body of a Completable, run with the
 * emitter it completes or fails.
 */
public interface CompletionSource {
    void onFailure(CompletableEmitter emitter);
}
