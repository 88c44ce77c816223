/*
 * Value holder grouping an iv5, a qu5 and an int index in final fields set once at construction.
 */
package com.cyletec;

public final class TrackInfoHolder {
    public final iv5 source;
    public final qu5 tracks;
    public final int trackIndex;

    public TrackInfoHolder(iv5 source, qu5 tracks, int trackIndex) {
        this.source = source;
        this.tracks = tracks;
        this.trackIndex = trackIndex;
    }
}
