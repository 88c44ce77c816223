/*
 * Builder subclass that passes the given default instance on to MessageBuilder2.
 */
package com.cyletec;

public final class RestrictionProtoBuilder extends MessageBuilder2 {
    public RestrictionProtoBuilder(ProtoMessageBase2 defaultInstance) {
        super(defaultInstance);
    }
}
