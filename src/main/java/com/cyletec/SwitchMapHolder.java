/*
 * Maps each TransactionMode ordinal to a fixed case number (DEFERRED 1, IMMEDIATE 2, EXCLUSIVE 3),
 * so switches still work if the enum's order changes; unmapped ordinals read 0, and a constant
 * missing at runtime is skipped through NoSuchFieldError.
 */
package com.cyletec;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$cyletec$TransactionMode;

    static {
        int[] mapping = new int[TransactionMode.values().length];
        try {
            mapping[TransactionMode.DEFERRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TransactionMode.IMMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TransactionMode.EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$TransactionMode = mapping;
    }
}
