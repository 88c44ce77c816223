/*
 * Message class holding an optional ConfigPayload, a presence bit field and raw unknown-field
 * bytes. The static initializer builds one default instance and registers it before any other use.
 * dispatchMethod is the single generic entry point. The ordinal of the requested operation chooses
 * what it returns: a flag, a schema object, a new instance, a builder, the default instance, or a
 * parser that is created once and shared.
 */
package com.cyletec;

public final class ConfigProto extends ProtoMessageBase2 {

    private static final ConfigProto DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 parser;
    private ConfigPayload config;
    /**
     * Presence bits: value 1 backs hasVersion and value 2 backs hasConfig.
     */
    private int bitField0;
    /**
     * Starts as the empty byte sequence, so getUnknownFieldsBytes does not return null for a fresh
     * instance.
     */
    private ByteSequence unknownFields = ByteSequence.EMPTY;

    static {
        ConfigProto config = new ConfigProto();
        DEFAULT_INSTANCE = config;
        registerDefaultInstance(ConfigProto.class, config);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ConfigPayload getConfig() {
        // Returns the ConfigPayload default instance in place of null when no payload is stored.
        ConfigPayload config = this.config;
        if (config == null) {
            return ConfigPayload.getDefaultInstance();
        } else {
            return config;
        }
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 2) != 0;
    }

    public final ByteSequence getUnknownFieldsBytes() {
        return this.unknownFields;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object dispatchMethod(MessageMethod2 operation, ProtoMessageBase2 args) {
        MarkerInterface11 parser;
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // Builds the schema object from the default instance, a descriptor string and an
                // array of three entries.
                return new zkf(
                        ConfigProto.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""});
            case 3:
                return new ConfigProto();
            case 5:
                return ConfigProto.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The volatile field is read once without the lock and
                // read again inside it, so concurrent first callers create only one CoreDelegate
                // parser.
                parser = ConfigProto.parser;
                if (parser == null) {
                    synchronized (ConfigProto.class) {
                        parser = ConfigProto.parser;
                        if (parser == null) {
                            parser = new CoreDelegate(ConfigProto.DEFAULT_INSTANCE);
                            ConfigProto.parser = parser;
                        }
                    }
                }
                return parser;
            case 4:
                return new ConfigProtoBuilder(ConfigProto.DEFAULT_INSTANCE);
            default:
                throw null;
        }
    }
}
