/*
 * Protobuf-lite style message with an int version as field 1 and a bytes key value as field 2. A
 * default instance is created at class load and passed to iv3.w. The static helpers build, parse
 * and fetch the parser through that instance, and j answers the base class's method requests.
 */
package com.cyletec;

public final class VersionedKeyValue2 extends iv3 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    private static volatile ProtoParserInterface PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private ek0 keyValue_;

    public VersionedKeyValue2() {
        // The key value starts as ek0.b rather than null.
        this.keyValue_ = ek0.b;
    }

    static {
        VersionedKeyValue2 instance = new VersionedKeyValue2();
        DEFAULT_INSTANCE = instance;
        iv3.w(VersionedKeyValue2.class, instance);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder)DEFAULT_INSTANCE.i();
    }

    public static VersionedKeyValue2 parseFrom(ek0 data, e33 registry) throws InvalidProtocolException {
        return (VersionedKeyValue2)iv3.t(DEFAULT_INSTANCE, data, registry);
    }

    public static ProtoParserInterface parser() {
        return DEFAULT_INSTANCE.m();
    }

    public static void setKeyValue(VersionedKeyValue2 message, ByteStringValue keyValue) {
        // getClass() throws NullPointerException for a null message before the field is written.
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public final ek0 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object j(MessageMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue2();
            case NEW_BUILDER:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order: version_ for 1, then keyValue_ for
                // 2.
                Object[] objects = new Object[]{"version_", "keyValue_"};
                return new RawMessageInfoLite(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates one shared ProtoParserLite, using double-checked locking on the
                // volatile PARSER.
                ProtoParserInterface parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserLite();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 for the memoized initialized flag.
                return (byte)1;
            default:
                // Any other method request throws NullPointerException.
                throw null;
        }
    }
}
