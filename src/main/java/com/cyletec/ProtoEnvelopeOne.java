/*
 * Generated-style protobuf message holding one optional payload submessage, tracked by bit 1 of
 * bitField0_. A default instance is built and registered during class initialization. Parsing and
 * builder creation start from that instance. dynamicMethod dispatches framework requests by
 * ordinal in the same way as its sibling envelope messages.
 */
package com.cyletec;

public final class ProtoEnvelopeOne extends ProtoMessageBase2 {
    private static final ProtoEnvelopeOne DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private Payload payload_;
    private int value_;

    static {
        ProtoEnvelopeOne protoEnvelopeOne = new ProtoEnvelopeOne();
        DEFAULT_INSTANCE = protoEnvelopeOne;
        ProtoMessageBase2.registerDefaultInstance(ProtoEnvelopeOne.class, protoEnvelopeOne);
    }

    public static ProtoEnvelopeOne parseFrom(ByteStringData data, LazySingleton extensionRegistry) {
        return (ProtoEnvelopeOne) ProtoMessageBase2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoEnvelopeOneBuilder newBuilder() {
        return (ProtoEnvelopeOneBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final Payload getPayload() {
        Payload payload = this.payload_;
        // When no payload has been set, the getter returns Payload's default instance instead of
        // null.
        return payload == null ? Payload.getDefaultInstance() : payload;
    }

    public final void setPayload(Payload payload) {
        this.payload_ = payload;
        // Setting the payload sets presence bit 1.
        bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase2 protoMessageBase2) {
        // Ordinals map as follows: 0 to byte 1, 2 to message info, 3 to a new message, 4 to a
        // builder, 5 to the default instance, 6 to the lazily built parser.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                MessageParser parser = PARSER;
                                // The parser is created at most once, guarded by the class lock
                                // and published through the volatile field.
                                if (parser == null) {
                                    synchronized (ProtoEnvelopeOne.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoEnvelopeOneBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoEnvelopeOne();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
