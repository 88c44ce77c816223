/*
 * Sink that discards everything written to it by skipping the given byte count, with no-op close
 * and flush and no timeout.
 */
package com.cyletec;

import okio.Buffer;

public final class NullSink implements BufferSink {

  @Override
  public final void close() {
  }

  @Override
  public final void flush() {
  }

  @Override
  public final Timeout2 timeout() {
    return Timeout2.NONE;
  }

  @Override
  public final void write(Buffer buffer, long j) {
    buffer.getClass();
    buffer.skip(j);
  }
}
