/*
 * Protobuf-style message holding a kind enum and a timestamp in milliseconds, with presence bits
 * kept in bitField0. Like the other ProtoMessageBase2 messages, it registers a static default
 * instance when the class loads and answers dynamicMethod by ordinal. newBuilder gets a
 * TimestampProtoBuilder from that default instance.
 */
package com.cyletec;

public final class TimestampProto extends ProtoMessageBase2 {
    private int bitField0;
    private static volatile MessageParser parser;
    private int kind;
    private long timestampMillis;
    private static final TimestampProto defaultInstance;

    static {
        defaultInstance = new TimestampProto();
        ProtoMessageBase2.registerDefaultInstance(TimestampProto.class, defaultInstance);
    }

    public static TimestampProtoBuilder newBuilder() {
        return (TimestampProtoBuilder) defaultInstance.createBuilder();
    }

    public final void setTimestampMillis(long value) {
        // Bit 1 marks timestampMillis as set, and setKind uses bit 2, so both can be recorded at
        // once, giving a value of 3.
        bitField0 |= 1;
        timestampMillis = value;
    }

    public final void setKind(int enumValue) {
        // Stores the enum value minus one, so an argument of 1 is kept as 0.
        kind = enumValue - 1;
        bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objectArray = new Object[] { "", "", "", ResultCodeKind.VERIFIER };
                return new RawMessageInfo(defaultInstance, "", objectArray);
            }
            case 3:
                return new TimestampProto();
            case 4:
                return new TimestampProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                // Same double-checked lazy parser creation as in the other messages, locked on
                // TimestampProto.class.
                MessageParser protoReady = TimestampProto.parser;
                if (protoReady == null) {
                    synchronized (TimestampProto.class) {
                        protoReady = TimestampProto.parser;
                        if (protoReady == null) {
                            protoReady = new CoreDelegate(defaultInstance);
                            TimestampProto.parser = protoReady;
                        }
                    }
                }
                return protoReady;
            }
            default:
                throw null;
        }
    }
}
