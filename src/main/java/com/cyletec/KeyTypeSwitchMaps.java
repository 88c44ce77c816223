/*
 * Arrays built at class load that map each enum constant's ordinal to a fixed case number, so
 * switches keep their cases if the constants are reordered.
 */
package com.cyletec;

// Switch maps from the key material type and output prefix type enums to case numbers
public abstract class KeyTypeSwitchMaps {
    public static final int[] $SwitchMap$com$cyletec$mdf = new int[mdf.values().length];
    public static final int[] $SwitchMap$com$cyletec$jef;

    static {
        // Each assignment has its own try, so a constant missing at run time leaves its slot 0
        // instead of failing class loading; constants not listed also map to 0.
        try {
            $SwitchMap$com$cyletec$mdf[mdf.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$mdf[mdf.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$jef = new int[jef.values().length];
        try {
            $SwitchMap$com$cyletec$jef[jef.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$jef[jef.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$jef[jef.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$jef[jef.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
