/*
 * Message with two int fields whose generic operations are served by dynamicMethod, keyed on the
 * ordinal of the requested MessageMethod2: 0 returns 1, 2 schema info, 3 a new empty message, 4 a
 * builder, 5 the shared default, 6 the lazily created parser. A static block builds the default
 * instance and registers it with the base class, so parseFrom and newBuilder always have a
 * template to work from.
 */
package com.cyletec;

public final class IntMessage extends ProtoMessageBase2 {
    private static volatile MarkerInterface11 PARSER;
    private static final IntMessage DEFAULT_INSTANCE;
    private int first_;
    private int second_;

    @Override
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        switch (messageMethod2.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new IntMessage();
            case 4:
                return new IntMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so threads racing here create one
                // parser and all see it.
                MarkerInterface11 parser = PARSER;
                if (parser == null) {
                    synchronized (IntMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getFirst() {
        return this.first_;
    }

    public final int getSecond() {
        return this.second_;
    }

    static {
        // Runs at class load, before any static method can read DEFAULT_INSTANCE.
        IntMessage intMessage = new IntMessage();
        DEFAULT_INSTANCE = intMessage;
        ProtoMessageBase2.registerDefaultInstance(IntMessage.class, intMessage);
    }

    public static IntMessage parseFrom(ByteSequence byteSequence, LazySingleton extensionRegistryLite) {
        return (IntMessage) ProtoMessageBase2.parseFromBytes(DEFAULT_INSTANCE, byteSequence, extensionRegistryLite);
    }

    public static IntMessageBuilder newBuilder() {
        return (IntMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setFirst(int i) {
        this.first_ = i;
    }
}
