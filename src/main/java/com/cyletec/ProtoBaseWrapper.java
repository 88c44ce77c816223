/*
 * MessageBuilder2 subclass that wraps a ProtoMessageBase and adds no behaviour of its own.
 */
package com.cyletec;

public final class ProtoBaseWrapper extends MessageBuilder2 {
    public ProtoBaseWrapper(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
