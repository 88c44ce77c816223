/*
 * A NamedRange with a name, a start and an end, adding nothing of its own.
 */
package com.cyletec;

public final class ValueRange extends NamedRange {

    public ValueRange(String name, int start, int end) {
        super(name, start, end);
    }
}
