/*
 * MessageBuilder2 subclass that only hands its ProtoMessageBase2 instance to the superclass.
 */
package com.cyletec;

public final class ExtensionRegistryAccessor extends MessageBuilder2 {
    public ExtensionRegistryAccessor(ProtoMessageBase2 instance) {
        super(instance);
    }
}
