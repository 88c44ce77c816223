/*
 * Final receiver of a config broadcast that turns the parsed result into a Maybe signal: a config
 * becomes onSuccess, no config becomes onComplete, and a failure becomes onError.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.MaybeEmitter;

class CallbackConfigReceiver extends CyleTecConfigProvider.ConfigResultReceiver {
    /**
     * Must be a MaybeEmitter, since both callbacks cast it and would throw ClassCastException
     * otherwise.
     */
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
            ((MaybeEmitter) emitter).onComplete();
        } else {
            ((MaybeEmitter) emitter).onSuccess(serviceResult);
        }
    }

    @Override
    public void onConfigError(Throwable th) {
        ((MaybeEmitter) this.emitter).onError(th);
    }
}
