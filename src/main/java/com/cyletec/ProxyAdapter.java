/*
 * MessageBuilder2 subclass that only passes its ProtoMessageBase2 to the parent constructor.
 */
package com.cyletec;

public final class ProxyAdapter extends MessageBuilder2 {
    public ProxyAdapter(ProtoMessageBase2 base) {
        super(base);
    }
}
