/*
 * Checked exception for application failures, offering the four constructor forms of Exception:
 * message, cause, both or neither.
 */
package com.cyletec;

public final class AppException extends Exception {
    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable error) {
        super(message, error);
    }

    public AppException(Throwable error) {
        super(error);
    }
}
