/*
 * Message type holding a repeated int list, a name and two more strings. It registers a shared
 * default instance when the class loads. dynamicMethod dispatches runtime requests by ordinal,
 * returning new instances, builders, the default instance or a lazily built parser.
 */
package com.cyletec;

public final class ProtoPayload extends ProtoMessageBase {
    private static volatile MessageParser parser;
    private int bitField0;
    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();
    /**
     * This starts as the shared empty list, which is immutable. addItem swaps in a mutable copy on
     * the first write.
     */
    private ProtoIntList items = ProtoIntArrayList.EMPTY_LIST;
    private String name = "";
    private String title = "";
    private String description = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    public static ProtoPayloadBuilder newBuilder() {
        return (ProtoPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addItem(int i) {
        ProtoIntList list = this.items;
        if (!((ProtoAbstractList) list).isMutable) {
            ProtoIntArrayList arrayList = (ProtoIntArrayList) list;
            int size = arrayList.size;
            // The new capacity is double the current size; for example, 4 elements give a copy
            // with room for 8. The copy replaces the field, so while it stays mutable, later adds
            // skip this branch.
            this.items = arrayList.mutableCopyWithCapacity(size + size);
        }
        ((ProtoIntArrayList) this.items).addInt(i);
    }

    public final void setName(String str) {
        // A null name fails here with NullPointerException, before the presence bit is set.
        str.getClass();
        this.bitField0 |= 1;
        this.name = str;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase protoMessageBase) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ResultCodeKind.VERIFIER, "", "", ""};
                ProtoPayload protoPayload = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoPayload, "", objArr);
            case 3:
                return new ProtoPayload();
            case 4:
                return new ProtoPayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once under the class lock. The volatile field and the
                // second null check inside the lock stop two threads from each creating one.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoPayload.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
