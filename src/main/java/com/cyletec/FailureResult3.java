/*
 * Launcher result that carries a failure cause; toString shows FAILURE with the cause's message in
 * parentheses.
 */
package com.cyletec;

public final class FailureResult3 extends CoroutineLauncher {
    public final Throwable cause;

    public FailureResult3(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
