/*
 * Keyset serialization exception with three constructors: message with cause, cause only and
 * message only.
 */
package com.cyletec;

public final class WrappedException4 extends KeysetSerializationException {
    public WrappedException4(String reason, Throwable throwable) {
        super(reason, throwable);
    }

    public WrappedException4(Throwable throwable) {
        super(throwable);
    }

    public WrappedException4(String reason) {
        super(reason);
    }
}
