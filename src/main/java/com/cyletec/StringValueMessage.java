package com.cyletec;

public final class StringValueMessage extends ProtoMessageBase {
    private static final StringValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String value = "";

    static {
        StringValueMessage stringValueMessage = new StringValueMessage();
        DEFAULT_INSTANCE = stringValueMessage;
        ProtoMessageBase.registerDefaultInstance(StringValueMessage.class, stringValueMessage);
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
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new StringValueMessage();
            case 4:
                return new ProxyWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser != null) {
                    return messageParser;
                }
                synchronized (StringValueMessage.class) {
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
