/*
 * Holds a single int field, with one shared default instance built and registered when the class
 * loads. Builders, new instances, the default instance and the parser are all handed out by
 * dynamicMethod, which answers by the ordinal of the requested method.
 */
package com.cyletec;

public final class ProtoMessage4 extends ProtoMessageBase2 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;

    private int value_;

    private static volatile MarkerInterface11 PARSER;

    static {
        ProtoMessage4 instance = new ProtoMessage4();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase2.registerDefaultInstance(ProtoMessage4.class, instance);
    }

    public static ProtoMessage4Builder newBuilder() {
        return (ProtoMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setValue(int value) {
        this.value_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 methodToInvoke, ProtoMessageBase2 arg) {
        // Ordinal 0 returns the byte 1, 2 the message info, 3 a new empty message, 4 a builder
        // over the default instance, 5 the default instance and 6 the parser; other ordinals reach
        // throw null, which raises NullPointerException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made lazily with double-checked locking: the volatile field is
                // read, then read again under the class lock, so at most one CoreDelegate is ever
                // stored.
                MarkerInterface11 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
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

    public final int getValue() {
        return this.value_;
    }
}
