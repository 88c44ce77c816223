/*
 * Message type holding a nested SettingsMessage, six byte-sequence fields and an integer mode,
 * built on ProtoMessageBase2. A single default instance is created and registered when the class
 * loads. The static factories for parsing, builders and the parser all start from that instance.
 * dynamicMethod answers per-type requests selected by MessageMethod2 ordinal. Only settings_
 * records presence, through bit 0 of presenceBits; the byte fields and mode just hold values.
 */
package com.cyletec;

public final class SettingsMessage9 extends ProtoMessageBase2 {
    /**
     * The template passed to parseMessage, createBuilder and the parser.
     */
    private static final SettingsMessage9 DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so that the double-checked lock publishes a fully
     * built parser.
     */
    private static volatile MarkerInterface11 PARSER;
    private ByteSequence bytes1;
    private ByteSequence bytes2;
    private ByteSequence bytes3;
    private ByteSequence bytes4;
    private ByteSequence bytes5;
    private ByteSequence bytes6;
    private int mode_;
    private int presenceBits;
    private SettingsMessage settings_;

    static {
        SettingsMessage9 settingsMessage9 = new SettingsMessage9();
        DEFAULT_INSTANCE = settingsMessage9;
        ProtoMessageBase2.registerDefaultInstance(SettingsMessage9.class, settingsMessage9);
    }

    public SettingsMessage9() {
        // The byte fields start at the shared empty sequence, so a fresh message returns empty
        // values, not null.
        ConcatByteSequence concatByteSequence = ByteSequence.EMPTY;
        this.bytes1 = concatByteSequence;
        this.bytes2 = concatByteSequence;
        this.bytes3 = concatByteSequence;
        this.bytes4 = concatByteSequence;
        this.bytes5 = concatByteSequence;
        this.bytes6 = concatByteSequence;
    }

    public static SettingsMessage9 parseFrom(ByteSequence byteSequence, LazySingleton lazySingleton) {
        return (SettingsMessage9) ProtoMessageBase2.parseMessage(DEFAULT_INSTANCE, byteSequence, lazySingleton);
    }

    public static RequestWrapper newBuilder() {
        return (RequestWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static MarkerInterface11 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final SettingsMessage getSettings() {
        SettingsMessage settingsMessage = this.settings_;
        // An unset nested message reads as SettingsMessage's default instance instead of null;
        // presence is tracked separately in presenceBits.
        if (settingsMessage == null) {
            return SettingsMessage.getDefaultInstance();
        }
        return settingsMessage;
    }

    public final ByteSequence getBytes1() {
        return this.bytes1;
    }

    public final ByteSequence getBytes2() {
        return this.bytes2;
    }

    public final ByteSequence getBytes3() {
        return this.bytes3;
    }

    public final ByteSequence getBytes4() {
        return this.bytes4;
    }

    public final ByteSequence getBytes5() {
        return this.bytes5;
    }

    public final ByteSequence getBytes6() {
        return this.bytes6;
    }

    public final void clearMode() {
        this.mode_ = 0;
    }

    public final void setSettings(SettingsMessage settingsMessage) {
        this.settings_ = settingsMessage;
        // Bit 0 marks settings as set.
        this.presenceBits |= 1;
    }

    public final void setBytes1(ConcatByteSequence concatByteSequence) {
        // getClass acts as a null check: a null argument throws NullPointerException before the
        // field changes; the other byte setters follow the same pattern.
        concatByteSequence.getClass();
        this.bytes1 = concatByteSequence;
    }

    public final void setBytes2(ConcatByteSequence concatByteSequence) {
        concatByteSequence.getClass();
        this.bytes2 = concatByteSequence;
    }

    public final void setBytes3(ConcatByteSequence concatByteSequence) {
        concatByteSequence.getClass();
        this.bytes3 = concatByteSequence;
    }

    public final void setBytes4(ConcatByteSequence concatByteSequence) {
        concatByteSequence.getClass();
        this.bytes4 = concatByteSequence;
    }

    public final void setBytes5(ConcatByteSequence concatByteSequence) {
        concatByteSequence.getClass();
        this.bytes5 = concatByteSequence;
    }

    public final void setBytes6(ConcatByteSequence concatByteSequence) {
        concatByteSequence.getClass();
        this.bytes6 = concatByteSequence;
    }

    @Override // com.cyletec.ProtoMessageBase2
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        MarkerInterface11 createdParser;
        // Dispatch by ordinal: 0 returns the byte 1, 2 a RawMessageInfo, 3 a new empty message, 4
        // a new RequestWrapper builder, 5 the default instance and 6 the shared parser.
        int ordinal = messageMethod2.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
        } else if (ordinal == 3) {
            return new SettingsMessage9();
        } else {
            if (ordinal == 4) {
                return new RequestWrapper(DEFAULT_INSTANCE);
            }
            if (ordinal != 5) {
                if (ordinal != 6) {
                    throw null;
                }
                // The unsynchronized read serves the common case, and the second read inside the
                // lock stops two threads from each creating a parser.
                MarkerInterface11 currentParser = PARSER;
                if (currentParser != null) {
                    return currentParser;
                }
                synchronized (SettingsMessage9.class) {
                    createdParser = PARSER;
                    if (createdParser == null) {
                        createdParser = new CoreDelegate(DEFAULT_INSTANCE);
                        PARSER = createdParser;
                    }
                }
                return createdParser;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public final int getMode() {
        return this.mode_;
    }
}
