package com.cyletec;

public abstract class SwitchMaps {
    /**
     * Arrays are indexed by ordinal and sized from values(), so reordering the enum constants
     * keeps the mappings valid.
     */
    public static final int[] $SwitchMap$com$cyletec$FieldValueType = new int[FieldValueType.values().length];
    public static final int[] $SwitchMap$com$cyletec$DataNode$Kind;

    static {
        // Each entry is guarded, so a constant missing at runtime leaves its slot at 0, which no
        // case label uses.
        try {
            $SwitchMap$com$cyletec$FieldValueType[FieldValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$FieldValueType[FieldValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$FieldValueType[FieldValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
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
}
