/*
 * Shared helpers for a segmented list, packed float pairs, decay animation targets and list item
 * sizes. The static fields hold a zero size, a CLOSED marker and a handler; findSegment compares
 * against the marker to detect a closed list.
 */
package com.cyletec;

import java.util.List;

public abstract class ObserverUtils implements TrackProvider {
    public static final int channelSize;
    public static final CancelledMarker closedToken;
    public static final IndexedHandler closedChannel;

    static {
        channelSize = 0;
        closedToken = new CancelledMarker("CLOSED", 5);
        closedChannel = new IndexedHandler(15);
    }

    public static final float calculateTarget(DecaySpecHolder holder, float initialValue, float initialVelocity) {
        // Wraps both floats as one-dimensional vectors, asks a VectorSpec built from the holder's
        // spec for the target and unwraps its single value.
        return ((FloatVector) new VectorSpec(holder.spec).computeTarget(new FloatVector(initialValue), new FloatVector(initialVelocity))).value;
    }

    // Returns the first live segment whose id is at least the given one, creating missing segments on the way,
    // or the closed marker when the list is closed.
    public static final Object findSegment(Segment segment, long id, Function2 createSegment) {
        while (segment.id < id || segment.isRemoved()) {
            Object next = segment.nextOrClosed();
            CancelledMarker closed = ObserverUtils.closedToken;
            if (next == closed) {
                return closed;
            }
            Segment nextSegment = (Segment) next;
            if (nextSegment == null) {
                nextSegment = (Segment) createSegment.invoke(segment.id + 1L, segment);
                // If the link is not made, the new segment is dropped and the loop reads next
                // again.
                if (!segment.trySetNext(nextSegment)) {
                    continue;
                }
                // A segment that was marked removed while the link was being made is removed now
                // that it has a successor.
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = nextSegment;
        }
        return segment;
    }

    // Multiplies two pairs of floats packed into longs, component by component.
    public static final long multiplyPacked(long l, long l1) {
        // The high 32 bits hold the first float and the low 32 bits the second. Example: (2.0,
        // 3.0) times (4.0, 0.5) gives (8.0, 1.5).
        float intBitsToFloat = Float.intBitsToFloat((int) (l >> 32));
        float f = Float.intBitsToFloat((int) (l1 >> 32)) * intBitsToFloat;
        float intBitsToFloat1 = Float.intBitsToFloat((int) (l & 0xffffffffL));
        float f1 = Float.intBitsToFloat((int) (l1 & 0xffffffffL)) * intBitsToFloat1;
        long l2 = Float.floatToRawIntBits(f);
        // Masking the low half stops a negative second product from sign-extending over the first.
        return Float.floatToRawIntBits(f1) & 0xffffffffL | l2 << 32;
    }

    public static final int averageItemSize(ListLayoutInfo info) {
        List items = info.visibleItems;
        boolean empty = items.isEmpty();
        int i1 = 0;
        if (empty) {
            return 0;
        }
        int size = items.size();
        int total = 0;
        for (; i1 < size; i1++) {
            total += ((ListItemInfo) items.get(i1)).size;
        }
        // Integer division drops the remainder: sizes 10 and 11 with spacing 4 give 21 / 2 = 10,
        // plus 4, which is 14. An empty list returns 0 without adding spacing.
        return total / items.size() + info.spacing;
    }
}
