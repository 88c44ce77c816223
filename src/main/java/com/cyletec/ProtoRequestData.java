/*
 * Message class with a string field, name, and a bit field. It answers the runtime's requests
 * through dynamicMethod, which switches on the MessageMethod2 ordinal. A static block creates the
 * shared default instance and registers it. The parser is built lazily and only once, using
 * double-checked locking on a volatile field.
 */
package com.cyletec;

public final class ProtoRequestData extends ProtoMessageBase2 {
    private static final ProtoRequestData defaultInstance;
    private static volatile MarkerInterface11 parser;
    private int bitField0;
    private String name = "";

    @Override
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        switch (messageMethod2.ordinal()) {
            case 0:
                // Ordinal 0 returns byte 1. Ordinal 1 and any ordinal past 6 fall to default and
                // throw NullPointerException.
                return (byte) 1;
            case 2:
                // message info
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new ProtoRequestData();
            case 4:
                return new RequestDataBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // parser, created lazily
                MarkerInterface11 currentParser = parser;
                // The unlocked read serves the common case. The locked re-read stops two threads
                // from each building a parser.
                if (currentParser == null) {
                    synchronized (ProtoRequestData.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            CoreDelegate coreDelegate = new CoreDelegate(defaultInstance);
                            parser = coreDelegate;
                            currentParser = coreDelegate;
                        }
                    }
                }
                return currentParser;
            default:
                throw null;
        }
    }

    static {
        // Registered when the class loads, so the default instance exists before any dynamicMethod
        // call uses it.
        ProtoRequestData protoRequestData = new ProtoRequestData();
        defaultInstance = protoRequestData;
        ProtoMessageBase2.registerDefaultInstance(ProtoRequestData.class, protoRequestData);
    }
}
