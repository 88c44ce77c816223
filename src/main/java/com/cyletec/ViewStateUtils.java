/*
 * Groups unrelated static helpers. They cover focus lookups over a tree of hj3 nodes, colour
 * state-list adjustments, combining the refund states of a ticket list, writing into the current
 * chunk of a ju6 block array, and choosing a wrapper for an xye value by whether it is
 * Serializable. No state is shared beyond the constant state-set arrays; withDefaultAlpha reads
 * STATE_ENABLED_PRESSED.
 */
package com.cyletec;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.model.RefundState;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewStateUtils {

    public static final int[] STATE_PRESSED = {16842919};
    public static final int[] STATE_FOCUSED = {16842908};
    public static final int[] STATE_SELECTED_PRESSED = {16842913, 16842919};
    public static final int[] STATE_SELECTED = {16842913};
    public static final int[] STATE_ENABLED_PRESSED = {16842910, 16842919};

    /**
     * Returns the focus owner's current node only while its n field is true; otherwise null,
     * including when the owner reports none.
     */
    public static final hj3 getActiveFocusedNode(hj3 focusNode) {
        hj3 focused = ((lj) ((qh) hzc.l(focusNode)).getFocusOwner()).f();
        if (focused == null || !focused.n) return null;
        return focused;
    }

    /**
     * Delegates to B0 with the coordinates from lh4.g, but only when n is true, h is non-null and
     * those coordinates report j() as true; in every other case it returns zx7.e.
     */
    public static final zx7 findFocusedChild(hj3 focusedParent) {
        c96 coordinator;
        if (focusedParent.n && (coordinator = focusedParent.h) != null) {
            wz4 coordinates = lh4.g(coordinator);
            if (!coordinates.j()) {
                coordinates = null;
            }
            if (coordinates != null) {
                return focusedParent.B0(coordinates);
            }
        }
        return zx7.e;
    }

    /**
     * Searches from the node's a element using masterSet as a stack and takes the last element
     * each round. Nodes whose d lacks bit 1024 go back to hzc.a with the stack; otherwise their f
     * chain is scanned. The first attached hj3 whose D0() is Active, ActiveParent or Captured is
     * returned, Inactive ones are passed over, and any other state calls mt8.d() and returns null.
     * The loop ends with null once masterSet.c reaches 0.
     */
    public static final hj3 findActiveFocusTarget(hj3 focusedParent) {
        boolean attached = focusedParent.a.n;
        if (!attached) return null;
        if (!attached) {
            tb4.b("visitChildren called on an unattached node");
        }

        o36 masterSet = new o36(new fz5[16]);
        fz5 focusNodeDelegateNode = focusedParent.a;
        fz5 child = focusNodeDelegateNode.f;
        if (child == null) {
            hzc.a(masterSet, focusNodeDelegateNode);
        } else {
            masterSet.b(child);
        }
        while (true) {
            // Fetch the last element from set
            if (masterSet.c == 0) {
                break;
            }
            fz5 node = (fz5) masterSet.l((masterSet.c - 1));
            // Bit 1024 of d gates the whole chain walk; within the chain the first node with bit
            // 1024 in c is explored, and the break after the inner loop stops the rest of that
            // chain.
            if ((node.d & 1024) != 0) {
                for (; node != null; node = node.f) {
                    if ((node.c & 1024) != 0) {
                        o36 childSet = null;
                        while (node != null) {
                            if (node instanceof hj3) {
                                hj3 focusNode = (hj3) node;
                                if (focusNode.a.n) {
                                    switch (focusNode.D0()) {
                                        case Active:
                                        case ActiveParent:
                                        case Captured:
                                            return focusNode;
                                        case Inactive:
                                            break;
                                        default:
                                            mt8.d();
                                            return null;
                                    }
                                }
                            } else if ((node.c & 1024) != 0 && (node instanceof oy1)) {
                                // Counts the oy1 node's children with bit 1024 in c. With exactly
                                // one, node moves to it and the inner loop continues directly.
                                // With more, all of them, plus the current node if still set, go
                                // into childSet, and the next node comes from hzc.b.
                                int size = 0;
                                for (fz5 m = ((oy1) node).p; m != null; m = m.f) {
                                    if ((m.c & 1024) != 0) {
                                        size++;
                                        if (size == 1) {
                                            node = m;
                                        } else {
                                            if (childSet == null) {
                                                childSet = new o36(new fz5[16]);
                                            }
                                            if (node != null) {
                                                childSet.b(node);
                                                node = null;
                                            }
                                            childSet.b(m);
                                        }
                                    }
                                }
                                if (size == 1) {
                                    continue;
                                }
                            }
                            node = hzc.b(childSet);
                        }
                        break;
                    }
                }
            } else {
                hzc.a(masterSet, node);
            }
        }
        return null;
    }

    /**
     * True only when h is non-null and its o passes both I() and H(); h and o are re-read before
     * the H() check, so it uses the current values.
     */
    public static final boolean isCoordinatorNodeReady(hj3 focusNode) {
        c96 coordinates = focusNode.h;
        if (coordinates == null) return false;
        m05 visibility = coordinates.o;
        if (visibility == null || !visibility.I()) return false;
        coordinates = focusNode.h;
        if (coordinates == null) return false;
        visibility = coordinates.o;
        return visibility != null && visibility.H();
    }

    /**
     * A null list gives colour 0; the alpha is doubled and capped at 255 before iz0.d, e.g. alpha
     * 100 becomes 200 and alpha 200 becomes 255.
     */
    public static int getColorForStates(ColorStateList csl, int[] stateSet) {
        int color = 0;
        if (csl != null) {
            color = csl.getColorForState(stateSet, csl.getDefaultColor());
        }
        return iz0.d(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * Returns the same holder when a().c() is true, otherwise a new hd6 around it.
     */
    public static final bv4 ensureLoaded(bv4 valueHolderBox) {
        if (valueHolderBox.a().c()) return valueHolderBox;
        return new hd6(valueHolderBox);
    }

    /**
     * Every element must be a TicketDto, or the cast throws ClassCastException. Examples: an empty
     * list gives NORMAL, {COMPLETE, COMPLETE} gives COMPLETE, {PENDING, COMPLETE} gives PENDING,
     * {COMPLETE, NORMAL} gives PARTIALLY, {PARTIALLY, NORMAL} gives PARTIALLY and {NORMAL, NORMAL}
     * gives NORMAL.
     */
    public static RefundState aggregateRefundState(AbstractList tickets) {
        ArrayList<RefundState> states = new ArrayList<>(oy0.A(tickets, 10));
        Iterator iterator = tickets.iterator();
        while (iterator.hasNext()) {
            states.add(((TicketDto) iterator.next()).refundState);
        }
        if (states.isEmpty()) {
            return RefundState.NORMAL;
        }
        // Complete only when every ticket is complete; otherwise pending wins over partial refunds
        for (RefundState state : states) {
            if (state == RefundState.COMPLETE) {
                continue;
            }
            for (RefundState other : states) {
                if (other == RefundState.PENDING) {
                    return RefundState.PENDING;
                }
            }
            for (RefundState other : states) {
                if (other == RefundState.COMPLETE) {
                    return RefundState.PARTIALLY;
                }
            }
            for (RefundState other : states) {
                if (other == RefundState.PARTIALLY) {
                    return RefundState.PARTIALLY;
                }
            }
            return RefundState.NORMAL;
        }
        return RefundState.COMPLETE;
    }

    /**
     * A null list becomes a transparent single-colour list; any non-null list is returned as the
     * same instance.
     */
    public static ColorStateList withDefaultAlpha(ColorStateList baseColorStateList) {
        if (baseColorStateList == null) return ColorStateList.valueOf(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT <= 27) {
            int defaultColor = baseColorStateList.getDefaultColor();
            if (Color.alpha(defaultColor) == 0) {
                int colorWhenEnabled = baseColorStateList.getColorForState(STATE_ENABLED_PRESSED, 0);
                int stateEnabledDefaultAlpha = Color.alpha(colorWhenEnabled);
            }
        }
        return baseColorStateList;
    }

    /**
     * The index is the chunk base g minus b[c - 1].c plus the offset; e.g. g 40 and a top entry
     * with c 8 put offset 3 at index 35.
     */
    public static final void setArrayElement(ju6 blockChunk, int offsetInChunk, Object value) {
        blockChunk.f[(blockChunk.g - blockChunk.b[blockChunk.c - 1].c) + offsetInChunk] = value;
    }

    /**
     * Uses the same base as setArrayElement, computed once and shared by both writes.
     */
    public static final void setTwoArrayElements(ju6 blockChunk, int offsetInChunk1, Object value1, int offsetInChunk2, Object value2) {
        int blockChunkSize = blockChunk.g - blockChunk.b[blockChunk.c - 1].c;
        blockChunk.f[offsetInChunk1 + blockChunkSize] = value1;
        blockChunk.f[blockChunkSize + offsetInChunk2] = value2;
    }

    /**
     * Existing zye and yye instances pass through unchanged; other Serializable values are wrapped
     * in yye and everything else in zye.
     */
    public static xye toSerializableWrapper(xye supplier) {
        if (supplier instanceof zye) return supplier;
        else if (supplier instanceof yye) return supplier;
        else if (supplier instanceof Serializable) return new yye(supplier);
        else return new zye(supplier);
    }
}
