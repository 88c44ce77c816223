package com.cyletec.internal;

/**
 * Stand-in written from its caller (StepCountRepository): the reported error built from one
 * message text (the sample-pair checks' "Unexpected step count ..." / "Step count sensor reset
 * ..." messages).
 */
public final class MessageError extends ReportedError {

    public MessageError(String message) {
        super(message);
    }
}
