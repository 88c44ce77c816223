package com.cyletec;

public final class MessageWrapper extends MessageBuilder2 {

    /**
     * Creates a new builder instance.
     *
     * @param defaultInstance the default instance to be used in the builder
     */
    public MessageWrapper(final ProtoMessageBase2 defaultInstance) {
        super(defaultInstance);
    }
}
