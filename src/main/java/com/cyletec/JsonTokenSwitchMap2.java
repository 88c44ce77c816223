/*
 * Builds a lookup table from each JsonTokenKind ordinal to a case number from 1 to 6, so switch
 * code can branch on an int instead of the enum.
 */
package com.cyletec;

/** Maps {@link JsonTokenKind} constants to switch case indices. */
public abstract class JsonTokenSwitchMap2 {
    /**
     * The table is sized to the enum's constant count when the class loads; any slot not assigned
     * below keeps 0.
     */
    public static final int[] $SwitchMap$com$cyletec$JsonTokenKind = new int[JsonTokenKind.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for a missing constant skips
        // only that one entry.
        try {
            $SwitchMap$com$cyletec$JsonTokenKind[JsonTokenKind.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenKind[JsonTokenKind.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenKind[JsonTokenKind.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenKind[JsonTokenKind.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenKind[JsonTokenKind.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenKind[JsonTokenKind.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
