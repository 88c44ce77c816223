/*
 * Defines a message type whose single default instance is created and registered with
 * ProtoMessageBase2 when the class loads. Its dynamicMethod answers requests by the ordinal of
 * MessageMethod2: an initialized flag, schema info, a new instance, a builder, the default
 * instance, or a shared parser.
 */
package com.cyletec;

public final class FlagsMessage extends ProtoMessageBase2 {
    private static final FlagsMessage DEFAULT_INSTANCE;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    private static volatile MarkerInterface11 parser;
    private int bitField;
    private int intValueA;
    private int intValueB;

    static {
        FlagsMessage flagsMessage = new FlagsMessage();
        DEFAULT_INSTANCE = flagsMessage;
        ProtoMessageBase2.registerDefault(FlagsMessage.class, flagsMessage);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        switch (messageMethod2.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FlagsMessage();
            case 4:
                return new FlagsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser is set,
                // and the second read under the lock stops two threads from each creating one.
                MarkerInterface11 markerInterface11 = parser;
                if (markerInterface11 == null) {
                    synchronized (FlagsMessage.class) {
                        markerInterface11 = parser;
                        if (markerInterface11 == null) {
                            markerInterface11 = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = markerInterface11;
                        }
                    }
                }
                return markerInterface11;
            default:
                // throw null raises a NullPointerException for ordinal 1 and any other unhandled
                // ordinal.
                throw null;
        }
    }
}
