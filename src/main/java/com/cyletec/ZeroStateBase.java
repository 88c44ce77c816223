/*
 * Gives every subclass a TypeKind constructed with the value 0.
 */
package com.cyletec;

public abstract class ZeroStateBase extends TypeKind {

    protected ZeroStateBase() {
        super(0);
    }
}
