/*
 * Protobuf-style message built on ProtoMessageBase2, with two byte-sequence fields and an optional
 * LabelledTimeRange header. Loading the class creates a default instance and registers it. Both
 * parseFrom overloads start from that instance, and dynamicMethod answers the base class's
 * requests by the ordinal of MessageMethod2.
 */
package com.cyletec;

public final class RouteSettingsProto extends ProtoMessageBase2 {
    private int bitField0;
    private ByteSequence firstBytes = ByteSequence.EMPTY;
    /**
     * secondBytes is initialized from firstBytes, which is already set to ByteSequence.EMPTY, so
     * both start empty.
     */
    private ByteSequence secondBytes = firstBytes;
    private LabelledTimeRange header;
    private static final RouteSettingsProto defaultInstance;
    private static volatile MessageParser parser;

    static {
        defaultInstance = new RouteSettingsProto();
        ProtoMessageBase2.registerDefaultInstance(RouteSettingsProto.class, defaultInstance);
    }

    public final ByteSequence getFirstBytes() {
        return this.firstBytes;
    }

    public final ByteSequence getSecondBytes() {
        return this.secondBytes;
    }

    public final LabelledTimeRange getHeader() {
        LabelledTimeRange temphet;
        LabelledTimeRange header = this.header;
        // A header that was never set reads as LabelledTimeRange's default instance instead of
        // null.
        temphet = header == null ? LabelledTimeRange.getDefaultInstance() : header;
        return temphet;
    }

    public static RouteSettingsProto parseFrom(ConcatByteSequence data, LazySingleton extensionRegistry) {
        return (RouteSettingsProto) ProtoMessageBase2.parseMessage(defaultInstance, data, extensionRegistry);
    }

    public static RouteSettingsProto parseFrom(byte[] data, LazySingleton extensionRegistry)
            throws ProtoParseException {
        // Unlike the ConcatByteSequence overload, this one parses the full data.length bytes
        // through parsePartial. It then calls checkInitialized and declares ProtoParseException.
        ProtoMessageBase2 message = ProtoMessageBase2.parsePartial(defaultInstance, data, data.length, extensionRegistry);
        ProtoMessageBase2.checkInitialized(message);
        return (RouteSettingsProto) message;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objectArray = new Object[] { "", "", "", "" };
                return new RawMessageInfo(defaultInstance, "", objectArray);
            }
            case 3:
                return new RouteSettingsProto();
            case 4:
                return new RouteSettingsProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                // Lazy creation with double checking: the volatile field is read without the lock,
                // read again under the class lock, and a CoreDelegate is created only if it is
                // still null, so all callers share one parser.
                MessageParser protoReady = RouteSettingsProto.parser;
                if (protoReady == null) {
                    synchronized (RouteSettingsProto.class) {
                        protoReady = RouteSettingsProto.parser;
                        if (protoReady == null) {
                            protoReady = new CoreDelegate(defaultInstance);
                            RouteSettingsProto.parser = protoReady;
                        }
                    }
                }
                return protoReady;
            }
            default:
                // Any ordinal not listed, including 1, reaches throw null, which raises a
                // NullPointerException.
                throw null;
        }
    }
}
