package com.cyletec;

/**
 * Exception carrying an int error code together with either a message or a cause.
 */
public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int i, String str) {
        super(str);
        this.errorCode = i;
    }

    public CodedException(int i, Exception exc) {
        super(exc);
        this.errorCode = i;
    }

    /** The error code (Kotlin callers read it as {@code code}). */
    public int getCode() {
        return errorCode;
    }
}
