/*
 * Combines several media loaders into one loader that drives them together. Each child loader is
 * wrapped with its list of track types, and the wrappers are kept in an immutable list. Load calls
 * go to the children whose next load position is the earliest or is already at or behind playback.
 * The reported positions are minimums over the children. The buffered position favours children
 * carrying track types 1, 2 or 4 and remembers the last such value for when only other children
 * still report a position.
 */
package com.cyletec;

import java.util.Arrays;
import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader2 {
    // Marks a position that has not been set yet.
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Holds one TrackedLoader per child, in the order the constructor received them.
     */
    public final RegularImmutableList loadersWithTrackTypes;
    /**
     * Last buffered position taken from children with track types 1, 2 or 4; it starts as
     * TIME_UNSET and is read when only other children report a position.
     */
    public long lastAudioVideoBufferedPositionUs;

    public CompositeSequenceableLoader(List list, List list2) {
        CapacityChecks.checkNonnegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        // The two lists are parallel, with loader i paired with track-type list i, so their sizes
        // are checked to match.
        CoroutineLauncher.checkState(list.size() == list2.size());
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            TrackedLoader trackedLoader = new TrackedLoader((SequenceableLoader2) list.get(i), (List) list2.get(i));
            int length = elements.length;
            int newCount = count + 1;
            // The backing array is replaced by a larger copy only when the helper returns more
            // room than it already has.
            int capacity = CapacityGrowth.expandedCapacity(length, newCount);
            if (capacity > length) {
                elements = Arrays.copyOf(elements, capacity);
            }
            elements[count] = trackedLoader;
            count = newCount;
        }
        this.loadersWithTrackTypes = AbstractImmutableList.asImmutableList(count, elements);
        this.lastAudioVideoBufferedPositionUs = TIME_UNSET;
    }

    @Override // com.cyletec.SequenceableLoader2
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean z = false;
        boolean madeProgress;
        do {
            // Long.MIN_VALUE means no child has anything more to load, which ends the loop and
            // returns what was gathered so far.
            long j = getNextLoadPositionUs();
            if (j == Long.MIN_VALUE) {
                return z;
            }
            madeProgress = false;
            for (int i = 0; i < this.loadersWithTrackTypes.size; i++) {
                long nextLoadPositionUs = ((TrackedLoader) this.loadersWithTrackTypes.get(i)).loader.getNextLoadPositionUs();
                // A child is also loaded when its next position is at or before playback, even if
                // it is not the earliest, so it cannot fall behind the playhead.
                boolean isBehind = nextLoadPositionUs != Long.MIN_VALUE && nextLoadPositionUs <= loadingInfo.playbackPositionUs;
                if (nextLoadPositionUs == j || isBehind) {
                    madeProgress |= ((TrackedLoader) this.loadersWithTrackTypes.get(i)).loader.continueLoading(loadingInfo);
                }
            }
            z |= madeProgress;
        } while (madeProgress);
        return z;
    }

    @Override // com.cyletec.SequenceableLoader2
    public final void reevaluateBuffer(long j) {
        for (int i = 0; i < this.loadersWithTrackTypes.size; i++) {
            ((TrackedLoader) this.loadersWithTrackTypes.get(i)).reevaluateBuffer(j);
        }
    }

    @Override // com.cyletec.SequenceableLoader2
    public final long getBufferedPositionUs() {
        long j = Long.MAX_VALUE;
        long j2 = Long.MAX_VALUE;
        for (int i = 0; i < this.loadersWithTrackTypes.size; i++) {
            TrackedLoader trackedLoader = (TrackedLoader) this.loadersWithTrackTypes.get(i);
            long bufferedPositionUs = trackedLoader.loader.getBufferedPositionUs();
            // Example: child A with type 1 at 5000 and child B with only type 3 at 2000 give j2 =
            // 5000 and j = 2000, so 5000 is returned and remembered.
            if ((trackedLoader.trackTypes.contains(1) || trackedLoader.trackTypes.contains(2) || trackedLoader.trackTypes.contains(4)) && bufferedPositionUs != Long.MIN_VALUE) {
                j2 = Math.min(j2, bufferedPositionUs);
            }
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, bufferedPositionUs);
            }
        }
        if (j2 != Long.MAX_VALUE) {
            this.lastAudioVideoBufferedPositionUs = j2;
            return j2;
        }
        if (j != Long.MAX_VALUE) {
            long j3 = this.lastAudioVideoBufferedPositionUs;
            // When no child with types 1, 2 or 4 reports a position, the remembered value is used;
            // the overall minimum j applies only if no such value was ever seen.
            return j3 != TIME_UNSET ? j3 : j;
        }
        // Every child reported Long.MIN_VALUE, which is passed on unchanged.
        return Long.MIN_VALUE;
    }

    @Override // com.cyletec.SequenceableLoader2
    public final long getNextLoadPositionUs() {
        long j = Long.MAX_VALUE;
        for (int i = 0; i < this.loadersWithTrackTypes.size; i++) {
            long nextLoadPositionUs = ((TrackedLoader) this.loadersWithTrackTypes.get(i)).loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, nextLoadPositionUs);
            }
        }
        // No child reported a position, so Long.MIN_VALUE is passed on to mean that nothing is
        // left to load.
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    @Override // com.cyletec.SequenceableLoader2
    public final boolean isLoading() {
        for (int i = 0; i < this.loadersWithTrackTypes.size; i++) {
            if (((TrackedLoader) this.loadersWithTrackTypes.get(i)).loader.isLoading()) {
                return true;
            }
        }
        return false;
    }
}
