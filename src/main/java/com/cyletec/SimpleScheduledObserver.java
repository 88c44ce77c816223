/*
 * Message builder subclass that only passes its message to the MessageBuilder2 constructor.
 */
package com.cyletec;

public final class SimpleScheduledObserver extends MessageBuilder2 {
    public SimpleScheduledObserver(ProtoMessageBase2 message) {
        super(message);
    }
}
