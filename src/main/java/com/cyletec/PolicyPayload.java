/*
 * Holds a version number, an optional RequestPolicy config and a byte payload as a lite message.
 * Parsing and builder creation go through the shared default instance. dynamicMethod answers
 * framework requests by method ordinal and lazily creates a single shared parser.
 */
package com.cyletec;

public final class PolicyPayload extends LiteMessage {
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser parser;
    private static final PolicyPayload DEFAULT_INSTANCE = new PolicyPayload();

    /**
     * Bit 1 records that setConfig was called. Version and payload have no presence bit.
     */
    private int bitField0;
    private int version;
    private RequestPolicy config;
    private ByteSequence payload = ByteSequence.EMPTY;

    public static PolicyPayload parseFrom(final ByteSequence data, final LazySingleton registry) {
        return (PolicyPayload) LiteMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PolicyPayloadBuilder newBuilder() {
        return (PolicyPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final void setConfig(final RequestPolicy value) {
        this.config = value;
        this.bitField0 |= 1;
    }

    public final void setVersion(final int value) {
        this.version = value;
    }

    public final void setPayload(final ByteSequence value) {
        // getClass throws NullPointerException on null, so payload is never null.
        value.getClass();
        this.payload = value;
    }

    @Override
    public final Object dynamicMethod(final MessageMethod method, final LiteMessage arg) {
        // Ordinal 0 reports the message as initialized (1). Ordinals 2 to 6 return message info, a
        // new instance, a builder, the default instance and the parser. Any other ordinal,
        // including 1, throws NullPointerException through throw null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[] { "", "", "", "" };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PolicyPayload();
            case 4:
                return new PolicyPayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                final MessageParser parser = PolicyPayload.parser;
                // Checked again under the class lock so concurrent first callers share one
                // CoreDelegate.
                if (parser == null) {
                    synchronized (PolicyPayload.class) {
                        MessageParser parser2 = PolicyPayload.parser;
                        if (parser2 == null) {
                            PolicyPayload.parser = parser2 = new CoreDelegate(PolicyPayload.DEFAULT_INSTANCE);
                        }
                        return parser2;
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * When no config was set, the RequestPolicy default instance is returned instead of null.
     */
    public final RequestPolicy getConfig() {
        RequestPolicy config;
        if ((config = this.config) == null) {
            config = RequestPolicy.getDefaultInstance();
        }
        return config;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source
        // order.
        LiteMessage.registerDefaultInstance(PolicyPayload.class, PolicyPayload.DEFAULT_INSTANCE);
    }
}
