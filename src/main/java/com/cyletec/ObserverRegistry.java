/*
 * Holds an owner, a scheduler, a configuration shared by every instance, a listener list, and a
 * current item list that starts empty.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"unused", "PackageVisibleField", "ForLoopWithMissingComponent", "ForLoopReplaceableByForEach"})
public final class ObserverRegistry {

    public static final BackgroundExecutor defaultConfig = new BackgroundExecutor(0);

    public final Scheduler3 scheduler;
    public final Wrapper3 owner;
    public final BackgroundExecutor config;

    // Iteration walks a snapshot, so listeners can be added or removed during notifyListeners
    // without a ConcurrentModificationException.
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    // Starts as the shared immutable empty list rather than null.
    public List items = Collections.EMPTY_LIST;

    public List pending;
    public int generation;

    public ObserverRegistry(final Wrapper3 adapterCallback, final Scheduler3 workerHandler) {
        this.owner = adapterCallback;
        this.scheduler = workerHandler;
        config = defaultConfig;
    }

    public final void notifyListeners() {
        for (final Listener listener : listeners) {
            final ListChangeCallback callback = listener.callback;
        }
    }
}
