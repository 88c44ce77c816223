/*
 * Holder of two final strings; it does not override equals, so pairs compare by identity.
 */
package com.cyletec;

public final class StringPair3 {
    public final String first;
    public final String second;

    public StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
