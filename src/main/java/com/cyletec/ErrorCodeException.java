/*
 * Checked exception that carries an integer error code beside its message.
 */
package com.cyletec;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
