/*
 * Carries out the child side of nested scrolling for one ViewGroup. startNestedScroll walks up the
 * ancestors to find one that accepts and remembers it per scroll type. Later dispatch calls
 * forward pre-scroll, scroll and fling deltas to that remembered parent until stopNestedScroll
 * notifies it and clears it. Every dispatch is gated by nestedScrollingPassed. Parents
 * implementing NestedScrollingParentCallbacks get typed calls; plain ViewParents are called only
 * for type 0, and an AbstractMethodError from a parent lacking a method is swallowed.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Objects;

public final class NestedScrollHelper {
    public ViewParent nestedScrollingParentNonTouch;
    public ViewParent nestedScrollingParentTouch;
    /**
     * Scratch array reused as the consumed output when callers pass none; it is allocated the
     * first time it is needed.
     */
    public int[] tempNestedScrollConsumed;
    public final ViewGroup view;
    /**
     * While false, every dispatch method returns false and startNestedScroll cannot find a new
     * parent.
     */
    public boolean nestedScrollingPassed;

    public NestedScrollHelper(ViewGroup view2) {
        this.view = view2;
    }

    /**
     * Type 0 selects the touch-named parent and 1 the non-touch one; any other type has no parent.
     */
    public final ViewParent getNestedScrollingParent(int i) {
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return this.nestedScrollingParentNonTouch;
        }
        return this.nestedScrollingParentTouch;
    }

    public final boolean dispatchNestedFling(float f, float f2, boolean z) {
        ViewParent nestedScrollingParent;
        // Flings always go to the type-0 parent; a parent that lacks the method yields false.
        if (this.nestedScrollingPassed && (nestedScrollingParent = getNestedScrollingParent(0)) != null) {
            ViewGroup viewGroup = this.view;
            try {
                return nestedScrollingParent.onNestedFling(viewGroup, f, f2, z);
            } catch (AbstractMethodError e) {
                Objects.toString(nestedScrollingParent);
                return false;
            }
        }
        return false;
    }

    public final boolean dispatchNestedPreFling(float f, float f2) {
        ViewParent nestedScrollingParent;
        if (this.nestedScrollingPassed && (nestedScrollingParent = getNestedScrollingParent(0)) != null) {
            ViewGroup viewGroup = this.view;
            try {
                return nestedScrollingParent.onNestedPreFling(viewGroup, f, f2);
            } catch (AbstractMethodError e) {
                Objects.toString(nestedScrollingParent);
                return false;
            }
        }
        return false;
    }

    /**
     * i and i2 are the offered deltas and i3 the scroll type; iArr receives what the parent
     * consumed and iArr2 how far this view moved in its window.
     */
    public final boolean dispatchNestedPreScroll(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        ViewParent nestedScrollingParent;
        int i4;
        int i5;
        int[] iArr3;
        if (this.nestedScrollingPassed && (nestedScrollingParent = getNestedScrollingParent(i3)) != null) {
            // When no movement is offered, the offset is reset to zero and the parent is not
            // asked.
            if (i != 0 || i2 != 0) {
                if (iArr2 != null) {
                    // Location is read before and after the parent call, and the difference is
                    // this view's shift; e.g. going from (100, 200) to (100, 180) gives offset (0,
                    // -20).
                    this.view.getLocationInWindow(iArr2);
                    i4 = iArr2[0];
                    i5 = iArr2[1];
                } else {
                    i4 = 0;
                    i5 = 0;
                }
                if (iArr == null) {
                    int[] iArr4 = this.tempNestedScrollConsumed;
                    if (iArr4 == null) {
                        iArr4 = new int[2];
                    }
                    this.tempNestedScrollConsumed = iArr4;
                    iArr3 = iArr4;
                } else {
                    iArr3 = iArr;
                }
                // Consumed is cleared first so the result reflects only this parent call; true
                // means the parent took some x or y.
                iArr3[0] = 0;
                iArr3[1] = 0;
                if (nestedScrollingParent instanceof NestedScrollingParentCallbacks) {
                    ((NestedScrollingParentCallbacks) nestedScrollingParent).onNestedPreScroll(this.view, i, i2, iArr3, i3);
                } else if (i3 == 0) {
                    try {
                        nestedScrollingParent.onNestedPreScroll(this.view, i, i2, iArr3);
                    } catch (AbstractMethodError e) {
                        Objects.toString(nestedScrollingParent);
                    }
                }
                if (iArr2 != null) {
                    this.view.getLocationInWindow(iArr2);
                    iArr2[0] = iArr2[0] - i4;
                    iArr2[1] = iArr2[1] - i5;
                }
                if (iArr3[0] != 0 || iArr3[1] != 0) {
                    return true;
                }
                return false;
            }
            if (iArr2 != null) {
                iArr2[0] = 0;
                iArr2[1] = 0;
            }
            return false;
        }
        return false;
    }

    /**
     * i and i2 are the distances already consumed and i3 and i4 the unconsumed rest; i5 is the
     * type, iArr the window offset and iArr2 the consumed output.
     */
    public final boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr, int i5, int[] iArr2) {
        ViewParent nestedScrollingParent;
        int i6;
        int i7;
        int[] iArr4;
        if (this.nestedScrollingPassed && (nestedScrollingParent = getNestedScrollingParent(i5)) != null) {
            if (i != 0 || i2 != 0 || i3 != 0 || i4 != 0) {
                if (iArr != null) {
                    this.view.getLocationInWindow(iArr);
                    i6 = iArr[0];
                    i7 = iArr[1];
                } else {
                    i6 = 0;
                    i7 = 0;
                }
                if (iArr2 == null) {
                    int[] iArr5 = this.tempNestedScrollConsumed;
                    if (iArr5 == null) {
                        iArr5 = new int[2];
                    }
                    this.tempNestedScrollConsumed = iArr5;
                    // Only the scratch array is zeroed; a caller-supplied iArr2 keeps its contents
                    // and is added to below.
                    iArr5[0] = 0;
                    iArr5[1] = 0;
                    iArr4 = iArr5;
                } else {
                    iArr4 = iArr2;
                }
                if (nestedScrollingParent instanceof NestedScrollingParentConsumer) {
                    ((NestedScrollingParentConsumer) nestedScrollingParent).onNestedScrollConsumed(this.view, i, i2, i3, i4, i5, iArr4);
                } else {
                    // A parent without the consumer interface is treated as taking all the
                    // unconsumed distance; e.g. output (0, 0) with unconsumed (5, -3) becomes (5,
                    // -3).
                    iArr4[0] += i3;
                    iArr4[1] += i4;
                    if (nestedScrollingParent instanceof NestedScrollingParentCallbacks) {
                        ((NestedScrollingParentCallbacks) nestedScrollingParent).onNestedScroll(this.view, i, i2, i3, i4, i5);
                    } else if (i5 == 0) {
                        try {
                            nestedScrollingParent.onNestedScroll(this.view, i, i2, i3, i4);
                        } catch (AbstractMethodError e) {
                            Objects.toString(nestedScrollingParent);
                        }
                    }
                }
                if (iArr != null) {
                    this.view.getLocationInWindow(iArr);
                    iArr[0] = iArr[0] - i6;
                    iArr[1] = iArr[1] - i7;
                }
                // True whenever a parent was called with some non-zero delta, however much it
                // actually took.
                return true;
            }
            if (iArr != null) {
                iArr[0] = 0;
                iArr[1] = 0;
            }
            return false;
        }
        return false;
    }

    public final boolean hasNestedScrollingParent(int i) {
        if (getNestedScrollingParent(i) != null) {
            return true;
        }
        return false;
    }

    public final boolean startNestedScroll(int i, int i2) {
        // Already having a parent for this type counts as started, so repeated calls do not walk
        // the tree again.
        if (hasNestedScrollingParent(i2)) {
            return true;
        }
        if (!this.nestedScrollingPassed) {
            return false;
        }
        ViewGroup viewGroup = this.view;
        ViewParent parent = viewGroup.getParent();
        // view tracks the direct child of the current parent on the path up from this view;
        // parents receive it as the child, while this.view is always the target.
        View view = viewGroup;
        while (parent != null) {
            boolean onStartNestedScroll = false;
            if (parent instanceof NestedScrollingParentCallbacks) {
                onStartNestedScroll = ((NestedScrollingParentCallbacks) parent).onStartNestedScroll(view, this.view, i, i2);
            } else if (i2 == 0) {
                try {
                    onStartNestedScroll = parent.onStartNestedScroll(view, this.view, i);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
            if (onStartNestedScroll) {
                if (i2 != 0) {
                    if (i2 == 1) {
                        this.nestedScrollingParentNonTouch = parent;
                    }
                } else {
                    this.nestedScrollingParentTouch = parent;
                }
                if (parent instanceof NestedScrollingParentCallbacks) {
                    ((NestedScrollingParentCallbacks) parent).onNestedScrollAccepted(view, this.view, i, i2);
                } else if (i2 == 0) {
                    try {
                        parent.onNestedScrollAccepted(view, this.view, i);
                    } catch (AbstractMethodError e2) {
                        Objects.toString(parent);
                    }
                }
                return true;
            }
            // A parent that is not a View leaves the child unchanged before the walk moves one
            // level up.
            if (parent instanceof View) {
                view = (View) parent;
            }
            parent = parent.getParent();
        }
        // No ancestor accepted, so no parent is stored for this type.
        return false;
    }

    public final void stopNestedScroll(int i) {
        ViewParent nestedScrollingParent = getNestedScrollingParent(i);
        if (nestedScrollingParent != null) {
            if (nestedScrollingParent instanceof NestedScrollingParentCallbacks) {
                ((NestedScrollingParentCallbacks) nestedScrollingParent).onStopNestedScroll(this.view, i);
            } else if (i == 0) {
                try {
                    nestedScrollingParent.onStopNestedScroll(this.view);
                } catch (AbstractMethodError e) {
                    Objects.toString(nestedScrollingParent);
                }
            }
            // Clearing after the callback means a later startNestedScroll for this type searches
            // again.
            if (i == 0) {
                this.nestedScrollingParentTouch = null;
            } else if (i == 1) {
                this.nestedScrollingParentNonTouch = null;
            }
        }
    }
}
