/*
 * Message class with five private fields. Its runtime behaviour comes from dynamicMethod, which
 * answers each MethodToInvoke ordinal with one of these: an initialized marker, schema info, a new
 * instance, a ProtoFacade wrapper, the shared default instance, or a lazily built parser.
 */
package com.cyletec;

public final class LimitConfigMessage extends ProtoMessageBase {
    private static final LimitConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int count;
    private boolean enabled;
    private int interval;
    private int limit;
    private long lastUpdated;

    static {
        // The default instance is created and registered once, when the class loads, so ordinals
        // 2, 4 and 5 can always hand it out.
        LimitConfigMessage limitConfigMessage = new LimitConfigMessage();
        DEFAULT_INSTANCE = limitConfigMessage;
        ProtoMessageBase.registerDefaultInstance(LimitConfigMessage.class, limitConfigMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase protoMessageBase) {
        MessageParser codecDelegate;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            case 7:
            default:
                // Ordinals 1 and 7, and any unlisted one, end in a NullPointerException from throw
                // null.
                throw null;
            case 2:
                // The object array pairs the schema entries with two enum verifiers; its order
                // must match the schema string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.firstVerifier, "", EnumVerifiers.secondVerifier, "", ""});
            case 3:
                return new LimitConfigMessage();
            case 4:
                return new ProtoFacade(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // rechecked inside it, so racing threads create only one CoreDelegate.
                MessageParser messageParser = PARSER;
                if (messageParser != null) {
                    return messageParser;
                }
                synchronized (LimitConfigMessage.class) {
                    codecDelegate = PARSER;
                    if (codecDelegate == null) {
                        codecDelegate = new CoreDelegate(DEFAULT_INSTANCE);
                        PARSER = codecDelegate;
                    }
                }
                return codecDelegate;
        }
    }
}
