/*
 * Reads values from the helper's target when invoked; the target must be a RoundExpandableView or
 * the cast throws. kind 0 returns the expandable distance as an Integer, e.g. expanded 300 and
 * collapsed 120 give 180. Other kinds return the view's targetExpanded value.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView;
import kotlin.jvm.functions.Function0;

public final class RoundedHeightLambda implements Function0 {
    public final int kind;
    public final ScrollHelper helper;

    public RoundedHeightLambda(ScrollHelper scrollhelper, int i) {
        this.kind = i;
        this.helper = scrollhelper;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RoundExpandableView roundExpandableView = (RoundExpandableView) this.helper.target;
                return Integer.valueOf(roundExpandableView.getExpandedHeight() - roundExpandableView.getCollapsedHeight());
            default:
                return ((RoundExpandableView) this.helper.target).targetExpanded;
        }
    }
}
