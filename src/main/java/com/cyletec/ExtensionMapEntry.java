/*
 * MessageBuilder2 subclass that only hands its ProtoMessageBase2 to the superclass.
 */
package com.cyletec;

public final class ExtensionMapEntry extends MessageBuilder2 {
    public ExtensionMapEntry(ProtoMessageBase2 protoMessageBase2) {
        super(protoMessageBase2);
    }
}
