package com.cyletec.internal;

/**
 * Stand-in written from its caller (StepCountRepository): an error reported to the log that
 * carries only its message.
 */
public class ReportedError extends Exception {

    public ReportedError(String message) {
        super(message);
    }
}
