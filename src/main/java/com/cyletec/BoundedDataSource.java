/*
 * Joins two sources at the byte offset limit: positions before it come from upstream, and
 * positions from it onward come from tailSource. open splits the requested range into at most one
 * spec per side and opens each source that is needed. It returns the summed length, or -1 if
 * either length is unknown. read drains upstream up to limit and continues into tailSource within
 * the same call, with bytesRead holding the absolute position. open must run before read, and
 * close closes both sources.
 */
package com.cyletec;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Serves the first {@code limit} bytes from {@code upstream} and everything after from {@code tailSource}.
 */
public final class BoundedDataSource implements DataSource4 {
    public long bytesRead;
    public final long limit;
    public Uri uri;
    public final c8f upstream;
    public final DataSource4 tailSource;
    private boolean tailOpened;

    public BoundedDataSource(c8f upstream, int i, DataSource4 dataSource4) {
        this.upstream = upstream;
        this.limit = (long) i;
        this.tailSource = dataSource4;
    }

    @Override
    public final long open(wdf dataSpec) throws dbf {
        wdf dataSpec2;
        long open;
        long open2;
        Uri uri2 = dataSpec.uri;
        long j = dataSpec.length;
        long j2 = -1;
        this.uri = uri2;
        long j3 = dataSpec.position;
        long j4 = this.limit;
        if (j3 >= j4) {
            dataSpec2 = null;
        } else {
            long j5 = j4 - j3;
            if (j != -1) {
                j5 = Math.min(j, j5);
            }
            dataSpec2 = new wdf(uri2, j3, j5);
        }
        // The tail spec starts at the later of limit and position. For example, position 100,
        // limit 1000 and length 2000 give a head of (100, 900) and a tail of (1000, 1100), while
        // an unknown length of -1 gives an open-ended tail.
        wdf dataSpec3 = (j == -1 || j3 + j > j4) ? new wdf(uri2, Math.max(j4, j3), j != -1 ? Math.min(j, (j3 + j) - j4) : -1) : null;
        if (dataSpec2 != null) {
            open = this.upstream.open(dataSpec2);
        } else {
            open = 0;
        }
        this.tailOpened = false;
        if (dataSpec3 != null) {
            open2 = this.tailSource.open(dataSpec3);
            this.tailOpened = true;
        } else {
            open2 = 0;
        }
        // Starts at the requested position so that read compares absolute offsets with limit.
        this.bytesRead = j3;
        if (!(open == -1 || open2 == -1)) {
            j2 = open + open2;
        }
        return j2;
    }

    @Override
    public final int read(int i, byte[] bArr, int i2) throws IOException {
        long j = this.bytesRead;
        long j2 = this.limit;
        int i3 = 0;
        if (j < j2) {
            // Caps the head read at limit: with bytesRead 990, limit 1000 and a 64-byte request,
            // only 10 bytes are asked of upstream.
            int min = (int) Math.min((long) i2, j2 - j);
            int read = this.upstream.read(i, bArr, min);
            j += (long) read;
            this.bytesRead = j;
            i3 = read;
        }
        if (j >= j2) {
            if (!this.tailOpened) {
                // Returns -1 for end of input only when nothing was read and bytes were requested;
                // a zero-length request gets 0.
                return (i3 == 0 && i2 > 0) ? -1 : i3;
            }
            // Fills the rest of the buffer after the head bytes, at offset i + i3.
            int read2 = this.tailSource.read(i + i3, bArr, i2 - i3);
            if (read2 == -1) {
                // At the end of the tail, bytes already read from the head are reported first, and
                // -1 comes only when there are none.
                return i3 > 0 ? i3 : -1;
            }
            this.bytesRead += (long) read2;
            i3 += read2;
        }
        return i3;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final Map getResponseHeaders() {
        return MapUtils.EMPTY_MAP;
    }

    @Override
    public final void addTransferListener(SessionEventListener sessionEventListener) {
    }

    @Override
    public final void close() {
        this.upstream.close();
        this.tailSource.close();
    }
}
