/*
 * Immutable selection of one or more formats from a track group. The constructor picks the formats
 * by index, sorts them with FormatComparators.DEFAULT, then rebuilds indexInTrackGroup from the
 * sorted order by reference search, so position i in indexInTrackGroup and in tracks refer to the
 * same format. equals and hashCode use the group plus these sorted indices, and the hash is cached
 * on first use. notifyListeners is a separate static helper that gives each non-null builder a
 * checkpoint with the summed allocations and that builder's own entry.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Arrays;

public final class TrackSelectionImpl implements TrackSelection {
    // Adds a checkpoint with the summed allocations to every non-null builder.
    public static void notifyListeners(ArrayList builders, long[] allocations) {
        int i = 0;
        long total = 0L;
        // Every entry is summed. For {3, 5}, every checkpoint carries a total of 8.
        for (int i1 = 0; i1 < allocations.length; i1++) {
            total += allocations[i1];
        }
        // Builders and allocations share one index, so allocations needs at least as many entries
        // as there are builders; a null builder just skips its entry.
        for (; i < builders.size(); i++) {
            CheckpointCollector collector = (CheckpointListBuilder) builders.get(i);
            if (collector != null) {
                collector.add(new Checkpoint(total, allocations[i]));
            }
        }
    }

    @Override
    public final FormatHolder getFormat(int i) {
        return this.tracks[i];
    }

    @Override
    public final int length() {
        return this.indexInTrackGroup.length;
    }

    @Override
    public final FormatHolder getFirstFormat() {
        return this.tracks[0];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionImpl trackSelectionImpl = (TrackSelectionImpl) obj;
        return this.trackGroup.equals(trackSelectionImpl.trackGroup) && Arrays.equals(this.indexInTrackGroup, trackSelectionImpl.indexInTrackGroup);
    }

    @Override
    public final int getFirstIndexInTrackGroup() {
        return this.indexInTrackGroup[0];
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        // 0 marks a hash not yet computed, so a selection whose hash really is 0 recomputes it on
        // every call.
        if (hash == 0) {
            int identityHash = this.trackGroup.hashCode() * 31;
            return this.cachedHash = Arrays.hashCode(this.indexInTrackGroup) + identityHash;
        }
        return hash;
    }

    @Override
    public final int indexOf(int i) {
        // Returns the position within this sorted selection, not within the group; for
        // indexInTrackGroup {2, 0}, indexOf(0) gives 1 and indexOf(5) gives -1.
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.indexInTrackGroup[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.indexInTrackGroup[i];
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    public final TrackGroup trackGroup;
    public final int length;
    public final int[] indexInTrackGroup;
    public int cachedHash;
    public final FormatHolder[] tracks;

    public TrackSelectionImpl(TrackGroup group, int[] indices) {
        int length = indices.length;
        // An empty indices array fails here, which keeps slot 0 readable for getFirstFormat and
        // getFirstIndexInTrackGroup.
        CoroutineLauncher.checkStateStrict(length > 0);
        group.getClass();
        FormatHolder[] groupFormats = group.formats;
        this.trackGroup = group;
        this.length = length;
        this.tracks = new FormatHolder[length];
        for (int i = 0; i < indices.length; i++) {
            this.tracks[i] = groupFormats[indices[i]];
        }
        // Sorting drops the caller's index order, so the group indices are rebuilt below rather
        // than copied from indices.
        Arrays.sort(this.tracks, FormatComparators.DEFAULT);
        this.indexInTrackGroup = new int[this.length];
        for (int i2 = 0; i2 < this.length; i2++) {
            int[] indexArray = this.indexInTrackGroup;
            FormatHolder formatHolder = this.tracks[i2];
            int i3 = 0;
            while (true) {
                if (i3 >= groupFormats.length) {
                    i3 = -1;
                    break;
                } else if (formatHolder == groupFormats[i3]) {
                    break;
                } else {
                    i3++;
                }
            }
            // -1 is stored only if the format is not in groupFormats by reference, which cannot
            // happen for formats copied from that array.
            indexArray[i2] = i3;
        }
    }
}
