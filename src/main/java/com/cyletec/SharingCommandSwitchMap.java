/*
 * Maps SharingCommand ordinals to switch case labels 1 to 3. Each lookup is wrapped so that a
 * constant missing at run time leaves its slot 0 and does not fail class initialization.
 */
package com.cyletec;

public abstract class SharingCommandSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$SharingCommand;

    static {
        int[] ordinals = new int[SharingCommand.values().length];
        try {
            ordinals[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$SharingCommand = ordinals;
    }
}
