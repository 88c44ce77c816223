/*
 * Message type whose only state is a list of EntryMessage values. dynamicMethod answers requests,
 * selected by MessageOperation ordinal, for a flag byte, the field layout, a fresh instance, a
 * builder, the shared default or a parser created once on demand.
 */
package com.cyletec;

public final class ProtoMessage extends MessageBase {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private EntryList entries = EmptyEntryList.EMPTY;

    /**
     * When the current list is not mutable, it is first copied with room for twice its size, so 4
     * entries give 8. Later adds go straight to that mutable copy.
     */
    public final void addEntry(EntryMessage value) {
        EntryList entries = this.entries;
        if (!((AbstractEntryList) entries).isMutable) {
            int size = entries.size();
            this.entries = entries.copyWithCapacity(size + size);
        }
        this.entries.add(value);
    }

    @Override
    public final Object dynamicMethod(MessageOperation method, MessageBase other) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
            case 3:
                return new ProtoMessage();
            case 4:
                return new LiteMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field lets threads see a parser published
                // by another thread, and the class lock ensures only one is ever created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Ordinal 1 and any ordinal above 6 arrive here; throwing null raises
            // NullPointerException.
            default:
                throw null;
        }
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set and a
        // non-null default is registered.
        MessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static LiteMessageWrapper getDefaultInstance() {
        return (LiteMessageWrapper) DEFAULT_INSTANCE.builder();
    }
}
