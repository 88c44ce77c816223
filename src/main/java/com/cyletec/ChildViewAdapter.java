/*
 * Adds nothing to MessageBuilder2; the constructor only passes the message to the superclass.
 */
package com.cyletec;

public final class ChildViewAdapter extends MessageBuilder2 {
    public ChildViewAdapter(ProtoMessageBase2 protoMessageBase2) {
        super(protoMessageBase2);
    }
}
