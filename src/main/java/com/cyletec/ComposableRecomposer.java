package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Restarts the content composable with the captured arguments. */
public final class ComposableRecomposer implements Function2 {
    public final Modifier2 owner;
    public final boolean synchronize;

    public final ComposableContent remove;

    public final int values;

    public final int entries;

    public ComposableRecomposer(Modifier2 thisState, boolean synchronize, ComposableContent value, int values, int entries) {
        this.owner = thisState;
        this.synchronize = synchronize;
        this.remove = value;
        this.values = values;
        this.entries = entries;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a ComposerHandle, and p2 is not read.
        final ComposerHandle composer = (ComposerHandle) p1;
        final int changed;
        // The lowest bit of values is forced on before ChangedFlags.update, while entries is
        // passed through unchanged.
        changed = ChangedFlags.update(values | 1);
        ContentComposable.show(owner, synchronize, remove, composer, changed, entries);
        return Unit.INSTANCE;
    }
}
