/*
 * Keeps one cache entry in a single file, guarded by a one-permit fair semaphore that every Editor
 * and Snapshot holds until it is closed, so only one of them can be open at a time. An Editor
 * writes into a temporary file beside the target, and commit renames that file over the target. A
 * Snapshot reads the target file directly. Existence checks, deletes and the rename synchronize on
 * the File object, while taking and releasing the permit synchronizes on the cache itself. clear,
 * evictAll and observeChanges wrap the work in RxJava sources, and the static call methods let
 * outside code run the private delete and emit steps.
 */
package com.cyletec.internal;

import android.net.Uri;

import com.cyletec.FileAction;
import com.cyletec.Logger4;
import com.cyletec.UriConsumer;
import com.cyletec.CompletableFromSource;
import com.cyletec.SourceMaybe;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class DiskCache2 implements DiskCache {
    public static final int ZERO_VALUE = 0;
    private static final String TAG = DiskCache.class.getSimpleName();
    /**
     * Readers and writers share this single permit, so a snapshot and an edit exclude each other
     * as well as others of their kind. Fairness hands the permit to waiting callers in the order
     * they arrived.
     */
    private final Semaphore editLock = new Semaphore(1, true);
    private final File file;

    public final class Editor implements DiskCache.Editor, Closeable {
        private boolean closed;
        private boolean committed;
        private final OutputStream outputStream;
        /**
         * The temporary file is created in the target's directory so that the later renameTo stays
         * within one directory. Because this initializer runs before the constructor body, an
         * IOException from createTempFile escapes the constructor.
         */
        private final File tempFile = File.createTempFile("tmp", null, DiskCache2.this.file.getParentFile());

        /**
         * deleteOnExit removes an abandoned temporary file when the JVM exits. If opening the
         * stream fails, openEditor releases the permit.
         */
        private Editor() throws IOException {
            this.tempFile.deleteOnExit();
            this.outputStream = new FileOutputStream(this.tempFile);
        }

        /**
         * Closes first, which frees the permit and the stream, and then deletes the temporary
         * file. After a successful rename the temporary file no longer exists, so the delete is
         * skipped.
         */
        @Override
        public void abort() throws IOException {
            close();
            if (this.tempFile.exists() && !this.tempFile.delete()) {
                throw new IOException();
            }
        }

        @Override
        public void close() throws IOException {
            // The closed flag makes close idempotent. A second release would add an extra permit
            // to the semaphore and let two holders in at once.
            if (!this.closed) {
                synchronized (DiskCache2.this) {
                    DiskCache2.this.editLock.release();
                    this.closed = true;
                }
                this.outputStream.close();
            }
        }

        /**
         * Flushes without closing, so the caller must still close the editor to free the permit.
         * If the rename fails, the error is only logged and committed stays false, which makes a
         * later release() abort and delete the temporary file.
         */
        @Override
        public void commit() throws IOException {
            this.outputStream.flush();
            boolean success = false;
            // The rename happens under the file lock so it cannot interleave with the exists and
            // delete checks in the other methods.
            synchronized (DiskCache2.this.file) {
                if (this.tempFile.renameTo(DiskCache2.this.file)) {
                    success = true;
                }
            }
            if (!success) {
                Logger4.logError("Failed to move temporary data to final destination");
                return;
            }
            this.committed = true;
        }

        @Override
        public OutputStream get() {
            return this.outputStream;
        }

        /**
         * Swallows any IOException from abort, so callers can use it unconditionally for cleanup.
         */
        @Override
        public void release() {
            if (!this.committed) {
                try {
                    abort();
                } catch (IOException ignored) {
                    int unused = ZERO_VALUE;
                }
            }
        }
    }

    /**
     * Holds the same permit as an Editor, so an open snapshot blocks edits until it is closed.
     */
    public final class Snapshot implements DiskCache.Snapshot, Closeable {
        private boolean closed;
        private final InputStream stream;

        private Snapshot() throws FileNotFoundException {
            this.stream = new FileInputStream(DiskCache2.this.file);
        }

        /**
         * Guarded by the same idempotent pattern as Editor.close, for the same reason.
         */
        @Override
        public void close() throws IOException {
            if (!this.closed) {
                synchronized (DiskCache2.this) {
                    DiskCache2.this.editLock.release();
                    this.closed = true;
                }
                this.stream.close();
            }
        }

        @Override
        public InputStream get() {
            return this.stream;
        }
    }

    public DiskCache2(File file) {
        this.file = file;
    }

    public static void callDeleteFile(DiskCache2 cache) {
        cache.deleteFile();
    }

    public static void callEmitUri(DiskCache2 cache, MaybeEmitter emitter) {
        cache.emitUri(emitter);
    }

    public static void callDeleteAndSignal(DiskCache2 cache, CompletableEmitter emitter) {
        cache.deleteAndSignal(emitter);
    }

    /**
     * A missing file counts as success. A delete failure is delivered only if the subscriber has
     * not already disposed.
     */
    private void deleteAndSignal(CompletableEmitter addListener) {
        IOException error;
        synchronized (this.file) {
            if (this.file.exists() && !this.file.delete()) {
                error = new IOException("Unexpected failure to delete file " + this.file.getAbsolutePath());
            } else {
                this.file.getName();
                error = null;
            }
        }
        if (error == null) {
            ((CompletableEmitter) addListener).onComplete();
        } else if (!((CompletableEmitter) addListener).isDisposed()) {
            ((CompletableEmitter) addListener).onError(error);
        }
    }

    /**
     * Emits the file's Uri when the file exists and completes empty otherwise, deciding under the
     * file lock.
     */
    private void emitUri(MaybeEmitter addListener) {
        synchronized (this.file) {
            if (this.file.exists()) {
                ((MaybeEmitter) addListener).onSuccess(Uri.fromFile(this.file));
            } else {
                ((MaybeEmitter) addListener).onComplete();
            }
        }
    }

    /**
     * If the delete fails, the file is only scheduled for removal and no error is raised.
     */
    private void deleteFile() {
        synchronized (this.file) {
            if (this.file.exists()) {
                if (!this.file.delete()) {
                    file.getAbsolutePath();
                    // Retry removal when the process exits
                    this.file.deleteOnExit();
                } else {
                    file.getName();
                }
            } else {
                file.getName();
            }
        }
    }

    @Override
    public Completable clear() {
        return Completable.fromAction(new UriConsumer(this, 15));
    }

    @Override
    public Completable evictAll() {
        return new CompletableFromSource(new FileAction(this), 0);
    }

    @Override
    public boolean isInitialized() {
        // Reads existence under the file lock so the result is consistent with commit and the
        // delete methods.
        boolean exists;
        synchronized (this.file) {
            exists = this.file.exists();
        }
        return exists;
    }

    @Override
    public Maybe<Uri> observeChanges() {
        return new SourceMaybe(new FileAction(this), 1);
    }

    /**
     * A timeout is reported as an InterruptedException, and tryAcquire also throws one if the
     * thread is interrupted. If creating the Editor fails, the permit is released before
     * rethrowing so that a failed open does not leak it.
     */
    @Override
    public DiskCache.Editor openEditor(long timeout, TimeUnit unit) throws IOException, InterruptedException {
        DiskCache.Editor result;
        if (!this.editLock.tryAcquire(timeout, unit)) {
            throw new InterruptedException("Failure to acquire edit lock within the given timeout");
        }
        synchronized (this) {
            try {
                result = new Editor();
            } catch (IOException e) {
                this.editLock.release();
                throw e;
            }
        }
        return result;
    }

    /**
     * Existence is checked before waiting for the permit, so a missing file fails at once. If the
     * file disappears after the check, the Snapshot constructor throws FileNotFoundException and
     * the permit is released.
     */
    @Override
    public DiskCache.Snapshot openSnapshot(long timeout, TimeUnit unit) throws IOException, InterruptedException {
        Snapshot snapshot;
        if (!isInitialized()) {
            throw new IOException("File not found");
        } else if (!this.editLock.tryAcquire(timeout, unit)) {
            throw new InterruptedException("Failure to acquire lock within the given timeout, meaning there is an ongoing edit that is blocking");
        }
        synchronized (this) {
            try {
                snapshot = new Snapshot();
            } catch (IOException e) {
                this.editLock.release();
                throw e;
            }
        }
        return snapshot;
    }
}
