package com.cyletec;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$cyletec$TextFormat;
    public static final int[] $SwitchMap$com$cyletec$SynthesizedFilter;

    // Ordinal lookup tables for switches over the enums; constants missing at runtime are skipped.
    static {
        // The array length comes from the enum at runtime, so any constant not listed keeps 0.
        // That value matches no case label, since labels start at 1.
        int[] textFormatMap = new int[TextFormat.values().length];
        try {
            textFormatMap[TextFormat.PLAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            textFormatMap[TextFormat.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$TextFormat = textFormatMap;
        // The values 1, 2 and 3 are switch case labels. They are not ordinals, so an ordinal and
        // its label may differ.
        int[] filterMap = new int[SynthesizedFilter.values().length];
        try {
            filterMap[SynthesizedFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterMap[SynthesizedFilter.ONLY_NON_SYNTHESIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterMap[SynthesizedFilter.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$SynthesizedFilter = filterMap;
    }
}
