/*
 * Checked exception whose message joins a text and a format spec with one space.
 */
package com.cyletec;

public final class ValueFormatException extends Exception {
    public ValueFormatException(String str, ValueFormatSpec valueFormatSpec) {
        // The text must be non-null. A null spec appears as "null".
        super(TextUtils2.appendThree(new StringBuilder(str.length() + 1 + String.valueOf(valueFormatSpec).length()), str, " ", String.valueOf(valueFormatSpec)));
    }
}
