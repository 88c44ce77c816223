/*
 * Serves a fixed byte array as a readable data source. open takes a start position and an optional
 * length from the DataSpec, read copies out successive chunks, and close ends the transfer. The
 * expected order is open, then any number of reads, then close, with transfer events reported to
 * AbstractDataSource at each stage.
 */
package com.cyletec;

import android.net.Uri;

public final class ByteArrayDataSource extends AbstractDataSource {
    public Uri uri;
    public byte[] data;
    public int readPosition;
    public int bytesRemaining;
    public boolean opened;
    public final ValueBox dataHolder;

    public ByteArrayDataSource(byte[] bytes) {
        super(false);
        this.dataHolder = new ValueBox(bytes);
        // Rejects an empty array; the check runs only after the array has been boxed.
        ArgumentChecks.checkArgument(bytes.length > 0);
    }

    @Override
    public final void close() {
        // transferEnded fires only for an open source, so a second close, or a close without open,
        // reports nothing.
        if (opened) {
            opened = false;
            transferEnded();
        }
        this.uri = null;
        this.data = null;
    }

    @Override
    public final long open(DataSpec dataSpec) throws PositionOutOfRangeException {
        transferInitializing(dataSpec);
        this.uri = dataSpec.uri;
        byte[] bytes = this.data = (byte[]) this.dataHolder.value;
        long position = dataSpec.position;
        int dataLength = bytes.length;
        // A position equal to the array length is allowed and leaves zero bytes to read; only
        // positions past the end are refused.
        if (position > dataLength) {
            throw new PositionOutOfRangeException();
        }
        // Example: 10 bytes, position 4, length 3 gives readPosition 4 and bytesRemaining min(6,
        // 3) = 3. With length -1, bytesRemaining stays 6 and open returns 6.
        int remaining = this.bytesRemaining = dataLength - (this.readPosition = (int) position);
        long length = dataSpec.length;
        if (length != -1L) {
            this.bytesRemaining = (int) Math.min(remaining, length);
        }
        this.opened = true;
        transferStarted(dataSpec);
        if (length != -1L) {
            return length;
        }
        return this.bytesRemaining;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(int offset, byte[] buffer, int readLength) {
        // Parameters come as offset, buffer, length. A zero-length request returns 0 before the
        // end check, so it never reports end of data.
        if (readLength == 0) {
            return 0;
        }
        int remaining = this.bytesRemaining;
        // Returns -1 once the bytes chosen in open are used up.
        if (remaining == 0) {
            return -1;
        }
        int length = Math.min(readLength, remaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, length);
        this.readPosition += length;
        this.bytesRemaining -= length;
        bytesTransferred(length);
        return length;
    }
}
