/*
 * Lookups by index or offset that return ints, plus a stored value and a Dispatcher2 resolved for
 * a limit.
 */
package com.cyletec;

public interface Lookup {
    Object getValue();

    int findStart(int index);

    int findDepth(int index);

    int findMax(int index);

    int findOffset(int offset);

    Dispatcher2 resolve(long limit);
}
