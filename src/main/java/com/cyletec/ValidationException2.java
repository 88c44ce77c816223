package com.cyletec;

/**
 * Checked exception, so callers must catch or declare it.
 */
public final class ValidationException2 extends Exception {

    /**
     * Constructs a ValidationException2 with the specified detail message.
     *
     * @param message a human readable message containing information on the exception.
     */
    public ValidationException2(String message) {
        super(message);
    }
}
