/*
 * Message type built on ProtoMessageBase with a string field and a list field; dispatch answers
 * the base class's requests according to the ordinal of its tjf argument. It registers one shared
 * default instance when the class loads and creates a single parser for it lazily.
 */
package com.cyletec;

public final class ProtoEnvelope2 extends ProtoMessageBase {
    public static final int DEFAULT_VALUE;
    private static volatile MessageParser PARSER;
    private static final ProtoEnvelope2 DEFAULT_INSTANCE;
    private String label_ = "";
    private ProtoList items_ = ProtoArrayList.EMPTY;

    static {
        DEFAULT_VALUE = 0;
        DEFAULT_INSTANCE = new ProtoEnvelope2();
        // Registration comes right after DEFAULT_INSTANCE is assigned in this block, so the base
        // class receives a non-null default.
        ProtoMessageBase.registerDefault(ProtoEnvelope2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(tjf method, ProtoMessageBase other) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                // Ordinal 1 and any ordinal above 6 end here with an exception.
                                throw null;
                            }
                            // Double-checked creation: the volatile read skips locking once PARSER
                            // is set, and the second read inside the lock keeps two racing threads
                            // from both creating and publishing a parser.
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                MessageParser created;
                                synchronized (ProtoEnvelope2.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new CoreDelegate(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProxyWrapper(DEFAULT_INSTANCE);
                }
                return new ProtoEnvelope2();
            }
            Object[] objects = {"", "", ProtoSettings.class};
            return new zkf(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
