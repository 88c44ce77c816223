/*
 * A message with retries, interval and a nested config, built on ProtoMessageBase2. A single
 * default instance is created and registered in the static block. dynamicMethod dispatches on the
 * ordinal of the requested method kind. It serves new instances, builders, the message info, the
 * default instance and a lazily created shared parser.
 */
package com.cyletec;

public final class SettingsMessage4
        extends ProtoMessageBase2 {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 PARSER;
    /**
     * Bit 0x1 records that a config has been set; only setConfig sets it.
     */
    private int bitField0_;
    private int retries_;
    private KeyStatusMessage config_;

    public static SettingsMessage4 parseFrom(ByteSequence data, LazySingleton extensionRegistry) {
        return (SettingsMessage4) ProtoMessageBase2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getRetries() {
        return this.retries_;
    }

    public final int getInterval() {
        return this.interval_;
    }

    public final KeyStatusMessage getConfig() {
        KeyStatusMessage result = this.config_;
        // An unset config reads as the KeyStatusMessage default instance, never null.
        return result == null ? KeyStatusMessage.getDefaultInstance() : result;
    }

    public final void setConfig(KeyStatusMessage value) {
        this.config_ = value;
        this.bitField0_ |= 0x1;
    }

    public final void setRetries(int value) {
        this.retries_ = value;
    }

    // Dispatches on the ordinal of the requested method kind.
    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg) {
        MarkerInterface11 parser;
        // Ordinal 3 gives a new message, 4 a builder, 2 the message info, 5 the default and 6 the
        // parser.
        switch (method.ordinal()) {
            case 3:
                return new SettingsMessage4();
            case 4:
                return new SettingsMessage4Builder(DEFAULT_INSTANCE);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MarkerInterface11 parser2 = PARSER;
                if (parser2 == null) {
                    // Double-checked locking: the volatile PARSER is read again under the class
                    // lock, so only one parser is created and shared.
                    synchronized (SettingsMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            case 0:
                // Ordinal 0 answers with the byte 1.
                return (byte) 1;
        }
        // Any ordinal without a case throws a NullPointerException, since throwing null does so.
        throw null;
    }

    static {
        // The default instance is registered with the base class before any parse or builder call
        // uses it.
        SettingsMessage4 defaultInstance = new SettingsMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase2.registerDefaultInstance(SettingsMessage4.class, defaultInstance);
    }

    private int interval_;
}
