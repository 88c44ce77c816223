/*
 * Maps each InputMode constant's ordinal to a case number: TEXT to 1, BYTE to 2 and NUMERIC to 3.
 * Any other slot stays 0.
 */
package com.cyletec;

public abstract class InputModeMap {
    public static final int[] $SwitchMap$com$cyletec$InputMode = new int[InputMode.values().length];

    static {
        // Each constant gets its own try, so a missing constant (NoSuchFieldError) leaves only its
        // own slot at 0 and the later entries still get filled.
        try {
            $SwitchMap$com$cyletec$InputMode[InputMode.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$InputMode[InputMode.BYTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$InputMode[InputMode.NUMERIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
