/*
 * Keeps a growable vector of event actions, dispatches an event to all of them together and drops
 * actions that no longer track anything.
 */
package com.cyletec;

public class EventActionGroup {
    public final ObjectVector actions = new ObjectVector(new EventAction[16]);
    public final PendingQueue queue = new PendingQueue(10);

    public boolean dispatch(EventChanges changes, FocusEvent focusEvent, Scheduler3 phase, boolean inBounds) {
        ObjectVector vector = this.actions;
        Object[] items = vector.items;
        int size = vector.size;
        boolean dispatched = false;
        // Every action is dispatched, even after one has already handled the event.
        for (int index = 0; index < size; index++) {
            // The action's dispatch is called before dispatched is tested, so the short-circuit ||
            // never skips an action; the result is true if any action returned true.
            if (((EventAction) items[index]).dispatch(changes, focusEvent, phase, inBounds) || dispatched) {
                dispatched = true;
            }
        }
        return dispatched;
    }

    public void prune(Scheduler3 phase) {
        ObjectVector vector = this.actions;
        int i = vector.size - 1;
        if (i < 0) {
            return;
        }
        // Walks from the end so that removeAt, which shifts later items down, never makes the loop
        // skip an entry.
        do {
            if (((EventAction) vector.items[i]).tracked.size == 0) {
                vector.removeAt(i);
            }
            i--;
        } while (i >= 0);
    }
}
