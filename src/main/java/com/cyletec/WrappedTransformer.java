/*
 * Builder subclass that only passes a message to MessageBuilder2.
 */
package com.cyletec;

public final class WrappedTransformer extends MessageBuilder2 {

    public WrappedTransformer(ProtoMessageBase transformer) {
        super(transformer);
    }
}
