/*
 * Collects resources to close when the view model is cleared, either in an unkeyed collection or
 * in a cache by string key, both inside one ResourceRegistry. Registration and lookup lock on the
 * registry's lock. Once clear$lifecycle_viewmodel sets the closed flag, any later registration is
 * closed at once instead of stored. Clearing closes cached and unkeyed resources and then calls
 * the onCleared hook.
 */
package com.cyletec;

import java.io.Closeable;
import java.util.Collection;
import java.util.Objects;

public abstract class ClosableViewModel {
    private final ResourceRegistry impl = new ResourceRegistry();

    /**
     * Null input throws NullPointerException; after clearing, the resource is closed immediately
     * rather than kept.
     */
    public void addCloseable(AutoCloseable closeable) {
        Objects.requireNonNull(closeable);
        ResourceRegistry resourceRegistry = impl;
        if (resourceRegistry != null) {
            if (resourceRegistry.closed) {
                ResourceRegistry.closeQuietly(closeable);
                return;
            }
            synchronized (resourceRegistry.lock) {
                resourceRegistry.keys.add(closeable);
            }
        }
    }

    @RuntimeMarker
    public void addCloseable(Closeable closeable) {
        Objects.requireNonNull(closeable);
        ResourceRegistry resourceRegistry = impl;
        if (resourceRegistry != null) {
            if (resourceRegistry.closed) {
                ResourceRegistry.closeQuietly(closeable);
                return;
            }
            synchronized (resourceRegistry.lock) {
                resourceRegistry.keys.add(closeable);
            }
        }
    }

    /**
     * Storing under a key that already holds a resource replaces it, and the replaced value is
     * passed to closeQuietly after the lock is released.
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        key.getClass();
        closeable.getClass();
        ResourceRegistry resourceRegistry = impl;
        if (resourceRegistry != null) {
            if (resourceRegistry.closed) {
                ResourceRegistry.closeQuietly(closeable);
                return;
            }
            AutoCloseable oldValue;
            synchronized (resourceRegistry.lock) {
                oldValue = (AutoCloseable) resourceRegistry.cache.put(key, closeable);
            }
            ResourceRegistry.closeQuietly(oldValue);
        }
    }

    /**
     * Hook for subclasses, called at the end of every clear$lifecycle_viewmodel call, repeats
     * included.
     */
    public void onCleared() {}

    public final void clear$lifecycle_viewmodel() {
        ResourceRegistry resourceRegistry = impl;
        // The closed flag makes the closing run once; a second call goes straight to onCleared.
        if (resourceRegistry != null && !resourceRegistry.closed) {
            resourceRegistry.closed = true;
            synchronized (resourceRegistry.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) resourceRegistry.cache.values())
                    ResourceRegistry.closeQuietly(closeable);

                for (Object closeable : resourceRegistry.keys)
                    ResourceRegistry.closeQuietly((AutoCloseable) closeable);

                // Only the unkeyed collection is emptied; cached entries stay, so getCloseable can
                // still return a resource after it has been closed.
                resourceRegistry.keys.clear();
            }
        }
        onCleared();
    }

    /**
     * Returns null for an unknown key. The cast to T is unchecked, so a wrong type shows up as
     * ClassCastException where the caller uses the result.
     */
    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public final <T extends AutoCloseable> T getCloseable(String key) {
        key.getClass();
        ResourceRegistry resourceRegistry = impl;
        if (resourceRegistry != null) {
            AutoCloseable autoCloseable;
            synchronized (resourceRegistry.lock) {
                autoCloseable = (AutoCloseable) resourceRegistry.cache.get(key);
            }
            return (T) autoCloseable;
        }
        return null;
    }
}
