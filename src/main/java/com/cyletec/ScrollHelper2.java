/*
 * Chooses a scroll feedback strategy by API level: ScrollFeedbackWrapper around the scroll view on
 * API 35 and later, and a ContextDispatcher otherwise.
 */
package com.cyletec;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelper2 {
    public final ScrollFeedbackListener strategy;

    public ScrollHelper2(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.strategy = new ScrollFeedbackWrapper(nestedScrollView);
        } else {
            this.strategy = new ContextDispatcher(6);
        }
    }
}
