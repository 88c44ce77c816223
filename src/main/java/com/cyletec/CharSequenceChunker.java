/*
 * Splits a character sequence into chunks of 4000 characters, reporting each split point 4000 past
 * the start and a zero-width separator.
 */
package com.cyletec;

public final class CharSequenceChunker extends SplittingIterator {
    @Override
    public final int separatorEnd(int i) {
        return i;
    }

    @Override
    public final int indexOfSeparator(int i) {
        // Example: on a 9000-character sequence, start 0 gives 4000. Start 8000 gives 12000, which
        // is not below 9000, so it returns -1.
        int chunkEnd = i + 4000;
        if (chunkEnd < this.sequence.length()) {
            return chunkEnd;
        }
        return -1;
    }

    public CharSequenceChunker(CharSequence charSequence) {
        super(charSequence);
    }
}
