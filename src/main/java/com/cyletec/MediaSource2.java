/*
 * Declares a media source that can read, skip, release and report readiness.
 */
package com.cyletec;

public interface MediaSource2 {
    int read(FormatReader formatReader, DecoderBuffer decoderBuffer, int flags);

    int skip(long amount);

    void release();

    boolean isReady();
}
