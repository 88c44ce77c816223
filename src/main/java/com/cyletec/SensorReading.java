/*
 * Protocol-buffer-lite style message holding a repeated list of ReadingEntry values. One default
 * instance is created and registered when the class loads, and newBuilder, the schema info and the
 * parser all derive from it. dynamicMethod answers the runtime's requests by the ordinal of the
 * operation.
 */
package com.cyletec;

public final class SensorReading extends LiteProtoMessage {
    private static final SensorReading DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, which addReadings copies before the first element is added.
     */
    private ProtoList readings = ArrayBackedProtoList.EMPTY;
    private TicketAboMessage extraFields;
    private int bitField;
    private static volatile MessageParser PARSER;

    static {
        SensorReading messageLite = new SensorReading();
        DEFAULT_INSTANCE = messageLite;
        LiteProtoMessage.registerDefaultInstance(SensorReading.class, messageLite);
    }

    public static SensorReadingBuilder newBuilder() {
        return (SensorReadingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addReadings(ReadingEntry value) {
        ProtoList protobufList = this.readings;
        // A list that is not mutable, such as the shared empty list, is replaced by a copy whose
        // capacity is twice its size before the new value is added. For example, a list of 3
        // entries is copied with room for 6.
        if (!((ProtoListBase) protobufList).mutable) {
            int size = protobufList.size();
            this.readings = protobufList.copyWithCapacity(size + size);
        }
        this.readings.add(value);
    }

    public final void clearReadings() {
        // Resetting to the shared empty list means the next addReadings makes a fresh copy instead
        // of writing into the shared list.
        this.readings = ArrayBackedProtoList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(MessageOperation method, LiteProtoMessage arg) {
        // Dispatches on the operation's ordinal; unsupported operations throw.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ReadingEntry.class, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SensorReading();
            case 4:
                return new SensorReadingBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field creates the parser at most
                // once, even when several threads ask for it at the same time.
                MessageParser parser = SensorReading.PARSER;
                if (parser == null) {
                    synchronized (SensorReading.class) {
                        parser = SensorReading.PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getReadingsCount() {
        return this.readings.size();
    }
}
