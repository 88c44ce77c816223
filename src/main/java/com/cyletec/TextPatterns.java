package com.cyletec;

/**
 * Text patterns
 */
public abstract class TextPatterns {
    /**
     * RegEx matching any character that is neither a letter nor a digit
     */
    public static final SafeRegex nonAlphanumericPattern =
            new SafeRegex("[^\\p{L}\\p{Digit}]");
}
