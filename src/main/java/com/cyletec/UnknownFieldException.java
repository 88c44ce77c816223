/*
 * Validation error whose message names the unknown field index passed in.
 */
package com.cyletec;

public final class UnknownFieldException
extends ValidationException7 {
    public UnknownFieldException(int n) {
        super(Utils.concatWithInt(n, "An unknown field for index "));
    }
}
