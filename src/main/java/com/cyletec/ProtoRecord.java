/*
 * A protobuf-style message whose shared default instance is created and registered when the class
 * loads. invokeMethod answers the base class's requests by method ordinal.
 */
package com.cyletec;

public final class ProtoRecord extends ProtoMessageBase2 {
    private static final ProtoRecord defaultInstance;
    private int count_ = 0;
    private int bitField0_ = 0;
    private ProtoList items_ = ProtoArrayList.EMPTY;
    private int flags_ = 0;
    private int reserved_ = 0;
    private static volatile MessageParser parser;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        defaultInstance = protoRecord;
        ProtoMessageBase2.registerDefault(ProtoRecord.class, protoRecord);
    }

    @Override
    public final Object invokeMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        // Ordinal 0 answers a byte, 2 a descriptor built from the default instance, 3 a new empty
        // record, 4 an adapter, 5 the default instance and 6 the parser.
        switch (messageMethod2.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                ProtoRecord protoRecord = defaultInstance;
                return new zkf(protoRecord, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProxyAdapter(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field lets callers skip the lock once the
                // parser exists. The second read inside the lock stops two threads from each
                // creating one.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoRecord.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new CoreDelegate(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any other ordinal, including 1, throws NullPointerException.
                throw null;
        }
    }
}
