/*
 * Lookup table from PrefixVariant ordinals to fixed case numbers 1 to 4 (TINK, LEGACY, RAW,
 * CRUNCHY), for use as switch labels. Each assignment catches NoSuchFieldError, so a constant
 * missing at runtime leaves its slot at 0 and does not stop class initialization.
 */
package com.cyletec;

public abstract class CryptoSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$PrefixVariant = new int[PrefixVariant.values().length];

    static {
        try {
            $SwitchMap$com$cyletec$PrefixVariant[PrefixVariant.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$PrefixVariant[PrefixVariant.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$PrefixVariant[PrefixVariant.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$PrefixVariant[PrefixVariant.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
