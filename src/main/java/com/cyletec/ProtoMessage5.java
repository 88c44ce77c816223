/*
 * Protocol buffer lite message whose runtime behaviour goes through dynamicMethod. It maps the
 * ordinal of an opcode to one of these: the byte 1, the message info, a new instance, a
 * ProxyWrapper around the default instance, the default instance itself, or a shared parser built
 * lazily. The default instance is created and registered with the base class when the class loads.
 */
package com.cyletec;

public final class ProtoMessage5 extends ProtoMessageBase2 {

    public static final int FIELD_ONE = 1;

    public static final int FIELD_TWO = 2;

    // Message fields, filled in by the runtime from the message info.
    private int bitField;
    private int mode;
    private ItemList items = ProtoHelpers.EMPTY_ITEM_LIST;

    @Override
    public final Object dynamicMethod(final MessageMethod2 opcode, final ProtoMessageBase2 arg) {
        // Ordinal 1 and any other ordinal not listed reach the default case, whose throw null
        // raises a NullPointerException.
        switch (opcode.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", NetworkStateListener.getVersionInfo(), ""};
                ProtoMessage5 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProxyWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MarkerInterface11 cachedParser = PARSER;
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the second read inside the lock stops two threads from each creating a parser.
                if (cachedParser == null) {
                    Class clazz = ProtoMessage5.class;
                    synchronized (clazz) {
                        cachedParser = PARSER;
                        if (cachedParser == null) {
                            MarkerInterface11 newParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            cachedParser = newParser;
                        }
                    }
                }
                return cachedParser;
            default:
                throw null;
        }
    }

    private static volatile MarkerInterface11 PARSER;
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();

    static {
        ProtoMessageBase2.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

}
