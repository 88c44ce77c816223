/*
 * Maps KeyFormat ordinals to fixed switch case numbers, TINK 1 and RAW 2; a constant absent at run
 * time leaves its slot 0.
 */
package com.cyletec;

public abstract class KeyFormatMap {
    public static final int[] $SwitchMap$com$cyletec$KeyFormat = new int[KeyFormat.values().length];

    static {
        try {
            $SwitchMap$com$cyletec$KeyFormat[KeyFormat.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$KeyFormat[KeyFormat.RAW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
