/*
 * Lookup table from JsonTokenType ordinals to case numbers 1 to 6, filled once when the class
 * initializes. Code can index it with a token's ordinal() and treat 0 as no match.
 */
package com.cyletec;

public abstract class JsonTokenSwitchMap {
    /**
     * Sized from values(), so every constant has a slot; constants not assigned below keep 0.
     */
    public static final int[] $SwitchMap$com$cyletec$JsonTokenType = new int[JsonTokenType.values().length];

    static {
        // Each entry has its own catch, so a constant missing at run time skips only that entry
        // and class initialization still completes.
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
