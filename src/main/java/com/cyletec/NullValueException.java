package com.cyletec;

/**
 * NullPointerException subtype, built with or without a message, so callers can catch this case
 * apart from other null errors.
 */
public final class NullValueException extends NullPointerException {

    public NullValueException() {}

    public NullValueException(String reason) {
        super(reason);
    }
}
