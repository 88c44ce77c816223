/*
 * Enumerates four ways to start a coroutine, and through invoke applies the chosen way to a
 * suspending block with its receiver and completion continuation. DEFAULT creates the coroutine,
 * intercepts it and resumes it through CancellableResume. LAZY does nothing. ATOMIC creates,
 * intercepts and resumes it directly. UNDISPATCHED runs the block at once on the caller's thread
 * under the continuation's thread context. Failures during start are passed to the continuation,
 * after a DispatchFailure is unwrapped to the throwable it holds.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public enum CoroutineStartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static void isLazy$annotations() {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean isLazy() {
        return this == LAZY;
    }

    /**
     * Dispatches on ordinal, so the order of the constants matters: 0 is DEFAULT, 1 LAZY, 2 ATOMIC
     * and 3 UNDISPATCHED, and reordering them would change which start runs.
     */
    public final <R, T> void invoke(Function2 start, R receiver, Continuation<? super T> continuation) {
        int ordinal = ordinal();
        if (ordinal == 0) {
            try {
                CancellableResume.resume(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(start, receiver, continuation)), Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                if (th instanceof DispatchFailure) {
                    th = ((DispatchFailure) th).wrapped;
                }
                continuation.resumeWith(ResultKt.createFailure(th));
                // After the failure has been handed to the continuation, the same throwable is
                // also rethrown, unchecked, to the caller.
                throw sneakyThrow(th);
            }
        }
        if (ordinal == 1) {
            // lazy start: nothing is started here
            return;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                continuation.getClass();
                Object result;
                try {
                    ExecutionContext context = continuation.getContext();
                    // The continuation's thread context is installed before the block runs and
                    // restored in finally, even when the block throws.
                    Object previous = ArrayAndCryptoUtils.updateThreadContext(context, null);
                    try {
                        if (!(start instanceof BaseContinuation)) {
                            result = ComparableUtils.startUndispatched(start, receiver, continuation);
                        } else {
                            TypeChecks.checkArity(2, start);
                            result = start.invoke(receiver, continuation);
                        }
                    } finally {
                        ArrayAndCryptoUtils.restoreThreadContext(context, previous);
                    }
                } catch (Throwable th) {
                    continuation.resumeWith(ResultKt.createFailure(th instanceof DispatchFailure ? ((DispatchFailure) th).wrapped : th));
                    return;
                }
                // If the block suspends, it resumes the continuation itself later, so only an
                // immediate result is delivered here.
                if (result != CoroutineMarker.COROUTINE_SUSPENDED) {
                    continuation.resumeWith(result);
                }
                return;
            }
            BranchErrors.noWhenBranchMatched();
            return;
        }
        start.getClass();
        continuation.getClass();
        IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(start, receiver, continuation)).resumeWith(Unit.INSTANCE);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
