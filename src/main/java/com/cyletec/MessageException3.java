/*
 * Checked exception that carries a message only, with no cause.
 */
package com.cyletec;

public final class MessageException3 extends Exception {
    public MessageException3(String message) {
        super(message);
    }
}
