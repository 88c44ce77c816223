/*
 * Lazy sequence that skips the first count elements of a source sequence, with iteration done by
 * SkipOrIndexIterator. drop folds a further skip into one wrapper over the same source instead of
 * stacking wrappers.
 */
package com.cyletec;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class CountedSequence implements Sequence, DroppableSequence {

    public CountedSequence(final Sequence source, final int count) {
        source.getClass();
        this.source = source;
        this.count = count;
        if (!(count >= 0)) {
            final String illegalStateReason = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(illegalStateReason.toString());
        }
    }

    public final Sequence source;
    public final int count;

    @Override
    public final Sequence drop(final int n) {
        // If the sum overflows int, e.g. Integer.MAX_VALUE + 1 becoming negative, the new skip
        // wraps this sequence instead.
        final int count = this.count + n;
        if (count < 0) {
            return new CountedSequence(this, n);
        } else {
            return new CountedSequence(this.source, count);
        }
    }

    @Override
    public final Iterator iterator() {
        return new SkipOrIndexIterator(this);
    }
}
