package com.cyletec;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in written from its Java callers (the inlined layout node blocks, under R8's name): the
 * node updater steps, set sets a value through a setter, setHash the composite key hash, init runs the node
 * hook; each is the step com.cyletec.Updater carries.
 */
public final class UpdaterSteps {
    private UpdaterSteps() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void setHash(Composer composer, int hash, Function2 setter) {
        Updater.setHash(composer, hash, setter);
    }

    public static void init(Composer composer, Function1 hook) {
        Updater.init(composer, hook);
    }
}
