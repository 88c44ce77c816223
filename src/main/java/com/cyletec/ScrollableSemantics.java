/*
 * Compose modifier node that publishes accessibility semantics for a scrollable element. The
 * published entries are a click action, a scroll axis range under the vertical or horizontal key
 * by orientation, a scroll action when scrollable, a callback action and the provider's current
 * value. initSemantics builds the range and scroll action from the current fields, and the
 * constructor calls it. A later change to isScrollable takes effect only after initSemantics runs
 * again.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class ScrollableSemantics extends ModifierNode implements SemanticsApplier {
    /**
     * Created once and final, so the same click action is published for the node's whole lifetime.
     */
    public final SemanticsAction clickAction;
    public Function0 source;
    public ValueProvider provider;
    public ScrollOrientation orientation;
    public boolean isScrollable;
    public RangeInfo scrollAxisRange;
    public SemanticsAction scrollAction;

    public ScrollableSemantics(Function0 computeFunction, ValueProvider valueProvider, ScrollOrientation orientation, boolean isScrollable) {
        this.source = computeFunction;
        this.provider = valueProvider;
        this.orientation = orientation;
        this.isScrollable = isScrollable;
        this.clickAction = new SemanticsAction(this, 0);
        // Runs last, so scrollAxisRange is set before any applySemantics call.
        initSemantics();
    }

    @Override
    public final boolean shouldClearDescendants() {
        // false keeps the descendants' semantics.
        return false;
    }

    @Override
    public final void applySemantics(SemanticsReceiver $this$applySemantics) {
        SemanticsPropertyAccessors.applyDefaults($this$applySemantics);
        SemanticsAction semanticsAction;
        semanticsAction = this.clickAction;
        SemanticsKey clickActionKey = SemanticsPropertyKeys.clickAction;
        $this$applySemantics.set(clickActionKey, semanticsAction);
        // Only Vertical selects the vertical key; any other orientation, null included, uses the
        // horizontal key.
        if (this.orientation == ScrollOrientation.Vertical) {
            SemanticsKey semanticsPropertyKey = SemanticsPropertyKeys.verticalScrollAxisRange;
            LazyValueOwner lazyValueOwner = SemanticsPropertyAccessors.properties[13];
            RangeInfo rangeInfo = this.scrollAxisRange;
            if (rangeInfo != null) {
                $this$applySemantics.set(semanticsPropertyKey, rangeInfo);
            } else {
                // Throws UninitializedPropertyAccessException if the range was cleared; the
                // constructor's initSemantics call normally prevents this.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
        } else {
            SemanticsKey semanticsPropertyKey = SemanticsPropertyKeys.horizontalScrollAxisRange;
            LazyValueOwner lazyValueOwner = SemanticsPropertyAccessors.properties[12];
            RangeInfo rangeInfo = this.scrollAxisRange;
            if (rangeInfo != null) {
                $this$applySemantics.set(semanticsPropertyKey, rangeInfo);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
        }
        // Present only if isScrollable was true at the last initSemantics call.
        if (this.scrollAction != null) {
            SemanticsKey scrollActionKey = SemanticsActionKeys.scrollAction;
            SemanticsAction semanticsAction1 = this.scrollAction;
            AccessibilityActionInfo accessibilityActionInfo = new AccessibilityActionInfo(null, semanticsAction1);
            $this$applySemantics.set(scrollActionKey, accessibilityActionInfo);
        }
        SemanticsKey callbackActionKey = SemanticsActionKeys.callbackAction;
        SemanticsCallback callback = new SemanticsCallback(this, 2);
        // A new callback action wrapper is built on every apply.
        AccessibilityActionInfo accessibilityActionInfo = new AccessibilityActionInfo(null, new MultiActionFunction(callback, 10));
        $this$applySemantics.set(callbackActionKey, accessibilityActionInfo);
        SemanticsKey semanticsPropertyKey = SemanticsPropertyKeys.providedValue;
        LazyValueOwner lazyValueOwner1 = SemanticsPropertyAccessors.properties[23];
        // Read on each apply, so the value reflects the provider's state at that moment.
        SemanticsValue semanticsValue = provider.currentValue();
        $this$applySemantics.set(semanticsPropertyKey, semanticsValue);
    }

    public final void initSemantics() {
        this.scrollAxisRange = new RangeInfo(new SemanticsCallback(this, 0), new SemanticsCallback(this, 1));
        this.scrollAction = isScrollable ? new SemanticsAction(this, 1) : null;
    }
}
