/*
 * Maps ProviderState ordinals to switch case numbers 1 to 3 for OFF, NOT_FOUND and
 * PERMISSION_DENIED. Other constants map to 0, and a constant missing at runtime is skipped via
 * NoSuchFieldError.
 */
package com.cyletec;

public abstract class GfStatusSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$ProviderState;

    static {
        int[] map = new int[ProviderState.values().length];
        try {
            map[ProviderState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderState.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderState.PERMISSION_DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$ProviderState = map;
    }
}
