/*
 * Maps each Alignment constant's ordinal to a fixed case number, START 1, END 2, CENTER 3, so
 * switches over Alignment keep working if the enum's order changes; a constant absent at run time
 * leaves its slot 0.
 */
package com.cyletec;

public abstract class AlignmentMap {
    public static final int[] $SwitchMap$com$cyletec$Alignment = new int[Alignment.values().length];

    static {
        try {
            $SwitchMap$com$cyletec$Alignment[Alignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$Alignment[Alignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$Alignment[Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
