package com.cyletec;

/**
 * Checked exception, so callers must catch or declare it.
 */
public final class RequestException extends Exception {

    /**
     * Creates the exception with a detailed description on its cause.
     *
     * @param detailMessage a brief message describing the cause.
     * @param cause any throwable that has been caught.
     */
    public RequestException(String detailMessage, RequestFailure cause) {
        // The RequestFailure becomes the standard cause, so getCause() returns it.
        super(detailMessage, cause);
    }

    /**
     * Creates the exception with a detailed description on its cause.
     *
     * @param detailMessage a brief message describing the cause.
     */
    public RequestException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Creates the exception with a detailed description on its cause.
     *
     * @param detailMessage a brief message describing the cause.
     * @param code not kept by the exception.
     */
    public RequestException(String detailMessage, int code) {
        // Only the message is kept; the code cannot be read back.
        super(detailMessage);
    }

    /**
     * Creates the exception with a detailed description on its cause.
     *
     * @param detailMessage a brief message describing the cause.
     * @param cause any throwable that has been caught.
     */
    public RequestException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
