/*
 * Pairs a MediaTrackGroup with an int array of tracks; an empty array is passed to
 * FlexibleTypes.logThrowable along with an IllegalArgumentException.
 */
package com.cyletec;

public final class TrackGroupInfo {
    public final MediaTrackGroup format;
    public final int[] tracks;

    public TrackGroupInfo(MediaTrackGroup format, int[] tracks) {
        if (tracks.length == 0) {
            FlexibleTypes.logThrowable("Empty tracks are not allowed", new IllegalArgumentException());
        }

        this.format = format;
        this.tracks = tracks;
    }
}
