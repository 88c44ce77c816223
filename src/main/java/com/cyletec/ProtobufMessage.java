/*
 * A protobuf-style message with an optional header and a bytes payload, backed by one shared
 * default instance that is registered at class load. dynamicMethod answers base-class requests by
 * ordinal: a status byte, message info, new instances, builders, the default instance and a lazily
 * built parser. The static helpers route parsing, parser access and builder creation through that
 * default instance.
 */
package com.cyletec;

public final class ProtobufMessage extends ProtoMessageBase2 {
    /**
     * Volatile so that the double-checked creation in dynamicMethod safely publishes the parser to
     * other threads.
     */
    private static volatile MarkerInterface11 parserCache;
    private static final ProtobufMessage defaultInstance;
    private HeaderMessage header;
    /**
     * Starts as EMPTY, and setPayload rejects null, so getPayload never returns null.
     */
    private ByteSequence payload = ByteSequence.EMPTY;
    private int flags;
    private int bitField;

    @Override // com.cyletec.ProtoMessageBase2
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 protoMessageBase2) {
        // Ordinal 1, and any ordinal above 6, reach the default branch and throw.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                ProtobufMessage protobufMessage = defaultInstance;
                return new RawMessageInfo(protobufMessage, "", objects);
            case 3:
                return new ProtobufMessage();
            case 4:
                return new PassThroughAdapter(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MarkerInterface11 parser = parserCache;
                if (parser == null) {
                    // The field is read again under the class lock, so racing threads end up
                    // sharing one parser.
                    synchronized (ProtobufMessage.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new CoreDelegate(defaultInstance);
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static MarkerInterface11 getParser() {
        return defaultInstance.getParserForType();
    }

    public static PassThroughAdapter newBuilder() {
        return (PassThroughAdapter) defaultInstance.createBuilder();
    }

    public static ProtobufMessage parseFrom(ByteSequence byteSequence, LazySingleton lazy) {
        return (ProtobufMessage) ProtoMessageBase2.parseFrom(defaultInstance, byteSequence, lazy);
    }

    public final HeaderMessage getHeader() {
        HeaderMessage header = this.header;
        // An unset header reads as HeaderMessage's default instance, not null.
        return header == null ? HeaderMessage.getDefaultInstance() : header;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final void setHeader(HeaderMessage header) {
        this.header = header;
        // Bit 0 of bitField records that setHeader has been called.
        this.bitField |= 1;
    }

    public final void setPayload(ByteSequence byteSequence) {
        byteSequence.getClass();
        this.payload = byteSequence;
    }

    public final int getFlags() {
        return this.flags;
    }

    static {
        // The default instance must exist before registration, since every static helper and
        // several dynamicMethod branches read it.
        ProtobufMessage protobufMessage = new ProtobufMessage();
        defaultInstance = protobufMessage;
        ProtoMessageBase2.registerDefaultInstance(ProtobufMessage.class, protobufMessage);
    }
}
