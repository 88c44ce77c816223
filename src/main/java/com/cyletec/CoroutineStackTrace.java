/*
 * Runs its setup once, at class load. It builds a stack trace element whose class is "_COROUTINE."
 * plus CoroutineBoundary's simple name and whose method is "_", using the file and line of a fresh
 * exception's top frame. It then resolves two class names. When a lookup fails, the failure is
 * caught as a ResultFailure, and ResultWrapper.exceptionOrNull then selects the fixed fallback
 * name.
 */
package com.cyletec;

public abstract class CoroutineStackTrace {
    public static final int NO_FLAGS = 0;

    static {
        Throwable exception = new Exception();
        String simpleName = CoroutineBoundary.class.getSimpleName();
        // The first frame of a newly created exception is this static initializer, which supplies
        // its file and line.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        // Class names resolved with a fallback when the lookup fails
        Object baseContinuationName;
        try {
            baseContinuationName = ContinuationImpl3.class.getCanonicalName();
        } catch (Throwable th) {
            baseContinuationName = new ResultFailure(th);
        }
        String baseContinuationClass = (String) (ResultWrapper.exceptionOrNull(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);
        Object recoveryName;
        try {
            recoveryName = CoroutineStackTrace.class.getCanonicalName();
        } catch (Throwable th2) {
            recoveryName = new ResultFailure(th2);
        }
        String recoveryClass = (String) (ResultWrapper.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
