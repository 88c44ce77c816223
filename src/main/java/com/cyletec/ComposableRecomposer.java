/*
 * Function2 that calls ContentComposable.show again with the values captured at construction. It
 * takes the Composer from its first argument, ignores the second, and always returns Unit.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Restarts the content composable with the captured arguments. */
public final class ComposableRecomposer implements Function2 {
    public final Modifier owner;
    public final boolean synchronize;

    public final Function2 remove;

    public final int values;

    public final int entries;

    public ComposableRecomposer(Modifier thisState, boolean synchronize, Function2 value, int values, int entries) {
        this.owner = thisState;
        this.synchronize = synchronize;
        this.remove = value;
        this.values = values;
        this.entries = entries;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        final int changed;
        // The lowest bit is set before ChangedFlags.update: for example, values 6 becomes 7, and
        // values 7 stays 7.
        changed = ChangedFlags.update(values | 1);
        ContentComposable.show(owner, synchronize, remove, composer, changed, entries);
        return Unit.INSTANCE;
    }
}
