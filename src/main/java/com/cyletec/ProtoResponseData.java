/*
 * Response message with a string field, name, and a bit field. Its dynamicMethod switches on the
 * MessageMethod2 ordinal to supply the default instance, new instances, a ProtoFacade builder and
 * a parser. The default instance is made and registered when the class loads. The parser is made
 * on first request under the class lock and cached in a volatile field.
 */
package com.cyletec;

public final class ProtoResponseData extends ProtoMessageBase2 {
    private static final ProtoResponseData defaultInstance;
    private static volatile MarkerInterface11 parser;
    private int bitField0;
    private String name = "";

    @Override
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        switch (messageMethod2.ordinal()) {
            case 0:
                // Ordinal 0 returns byte 1. Ordinals 1 and above 6 reach default and throw
                // NullPointerException.
                return (byte) 1;
            case 2:
                // message info
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new ProtoResponseData();
            case 4:
                return new ProtoFacade(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // parser, created lazily
                MarkerInterface11 currentParser = parser;
                // Checked again inside the lock so two threads racing here still create only one
                // parser.
                if (currentParser == null) {
                    synchronized (ProtoResponseData.class) {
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
        // Created and registered in static setup, before dynamicMethod can read defaultInstance.
        ProtoResponseData protoResponseData = new ProtoResponseData();
        defaultInstance = protoResponseData;
        ProtoMessageBase2.registerDefaultInstance(ProtoResponseData.class, protoResponseData);
    }
}
