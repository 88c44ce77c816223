/*
 * Builder type that only hands a message instance to MessageBuilder2.
 */
package com.cyletec;

public final class ProtoRequestDataBuilder extends MessageBuilder2 {
    public ProtoRequestDataBuilder(ProtoMessageBase2 protoMessageBase2) {
        super(protoMessageBase2);
    }
}
