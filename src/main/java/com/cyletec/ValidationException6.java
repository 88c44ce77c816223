/*
 * Unchecked exception built from a message only; no constructor taking a cause is declared.
 */
package com.cyletec;

public final class ValidationException6 extends RuntimeException {
    public ValidationException6(String str) {
        super(str);
    }
}
