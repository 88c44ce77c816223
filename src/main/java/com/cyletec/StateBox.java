/*
 * Mutable holder of four public fields, all left at defaults; one constructor only null-checks its
 * argument.
 */
package com.cyletec;

public final class StateBox {
    public Object data;
    public int count;
    public long timestamp;
    public int size;

    public StateBox(LazySingleton lazySingleton) {
        lazySingleton.getClass();
    }

    public StateBox() {
    }
}
