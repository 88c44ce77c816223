/*
 * Okio Source that reads a shared FileHandle starting from its own position, which it advances on
 * each read. read fills the buffer's writable segments directly from the file. close decrements
 * the handle's open count under the handle's lock. It closes the handle only when the count
 * reaches zero and the handle itself is already marked closed.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class SharedFileSource implements Source {
    public boolean closed;
    public final FileHandle file;
    public long position;

    public SharedFileSource(FileHandle fileHandle, long j) {
        this.file = fileHandle;
        this.position = j;
    }

    @Override // com.cyletec.Source2
    public final void close() {
        // A second close does nothing, so openCount is decremented at most once per source.
        if (this.closed) {
            return;
        }
        this.closed = true;
        FileHandle fileHandle = this.file;
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            int i = fileHandle.openCount - 1;
            fileHandle.openCount = i;
            // The handle stays open while other sources remain or while it has not been marked
            // closed. closeHandle runs after the lock is released.
            if (i != 0 || !fileHandle.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        fileHandle.closeHandle();
    }

    @Override // com.cyletec.Source2
    public final long read(Buffer sampleBuffer2, long j) {
        Objects.requireNonNull(sampleBuffer2);
        // A read after close, or with a negative count, is reported through the helper; when that
        // call returns, read returns 0.
        if (this.closed) {
            Logger2.reportIllegalState("closed");
            return 0L;
        } else if (j < 0) {
            Log2.reportIllegalArgument(PrimitiveHelpers.concatLong(j, "byteCount < 0: "));
            return 0L;
        } else {
            long j2 = this.position;
            long j3 = j2 + j;
            long j4 = j2;
            while (true) {
                if (j4 < j3) {
                    BufferSegment segment = sampleBuffer2.writableSegment(1);
                    // Each pass reads no more than the bytes still wanted or the room left below
                    // 8192 in the segment, whichever is smaller. For example, with 8000 bytes
                    // already in the segment and 500 wanted, 192 are read.
                    int doRead = this.file.doRead(j4, segment.data, segment.limit, (int) Math.min(j3 - j4, 8192 - segment.limit));
                    if (doRead != -1) {
                        segment.limit += doRead;
                        j4 += doRead;
                        sampleBuffer2.size += doRead;
                    } else {
                        // If the segment taken for this read received no data, it is unlinked and
                        // recycled.
                        if (segment.pos == segment.limit) {
                            sampleBuffer2.head = segment.unlink();
                            SegmentCache.recycle(segment);
                        }
                        // nothing was read before the end of the file
                        if (j2 == j4) {
                            j4 = -1;
                        }
                        break;
                    }
                } else {
                    break;
                }
            }
            // Returns the number of bytes read, or -1 only when end of file came before any byte.
            // A partial read returns its count, and a byteCount of 0 skips the loop and returns 0.
            long j5 = j4 != -1 ? j4 - j2 : -1L;
            if (j5 != -1) {
                this.position += j5;
            }
            return j5;
        }
    }

    @Override // com.cyletec.Source2
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
