/*
 * Message class with an int id, a string name and a bit field, which serves its runtime needs
 * through one dispatch method. A shared default instance is created and registered when the class
 * loads. dynamicMethod picks its result by the ordinal of the requested method. Depending on the
 * ordinal it returns an initialized marker, message info, a new message, a ProtoFacade, the
 * default instance, or a parser that is created once.
 */
package com.cyletec;

public final class ProtoMessage15 extends ProtoMessageBase2 {
    /**
     * Shared by every ordinal that needs a template; it is registered with the base class before
     * any dynamicMethod call can happen.
     */
    private static final ProtoMessage15 DEFAULT_INSTANCE;
    private int bitField;
    private int id;
    private String name = "";
    /**
     * volatile so that a parser set under the lock is fully visible to threads that read it
     * without the lock.
     */
    private static volatile MarkerInterface11 parser;

    static {
        ProtoMessage15 protoMessage15 = new ProtoMessage15();
        DEFAULT_INSTANCE = protoMessage15;
        ProtoMessageBase2.registerDefaultInstance(ProtoMessage15.class, protoMessage15);
    }

    @Override // com.cyletec.ProtoMessageBase2
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        int ordinal = messageMethod2.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                // Ordinal 1 and any ordinal above 6 get here; throw null raises a
                                // NullPointerException.
                                throw null;
                            }
                            // Double-checked locking: the field is read again inside the lock, so
                            // two racing threads still create just one CoreDelegate.
                            MarkerInterface11 markerInterface11 = parser;
                            if (markerInterface11 == null) {
                                synchronized (ProtoMessage15.class) {
                                    markerInterface11 = parser;
                                    if (markerInterface11 == null) {
                                        markerInterface11 = new CoreDelegate(DEFAULT_INSTANCE);
                                        parser = markerInterface11;
                                    }
                                }
                            }
                            return markerInterface11;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoFacade(DEFAULT_INSTANCE);
                }
                return new ProtoMessage15();
            }
            // Ordinal 2 returns fresh message info built on the default instance each time it is
            // asked.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoConstants.DEFAULT});
        }
        // Ordinal 0 always answers byte 1.
        return (byte) 1;
    }
}
