/*
 * Immutable cursor value with an index, a count and a hasNext flag. EMPTY has index 0, count 0 and
 * no next.
 */
package com.cyletec;

public final class CursorPosition {
    public static final CursorPosition EMPTY = new CursorPosition(0, 0, false);
    public final int count;
    public final boolean hasNext;
    public final int index;

    /**
     * The two constructors differ only in parameter order, so the int arguments must match the
     * chosen overload.
     */
    public CursorPosition(int index, boolean hasNext, int count) {
        this.index = index;
        this.hasNext = hasNext;
        this.count = count;
    }

    public CursorPosition(int index, int count, boolean hasNext) {
        this.hasNext = hasNext;
        this.index = index;
        this.count = count;
    }
}
