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
 * The library half of CallCallback (its kinds 1 to 3 and the default branch: a kotlinx-style task-node
 * factory, a cache-editor waiter removal, an ads error handler and the work-runtime stop-request
 * cancellation), moved out of it as it stands; nothing in the app builds these kinds, so this file stays
 * out of the build.
 */
final class CallCallbackLibrary implements Function1
{
    public final int kind;
    public final Object target;
    public final Object continuation;

    public CallCallbackLibrary(final int kind, final Object target, final Object continuation) {
        this.kind = kind;
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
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
}
