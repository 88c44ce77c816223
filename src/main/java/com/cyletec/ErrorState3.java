/*
 * ResultValue holding a non-null error. The int is passed to ResultValue, and a null throwable
 * throws NullPointerException.
 */
package com.cyletec;

public final class ErrorState3 extends ResultValue {

    public final Throwable error;

    public ErrorState3(Throwable throwable, int i) {
        super(i);
        throwable.getClass();
        this.error = throwable;
    }
}
