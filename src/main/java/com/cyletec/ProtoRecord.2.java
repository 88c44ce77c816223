/*
 * Lite protocol buffer message with one int field and a presence bit field; its default instance
 * is created and registered when the class loads. dynamicMethod answers the runtime's requests by
 * the ordinal of the method kind. It returns a fixed byte, message info, a new instance, a
 * builder, the default instance, or a parser that is created once on demand.
 */
package com.cyletec;

public final class ProtoRecord extends LiteMessage {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private int value;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        LiteMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    @Override
    public final Object dynamicMethod(MethodKind methodKind, LiteMessage message) {
        switch (methodKind.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ResultCodeKind.VERIFIER});
            case 3:
                return new ProtoRecord();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: because parser is volatile, other threads see a fully
                // built parser, and the lock keeps two threads from both creating one.
                MessageParser h = parser;
                if (h == null) {
                    synchronized (ProtoRecord.class) {
                        h = parser;
                        if (h == null) {
                            h = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = h;
                        }
                    }
                }
                return h;
            default:
                throw null;
        }
    }
}
