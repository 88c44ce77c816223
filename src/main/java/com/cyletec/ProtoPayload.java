/*
 * Message type on ProtoMessageBase with a single int bit field, which getFlags returns raw. A
 * default instance is registered when the class loads. parseFrom hands the bytes to the base class
 * parser with that instance as the prototype. dispatch answers the base class's requests by
 * ordinal, returning the default, a new instance, a wrapper or a lazily created parser.
 */
package com.cyletec;

public final class ProtoPayload extends ProtoMessageBase {
    private static volatile MessageParser PARSER;
    /**
     * This field initializer runs before the static block below, so registerDefault receives the
     * instance rather than null.
     */
    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();
    private int bitField0_;

    static {
        ProtoMessageBase.registerDefault(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    public static ProtoPayload parseFrom(ByteStringData byteStringData, ExtensionLookup extensionLookup) {
        return (ProtoPayload) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, byteStringData, extensionLookup);
    }

    public static ProtoPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(tjf method, ProtoMessageBase other) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                // Ordinal 1 and any ordinal above 6 end here with an exception.
                                throw null;
                            }
                            // Same double-checked pattern as ProtoEnvelope2: at most one
                            // CoreDelegate is published, and later calls return it without taking
                            // the lock.
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                MessageParser created;
                                synchronized (ProtoPayload.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new CoreDelegate(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProxyWrapper(DEFAULT_INSTANCE);
                }
                return new ProtoPayload();
            }
            Object[] objects = {""};
            return new zkf(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public final int getFlags() {
        return this.bitField0_;
    }
}
