/*
 * Maps each OutputPrefixType ordinal to a case number for switch statements: TINK 1, CRUNCHY 2,
 * LEGACY 3, RAW 4. Any other constant stays at 0.
 */
package com.cyletec;

public abstract class OutputPrefixTypeMapping {
    // Switch indices for each output prefix type.
    public static final int[] $SwitchMap$com$cyletec$OutputPrefixType = new int[OutputPrefixType.values().length];

    static {
        // Each assignment has its own try block, so a constant missing at run time raises
        // NoSuchFieldError. That leaves only that slot at 0 and does not fail class
        // initialization.
        try {
            $SwitchMap$com$cyletec$OutputPrefixType[OutputPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$OutputPrefixType[OutputPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$OutputPrefixType[OutputPrefixType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$OutputPrefixType[OutputPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
