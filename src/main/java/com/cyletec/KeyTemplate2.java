/*
 * A protobuf-lite message with two int fields, keySize_ and version_, whose reflective operations
 * all go through dynamicMethod. One default instance is created and registered during class
 * initialization. Builders, parsing and message info are derived from it, and the parser is
 * created lazily and shared between threads.
 */
package com.cyletec;

public final class KeyTemplate2 extends GeneratedMessageLite {
    /**
     * Assigned in the static block. It is also the prototype that newBuilder copies and that
     * parseFrom parses into.
     */
    private static final KeyTemplate2 DEFAULT_INSTANCE;
    /**
     * volatile, so the double-checked initialization in GET_PARSER publishes a fully built parser
     * to other threads.
     */
    private static volatile ProtoParserInterface PARSER = null;
    /**
     * These are schema field numbers: version is field 3 and key size is field 2.
     */
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private int version_;

    @Override
    public final Object dynamicMethod(MessageMethod messageMethod) {
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyTemplate2();
            case NEW_BUILDER:
                return new CloneableWrapper2(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // These names must match the Java fields exactly, because the runtime reaches the
                // fields by name.
                Object[] fieldNames = {"keySize_", "version_"};
                KeyTemplate2 keyTemplate = DEFAULT_INSTANCE;
                return new RawMessageInfoLite(keyTemplate, "", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParserInterface parser = PARSER;
                // The unlocked read avoids locking once a parser exists. The second read inside
                // the lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (KeyTemplate2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserLite();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1, meaning initialized, without checking any field.
                return (byte) 1;
            default:
                // Any other MessageMethod value throws a NullPointerException.
                throw null;
        }
    }

    static {
        KeyTemplate2 keyTemplate = new KeyTemplate2();
        DEFAULT_INSTANCE = keyTemplate;
        GeneratedMessageLite.registerDefaultInstance(KeyTemplate2.class, keyTemplate);
    }

    public static CloneableWrapper2 newBuilder() {
        return (CloneableWrapper2) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Writes keySize_ directly on the given instance; no matching static setter for version_
     * exists here.
     */
    public static void setKeySize(KeyTemplate2 keyTemplate, int i) {
        keyTemplate.keySize_ = i;
    }

    /**
     * Parses using the default instance as the type prototype.
     */
    public static KeyTemplate2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolException {
        return (KeyTemplate2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }
}
