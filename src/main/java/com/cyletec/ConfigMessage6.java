/*
 * Message holding a presence bit field, a payload, settings and an interval that starts at 1000.
 * dynamicMethod answers requests keyed by the MessageMethod2 ordinal: 0 gives the byte 1, 2 a
 * RawMessageInfo over the default instance, 3 a fresh instance, 4 a ProxyWrapper around the
 * default instance, 5 the default instance itself and 6 the shared parser; ordinal 1 and any other
 * ordinal throw.
 */
package com.cyletec;

public final class ConfigMessage6 extends ProtoMessageBase2 {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    private static volatile MessageParser parser;
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigPayload payload_;
    private ConfigSettings settings_;
    private int intervalMs_ = 1000;

    static {
        // The single default instance is built and registered with the base class when the class
        // loads, before any dynamicMethod call can hand it out.
        ConfigMessage6 configMessage6 = new ConfigMessage6();
        DEFAULT_INSTANCE = configMessage6;
        ProtoMessageBase2.registerDefaultInstance(ConfigMessage6.class, configMessage6);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 messageOp, ProtoMessageBase2 arg) {
        switch (messageOp.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", NetworkStateListener.internalGetVerifier(), "", ""};
                ConfigMessage6 configMessage6 = DEFAULT_INSTANCE;
                return new RawMessageInfo(configMessage6, "", objArr);
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ProxyWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates at most one CoreDelegate
                // parser, even with concurrent callers, and every later call reuses it.
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    synchronized (ConfigMessage6.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            CoreDelegate coreDelegate = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = coreDelegate;
                            parser2 = coreDelegate;
                        }
                    }
                }
                return parser2;
        }
    }
}
