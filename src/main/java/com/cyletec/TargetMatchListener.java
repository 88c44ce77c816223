/*
 * Records whether any event carried exactly the target scheduler instance. The event kind is
 * ignored, and matched stays true once set.
 */
package com.cyletec;

public final class TargetMatchListener implements EventObserver {

    public final Scheduler3 target;
    public boolean matched;

    public TargetMatchListener(Scheduler3 target) {
        this.target = target;
    }

    @Override
    public final void onEvent(EventKind type, Object v) {
        // This is an identity comparison, not equals.
        if (v == target) {
            matched = true;
        }
    }
}
