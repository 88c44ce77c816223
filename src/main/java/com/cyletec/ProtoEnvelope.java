/*
 * Defines a protobuf-lite style message. Its dynamicMethod answers the base class's requests by
 * MessageMethod2 ordinal with a fixed byte 1, schema info, a new instance, a builder, the default
 * instance or a lazily made parser.
 */
package com.cyletec;

public final class ProtoEnvelope extends ProtoMessageBase2 {

    public static final int MAJOR_VERSION = 1;
    private static volatile MarkerInterface11 parser;
    /**
     * This field is initialized before the static block below, so registration receives a non-null
     * instance.
     */
    private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();
    private int bitField;
    private int value;

    static {
        ProtoMessageBase2.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 argument) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnvelopeKind.verifier()});
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new ProtoEnvelopeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field means at most one CoreDelegate is
                // created across threads.
                MarkerInterface11 current = parser;
                if (current == null) {
                    synchronized (ProtoEnvelope.class) {
                        current = parser;
                        if (current == null) {
                            current = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                // Ordinals without a case, including 1, throw NullPointerException.
                throw null;
        }
    }
}
