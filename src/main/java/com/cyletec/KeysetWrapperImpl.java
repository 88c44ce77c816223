/*
 * A concrete KeysetWrapper that returns itself from self() and passes its int to the superclass.
 */
package com.cyletec;

public final class KeysetWrapperImpl extends KeysetWrapper {
    @Override
    public final KeysetWrapper self() {
        return this;
    }

    public KeysetWrapperImpl(int i) {
        super(i);
    }
}
