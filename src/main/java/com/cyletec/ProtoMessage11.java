/*
 * Protocol-buffer-style message with only a boolean field, whose dynamicMethod answers requests by
 * the ordinal of the given MessageMethod2: the shared default instance, a new instance, schema
 * info or a lazily built parser.
 */
package com.cyletec;

public final class ProtoMessage11 extends ProtoMessageBase2 {
    private static final ProtoMessage11 DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 PARSER;
    private boolean bitField0;

    static {
        // The default instance is created and registered with the base class once, when the class
        // loads.
        ProtoMessage11 protoMessage11 = new ProtoMessage11();
        DEFAULT_INSTANCE = protoMessage11;
        ProtoMessageBase2.registerDefaultInstance(ProtoMessage11.class, protoMessage11);
    }

    @Override // com.cyletec.ProtoMessageBase2
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 message) {
        MarkerInterface11 parser;
        // Ordinal 1 and any ordinal above 6 fall through to throw null, which raises
        // NullPointerException.
        int ordinal = messageMethod2.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        if (ordinal == 3) {
            return new ProtoMessage11();
        }
        if (ordinal != 4) {
            if (ordinal != 5) {
                if (ordinal != 6) {
                    throw null;
                }
                // Double-checked locking: the volatile PARSER is read without a lock first, and
                // only a caller that finds it null under the class lock builds the CoreDelegate.
                MarkerInterface11 currentParser = PARSER;
                if (currentParser != null) {
                    return currentParser;
                }
                synchronized (ProtoMessage11.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new CoreDelegate(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProxyWrapper(DEFAULT_INSTANCE);
    }
}
