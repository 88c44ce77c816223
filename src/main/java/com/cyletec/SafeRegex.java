/*
 * Wraps a compiled java.util.regex Pattern. The pattern comes either from a given expression or
 * from a fixed pattern of a lowercase letter followed by word characters, compiled with flags from
 * an option. The methods match a prefix at an offset, match a whole string, replace all matches,
 * and return the pattern's source text.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SafeRegex implements Serializable {
    public final Pattern pattern;

    public SafeRegex(String regex) {
        // An invalid expression throws PatternSyntaxException here, so an instance always holds a
        // compiled pattern.
        Pattern compile = Pattern.compile(regex);
        compile.getClass();
        this.pattern = compile;
    }

    public SafeRegex(PatternOption option) {
        option.getClass();
        int it = option.getValue();
        // case-insensitive matching also gets Unicode case folding
        Pattern compile = Pattern.compile("^[a-z]\\w*$", (it & 2) != 0 ? it | 0x40 : it);
        compile.getClass();
        this.pattern = compile;
    }

    public final RegexMatch matchAt(int index, String input) {
        input.getClass();
        boolean anchoringBounds = false;
        Matcher matcher = this.pattern.matcher(input);
        // Non-anchoring bounds keep ^ and $ from matching at the region edges, and transparent
        // bounds let lookaround see the text before index.
        matcher = matcher.useAnchoringBounds(anchoringBounds);
        boolean transparentBounds = true;
        matcher = matcher.useTransparentBounds(transparentBounds);
        int region = input.length();
        // region throws IndexOutOfBoundsException when index is negative or beyond the input
        // length.
        matcher.region(index, region);
        // lookingAt needs the match to begin exactly at index but not to reach the end; when there
        // is no match the method returns null.
        boolean isMatch = matcher.lookingAt();
        if (isMatch) {
            RegexMatch result = new RegexMatch(matcher, input);
            return result;
        }
        return null;
    }

    public final boolean matches2(String input) {
        input.getClass();
        Matcher matcher = this.pattern.matcher(input);
        boolean result = matcher.matches();
        return result;
    }

    public final String replaceAll2(String input, String replacement) {
        Matcher matcher = this.pattern.matcher(input);
        // Matcher processes the replacement, so $ and backslash in it act as group references and
        // escapes.
        String result = matcher.replaceAll(replacement);
        result.getClass();
        return result;
    }

    @Override
    public final String toString() {
        String asString = this.pattern.toString();
        asString.getClass();
        return asString;
    }
}
