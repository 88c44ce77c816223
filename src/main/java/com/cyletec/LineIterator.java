/*
 * Iterates over the lines of a string, splitting on "\n", "\r\n" and a lone "\r"; terminators are
 * not part of the returned lines. hasNext scans ahead for the next terminator and caches where it
 * starts and how long it is; next cuts the line from offset up to that start and moves offset past
 * the terminator. The state field records whether a line is cached (1), must be looked up (0) or
 * the input is used up (2), so repeated hasNext calls do not rescan.
 */
package com.cyletec;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator<String>, KMappedMarker {
    public final String str;
    /**
     * Length of the cached terminator: 1 or 2, or -1 when the cached line ends at the end of the
     * string and no further line follows.
     */
    public int nextLineTerminatorLength;
    public int offset;
    public int nextLineTerminatorStart;
    public int state;

    public LineIterator(String str) {
        this.str = str;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // A cached answer is reused: state 1 means a line is ready, state 2 means iteration has
        // ended.
        if (state != 0) {
            return state == 1;
        } else if (nextLineTerminatorLength < 0) {
            this.state = 2;
            return false;
        } else {
            String str = this.str;
            int lineEnd = str.length();
            int startIndex = offset;
            int i2 = 2;
            int endIndex = str.length();
            int i3 = startIndex;

            while (true) {
                if (i3 >= endIndex) {
                    // No terminator left: the rest of the string is the last line.
                    i2 = -1;
                    break;
                }
                char firstLineTerminatorChar = str.charAt(i3);
                if (firstLineTerminatorChar != '\n' && firstLineTerminatorChar != '\r') {
                    ++i3;
                } else {
                    // For "a\r\nb" the scan stops at index 1 with a two-char terminator; for
                    // "a\rb" or "a\nb" the terminator is one char.
                    if (firstLineTerminatorChar == '\r') {
                        int secondLineTerminatorIndex = i3 + 1;
                        if (secondLineTerminatorIndex < str.length() && str.charAt(secondLineTerminatorIndex) == '\n') {
                            i2 = 2;
                        } else {
                            i2 = 1;
                        }
                    } else {
                        i2 = 1;
                    }

                    lineEnd = i3;
                    break;
                }
            }

            // For "a\n" the first pass finds the terminator at 1 and next returns "a"; the second
            // pass starts at 2, finds no terminator and caches "" as the last line, so the string
            // yields two lines.
            this.state = 1;
            this.nextLineTerminatorLength = i2;
            this.nextLineTerminatorStart = lineEnd;
            return true;
        }
    }

    @Override
    public final String next() {
        if (!hasNext()) {
            CollectionErrors.throwNoSuchElement();
            return null;
        }

        // Resetting to 0 makes the next hasNext scan from the new offset.
        this.state = 0;
        int current = nextLineTerminatorStart;
        int startIndex = offset;
        // For "a\r\nb", after "a" the offset moves to 1 + 2 = 3; after the last line it becomes
        // the string length plus -1, which is not read again because hasNext stops on the negative
        // length.
        offset = current + nextLineTerminatorLength;
        // An empty input string yields one empty line, since the first scan finds no terminator
        // and caches the range 0 to 0.
        return str.subSequence(startIndex, current).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
