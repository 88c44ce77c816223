/*
 * Message type with a repeated list of ProtoMessage12 items and a singular TicketAboMessage name
 * whose presence is tracked in bitField0_. One DEFAULT_INSTANCE is created and registered with
 * ProtoMessageBase2 when the class loads. newBuilder derives builders from it, and dynamicMethod
 * answers the base class's requests by MethodToInvoke ordinal.
 */
package com.cyletec;

public final class ProtoMessage14 extends ProtoMessageBase2 {
    private static final ProtoMessage14 DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts as the shared EMPTY_LIST; addItem swaps in a mutable copy before the first write.
     */
    private ProtobufList items = ProtoUtils2.EMPTY_LIST;
    private TicketAboMessage name;
    private static volatile MarkerInterface11 PARSER;

    public static Builder14 newBuilder() {
        return (Builder14) DEFAULT_INSTANCE.copyOnWrite();
    }

    public final void addItem(ProtoMessage12 value) {
        ProtobufList protobufList = this.items;
        if (!((ImmutableCheck) protobufList).mutable) {
            int size = protobufList.size();
            // Requests a copy sized at twice the current size, e.g. 4 items give 8.
            this.items = protobufList.grow(size + size);
        }
        this.items.add(value);
    }

    public final void setName(TicketAboMessage value) {
        // getClass() makes a null value fail with NullPointerException before any field changes.
        value.getClass();
        this.name = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, ProtoMessageBase2 protoMessageBase2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Ordinal 1 and any unlisted ordinal throw a NullPointerException via throw null.
                throw null;
            case 2:
                Object[] objects = {"", "", ProtoMessage12.class, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage14();
            case 4:
                return new Builder14(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock after the first call,
                // and the second read under the class lock keeps two threads from creating
                // separate parsers.
                MarkerInterface11 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage14.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        final ProtoMessage14 defaultInstance = new ProtoMessage14();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase2.registerDefaultInstance(ProtoMessage14.class, defaultInstance);
    }
}
