/*
 * Reacts to system memory signals for a cache owner that the shared state holds only through a
 * weak reference. Each callback locks that state first. If the owner has been collected, the state
 * is shut down instead of trimming. Higher trim levels free more: a full clear, a callback
 * registration or halving the strong cache.
 */
package com.cyletec;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    /**
     * Every callback synchronizes on this shared state before reading its weak owner reference.
     */
    public final SystemCallbacksState cacheHolder;

    public MemoryTrimCallbacks(SystemCallbacksState state) {
        this.cacheHolder = state;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        SystemCallbacksState state = this.cacheHolder;
        synchronized (state) {
            // Configuration changes are used only to notice that the owner is gone.
            if (((CacheOwner) ((WeakReference) state.loaderRef).get()) == null) {
                state.shutdown();
            }
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        // Treated as level 80 (TRIM_MEMORY_COMPLETE), the most severe trim level, so both stores
        // are emptied.
        onTrimMemory(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        SystemCallbacksState state = this.cacheHolder;
        synchronized (state) {
            CacheOwner owner = (CacheOwner) ((WeakReference) state.loaderRef).get();
            if (owner != null) {
                OwnerOptions options = owner.options;
                // Levels 40 and above (TRIM_MEMORY_BACKGROUND and higher) trim the strong cache to
                // -1, then clear the weak map and reset its operation counter.
                if (i >= 40) {
                    MemoryCache memoryCache = owner.memoryCache();
                    if (memoryCache != null) {
                        synchronized (memoryCache.lock) {
                            ((LruStore) memoryCache.strongCache.cache).trimToSize(-1L);
                            WeakStore weakStore = memoryCache.weakCache;
                            weakStore.operationCount = 0;
                            ((LinkedHashMap) weakStore.entries).clear();
                        }
                    }
                } else if (i >= 20) {
                    ((ScaledTimeoutCallbacks) state.callbacks).registerCallbacks(options.target);
                } else if (i >= 10) {
                    // Levels 10 to 19 (TRIM_MEMORY_RUNNING_LOW up to below TRIM_MEMORY_UI_HIDDEN)
                    // cut the strong cache to half its maximum. Levels 20 to 39 instead register
                    // callbacks on the options target, and levels below 10 do nothing.
                    MemoryCache memoryCache2 = owner.memoryCache();
                    if (memoryCache2 != null) {
                        long maxSize;
                        synchronized (memoryCache2.lock) {
                            maxSize = ((LruStore) memoryCache2.strongCache.cache).maxSize();
                        }
                        // Integer halving: a maximum of 101 gives 50. The maximum is read and the
                        // trim is applied under two separate holds of the cache lock.
                        long halfSize = maxSize / 2;
                        synchronized (memoryCache2.lock) {
                            ((LruStore) memoryCache2.strongCache.cache).trimToSize(halfSize);
                        }
                    }
                }
            } else {
                // The owner was collected, so the state is shut down instead of trimmed.
                state.shutdown();
            }
        }
    }
}
