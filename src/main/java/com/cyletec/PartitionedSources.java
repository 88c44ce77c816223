/*
 * Holds index and per-type count arrays, an array of TrackGroupSet sources and a fallback
 * TrackGroupSet. The fields are final, but the arrays are stored by reference as passed.
 */
package com.cyletec;

public final class PartitionedSources {
    public final int[] indices;
    public final TrackGroupSet[] sources;
    public final int[] countForType;
    public final TrackGroupSet fallback;

    public PartitionedSources(int[] indices, TrackGroupSet[] sources, int[] countForType, int[][][] supportedFormats, TrackGroupSet fallback) {
        this.indices = indices;
        this.sources = sources;
        this.countForType = countForType;
        this.fallback = fallback;
    }
}
