/*
 * A builder type that wraps a message by passing it to MessageBuilder2 and adds nothing of its
 * own.
 */
package com.cyletec;

public final class ProtoFacade extends MessageBuilder2 {
    public ProtoFacade(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
