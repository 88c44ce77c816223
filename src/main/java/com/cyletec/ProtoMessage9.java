/*
 * Protocol-buffer style message whose behavior comes from dynamicMethod, dispatched on the method
 * kind's ordinal: it returns a byte flag, schema info, new instances and builders, the shared
 * default instance, and one lazily built shared parser. The static block creates the default
 * instance and registers it with the base class when the class loads.
 */
package com.cyletec;

public final class ProtoMessage9 extends ProtoMessageBase2 {
    public static final int STATE_NEW = 1;
    public static final int STATE_SET_BYTES = 2;
    public static final int STATE_MAKE_IMMUTABLE = 3;
    public static final int STATE_NEW_BUILDER = 4;
    public static final int STATE_GET_DEFAULT = 5;
    public static final int STATE_IS_INITIALIZED = 6;
    /**
     * Single shared default instance, created once in the static initializer.
     */
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private long timestamp;
    private int flags;
    private int limit;
    private ProtoEnvelope payload;
    /**
     * Starts at 1000 for every new instance, the default one included.
     */
    private int timeoutMillis = 1000;
    /**
     * Volatile so that a parser built under the lock is seen fully built by threads that read it
     * without the lock.
     */
    private static volatile MarkerInterface11 parser;

    static {
        ProtoMessage9 instance = new ProtoMessage9();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase2.registerDefaultInstance(ProtoMessage9.class, instance);
    }

    @Override // com.cyletec.ProtoMessageBase2
    public final Object dynamicMethod(MessageMethod2 messageMethod2, ProtoMessageBase2 protoMessageBase2) {
        switch (messageMethod2.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ZToUint8.verifier(), "", "", "", "", ""});
            case 3:
                return new ProtoMessage9();
            case 4:
                return new ProxyWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MarkerInterface11 markerInterface = parser;
                // Double-checked locking: the first read skips the lock once a parser exists, and
                // the second read under the class lock stops two threads from both creating one.
                if (markerInterface == null) {
                    synchronized (ProtoMessage9.class) {
                        markerInterface = parser;
                        if (markerInterface == null) {
                            CoreDelegate protoMessage2 = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = protoMessage2;
                            markerInterface = protoMessage2;
                        }
                    }
                }
                return markerInterface;
            default:
                throw null;
        }
    }
}
