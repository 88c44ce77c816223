/*
 * Iterates over the lines of the BufferedReader stored in the adapter's source, keeping one line
 * of lookahead in nextLine. hasNext reads at most one line per call and only when nothing is
 * buffered. next hands out the buffered line and clears it, so each line is returned once. Removal
 * is rejected.
 */
package com.cyletec;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator2 implements Iterator, KMappedMarker {
    public String nextLine;
    public boolean endReached;
    public final IterableAdapter reader;

    public LineIterator2(IterableAdapter iterableAdapter) {
        this.reader = iterableAdapter;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            String str = this.nextLine;
            // Clearing the buffer makes the following hasNext read a fresh line instead of
            // returning this one again.
            this.nextLine = null;
            str.getClass();
            return str;
        }
        Logger4.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        try {
            // Once readLine has returned null, endReached stops any further reads, so repeated
            // hasNext calls at the end leave the reader alone.
            if (this.nextLine == null && !this.endReached) {
                String line = ((BufferedReader) this.reader.source).readLine();
                this.nextLine = line;
                if (line == null) {
                    this.endReached = true;
                }
            }
            if (this.nextLine != null) {
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            // Exceptions from readLine, including the checked IOException, are rethrown unchanged
            // without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
