/*
 * Okio Source with three variants chosen by constructor. Kind 0 wraps another source so each read
 * and close runs inside an AsyncTimeout. Kind 1 reads from an InputStream under a TimeoutHelper
 * deadline. Kind 2 reads the source end of a lock-guarded BoundedBuffer pipe. input and delegate
 * hold different objects per kind, so every method casts them according to kind.
 */
package com.cyletec;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import okio.Buffer;
import okio.Source;

public final class SourceWrapper implements Source {
   public final int kind;
   /**
    * Kind 0 keeps the AsyncTimeout here, kind 1 the InputStream, and kind 2 the pipe's own
    * TimeoutHelper.
    */
   public final Object input;
   /**
    * Kind 0 keeps the wrapped Source here, kind 1 the TimeoutHelper, and kind 2 the BoundedBuffer.
    */
   public final Object delegate;

   public SourceWrapper(AsyncTimeout timeout, Source source) {
      this.kind = 0;
      super();
      this.input = timeout;
      this.delegate = source;
   }

   public SourceWrapper(InputStream stream, TimeoutHelper timeout) {
      this.kind = 1;
      timeout.getClass();
      super();
      this.input = stream;
      this.delegate = timeout;
   }

   public SourceWrapper(BoundedBuffer pipe) {
      this.kind = 2;
      super();
      this.delegate = pipe;
      // The pipe source gets a fresh TimeoutHelper, used when waiting on the pipe condition.
      this.input = new TimeoutHelper();
   }

   @Override
   public final void close() {
      try {
         int kind = this.kind;
         Object input = this.input;
         Object delegate = this.delegate;
         switch(kind) {
         case 0: {
            AsyncTimeout timeout = (AsyncTimeout)input;
            Closeable closeable = (Source)delegate;
            // enter starts the timer before the delegate call, and exit reports whether it fired.
            // An IOException becomes a timeout exception if the timer fired, and otherwise is
            // rethrown.
            timeout.enter();
            try {
               try {
                  closeable.close();
               } catch (IOException e) {
                  throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
               }
            } catch (Throwable e) {
               timeout.exit();
               throw e;
            }
            // A close that succeeded still fails if the timer fired during it.
            if (timeout.exit()) {
               throw timeout._access$newTimeoutException(null);
            }
            return;
         }
         case 1:
            ((InputStream)input).close();
            return;
         default: {
            BoundedBuffer pipe = (BoundedBuffer)delegate;
            ReentrantLock lock = pipe.lock;
            lock.lock();
            try {
               // Marks the source closed under the lock and signals all waiters on the pipe
               // condition so they can see it.
               pipe.sourceClosed = true;
               pipe.condition.signalAll();
            } finally {
               lock.unlock();
            }
            return;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      try {
         int kind = this.kind;
         long result = -1L;
         Object input = this.input;
         Object delegate = this.delegate;
         // Null check on the sink before any branch runs.
         sink.getClass();
         switch(kind) {
         case 0: {
            AsyncTimeout timeout = (AsyncTimeout)input;
            Source source = (Source)delegate;
            timeout.enter();
            long read;
            try {
               try {
                  // Source2.read declares no IOException; this lets the catch below compile.
                  if (false) {
                     throw (IOException)null;
                  }
                  read = source.read(sink, byteCount);
               } catch (IOException e) {
                  throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
               }
            } catch (Throwable e) {
               timeout.exit();
               throw e;
            }
            // A read that succeeded still fails if the timeout fired during it, so a late result
            // is not returned.
            if (timeout.exit()) {
               throw timeout._access$newTimeoutException(null);
            }
            return read;
         }
         case 1:
            // A zero count returns 0 at once, and a negative count fails through Checks.fail.
            if (byteCount != 0L) {
               if (byteCount >= 0L) {
                  try {
                     ((TimeoutHelper)delegate).throwIfReached();
                     BufferSegment segment = sink.writableSegment(1);
                     // Reads at most what fits in the tail segment; for example, a segment with
                     // limit 8000 allows 192 bytes even when byteCount is 1000.
                     int toRead = (int)Math.min(byteCount, 8192 - segment.limit);
                     int count = ((InputStream)input).read(segment.data, segment.limit, toRead);
                     // End of stream returns -1, and an empty tail segment is unlinked from the
                     // sink and recycled.
                     if (count == -1) {
                        if (segment.pos == segment.limit) {
                           sink.head = segment.pop();
                           SegmentRecycler.recycle(segment);
                        }
                        return result;
                     }
                     // Commits the bytes by advancing the segment limit and the sink size by the
                     // same count.
                     segment.limit += count;
                     long size = sink.size;
                     result = count;
                     sink.size = size + result;
                     return result;
                  } catch (AssertionError e) {
                     // Socket-related AssertionErrors are rethrown as IOException; all others
                     // propagate unchanged.
                     if (SocketErrors.isSocketAssertion(e)) {
                        throw new IOException(e);
                     }
                     throw e;
                  }
               }
               Checks.fail(StringConcat.prefixed(byteCount, "byteCount < 0: "));
            }
            return 0L;
         default: {
            BoundedBuffer pipe = (BoundedBuffer)delegate;
            ReentrantLock lock = pipe.lock;
            lock.lock();
            try {
               boolean sourceClosed = pipe.sourceClosed;
               Condition condition = pipe.condition;
               // Reading after this source has closed throws IllegalStateException; a canceled
               // pipe throws IOException.
               if (sourceClosed) {
                  throw new IllegalStateException("closed");
               }
               if (pipe.canceled) {
                  throw new IOException("canceled");
               }
               // Loops until data is buffered or the sink side closes. With data, it moves up to
               // byteCount bytes and signals waiters that space was freed. With the sink closed
               // and nothing buffered, it returns -1.
               while (true) {
                  Buffer pending = pipe.buffer;
                  if (pending.size != 0L) {
                     result = pending.read(sink, byteCount);
                     condition.signalAll();
                     break;
                  }
                  if (pipe.sinkClosed) {
                     break;
                  }
                  ((TimeoutHelper)input).awaitSignal(condition);
                  if (pipe.canceled) {
                     throw new IOException("canceled");
                  }
               }
            } finally {
               lock.unlock();
            }
            return result;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns each variant's timeout: the AsyncTimeout, the stream's TimeoutHelper, or the pipe's
    * own helper.
    */
   @Override
   public final TimeoutHelper timeout() {
      int kind = this.kind;
      Object input = this.input;
      switch(kind) {
      case 0:
         return (AsyncTimeout)input;
      case 1:
         return (TimeoutHelper)delegate;
      default:
         return (TimeoutHelper)input;
      }
   }

   /**
    * Kinds 0 and 1 name the wrapped source or stream; the pipe kind falls back to the default
    * object text.
    */
   @Override
   public String toString() {
      switch(kind) {
      case 0:
         return "AsyncTimeout.source(" + (Source)delegate + ")";
      case 1:
         return "source(" + (InputStream)input + ")";
      default:
         return super.toString();
      }
   }

   // Rethrows checked exceptions that the overridden methods do not declare.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
