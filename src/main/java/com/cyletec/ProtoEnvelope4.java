/*
 * Generated-style protobuf message with two optional submessages, route and metadata. Their
 * presence is tracked in bitField0_. A default instance is created and registered during class
 * initialization. parseFrom and newBuilder both work from that instance. dynamicMethod answers the
 * framework's per-ordinal requests.
 */
package com.cyletec;

public final class ProtoEnvelope4 extends ProtoMessageBase2 {
    private static final ProtoEnvelope4 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private RouteMessage route_;
    private SettingsMessage4 metadata_;

    static {
        ProtoEnvelope4 protoEnvelope4 = new ProtoEnvelope4();
        DEFAULT_INSTANCE = protoEnvelope4;
        // Registration happens before any parseFrom or newBuilder call can run, because both go
        // through DEFAULT_INSTANCE.
        ProtoMessageBase2.registerDefaultInstance(ProtoEnvelope4.class, protoEnvelope4);
    }

    public static ProtoEnvelope4 parseFrom(ByteStringData data, LazySingleton extensionRegistry) {
        return (ProtoEnvelope4) ProtoMessageBase2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoEnvelope4Builder newBuilder() {
        return (ProtoEnvelope4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final SettingsMessage4 getMetadata() {
        SettingsMessage4 settingsMessage4 = this.metadata_;
        // An unset field reads as the submessage's default instance, never null.
        return settingsMessage4 == null ? SettingsMessage4.getDefaultInstance() : settingsMessage4;
    }

    public final void setRoute(RouteMessage route) {
        this.route_ = route;
        // Bit 1 marks route as set, and setMetadata uses bit 2, so with both set bitField0_ is 3.
        bitField0_ |= 1;
    }

    public final void setMetadata(SettingsMessage4 metadata) {
        this.metadata_ = metadata;
        bitField0_ |= 2;
    }

    public final RouteMessage getRoute() {
        RouteMessage route = this.route_;
        return route == null ? RouteMessage.getDefaultInstance() : route;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase2 protoMessageBase2) {
        // Ordinal 0 returns byte 1, 2 returns message info built from the default instance, 3
        // returns a new message, 4 returns a new builder, 5 returns the default instance, and 6
        // returns the parser.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                MessageParser parser = PARSER;
                                // Double-checked locking: PARSER is volatile and is read again
                                // under the class lock, so only one CoreDelegate is ever published
                                // even with racing callers.
                                if (parser == null) {
                                    synchronized (ProtoEnvelope4.class) {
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
                    return new ProtoEnvelope4Builder(DEFAULT_INSTANCE);
                }
                return new ProtoEnvelope4();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
