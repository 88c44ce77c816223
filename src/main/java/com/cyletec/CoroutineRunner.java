/*
 * Runs a coroutine built from a BinaryFunction, with this future as both its receiver and its
 * completion. runCoroutine resumes the intercepted continuation with Unit; a failure thrown during
 * that resume is unwrapped from WrappedException, recorded on this future through resumeWith, and
 * then rethrown without a checked-exception declaration.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CoroutineRunner extends ExceptionFuture
{
    public final Continuation continuation;
    
    public CoroutineRunner(final CoroutineContext cancelHandler, final BinaryFunction binaryFunction) {
        super(cancelHandler, false);
        this.continuation = ComparableUtils.createCoroutine(binaryFunction, (Continuation)this, (Continuation)this);
    }

    @Override
    public final void runCoroutine() {
        try {
            final Continuation continuation = this.continuation;
            try {
                ContinuationUtils.resumeDirect(ComparableUtils.intercepted(continuation), Unit.INSTANCE);
            } catch (Throwable t2) {
                Throwable t3 = t2;
                if (t2 instanceof WrappedException) {
                    t3 = ((WrappedException)t2).getCause();
                }
                this.resumeWith(kotlin.ResultKt.createFailure(t3));
                throw t3;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The erased generic cast lets any Throwable, checked or not, leave a method that does not
     * declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
