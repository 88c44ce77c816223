/*
 * Builds a new Result2 on each get: it wraps the source's value in a Builder, takes a ProtoMessage
 * from the builder's provider, and passes it with the builder's bytes and the constant 2.
 */
package com.cyletec;

public final class ResultBuilder implements Provider2 {
    public final ContextProvider source;

    public ResultBuilder(ContextProvider contextProvider) {
        this.source = contextProvider;
    }

    @Override
    public final Object get() {
        Builder builder = Builder.from(this.source.get());
        ProtoMessage protoMessage = (ProtoMessage) ((ValueProvider) builder.provider).get();
        vv1 bytes = (vv1) builder.bytes;
        return new Result2(2, bytes, protoMessage);
    }
}
