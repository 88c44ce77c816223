/*
 * Map guarded by the instance lock that holds two kinds of values: executors registered under
 * listener keys, and values built on demand by createValue. notifyListeners walks the map and
 * posts a ListenerDispatch to each executor, carrying the given Writable and that executor's key.
 */
package com.cyletec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class KeyedExecutorCache {
    public final HashMap<Object, Object> mCache;

    public KeyedExecutorCache() {
        this.mCache = new HashMap();
    }

    public KeyedExecutorCache(Set<ExecutorHolder> executors) {
        this.mCache = new HashMap();
        // The constructor, addExecutor, notifyListeners and getOrCreate all lock on the
        // instance.
        synchronized (this) {
            Iterator<ExecutorHolder> iterator = executors.iterator();
            while (iterator.hasNext()) {
                ExecutorHolder executor = iterator.next();
                addExecutor(executor.payload, executor.executor);
            }
        }
    }

    public Object getOrCreate(Object cacheKey) {
        Object cacheValue;
        synchronized (this) {
            // containsKey is used instead of a null check, so a null from createValue is cached
            // and not built again; a key already used by an executor returns that executor.
            if (!this.mCache.containsKey(cacheKey)) {
                // createValue runs while the lock is held, so an implementation must not wait on
                // another thread that needs this cache.
                cacheValue = createValue(cacheKey);
                this.mCache.put(cacheKey, cacheValue);
            } else {
                cacheValue = this.mCache.get(cacheKey);
            }
        }
        return cacheValue;
    }

    public synchronized void addExecutor(Object listenerKey, Executor executor) {
        // A key that already holds a created value is overwritten by the executor.
        this.mCache.put(listenerKey, executor);
    }

    public abstract Object createValue(Object cacheKey);

    public synchronized void notifyListeners(Writable readable) {
        for (Map.Entry<Object, Object> entry : this.mCache.entrySet()) {
            // Created values share the map with executors; only Executor values are notified.
            if (!(entry.getValue() instanceof Executor)) {
                continue;
            }
            Executor executor = (Executor) entry.getValue();
            // Each dispatch runs when its executor chooses, which may be after notifyListeners has
            // returned.
            executor.execute(new ListenerDispatch(28, readable, entry.getKey()));
        }
    }
}
