/*
 * A message type with an int flags field, an optional SettingsEntry and a presence bit field. One
 * default instance, registered when the class loads, is the starting point for parsing, builder
 * creation and parser lookup. dynamicMethod answers the base class's requests by the ordinal of
 * the requested method.
 */
package com.cyletec;

public final class SettingsMessage3 extends ProtoMessageBase2 {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 PARSER;
    private int bitField0;
    private int flags_;
    private SettingsEntry settings_;

    static {
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage3;
        // parseFrom, newBuilder and getParser all start from DEFAULT_INSTANCE. The static block
        // registers it on class load, before any of them can run.
        ProtoMessageBase2.registerDefaultInstance(SettingsMessage3.class, settingsMessage3);
    }

    public static SettingsMessage3 parseFrom(ByteSequence byteSequence, LazySingleton coreFeatureRegistry) {
        return (SettingsMessage3) ProtoMessageBase2.parseMessage(DEFAULT_INSTANCE, byteSequence, coreFeatureRegistry);
    }

    public static ExtensionRegistryAccessor newBuilder() {
        return (ExtensionRegistryAccessor) DEFAULT_INSTANCE.createBuilder();
    }

    public static MarkerInterface11 getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 abstractMessageLite) {
        // Handled ordinals: 0 returns the byte 1, 2 the message info, 3 a new empty message, 4 a
        // builder, 5 the default instance and 6 the shared parser.
        switch (messageMethod2.ordinal()) {
            case 0: {
                return (byte) 1;
            }

            case 2: {
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }

            case 3: {
                return new SettingsMessage3();
            }

            case 4: {
                return new ExtensionRegistryAccessor(DEFAULT_INSTANCE);
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            case 6: {
                // The parser is created lazily with double-checked locking on the class. Once
                // PARSER is set, the volatile read lets later calls skip the lock.
                MarkerInterface11 coreDelegate = PARSER;
                if (coreDelegate == null) {
                    synchronized (SettingsMessage3.class) {
                        coreDelegate = PARSER;
                        if (coreDelegate == null) {
                            coreDelegate = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = coreDelegate;
                        }
                    }
                }
                return coreDelegate;
            }

            default: {
                // Ordinals without a case, such as 1, reach throw null, which throws
                // NullPointerException.
                throw null;
            }
        }
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final SettingsEntry getSettings() {
        SettingsEntry settingsEntry = this.settings_;
        // Never returns null: an unset field reads as SettingsEntry's default instance.
        return settingsEntry == null ? SettingsEntry.getDefaultInstance() : settingsEntry;
    }

    public final void setSettings(SettingsEntry settingsEntry) {
        this.settings_ = settingsEntry;
        // Bit 0 of bitField0 records that settings was assigned; flags_ has no bit here.
        this.bitField0 |= 1;
    }
}
