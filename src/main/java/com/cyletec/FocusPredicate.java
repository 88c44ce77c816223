/*
 * A callback over an InputEvent2 that runs a focus search only while the focus owner still reports
 * $focusedNode. classId picks the search. Branch 0 calls FocusUtils.findNext with the captured
 * item as a FocusNode. Any other value calls FocusSearch.findNextInTarget with that item as a
 * FocusTarget.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusPredicate extends Lambda implements Function1 {
    public final FocusNode $focusableNode;
    public final FocusNode $focusedNode;
    public final Object $previouslyFocusedItem;
    public final Animator2 $scope;
    public final int $this_with;
    public final int classId;

    public FocusPredicate(FocusNode focusNode, FocusNode focusNode2, Object obj, int i, Animator2 animator2, int i2) {
        super(1);
        this.classId = i2;
        this.$focusedNode = focusNode;
        this.$focusableNode = focusNode2;
        this.$previouslyFocusedItem = obj;
        this.$this_with = i;
        this.$scope = animator2;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean n;
        switch (this.classId) {
            case 0:
                InputEvent2 pressedKeys = (InputEvent2) obj;
                FocusNode focusedNode = this.$focusedNode;
                FocusNode focusableNode = this.$focusableNode;
                // If the node the focus owner reports is not $focusedNode, the callback returns
                // TRUE without searching.
                if (focusedNode != ((lj) ((OwnerView) OwnerLookup.requireOwner(focusableNode)).getFocusOwner()).f()) {
                    return Boolean.TRUE;
                }
                n = FocusUtils.findNext(focusableNode, (FocusNode) this.$previouslyFocusedItem, this.$this_with, this.$scope);
                Boolean valueOf = Boolean.valueOf(n);
                // Returns the result when the search succeeded or pressedKeys has no more entries.
                // A false result while entries remain gives null, so false with hasMore() true
                // returns null.
                return (valueOf.booleanValue() || !pressedKeys.hasMore()) ? valueOf : null;
            default:
                InputEvent2 pressedKeys2 = (InputEvent2) obj;
                FocusNode focusedNode2 = this.$focusedNode;
                FocusNode focusableNode2 = this.$focusableNode;
                if (focusedNode2 != ((lj) ((OwnerView) OwnerLookup.requireOwner(focusableNode2)).getFocusOwner()).f()) {
                    return Boolean.TRUE;
                }
                n = FocusSearch.findNextInTarget(this.$this_with, this.$scope, focusableNode2, (FocusTarget) this.$previouslyFocusedItem);
                Boolean valueOf2 = Boolean.valueOf(n);
                return (valueOf2.booleanValue() || !pressedKeys2.hasMore()) ? valueOf2 : null;
        }
    }
}
