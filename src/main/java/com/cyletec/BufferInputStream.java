/*
 * Adapts an okio Buffer or a RealBufferedSource into a java.io.InputStream, with mode choosing
 * which. Mode 0 reads straight from a Buffer and ends once that buffer is empty. Other modes treat
 * the source as a RealBufferedSource: they refill its internal buffer from the upstream source in
 * 8192-byte steps whenever it runs dry, and reject use after close. Only mode 1 gets its own
 * transferTo.
 */
package com.cyletec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okio.Buffer;

public final class BufferInputStream extends InputStream {
    /**
     * 0 selects the Buffer path; any other value makes read, available and close cast source to
     * RealBufferedSource.
     */
    public final int mode;
    public final BufferSource source;

    public BufferInputStream(BufferSource bufferSource, int i) {
        this.mode = i;
        this.source = bufferSource;
    }

    @Override
    public final int available() {
        int i = this.mode;
        BufferSource bufferSource = this.source;
        switch (i) {
            case 0:
                // Size is a long, so it is capped at Integer.MAX_VALUE; a 3,000,000,000-byte
                // buffer reports 2147483647.
                return (int) Math.min(((Buffer) bufferSource).size, 2147483647L);
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) bufferSource;
                // Counts only bytes already buffered and never pulls from upstream, so 0 does not
                // mean end of stream.
                if (!realBufferedSource.closed) {
                    return (int) Math.min(realBufferedSource.buffer.size, 2147483647L);
                }
                ArgumentChecker.fail("closed");
                return 0;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                // Closing a Buffer-backed stream does nothing; the buffer keeps its unread bytes.
                return;
            default:
                ((RealBufferedSource) this.source).close();
                return;
        }
    }

    @Override
    public final int read() {
        int i = this.mode;
        BufferSource bufferSource = this.source;
        switch (i) {
            case 0:
                Buffer sampleBuffer2 = (Buffer) bufferSource;
                if (sampleBuffer2.size > 0) {
                    // Masking with 255 maps the signed byte to 0..255, so a data byte of -1
                    // returns 255 and only an empty buffer returns -1.
                    return sampleBuffer2.readByte() & 255;
                }
                return -1;
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) bufferSource;
                Buffer sampleBuffer22 = realBufferedSource.buffer;
                if (!realBufferedSource.closed) {
                    // An empty buffer is first refilled with up to 8192 bytes; only -1 from
                    // upstream ends the stream.
                    if (sampleBuffer22.size != 0 || realBufferedSource.source.read(sampleBuffer22, 8192) != -1) {
                        return sampleBuffer22.readByte() & 255;
                    }
                    return -1;
                }
                ArgumentChecker.fail("closed");
                return 0;
        }
    }

    @Override
    public final String toString() {
        int i = this.mode;
        BufferSource bufferSource = this.source;
        switch (i) {
            case 0:
                return ((Buffer) bufferSource) + ".inputStream()";
            default:
                return ((RealBufferedSource) bufferSource) + ".inputStream()";
        }
    }

    @Override
    public final long transferTo(OutputStream outputStream) throws IOException {
        long j;
        // Mode 1 drains the buffer segment by segment, writing each segment's array straight to
        // the output; every other mode uses InputStream's default copy loop.
        switch (this.mode) {
            case 1:
                RealBufferedSource realBufferedSource = (RealBufferedSource) this.source;
                Buffer sampleBuffer2 = realBufferedSource.buffer;
                if (!realBufferedSource.closed) {
                    j = 0;
                    while (true) {
                        if (sampleBuffer2.size != 0 || realBufferedSource.source.read(sampleBuffer2, 8192) != -1) {
                            long j2 = sampleBuffer2.size;
                            j += j2;
                            Checks.checkOffsetAndCount(j2, 0, j2);
                            BufferSegment bufferSegment = sampleBuffer2.head;
                            while (j2 > 0) {
                                // Writes at most what remains in this segment: with pos 100, limit
                                // 8192 and 10000 bytes left it writes 8092 and continues with the
                                // next segment.
                                int min = (int) Math.min(j2, bufferSegment.limit - bufferSegment.pos);
                                outputStream.write(bufferSegment.data, bufferSegment.pos, min);
                                bufferSegment.pos += min;
                                long j3 = (long) min;
                                // Shrinking size after each write keeps the buffer's count
                                // matching its segments.
                                sampleBuffer2.size -= j3;
                                j2 -= j3;
                                if (bufferSegment.pos == bufferSegment.limit) {
                                    // A fully read segment is unlinked and handed to SegmentPool
                                    // for reuse before moving on.
                                    sampleBuffer2.head = bufferSegment.unlink();
                                    SegmentPool.recycle(bufferSegment);
                                    bufferSegment = sampleBuffer2.head;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    return j;
                } else {
                    ArgumentChecker.fail("closed");
                    return 0;
                }
            default:
                return super.transferTo(outputStream);
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        int i3 = this.mode;
        BufferSource bufferSource = this.source;
        switch (i3) {
            case 0:
                return ((Buffer) bufferSource).read(bArr, i, i2);
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) bufferSource;
                Buffer sampleBuffer2 = realBufferedSource.buffer;
                if (!realBufferedSource.closed) {
                    // Bounds are checked before any upstream read, so a bad offset or count never
                    // consumes input.
                    Checks.checkOffsetAndCount((long) bArr.length, (long) i, (long) i2);
                    if (sampleBuffer2.size == 0 && realBufferedSource.source.read(sampleBuffer2, 8192) == -1) {
                        return -1;
                    }
                    // May return fewer than i2 bytes, because only what is buffered after at most
                    // one refill is copied.
                    return sampleBuffer2.read(bArr, i, i2);
                }
                ArgumentChecker.fail("closed");
                return 0;
        }
    }
}
