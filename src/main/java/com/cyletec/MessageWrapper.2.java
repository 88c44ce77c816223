/*
 * Builds a MessageBuilder2 around a WrappedMessage and adds no behaviour of its own.
 */
package com.cyletec;

public final class MessageWrapper extends MessageBuilder2 {

    public MessageWrapper(WrappedMessage message) {
        super(message);
    }
}
