package com.cyletec;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in written from its Java callers: the same node updater steps as Updater, under the names
 * these callers use.
 */
public final class Updaters {
    private Updaters() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void apply(Composer composer, Function1 block) {
        Updater.init(composer, block);
    }

    public static void setKeyHash(Composer composer, Object value, Function2 setter) {
        Updater.set(composer, setter, value);
    }

    public static void setCompositeKeyHash(Composer composer, Object value, Function2 setter) {
        Updater.set(composer, setter, value);
    }

    public static void setIfChanged(Composer composer, Object value, Function2 setter) {
        Updater.set(composer, setter, value);
    }
}
