/*
 * Resumes a continuation while the thread elements of its coroutine context are installed on the
 * current thread, then puts back the previous state. If the continuation's interceptor is not a
 * CoroutineDispatcher, the constructor installs and removes the elements once and saves the
 * context with the returned state as a thread-local pair. p and r0 first restore from that pair.
 * needsContextRestore tells p whether restoring is still its job, and it clears the pair in either
 * case.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadContextCoroutine extends am8 {
    /**
     * Volatile, so a flag set in the constructor is seen on whichever thread later resumes.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocalContext = new ThreadLocal();

    public ThreadContextCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context.Q(ContextElement.IDENTITY) == null ? context.g(ContextElement.IDENTITY) : context);
        // Only continuations without a CoroutineDispatcher get the saved pair; for the others,
        // restoreThreadLocalContext does nothing.
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            Object obj = ArrayAndCryptoUtils.swapThreadElement(context, null);
            ArrayAndCryptoUtils.restoreThreadElements(context, obj);
            saveThreadLocalContext(context, obj);
        }
    }

    @Override
    public final void p(Object obj) {
        restoreThreadLocalContext();
        obj = CompletionStates.unwrapState(obj);
        Continuation continuation = this.f;
        CoroutineContext context = continuation.getContext();
        // Installs the continuation's elements for the length of resumeWith; the finally block
        // puts back the previous state even if resumeWith throws.
        Object swapThreadElement = ArrayAndCryptoUtils.swapThreadElement(context, null);
        ThreadContextCoroutine completion = swapThreadElement != ArrayAndCryptoUtils.noThreadElements ? kp1.j(continuation, context, swapThreadElement) : null;
        try {
            continuation.resumeWith(obj);
        } finally {
            // Restores unless needsContextRestore reports that a pair was saved earlier and is
            // already gone from this thread.
            if (completion == null || completion.needsContextRestore()) {
                ArrayAndCryptoUtils.restoreThreadElements(context, swapThreadElement);
            }
        }
    }

    @Override
    public final void r0() {
        restoreThreadLocalContext();
    }

    public final boolean needsContextRestore() {
        boolean z = false;
        // Answers false only when a pair was saved but is no longer on this thread, and it removes
        // the entry in every case.
        if (this.threadLocalIsSet && this.threadLocalContext.get() == null) {
            z = true;
        }
        this.threadLocalContext.remove();
        return !z;
    }

    public final void restoreThreadLocalContext() {
        if (this.threadLocalIsSet) {
            Object obj = this.threadLocalContext.get();
            if (obj != null) {
                Pair checkboxEntry = (Pair) obj;
                ArrayAndCryptoUtils.restoreThreadElements((CoroutineContext) checkboxEntry.getFirst(), checkboxEntry.getSecond());
            }
            this.threadLocalContext.remove();
        }
    }

    public final void saveThreadLocalContext(CoroutineContext context, Object countOrElement) {
        this.threadLocalIsSet = true;
        this.threadLocalContext.set(new Pair(context, countOrElement));
    }
}
