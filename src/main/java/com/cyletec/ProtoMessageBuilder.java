/*
 * Specializes MessageBuilder2 for a ProtoMessageBase by passing the message straight to the
 * superclass.
 */
package com.cyletec;

public final class ProtoMessageBuilder
extends MessageBuilder2 {
    public ProtoMessageBuilder(ProtoMessageBase message) {
        super(message);
    }
}
