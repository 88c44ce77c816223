/*
 * Zero constant whose static initializer calls IntValues.of(0, 0, 5) when the class loads.
 */
package com.cyletec;

public abstract class Defaults5 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        IntValues.of(0, 0, 5);
    }
}
