/*
 * Lite-protocol-buffer-style message whose dynamicMethod answers framework requests selected by
 * the operation's ordinal.
 */
package com.cyletec;

public final class MessageConfig extends ProtoMessageBase2 {
    private static final MessageConfig DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 PARSER = null;
    private int bitField0_;
    private int type_ = 0;
    private int secondaryType_;

    static {
        DEFAULT_INSTANCE = new MessageConfig();
        ProtoMessageBase2.registerDefaultInstance(MessageConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        switch (messageMethod2.ordinal()) {
            case 0:
                // Ordinal 0 always answers the byte 1.
                return (byte) 1;
            case 2:
                // Ordinal 2 describes the schema, ordinal 3 makes a fresh empty message, ordinal 4
                // wraps the default instance and ordinal 5 returns it directly.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.INSTANCE, "", ValueVerifier.INSTANCE});
            case 3:
                return new MessageConfig();
            case 4:
                return new ProtoFacade(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates one shared CoreDelegate,
                // and later calls read it without taking the lock.
                MarkerInterface11 iVar = PARSER;
                if (iVar == null) {
                    synchronized (MessageConfig.class) {
                        iVar = PARSER;
                        if (iVar == null) {
                            iVar = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = iVar;
                        }
                    }
                }
                return iVar;
            default:
                throw null;
        }
    }
}
