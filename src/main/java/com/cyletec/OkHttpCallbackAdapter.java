package com.cyletec;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Bridges the OkHttp callbacks and ErrorCallback onto one continuation; each callback method
 * resumes it once.
 */
public final class OkHttpCallbackAdapter implements Callback, ErrorCallback {
    public final Continuation continuation;

    public OkHttpCallbackAdapter(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override // com.cyletec.ErrorCallback
    public void onError(Throwable t) {
        t.getClass();
        t.getMessage();
        // An error resumes with false, not a failure result, so callers see a plain negative
        // outcome.
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        // Network failures resume with a wrapped failure, unlike onError above.
        this.continuation.resumeWith(ResultKt.createFailure(iOException));
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The continuation is the cancellable one of the awaiting call; a response that arrives
        // after cancellation is closed (kotlinx resume with an onCancellation handler).
        ((kotlinx.coroutines.CancellableContinuation) this.continuation).resume(response, cause -> {
            response.close();
            return kotlin.Unit.INSTANCE;
        });
    }
}
