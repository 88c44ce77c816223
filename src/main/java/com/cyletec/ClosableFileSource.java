/*
 * Wraps a byte stream source, its file system handle and its metadata as a media source that can
 * be closed and then refuses further reads. One lock guards the closed flag, so close(), source()
 * and peek() see the same state. The file system handle and metadata stay readable after closing.
 */
package com.cyletec;

import java.io.Closeable;

public final class ClosableFileSource implements MediaSource {
    /**
     * Read and written only while holding lock. Once true it stays true, because nothing in this
     * class resets it.
     */
    public boolean closed;
    public final FileSystemHandle fileSystem;
    public final FileMetadata metadata;
    public final Object lock;
    public final ByteStreamSource source;

    public ClosableFileSource(ByteStreamSource byteStreamSource, FileSystemHandle fileSystemHandle, FileMetadata fileMetadata) {
        this.fileSystem = fileSystemHandle;
        this.metadata = fileMetadata;
        this.lock = new Object();
        this.source = byteStreamSource;
    }

    @Override
    public final PeekableSource peek() {
        // The flag is checked under the lock, so any call here after close() throws
        // IllegalStateException.
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        }
        return null;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // The flag is set before the source is closed, so the object counts as closed even if
            // closing the source throws.
            this.closed = true;
            Closeable closeable = this.source;
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException rethrown) {
                    // Runtime exceptions from closing reach the caller. Checked exceptions are
                    // dropped, since close() declares none.
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final FileSystemHandle getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final FileMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final ByteStreamSource source() {
        // Once closed, this throws IllegalStateException instead of handing out the stream.
        synchronized (this.lock) {
            if (!this.closed) {
                ByteStreamSource byteStreamSource = this.source;
                if (byteStreamSource != null) {
                    return byteStreamSource;
                }
                throw null;
            }
            throw new IllegalStateException("closed");
        }
    }
}
