/*
 * Protocol-buffer-lite message holding a version int, an optional params message and a key-value
 * byte string. The static setters change a message in place, while builders and parsers come from
 * the default instance registered at class load. j answers the generic message hooks and creates
 * the shared parser lazily.
 */
package com.cyletec;

public final class KeyValueConfig extends iv3 {
    /**
     * Wire field numbers: version is 1, params is 2 and key_value is 3.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily in j under the class lock, and volatile so that the unlocked read sees a
     * fully built parser.
     */
    private static volatile ProtoParserInterface PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueConfig DEFAULT_INSTANCE = new KeyValueConfig();
    /**
     * Starts as ek0.b rather than null.
     */
    private ek0 keyValue_ = ek0.b;
    private int version_;

    static {
        // Registers the default instance with iv3 when the class loads, before any builder or
        // parser call can run.
        iv3.w(KeyValueConfig.class, DEFAULT_INSTANCE);
    }

    public static void setKeyValue(KeyValueConfig message, ByteStringValue keyValue) {
        // getClass() on message acts as a null check, so a null message throws before any field is
        // written.
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static wc newBuilder() {
        return (wc) DEFAULT_INSTANCE.i();
    }

    public static KeyValueConfig parseFrom(ek0 byteString, e33 extensionRegistry) throws InvalidProtocolException {
        return (KeyValueConfig) iv3.t(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ProtoParserInterface parser() {
        return DEFAULT_INSTANCE.m();
    }

    public static void setParams(KeyValueConfig message, hd params) {
        message.getClass();
        // Also sets bit 0 of bitField0_, which records that params is present.
        message.params_ = params;
        message.bitField0_ |= 1;
    }

    /**
     * Bit 0 marks params as set, and setParams is the only code here that changes it.
     */
    private int bitField0_;
    private hd params_;

    public final ek0 getKeyValue() {
        return this.keyValue_;
    }

    public final hd getParams() {
        hd params = this.params_;
        // An unset params falls back to hd.D() instead of returning null.
        return params == null ? hd.D() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object j(MessageMethod messageMethod) {
        ProtoParserInterface protoParserInterface;
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueConfig();
            case NEW_BUILDER:
                return new wc(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Lists the presence bits first and then the three fields in field-number order.
                return new RawMessageInfoLite(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParserInterface protoParserInterface2 = PARSER;
                // Double-checked locking: the unlocked read handles the usual case, and the second
                // read under the lock means only one ProtoParserLite is ever stored.
                if (protoParserInterface2 == null) {
                    synchronized (KeyValueConfig.class) {
                        protoParserInterface = PARSER;
                        if (protoParserInterface == null) {
                            protoParserInterface = new ProtoParserLite();
                            PARSER = protoParserInterface;
                        }
                    }
                    return protoParserInterface;
                }
                return protoParserInterface2;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, meaning initialized.
                return (byte) 1;
            default:
                // Any other hook kind ends in a NullPointerException.
                throw null;
        }
    }
}
