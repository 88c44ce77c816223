/*
 * Routes three kinds of callbacks to static helpers on NudgeView.NudgeWebViewClient, with owner
 * and payload read differently for each interface. As a Function, the kind picks the helper; for
 * onSubscribe, owner is a String; for dispatch, owner is the client and payload a mapper. An
 * instance must be created with the values its interface expects, or the casts throw
 * ClassCastException.
 */
package com.cyletec.internal;

import android.webkit.WebView;

import com.cyletec.ActionResult;
import com.cyletec.CompletableObserverAdapter;
import com.cyletec.DisposableSubscriber;
import com.cyletec.RemoteDataSource;
import com.cyletec.ResultCallback8;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

public final class DelegatingCallback implements io.reactivex.rxjava3.functions.Function, CompletableObserverAdapter, ResultCallback8 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DelegatingCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object apply(Object result) {
        final int kind = this.kind;
        final Object payload = this.payload;
        final NudgeView.NudgeWebViewClient client = (NudgeView.NudgeWebViewClient) this.owner;

        // Kinds 0 and 3 pick their own helpers, and any other kind, including one never intended
        // for apply, falls through to actionFlowFor.
        switch (kind) {
            case 0:
                return NudgeView.NudgeWebViewClient.evaluateFlow(client, (WebView) payload, (String) result);
            case 3:
                return NudgeView.NudgeWebViewClient.buildRequestFor(client, (String) payload, (RemoteDataSource) result);
            default:
                return NudgeView.NudgeWebViewClient.actionFlowFor(client, (ActionResult) payload, (RemoteDataSource) result);
        }
    }

    @Override
    public void onSubscribe(DisposableSubscriber disposable) {
        NudgeView.NudgeWebViewClient.applyLoadResult((String) owner, (WebView) payload, disposable);
    }

    @Override
    public void dispatch(SingleEmitter emitter) {
        NudgeView.NudgeWebViewClient.serializeInto((NudgeView.NudgeWebViewClient) owner, (ObjectMapper) payload, emitter);
    }
}
