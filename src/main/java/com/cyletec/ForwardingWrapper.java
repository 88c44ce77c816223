/*
 * Adds nothing to MessageBuilder2; it only passes the contents to its constructor.
 */
package com.cyletec;

public final class ForwardingWrapper extends MessageBuilder2 {
    public ForwardingWrapper(ProtoMessageBase2 contents) {
        super(contents);
    }
}
