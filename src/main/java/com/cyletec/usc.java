/*
 * Finds byte positions in an Ogg stream between start and end; the caller seeks to each position
 * returned and calls a again. From state 0 it learns the total granule count by scanning to the
 * last page, and after that e can offer a seek map. b sets a target granule and state 2; a then
 * narrows the byte window by interpolation and, in state 3, walks pages one by one. In state 4 the
 * work is done and a returns -1.
 */
package com.cyletec;

import java.io.EOFException;
import java.io.IOException;

public final class usc implements ysc {
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public final atc d;
    public final long b;
    public final long c;
    public int e;
    public long f;
    public final k06 a;

    /**
     * Requires start >= 0 and end > start. When the first page covers the whole range or is the
     * last page, its granule is already the total, so no scan is needed and the state starts at 4.
     */
    public usc(atc reader, long start, long end, long firstPageSize, long firstPageGranule, boolean lastPage) {
        xqf.i(start >= 0L && end > start);
        this.d = reader;
        this.b = start;
        this.c = end;
        if (firstPageSize != end - start && !lastPage) {
            e = 0;
        } else {
            this.f = firstPageGranule;
            e = 4;
        }
        a = new k06();
    }

    @Override
    public final long a(unc input) throws IOException {
        int state = this.e;
        long end = this.c;
        k06 header = this.a;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        return -1L;
                    }
                } else {
                    // Bisect between the search bounds towards the target granule.
                    long searchStart = this.i;
                    long searchEnd = this.j;
                    long next;
                    if (searchStart == searchEnd) {
                        next = -1L;
                    } else {
                        long position = input.o();
                        // If no page is found before the window end, the next seek is back to the
                        // window start; if the input is already there, zn3.h is called and 0 is
                        // returned.
                        if (!header.b(input, searchEnd)) {
                            next = this.i;
                            if (next == position) {
                                zn3.h("No ogg page can be found.");
                                return 0L;
                            }
                        } else {
                            header.c(input, false);
                            input.j();
                            long target = this.h;
                            long granule = header.b;
                            long distance = target - granule;
                            int pageSize = header.d + header.e;
                            // Landing less than 72000 granules below the target counts as close
                            // enough, and a linear walk takes over.
                            if (distance >= 0L && distance < 72000L) {
                                next = -1L;
                            } else {
                                if (distance < 0L) {
                                    this.j = position;
                                    this.l = granule;
                                } else {
                                    this.i = input.o() + pageSize;
                                    k = granule;
                                }
                                long upper = this.j;
                                next = this.i;
                                long range = upper - next;
                                // A window under 100000 bytes is collapsed, so the next call sees
                                // equal bounds and walks it linearly.
                                if (range < 100000L) {
                                    this.j = next;
                                } else {
                                    long size = pageSize;
                                    long factor = distance <= 0L ? 2L : 1L;
                                    long base = input.o() - size * factor;
                                    // Worked example: position 50000, page size 4000, granule
                                    // 100000, target 500000, and a window of 54000 to 2000000
                                    // holding granules 100000 to 1000000. This gives 400000 ×
                                    // 1946000 / 900000 + 46000 = 910888, which already lies inside
                                    // the window.
                                    long estimate = distance * range / (this.l - k) + base;
                                    String ignoredTag = eke.a;
                                    next = Math.max(next, Math.min(estimate, upper + -1L));
                                }
                            }
                        }
                    }
                    if (next != -1L) {
                        return next;
                    }
                    this.e = 3;
                }
                // Walk forward page by page until the target granule is passed.
                while (true) {
                    header.b(input, -1L);
                    header.c(input, false);
                    if (header.b > this.h) {
                        input.j();
                        this.e = 4;
                        // The offset of 2 keeps the result at or below -2 for a non-negative
                        // granule, so it never equals -1; a last kept granule of 900 returns -902.
                        return -(k + 2L);
                    }
                    input.t(header.d + header.e);
                    this.i = input.o();
                    k = header.b;
                }
            }
        } else {
            long position = g = input.o();
            this.e = 1;
            // Jump near the end of the stream to look for the last page.
            long candidate = -65307L + end;
            if (candidate > position) {
                return candidate;
            }
        }
        // Resetting the header drops flags left from earlier pages, which could otherwise end the
        // scan below at once.
        header.a = 0;
        header.b = 0L;
        header.c = 0;
        header.d = 0;
        header.e = 0;
        if (!header.b(input, -1L)) {
            throw new EOFException();
        }
        header.c(input, false);
        input.t(header.d + header.e);
        long lastGranule = header.b;
        // Stops at a page flagged as last, at the end bound, or when no further page can be synced
        // or read; a page whose body runs past the end also stops it.
        while ((header.a & 4) != 4 && header.b(input, -1L) && input.o() < end && header.c(input, true)) {
            int bodySize = header.d + header.e;
            try {
                input.t(bodySize);
            } catch (EOFException ignored) {
                break;
            }
            lastGranule = header.b;
        }
        f = lastGranule;
        this.e = 4;
        // Returns the position saved in state 0, so the caller seeks back there after the scan.
        return g;
    }

    @Override
    public final void b(long target) {
        long last = f + -1L;
        String ignoredTag = eke.a;
        // Clamps the target into 0 to total-1: with a total of 1000, 5000 becomes 999 and -3
        // becomes 0.
        h = Math.max(0L, Math.min(target, last));
        e = 2;
        i = b;
        j = c;
        k = 0L;
        this.l = f;
    }

    @Override
    public final poc e() {
        // A total of zero means none is known yet, so no seek map is given.
        if (f != 0L) {
            return new tsc(this);
        }
        return null;
    }
}
