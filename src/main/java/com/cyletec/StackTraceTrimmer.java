package com.cyletec;

/**
 * Stand-in written from its implementer (DispatchHolder): trims a stack trace.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
