/*
 * Value object pairing a type code with parallel per-track arrays: group indices, renderers,
 * durations, labels and drm sessions, plus uris derived from the renderers. The constructor
 * requires groupIndices to match both tracks and drmSessions in length. It then fills uris so that
 * uris[i] is the uri of tracks[i], or null where that track is null. equals and hashCode cover the
 * type and the five passed arrays but not uris, which follows from tracks.
 */
package com.cyletec;

import android.net.Uri;

import java.util.Arrays;

public final class PlaylistSegments {
    public final int type;
    public final int[] groupIndices;
    public final TrackRenderer[] tracks;
    public final long[] durations;
    public final Uri[] uris;
    public final String[] labels;
    public final BaseHolder[] drmSessions;

    static {
        String name = MathUtil.NAME;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
    }

    public PlaylistSegments(int type, int[] groupIndices, TrackRenderer[] tracks, long[] durations, String[] labels, BaseHolder[] drmSessions) {
        boolean z;
        // The length checks cover groupIndices against tracks and drmSessions only. durations and
        // labels are not checked here.
        if (groupIndices.length == tracks.length) {
            z = true;
        } else {
            z = false;
        }
        CoroutineHelpers.checkState(z);
        CoroutineHelpers.checkState(groupIndices.length == drmSessions.length);
        this.type = type;
        this.groupIndices = groupIndices;
        this.tracks = tracks;
        this.durations = durations;
        this.uris = new Uri[tracks.length];
        int i2 = 0;
        // Fills one uri per track. For example, two tracks with the second null give uris holding
        // the first track's uri and then null.
        while (true) {
            Uri[] uriArr = this.uris;
            if (i2 < uriArr.length) {
                TrackRenderer track = tracks[i2];
                uriArr[i2] = track == null ? null : track.localConfiguration.uri;
                i2++;
            } else {
                this.labels = labels;
                this.drmSessions = drmSessions;
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so only another PlaylistSegments instance can compare
        // equal.
        if (obj == null || PlaylistSegments.class != obj.getClass()) {
            return false;
        }
        PlaylistSegments playlistSegments = (PlaylistSegments) obj;
        return this.type == playlistSegments.type && Arrays.equals(this.tracks, playlistSegments.tracks) && Arrays.equals(this.groupIndices, playlistSegments.groupIndices) && Arrays.equals(this.durations, playlistSegments.durations) && Arrays.equals(this.labels, playlistSegments.labels) && Arrays.equals(this.drmSessions, playlistSegments.drmSessions);
    }

    @Override
    public final int hashCode() {
        // Combines the type and the hashes of the five arrays that equals compares, using powers
        // of 31. uris is left out to stay consistent with equals.
        return (Arrays.hashCode(this.drmSessions) + ((Arrays.hashCode(this.labels) + ((Arrays.hashCode(this.durations) + ((Arrays.hashCode(this.groupIndices) + ((Arrays.hashCode(this.tracks) + ((this.type * 31 - 1) * 961)) * 31)) * 31)) * 29791)) * 31)) * 31;
    }
}
