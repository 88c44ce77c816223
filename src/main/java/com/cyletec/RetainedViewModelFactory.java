/*
 * Passes the given message straight to MessageBuilder2 and adds no behaviour.
 */
package com.cyletec;

public final class RetainedViewModelFactory extends MessageBuilder2 {
    public RetainedViewModelFactory(ProtoMessageBase2 protoMessageBase) {
        super(protoMessageBase);
    }
}
