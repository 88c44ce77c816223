/*
 * Disposal handle whose action is chosen by a kind code fixed at construction: dispose casts the
 * stored target to the type for that code and then invokes, clears or sets a flag on it. The
 * target must match the kind, or the cast throws ClassCastException.
 */
package com.cyletec;

import kotlinx.coroutines.DisposableHandle;

public final class DisposableAdapter implements DisposableHandle {
    public final Object target;
    public final int kind;
    public DisposableAdapter(Object target, int type) {
        super();
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 3 are handled explicitly; any other value, negatives included, treats the
        // target as a TransitionState and calls onTransitionEnd.
        switch (kind) {
            case 0: {
                ((ForwardingStore) target).handler.invoke();
                return;
            }
            case 1: {
                ((ScheduledTask) target).task = null;
                return;
            }
            case 2: {
                // Kind 2 deactivates the current editor, if there is one, and then drops the
                // reference, so a repeated dispose no longer touches that editor.
                PrefetchScheduler prefetch = (PrefetchScheduler) target;
                CacheEditor editor = prefetch.current;
                if (editor == null) {
                } else {
                    editor.active = false;
                }
                prefetch.current = null;
                return;
            }
            case 3: {
                ((FinishableFlag) target).finished= true;
                return;
            }
            default: {
                ((TransitionState) target).onTransitionEnd();
            }
        }
    }
}
