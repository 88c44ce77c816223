/*
 * Protobuf-lite style message with a status number, details and extras. Each setter records its
 * field in presenceBits: 1 for status, 2 for details and 4 for extras. dynamicMethod answers the
 * runtime's requests for the initialization flag, the layout, new instances, a builder, the
 * default instance and a lazily created parser.
 */
package com.cyletec;

public final class StatusEventMessage extends ProtoMessageBase {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    private static final StatusEventMessage DEFAULT_INSTANCE = new StatusEventMessage();
    private static volatile MessageParser parser;
    private SampleOptions details;
    private ProtoMessage7 extras;
    private int presenceBits;
    private int status;

    static {
        ProtoMessageBase.registerDefaultInstance(StatusEventMessage.class, DEFAULT_INSTANCE);
    }

    public static StatusEventMessageBuilder newBuilder() {
        return (StatusEventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setDetails(SampleOptions sampleOptions) {
        // getClass() serves as a null check, so null details throw NullPointerException, while
        // setExtras accepts null.
        sampleOptions.getClass();
        details = sampleOptions;
        // Bits are ORed in, so setting a field again keeps its bit, and the other bits stay as
        // they are.
        presenceBits |= 2;
    }

    public final void setExtras(ProtoMessage7 protoMessage7) {
        extras = protoMessage7;
        presenceBits |= 4;
    }

    public final void setStatus(EventStatus eventStatus) {
        // Stores the enum's number rather than the enum itself.
        status = eventStatus.getNumber();
        presenceBits |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase other) {
        // Ordinal 0 reports initialization, 2 the message layout, 3 to 6 create instances and the parser.
        if (methodToInvoke.ordinal() == 0) {
            return (byte) 1;
        }
        if (methodToInvoke.ordinal() == 2) {
            Object[] objArr = {"", "", EventStatus.verifier(), "", ""};
            StatusEventMessage statusEventMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(statusEventMessage, "", objArr);
        }
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new StatusEventMessage();
            case 4:
                return new StatusEventMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy double-checked creation. The volatile field makes the parser created inside
                // the synchronized block visible to other threads, and only one CoreDelegate is
                // kept.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (StatusEventMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new CoreDelegate(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Ordinal 1 and every ordinal above 6 end here and throw NullPointerException.
                throw null;
        }
    }
}
