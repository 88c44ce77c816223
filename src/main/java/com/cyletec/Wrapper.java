/*
 * Final MessageBuilder2 subclass that only passes its message to the base constructor.
 */
package com.cyletec;

public final class Wrapper extends MessageBuilder2 {
    public Wrapper(ProtoMessageBase2 protoMessageBase2) {
        super(protoMessageBase2);
    }
}
