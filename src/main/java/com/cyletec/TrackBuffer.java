/*
 * Per-track holder pairing a source and sink with MIME type and language, plus a queue, a lock
 * object and byte and time counters.
 */
package com.cyletec;

import java.util.LinkedList;

public final class TrackBuffer {

    public final TrackSource source;
    public final TrackSink sink;
    public final String mimeType;
    public final String language;
    public final LinkedList queue;
    public final Object lock = new Object();

    /**
     * -1 means no value recorded yet, the same sentinel used by the other time fields.
     */
    public long lastPresentationTimeUs = -1L;

    public long lastDecodeTimeUs = -1L;

    /**
     * Starts at zero, with nothing queued.
     */
    public long bytesQueued = 0L;

    public long firstTimeUs = -1L;

    public long endTimeUs = -1L;

    public TrackBuffer(
            TrackSource source, TrackSink sink, String mimeType, String language) {
        this.source = source;
        this.sink = sink;
        this.mimeType = mimeType;
        this.language = language;
        queue = new LinkedList<>();
    }
}
