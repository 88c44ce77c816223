/*
 * Answers position queries over a map from anchor keys to float positions: one anchor's position,
 * the nearest anchor, the nearest in a chosen direction, and the lowest position. The three scans
 * walk the map's metadata array directly, where each long packs eight one-byte slot markers. A
 * byte below 128 marks a used slot whose key and value sit at index group·8 + byte offset. The
 * group at metadata.length − 2 is the last one read, and only its first seven bytes are checked.
 * Equality and hashing depend on the anchor map alone.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Associates anchor values with positions within a draggable layout.
 */
public final class DraggableAnchors {
    public final KeyFloatMap anchors;

    public DraggableAnchors(final KeyFloatMap anchors) {
        this.anchors = anchors;
    }

    /**
     * Return the expected position for the [value], Float.NaN if it is not an anchor.
     */
    public float getPositionOf(final Object value) {
        // A negative index is treated as absent and yields NaN instead of an array read.
        final int index = anchors.indexOf(value);
        final float[] anchorValues = anchors.values;
        return index >= 0
                ? anchorValues[index]
                : Float.NaN;
    }

    /**
     * Return the closest anchor for the actual [position], null if there are no anchors set.
     */
    public Object getClosestAnchor(final float position) {
        final Object[] keys = anchors.keys;
        final float[] anchorValues = anchors.values;

        Object closestAnchor = null;
        float minDistance = Float.POSITIVE_INFINITY;
        long[] metadata = anchors.metadata;
        // With fewer than two longs of metadata, last is negative, no slot is read and null is
        // returned.
        final int last = metadata.length - 2;
        if (last >= 0) {
            for (int i = 0; ; i++) {
                long slot = metadata[i];
                // Groups passing this mask test are examined byte by byte; the others are skipped
                // whole.
                if ((~(slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                    // bitCount is 8 for every group before last and 7 for the last one, because
                    // when i equals last, ~0 >>> 31 is 1.
                    int bitCount = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((slot & 255L) < 128) {
                            // i << 3 is i·8, so byte j of group 2 maps to entry 16 + j.
                            int index = (i << 3) + j;
                            final Object anchor = keys[index];
                            final float distance = Math.abs(position - anchorValues[index]);
                            // Using <= lets the later-scanned anchor win ties. With anchors at 0
                            // and 100 and position 50, both measure 50, and whichever is reached
                            // second is returned.
                            if (distance <= minDistance) {
                                minDistance = distance;
                                closestAnchor = anchor;
                            }
                        }
                        slot >>= 8;
                    }
                    // Only the last group checks fewer than eight bytes, so the scan ends after
                    // it.
                    if (bitCount != 8) {
                        break;
                    }
                }
                // Needed because a last group skipped by the mask test never reaches the bitCount
                // check.
                if (i == last) {
                    break;
                }
            }
        }
        return closestAnchor;
    }

    /**
     * Return the closest anchor in the given direction from [position], null if there are no anchors set.
     * Anchors lying in the opposite direction count as infinitely far away.
     */
    public Object getClosestAnchorWithThreshold(final float position, final boolean forward) {
        final Object[] keys = anchors.keys;
        final float[] anchorValues = anchors.values;

        Object closestAnchor = null;
        float minDistance = Float.POSITIVE_INFINITY;
        long[] metadata = anchors.metadata;
        final int last = metadata.length - 2;
        if (last >= 0) {
            for (int i = 0; ; i++) {
                long slot = metadata[i];
                if ((~(slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((slot & 255L) < 128) {
                            int index = (i << 3) + j;
                            final Object anchor = keys[index];
                            final float anchorPosition = anchorValues[index];
                            // Forward measures anchor minus position, and backward measures
                            // position minus anchor. A negative result means the anchor lies
                            // behind, and it becomes infinity.
                            float distance = forward ? anchorPosition - position : position - anchorPosition;
                            if (distance < 0) {
                                distance = Float.POSITIVE_INFINITY;
                            }
                            // Since infinity <= infinity holds, an anchor behind is still returned
                            // when none lies ahead. For example, position 50 moving forward with
                            // only an anchor at 0 yields that anchor.
                            if (distance <= minDistance) {
                                minDistance = distance;
                                closestAnchor = anchor;
                            }
                        }
                        slot >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
            }
        }
        return closestAnchor;
    }

    /**
     * Returns the lowest anchor position, or Float.NaN when the map's size is 1.
     */
    public float getMinPosition() {
        // A single anchor yields NaN, while an empty map goes through the scan and returns
        // positive infinity.
        if (anchors.size == 1) {
            return Float.NaN;
        }

        final float[] anchorValues = anchors.values;

        float minPosition = Float.POSITIVE_INFINITY;
        long[] metadata = anchors.metadata;
        final int last = metadata.length - 2;
        if (last >= 0) {
            for (int i = 0; ; i++) {
                long slot = metadata[i];
                if ((~(slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((slot & 255L) < 128) {
                            final float anchor = anchorValues[(i << 3) + j];
                            if (anchor <= minPosition) {
                                minPosition = anchor;
                            }
                        }
                        slot >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
            }
        }
        return minPosition;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DraggableAnchors)) return false;
        final KeyFloatMap thatAnchors = ((DraggableAnchors) other).anchors;
        return Intrinsics.areEqual(anchors, thatAnchors);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only the anchor maps.
        return anchors.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "MapDraggableAnchors(" + anchors + ")";
    }
}
