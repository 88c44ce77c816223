package com.cyletec;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in written from its Java callers (the inlined layout node blocks of the composables):
 * Compose's node updater in a form Java can call, since the served Updater's members are
 * inline-class functions. set applies the setter to the node when it is inserted or when the
 * value changed since the last composition; init runs the block on the node when it is inserted.
 * The other names are the callers' names for the same two steps.
 */
public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void init(Composer composer, Function1 block) {
        if (composer.getInserting()) {
            composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
        }
    }

    public static void setKeyHash(Composer composer, Object value, Function2 setter) {
        set(composer, setter, value);
    }

    public static void setHash(Composer composer, Object value, Function2 setter) {
        set(composer, setter, value);
    }

    public static void setKeyHashAndInit(Object hash, Composer composer, Function2 setter, Composer nodeComposer, Function1 block) {
        setHash(composer, hash, setter);
        init(nodeComposer, block);
    }

    public static void setKey(Composer composer, Object value, Function2 setter) {
        set(composer, setter, value);
    }

    public static void applyAssertion(Composer composer, Function1 block) {
        init(composer, block);
    }

    public static void applyUpdate(Composer composer, Function1 block) {
        init(composer, block);
    }
}
