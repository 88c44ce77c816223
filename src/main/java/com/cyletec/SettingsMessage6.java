/*
 * Message holding a single enum setting, stored as its int number, with a shared default instance
 * and a lazily built parser.
 */
package com.cyletec;

public final class SettingsMessage6 extends ProtoMessageBase2 {
    private static final SettingsMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int value;

    static {
        SettingsMessage6 defaultInstance = new SettingsMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase2.registerDefaultInstance(SettingsMessage6.class, defaultInstance);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setKind(SettingsKind value) {
        this.value = value.getNumber();
    }

    @Override
    public final Object dispatch(MessageMethod2 method, ProtoMessageBase2 arg) {
        MessageParser p;
        // Chosen by the ordinal of method: 0 gives the byte 1, 2 the message info, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 the parser; 1 and any other ordinal
        // throw NullPointerException.
        switch (method.ordinal()) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new SettingsMessage6();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                p = parser;
                // Double-checked locking on the volatile field, so concurrent first calls build
                // only one parser.
                if (p == null) {
                    synchronized (SettingsMessage6.class) {
                        p = parser;
                        if (p == null) {
                            p = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
        }
    }

    public final SettingsKind getKind() {
        SettingsKind result = SettingsKind.forNumber(value);
        // A stored number with no matching constant comes back as UNRECOGNIZED instead of null.
        return result == null ? SettingsKind.UNRECOGNIZED : result;
    }
}
