/*
 * Stores a coroutine context as a left-nested chain: each node pairs one element with a left part
 * that is another node or, at the end, a single element. get walks leftwards and returns the first
 * element that answers the key. fold combines the leftmost element first. minusKey rebuilds only
 * the nodes above the removed element. equals ignores order, comparing element counts and then
 * membership, which fits a hashCode that sums the element hashes.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import java.io.Serializable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedContext implements CoroutineContext, Serializable {
    /**
     * Rest of the chain; when this is not a CombinedContext, equals treats it as the last
     * Element2.
     */
    public final CoroutineContext left;
    public final Element2 element;

    public CombinedContext(Element2 element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final Object fold(Function2 binaryFunction, Object obj) {
        // The left part is folded first, so elements further left are combined before this node's
        // element.
        return binaryFunction.invoke(this.left.fold(binaryFunction, obj), this.element);
    }

    @Override
    public final Element2 get(Key2 key2) {
        CombinedContext current = this;
        // Loops rather than recursing; a left part that is not a node is asked last, through its
        // own get.
        while (true) {
            Element2 element = current.element.get(key2);
            if (element != null) {
                return element;
            }
            CoroutineContext left = current.left;
            if (!(left instanceof CombinedContext)) {
                return left.get(key2);
            }
            current = (CombinedContext) left;
        }
    }

    @Override
    public final CoroutineContext minusKey(Key2 key2) {
        if (this.element.get(key2) != null) {
            return this.left;
        }
        CoroutineContext minusKey = this.left.minusKey(key2);
        // An unchanged left means the key was absent, so this node is reused; an empty left leaves
        // the element alone. Example: for element B over left A, removing A empties the left, so B
        // is returned.
        return minusKey == this.left ? this : minusKey == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(this.element, minusKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext cancelHandler) {
        // Adding the empty context returns this node; otherwise the added context is folded with
        // this node as the starting accumulator.
        return cancelHandler == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) cancelHandler.fold(new DispatchFunction2((byte) 0, 14), this);
    }

    @Override
    public final boolean equals(Object obj) {
        CombinedContext current = this;
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext other = (CombinedContext) obj;
                // Counts start at 2: the outermost element plus the final left part.
                int size = 2;
                CombinedContext otherCursor = other;
                int otherSize = 2;
                // count the elements of both contexts before comparing them
                while (true) {
                    CoroutineContext otherLeft = otherCursor.left;
                    if (otherLeft instanceof CombinedContext) {
                        otherCursor = (CombinedContext) otherLeft;
                    } else {
                        otherCursor = null;
                    }
                    if (otherCursor == null) {
                        CombinedContext cursor = this;
                        while (true) {
                            CoroutineContext cursorLeft = cursor.left;
                            if (cursorLeft instanceof CombinedContext) {
                                cursor = (CombinedContext) cursorLeft;
                            } else {
                                cursor = null;
                            }
                            if (cursor == null) {
                                // Counts must match; then each element here must be found in the
                                // other by its key and be equal, so order is ignored.
                                if (otherSize == size) {
                                    boolean containsAll;
                                    while (true) {
                                        Element2 element = current.element;
                                        if (!Intrinsics.areEqual(other.get(element.getKey()), element)) {
                                            containsAll = false;
                                            break;
                                        }
                                        CoroutineContext currentLeft = current.left;
                                        if (!(currentLeft instanceof CombinedContext)) {
                                            Element2 last = (Element2) currentLeft;
                                            containsAll = Intrinsics.areEqual(other.get(last.getKey()), last);
                                            break;
                                        }
                                        current = (CombinedContext) currentLeft;
                                    }
                                    if (containsAll) {
                                        return true;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            size++;
                        }
                    }
                    otherSize++;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums to the total of all element hashes, which does not depend on order, just as equals
        // does not.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public final String toString() {
        return "[" + ((String) fold(new DispatchFunction2((byte) 0, 4), "")) + "]";
    }
}
