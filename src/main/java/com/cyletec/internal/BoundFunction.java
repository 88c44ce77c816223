package com.cyletec.internal;

import android.webkit.WebView;

import com.cyletec.NudgeService;
import com.cyletec.QrCodePayload;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client (two captured
 * values), written from its callers: each kind calls the client's static entry point for that step.
 * Kind 3 (redeeming with a store id) shows no body and is not handled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BoundFunction implements Function, CompletableOnSubscribe, SingleOnSubscribe {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return NudgeDetailFragment.NudgeWebViewClient.accessLoadNudgeHtmlView(
                        (NudgeDetailFragment.NudgeWebViewClient) first, (WebView) second, (String) value);
            case 4:
                return NudgeDetailFragment.NudgeWebViewClient.accessRedeemCode(
                        (NudgeDetailFragment.NudgeWebViewClient) first, (QrCodePayload) second, (NudgeService) value);
            default:
                throw new IllegalStateException("BoundFunction kind " + this.kind + " has no function");
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (this.kind) {
            case 1:
                NudgeDetailFragment.NudgeWebViewClient.accessApplyLoadResult((String) first, (WebView) second, emitter);
                return;
            default:
                throw new IllegalStateException("BoundFunction kind " + this.kind + " has no completable source");
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 2:
                NudgeDetailFragment.NudgeWebViewClient.accessSerializeNudge(
                        (NudgeDetailFragment.NudgeWebViewClient) first, (ObjectMapper) second, emitter);
                return;
            default:
                throw new IllegalStateException("BoundFunction kind " + this.kind + " has no single source");
        }
    }
}
