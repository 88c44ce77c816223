package com.cyletec;

/**
 * Declaration order fixes the ordinals, so new constants belong at the end.
 */
public enum Language {
    JAVA,
    KOTLIN
}
