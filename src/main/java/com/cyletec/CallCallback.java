/*
 * Bridges an OkHttp asynchronous call to a Kotlin continuation: a response resumes it with the
 * Response, a failure resumes it with a FailureResult, and invoking the object as a function
 * cancels the call.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CallCallback implements Callback, Function1
{
    public final int kind;
    public final Object target;
    public final Object continuation;

    public CallCallback(final int kind, final Object target, final Object continuation) {
        this.kind = kind;
        this.target = target;
        this.continuation = continuation;
    }

    public CallCallback(final Call call, final Continuation continuation) {
        this.kind = 0;
        this.target = call;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default:
            case 0: {
                // Errors from cancel are swallowed, and every kind returns Unit, so the object can
                // serve as a cancellation handler.
                try {
                    ((Call)this.target).cancel();
                }
                catch (Throwable t) {}
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onFailure(final Call call, final IOException ex) {
        // Failures on a cancelled call are dropped, so cancelling through invoke does not resume
        // the continuation with an error.
        if (!call.isCanceled()) {
            ((Continuation)this.continuation).resumeWith(new FailureResult(ex));
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        ((Continuation)this.continuation).resumeWith(response);
    }
}
