/*
 * Maps each AnchorType constant's ordinal to a fixed case number, LEFT 1 through BOTTOM 5, so a
 * switch on an anchor branches on a stable small integer rather than on the ordinal itself.
 */
package com.cyletec;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$AnchorType = new int[AnchorType.values().length];

    static {
        // Each store is guarded on its own, so a constant absent at run time leaves its slot at 0
        // while the others still fill in.
        try {
            $SwitchMap$com$cyletec$AnchorType[AnchorType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$AnchorType[AnchorType.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$AnchorType[AnchorType.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$AnchorType[AnchorType.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$AnchorType[AnchorType.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
