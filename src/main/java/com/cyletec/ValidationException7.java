/*
 * Abstract base for unchecked argument-validation errors, carrying a message and optionally a
 * cause.
 */
package com.cyletec;

public abstract class ValidationException7 extends IllegalArgumentException {
    public ValidationException7(String str) {
        super(str);
    }

    public ValidationException7(String str, Throwable th) {
        super(str, th);
    }
}
