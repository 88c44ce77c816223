/*
 * Holds a header, two byte-string fields and an integer status on top of ProtoMessageBase.
 * ProtoMessageBase gets this class's factory, builder, default instance and parser through
 * dispatchMethod. Each setter also sets one presence bit in bitField0: 1 for the header, 2 for the
 * primary bytes, 4 for the secondary bytes and 8 for the status. The static initializer registers
 * one shared default instance.
 */
package com.cyletec;

public final class ProtoEnvelope3 extends ProtoMessageBase {
    /**
     * Created lazily by dispatchMethod with double-checked locking; volatile makes the published
     * parser visible to all threads.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoEnvelope3 DEFAULT_INSTANCE = new ProtoEnvelope3();
    private int bitField0;
    private TicketMessage header;
    private ByteStringData secondaryBytes;
    private ByteStringData primaryBytes;
    private int status;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoEnvelope3.class, DEFAULT_INSTANCE);
    }

    public ProtoEnvelope3() {
        // Both byte fields start as EMPTY, and the setters reject null, so their getters never
        // return null.
        primaryBytes = ByteStringData.EMPTY;
        secondaryBytes = ByteStringData.EMPTY;
    }

    public static EnvelopeBuilder newBuilder() {
        return (EnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteStringData getPrimaryBytes() {
        return primaryBytes;
    }

    public final ByteStringData getSecondaryBytes() {
        return secondaryBytes;
    }

    public final void setHeader(TicketMessage request) {
        this.header = request;
        bitField0 |= 1;
    }

    public final void setPrimaryBytes(ByteStringData bArr) {
        // getClass() throws NullPointerException on null before any field or presence bit changes.
        bArr.getClass();
        bitField0 |= 2;
        primaryBytes = bArr;
    }

    public final void setSecondaryBytes(ByteStringData bArr) {
        bArr.getClass();
        bitField0 |= 4;
        secondaryBytes = bArr;
    }

    public final int getStatusOrDefault() {
        int statusCode = StatusCodes.fromValue(status);
        // A result of 0 from StatusCodes.fromValue is reported as 1.
        return statusCode == 0 ? 1 : statusCode;
    }

    public final void setStatus(int i) {
        // The stored value is one below the argument; for example, setStatus(3) keeps 2.
        this.status = i - 1;
        bitField0 |= 8;
    }

    @Override
    public final Object dispatchMethod(ProtoMethod method, ProtoMessageBase message) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ResultCodeKind.VERIFIER};
                return new FieldLayout(ProtoEnvelope3.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoEnvelope3();
            case 4:
                return new EnvelopeBuilder(ProtoEnvelope3.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoEnvelope3.class) {
                        parser = ProtoEnvelope3.PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(ProtoEnvelope3.DEFAULT_INSTANCE);
                            ProtoEnvelope3.PARSER = parser;
                        }
                    }
                }
                return parser;
            // Ordinals without a case end in a NullPointerException from throw null.
            default:
                throw null;
        }
    }

    public final TicketMessage getHeader() {
        TicketMessage current = this.header;
        // An unset header reads as TicketMessage's default instance instead of null.
        return current == null ? TicketMessage.getDefaultInstance() : current;
    }
}
