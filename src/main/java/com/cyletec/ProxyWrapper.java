/*
 * Adds nothing to MessageBuilder2; its constructor only passes the containing message up.
 */
package com.cyletec;

public final class ProxyWrapper extends MessageBuilder2 {
    public ProxyWrapper(ProtoMessageBase2 containing) {
        super(containing);
    }
}
