/*
 * A table from JsonTokenType ordinal to case numbers 1 to 4 for NAME, END_ARRAY, END_OBJECT and
 * END_DOCUMENT; every other ordinal maps to 0.
 */
package com.cyletec;

public abstract class JsonTokenMapping {

    // Maps token ordinals to switch case indices
    public static final int[] $SwitchMap$com$cyletec$JsonTokenType = new int[JsonTokenType.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at runtime skips only that entry
        // and does not fail class initialisation.
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.END_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$JsonTokenType[JsonTokenType.END_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
