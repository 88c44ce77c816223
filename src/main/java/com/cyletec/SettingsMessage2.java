/*
 * Protobuf-lite style message holding one byte payload and a bit field. A shared default instance
 * is registered with the base class when the class loads. Parsing, builders and the parser all
 * come from that instance, and the base class calls dynamicMethod with an operation whose ordinal
 * chooses what to return.
 */
package com.cyletec;

public final class SettingsMessage2 extends ProtoMessageBase2 {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private static volatile MarkerInterface11 PARSER;
    private int bitField;
    /**
     * Starts as ByteSequence.EMPTY, and setPayload rejects null, so the payload is never null.
     */
    private ByteSequence payload = ByteSequence.EMPTY;

    static {
        ProtoMessageBase2.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage2 parseFrom(ByteSequence byteString, LazySingleton registry) {
        return (SettingsMessage2) ProtoMessageBase2.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MarkerInterface11 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final void setPayload(ByteSequence byteString) {
        byteString.getClass();
        this.payload = byteString;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 marker) {
        // Ordinal 0 returns the byte 1, 2 the message info, 3 a fresh message, 4 a builder, 5 the
        // default instance and 6 the lazily built parser; ordinal 1 or above 6 reaches throw null,
        // which raises NullPointerException.
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (ordinal == 3) {
            return new SettingsMessage2();
        }
        if (ordinal == 4) {
            return new SettingsMessage2Builder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw null;
        }
        // Double-checked locking on the volatile PARSER builds a single parser even when threads
        // race.
        MarkerInterface11 parser = PARSER;
        if (parser == null) {
            synchronized (SettingsMessage2.class) {
                parser = PARSER;
                if (parser == null) {
                    CoreDelegate newParser = new CoreDelegate(DEFAULT_INSTANCE);
                    PARSER = newParser;
                    parser = newParser;
                }
            }
        }
        return parser;
    }

    public final int getFlags() {
        return this.bitField;
    }
}
