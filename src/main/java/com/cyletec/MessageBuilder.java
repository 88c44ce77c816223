/*
 * Subclass that only passes a message instance to ProtoMessageBase2's constructor.
 */
package com.cyletec;

public final class MessageBuilder extends ProtoMessageBase2 {
    public MessageBuilder(ProtoMessageInstance message) {
        super(message);
    }
}
