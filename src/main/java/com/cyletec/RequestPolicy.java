/*
 * Protocol-buffer style message holding an int limit and two PolicyMode values stored as their
 * numbers. A single default instance is created and registered when the class loads, and builders
 * start from it. dynamicMethod answers the base class's requests, chosen by ordinal, for new
 * instances, builders, the default instance and a shared parser.
 */
package com.cyletec;

public final class RequestPolicy extends ProtoMessageBase {
    /**
     * The shared empty message, assigned by the static block when the class loads.
     */
    private static final RequestPolicy DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int firstMode_;
    private int limit_;
    private int secondMode_;

    public static RequestPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestPolicyBuilder newBuilder() {
        return (RequestPolicyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getLimit() {
        return this.limit_;
    }

    /**
     * A stored number that PolicyMode does not know yields UNRECOGNIZED rather than null.
     */
    public final PolicyMode getFirstMode() {
        PolicyMode mode = PolicyMode.forNumber(this.firstMode_);
        return mode == null ? PolicyMode.UNRECOGNIZED : mode;
    }

    /**
     * Only the enum's number is stored; getFirstMode maps it back.
     */
    public final void setFirstMode(PolicyMode mode) {
        this.firstMode_ = mode.getNumber();
    }

    public final PolicyMode getSecondMode() {
        PolicyMode mode = PolicyMode.forNumber(this.secondMode_);
        return mode == null ? PolicyMode.UNRECOGNIZED : mode;
    }

    public final void setSecondMode(PolicyMode mode) {
        this.secondMode_ = mode.getNumber();
    }

    public final void setLimit(int i) {
        this.limit_ = i;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, ProtoMessageBase arg) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 always answers 1 as a byte.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                RequestPolicy defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new RequestPolicy();
            case 4:
                return new RequestPolicyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once, lazily. The volatile read skips the lock after the
                // first creation, and the second check inside the lock keeps two threads from each
                // building one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (RequestPolicy.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 1:
            default:
                // Ordinal 1 and any unlisted ordinal end in a NullPointerException from throw
                // null.
                throw null;
        }
    }

    static {
        RequestPolicy defaultInstance = new RequestPolicy();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(RequestPolicy.class, defaultInstance);
    }
}
