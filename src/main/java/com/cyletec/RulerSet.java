/*
 * Holds four AxisRulers, one per rectangle side, built in one of two modes recorded in kind. Kind
 * 1 wraps a name string and gives each side a ruler with no merge source. Kind 0 takes an array of
 * RulerSets and gives each side a ruler that merges the same side of every element. Left and right
 * rulers take 1 as their first argument and use VerticalRulerMerge; top and bottom take 0 and use
 * HorizontalRulerMerge. toString renders kind 0 as "innermostOf(...)" and kind 1 as
 * "RectRulers(name)".
 */
package com.cyletec;

import java.io.Serializable;
import kotlin.collections.ArraysKt;

public final class RulerSet {
    public final AxisRuler left;
    public final AxisRuler top;
    public final AxisRuler right;
    public final AxisRuler bottom;
    public final int kind;
    public final Serializable value;

    public RulerSet(String value) {
        this.kind = 1;
        this.value = value;
        this.left = new AxisRuler(1, null);
        this.top = new AxisRuler(0, null);
        this.right = new AxisRuler(1, null);
        this.bottom = new AxisRuler(0, null);
    }

    /**
     * Each side collects that side from every input in array order; for inputs a and b, leftRulers
     * holds a.left() and b.left(). Left and top merges pass 0 as the second argument, right and
     * bottom pass 1. An empty array yields merges over empty arrays.
     */
    public RulerSet(RulerSet[] rulerSetArr) {
        this.kind = 0;
        this.value = rulerSetArr;
        int length = rulerSetArr.length;
        AxisRuler[] leftRulers = new AxisRuler[length];
        for (int i = 0; i < length; i++) {
            leftRulers[i] = ((RulerSet[]) this.value)[i].left();
        }
        this.left = new AxisRuler(1, new VerticalRulerMerge(leftRulers, 0));
        int length2 = ((RulerSet[]) this.value).length;
        AxisRuler[] topRulers = new AxisRuler[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            topRulers[i2] = ((RulerSet[]) this.value)[i2].top();
        }
        this.top = new AxisRuler(0, new HorizontalRulerMerge(topRulers, 0));
        int length3 = ((RulerSet[]) this.value).length;
        AxisRuler[] rightRulers = new AxisRuler[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            rightRulers[i3] = ((RulerSet[]) this.value)[i3].right();
        }
        this.right = new AxisRuler(1, new VerticalRulerMerge(rightRulers, 1));
        int length4 = ((RulerSet[]) this.value).length;
        AxisRuler[] bottomRulers = new AxisRuler[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            bottomRulers[i4] = ((RulerSet[]) this.value)[i4].bottom();
        }
        this.bottom = new AxisRuler(0, new HorizontalRulerMerge(bottomRulers, 1));
    }

    /**
     * The switch over kind has no cases, so this accessor and the three others always return their
     * field, whatever the kind.
     */
    public final AxisRuler bottom() {
        switch (this.kind) {
        }
        return this.bottom;
    }

    public final AxisRuler left() {
        switch (this.kind) {
        }
        return this.left;
    }

    public final AxisRuler right() {
        switch (this.kind) {
        }
        return this.right;
    }

    public final AxisRuler top() {
        switch (this.kind) {
        }
        return this.top;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Elements are joined with ", " and a limit of -1, which means no limit, so every
                // element is listed and "..." never appears.
                return ArraysKt.joinToString((RulerSet[]) this.value, ", ", "innermostOf(", ")", -1, "...", null);
            default:
                return TextUtils2.joinWithChar(')', "RectRulers(", (String) this.value);
        }
    }
}
