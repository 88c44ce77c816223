/*
 * Builder that passes its message to the MessageBuilder2 base and adds nothing else.
 */
package com.cyletec;

public final class ProtoMessageBuilder extends MessageBuilder2 {
    public ProtoMessageBuilder(ProtoMessageBase2 message) {
        super(message);
    }
}
