package com.cyletec;

import kotlinx.coroutines.DisposableHandle;

/*
 * Kinds 0 (Compose's disposable saveable-state registry: runs its dispose handler) and 2 of
 * DisposableAdapter (the Compose lazy-layout prefetch handle: deactivates the current
 * request of its PrefetchScheduler) and its default kind (the Compose transition's end of a
 * TransitionState), moved out of it as they stand; no file in the build builds those kinds, so
 * this file stays out of the build with the rest of those copies.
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
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((ForwardingStore) target).handler.invoke();
                return;
            }
            case 2: {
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
            default: {
                ((TransitionState) target).onTransitionEnd();
            }
        }
    }
}
