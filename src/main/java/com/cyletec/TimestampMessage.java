/*
 * Protocol-buffer-style message with a timestamp and a status code. One default instance is built
 * and registered in the static initializer, and dynamicMethod answers the framework's requests by
 * method ordinal.
 */
package com.cyletec;

public final class TimestampMessage extends ProtoMessageBase {
    private long timestamp_;
    private int status_;
    private static final TimestampMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;


    /**
     * Returns a new TimestampMessageBuilder made from the default instance, not the instance
     * itself.
     */
    public static TimestampMessageBuilder getDefaultInstance() {
        return (TimestampMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp_ = timestamp;
    }

    public final void setStatus(int status) {
        // Stores the value minus 2: setStatus(5) keeps 3 and setStatus(2) keeps 0.
        this.status_ = status - 2;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, ProtoMessageBase other) {
        // Ordinal 0 returns 1, 2 schema info, 3 a new empty message, 4 a builder, 5 the default
        // instance and 6 the shared parser; 1 and any other ordinal throw NullPointerException
        // through throw null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
            case 3:
                return new TimestampMessage();
            case 4:
                return new TimestampMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile PARSER creates the parser once and
                    // hands every caller the same one.
                    synchronized (TimestampMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE exists before any dynamicMethod call reads it.
        TimestampMessage instance = new TimestampMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(TimestampMessage.class, instance);
    }
}
