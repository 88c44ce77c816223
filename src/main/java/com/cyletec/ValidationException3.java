/*
 * Checked exception that carries only a message and no cause.
 */
package com.cyletec;

public final class ValidationException3 extends Exception {
    public ValidationException3(String message) {
        super(message);
    }
}
