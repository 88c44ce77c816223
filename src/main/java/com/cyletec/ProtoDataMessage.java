/*
 * Message type with a text field and a byte-sequence field, both starting empty. dynamicMethod
 * answers each request by the ordinal of MessageMethod with a constant 1, message info, a new
 * instance, a builder, the shared default instance or a lazily built parser. The static block
 * creates and registers that default instance when the class loads.
 */
package com.cyletec;

public final class ProtoDataMessage extends ProtoMessageBase {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private String text_ = "";
    private ByteSequence data_;

    @Override
    public final Object dynamicMethod(MessageMethod method, ProtoMessageBase param) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", ""};
                ProtoDataMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read without the lock and again
                // inside it, so one parser is created and stored even when threads race.
                MessageParser parser = ProtoDataMessage.parser;
                if (parser == null) {
                    synchronized (ProtoDataMessage.class) {
                        parser = ProtoDataMessage.parser;
                        if (parser == null) {
                            parser = new DefaultParser(ProtoDataMessage.DEFAULT_INSTANCE);
                            ProtoDataMessage.parser = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        ProtoDataMessage message = new ProtoDataMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(ProtoDataMessage.class, message);
    }

    public ProtoDataMessage() {
        ByteSequence byteString = ByteSequence.EMPTY;
        data_ = byteString;
    }
}
