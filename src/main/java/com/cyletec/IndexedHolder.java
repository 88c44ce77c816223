/*
 * Final subclass of IndexedBase that hands its single int to the base constructor.
 */
package com.cyletec;

public final class IndexedHolder extends IndexedBase {

    public IndexedHolder(int first) {
        super(first);
    }
}
