/*
 * Base RecyclerView adapter whose list updates go through an ObserverRegistry. The constructor
 * wires together an AdapterNotifier, a listener and a Scheduler3 built on a shared two-thread
 * pool. submitList publishes the trivial cases at once (same list, to null, from null) and sends
 * the comparison of two real lists to that pool.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ListenerState extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public final ObserverRegistry listDiffer;

    public ListenerState(CoreUtils itemCallback) {
        Listener listener = new Listener(this);
        Object defaultConfig = ObserverRegistry.defaultConfig;
        AdapterNotifier notifier = new AdapterNotifier(this, 2);
        // The shared background executor is created lazily on first use
        synchronized (BundleUtils.lock) {
            // A single two-thread pool is shared by every ListenerState, and the lock ensures that
            // concurrent constructors create it only once.
            if (BundleUtils.executor == null) {
                BundleUtils.executor = Executors.newFixedThreadPool(2);
            }
        }

        ExecutorService executor = BundleUtils.executor;
        Scheduler3 scheduler = new Scheduler3(6, executor, itemCallback, false);
        this.listDiffer = new ObserverRegistry(notifier, scheduler);
        this.listDiffer.listeners.add(listener);
    }

    public final void submitList(List newList) {
        ObserverRegistry registry = this.listDiffer;
        AdapterNotifier notifier = registry.owner;
        // Generation is incremented before any early return, and the background diff receives the
        // value taken here.
        int generation = ++registry.generation;
        List current = registry.pending;
        if (newList == current) {
            return;
        }
        // Clearing case. A null newList with a null current already returned through the identity
        // check, so current.size() never sees null here. Size is read before pending is cleared,
        // so removal covers every old position.
        if (newList == null) {
            int size = current.size();
            registry.pending = null;
            registry.items = Collections.emptyList();
            notifier.notifyRemoved(0, size);
            registry.notifyListeners();
        } else if (current == null) {
            registry.pending = newList;
            registry.items = Collections.unmodifiableList(newList);
            notifier.notifyInserted(0, newList.size());
            registry.notifyListeners();
        } else {
            ((Executor) registry.scheduler.executor).execute(new DiffRunnable(generation, 0, registry, current, newList));
        }
    }
}
