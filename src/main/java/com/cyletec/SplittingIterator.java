/*
 * Lazily splits a character sequence into strings at separators found by two subclass hooks.
 * indexOfSeparator gives where the next separator starts from an offset, or -1, and separatorEnd
 * gives where it ends. hasNext finds and caches the next piece; next hands it over and resets the
 * state, so the following hasNext searches again. limit caps the number of pieces, and the last
 * piece takes the rest of the sequence.
 */
package com.cyletec;

import java.util.Iterator;

public abstract class SplittingIterator implements Iterator {
    public int limit = Integer.MAX_VALUE;
    /**
     * Where the next search starts; -1 once the end has been consumed.
     */
    public int offset = 0;
    public final CharSequence sequence;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;
    public String toReturn;

    public abstract int indexOfSeparator(int i);

    public SplittingIterator(CharSequence charSequence) {
        this.sequence = charSequence;
    }

    public abstract int separatorEnd(int i);

    @Override
    public final boolean hasNext() {
        int indexOfSeparator;
        String str = null;
        int separatorEnd;
        // State 4 is set while searching, so if a hook throws, every later call fails this check.
        CoroutineLauncher.checkState(this.state != 4);
        int state = this.state;
        int current = state - 1;
        if (state == 0) {
            throw null;
        }
        if (current == 0) {
            return true;
        }
        if (current == 2) {
            return false;
        }
        this.state = 4;
        int i = this.offset;
        while (true) {
            int i2 = this.offset;
            if (i2 == -1) {
                this.state = 3;
                break;
            }
            indexOfSeparator = indexOfSeparator(i2);
            CharSequence charSequence = this.sequence;
            // No more separators: this piece runs to the end, and iteration finishes after it.
            if (indexOfSeparator == -1) {
                indexOfSeparator = charSequence.length();
                this.offset = -1;
                separatorEnd = -1;
            } else {
                separatorEnd = separatorEnd(indexOfSeparator);
                this.offset = separatorEnd;
            }
            if (separatorEnd == i) {
                // empty match at the start: step past it and search again
                int i3 = separatorEnd + 1;
                this.offset = i3;
                if (i3 > charSequence.length()) {
                    this.offset = -1;
                }
                continue;
            }
            if (i < indexOfSeparator) {
                charSequence.charAt(i);
            }
            if (i < indexOfSeparator) {
                charSequence.charAt(indexOfSeparator - 1);
            }
            int i4 = this.limit;
            // Example: limit 2 on "a,b,c" split at commas yields "a" and drops limit to 1; the
            // next call returns "b,c" as the final piece.
            if (i4 == 1) {
                indexOfSeparator = charSequence.length();
                this.offset = -1;
                if (indexOfSeparator > i) {
                    charSequence.charAt(indexOfSeparator - 1);
                }
            } else {
                this.limit = i4 - 1;
            }
            str = charSequence.subSequence(i, indexOfSeparator).toString();
            break;
        }
        this.toReturn = str;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ServiceCallDispatcher.throwNoSuchElement();
            return null;
        }
        // Forces the next hasNext to search again rather than reuse this piece.
        this.state = 2;
        String str = this.toReturn;
        this.toReturn = null;
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
