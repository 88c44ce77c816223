/*
 * Holds prefetch bookkeeping for a controller: the states list, two counters, an active flag and
 * an array with one list slot per state, sized at construction.
 */
package com.cyletec;

import java.util.List;

public final class NestedPrefetchState {

    public final PrefetchOwner controller;

    public boolean active;

    public final List states;

    public int completedCount;

    public int prefetchCount;

    public final List[] prefetchLists;

    public NestedPrefetchState(PrefetchOwner controller, List states) {
        this.controller = controller;
        this.states = states;
        this.prefetchLists = new List[states.size()];
        // An empty states list is only reported; the object is still built, with a zero-length
        // array.
        if (states.isEmpty()) {
            Logger3.report("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
