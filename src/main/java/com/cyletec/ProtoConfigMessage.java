/*
 * Message class whose dynamicMethod answers requests chosen by the ordinal of a MethodToInvoke.
 * Depending on the ordinal it returns a byte, schema info, a new instance, a wrapper around the
 * default instance, the shared default instance, or a parser created lazily. The default instance
 * is registered with ProtoMessageBase2 when the class loads.
 */
package com.cyletec;

public final class ProtoConfigMessage extends ProtoMessageBase2 {
    public static final int MODE_READ = 1;
    public static final int MODE_WRITE = 2;
    private int bitField0;
    private ProtoEnvelope subMessage;
    /**
     * Each new instance starts with 1000.
     */
    private int timeoutMillis = 1000;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, ProtoMessageBase2 unused) {
        switch (method.ordinal())
        {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigKind.verifier(), ""});
            case 3: return new ProtoConfigMessage();
            case 4: return new ProxyWrapper(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser currentParser = PARSER;
                // Double-checked locking: PARSER is volatile, and the unlocked read is checked
                // again under the class lock, so at most one parser is ever created.
                if (currentParser == null) {
                    synchronized (ProtoConfigMessage.class) {
                        currentParser = PARSER;
                        if (currentParser == null) {
                            currentParser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = currentParser;
                        }
                    }
                }
                return currentParser;
            }
            // throw null raises a NullPointerException for any ordinal not listed, including 1.
            default: throw null;
        }
    }

    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private static volatile MessageParser PARSER;

    static {
        ProtoMessageBase2.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }
}
