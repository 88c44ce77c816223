/*
 * Protobuf-style message holding payload bytes, an optional header and an int of flags. A single
 * default instance is created and registered when the class loads, and parseFrom, newBuilder and
 * getParser all start from it. dynamicMethod answers the runtime's requests by ordinal: new
 * instances, builders, the default instance and a parser built once on demand.
 */
package com.cyletec;

@SuppressWarnings("All")
public final class PayloadMessage extends ProtoMessageBase {

    /**
     * Bit 1 is set by setHeader to record that a header was assigned.
     */
    private int bitField0;
    /**
     * Starts as EMPTY and setPayload rejects null, so getPayload never returns null.
     */
    private ByteStringData payload = ByteStringData.EMPTY;
    private SettingsMessage2 header;
    private int flags;

    private static final PayloadMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;

    static {
        PayloadMessage defaultInstance = new PayloadMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static block, so the default instance is known to the base
        // class before any parse or builder call.
        ProtoMessageBase.registerDefaultInstance(PayloadMessage.class, defaultInstance);
    }

    public static PayloadMessage parseFrom(ByteStringData dataBytecodeStream, LazySingleton registry) {
        return (PayloadMessage) ProtoMessageBase.parseMessage(PayloadMessage.DEFAULT_INSTANCE, dataBytecodeStream, registry);
    }

    public static PayloadMessageBuilder newBuilder() {
        return (PayloadMessageBuilder) ((ProtoMessageBase) PayloadMessage.DEFAULT_INSTANCE).createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, ProtoMessageBase message) {
        // Case 0 returns 1, 3 a new empty message, 4 a builder over the default instance, 5 the
        // default instance itself and 6 the shared parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(PayloadMessage
                        .DEFAULT_INSTANCE, "", new Object[]{
                        "", "", "", ""});
            case 3:
                return new PayloadMessage();
            case 4:
                return new PayloadMessageBuilder(PayloadMessage.DEFAULT_INSTANCE);
            case 5:
                return PayloadMessage.DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PayloadMessage.PARSER;
                if (parser == null) {
                    // The second null check inside the lock keeps two racing threads from each
                    // storing their own parser.
                    synchronized (PayloadMessage.class) {
                        parser = PayloadMessage.PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(PayloadMessage.DEFAULT_INSTANCE);
                            PayloadMessage.PARSER = parser;
                        }
                    }
                }

                return parser;
        }

        // Any ordinal without a case, including 1, ends here; throwing null raises a
        // NullPointerException.
        throw null;
    }

    public static MessageParser getParser() {
        return ((ProtoMessageBase) PayloadMessage.DEFAULT_INSTANCE).parser();
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteStringData getPayload() {
        return this.payload;
    }

    public final SettingsMessage2 getHeader() {
        SettingsMessage2 current = this.header;
        // Never returns null: an unset header, or one set to null, yields the default instance.
        return current == null ? SettingsMessage2.getDefaultInstance() : current;
    }

    public final void setPayload(ByteStringData value) {
        if (value != null) {
            this.payload = value;
            return;
        }

        // A null payload raises a NullPointerException and leaves the current payload unchanged.
        throw null;
    }

    public final void setHeader(SettingsMessage2 value) {
        this.header = value;
        // The bit is set even when value is null, in which case getHeader still returns the
        // default.
        this.bitField0 |= 1;
    }
}
