/*
 * Message class built on ProtoMessageBase in the style of generated protocol-buffer code, holding
 * a byte payload, a repeated list of byte items and two integer fields. bitField records which
 * singular fields were set: 1 for the payload, 2 for kind via setMode, and 4 for type.
 * dynamicMethod answers the base class by method ordinal, returning the schema, a new instance, a
 * builder, the shared default instance or a lazily created parser.
 */
package com.cyletec;

public final class ProtoRequest extends ProtoMessageBase {
    /**
     * Registered with the base class in the static block below; the builder, schema and parser all
     * start from this one instance.
     */
    private static final ProtoRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField;
    private int kind = 1;
    private RepeatedList items = ArrayRepeatedList.EMPTY;
    private ByteStringData payload = ByteStringData.EMPTY;
    private int type = 1;

    static {
        ProtoRequest protoRequest = new ProtoRequest();
        DEFAULT_INSTANCE = protoRequest;
        ProtoMessageBase.registerDefaultInstance(ProtoRequest.class, protoRequest);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, ProtoMessageBase arg0) {
        int ordinal = method.ordinal();
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ResultCodeKind.kindVerifier, "", ResultCodeKind.typeVerifier});
            case 3:
                return new ProtoRequest();
            case 4:
                return new r1d(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock and again
                // inside it, so only one parser is created even when the first calls run
                // concurrently.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1 and any unlisted ordinal end here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }

    public final void setMode(int value) {
        this.kind = value;
        this.bitField |= 2;
    }

    public final void addItem(ByteStringData value) {
        value.getClass();
        RepeatedList list = this.items;
        // items starts as the shared immutable EMPTY list. When the list is not mutable, add first
        // replaces it with a copy at twice the current size, so 3 items give capacity 6.
        if (!((AbstractRepeatedList) list).mutable) {
            int size = list.size();
            this.items = list.copyWithCapacity(size + size);
        }
        this.items.add(value);
    }

    public final void setPayload(ByteStringData value) {
        value.getClass();
        this.bitField |= 1;
        this.payload = value;
    }

    public final void setType(int value) {
        // Stores the value minus one, so setType(3) keeps 2.
        this.type = value - 1;
        this.bitField |= 4;
    }

    public static r1d newBuilder() {
        return (r1d) DEFAULT_INSTANCE.createBuilder();
    }
}
