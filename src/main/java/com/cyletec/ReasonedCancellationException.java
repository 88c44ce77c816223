/*
 * CancellationException that carries an integer code and an AnimationValue reason; no message is
 * passed to the superclass, so getMessage returns null.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;

public final class ReasonedCancellationException extends CancellationException {

    public final int code;
    public final AnimationValue reason;

    public ReasonedCancellationException(final int code, final AnimationValue reason) {
        this.code = code;
        this.reason = reason;
    }
}
