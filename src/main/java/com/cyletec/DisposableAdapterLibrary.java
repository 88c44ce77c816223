package com.cyletec;

import kotlinx.coroutines.DisposableHandle;

/*
 * Kind 2 of DisposableAdapter (the Compose lazy-layout prefetch handle: deactivates the current
 * request of its PrefetchScheduler), moved out of it as it stands; no file builds that kind, so
 * this file stays out of the build with the rest of that copy.
 */
final class DisposableAdapterLibrary implements DisposableHandle {
    public final Object target;
    public final int kind;
    DisposableAdapterLibrary(Object target, int type) {
        super();
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void dispose() {
        Object target = this.target;
                PrefetchScheduler prefetch = (PrefetchScheduler) target;
                CacheEditor editor = prefetch.current;
                if (editor == null) {
                } else {
                    editor.active = false;
                }
                // Detaching after deactivating makes a repeated dispose a no-op for this kind.
                prefetch.current = null;
                return;
    }
}
