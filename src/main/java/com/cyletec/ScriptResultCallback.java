package com.cyletec;

import android.webkit.ValueCallback;

import com.cyletec.internal.NudgeDetailFragment;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment, written from its callers: receives a
 * web view script result; 0 emits it to the captured MaybeEmitter, 1 completes the captured
 * CompletableEmitter on it.
 */
@SuppressWarnings("rawtypes")
public final class ScriptResultCallback implements ValueCallback<String> {
    public final Object emitter;
    public final int kind;

    public ScriptResultCallback(Object emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String result) {
        switch (this.kind) {
            case 0:
                NudgeDetailFragment.accessEmitResult((MaybeEmitter) emitter, result);
                return;
            case 1:
                NudgeDetailFragment.accessCompleteOnResult((CompletableEmitter) emitter, result);
                return;
            default:
                throw new IllegalStateException("ScriptResultCallback kind " + this.kind + " has no callback");
        }
    }
}
