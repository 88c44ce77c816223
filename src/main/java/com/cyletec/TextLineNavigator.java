/*
 * Finds line-sized ranges of text around a position. getSpanSizes moves forward to the next
 * non-empty line and getGroupSpans moves back to the previous one; each returns storeRange(start,
 * end), or null when no such line exists. Both use isLineBoundary, which marks the position just
 * after the last character of a non-empty line. getText() is read afresh at each step.
 */
package com.cyletec;

public final class TextLineNavigator extends AbstractDbHelper {
    public static TextLineNavigator instance;

    @Override
    public final int[] getSpanSizes(int index) {
        // Empty text, or an index at or past the end, gives null; a negative index is clamped to
        // 0.
        int length = this.getText().length();
        if(length > 0 && index < length) {
            if(index < 0) {
                index = 0;
            }
            // skip line breaks up to the start of the next paragraph
            while(index < length && this.getText().charAt(index) == '\n'
                    && (this.getText().charAt(index) == '\n'
                    || index != 0 && this.getText().charAt(index - 1) != '\n')) {
                ++index;
            }
            if(index < length) {
                int end;
                // Example with text "ab\n\ncd": index 2 skips both breaks to 4, and end stops at
                // 6, the text end, giving (4, 6). Index 0 gives (0, 2), since position 2 holds a
                // break after 'b'.
                for(end = index + 1; end < length && !this.isLineBoundary(end); ++end) {
                }
                return this.storeRange(index, end);
            }
        }
        return null;
    }

    /**
     * In "ab\n\ncd" this holds only at 2 and 6. At 3 and 4 the preceding character is a break, and
     * at 1 and 5 the current character is a letter.
     */
    public final boolean isLineBoundary(int index) {
        return index > 0 && this.getText().charAt(index - 1) != '\n' && (index == this.getText().length() || this.getText().charAt(index) == '\n');
    }

    public TextLineNavigator(int granularity) {
        super(granularity);
    }

    @Override
    public final int[] getGroupSpans(int index) {
        int length = this.getText().length();
        // An index of 0 or less, or empty text, gives null; an index past the end is clamped to
        // length.
        if(length > 0 && index > 0) {
            if(index > length) {
                index = length;
            }
            // isLineBoundary is false whenever the previous character is a break, so this loop
            // steps back over every break directly before index.
            while(index > 0 && this.getText().charAt(index - 1) == '\n') {
                if(this.isLineBoundary(index)) {
                    break;
                }
                --index;
            }
            if(index > 0) {
                int start;
                // Walks back to the first character of the line, stopping at 0 or where a
                // non-break follows a break. With "ab\n\ncd", index 4 first drops to 2, then start
                // reaches 0, giving (0, 2).
                for(start = index - 1; start > 0
                        && (this.getText().charAt(start) == '\n'
                        || start != 0 && this.getText().charAt(start - 1) != '\n'); --start) {
                }
                return this.storeRange(start, index);
            }
        }
        return null;
    }
}
