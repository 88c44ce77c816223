package com.cyletec.internal;

import android.webkit.WebView;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client, written from its
 * callers: 1 checks the script result of loading the nudge in the given view, 0 completes or fails
 * the voucher update on the captured script result.
 */
@SuppressWarnings("rawtypes")
public final class ScriptResultHandler implements Function, CompletableOnSubscribe {
    public final Object target;
    public final int kind;

    public ScriptResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 1:
                return NudgeDetailFragment.NudgeWebViewClient.accessCheckLoadResult((WebView) target, (String) value);
            default:
                throw new IllegalStateException("ScriptResultHandler kind " + this.kind + " has no function");
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (this.kind) {
            case 0:
                NudgeDetailFragment.NudgeWebViewClient.accessApplyVoucherResult((String) target, emitter);
                return;
            default:
                throw new IllegalStateException("ScriptResultHandler kind " + this.kind + " has no completable source");
        }
    }
}
