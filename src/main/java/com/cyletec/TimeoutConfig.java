/*
 * A Protocol Buffers lite message holding four boolean flags and a timeout value that defaults to
 * 5000. dynamicMethod answers the runtime's requests by operation ordinal: it returns a byte of 1,
 * the message info, a new instance, a builder seeded from the default, the default instance
 * itself, or the parser. The parser is created lazily and shared by all callers.
 */
package com.cyletec;

public final class TimeoutConfig extends ProtoLiteMessage {
    /**
     * Created and registered in the static block, so the runtime can find the default instance by
     * class as soon as the class is loaded.
     */
    private static final TimeoutConfig DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField;
    private boolean analyticsEnabled;
    private boolean tracingEnabled;
    private boolean logEnabled;
    private boolean crashReporting;
    /**
     * Each instance, the default included, starts with 5000 until a value is set.
     */
    private int timeoutMillis = 5000;

    public static TimeoutConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean getLogEnabled() {
        return this.logEnabled;
    }

    @Override
    public final Object dynamicMethod(MessageOperation method, ProtoLiteMessage arg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                TimeoutConfig defaultInstance = DEFAULT_INSTANCE;
                return new EncodedMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TimeoutConfig();
            case 4:
                return new TimeoutConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: concurrent first calls create the
                // parser at most once, and later calls skip the lock.
                var P = parser;
                if (P == null) {
                    synchronized (TimeoutConfig.class) {
                        P = parser;
                        if (P == null) {
                            P = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = P;
                        }
                    }
                }
                return P;
        }
    }

    public final boolean getAnalyticsEnabled() {
        return this.analyticsEnabled;
    }

    static {
        TimeoutConfig defaultInstance = new TimeoutConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteMessage.registerDefaultInstance(TimeoutConfig.class, defaultInstance);
    }
}
