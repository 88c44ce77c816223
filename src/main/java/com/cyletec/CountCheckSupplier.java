/*
 * Answers, as a boxed Boolean, a yes-or-no question about a scroll position; the mode given at
 * construction chooses the question.
 */
package com.cyletec;

import androidx.compose.foundation.ScrollState;

public final class CountCheckSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ScrollState state;

    public CountCheckSupplier(ScrollState scrollState, int i) {
        this.mode = i;
        this.state = scrollState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        ScrollState scrollState = this.state;
        boolean z = false;
        // Modes 0, 1 and any unlisted mode ask whether the content is scrolled away from the top;
        // mode 2 asks whether more remains below. With value 120 and max 120, mode 2 gives false
        // and the others give true. At value 0, only mode 2 can be true, and only when max exceeds
        // 0.
        switch (i) {
            case 0:
                if (scrollState.getValue() > 0) {
                    return true;
                }
                return false;
            case 1:
                if (scrollState.getValue() > 0) {
                    return true;
                }
                return false;
            case 2:
                if (scrollState.getValue() < scrollState.getMaxValue()) {
                    return true;
                }
                return false;
            default:
                if (scrollState.getValue() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
