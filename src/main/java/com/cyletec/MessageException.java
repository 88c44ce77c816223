/*
 * Exception that carries only a message, passed unchanged to BaseMessageException.
 */
package com.cyletec;

public final class MessageException extends BaseMessageException {
    public MessageException(String message) {
        super(message);
    }
}
