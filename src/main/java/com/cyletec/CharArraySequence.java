/*
 * Exposes a char array as a CharSequence, and every method reads the public chars field, which
 * must be set before any call. Both kind branches in each method do the same work, and toString
 * builds its String once and then reuses it.
 */
package com.cyletec;

public final class CharArraySequence implements CharSequence {
    public char[] chars;
    public String cachedString;  // cached this.toString()
    public final int kind;

    public CharArraySequence(int type) {
        this.kind = type;
    }

    @Override
    public final char charAt(int index) {
        switch (this.kind) {
            case 0:
                return this.chars[index];
            default:
                return this.chars[index];
        }
    }

    @Override
    public final int length() {
        switch (this.kind) {
            case 0:
                return this.chars.length;
            default:
                return this.chars.length;
        }
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        switch (this.kind) {
            case 0:
                // The count is end - start, so for chars of length 5, subSequence(1, 4) copies
                // three characters into a new String.
                return new String(this.chars, start, end - start);
            default:
                return new String(this.chars, start, end - start);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // The string is built from chars only on the first call, so a later change to
                // chars or to its contents does not show up in toString.
                if (this.cachedString == null) {
                    this.cachedString = new String(this.chars);
                }
                return this.cachedString;
            default:
                if (this.cachedString == null) {
                    this.cachedString = new String(this.chars);
                }
                return this.cachedString;
        }
    }
}
