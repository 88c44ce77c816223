/*
 * Abstract base that fixes one int value at construction and never changes it.
 */
package com.cyletec;

public abstract class ResultValue {
    public final int value;

    public ResultValue(int i) {
        this.value = i;
    }
}
