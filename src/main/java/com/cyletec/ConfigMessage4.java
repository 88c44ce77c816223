/*
 * Protobuf-lite style message with a byte payload, an optional ConfigSettings submessage and an
 * int version. The static block creates a shared default instance and registers it, and parseFrom,
 * newBuilder and parser all go through that instance. dynamicMethod answers the base class's
 * per-operation requests by ordinal and creates the parser lazily, once.
 */
package com.cyletec;

public final class ConfigMessage4
extends ProtoMessageBase2 {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MarkerInterface11 PARSER;
    /**
     * Bit 1 records that settings has been set; setPayload leaves this field unchanged.
     */
    private int bitField;
    /**
     * Starts as the empty sequence, and setPayload rejects null, so getPayload never returns null.
     */
    private ByteSequence payload = ByteSequence.EMPTY;
    private ConfigSettings settings;
    private int version;

    static {
        ConfigMessage4 configMessage4;
        DEFAULT_INSTANCE = configMessage4 = new ConfigMessage4();
        ProtoMessageBase2.registerDefaultInstance(ConfigMessage4.class, configMessage4);
    }

    public static ConfigMessage4 parseFrom(ByteSequence byteSequence, LazySingleton lazySingleton) {
        return (ConfigMessage4)ProtoMessageBase2.parsePartialFrom(DEFAULT_INSTANCE, byteSequence, lazySingleton);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static MarkerInterface11 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 instance) {
        // Ordinal 0 returns the byte 1, 2 the message info, 3 a new instance, 4 a builder, 5 the
        // default instance and 6 the parser. Ordinal 1 and any value above 6 reach throw null,
        // which raises NullPointerException.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            MarkerInterface11 parser = PARSER;
                            if (parser == null) {
                                // The second read inside the class lock stops two threads that
                                // both saw null from each creating a parser.
                                synchronized (ConfigMessage4.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new CoreDelegate(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage4();
            }
            Object[] objects = new Object[]{"", "", "", ""};
            ConfigMessage4 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        return (byte)1;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final ConfigSettings getSettings() {
        ConfigSettings configSettings = this.settings;
        // An unset settings field reads as the ConfigSettings default instance rather than null.
        if (configSettings == null) {
            configSettings = ConfigSettings.getDefaultInstance();
        }
        return configSettings;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setPayload(ByteSequence byteSequence) {
        // getClass() acts as a null check: a null argument throws NullPointerException before the
        // field changes.
        byteSequence.getClass();
        this.payload = byteSequence;
    }

    public final void setSettings(ConfigSettings configSettings) {
        this.settings = configSettings;
        this.bitField |= 1;
    }
}
