/*
 * Protocol-buffer style message holding three boolean flags behind a bit field. Its default
 * instance is registered when the class loads, and dynamicMethod serves the runtime's requests by
 * ordinal. It returns an initialization flag, layout info, a fresh instance, a ProxyWrapper, the
 * default instance or a lazily created parser.
 */
package com.cyletec;

public final class ProtoFlags extends ProtoMessageBase {
    private int bitField;
    private boolean enabledA;
    private boolean enabledB;
    private boolean enabledC;

    private static final ProtoFlags DEFAULT_INSTANCE = new ProtoFlags();
    private static volatile MessageParser parser;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoFlags.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase arg) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 returns byte 1. Ordinal 1, and any ordinal above 6, reaches throw null and
            // so raises a NullPointerException.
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
                        // The parser is created once under the class lock. The volatile field is
                        // checked again inside the lock so that two threads cannot each store
                        // their own CoreDelegate.
                        if (parser2 == null) {
                            synchronized (ProtoFlags.class) {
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
                // Unlike the other message classes here, ordinal 4 returns a ProxyWrapper.
                return new ProxyWrapper(DEFAULT_INSTANCE);
            }
            return new ProtoFlags();
        }
        // Ordinal 2 returns the layout info built around the default instance.
        return new RawMessageInfo(
                DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
