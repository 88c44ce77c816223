/*
 * Holds an iv3 through xu3's constructor; a() returns the inherited a, and clone() returns d_3().
 */
package com.cyletec;

public final class CopyableHolder extends xu3 implements uv5 {
    @Override
    public final iv3 a() {
        return a;
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    public CopyableHolder(iv3 instance) {
        super(instance);
    }
}
