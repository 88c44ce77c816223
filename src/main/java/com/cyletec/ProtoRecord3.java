/*
 * Protocol-buffer style message with a bit field, a timestamp and a name that defaults to the
 * empty string. The default instance is registered at class load. dynamicMethod returns, by
 * ordinal, an initialization flag, layout info, a new instance, a ProtoFacade, the default
 * instance or a single shared parser.
 */
package com.cyletec;

public final class ProtoRecord3 extends ProtoMessageBase {
    private int bitField;
    private long timestamp;
    private String name = "";

    private static final ProtoRecord3 DEFAULT_INSTANCE = new ProtoRecord3();
    private static volatile MessageParser parser;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoRecord3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase arg) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 yields byte 1. Ordinal 1 and every ordinal past 6 hit throw null, which
            // raises a NullPointerException.
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            throw null;
                        }
                        MessageParser parser2 = parser;
                        // The lazy parser uses double-checked locking: the volatile read happens
                        // first, then a second read under the class lock before a CoreDelegate is
                        // created and stored.
                        if (parser2 == null) {
                            synchronized (ProtoRecord3.class) {
                                parser2 = parser;
                                if (parser2 == null) {
                                    parser2 = new CoreDelegate(DEFAULT_INSTANCE);
                                    parser = parser2;
                                }
                            }
                        }
                        return parser2;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoFacade(DEFAULT_INSTANCE);
            }
            return new ProtoRecord3();
        }
        // Ordinal 2 supplies the layout info that the runtime reads, built around the default
        // instance.
        return new RawMessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", ""});
    }
}
