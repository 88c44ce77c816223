/*
 * Static tables mapping the ordinals of enums haa and p8a to switch case numbers 1 to 3, filled
 * once when the class loads. Each array is sized by the enum as loaded at run time; a constant
 * missing at that point raises NoSuchFieldError, which is caught so that entry stays 0 and the
 * rest still fill.
 */
package com.cyletec;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$com$cyletec$haa;
    public static final int[] $SwitchMap$com$cyletec$p8a;

    static {
        int[] varianceMap = new int[haa.values().length];
        try {
            varianceMap[haa.INV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[haa.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[haa.IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$haa = varianceMap;
        int[] lowerCheckMap = new int[p8a.values().length];
        try {
            lowerCheckMap[p8a.CHECK_ONLY_LOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lowerCheckMap[p8a.CHECK_SUBTYPE_AND_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lowerCheckMap[p8a.SKIP_LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$p8a = lowerCheckMap;
    }
}
