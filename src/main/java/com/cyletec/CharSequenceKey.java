/*
 * Serves as an equality key that pairs an integer id with a CharSequence compared by its text. Two
 * different CharSequence objects holding the same characters therefore count as equal.
 */
package com.cyletec;

import java.util.Arrays;

public final class CharSequenceKey {
    public final int baseId;
    public final CharSequence themeId;

    public CharSequenceKey(int baseId, CharSequence themeId) {
        this.baseId = baseId;
        this.themeId = themeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CharSequenceKey) {
            CharSequenceKey key = (CharSequenceKey) other;
            if (this.baseId == key.baseId) {
                CharSequence otherTheme = key.themeId;
                String otherText = null;
                CharSequence ownTheme = this.themeId;
                String ownText;
                if (ownTheme != null) {
                    ownText = ownTheme.toString();
                } else {
                    ownText = null;
                }
                if (otherTheme != null) {
                    otherText = otherTheme.toString();
                }
                // Two null themes match, while a null theme and a non-null theme never do. For
                // example, (3, "a") equals (3, a StringBuilder holding "a") but not (4, "a").
                if (ownText == null && otherText == null || ownText != null && ownText.equals(otherText)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        Integer object = this.baseId;
        CharSequence theme = this.themeId;
        // Hashes the string form of the theme so that the hash agrees with equals, which also
        // compares toString results.
        return Arrays.hashCode(new Object[]{object, theme != null ? theme.toString() : null});
    }
}
