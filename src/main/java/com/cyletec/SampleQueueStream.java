package com.cyletec;

import java.io.IOException;

/**
 * Reads the samples of one track from the period's per-track queue.
 */
public final class SampleQueueStream implements j3g {

    public final d3g period;

    public final int track;

    public SampleQueueStream(d3g d3gPeriod, int i) {
        this.period = d3gPeriod;
        this.track = i;
    }

    /**
     * Returns -3 when nothing was read, -4 when the buffer holds a sample or the end marker, and
     * -5 when a format was written to formatHolder.
     */
    @Override
    public final int a(ssd formatHolder, epf buffer, int flags) {
        d3g period = this.period;
        int track = this.track;
        // When period.q() is true, the queue is left untouched and nothing is read.
        if (period.q()) {
            return -3;
        }
        period.n(track);
        i3g queue = period.s[track];
        boolean loadingFinished = period.S;
        // Bit 2 of flags forces the format to be reported even if it has not changed.
        boolean formatRequired = (flags & 2) != 0;
        up0 extrasHolder = queue.b;
        int result;
        // The queue lock keeps the read position and the sample arrays consistent while metadata
        // is taken. Data is copied after the lock is released.
        synchronized (queue) {
            buffer.e = false;
            int readPosition = queue.r;
            int absolutePosition = queue.p + readPosition;
            boolean limitReached = queue.v != -1 && absolutePosition >= 0;
            boolean hasNextSample = readPosition != queue.o;
            if (hasNextSample && !limitReached) {
                v0g format = ((g3g) queue.c.w(absolutePosition)).a;
                // A new or forced format is reported first. The sample is returned on the next
                // read.
                if (!formatRequired && format == queue.f) {
                    int index = queue.j(queue.r);
                    if (queue.g != null) {
                        int pendingFlags = queue.l[index];
                        // the sample is not readable yet: flag the buffer and read nothing
                        buffer.e = true;
                        result = -3;
                    } else {
                        int sampleFlags = buffer.a = queue.l[index];
                        // On the last queued sample, once loading is finished or queue.w is set,
                        // 0x20000000 is added to the sample flags.
                        if (queue.r == queue.o - 1 && (loadingFinished || queue.w)) {
                            buffer.a = 0x20000000 | sampleFlags;
                        }
                        buffer.f = queue.m[index];
                        extrasHolder.c = queue.k[index];
                        extrasHolder.b = queue.j[index];
                        extrasHolder.d = queue.n[index];
                        result = -4;
                    }
                } else {
                    queue.a(format, formatHolder);
                    result = -5;
                }
            } else if (loadingFinished || queue.w || limitReached) {
                // End marker: flag 4 and time Long.MIN_VALUE. Flag 4 makes the block below skip
                // the data copy.
                buffer.a = 4;
                buffer.f = Long.MIN_VALUE;
                result = -4;
            } else {
                v0g upstreamFormat = queue.z;
                // With no new upstream format to report, the caller gets nothing and must try
                // again.
                if (upstreamFormat == null || !formatRequired && upstreamFormat == queue.f) {
                    result = -3;
                } else {
                    queue.a(upstreamFormat, formatHolder);
                    result = -5;
                }
            }
        }
        if (result == -4) {
            if (!buffer.c(4)) {
                // Bit 1 is peek: data is copied but the read position stays put. Bit 4 skips the
                // data copy but still advances unless peek is set.
                int peek = flags & 1;
                if ((flags & 4) == 0) {
                    kp3 dataQueue = queue.a;
                    if (peek != 0) {
                        nde allocation = (nde) dataQueue.c;
                        kp3.e((ix7) dataQueue.e, buffer, extrasHolder, allocation);
                    } else {
                        nde allocation = (nde) dataQueue.c;
                        dataQueue.e = kp3.e((ix7) dataQueue.e, buffer, extrasHolder, allocation);
                        queue.r++;
                    }
                } else if (peek == 0) {
                    queue.r++;
                }
            }
        }
        // Every empty read calls period.p(track).
        if (result == -3) {
            period.p(track);
        }
        return result;
    }

    /**
     * Skips samples up to timeUs and returns how many were skipped. Returns 0 when period.q() is
     * true.
     */
    @Override
    public final int b(long timeUs) {
        int count;
        d3g period = this.period;
        int track = this.track;
        if (period.q()) {
            return 0;
        }
        period.n(track);
        i3g queue = period.s[track];
        boolean loadingFinished = period.S;
        synchronized (queue) {
            int readPosition = queue.r;
            int index = queue.j(readPosition);
            int currentPosition = queue.r;
            int writePosition = queue.o;
            // If timeUs is before the next sample's time, nothing is skipped.
            if (currentPosition != writePosition && timeUs >= queue.m[index]) {
                // Past queue.u with loading finished, everything left is skipped. Example: r=3 and
                // o=10 skip 7 and leave r at 10.
                if (timeUs > queue.u && loadingFinished) {
                    count = writePosition - readPosition;
                } else {
                    count = queue.h(true, index, writePosition - readPosition, timeUs);
                    // -1 from h means nothing was found to skip, so it becomes 0.
                    if (count == -1) {
                        count = 0;
                    }
                }
            } else {
                count = 0;
            }
        }
        synchronized (queue) {
            // The read position must never move past the write position o.
            xqf.i(count >= 0 && queue.r + count <= queue.o);
            queue.r += count;
        }
        // A skip of zero also calls period.p(track).
        if (count == 0) {
            period.p(track);
            return 0;
        }
        return count;
    }

    /**
     * Ready only if period.q() is false and the track's queue reports data, given the
     * loading-finished flag.
     */
    @Override
    public final boolean zzb() {
        d3g period = this.period;
        return !period.q() && period.s[this.track].m(period.S);
    }

    /**
     * Throws the first pending error: the queue's session error, then the loader's fatal error,
     * then the current task's error.
     */
    @Override
    public final void e() {
        try {
            int track = this.track;
            d3g period = this.period;
            cic session = period.s[track].g;
            if (session != null) {
                throw (k0g) session.b;
            }
            // A task error is thrown only after more than 3 retries, or more than 6 when period.C
            // is 7. Example: with C at 7, d=6 is ignored and d=7 throws.
            int minRetryCount = period.C == 7 ? 6 : 3;
            zid loader = period.j;
            IOException fatalError = (IOException) loader.c;
            if (fatalError != null) {
                throw fatalError;
            }
            blc currentTask = (blc) loader.b;
            if (currentTask != null) {
                IOException currentError = currentTask.c;
                if (currentError != null && currentTask.d > minRetryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked errors such as IOException unchanged, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
