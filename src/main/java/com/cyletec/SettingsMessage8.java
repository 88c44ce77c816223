/*
 * Protobuf-style message with a revision and a last-update time. Its single operation method picks
 * a result by enum ordinal: a byte, a zkf built from the default instance, a new instance, a
 * DefaultInstanceWrapper, the shared default instance, or a lazily created parser.
 */
package com.cyletec;

public final class SettingsMessage8 extends ProtoMessageBase {
    private static final SettingsMessage8 defaultInstance;
    private static volatile MessageParser parser;
    private int bitField;
    private int revision;
    /**
     * Starts at -1 rather than 0 in every instance, including the default one.
     */
    private long lastUpdatedMillis = -1;

    // Dispatches the generated message operation selected by the ordinal.
    @Override
    public final Object v(tjf methodToInvoke, ProtoMessageBase protoMessage8) {
        // Ordinal 1 and any ordinal above 6 reach throw null, which raises NullPointerException.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            return defaultInstance;
                        }
                        if (ordinal == 6) {
                            // Double-checked locking: the volatile read skips the lock once the
                            // parser exists. The second read under the class lock makes sure only
                            // one CoreDelegate is ever stored.
                            MessageParser currentParser = parser;
                            if (currentParser != null) {
                                return currentParser;
                            }
                            synchronized (com.cyletec.SettingsMessage8.class) {
                                currentParser = parser;
                                if (currentParser == null) {
                                    CoreDelegate coreDelegate = new CoreDelegate(defaultInstance);
                                    parser = coreDelegate;
                                    currentParser = coreDelegate;
                                }
                            }
                            return currentParser;
                        }
                        throw null;
                    }
                    return new DefaultInstanceWrapper(defaultInstance);
                }
                return new com.cyletec.SettingsMessage8();
            }
            return new zkf(defaultInstance, "", new Object[]{"", "", ResultCodeKind.CODE, ""});
        }
        return (byte) 1;
    }

    static {
        // The default instance is built and registered with ProtoMessageBase when the class loads,
        // before any ordinal can ask for it.
        SettingsMessage8 defaultMessage = new SettingsMessage8();
        defaultInstance = defaultMessage;
        ProtoMessageBase.t(SettingsMessage8.class, defaultMessage);
    }
}
