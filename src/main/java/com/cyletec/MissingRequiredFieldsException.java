/*
 * Unchecked exception whose only constructor supplies a fixed message saying required fields were
 * missing.
 */
package com.cyletec;

public final class MissingRequiredFieldsException extends RuntimeException {

    public MissingRequiredFieldsException() {
        super(
                "Message was missing required fields.  (Lite runtime could not determine which fields were missing)."
        );
    }
}
