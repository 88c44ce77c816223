package com.cyletec;

import android.text.TextUtils;

/**
 * Picks or merges an old and a new comma-separated text, depending on the mode.
 */
public final class TextFilterMode {

    public static final TextFilterMode NONE_MODE = new TextFilterMode(0);
    public static final TextFilterMode FIRST_NON_EMPTY_MODE = new TextFilterMode(1);
    public static final TextFilterMode MERGE_MODE = new TextFilterMode(2);

    public final int mode;

    public TextFilterMode(final int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0 returns newText. Mode 1 keeps oldText unless it is null or empty, in which case
     * newText is returned. Any other mode merges the two.
     */
    public final String combine(final String oldText, final String newText) {
        switch (mode) {
        case 0:
            return newText;
        case 1:
            return TextUtils.isEmpty(oldText) ? newText : oldText;
        default:
            final String trimmedOld = trimCommas(oldText);
            final String trimmedNew = trimCommas(newText);
            // Merges after trimming: ",a," with "b," gives "a,b". If either side is null or empty,
            // the other side is returned alone.
            String merged = TextUtils.isEmpty(trimmedOld) ? trimmedNew
                    : TextUtils.isEmpty(trimmedNew) ? trimmedOld
                            : "" + trimmedOld + "," + trimmedNew;
            return merged;
        }
    }

    public static final String trimCommas(String s) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        int startCommas = 0, lengthToInclude = s.length();
        while (startCommas < s.length() && s.charAt(startCommas) == ',') {
            startCommas++;
        }
        while (lengthToInclude > 0 && s.charAt(lengthToInclude - 1) == ',') {
            lengthToInclude--;
        }
        // An all-comma string such as ",," gives startCommas 2 and lengthToInclude 0, so it
        // returns null.
        if (lengthToInclude < startCommas) {
            return null;
        }
        // When there are no edge commas to strip, the same string instance is returned.
        if (startCommas == 0 && lengthToInclude == s.length()) {
            return s;
        }
        int lengthSubstring = lengthToInclude - startCommas;
        return s.substring(startCommas, startCommas + lengthSubstring);
    }

}
