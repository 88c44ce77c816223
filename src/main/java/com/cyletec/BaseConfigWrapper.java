/*
 * Final MessageBuilder2 subclass that only forwards a ProtoMessageBase2 to the superclass
 * constructor and adds nothing else.
 */
package com.cyletec;

public final class BaseConfigWrapper extends MessageBuilder2 {

    public BaseConfigWrapper(ProtoMessageBase2 baseConfig) {
        super(baseConfig);
    }
}
