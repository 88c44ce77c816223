/*
 * Releases one reader reference on a cache entry, at most once per instance.
 */
package com.cyletec;

/**
 * 引用释放类，用于管理缓存条目的引用计数。
 *
 * 该类实现了AutoCloseable接口，封装了对某个缓存条目的引用释放逻辑。
 * 首次调用close方法时，会减少该条目的引用计数；
 * 当计数归零且条目已被标记为待移除时，通知缓存移除该条目。
 *
 */
public final class ReferenceRelease implements AutoCloseable {
    public final CacheStore cache;

    public final CacheEntry entry;

    public boolean closed;

    public ReferenceRelease(CacheStore cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls harmless, so the count is decremented only
        // once.
        if (!this.closed) {
            this.closed = true;
            CacheStore k = this.cache;
            // Decrement and removal are done under the cache lock. For example, a readerCount of 1
            // with pendingRemoval set drops to 0 and triggers removeEntry.
            synchronized (k.lock) {
                CacheEntry g = this.entry;
                int n = g.readerCount - 1;
                g.readerCount = n;
                if (n == 0 && g.pendingRemoval) {
                    k.removeEntry(g);
                }
            }
        }
    }
}
