package com.cyletec.internal;

import android.net.Uri;


import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * A cache that stores content in the disk storage for later use.
 */
public interface DiskCache {

    /**
     * Clears the disk cache asynchronously.
     *
     * @return a {@link Completable} to subscribe for completion, error or dispose operations.
     */
    Completable clear();

    /**
     * Returns the root directory of the cache.
     *
     * @return a {@link Maybe2} instance to observe changes.
     */
    Maybe<Uri> observeChanges();

    /**
     * Returns {@code true} if the cache has been initialized and is ready to be accessed.
     *
     * @return true if the cache is initialized
     */
    boolean isInitialized();

    /**
     * Evicts all resources from the disk cache.
     *
     * @return completable to allow to subscribe for completion, error, or dispose
     */
    Completable evictAll();

    /**
     * Opens an editor.
     *
     * @param waitTime how long to wait before giving up,
     * @param unit     the unit of waitTime to use
     *
     * @return the editor
     *
     * @throws IOException thrown if it is not succesful
     */
    DiskCache.Editor openEditor(long waitTime, TimeUnit unit)
            throws IOException, InterruptedException;

    /**
     * Opens a snapshot.
     *
     * @param waitTime how long to wait before giving up,
     * @param unit     the unit of waitTime to use
     *
     * @return the snapshot
     *
     * @throws IOException thrown if it is not succesful
     */
    DiskCache.Snapshot openSnapshot(long waitTime, TimeUnit unit)
            throws IOException, InterruptedException;

    /**
     * Represents an editor that is tied to a certain cache and may be used for storing local
     * data for later use.
     */
    interface Editor extends Closeable {
        /**
         * Releases an instance.
         */
        void release2();

        /**
         * Aborts use of the current cache.
         *
         * @throws IOException thrown if it is not succesful
         */
        void abort() throws IOException;

        /**
         * Saves changes made before.
         *
         * @throws IOException thrown if it is not succesful
         */
        void commit() throws IOException;

        /**
         * Returns the stream that receives the content to cache. commit() saves what was written
         * through it.
         */
        OutputStream get();
    }

    /**
     * Represents a snapshot of a certain editor.
     */
    interface Snapshot extends Closeable {
        /**
         * Returns the content of the cached file.
         *
         * @return The content of the cached file.
         */
        InputStream get();
    }
}
