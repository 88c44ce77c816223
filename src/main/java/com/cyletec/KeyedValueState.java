/*
 * Pairs an arbitrary value with an int index and hands the response code to ResultValue.
 */
package com.cyletec;

public final class KeyedValueState extends ResultValue {

    public final Object value;

    public final int index;
    public KeyedValueState(Object value, int index, int responseCode) {
        super(responseCode);
        this.value = value;
        this.index = index;
    }
}
