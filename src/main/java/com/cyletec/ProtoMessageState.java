/*
 * Message class with a sequence number, a name and a byte payload, defaulting to 0, an empty
 * string and ByteSequence.EMPTY. A single default instance is created and registered with
 * ProtoMessageBase when the class loads. invokeMethod dispatches on the ordinal of MethodToInvoke
 * and returns message info, a new instance, a builder, the default instance or a lazily built
 * parser.
 */
package com.cyletec;

public final class ProtoMessageState extends ProtoMessageBase {
    private static final ProtoMessageState DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits; bit 1 is the one hasSequence reads.
     */
    private int bitField0;
    private long sequence_;
    private String name_ = "";
    private ByteSequence payload_ = ByteSequence.EMPTY;

    static {
        ProtoMessageState protoMessageState = new ProtoMessageState();
        DEFAULT_INSTANCE = protoMessageState;
        ProtoMessageBase.registerDefaultInstance(ProtoMessageState.class, protoMessageState);
    }

    public static ProtoMessageState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getSequence() {
        return this.sequence_;
    }

    public final String getName() {
        return this.name_;
    }

    public final ByteSequence getPayload() {
        return this.payload_;
    }

    @Override
    public final Object invokeMethod(MethodToInvoke methodToInvoke, ProtoMessageBase protoMessageBase) {
        // Dispatch follows the declaration order of MethodToInvoke, so reordering that enum
        // changes which case runs.
        int ordinal = methodToInvoke.ordinal();
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // `throw null` raises NullPointerException for ordinal 1 and any unlisted ordinal.
                throw null;
            case 2:
                Object[] fields = {"", "", "", ""};
                ProtoMessageState protoMessageState = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoMessageState, "", fields);
            case 3:
                return new ProtoMessageState();
            case 4:
                return new ProtoMessageStateBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily created parser, double-checked under the class lock
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessageState.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }

    public final boolean hasSequence() {
        return (this.bitField0 & 1) != 0;
    }
}
