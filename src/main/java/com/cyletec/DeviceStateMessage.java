/*
 * Defines a protocol-buffer-style message with a kind, a nested SettingsProto3 detail and a name,
 * and registers one shared default instance with ProtoMessageBase2 at class load. dynamicMethod
 * returns instances, a builder, the default, a parser or schema info, chosen by the ordinal of the
 * MessageMethod2 it is passed.
 */
package com.cyletec;

public final class DeviceStateMessage extends ProtoMessageBase2 {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    private static final DeviceStateMessage DEFAULT_INSTANCE;
    private static volatile MessageParser cachedParser;

    static {
        DeviceStateMessage defaultInstance = new DeviceStateMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase2.registerDefaultInstance(DeviceStateMessage.class, defaultInstance);
    }

    private int presenceBits;
    private int kind;
    private SettingsProto3 detail;
    private String name = "";

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg) {
        // Ordinal 0 returns 1, 2 returns schema info, 3 a fresh empty message, 4 a builder over
        // the default, 5 the default itself and 6 the parser; ordinal 1 and any other reach throw
        // null, which raises NullPointerException.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            MessageParser parser = cachedParser;
                            // With double-checked locking, the volatile read skips the lock once a
                            // parser exists, and the re-read under the lock keeps two threads from
                            // each creating one.
                            if (parser == null) {
                                synchronized (DeviceStateMessage.class) {
                                    parser = cachedParser;
                                    if (parser == null) {
                                        parser = new CoreDelegate(DEFAULT_INSTANCE);
                                        cachedParser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new DeviceStateMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", StateKind.internalGetVerifier(), ""});
        }
        return (byte) 1;
    }

}
