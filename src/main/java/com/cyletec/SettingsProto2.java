/*
 * Message class whose static block creates the default instance and registers it with
 * ProtoMessageBase. dispatch answers each request by the ordinal of its tjf argument with byte 1,
 * a zkf built from the default instance, a new message, a builder, the default instance or the
 * shared parser.
 */
package com.cyletec;

public final class SettingsProto2 extends ProtoMessageBase {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    public static final int FIRST_FIELD = 1;
    public static final int SECOND_FIELD = 2;
    private int bitField0_;
    private int firstField_;
    private int secondField_;
    /**
     * Volatile, so that the double-checked creation in dispatch publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;

    static {
        SettingsProto2 settings2 = new SettingsProto2();
        DEFAULT_INSTANCE = settings2;
        ProtoMessageBase.registerDefault(SettingsProto2.class, settings2);
    }

    @Override
    public final Object dispatch(tjf methodToInvoke, ProtoMessageBase defaultInstance) {
        // Ordinal 1 and any ordinal above 6 reach default, where throw null raises
        // NullPointerException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ""};
                SettingsProto2 defaultInstance2 = DEFAULT_INSTANCE;
                return new zkf(defaultInstance2, "", objArr);
            case 3:
                return new SettingsProto2();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // Lazily create the parser with double-checked locking
                    synchronized (SettingsProto2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            SettingsProto2 defaultInstance3 = DEFAULT_INSTANCE;
                            messageParser = new CoreDelegate(defaultInstance3);
                            PARSER = messageParser;
                        }
                    }
                    // Both returns give the same parser; this one covers the caller that created
                    // it, or re-read it, inside the lock.
                    return messageParser;
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
