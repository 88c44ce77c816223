/*
 * Mutable, serializable box around one double, whose string form is just that number.
 */
package com.cyletec;

import java.io.Serializable;

public final class DoubleHolder implements Serializable {

    public double value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
