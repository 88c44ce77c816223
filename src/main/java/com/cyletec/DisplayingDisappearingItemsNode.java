/*
 * Modifier node that holds one animator object, reports drawing completion and releases the
 * animator. Equality and toString depend only on that animator, so two nodes sharing an animator
 * compare equal.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayingDisappearingItemsNode extends ModifierNode implements DrawHandler {
    public DatabaseWrapper animator;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        DisplayingDisappearingItemsNode displayingDisappearingItemsNode = (DisplayingDisappearingItemsNode) obj;
        if (!Intrinsics.areEqual(this.animator, displayingDisappearingItemsNode.animator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires animator to be set. A null field throws NullPointerException here, while equals
        // handles null through Intrinsics.areEqual.
        return this.animator.hashCode();
    }

    @Override
    public final void checkAnimator() {
        Objects.requireNonNull(this.animator);
    }

    @Override
    public final void applyTo(ApplyCallback applyCallback) {
        ArrayList items = (ArrayList) this.animator.items;
        if (items.size() > 0) {
            ParcelListReader.warnIfNotNull(items.get(0));
            throw null;
        }
        // Reached only when the animator's item list is empty.
        applyCallback.complete();
    }

    @Override
    public final void releaseAnimator() {
        DatabaseWrapper animator = this.animator;
        animator.release();
        // After release, the animator's back reference to its node is cleared.
        animator.node = null;
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ')';
    }
}
