/*
 * Protocol-buffer lite message with an int version (field 1) and a byte-string key value (field
 * 3). One default instance, registered when the class loads, backs builders, parsing and the
 * parser accessor. dynamicMethod answers the runtime's requests for new instances, builders,
 * schema info, the default instance and the parser.
 */
package com.cyletec;

public final class VersionedKeyValue extends GeneratedMessageLite {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile ProtoParserInterface PARSER;
    /**
     * Starts as the empty byte string, so an unset field reads as empty rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        VersionedKeyValue instance = new VersionedKeyValue();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, instance);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryLite registry)
            throws InvalidProtocolException {
        return (VersionedKeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static ProtoParserInterface getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * getClass rejects a null message, and the value is stored as given.
     */
    public static void setKeyValue(VersionedKeyValue message, ByteStringValue keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] dynamicMethodArgs = new Object[]{"version_", "keyValue_"};
                VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
                // Builds the schema description from the default instance and the two field names.
                return new RawMessageInfoLite(defaultInstance, "", dynamicMethodArgs);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile field is read once outside the lock
                // and again inside it, so at most one parser is created and published.
                ProtoParserInterface parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserLite();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 unconditionally, so the message always counts as initialized.
                return (byte) 1;
            default:
                // Any other method request ends here and throws a NullPointerException.
                throw null;
        }
    }

}
