/*
 * Wraps a stream and caps how many bytes may be read or skipped through it, in one of two modes
 * fixed by the constructor. Mode 0 wraps a byte array stream with a fixed limit counted down in
 * remaining, and reports end of stream once that reaches zero. Mode 1 wraps a SourceInputStream
 * with no cap, using Integer.MIN_VALUE in remaining as the unlimited marker. In mode 1, mark sets
 * the cap to the mark's readlimit and reset removes it again, while clampToRemaining and
 * consumeRemaining do the checks and bookkeeping.
 */
package com.cyletec;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public final int mode;
    public int remaining;

    public LimitedInputStream(ByteArrayInputStream delegate, int limit) {
        super(delegate);
        this.mode = 0;
        this.remaining = limit;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        switch (mode) {
            case 0:
                int res = -1;
                if (this.remaining > 0) {
                    // For example, with remaining 10 a request for 16 bytes asks the delegate for
                    // at most 10, and remaining drops by however many bytes actually arrived.
                    int canRead = Math.min(len, this.remaining);
                    res = super.read(b, off, canRead);
                    if (res >= 0) {
                        this.remaining -= res;
                    }
                }
                return res;
            default:
                // Read length clamped to the cap, or -1 when the cap is exhausted, which returns
                // end of stream without touching the delegate.
                int maxRead = (int) clampToRemaining(len);
                if (maxRead == -1) {
                    res = -1;
                } else {
                    res = super.read(b, off, maxRead);
                    consumeRemaining(res);
                }
                return res;
        }
    }

    public LimitedInputStream(SourceInputStream delegate) {
        super(delegate);
        this.mode = 1;
        this.remaining = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 when no bytes are left, len unchanged when uncapped or within the cap, and
     * otherwise the cap; e.g. remaining 5 and len 8 gives 5.
     */
    public long clampToRemaining(long len) {
        if (this.remaining == 0) {
            return -1;
        } else if (this.remaining == Integer.MIN_VALUE || len <= this.remaining) {
            return len;
        } else {
            return this.remaining;
        }
    }

    @Override
    public final int available() throws IOException {
        switch (mode) {
            case 0:
                return Math.min(super.available(), this.remaining);
            default:
                if (this.remaining == Integer.MIN_VALUE) {
                    return super.available();
                } else {
                    return Math.min(this.remaining, super.available());
                }
        }
    }

    public void consumeRemaining(long amtRead) {
        // An uncapped stream keeps its marker, and an end-of-stream result of -1 must not be
        // subtracted, or it would raise remaining.
        if (this.remaining != Integer.MIN_VALUE && amtRead != -1) {
            this.remaining = (int) (this.remaining - amtRead);
        }
    }

    @Override
    public void mark(int readlimit) {
        switch (mode) {
            case 1:
                synchronized (this) {
                    super.mark(readlimit);
                    // After mark(5), a read of 8 bytes returns at most 5, and the next read
                    // returns -1 until reset.
                    this.remaining = readlimit;
                }
                return;
            default:
                super.mark(readlimit);
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (mode) {
            case 0: {
                final int res;
                if (this.remaining <= 0) {
                    res = -1;
                } else {
                    res = super.read();
                    if (res >= 0) {
                        this.remaining--;
                    }
                }
                return res;
            }
            default: {
                if (clampToRemaining(1) == -1) {
                    return -1;
                }
                int res = super.read();
                consumeRemaining(1);
                return res;
            }
        }
    }

    @Override
    public void reset() throws IOException {
        switch (mode) {
            case 1:
                synchronized (this) {
                    super.reset();
                    this.remaining = Integer.MIN_VALUE;
                }
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        switch (mode) {
            case 0:
                long res = super.skip(Math.min(n, this.remaining));
                if (res >= 0) {
                    this.remaining -= (int) res;
                }
                return res;
            default:
                n = clampToRemaining(n);
                long skipped;
                if (n == -1) {
                    skipped = 0;
                } else {
                    skipped = super.skip(n);
                    consumeRemaining(skipped);
                }
                return skipped;
        }
    }
}
