/*
 * Builder subclass that only passes its message on to MessageBuilder2.
 */
package com.cyletec;

public final class MessageBuilder5 extends MessageBuilder2 {
    public MessageBuilder5(ProtoMessageBase message) {
        super(message);
    }
}
