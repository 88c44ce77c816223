/*
 * A ConfigurationException that carries only the given message.
 */
package com.cyletec;

public final class MessageException2 extends ConfigurationException {
    public MessageException2(String str) {
        super(str);
    }
}
