/*
 * Lite protocol-buffer message with two int fields, key size and version. The framework reaches it
 * through dispatch, which returns new instances, builders, field info, a parser or the default
 * instance depending on the requested method. A single default instance is created and registered
 * in the static block and serves as the prototype for both builders and parsing.
 */
package com.cyletec;

public final class KeyParamsMessage extends LiteProtoMessage {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final KeyParamsMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in dispatch publishes a fully built parser to
     * other threads; it stays null until the first GET_PARSER request.
     */
    private static volatile ProtoParserInterface PARSER;
    private int keySize_;
    private int version_;

    @Override
    public final Object dispatch(MessageMethod messageMethod) {
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyParamsMessage();
            case NEW_BUILDER:
                return new KeyParamsMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Backing field names are listed in field-number order: keySize_ for field 1, then
                // version_ for field 2.
                Object[] fields = new Object[]{"keySize_", "version_"};
                KeyParamsMessage keyParamsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfoLite(keyParamsMessage, "", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, guarded by double-checked locking.
                ProtoParserInterface protoParserInterface = PARSER;
                if (protoParserInterface == null) {
                    synchronized (KeyParamsMessage.class) {
                        protoParserInterface = PARSER;
                        if (protoParserInterface == null) {
                            protoParserInterface = new ProtoParserLite();
                            PARSER = protoParserInterface;
                        }
                    }
                }
                return protoParserInterface;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 without inspecting any field, so every instance reports itself as
                // initialized.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static KeyParamsMessageBuilder newBuilder() {
        return (KeyParamsMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Parses into a new message with the default instance as prototype; malformed input surfaces
     * as InvalidProtocolException.
     */
    public static KeyParamsMessage parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) throws InvalidProtocolException {
        return (KeyParamsMessage) LiteProtoMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    static {
        KeyParamsMessage keyParamsMessage = new KeyParamsMessage();
        DEFAULT_INSTANCE = keyParamsMessage;
        LiteProtoMessage.registerDefaultInstance(KeyParamsMessage.class, keyParamsMessage);
    }

    /**
     * Static, and it changes the given instance in place, so every holder of that reference sees
     * the new key size.
     */
    public static void setKeySize(KeyParamsMessage keyParamsMessage, int value) {
        keyParamsMessage.keySize_ = value;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
