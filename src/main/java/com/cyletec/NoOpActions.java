package com.cyletec;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * VibeService's deferred completables that need no instance, chosen by kind (kind 1: wait until the
 * core is ready, the only kind in use).
 */
public final class NoOpActions implements Supplier<CompletableSource> {
    public final int kind;

    public NoOpActions(int kind) {
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {
        return VibeService.access$awaitCoreReady();
    }
}
