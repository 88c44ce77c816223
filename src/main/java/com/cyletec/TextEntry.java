/*
 * A final subclass of xh4 that only passes its string to the parent constructor.
 */
package com.cyletec;

public final class TextEntry extends xh4 {
    public TextEntry(String str) {
        super(str);
    }
}
