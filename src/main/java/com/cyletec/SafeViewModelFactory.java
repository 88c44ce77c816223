/*
 * Passes the given message straight to MessageBuilder2 and adds no behaviour.
 */
package com.cyletec;

public final class SafeViewModelFactory extends MessageBuilder2 {
    public SafeViewModelFactory(ProtoMessageBase2 protoMessageBase) {
        super(protoMessageBase);
    }
}
