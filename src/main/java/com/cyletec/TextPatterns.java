package com.cyletec;

import kotlin.text.Regex;

/**
 * Text patterns
 */
public abstract class TextPatterns {
    /**
     * RegEx matching any character that is neither a letter nor a digit
     */
    public static final Regex nonAlphanumericPattern =
            new Regex("[^\\p{L}\\p{Digit}]");
}
