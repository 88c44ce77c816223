/*
 * A generated-style message with three millisecond fields that default to -1. dynamicMethod maps a
 * method ordinal to a result. Ordinal 0 returns the byte 1, 2 returns schema info, 3 a new
 * instance, 4 a builder, 5 the shared default instance, and 6 a parser created lazily. Ordinal 1
 * and any others throw NullPointerException.
 */
package com.cyletec;

public final class TimingMessage extends ProtoMessageBase2
{
    private static final TimingMessage DEFAULT_INSTANCE;
    private static volatile MarkerInterface11 PARSER;
    private int bitField0;

    private long startMillis;

    private long endMillis;

    private long lastMillis;

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 other)
    {
        int ordinal = method.ordinal();
        switch(ordinal)
        {
            case 0: return (byte)1;
            case 2:
            {
                Object[] objects = {"", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new TimingMessage();
            case 4: return new TimingMessageBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: 
            {
                // Double-checked locking on the volatile field, so at most one parser is stored
                // even when threads race.
                MarkerInterface11 parser = PARSER;
                if (parser == null) {
                    synchronized (TimingMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
            {
                throw new java.lang.NullPointerException();
            }
        }
    }

    /**
     * Runs once at class load, so the default instance exists and is registered before
     * dynamicMethod can return it.
     */
    static
    {
        DEFAULT_INSTANCE = new TimingMessage();
        ProtoMessageBase2.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * -1 marks each time field as unset.
     */
    public TimingMessage()
    {
        startMillis = -1L;
        endMillis = -1L;
        lastMillis = -1L;
    }

}
