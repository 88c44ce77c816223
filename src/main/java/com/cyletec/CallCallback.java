package com.cyletec;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Behaviour depends on `kind`, chosen in `invoke`. The (Call, Continuation2) constructor always
 * uses kind 0, which is the one `onFailure` and `onResponse` serve.
 */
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
            case 0: {
                // Any exception from cancel is swallowed, so the cancellation handler always
                // returns Unit.
                try {
                    ((Call)this.target).cancel();
                }
                catch (Throwable t) {}
                return Unit.INSTANCE;
            }
            case 1: {
                final LongBitSet set = (LongBitSet)o;
                long id;
                synchronized (TaskRegistry2.LOCK) {
                    // The id is taken under TaskRegistry2.LOCK, so concurrent callers never
                    // receive the same id.
                    id = TaskRegistry2.nextId++;
                }
                return new TaskNode(id, set, (Function1)this.target, (Invokable)this.continuation);
            }
            case 2: {
                final CacheEditor cacheEditor = (CacheEditor)this.target;
                final Object lock = cacheEditor.lock;
                final Continuation continuation = (Continuation)this.continuation;
                synchronized (lock) {
                    ((ArrayList)cacheEditor.pending).remove(continuation);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Element2 element2 = (Element2)o;
                ((AdErrorFactory)this.target).handle((Element2)this.continuation, element2);
                return Unit.INSTANCE;
            }
            // Used for every kind other than 0 to 3. A stop request first stops the worker with
            // its reason. The future is then cancelled without interrupting.
            default: {
                final Throwable t2 = (Throwable)o;
                if (t2 instanceof StopRequestException) {
                    ((StoppableWorker)this.target).stop(((StopRequestException)t2).reason);
                }
                ((CallbackFuture)this.continuation).cancel(false);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onFailure(final Call call, final IOException ex) {
        // A failure on a call that was already cancelled does not resume the continuation with its
        // exception.
        if (!call.isCanceled()) {
            ((Continuation)this.continuation).resumeWith(new FailureResult(ex));
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        ((Continuation)this.continuation).resumeWith(response);
    }
}
