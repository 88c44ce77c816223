/*
 * Wraps a MediaSource2 and shifts its timeline by offsetUs: reads add the offset to the buffer
 * time, and skips subtract it from the target.
 */
package com.cyletec;

public final class OffsetTrackSource implements MediaSource2 {
    public final MediaSource2 delegate;
    public final long offsetUs;

    public OffsetTrackSource(MediaSource2 mediaSource2, long j) {
        this.delegate = mediaSource2;
        this.offsetUs = j;
    }

    @Override // com.cyletec.MediaSource2
    public final int read(FormatReader formatReader, DecoderBuffer decoderBuffer, int i) {
        int read = this.delegate.read(formatReader, decoderBuffer, i);
        // Only a -4 result adjusts timeUs; other results pass through untouched.
        if (read != -4) {
            return read;
        }
        decoderBuffer.timeUs += this.offsetUs;
        return -4;
    }

    @Override // com.cyletec.MediaSource2
    public final int skip(long j) {
        // With an offset of 1000, skip(1500) asks the delegate to skip to 500, matching the shift
        // applied on read.
        return this.delegate.skip(j - this.offsetUs);
    }

    @Override // com.cyletec.MediaSource2
    public final void release() {
        this.delegate.release();
    }

    @Override // com.cyletec.MediaSource2
    public final boolean isReady() {
        return this.delegate.isReady();
    }
}
