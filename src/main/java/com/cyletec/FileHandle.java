package com.cyletec;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/** Abstract handle to a file. */
public abstract class FileHandle implements Closeable {

  /** Only when true can a writing handle be opened. */
  public final boolean readOnly;

  /** True if this handle was closed. */
  public boolean closed;

  /** Lock that is held while performing operations on this handle */
  public final ReentrantLock lock;

  /** Number of open sources and sinks. */
  public int openCount;

  /**
   * Creates a new Handle.
   */
  public FileHandle(boolean readOnly) {
    this.readOnly = readOnly;
    lock = new ReentrantLock();
  }

  /**
   * Opens a handle to this file at the given offset.
   *
   * @param offset the offset into the file.
   * @return a newly opened handle to the file beginning at the given offset.
   * @throws IllegalStateException if this handle was closed.
   */
  public final SharedFileSource openHandleAt(long offset) {
    // The new source is counted under the lock, so a concurrent close() cannot release the file
    // while it is being opened.
    lock.lock();
    try {
      if (closed) throw new IllegalStateException("closed");
      ++openCount;
    } finally {
      lock.unlock();
    }
    // The source is created outside the lock. It is already counted, so close() will not call
    // doClose() because of it.
    return new SharedFileSource(this, offset);
  }

  /**
   * Implement this method to perform a read operation to the given offset in the underlying file.
   *
   * @param offset      the offset to read
   * @param data        destination array where the read bytes are written to.
   * @param offsetStart the offset into the {@code data} array.
   * @param length      the number of bytes to read into the {@code data} array.
   * @return the number of bytes read.
   */
  public abstract int doRead(long offset, byte[] data, int offsetStart, int length);

  /**
   * Implement this method to perform a write operation to the given offset in the underlying file.
   *
   * @param position    the offset to write
   * @param data        the bytes to write
   * @param offsetStart the offset in the {@code data} array.
   * @param length      the number of bytes to write
   */
  public abstract void doWrite(long position, byte[] data, int offsetStart, int length);

  /**
   * Implement this method to obtain the size of the underlying file.
   *
   * @return the size.
   * @throws IOException if an I/O error occurred.
   */
  public abstract long doSize() throws IOException;

  /**
   * Implement this method to close the underlying file.
   */
  public abstract void doClose();

  /**
   * Implement this method to flush any buffer possibly owned by the implementation.
   */
  public abstract void doFlush();

  /**
   * Return the file length
   *
   * @return file length
   */
  public final long size() throws IOException {
    lock.lock();
    try {
      // Only the closed check holds the lock; doSize() runs outside it.
      if (closed) throw new IllegalStateException("closed");
    } finally {
      lock.unlock();
    }
    return doSize();
  }

  /** Opens a writing handle to the file; reports an error and returns null if writing is not allowed. */
  public static FileSink open(FileHandle handle) {
    if (!handle.readOnly) {
      Logger2.error("file handle is read-only");
      return null;
    }

    ReentrantLock lock = handle.lock;
    lock.lock();
    try {
      if (handle.closed) throw new IllegalStateException("closed");
      ++handle.openCount;
    } finally {
      lock.unlock();
    }
    return new FileSink(handle);
  }

  @Override
  public final void close() {
    ReentrantLock lock = this.lock;
    lock.lock();
    try {
      // Closing an already closed handle does nothing.
      if (closed) return;
      closed = true;
      // Once closed is set, no new source or sink can open. doClose() is not called here while any
      // of them is still counted.
      if (openCount != 0) {
        return;
      }
    } finally {
      lock.unlock();
    }

    // Runs outside the lock and at most once from here, because closed is set before it.
    doClose();
  }
}
