/*
 * Serves as both a value transform and an RxJava predicate, sending each call by the integer kind
 * to a static helper on NudgeWebView.NudgeWebViewClient and casting the argument to the type that
 * helper takes.
 */
package com.cyletec.internal;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.CaptureRecord;
import com.cyletec.ScanResult;
import com.cyletec.ValueTransform;

public final class FunctionAdapter implements ValueTransform, Predicate {

    public final int kind;

    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        // Kind 2, and any kind other than 0, 1 or 3, falls through to scanQrPromise with a String
        // cast. An item of the wrong type throws ClassCastException.
        switch (kind) {
            case 0: return NudgeWebView.NudgeWebViewClient.createNudgeApi((CaptureRecord) item);
            case 1: return NudgeWebView.NudgeWebViewClient.parseAction((String) item);
            case 3: return NudgeWebView.NudgeWebViewClient.toStatusMaybe((ScanResult) item);
            default: return NudgeWebView.NudgeWebViewClient.scanQrPromise((String) item);
        }
    }

    @Override
    public boolean test(Object item) {
        // Only kind 2 checks for an invalid code; every other kind treats the item as a Throwable.
        switch (kind) {
            case 2: return NudgeWebView.NudgeWebViewClient.isInvalidCode((ScanResult) item);
            default: return NudgeWebView.NudgeWebViewClient.isIgnorable((Throwable) item);
        }
    }
}
