/*
 * An immutable list of track groups that checks for duplicates on construction and caches its hash
 * code. Duplicates are only logged, so an array containing repeats is still created.
 */
package com.cyletec;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    /**
     * Zero means the hash is not yet computed. A list whose real hash is 0 is simply recomputed on
     * every call, which still gives the same answer.
     */
    public int hashCache;
    public final int length;
    public final ArrayBackedList trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = ListFactory.of(trackGroups);
        this.length = trackGroups.length;
        int i = 0;
        // Checks each pair once; for 3 groups the pairs are (0,1), (0,2) and (1,2), so the cost
        // grows with the square of the count.
        while (i < this.trackGroups.size) {
            int j = i + 1;
            for (int k = j; k < this.trackGroups.size; k++) {
                if (this.trackGroups.get(i).equals(this.trackGroups.get(k))) {
                    FlexibleTypes.logThrowable("", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            i = j;
        }
    }

    public final TrackGroup get(int index) {
        return (TrackGroup) this.trackGroups.get(index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackGroupArray.class == obj.getClass()) {
            TrackGroupArray other = (TrackGroupArray) obj;
            // The length check runs first as a cheap test, before the element-by-element list
            // comparison.
            return this.length == other.length && this.trackGroups.equals(other.trackGroups);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCache;
        if (hash == 0) {
            hash = this.trackGroups.hashCode();
            this.hashCache = hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }

    static {
        String description = BuildInfo.description;
        Integer.toString(0, 36);
    }
}
