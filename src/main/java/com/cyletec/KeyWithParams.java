/*
 * Protobuf-lite message holding a version (field 1), a KeyParams (field 2) and a byte-string key
 * value (field 3). Instances come from the shared DEFAULT_INSTANCE through newBuilder, parseFrom
 * or the parser. The j method answers the runtime's requests for new instances, builders, schema
 * info, the default instance and the parser. The presence of params is tracked in bit 1 of
 * bitField0_, while the other two fields just hold their values.
 */
package com.cyletec;

public final class KeyWithParams extends iv3 {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile ProtoParserInterface PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyWithParams DEFAULT_INSTANCE = new KeyWithParams();
    private int bitField0_;
    private KeyParams params_;
    private int version_;
    private ek0 keyValue_ = ek0.b;

    static {
        iv3.w(KeyWithParams.class, DEFAULT_INSTANCE);
    }

    public static void setKeyValue(KeyWithParams keyWithParams, ByteStringValue byteStringValue) {
        // Calling getClass() here only forces a NullPointerException when the message is null.
        keyWithParams.getClass();
        keyWithParams.keyValue_ = byteStringValue;
    }

    public static KeyWithParamsBuilder newBuilder() {
        return (KeyWithParamsBuilder) DEFAULT_INSTANCE.i();
    }

    public static KeyWithParams parseFrom(ek0 byteString, e33 extensionRegistry) throws InvalidProtocolException {
        return (KeyWithParams) iv3.t(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ProtoParserInterface parser() {
        return DEFAULT_INSTANCE.m();
    }

    public static void setParams(KeyWithParams keyWithParams, KeyParams keyParams) {
        keyWithParams.getClass();
        keyWithParams.params_ = keyParams;
        // Marks params as set in bit 1; setKeyValue sets no such bit.
        keyWithParams.bitField0_ |= 1;
    }

    public final ek0 getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // Never returns null, because an unset params falls back to the KeyParams default
        // instance.
        if (keyParams == null) {
            keyParams = KeyParams.getDefaultInstance();
        }
        return keyParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object j(MessageMethod messageMethod) {
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyWithParams();
            case NEW_BUILDER:
                return new KeyWithParamsBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The name list puts bitField0_ first and then the fields in field-number order 1,
                // 2, 3, and reordering it would misalign the schema.
                return new RawMessageInfoLite(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParserInterface protoParserInterface = PARSER;
                // Double-checked locking on the volatile PARSER creates a single ProtoParserLite
                // lazily, even when callers arrive at the same time.
                if (protoParserInterface == null) {
                    synchronized (KeyWithParams.class) {
                        protoParserInterface = PARSER;
                        if (protoParserInterface == null) {
                            protoParserInterface = new ProtoParserLite();
                            PARSER = protoParserInterface;
                        }
                    }
                }
                return protoParserInterface;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, without inspecting any field.
                return (byte) 1;
            default:
                // Throwing null raises a NullPointerException for any other method request.
                throw null;
        }
    }
}
