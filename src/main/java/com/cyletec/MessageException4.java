/*
 * Abstract unchecked exception whose constructor only passes the message to RuntimeException.
 */
package com.cyletec;

public abstract class MessageException4 extends RuntimeException {
    public MessageException4(String message) {
        super(message);
    }
}
