/*
 * Protocol-buffer style message with one optional DeviceInfoProto field whose presence is tracked
 * in bit 0 of bitField. A single default instance is created and registered with ProtoMessageBase2
 * when the class loads. dynamicMethod answers the base class's requests, chosen by MethodToInvoke
 * ordinal, for an initialization flag, the schema info, a new message, a builder, the default
 * instance or the shared parser.
 */
package com.cyletec;

public final class ProtoMessage12 extends ProtoMessageBase2 {
    private static final ProtoMessage12 DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 PARSER;
    private int bitField;
    private DeviceInfoProto payload;

    static {
        ProtoMessage12 protoMessage12 = new ProtoMessage12();
        DEFAULT_INSTANCE = protoMessage12;
        ProtoMessageBase2.registerDefault(ProtoMessage12.class, protoMessage12);
    }

    public static ProtoMessage12Builder newBuilder() {
        return (ProtoMessage12Builder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public final void setPayload(DeviceInfoProto deviceInfoProto) {
        this.payload = deviceInfoProto;
        // Setting bit 0 marks the payload present; no shown method clears it.
        this.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase2 protoMessageBase2) {
        // Ordinal 0 returns 1 as a byte, 2 the message info, 3 a fresh message, 4 a builder, 5 the
        // default instance, 6 the parser; any other value, including 1, reaches throw null and
        // raises NullPointerException.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ProtoMessage12();
            }
            if (ordinal == 4) {
                return new ProtoMessage12Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                MarkerInterface11 markerInterface11 = PARSER;
                // Double-checked locking on the volatile PARSER creates the parser once and shares
                // that instance across threads.
                if (markerInterface11 == null) {
                    synchronized (ProtoMessage12.class) {
                        markerInterface11 = PARSER;
                        if (markerInterface11 == null) {
                            markerInterface11 = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = markerInterface11;
                        }
                    }
                }
                return markerInterface11;
            }
            throw null;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }
}
