/*
 * A byte sink with two modes fixed by the constructor. Mode 0 is a plain ByteArrayOutputStream
 * whose toString decodes the bytes with the LineReader's charset. In mode 1, arrays come from and
 * return to a DecodeJobFactory pool. Each mode-1 write first reserves room with ensureCapacity
 * under the instance lock, then lets the superclass copy. close and finalize hand the buffer back
 * to the pool.
 */
package com.cyletec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

// Mode 0 buffers a line for a LineReader; mode 1 takes its buffers from a pool.
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final int mode;
    /**
     * Holds a LineReader in mode 0 and a DecodeJobFactory in mode 1; each method casts it
     * according to mode.
     */
    public final Object pool;

    public PooledByteArrayOutputStream(LineReader reader, int size) {
        super(size);
        mode = 0;
        pool = reader;
    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        switch (mode) {
            case 1:
                synchronized (this) {
                    // Growing first means the superclass's own growth check finds enough room, so
                    // it never allocates an array outside the pool.
                    ensureCapacity(len);
                    super.write(bytes, off, len);
                }
                return;
            default:
                super.write(bytes, off, len);
                return;
        }
    }

    public PooledByteArrayOutputStream(DecodeJobFactory factory, int size) {
        super();
        mode = 1;
        this.pool = factory;
        // Takes at least 256 bytes from the pool and replaces the array that super() allocated.
        buf = factory.obtain(Math.max(size, 256));
    }

    // Grows the buffer to twice the needed size and hands the old one back to the pool.
    public void ensureCapacity(int size) {
        int count = this.count;
        // Example: count 200 and size 100 on a 256-byte buffer gives 300 > 256. It obtains 600
        // bytes, copies the 200 used bytes and recycles the old array.
        if (count + size <= buf.length) {
            return;
        }
        DecodeJobFactory factory = (DecodeJobFactory) this.pool;
        int needed = count + size;
        byte[] grown = factory.obtain(needed + needed);
        System.arraycopy(buf, 0, grown, 0, this.count);
        factory.recycle(buf);
        buf = grown;
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            case 1:
                ((DecodeJobFactory) pool).recycle(buf);
                // Clearing buf drops this stream's reference to the array it gave back, so the
                // stream must not be written after close.
                buf = null;
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (mode) {
            case 1:
                ((DecodeJobFactory) pool).recycle(buf);
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                {
                    int count = this.count;
                    // Drop a trailing carriage return.
                    if (count > 0) {
                        byte[] buf = this.buf;
                        int last = count - 1;
                        if (buf[last] == 13) {
                            count = last;
                        }
                    }
                    String s;
                    try {
                        s = new String(this.buf, 0, count, ((LineReader) pool).charset.name());
                    } catch (UnsupportedEncodingException e) {
                        Logger2.report(e);
                        s = null;
                    }
                    return s;
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void write(int b) {
        switch (mode) {
            case 1:
                synchronized (this) {
                    ensureCapacity(1);
                    super.write(b);
                }
                return;
            default:
                super.write(b);
                return;
        }
    }
}
