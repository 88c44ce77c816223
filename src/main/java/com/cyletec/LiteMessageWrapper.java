/*
 * Concrete MessageBuilder2 that only passes its ProtoMessageBase2 to the superclass constructor.
 */
package com.cyletec;

public final class LiteMessageWrapper extends MessageBuilder2 {

    public LiteMessageWrapper(ProtoMessageBase2 base) {
        super(base);
    }
}
