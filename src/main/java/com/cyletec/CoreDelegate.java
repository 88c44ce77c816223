/*
 * Wraps a ProtoMessageBase2 as a MessageParser. Initializing this class also initializes
 * CoreRegistry and CoreConstants through the static reads.
 */
package com.cyletec;

public final class CoreDelegate implements MessageParser {
    public final ProtoMessageBase2 delegate;

    static {
        CoreRegistry registry = CoreRegistry.INSTANCE;
        int i = CoreConstants.VALUE;
    }

    public CoreDelegate(ProtoMessageBase2 protoMessageBase2) {
        this.delegate = protoMessageBase2;
    }
}
