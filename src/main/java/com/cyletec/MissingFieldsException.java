/*
 * An unchecked exception that always carries one fixed message about missing required fields.
 */
package com.cyletec;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
