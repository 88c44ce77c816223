/*
 * Serializable wrapper around a compiled regex that rejects null at construction; its string form
 * is the pattern's source text.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PatternWrapper extends PatternBase implements Serializable {
    public final Pattern pattern;

    public PatternWrapper(Pattern pattern) {
        super(0);
        this.pattern = Objects.requireNonNull(pattern);
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
