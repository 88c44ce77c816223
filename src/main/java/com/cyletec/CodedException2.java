package com.cyletec;

/**
 * Signals that an error has occurred with an associated error code.
 *
 */
public class CodedException2 extends Exception {

    public final int errorCode;

    /**
     * Construct a new CodedException with a given error code and a message.
     *
     * @param errorCode The error code that is associated with this error.
     * @param message   The message that describes this error.
     */
    public CodedException2(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Construct a new CodedException with a given error code.
     *
     * @param errorCode The error code that is associated with this error.
     */
    public CodedException2(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public CodedException2(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 1;
    }

}
