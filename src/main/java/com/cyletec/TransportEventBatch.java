/*
 * Holds a batch of LoggerEvent entries and an integer version as a message built on
 * ProtoMessageBase2. The parseFrom methods parse bytes or a stream against the shared default
 * instance, then check initialization before casting. The base class calls dynamicMethod to get
 * the default instance, new instances, builders, schema info or the lazily created parser.
 */
package com.cyletec;

import java.io.ByteArrayInputStream;
import java.util.List;

public final class TransportEventBatch extends ProtoMessageBase2 {

    /**
     * Shared template instance that registration, parsing and builders all start from.
     */
    private static final TransportEventBatch defaultInstance = new TransportEventBatch();
    /**
     * Created on the first ordinal 6 request and then reused; volatile so the unlocked first read
     * in dynamicMethod sees a fully published value.
     */
    private static volatile InterruptException parser;
    private ProtoList events = ProtoArrayList.EMPTY;
    private int version;

    static {
        // Registers the default instance with the base class when the class loads, before any
        // parse or builder call can need it.
        ProtoMessageBase2.registerDefaultInstance(TransportEventBatch.class, defaultInstance);
    }

    public static TransportEventBatch parseFrom(byte[] bytes, ExtensionLookup extensionLookup) throws ProtoParseException {
        TransportEventBatch transportEventBatch = defaultInstance;
        ProtoMessageBase2 parsedMessage = ProtoMessageBase2.parsePartialFromBytes(transportEventBatch, bytes, bytes.length, extensionLookup);
        // Parsing is partial, so this check runs before the result is handed back as a complete
        // message.
        ProtoMessageBase2.checkInitialized(parsedMessage);
        return (TransportEventBatch) parsedMessage;
    }

    public static TransportEventBatch parseFrom(ByteArrayInputStream inputStream, ExtensionLookup extensionLookup) {
        CodedInput input = CodedInput.newInstance(inputStream);
        TransportEventBatch transportEventBatch = defaultInstance;
        ProtoMessageBase2 messageLite = ProtoMessageBase2.parsePartialFromInput(transportEventBatch, input, extensionLookup);
        ProtoMessageBase2.checkInitialized(messageLite);
        return (TransportEventBatch) messageLite;
    }

    public static ShimWrapper newBuilder() {
        return (ShimWrapper) defaultInstance.createBuilder();
    }

    public final List getEventsList() {
        return this.events;
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    public final LoggerEvent getEvents(int i) {
        return (LoggerEvent) this.events.get(i);
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    public final void addEvents(LoggerEvent loggerEvent) {
        ProtoList currentEvents = this.events;
        // Copies before writing whenever the current list is not mutable, such as the shared empty
        // list; with 3 events the copy is requested with capacity 6.
        if (!((AbstractProtoList) currentEvents).isMutable) {
            int size = currentEvents.size();
            this.events = currentEvents.mutableCopyWithCapacity(size + size);
        }
        this.events.add(loggerEvent);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 instance) {
        // Each handled ordinal returns one kind of object; ordinals outside 0 and 2 to 6, such as
        // 1, reach the throw below.
        int ordinal = method.ordinal();

        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            // Schema info naming LoggerEvent as the element class of the repeated events field.
            Object[] objArr = {"", "", LoggerEvent.class};
            TransportEventBatch transportEventBatch = defaultInstance;
            return new RawMessageInfo(transportEventBatch, "", objArr);
        }
        if (ordinal == 3) {
            return new TransportEventBatch();
        }
        if (ordinal == 4) {
            return new ShimWrapper(defaultInstance);
        }
        if (ordinal == 5) {
            return defaultInstance;
        }
        if (ordinal != 6) {
            throw null;
        }
        // Checks once without a lock, then again under the class lock, so racing threads store
        // only one CoreDelegate.
        InterruptException interruptException = parser;
        if (interruptException == null) {
            synchronized (TransportEventBatch.class) {
                interruptException = parser;
                if (interruptException == null) {
                    interruptException = new CoreDelegate(defaultInstance);
                    parser = interruptException;
                }
            }
        }
        return interruptException;
    }
}
