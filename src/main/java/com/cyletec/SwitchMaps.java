/*
 * Builds lookup arrays for switch statements over four enums. Each array has one slot per enum
 * constant, indexed by ordinal, and holds case numbers from 1 upward for the listed constants.
 * Example: the FieldValueType array holds 2 at MESSAGE.ordinal(). A constant that is not listed
 * stays 0, a value no listed case uses.
 */
package com.cyletec;

public abstract class SwitchMaps {
    /**
     * The array is sized from values() when the class loads, so every ordinal of the enum's
     * constants is in range.
     */
    public static final int[] $SwitchMap$com$cyletec$FieldValueType = new int[FieldValueType.values().length];
    public static final int[] $SwitchMap$com$cyletec$DataNode$Kind;

    static {
        try {
            $SwitchMap$com$cyletec$FieldValueType[FieldValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$FieldValueType[FieldValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$FieldValueType[FieldValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized to DataNode.Kind's constants. MAP, VECTOR and SCALAR get 1 to 3 in that order.
        $SwitchMap$com$cyletec$DataNode$Kind = new int[DataNode.Kind.values().length];
        try {
            $SwitchMap$com$cyletec$DataNode$Kind[DataNode.Kind.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$DataNode$Kind[DataNode.Kind.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$DataNode$Kind[DataNode.Kind.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }

    public static final int[] $SwitchMap$com$cyletec$TextFormat;
    public static final int[] $SwitchMap$com$cyletec$SynthesizedFilter;

    // Ordinal lookup tables for switches over the enums; constants missing at runtime are skipped.
    static {
        // Filled through a local and assigned to the final field only once complete, so the field
        // only ever holds a fully built table.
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
