/*
 * Pairs an okio Buffer, limited by maxBufferSize, with a WriteSink and a SourceWrapper that both
 * receive this object. One ReentrantLock and its Condition guard the shared state.
 */
package com.cyletec;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import okio.Buffer;

public final class BoundedBuffer {

  public boolean closed;

  public boolean finished;

  public final long maxBufferSize;

  public final Buffer buffer;

  public final ReentrantLock lock;

  public final Condition condition;

  public boolean drained;

  public final WriteSink writeSink;

  public final SourceWrapper readSource;

  public BoundedBuffer(long maxBufferSize) {
    this.maxBufferSize = maxBufferSize;
    this.buffer = new Buffer();
    ReentrantLock reentrantLock = new ReentrantLock();
    this.lock = reentrantLock;
    Condition newCondition = reentrantLock.newCondition();
    this.condition = newCondition;
    // Rejects 0 and negative sizes, so the sink and source are built only after the size is valid.
    if (!(maxBufferSize >= 1L)) {
      Log2.throwIllegalArgument(ParcelListReader.concatLong(maxBufferSize, "maxBufferSize < 1: "));
      throw null;
    }

        this.writeSink = new WriteSink(this);
    {
        this.readSource = new SourceWrapper(this);
    }
  }

  public final void close() {
    ReentrantLock reentrantLock = this.lock;
    reentrantLock.lock();
    try {
      this.closed = true;
      this.buffer.c();
      // signalAll wakes every thread waiting on the condition so that it can see closed.
      this.condition.signalAll();
    } finally {
      reentrantLock.unlock();
    }
  }
}
