/*
 * Holds a message with a position submessage, an int sequence and a byte payload, built around one
 * default instance that is registered with the base class when the class loads. parseFrom and
 * newBuilder both work from that default instance. dispatchMethod answers the base class's
 * requests by ordinal: it returns a constant, message info, a new message, a builder, the default
 * instance, or a parser that is created once and then shared.
 */
package com.cyletec;

public final class LocationMessage extends ProtoMessageBase2 {
    private static final LocationMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    /**
     * Presence bits. setPosition sets bit 1; no other setter here touches this field.
     */
    private int bitField0_;
    private ByteStringData payload_;
    private SettingsMessage6 position_;
    private int sequence_;

    public LocationMessage() {
        // The payload starts as the empty byte string, and setPayload rejects null, so getPayload
        // never returns null.
        this.payload_ = ByteStringData.EMPTY;
    }

    static {
        LocationMessage defaultInstance = new LocationMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase2.registerDefaultInstance(LocationMessage.class, defaultInstance);
    }

    public static LocationMessage parseFrom(ByteStringData data, LazySingleton extensionRegistry) {
        return (LocationMessage) ProtoMessageBase2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final SettingsMessage6 getPosition() {
        SettingsMessage6 settingsMessage6 = this.position_;
        // An unset position reads as the SettingsMessage6 default instance rather than null.
        if (settingsMessage6 == null) {
            return SettingsMessage6.getDefaultInstance();
        }
        return settingsMessage6;
    }

    public final int getSequence() {
        return this.sequence_;
    }

    public final ByteStringData getPayload() {
        return this.payload_;
    }

    public final void setPosition(SettingsMessage6 value) {
        this.position_ = value;
        this.bitField0_ |= 1;
    }

    public final void setSequence(int value) {
        this.sequence_ = value;
    }

    public final void setPayload(ByteStringData value) {
        // getClass throws NullPointerException for a null value before the field is changed.
        value.getClass();
        this.payload_ = value;
    }

    @Override
    public final Object dispatchMethod(MessageMethod2 method, ProtoMessageBase2 arg) {
        // Cases follow the ordinal of the requested method.
        switch (method.ordinal()) {
            // Ordinal 0 returns the value 1, boxed as a Byte.
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LocationMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock, then read
                // again under the class lock, so only one CoreDelegate is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LocationMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1 and any ordinal above 6 end here, where throw null raises
                // NullPointerException.
                throw null;
        }
    }
}
