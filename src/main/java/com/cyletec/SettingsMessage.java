/*
 * Message class in the generated-message pattern: one shared default instance is registered at
 * class load, and dynamicMethod answers framework requests by the ordinal of MessageMethod2, such
 * as creating instances, builders and the parser. The two byte fields start empty and their
 * setters reject null. settings is nullable, with a presence bit in bitField, and mode is a plain
 * int.
 */
package com.cyletec;

public final class SettingsMessage extends ProtoMessageBase2 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation in dynamicMethod publishes a fully built parser.
     */
    private static volatile MarkerInterface11 PARSER;
    private int bitField;
    private ByteSequence primaryBytes;
    private ByteSequence secondaryBytes;
    private RequestPolicy settings;
    private int mode;

    @Override // com.cyletec.ProtoMessageBase2
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 other) {
        MarkerInterface11 parser;
        // Ordinal 1 and any ordinal above 6 reach the default branch, where throw null raises a
        // NullPointerException.
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 answers with the byte 1.
                return (byte) 1;
            case 2:
                return new zkf(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                // Double-checked locking on the class: the first caller creates the parser and
                // later callers reuse it.
                synchronized (SettingsMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new CoreDelegate(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static SettingsMessage parseFrom(ByteSequence data, LazySingleton extensionRegistry) {
        // Parsing starts from the default instance as the prototype.
        return (SettingsMessage) ProtoMessageBase2.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public SettingsMessage() {
        // Both byte fields start as the shared empty sequence rather than null.
        ByteSequence empty = ByteSequence.EMPTY;
        this.secondaryBytes = empty;
        this.primaryBytes = empty;
    }

    public final RequestPolicy getSettings() {
        RequestPolicy settings = this.settings;
        // Returns the default RequestPolicy while settings is unset, so callers never get null.
        return settings == null ? RequestPolicy.getDefaultInstance() : settings;
    }

    public final ByteSequence getPrimaryBytes() {
        return this.primaryBytes;
    }

    public final ByteSequence getSecondaryBytes() {
        return this.secondaryBytes;
    }

    public final void clearMode(int mode) {
        // Sets mode to 0 whatever argument is passed.
        this.mode = 0;
    }

    public final void setSettings(RequestPolicy settings) {
        this.settings = settings;
        // Bit 0 of bitField records that settings was set, even when the argument is null.
        this.bitField |= 1;
    }

    public final void setPrimary(ConcatByteSequence primary) {
        // A null argument throws before the field changes.
        primary.getClass();
        this.primaryBytes = primary;
    }

    public final void setSecondary(ConcatByteSequence secondary) {
        secondary.getClass();
        this.secondaryBytes = secondary;
    }

    public static SettingsMessageBuilder newBuilder() {
        // New builders start from the default instance.
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MarkerInterface11 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration; the constructor itself does not read
        // it.
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoMessageBase2.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public final int getMode() {
        return this.mode;
    }
}
