package com.cyletec;

import io.reactivex.rxjava3.core.Emitter;

/**
 * Bridges the ordered-broadcast result to a maybe: null completes empty, other results succeed and
 * errors pass through. emitter must be a DefaultMaybeEmitter.
 */
class CallbackConfigReceiver extends CyleTecConfigProvider.ConfigResultReceiver {
    final Emitter emitter;
    final CyleTecConfigProvider this$0;

    public CallbackConfigReceiver(CyleTecConfigProvider this$0, Emitter emitter) {
        this.this$0 = this$0;
        this.emitter = emitter;
    }

    @Override
    public void onConfig(ServiceResult serviceResult) {
        Emitter emitter = this.emitter;
        if (serviceResult == null) {
            ((DefaultMaybeEmitter) emitter).onComplete();
        } else {
            ((DefaultMaybeEmitter) emitter).onSuccess(serviceResult);
        }
    }

    @Override
    public void onConfigError(Throwable th) {
        ((DefaultMaybeEmitter) this.emitter).onError(th);
    }
}
