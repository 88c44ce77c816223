/*
 * Orders Fact items by their on-screen bounds: top edge first, then left, then bottom, then right.
 * The two horizontal comparisons are reversed when rightToLeft is set.
 */
package com.cyletec;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator<Fact> {

    public final boolean rightToLeft;
    public final CacheFactory layoutOwner;
    /**
     * Scratch rectangles reused by every compare call, so one instance must not serve two sorts at
     * the same time.
     */
    public final Rect firstBounds = new Rect();
    public final Rect secondBounds = new Rect();

    public RectPositionComparator(boolean rightToLeft, CacheFactory layoutOwner) {
        this.rightToLeft = rightToLeft;
        this.layoutOwner = layoutOwner;
    }

    @Override
    public final int compare(Fact o1, Fact o2) {
        // Throws NullPointerException if the comparator was built without a layout owner.
        this.layoutOwner.getClass();
        o1.getBounds(this.firstBounds);
        o2.getBounds(this.secondBounds);
        int firstTop = this.firstBounds.top;
        int secondTop = this.secondBounds.top;
        if (firstTop < secondTop) {
            return -1;
        }
        if (firstTop > secondTop) {
            return 1;
        }
        int firstLeft = this.firstBounds.left;
        int secondLeft = this.secondBounds.left;
        if (firstLeft < secondLeft) {
            // With equal tops and left edges of 5 and 20, left-to-right returns -1, so the item at
            // 5 comes first. Right-to-left returns 1, so the item at 20 comes first.
            return this.rightToLeft ? 1 : -1;
        }
        if (firstLeft > secondLeft) {
            return this.rightToLeft ? -1 : 1;
        }
        int firstBottom = this.firstBounds.bottom;
        int secondBottom = this.secondBounds.bottom;
        if (firstBottom < secondBottom) {
            return -1;
        }
        if (firstBottom > secondBottom) {
            return 1;
        }
        int firstRight = this.firstBounds.right;
        int secondRight = this.secondBounds.right;
        if (firstRight < secondRight) {
            return this.rightToLeft ? 1 : -1;
        }
        if (firstRight > secondRight) {
            return this.rightToLeft ? -1 : 1;
        }
        return 0;
    }
}
